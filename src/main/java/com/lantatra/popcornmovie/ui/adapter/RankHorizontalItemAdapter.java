/*
 * Feeds a horizontal movie strip whose list may begin with a header entry. An entity whose
 * position is 1 uses the header layout and shows the ranking's title, description, movie count,
 * read count and update date. Every other entity shows a square poster, title, score and play
 * icon. onBindViewHolder adds a click target at the last adapter position, which is the footer
 * when the owner has added one, so footer taps reach the same child-click listener as poster taps.
 */
package com.lantatra.popcornmovie.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.lantatra.popcornmovie.R;
import com.lantatra.popcornmovie.model.entity.RankMovieEntity;
import com.lantatra.popcornmovie.utils.GlideUtils;
import com.lantatra.popcornmovie.utils.TimeUtils;

import java.util.List;

//水平RecyclerView的 适配器
public class RankHorizontalItemAdapter extends BaseQuickAdapter<RankMovieEntity, BaseViewHolder> {
    private static final int HEADER_LAYOUT = 100;
    private static final int NORMAL_LAYOUT = 200;

    public RankHorizontalItemAdapter(Context context, @Nullable List<RankMovieEntity> data) {
        super(data);
        mContext = context;
        setMultiTypeDelegate(new MultiTypeDelegate<RankMovieEntity>() {
            @Override
            protected int getItemType(RankMovieEntity entity) {
                // The check runs for each entity, so every entity reporting position 1 gets the
                // header layout.
                if (entity.getPosition() == 1) {
                    //position==1 表示头部Item
                    return HEADER_LAYOUT;
                } else {
                    return NORMAL_LAYOUT;
                }
            }
        });
        getMultiTypeDelegate()
                .registerItemType(HEADER_LAYOUT, R.layout.header_item_rank_horizontal)
                .registerItemType(NORMAL_LAYOUT, R.layout.item_rank_horizontal_item);

    }

    @Override
    protected void convert(BaseViewHolder helper, RankMovieEntity item) {
        // In both view types, poster taps go to the OnItemChildClickListener set by the owner.
        helper.addOnClickListener(R.id.imageView);

        //Layout绑定数据
        if (item.getPosition() == 1) {//1=HEADER
            // Header update time is in seconds; ×1000 gives milliseconds.
            String lastUpdate = TimeUtils.long2ShortDate(item.getHeaderUpdateTime() * 1000);
            helper.setText(R.id.tv_title, item.getHeaderTitle())
                    .setText(R.id.tv_desc, item.getHeaderDesc())
                    .setText(R.id.tv_count, item.getHeaderItemCount() + "")
                    .setText(R.id.tv_read, item.getHeaderReadCount());
        } else {
            helper.setText(R.id.tv_movie_title, item.getTitle());
            GlideUtils.loadSquareMovie(mContext, item.getPoster(), helper.getView(R.id.iv_movie));
            // The play icon is visible only for a vcount of exactly "1". A null vcount throws
            // here.
            helper.setVisible(R.id.iv_play, item.getVcount().equals("1"));
            helper.setText(R.id.tv_score, item.getAverage_rating());
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);

        // getItemCount counts footer views as well as data. For example, 6 entries plus one footer
        // give a count of 7, so position 6 is the footer.
        if (position == getItemCount() - 1)
            holder.addOnClickListener(R.id.layout_horizontal_footer);

    }

}

/*
 * Binds a horizontal strip of movie stills, with an optional head row and footer row, all inflated
 * from one layout. The head shows the first trailer's cover from setHeadData and the footer shows
 * the total count from setFooterData. Each row reports its bind position and a tag string to the
 * shared click listener mClick.
 */
package com.lantatra.popcornmovie.ui.adapter;

import android.content.Context;
import android.view.View;

import com.lantatra.popcornmovie.R;
import com.lantatra.popcornmovie.model.entity.PhotoEntity;
import com.lantatra.popcornmovie.model.entity.TrailerEntity;

import java.util.List;

/**
 * 剧照横向列表: 头部是第一个预告片的封面 ("head"), 剧照 ("Content", 剧照下标), 尾部是剧照总数 ("footer")
 */
public class PhotoAdapter extends BaseRvAdapter<PhotoEntity> {

    private List<TrailerEntity> mHeadData;
    private int mPhotoCount;

    public PhotoAdapter(Context context, List<PhotoEntity> list) {
        super(context, list);
    }

    public void setHeadData(List<TrailerEntity> headData) {
        mHeadData = headData;
    }

    public void setFooterData(int photoCount) {
        mPhotoCount = photoCount;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_movie_photo;
    }

    @Override
    public void bindHeadView(BaseItemViewHolder viewHolder, final int position) {
        // Reads only the first trailer, so setHeadData must have been given a non-empty list
        // before a head row is bound.
        viewHolder.setImgUrl(R.id.iv_stills_head, mHeadData.get(0).getTrailer_image());
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mClick.onItemClick(position, "head");
            }
        });
    }

    @Override
    public void bindFooterView(BaseItemViewHolder viewHolder, final int position) {
        // With setFooterData(36) the text is 全部剧照, then 36张 on a second line; without any call the
        // count shows as 0.
        viewHolder.setText(R.id.tv_stills_count, "全部剧照\n" + mPhotoCount + "张");
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mClick.onItemClick(position, "footer");
            }
        });
    }

    @Override
    public void bindView(BaseItemViewHolder viewHolder, final int position) {
        // The position is used directly as an index into mList, and the click below reports that
        // same bound position.
        viewHolder.setImgUrl(R.id.iv_photo, mList.get(position).getImage_url());
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mClick.onItemClick(position, "Content");
            }
        });
    }
}

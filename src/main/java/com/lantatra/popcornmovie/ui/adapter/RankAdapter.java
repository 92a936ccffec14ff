/*
 * Binds a list of rankings, and each RankEntity row holds its own nested RecyclerView of movies.
 * Type 0 rows inflate the horizontal layout and get a RankHorizontalItemAdapter whose list starts
 * with a header entry built from the ranking's own fields. Type 1 rows get a poster-and-score
 * inner adapter plus a blurred, palette-tinted background taken from the first movie's poster. The
 * itemArray field is reassigned from the bound ranking at the start of each convert and then read
 * by the inner adapter factory, so the assignment must come first. Inner item clicks are forwarded
 * through OnItemItemClickListener, and inner child clicks open RankDetailActivity with the whole
 * ranking.
 */
package com.lantatra.popcornmovie.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.graphics.Palette;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.lantatra.popcornmovie.R;
import com.lantatra.popcornmovie.model.entity.RankEntity;
import com.lantatra.popcornmovie.model.entity.RankMovieEntity;
import com.lantatra.popcornmovie.ui.activity.RankDetailActivity;
import com.lantatra.popcornmovie.ui.view.RankHorizontalItemFooterView;
import com.lantatra.popcornmovie.utils.GlideBlurformation;
import com.lantatra.popcornmovie.utils.GlideUtils;
import com.lantatra.popcornmovie.utils.ImageUtil;
import com.lantatra.popcornmovie.utils.SpaceItemDecoration;
import com.lantatra.popcornmovie.utils.TimeUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Outer adapter: every bind creates a new inner adapter and attaches it to the row's RecyclerView.
 */
public class RankAdapter extends BaseQuickAdapter<RankEntity, BaseViewHolder> {
    private static final int HORIZONTAL_LAYOUT = 100;//水平RecyclerView的Item类型
    private static final int VERTICAL_LAYOUT = 200;//垂直RecyclerView的Item类型
    /**
     * Movies of the ranking being bound. It is reassigned at the top of every convert, so between
     * binds it holds the list of whichever row was bound last.
     */
    private List<RankMovieEntity> itemArray = new ArrayList<>();
    /**
     * One decoration instance is shared by every nested RecyclerView, so convert removes it before
     * adding it.
     */
    private SpaceItemDecoration mItemDecoration;

    public RankAdapter(Context context, @Nullable List<RankEntity> data) {
        super(data);
        mContext = context;
        //嵌套RecyclerView的Item分割线
        mItemDecoration = new SpaceItemDecoration(20, 20, 0, 0);
        setMultiTypeDelegate(new MultiTypeDelegate<RankEntity>() {
            @Override
            protected int getItemType(RankEntity entity) {
                // Type 0 selects the horizontal layout, and every other value, not just 1, selects
                // the vertical layout.
                if (entity.getType() == 0) {
                    return HORIZONTAL_LAYOUT;
                } else {
                    return VERTICAL_LAYOUT;
                }
            }
        });
        getMultiTypeDelegate()
                .registerItemType(HORIZONTAL_LAYOUT, R.layout.item_rank_horizontal)
                .registerItemType(VERTICAL_LAYOUT, R.layout.item_rank_vertical);

    }

    @Override
    protected void convert(BaseViewHolder helper, RankEntity item) {
        // Taps on layout_vertical_header go to the OnItemChildClickListener that the owner sets on
        // this outer adapter. This registration runs for both row types.
        helper.addOnClickListener(R.id.layout_vertical_header);
        // Because itemArray refers to the list getMovie returned, adding the header below changes
        // that list itself.
        itemArray = item.getMovie();
        //先拿到RecyclerView
        RecyclerView rv = helper.getView(R.id.rv);
        //再给rv 设置 LayoutManager(), 这里就很简单了不在赘述
        rv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        //设置嵌套的RecyclerView的Adapter
        BaseQuickAdapter adapter;
        // Only type 1 takes the vertical branch. Any other type is built as a horizontal ranking
        // with a header entry and a footer.
        if (item.getType() == 1) {

            // This must follow the assignment of itemArray, because the factory hands the field's
            // current list to the new adapter.
            adapter = rankVerticalItemAdapter();//item_rank_vertical_item
            // Removing first keeps exactly one copy of the shared decoration on this RecyclerView
            // when the view is rebound.
            rv.removeItemDecoration(mItemDecoration);
            rv.addItemDecoration(mItemDecoration);


            // Converts seconds to milliseconds. For example, 1500000000 s becomes 1500000000000 ms.
            String lastUpdate = TimeUtils.long2ShortDate(item.getPublish_time() * 1000);
            String count = item.getCount() + "部";
            String desc = "推荐 " + count + "片子“";
            String updateTime = lastUpdate + " 更新";
            //Layout绑定数据
            helper.setText(R.id.tv_title, item.getName())
                    .setText(R.id.tv_desc, item.getTopic_word())
                    .setText(R.id.tv_read, item.getRead_count());
            ImageView imageView = helper.getView(R.id.iv_topic);
            // Loads on every bind, so a recycled row gets this ranking's background.
            if (itemArray.size() > 0) {
                // The first movie's poster is the source for the background. With no movies, or an
                // empty poster url, the background is left as it was.
                String url = itemArray.get(0).getPoster();
                //模糊处理
                if (!TextUtils.isEmpty(url)) {

                    // Fetches the poster as a 200×200 bitmap with a blur transform, then derives
                    // the background colors once it is ready.
                    Glide.with(mContext)
                            .asBitmap()
                            .load(url)
                            .apply(RequestOptions.bitmapTransform(new GlideBlurformation(mContext)))
                            .into(new SimpleTarget<Bitmap>(200, 200) {
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    if (resource != null) {
                                        Palette p = Palette.from(resource).generate();
                                        Palette.Swatch swatch = p.getMutedSwatch();
                                        //如果未提取到暗色调色板，则获取提取亮色调色板
                                        Palette.Swatch swatchHigh = p.getVibrantSwatch();
                                        // Fallback chains: the base color tries muted, then light
                                        // muted, and the accent tries vibrant, light vibrant, dark
                                        // vibrant, then dark muted.
                                        if (swatch == null) swatch = p.getLightMutedSwatch();
                                        if (swatchHigh == null) swatchHigh = p.getLightVibrantSwatch();
                                        if (swatchHigh == null) swatchHigh = p.getDarkVibrantSwatch();
                                        if (swatchHigh == null) swatchHigh = p.getDarkMutedSwatch();
                                        // No drawable is set without a base swatch. If no accent
                                        // swatch was found, the base color is passed for both
                                        // colors.
                                        if (swatch != null) {
                                            Drawable drawable = ImageUtil.changedImageViewShape(swatchHigh == null ? swatch.getRgb() : swatchHigh.getRgb(), swatch.getRgb());
                                            helper.setImageDrawable(R.id.iv_topic, drawable);
                                        }

                                    }
                                }
                            });
                }
            }


        } else {
            // Position 1 marks the header. Checking the first element stops the header being
            // inserted twice when this row is bound again with a list that already starts with it;
            // an empty list gets the header too.
            if (itemArray.isEmpty() || itemArray.get(0).getPosition() != 1) {//1=HEADER
                //复制一份列表，避免头部数据与itemArray共用同一个列表
                ArrayList<RankMovieEntity> headArray = new ArrayList<>(Arrays.asList(new RankMovieEntity[itemArray.size()]));
                // Collections.copy needs a destination at least as long as the source, which is
                // why headArray is first filled with one null per movie. With 5 movies the copy
                // keeps 5 entries, while itemArray grows to 6 once the header is added.
                Collections.copy(headArray, itemArray);

                // This entry carries the ranking's summary fields and the movie copy for the
                // header layout. It is drawn as the header only if getPosition returns 1 for it.
                RankMovieEntity entity = new RankMovieEntity();
                entity.setHeaderInfo(item.getName(), item.getTopic_word(), item.getTopic_image(), item.getPublish_time(), item.getCount(), item.getId(),
                        headArray, item.getTopic_url(), item.getRead_count());
                // Index 0 puts the header ahead of every movie, so inner positions are one higher
                // than in the movie list before insertion.
                itemArray.add(0, entity);

                rv.removeItemDecoration(mItemDecoration);
                rv.addItemDecoration(mItemDecoration);

                ImageView imageView = helper.getView(R.id.iv_topic);
                // After the insertion, index 0 is the header, so the first real movie, if there is
                // one, sits at index 1.
                if (itemArray.size() > 1) {
                    String url = itemArray.get(1).getPoster();
                    //模糊处理
                    if (!TextUtils.isEmpty(url)) {
                        Glide.with(mContext)
                                .asBitmap()
                                .load(url)
                                .apply(RequestOptions.bitmapTransform(new GlideBlurformation(mContext)))
                                .into(new SimpleTarget<Bitmap>(200, 200) {
                                    @Override
                                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                        if (resource != null) {
                                            Palette p = Palette.from(resource).generate();
                                            Palette.Swatch swatch = p.getMutedSwatch();
                                            //如果未提取到暗色调色板，则获取提取亮色调色板
                                            Palette.Swatch swatchHigh = p.getVibrantSwatch();
                                            if (swatch == null) swatch = p.getLightMutedSwatch();
                                            if (swatchHigh == null) swatchHigh = p.getLightVibrantSwatch();
                                            if (swatchHigh == null) swatchHigh = p.getDarkVibrantSwatch();
                                            if (swatchHigh == null) swatchHigh = p.getDarkMutedSwatch();
                                            if (swatch != null) {
                                                Drawable drawable = ImageUtil.changedImageViewShape(swatchHigh == null ? swatch.getRgb() : swatchHigh.getRgb(), swatch.getRgb());
                                                helper.setImageDrawable(R.id.iv_topic, drawable);
                                            }

                                        }
                                    }
                                });
                    }
                }
            }
            // On a rebind where the list already starts with the header, the list is handed over
            // unchanged.
            adapter = new RankHorizontalItemAdapter(mContext, itemArray);
            //设置水平的尾部布局，水平排行的尾部
            adapter.addFooterView(new RankHorizontalItemFooterView(mContext), 0, 0);
        }

        // The position is looked up in the list getMovie returns. In horizontal rows that list now
        // starts with the header, so it lines up with the inner adapter.
        // setOnItemItemClickListener must be called before any click, since the listener is
        // invoked without a null check.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //回调出去；
                mItemItemClickListener.onItemItemClick(position, item.getMovie().get(position), item);
            }
        });

        // Any child click in the inner list, such as a horizontal row's poster or footer, opens
        // the detail screen for the whole ranking. The position is ignored.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                //填充Bundle
                Bundle bundle = new Bundle();
                // Whatever reads this extra must use the same key.
                bundle.putParcelable("detail_rank_entity", item);

                //打开RankDetailActivity,传递item
                Intent intent = new Intent(mContext, RankDetailActivity.class);
                intent.putExtras(bundle);
                // Starting an activity from a non-Activity context without FLAG_ACTIVITY_NEW_TASK
                // throws, so mContext needs to be an Activity.
                mContext.startActivity(intent);

            }
        });

        rv.setAdapter(adapter);
        adapter.notifyDataSetChanged();


    }


    /**
     * 垂直排行item内的adapter
     */
    private BaseQuickAdapter rankVerticalItemAdapter() {
        // The list passed in is whatever itemArray holds at the moment of the call.
        return new BaseQuickAdapter<RankMovieEntity, BaseViewHolder>(R.layout.item_rank_vertical_item, itemArray) {
            @Override
            protected void convert(BaseViewHolder helper, RankMovieEntity item) {
                helper.setText(R.id.tv_movie_title, item.getTitle())
                        .setText(R.id.tv_score, item.getAverage_rating());
                GlideUtils.loadMovie(mContext, item.getPoster(), helper.getView(R.id.iv_movie));
                // The play icon shows only when vcount equals "1". A null vcount throws here.
                helper.setVisible(R.id.iv_play, item.getVcount().equals("1"));
            }
        };
    }


    /**
     * Receives the inner position, the movie at that position and the ranking that owns the row.
     */
    public interface OnItemItemClickListener {
        void onItemItemClick(int position, RankMovieEntity movieEntity, RankEntity rankEntity);
    }

    public interface OnItemItemChildClickListener {
        void onItemItemChildClick(RankMovieEntity movieEntity);
    }

    public void setOnItemItemChildClickListener(OnItemItemChildClickListener itemItemChildClickListener) {
        mItemItemChildClickListener = itemItemChildClickListener;
    }


    public void setOnItemItemClickListener(OnItemItemClickListener itemItemClickListener) {
        mItemItemClickListener = itemItemClickListener;
    }

    private OnItemItemClickListener mItemItemClickListener;
    private OnItemItemChildClickListener mItemItemChildClickListener;


}

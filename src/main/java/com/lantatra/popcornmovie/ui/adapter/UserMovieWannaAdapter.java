/*
 * Shows wanted movies by reusing the ranking strip's item layout, binding title, square poster and
 * score. The layout's play icon is never touched here, so it keeps its layout-defined visibility.
 */
package com.lantatra.popcornmovie.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lantatra.popcornmovie.R;
import com.lantatra.popcornmovie.model.entity.UserMovieEntity;
import com.lantatra.popcornmovie.utils.GlideUtils;

import java.util.List;

public class UserMovieWannaAdapter extends BaseQuickAdapter<UserMovieEntity, BaseViewHolder> {
    public UserMovieWannaAdapter(Context context, @Nullable List<UserMovieEntity> data) {
        super(R.layout.item_rank_horizontal_item, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserMovieEntity item) {
        helper.setText(R.id.tv_movie_title, item.getTitle());
        GlideUtils.loadSquareMovie(mContext, item.getPoster(), helper.getView(R.id.iv_movie));
        helper.setText(R.id.tv_score, item.getAverage_rating());
    }
}

/*
 * Binds FindXseenEntity items into item_find_xseen rows. It writes the movie title, average rating
 * and xseen title as text and loads the xseen image through GlideUtils into iv_image.
 */
package com.lantatra.popcornmovie.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lantatra.popcornmovie.R;
import com.lantatra.popcornmovie.model.entity.FindXseenEntity;
import com.lantatra.popcornmovie.utils.GlideUtils;

import java.util.List;

public class FindXseenAdapter extends BaseQuickAdapter<FindXseenEntity, BaseViewHolder> {

    public FindXseenAdapter(Context context, @Nullable List<FindXseenEntity> data) {
        super(R.layout.item_find_xseen, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, FindXseenEntity item) {
        holder.setText(R.id.tv_movie_title, item.getTitle());
        // The rating is set as the entity returns it, with no formatting here.
        holder.setText(R.id.tv_movie_grade,item.getAverage_rating());
        holder.setText(R.id.tv_xtitle,item.getXseen_title());

        GlideUtils.loadSquareMovie(mContext, item.getXseen_image(), holder.getView(R.id.iv_image));

    }
}

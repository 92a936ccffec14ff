/*
 * Binds movie search results into item_search_movie, showing each square poster, title, and rating
 * after a fixed label.
 */
package com.lantatra.popcornmovie.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lantatra.popcornmovie.R;
import com.lantatra.popcornmovie.model.entity.CastEntity;
import com.lantatra.popcornmovie.model.entity.RankMovieEntity;
import com.lantatra.popcornmovie.utils.GlideUtils;

import java.util.List;

public class SearchMovieAdapter extends BaseQuickAdapter<RankMovieEntity, BaseViewHolder> {

    public SearchMovieAdapter(Context context, @Nullable List<RankMovieEntity> data) {
        super(R.layout.item_search_movie, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, RankMovieEntity item) {
        GlideUtils.loadSquareMovie(mContext, item.getPoster(), helper.getView(R.id.iv_avatars));
        helper.setText(R.id.tv_detail_title, item.getTitle())
                .setText(R.id.tv_average_rating, "评分:" + item.getAverage_rating());

    }

    /**
     * Joins the names of at most the first three entries with "/". For example, A, B, C, D gives
     * "A/B/C", and an empty list gives an empty string.
     */
    private String getNameByList(List<CastEntity> cast) {
        String s = "";
        for (int i = 0; i < cast.size(); i++) {
            if (i <= 2) {

                // The separator goes before every name except the first.
                if (s.length() > 0)
                    s += "/";
                s += cast.get(i).getName();
            }
        }
        return s;
    }

}

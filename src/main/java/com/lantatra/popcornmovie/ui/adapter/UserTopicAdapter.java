/*
 * Renders each topic row with its name, recommendation text and read count, and fills a nested
 * horizontal RecyclerView with the topic's movies. A tap on a nested movie goes to the listener
 * set through setOnItemItemClickListener, together with the movie's index, the movie and the whole
 * topic. That listener is called without a null check, so it has to be set before rows can be
 * tapped.
 */
package com.lantatra.popcornmovie.ui.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lantatra.popcornmovie.R;
import com.lantatra.popcornmovie.model.entity.RankEntity;
import com.lantatra.popcornmovie.model.entity.RankMovieEntity;
import com.lantatra.popcornmovie.utils.GlideUtils;

import java.util.List;

/**
 * 影单列表: 每行是影单的名字, 推荐语, 阅读量, 以及影单里电影的横向列表.
 * 点击其中的电影通过 OnItemItemClickListener 回调.
 */
public class UserTopicAdapter extends BaseQuickAdapter<RankEntity, BaseViewHolder> {

    private OnItemItemClickListener mItemItemClickListener;

    public UserTopicAdapter(Context context, List<RankEntity> data) {
        super(R.layout.item_user_topic, data);
        // Sets the library's protected context field up front, because convert uses it for the
        // layout manager and for image loading.
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final RankEntity item) {
        helper.setText(R.id.tv_title, item.getName())
                .setText(R.id.tv_desc, item.getTopic_word())
                .setText(R.id.tv_read, item.getRead_count());

        RecyclerView rv = helper.getView(R.id.rv_topic_movie);
        // Each bind gives the nested list a fresh layout manager and a fresh adapter, so a
        // recycled row never shows the previous topic's movies.
        rv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        BaseQuickAdapter<RankMovieEntity, BaseViewHolder> adapter =
                new BaseQuickAdapter<RankMovieEntity, BaseViewHolder>(R.layout.item_user_topic_movie, item.getMovie()) {
                    @Override
                    protected void convert(BaseViewHolder movieHelper, RankMovieEntity movie) {
                        movieHelper.setText(R.id.tv_movie_title, movie.getTitle())
                                .setText(R.id.tv_score, movie.getAverage_rating());
                        // Qualified with the outer class because the anonymous adapter has its own
                        // mContext field; the outer one is the context set in the constructor.
                        GlideUtils.loadSquareMovie(UserTopicAdapter.this.mContext, movie.getPoster(),
                                movieHelper.getView(R.id.iv_movie));
                    }
                };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the same movie list the nested adapter was built from, so
                // it picks the tapped movie; item is the topic captured for this row.
                mItemItemClickListener.onItemItemClick(position, item.getMovie().get(position), item);
            }
        });
        rv.setAdapter(adapter);
    }

    public interface OnItemItemClickListener {
        void onItemItemClick(int position, RankMovieEntity movie, RankEntity rankEntity);
    }

    public void setOnItemItemClickListener(OnItemItemClickListener itemItemClickListener) {
        mItemItemClickListener = itemItemClickListener;
    }
}

/*
 * Fills a rank or topic detail header: an image, a title, an update date, recommendation text, a
 * link row and a non-scrolling movie list. The constructor wires up the views, and setData stores
 * the RankEntity that the link click, each row bind and each row click all read. mRankEntity stays
 * null until setData runs, so setData must come before any rows are bound or the link is tapped.
 */
package com.lantatra.popcornmovie.ui.view;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lantatra.popcornmovie.R;
import com.lantatra.popcornmovie.model.entity.RankEntity;
import com.lantatra.popcornmovie.model.entity.RankMovieEntity;
import com.lantatra.popcornmovie.ui.activity.MovieDetailActivity;
import com.lantatra.popcornmovie.ui.activity.VideoWebActivity;
import com.lantatra.popcornmovie.utils.GlideUtils;
import com.lantatra.popcornmovie.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 榜单/专题详情头部: 图片, 标题, 更新日期, 推荐语, 原文链接, 以及电影列表.
 * 榜单 (type 0) 的电影带名次; 点击电影打开电影详情.
 */
public class RankDetailHeaderView extends LinearLayout {

    private ImageView mIvTopic;
    private TextView mTvTitle;
    private TextView mTvUpdate;
    private TextView mTvDesc;
    private TextView mTvWeb;
    private RecyclerView mRvMovie;

    private List<RankMovieEntity> mMovies = new ArrayList<>();
    private BaseQuickAdapter<RankMovieEntity, BaseViewHolder> mAdapter;
    /**
     * This is shared by the link click handler, the row binder and the row click handler.
     */
    private RankEntity mRankEntity;

    public RankDetailHeaderView(@NonNull Context context) {
        super(context);
        inflate(context, R.layout.header_rank_detail, this);
        mIvTopic = findViewById(R.id.iv_topic);
        mTvTitle = findViewById(R.id.tv_title);
        mTvUpdate = findViewById(R.id.tv_update);
        mTvDesc = findViewById(R.id.tv_desc);
        mTvWeb = findViewById(R.id.tv_web);
        mRvMovie = findViewById(R.id.rv_rank_movie);
        initMovieList();
        mTvWeb.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), VideoWebActivity.class);
                intent.putExtra(VideoWebActivity.TITLE, mRankEntity.getName());
                intent.putExtra(VideoWebActivity.VIDEO_URL, mRankEntity.getTopic_url());
                getContext().startActivity(intent);
            }
        });
    }

    private void initMovieList() {
        mRvMovie.setLayoutManager(new LinearLayoutManager(getContext()));
        // Nested scrolling is turned off so this list does not scroll by itself inside the header,
        // and the enclosing scroll carries it.
        mRvMovie.setNestedScrollingEnabled(false);
        mAdapter = new BaseQuickAdapter<RankMovieEntity, BaseViewHolder>(R.layout.item_rank_detail_movie, mMovies) {
            @Override
            protected void convert(BaseViewHolder helper, RankMovieEntity item) {
                TextView rank = helper.getView(R.id.tv_rank);
                // Rank numbers show only when the entity's type is 0; for other types the view is
                // GONE and takes no space.
                rank.setVisibility(mRankEntity.getType() == 0 ? View.VISIBLE : View.GONE);
                // The rank is 1-based from the layout position, so the first row shows 1 and the
                // third shows 3.
                rank.setText(String.valueOf(helper.getLayoutPosition() + 1));
                helper.setText(R.id.tv_movie_title, item.getTitle())
                        .setText(R.id.tv_score, item.getAverage_rating())
                        .setText(R.id.tv_word, item.getWord());
                GlideUtils.loadMovie(RankDetailHeaderView.this.getContext(), item.getPoster(), helper.getView(R.id.iv_movie));
            }
        };
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getContext(), MovieDetailActivity.class);
                // The movie id and the whole rank entity both go to the detail screen under fixed
                // string keys.
                intent.putExtra("detail_movie_id", mMovies.get(position).getMovie_id());
                intent.putExtra("detail_rank_entity", mRankEntity);
                getContext().startActivity(intent);
            }
        });
        mRvMovie.setAdapter(mAdapter);
    }

    /**
     * updateTime 单位是秒
     */
    public void setData(int type, String title, String webUrl, Long updateTime,
                        List<RankMovieEntity> movies, RankEntity entity) {
        mRankEntity = entity;
        mTvTitle.setText(title);
        // The seconds are multiplied by 1000 to get the milliseconds that TimeUtils expects, and a
        // null updateTime throws when it is unboxed.
        mTvUpdate.setText(TimeUtils.long2ShortDate(updateTime * 1000) + " 更新");
        mTvDesc.setText(entity.getTopic_word());
        // webUrl only decides whether the link row is visible; the click handler takes its URL and
        // title from mRankEntity instead.
        mTvWeb.setVisibility(TextUtils.isEmpty(webUrl) ? View.GONE : View.VISIBLE);
        Glide.with(getContext()).load(entity.getTopic_image()).into(mIvTopic);

        // The adapter's list is refilled in place, so the adapter built in initMovieList keeps
        // working on the same object.
        mMovies.clear();
        mMovies.addAll(movies);
        mAdapter.notifyDataSetChanged();
    }
}

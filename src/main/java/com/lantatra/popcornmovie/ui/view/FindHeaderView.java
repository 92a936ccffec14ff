/*
 * Builds the find page header from one inflated layout holding two RecyclerViews: tags in a
 * two-row sideways grid and ranks in a sideways list. Each adapter is built over a list that this
 * view owns. setDataTag and setDataRank refill those lists in place and notify the adapter. A
 * tapped item is looked up by its position in the same list and starts the matching activity.
 */
package com.lantatra.popcornmovie.ui.view;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lantatra.popcornmovie.R;
import com.lantatra.popcornmovie.model.entity.FindRankEntity;
import com.lantatra.popcornmovie.model.entity.FindTagEntity;
import com.lantatra.popcornmovie.ui.activity.RankDetailActivity;
import com.lantatra.popcornmovie.ui.activity.TagActivity;
import com.lantatra.popcornmovie.ui.adapter.FindRankAdapter;
import com.lantatra.popcornmovie.ui.adapter.FindTagAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 发现页头部: 标签 (横向网格) 和榜单 (横向列表). 点击标签打开 TagActivity, 点击榜单打开 RankDetailActivity.
 */
public class FindHeaderView extends LinearLayout {

    private RecyclerView mRvTag;
    private RecyclerView mRvRank;
    private FindTagAdapter mAdapterTag;
    private FindRankAdapter mAdapterRank;
    /**
     * Both lists are handed to their adapters once at construction, so they must only be changed
     * in place and never replaced with new objects.
     */
    private List<FindTagEntity> mDataListTag = new ArrayList<>();
    private List<FindRankEntity> mDataListRank = new ArrayList<>();

    public FindHeaderView(@NonNull Context context) {
        super(context);
        inflate(context, R.layout.header_find, this);
        mRvTag = findViewById(R.id.rv_find_tag);
        mRvRank = findViewById(R.id.rv_find_rank);
        initTagAdapter();
        initRankAdapter();
    }

    private void initTagAdapter() {
        // In HORIZONTAL orientation the span count means rows, so this gives two rows of tags that
        // scroll sideways.
        mRvTag.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.HORIZONTAL));
        mAdapterTag = new FindTagAdapter(getContext(), mDataListTag);
        mRvTag.setAdapter(mAdapterTag);
        mAdapterTag.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the tapped tag's name goes to the tag screen, under the key that
                // TagActivity itself defines.
                startTagActivity(mDataListTag.get(position).getTag_name());
            }
        });
    }

    private void initRankAdapter() {
        mRvRank.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mAdapterRank = new FindRankAdapter(getContext(), mDataListRank);
        mRvRank.setAdapter(mAdapterRank);
        mAdapterRank.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getContext(), RankDetailActivity.class);
                // The whole rank entity is sent as an extra, which the Intent API accepts only for
                // Serializable or Parcelable values.
                intent.putExtra("detail_rank_entity", mDataListRank.get(position));
                getContext().startActivity(intent);
            }
        });
    }

    private void startTagActivity(String tagName) {
        Intent intent = new Intent(getContext(), TagActivity.class);
        intent.putExtra(TagActivity.TAG_NAME_TAG, tagName);
        getContext().startActivity(intent);
    }

    public void setDataTag(List<FindTagEntity> dataListTag) {
        // The contents are replaced rather than the list object, so the adapter keeps the same
        // reference; a null argument makes addAll throw.
        mDataListTag.clear();
        mDataListTag.addAll(dataListTag);
        mAdapterTag.notifyDataSetChanged();
    }

    public void setDataRank(List<FindRankEntity> dataListRank) {
        mDataListRank.clear();
        mDataListRank.addAll(dataListRank);
        mAdapterRank.notifyDataSetChanged();
    }
}

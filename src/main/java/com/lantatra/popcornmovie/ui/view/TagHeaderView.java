/*
 * A header that shows tags in a horizontally scrolling four-row grid. The constructor inflates the
 * layout, binds the recycler view and attaches an adapter backed by an internal list. setDataTag
 * adds entries to that list and refreshes the adapter.
 */
package com.lantatra.popcornmovie.ui.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evvania.uikit.powerfulrecyclerview.PowerfulRecyclerView;
import com.lantatra.popcornmovie.R;
import com.lantatra.popcornmovie.model.entity.FindTagEntity;
import com.lantatra.popcornmovie.ui.adapter.FindTagAdapter;
import com.lantatra.popcornmovie.utils.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class TagHeaderView extends LinearLayout{

    @BindView(R.id.rv_tag)
    PowerfulRecyclerView mRvTag;

    private FindTagAdapter mAdapterTag;
    private Context mContext;
    /**
     * Handed to the adapter once in initTagAdapter and never reassigned; setDataTag only adds to
     * it.
     */
    private List<FindTagEntity> mDataListTag = new ArrayList<>();

    /**
     * The only constructor takes just a Context, so this header is built in code.
     */
    public TagHeaderView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;
        inflate(context, R.layout.header_tag,this);
        ButterKnife.bind(this,this);
        // The adapter setup needs mRvTag, so it must run after ButterKnife.bind.
        initTagAdapter();
    }

    private void initTagAdapter() {
        // With HORIZONTAL orientation the span count of 4 is the number of rows, so tags fill four
        // rows and scroll sideways.
        StaggeredGridLayoutManager layoutManager = new
                StaggeredGridLayoutManager(4,StaggeredGridLayoutManager.HORIZONTAL);
        mRvTag.setLayoutManager(layoutManager);
        mAdapterTag = new FindTagAdapter(mContext, mDataListTag);
        mRvTag.setAdapter(mAdapterTag);
        mAdapterTag.setEnableLoadMore(false);
        // Load-more is turned off, and the adapter is told to show header and empty views
        // together.
        mAdapterTag.setHeaderAndEmpty(true);

        mRvTag.addItemDecoration(new SpaceItemDecoration(3,true,2));

        mAdapterTag.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
    }

    /**
     * This appends rather than replaces, so passing the same three tags twice shows six items. A
     * null argument makes addAll throw NullPointerException.
     */
    public void setDataTag(List<FindTagEntity> dataListTag) {
        this.mDataListTag.addAll(dataListTag);
        mAdapterTag.notifyDataSetChanged();
    }
}

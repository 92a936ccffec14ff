/*
 * Shows the rank lists attached to one tag, named by the tag_name extra, in a single-column list
 * with a TagHeaderView on top. initData asks TagPresenter for the tag's lists, using the device
 * info and the tag name. onGetRankSuccess appends the returned lists to mDataList, which backs the
 * RankAdapter, and remembers the last list's id in mLastId. Tapping a list header opens that
 * list's rank detail page. Tapping a movie inside a list opens either the rank detail or the movie
 * detail, depending on the list type and the item position.
 */
package com.lantatra.popcornmovie.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evvania.uikit.powerfulrecyclerview.PowerfulRecyclerView;
import com.lantatra.popcornmovie.R;
import com.lantatra.popcornmovie.listener.MyGridLayoutManager;
import com.lantatra.popcornmovie.model.entity.RankEntity;
import com.lantatra.popcornmovie.model.entity.RankMovieEntity;
import com.lantatra.popcornmovie.model.response.RankResponse;
import com.lantatra.popcornmovie.ui.adapter.RankAdapter;
import com.lantatra.popcornmovie.ui.base.BaseActivity;
import com.lantatra.popcornmovie.ui.presenter.TagPresenter;
import com.lantatra.popcornmovie.ui.view.TagHeaderView;
import com.lantatra.popcornmovie.utils.ImeiUtils;
import com.lantatra.popcornmovie.utils.StatusUtils;
import com.lantatra.popcornmovie.view.IRankView;

import java.util.ArrayList;
import java.util.List;

/**
 * 标签页面
 */

public class TagActivity extends BaseActivity<TagPresenter> implements IRankView, BaseQuickAdapter.RequestLoadMoreListener {


    /**
     * Intent extra key for the tag; without it mTagName stays null and the title shows empty.
     */
    public static final String TAG_NAME_TAG = "tag_name";
    @BindView(R.id.tv_stills_title)
    TextView mTvTitle;
    @BindView(R.id.rv_power)
    PowerfulRecyclerView mRvPower;

    protected TagHeaderView mHeaderView;

    protected RankAdapter mAdapter;
    private List<RankEntity> mDataList = new ArrayList<>();

    private String mTagName;
    private String mLastId;

    @Override
    protected TagPresenter createPresenter() {
        return new TagPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_tag;
    }

    @Override
    public void initView() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mTagName = bundle.getString(TAG_NAME_TAG);
        }

        mTvTitle.setText(mTagName);
        initRecyclerView();

        setIsOnlyTrackingLeftEdge(true);

    }

    private void initRecyclerView() {
        mRvPower.setLayoutManager(new MyGridLayoutManager(this, 1));

        // mDataList is handed to the adapter, and onGetRankSuccess updates the screen by appending
        // to this list and notifying the adapter.
        mAdapter = new RankAdapter(this, mDataList);
        mRvPower.setAdapter(mAdapter);

        // Load-more paging is switched off; the list is filled by the single request made in
        // initData.
        mAdapter.setEnableLoadMore(false);
        //初始化头部
        mHeaderView = new TagHeaderView(this);
        mAdapter.addHeaderView(mHeaderView);

        // Keeps the header visible together with the empty view while there are no lists yet.
        mAdapter.setHeaderAndEmpty(true);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                switch (view.getId()) {
                    case R.id.layout_vertical_header:
                        // The tapped list is passed whole, as a Parcelable under
                        // detail_rank_entity, for RankDetailActivity to read.
                        RankEntity rankEntity = mDataList.get(position);
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("detail_rank_entity", rankEntity);
                        Intent intent = new Intent(TagActivity.this, RankDetailActivity.class);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        break;
                }
            }
        });
        mAdapter.setOnItemItemClickListener(new RankAdapter.OnItemItemClickListener() {
            @Override
            public void onItemItemClick(int position, RankMovieEntity movieEntity, RankEntity rankEntity) {

                Log.i("fffff", "onItemItemChildrenClick:value = " + movieEntity);

                // In a type 0 list, tapping the first item (position 0) opens that list's rank
                // detail. Any other item, or any item in a list of another type, opens
                // MovieDetailActivity for that movie with the list attached. For example, position
                // 2 in a type 0 list goes to the movie page.
                if (rankEntity.getType() == 0 && position == 0) {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("detail_rank_entity", rankEntity);

                    Intent intent = new Intent(TagActivity.this, RankDetailActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(TagActivity.this, MovieDetailActivity.class);
                    intent.putExtra("detail_movie_id", movieEntity.getMovie_id());
                    intent.putExtra("detail_rank_entity", rankEntity);
                    startActivity(intent);
                }

            }
        });

    }

    @Override
    public void initData() {
        // mLastId restarts at "0" before the request; responses update it, but this call does not
        // send it.
        mLastId = "0";
        mPresenter.getMovieTopicTagShow(ImeiUtils.getDeviceInfo(this), mTagName);
    }

    @Override
    public void initListener() {
        super.initListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Setting the color in onResume reapplies the red status bar each time the screen comes
        // back to the front.
        StatusUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.status_color_red), false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onLoadMoreRequested() {
    }

    @Override
    public void onGetRankSuccess(RankResponse rankResponse) {
        if (rankResponse.is_ok == 0) {
            // Only a successful, non-empty response changes state. With three lists returned,
            // mLastId becomes the third list's id, and all three are appended after any existing
            // rows.
            if (rankResponse.result.size() > 0) {
                mLastId = rankResponse.result.get(rankResponse.result.size() - 1).getId();
                mDataList.addAll(rankResponse.result);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onError() {
        // Ends any pending load-more state and leaves the list as it was.
        mAdapter.loadMoreComplete();
    }

    @OnClick(R.id.iv_back)
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }
}

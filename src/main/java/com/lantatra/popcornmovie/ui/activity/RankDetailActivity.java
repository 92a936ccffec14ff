/*
 * Shows one movie ranking or topic in a list headed by RankDetailHeaderView, and lets a logged-in
 * user collect or uncollect it. initData takes the rank entity from the intent or, when none was
 * passed, asks the presenter to fetch it; the reply arrives in onGetTopicSuccess. Both paths fill
 * the same fields and hand them to the header. initData also reports a read and looks up the local
 * collect record, which decides both the icon and whether a tap adds or cancels. The collect
 * callbacks then keep that record, the icon and other screens in step.
 */
package com.lantatra.popcornmovie.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evvania.uikit.powerfulrecyclerview.PowerfulRecyclerView;
import com.evvania.uikit.refreshlayout.BGARefreshLayout;
import com.lantatra.popcornmovie.R;
import com.lantatra.popcornmovie.model.entity.RankCollectEntity;
import com.lantatra.popcornmovie.model.entity.RankEntity;
import com.lantatra.popcornmovie.model.entity.RankMovieEntity;
import com.lantatra.popcornmovie.model.event.TopicCollectEvent;
import com.lantatra.popcornmovie.model.response.CommonResponse;
import com.lantatra.popcornmovie.model.response.RankResponse;
import com.lantatra.popcornmovie.ui.adapter.RankDetailAdapter;
import com.lantatra.popcornmovie.ui.base.BaseActivity;
import com.lantatra.popcornmovie.ui.presenter.RankDetailPresenter;
import com.lantatra.popcornmovie.ui.view.RankDetailHeaderView;
import com.lantatra.popcornmovie.utils.ImeiUtils;
import com.lantatra.popcornmovie.utils.NetWorkUtils;
import com.lantatra.popcornmovie.utils.StatusUtils;
import com.lantatra.popcornmovie.utils.UIUtils;
import com.lantatra.popcornmovie.utils.UserInfoUtils;
import com.lantatra.popcornmovie.view.IRankDetailView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.litepal.crud.DataSupport;

public class RankDetailActivity extends BaseActivity<RankDetailPresenter> implements IRankDetailView,
		BGARefreshLayout.BGARefreshLayoutDelegate, BaseQuickAdapter.RequestLoadMoreListener {


	protected RankDetailAdapter mRankDetailAdapter;
	@BindView(R.id.iv_collect)
	ImageView mIvCollect;
	@BindView(R.id.rv_power)
	PowerfulRecyclerView mRvPower;
	@BindView(R.id.refresh_layout)
	BGARefreshLayout mRefreshLayout;
	@BindView(R.id.fl_content)
	FrameLayout mFlContent;
	@BindView(R.id.tv_nav_title)
	TextView mTvTitle;
	protected RankDetailHeaderView mHeaderView;
	/**
	 * Movies handed to the header; for type 0 the leading entry with position 1 is dropped first.
	 */
	private List<RankMovieEntity> itemArray = new ArrayList<>();
	private List<RankEntity> mDataList = new ArrayList<>();
	private RankEntity mRankEntity;
	/**
	 * Local collect record for this topic; null means not collected, so the next tap on the icon
	 * adds it.
	 */
	private RankCollectEntity mRankCollect;
	private String id;
	private String title;
	private String webUrl;
	private Long updateTime;

	@Override
	protected int provideContentViewId() {
		return R.layout.activity_rank_detail;
	}

	@Override
	protected RankDetailPresenter createPresenter() {
		return new RankDetailPresenter(this);
	}

	@Override
	public void initView() {
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
		mRvPower.setLayoutManager(linearLayoutManager);
		mRankDetailAdapter = new RankDetailAdapter(RankDetailActivity.this, R.layout.item_rank_vertical, mDataList);
		mRvPower.setAdapter(mRankDetailAdapter);

		mHeaderView = new RankDetailHeaderView(this);
		// Added as a header so it sits above any rows the adapter shows.
		mRankDetailAdapter.addHeaderView(mHeaderView);
		//header 为空时不显示加载动画
		mRankDetailAdapter.setHeaderAndEmpty(true);
		setIsOnlyTrackingLeftEdge(true);
	}

	@Override
	public void initData() {
		//获取榜单数据
		Bundle bundle = getIntent().getExtras();
		// Without the entity, id and title stay null here: the read count is sent without a topic
		// id and the collect lookup below is skipped.
		if (bundle != null) {
			mRankEntity = bundle.getParcelable("detail_rank_entity");
			if (mRankEntity != null) {
				id = mRankEntity.getId();
				title = mRankEntity.getName();
				webUrl = mRankEntity.getTopic_url();
				updateTime = mRankEntity.getPublish_time();
				// Example: a type 0 topic whose movies have positions 1, 2 and 3 leaves the header
				// with the movies at positions 2 and 3.
				itemArray.addAll(mRankEntity.getMovie());
				int type = mRankEntity.getType();
				//榜单减去背景图，专题顶部第一张为大图
				if (type == 0 && itemArray.size() > 0 && itemArray.get(0).getPosition() == 1) {
					// The first row is the header RankAdapter put before the movies (position 1).
					itemArray.remove(0);
				}
				mHeaderView.setData(type, title, webUrl, updateTime, itemArray, mRankEntity);
			}else {
				//如果榜单数据为空，那么从服务器中取数据
				mPresenter.getMovieListByTopicId(id);
			}
		}
		// When no entity was passed, title is still null here and is set later by
		// onGetTopicSuccess.
		mTvTitle.setText(title);

		//请求网络调用统计榜单被阅读的次数
		String imei = ImeiUtils.getDeviceInfo(this);
		// Sent each time this screen's data is initialised, together with the device info.
		mPresenter.insertMovieTopicReadCount(imei, id);

		//查询本地的数据库中是否有被收藏，
		if (id != null) {
			// LitePal query returning the first row whose topic_id matches, or null when there is
			// none.
			mRankCollect = DataSupport.where("topic_id = ?", id).
					findFirst(RankCollectEntity.class);
		}
		if (mRankCollect != null) {
			if (mRankCollect.getIs_collect() == 1) {
				mIvCollect.setImageDrawable(getResources().getDrawable(R.drawable.ic_collection_button_press_white));
			}
		}
	}

	@Override
	public void initListener() {
		// Load-more is disabled, but the listener is still attached to the recycler view.
		mRankDetailAdapter.setEnableLoadMore(false);
		mRankDetailAdapter.setOnLoadMoreListener(this, mRvPower);
	}

	@OnClick({R.id.iv_back, R.id.iv_collect})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.iv_back:
				finish();
				break;
			case R.id.iv_collect:
				// Checks run in order: network first, then login, and only then the collect state.
				if (!NetWorkUtils.isNetworkAvailable(UIUtils.getContext())) {
					UIUtils.showToast("暂无网络");
					return;
				}
				if (!UserInfoUtils.loginState) {
					Intent intent = new Intent(this, LoginActivity.class);
					startActivity(intent);
					return;
				}
				// A null record means add; is_collect of 1 means cancel; any other value leads to
				// no request.
				if (mRankCollect == null) {
					//收藏
					String imei = ImeiUtils.getDeviceInfo(this);
					mPresenter.addUserTopicCollect(UserInfoUtils.userInfo.getUid(), imei, mRankEntity.getId());
				} else if (mRankCollect.getIs_collect() == 1) {
					//取消收藏
					String imei = ImeiUtils.getDeviceInfo(this);
					mPresenter.cancelUserTopicCollect(UserInfoUtils.userInfo.getUid(), imei, mRankEntity.getId());
				}
				break;
		}
	}

	@Override
	public void onAddUserTopicCollectSuccess(CommonResponse commonResponse) {
		// An is_ok of 0 means success; otherwise the response's err_msg is shown.
		if (commonResponse.is_ok == 0) {
			UIUtils.showToast("收藏成功");
			mIvCollect.setImageDrawable(getResources().getDrawable(R.drawable.ic_collection_button_press_white));

			//收藏成功，插入到数据库中，记录被收藏状态
			mRankCollect = new RankCollectEntity();
			mRankCollect.setTopic_id(mRankEntity.getId());
			mRankCollect.setIs_collect(1);
			// The saved row lets initData show the collected icon the next time this topic is
			// opened.
			mRankCollect.save();

			//发送通知，刷新收藏UI
			EventBus.getDefault().post(new TopicCollectEvent());

		} else {
			UIUtils.showToast(commonResponse.err_msg);
		}
	}

	@Override
	public void onCancelUserTopicCollectSuccess(CommonResponse commonResponse) {
		if (commonResponse.is_ok == 0) {
			UIUtils.showToast("取消收藏成功");
			mIvCollect.setImageDrawable(getResources().getDrawable(R.drawable.ic_collection_button_press));
			// Deletes every row with this topic id, and nulling the record makes the next tap add
			// again.
			DataSupport.deleteAll(RankCollectEntity.class, "topic_id = ?", mRankEntity.getId());
			mRankCollect = null;
			//发送通知，刷新收藏UI
			EventBus.getDefault().post(new TopicCollectEvent());
		} else {
			UIUtils.showToast(commonResponse.err_msg);
		}
	}

	@Override
	public void onGetTopicSuccess(RankResponse rankResponse) {
		if (rankResponse.is_ok == 0) {
			if (rankResponse.result.size() > 0) {
				// Only the first result is used; an empty result leaves the screen unchanged.
				mRankEntity = rankResponse.result.get(0);
				id = mRankEntity.getId();
				title = mRankEntity.getName();
				mTvTitle.setText(title);
				webUrl = mRankEntity.getTopic_url();
				updateTime = mRankEntity.getPublish_time();
				// Same steps as initData, so the header gets the same trimmed movie list.
				itemArray.addAll(mRankEntity.getMovie());
				int type = mRankEntity.getType();
				//榜单减去背景图，专题顶部第一张为大图
				if (type == 0 && itemArray.size() > 0 && itemArray.get(0).getPosition() == 1) {
					itemArray.remove(0);
				}
				mHeaderView.setData(type, title, webUrl, updateTime, itemArray, mRankEntity);
			}
		} else {
			UIUtils.showToast(rankResponse.err_msg);
		}
	}

	@Override
	public void onError() {

	}


	/**
	 * 加载更多的监听
	 */
	@Override
	public void onLoadMoreRequested() {
		// Ends loading at once; passing true hides the load-more footer.
		mRankDetailAdapter.loadMoreEnd(true);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Applied on each resume, so the red status bar comes back when the user returns from
		// another screen.
		StatusUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.status_color_red), false);
	}

	@Override
	public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {

	}

	@Override
	public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
		return false;
	}
}

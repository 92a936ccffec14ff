/*
 * Gives every activity the same creation sequence: content layout, ButterKnife binding, presenter
 * creation, then the initView, initData and initListener hooks. onDestroy tears the binding and
 * the presenter down again. A static list tracks each activity from onCreate to onDestroy, so
 * getActivity can find one by class. The class also serves as the swipe-back delegate, with
 * enableSlideClose as the switch subclasses override, and it can overlay a centred loading
 * spinner.
 */
package com.lantatra.popcornmovie.ui.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 所有Activity的基类: 布局, ButterKnife绑定, Presenter, 然后 initView, initData, initListener
 */
public abstract class BaseActivity<T extends BasePresenter> extends AppCompatActivity implements BGASwipeBackHelper.Delegate {
    /**
     * Shared by all activities in the process; entries are added in onCreate and removed in
     * onDestroy.
     */
    private static final List<Activity> sActivities = new ArrayList<>();

    protected T mPresenter;
    protected BGASwipeBackHelper mSwipeBackHelper;
    private Unbinder mUnbinder;
    private ProgressBar mLoadingView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mSwipeBackHelper = new BGASwipeBackHelper(this, this);
        super.onCreate(savedInstanceState);
        sActivities.add(this);
        // The layout is set before binding because ButterKnife looks views up in it, and the
        // presenter is created before the hooks so they can use it.
        setContentView(provideContentViewId());
        mUnbinder = ButterKnife.bind(this);
        mPresenter = createPresenter();
        initView();
        initData();
        initListener();
    }

    protected abstract T createPresenter();

    protected abstract int provideContentViewId();

    public void initView() {
    }

    public void initData() {
    }

    public void initListener() {
    }

    public void setIsOnlyTrackingLeftEdge(boolean isOnlyTrackingLeftEdge) {
        mSwipeBackHelper.setIsOnlyTrackingLeftEdge(isOnlyTrackingLeftEdge);
    }

    /** 显示或隐藏页面中央的加载圈 */
    public void isDisplayLoading(boolean isShow) {
        // The spinner is created lazily on the first show, and hiding before any show returns
        // without creating a view. Example: false does nothing, then true adds it centred in the
        // content frame, then false sets it GONE.
        if (mLoadingView == null) {
            if (!isShow) {
                return;
            }
            mLoadingView = new ProgressBar(this);
            ((ViewGroup) findViewById(android.R.id.content)).addView(mLoadingView,
                    new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        mLoadingView.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /** 栈中该类的Activity, 没有则为null */
    public Activity getActivity(Class<?> cls) {
        for (Activity activity : sActivities) {
            // Compares exact classes, so a subclass of cls does not match; the first match in
            // creation order is returned.
            if (activity.getClass() == cls) {
                return activity;
            }
        }
        return null;
    }

    public void finishActivity(Activity activity) {
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }

    @Override
    public boolean isSupportSwipeBack() {
        return enableSlideClose();
    }

    public boolean enableSlideClose() {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        sActivities.remove(this);
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }
}

/*
 * Gives every fragment the same setup in onCreateView: layout, ButterKnife binding, then the
 * initView, initData and initListener hooks. loadData runs once per created view, at the first
 * moment the view exists and the fragment is marked visible to the user. The presenter is created
 * in onCreate, survives view destruction and is detached only in onDestroy. The EventBus helpers
 * register or unregister only when needed.
 */
package com.lantatra.popcornmovie.ui.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import org.greenrobot.eventbus.EventBus;

/**
 * 所有Fragment的基类: 布局, ButterKnife绑定, Presenter, 然后 initView, initData, initListener;
 * 视图创建后第一次可见时调用一次 loadData
 */
public abstract class BaseFragment<T extends BasePresenter> extends Fragment {
    protected T mPresenter;
    protected Activity mActivity;
    private View mRootView;
    private Unbinder mUnbinder;
    private boolean mIsDataLoaded;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context is assumed to be an Activity; the cast throws for any other context.
        mActivity = (Activity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = createPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(provideContentViewId(), container, false);
        mUnbinder = ButterKnife.bind(this, mRootView);
        // Reset for every new view, so a fragment whose view is destroyed and recreated loads its
        // data again.
        mIsDataLoaded = false;
        initView(mRootView);
        initData();
        initListener();
        return mRootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Covers a visibility hint that arrived before the view existed: a ViewPager can set the
        // hint true first, lazyLoad skips that call for lack of a view, and this call then loads.
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        lazyLoad();
    }

    private void lazyLoad() {
        if (mRootView != null && getUserVisibleHint() && !mIsDataLoaded) {
            mIsDataLoaded = true;
            loadData();
        }
    }

    protected abstract int provideContentViewId();

    protected abstract T createPresenter();

    /** 第一次可见时加载数据 */
    protected abstract void loadData();

    public void initView(View rootView) {
    }

    public void initData() {
    }

    public void initListener() {
    }

    /** 显示加载状态的容器 */
    public View getStateViewRoot() {
        return mRootView;
    }

    public void registerEventBus(Object subscriber) {
        // EventBus throws if the same subscriber registers twice, so the check makes repeated
        // calls harmless.
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public void unregisterEventBus(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the root view stops lazyLoad from firing without a view, and getStateViewRoot
        // returns null until the view is recreated.
        mRootView = null;
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }
}

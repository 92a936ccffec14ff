/*
 * Base for presenters that pair a view with a single Retrofit ApiService shared by all of them.
 * Subclasses pass each request through addSubscription, which runs it on the io scheduler and
 * delivers the result or the failure on the main thread. It also records each subscription so
 * detachView can cancel it.
 */
package com.lantatra.popcornmovie.ui.base;

import com.lantatra.popcornmovie.R;
import com.lantatra.popcornmovie.api.ApiService;
import com.lantatra.popcornmovie.utils.UIUtils;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.Observable;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 所有Presenter的基类: 持有View和ApiService, 请求在io线程执行, 结果回到主线程
 */
public class BasePresenter<V> {
    private static ApiService sApiService;

    protected V mView;
    protected ApiService mApiService;
    private CompositeSubscription mSubscriptions = new CompositeSubscription();

    public BasePresenter(V view) {
        mView = view;
        mApiService = getApiService();
    }

    /** 一个Retrofit客户端, 服务器地址来自 R.string.base_url */
    private static synchronized ApiService getApiService() {
        // Built on first use under the class lock, then reused by every presenter; the base url
        // comes from a string resource and responses are parsed with Gson.
        if (sApiService == null) {
            sApiService = new Retrofit.Builder()
                    .baseUrl(UIUtils.getString(R.string.base_url))
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);
        }
        return sApiService;
    }

    /** 请求在io线程执行, 结果在主线程交给 onSuccess, 失败时调用 onFail */
    protected <R> void addSubscription(Observable<R> observable, Action1<R> onSuccess, Action0 onFail) {
        mSubscriptions.add(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess, e -> onFail.call()));
    }

    /** 页面销毁时取消未完成的请求, 回调不再触及已解绑的View */
    public void detachView() {
        // clear unsubscribes every pending request but leaves the composite usable, and it runs
        // before the view reference is dropped.
        mSubscriptions.clear();
        mView = null;
    }
}

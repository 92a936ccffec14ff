/*
 * Shows a video page in a WebView. The title and URL come from intent extras, and a progress bar
 * stays visible from page start until page finish. There is no presenter. setWebView loads mUrl,
 * which initData sets, so initData has to run before initListener. Links to other apps' custom
 * schemes are swallowed rather than loaded.
 */
package com.lantatra.popcornmovie.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lantatra.popcornmovie.R;
import com.lantatra.popcornmovie.ui.base.BaseActivity;
import com.lantatra.popcornmovie.ui.base.BasePresenter;
import com.lantatra.popcornmovie.utils.StatusUtils;
import com.lantatra.popcornmovie.view.IProgressBar;

public class VideoWebActivity extends BaseActivity implements IProgressBar {

    /**
     * Extra keys that VideoActivity fills when it opens this screen.
     */
    public static final String VIDEO_URL = "videoUrl";
    public static final String TITLE = "title";
    @BindView(R.id.wv_content)
    WebView mWvContent;
    @BindView(R.id.pb_loading)
    ProgressBar mPbLoading;
    @BindView(R.id.tv_stills_title)
    TextView mTvTitle;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    private String mUrl;
    private String mTitle;

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is created; this screen only displays a web page.
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_video_web;
    }

    @Override
    public void initView() {
        setIsOnlyTrackingLeftEdge(true);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        mTitle = intent.getStringExtra(TITLE);
        mUrl = intent.getStringExtra(VIDEO_URL);
        mTvTitle.setText(mTitle);
    }

    @Override
    public void initListener() {
        setWebView();
    }

    @Override
    public void setProgressVisibility(boolean visibility) {
        if (visibility) {
            mPbLoading.setVisibility(View.VISIBLE);
        } else {
            mPbLoading.setVisibility(View.GONE);
        }
    }

    @Override
    public void setNewsProgress(int progress) {
        mPbLoading.setProgress(progress);
    }

    private void setWebView() {
        mWvContent.loadUrl(mUrl);
        WebSettings webSettings = mWvContent.getSettings();
        webSettings.setJavaScriptEnabled(true);//支持js
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setUseWideViewPort(true);//将图片调整到适合webview的大小
        webSettings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        webSettings.setAllowFileAccess(false);//禁止访问文件
        webSettings.setSupportZoom(true);//支持缩放
        webSettings.setLoadWithOverviewMode(true);
        // Every load goes to the network instead of using cached copies.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setMixedContentMode exists only from API 21; compatibility mode lets an HTTPS page
            // load some HTTP content, such as images or media.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webSettings.setDomStorageEnabled(true); // 打开本地DOM存储
        mWvContent.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A null URL is left for the WebView to handle as usual.
                if (url == null) return false;

                // Returning true marks the load as handled, so these custom-scheme links are
                // dropped instead of being passed to the WebView, which cannot open them.
                try {
                    // 拦截以下 app 的自定义 scheme 链接
                    if (url.startsWith("weixin://") //微信
                            || url.startsWith("alipays://") //支付宝
                            || url.startsWith("bilibili://")//bilibili
                            || url.startsWith("youku://")//youku
                            || url.startsWith("tenvideo2://")//腾讯视频
                            || url.startsWith("tbopen://")//淘宝
                            || url.startsWith("letvclient://")//乐视
                            || url.startsWith("sohuvideo://")//搜狐视频
                            || url.startsWith("baiduhaokan://")//百度视频
                            ) {
                        return true;
                    }
                    if (url.startsWith("vipshop://")) {
                        return true;
                    }
                } catch (Exception e) {
                    // Any exception during the checks also drops the link.
                    return true;
                }
                // Other URLs keep the default behaviour, which lets the WebView load them in
                // place.
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                setProgressVisibility(true);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                setProgressVisibility(false);
                super.onPageFinished(view, url);
            }
        });
        // Installing a WebChromeClient gives the page browser-side handling, such as JavaScript
        // dialogs, that a bare WebView ignores.
        mWvContent.setWebChromeClient(new WebChromeClient());
    }

    @OnClick(R.id.iv_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The status bar colour is set again each time the screen returns to the foreground.
        StatusUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.status_color_red), false);
    }
}

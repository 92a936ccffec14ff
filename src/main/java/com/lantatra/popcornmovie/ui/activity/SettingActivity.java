/*
 * Settings screen with rows for clearing the cache, an about dialog, feedback and logging out, all
 * routed through one click handler. It has no presenter. It reports to the screen that started it
 * through result codes: the back arrow sets UPDATE_SUCCESS_CONDE, and a confirmed logout sets
 * UNREGISTERED_CODE, before finishing. The logout row is hidden when UserInfoUtils reports no
 * login.
 */
package com.lantatra.popcornmovie.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lantatra.popcornmovie.R;
import com.lantatra.popcornmovie.ui.base.BaseActivity;
import com.lantatra.popcornmovie.ui.base.BasePresenter;
import com.lantatra.popcornmovie.utils.DataCleanManager;
import com.lantatra.popcornmovie.utils.ResourcesUtils;
import com.lantatra.popcornmovie.utils.StatusUtils;
import com.lantatra.popcornmovie.utils.UIUtils;
import com.lantatra.popcornmovie.utils.UserInfoUtils;

/**
 * 设置页面
 */

public class SettingActivity extends BaseActivity {
    /**
     * Result codes for the caller: 2 after leaving by the on-screen back arrow, 3 after a
     * confirmed logout.
     */
    public final static int UPDATE_SUCCESS_CONDE = 2;
    public final static int UNREGISTERED_CODE = 3;


    @BindView(R.id.tv_stills_title)
    TextView mTvTitle;
    @BindView(R.id.rl_loginout)
    RelativeLayout mRlLoginout;

    @Override
    protected BasePresenter createPresenter() {
        // Returning null means this screen has no presenter to talk to.
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initView() {
        mTvTitle.setText(getString(R.string.tile_setting));
        StatusUtils.setStatusBarColor(this, ResourcesUtils.getColor(R.color.status_color_red, this), true);
    }

    @Override
    public void initData() {
        if (!UserInfoUtils.loginState) {
            // INVISIBLE rather than GONE hides the row but keeps its space in the layout. The
            // check runs once here, so a login change while this screen is open is not reflected.
            mRlLoginout.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.iv_back, R.id.rl_about, R.id.rl_clear, R.id.rl_feedback, R.id.rl_loginout})
    public void onClick(View view) {
        switch (view.getId()) {
            //清除缓存
            case R.id.rl_clear:
                // The cache is cleared only from the positive button; cancelling just closes the
                // dialog.
                new AlertDialog.Builder(this)
                        .setTitle("清除缓存")
                        .setMessage("确定清除吗？")
                        .setPositiveButton("确定", (dialog, which) -> DataCleanManager.clearAllCache(SettingActivity.this))
                        .setNegativeButton("取消", null)
                        .show();
                break;
            //关于我们
            case R.id.rl_about:
                // If the version lookup throws, versionName stays null and the message reads
                // "Vnull" followed by the thanks text.
                String versionName = null;
                try {
                    versionName = UIUtils.getVersionName();
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                new AlertDialog.Builder(this)
                        .setTitle("关于")
                        .setMessage("V" + versionName + " 感谢您的使用")
                        .setPositiveButton("确定", null)
                        .show();
                break;
            //意见反馈
            case R.id.rl_feedback:
                startActivity(new Intent(this, FeedBackActivity.class));
                break;

            case R.id.rl_loginout:
                new AlertDialog.Builder(this)
                        .setTitle("注销")
                        .setMessage("确定注销吗？")
                        .setPositiveButton("确定", (dialog, which) -> {
                            // The result code is set before finish so that it is delivered with
                            // this activity's result.
                            setResult(UNREGISTERED_CODE);
                            finish();
                        })
                        .setNegativeButton("取消", null)
                        .show();
                break;
            //返回
            case R.id.iv_back:
                // Only the on-screen back arrow reports code 2; leaving this screen any other way
                // does not pass through this line.
                setResult(UPDATE_SUCCESS_CONDE);
                finish();
                break;
            default:
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }
}

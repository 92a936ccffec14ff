/*
 * Second step of sign-up: it takes the verified number from the "phone" extra and a device id from
 * ImeiUtils. It then checks the entered name, password and terms box locally, and hands everything
 * to the presenter's registerUser. The server's code comes back in commitResult. The system back
 * key, the back icon, success and an already-registered number all leave through backToLogin,
 * which closes this screen and targets RegisterActivity too.
 */
package com.lantatra.popcornmovie.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lantatra.popcornmovie.R;
import com.lantatra.popcornmovie.ui.base.BaseActivity;
import com.lantatra.popcornmovie.ui.presenter.UserCommitPresenter;
import com.lantatra.popcornmovie.utils.ImeiUtils;
import com.lantatra.popcornmovie.utils.UIUtils;
import com.lantatra.popcornmovie.utils.UserInfoUtils;
import com.lantatra.popcornmovie.view.UserRegisterCommitView;
import com.lantatra.popcornmovie.widget.WatchEditText;

public class RegisterNextActivity extends BaseActivity<UserCommitPresenter> implements UserRegisterCommitView
{
    @BindView(R.id.cb_condition)
    CheckBox cbCondition;
    @BindView(R.id.et_name)
    WatchEditText etName;
    @BindView(R.id.et_pass)
    WatchEditText etPass;
    @BindView(R.id.tv_stills_title)
    TextView mTvTitle;

    /**
     * Comes from the "phone" extra; getStringExtra gives null if the extra is missing.
     */
    private String phoneNumber;
    private String imei;

    @Override
    protected UserCommitPresenter createPresenter()
    {
        return new UserCommitPresenter(this);
    }

    @Override
    protected int provideContentViewId()
    {
        return R.layout.activity_register_next;
    }

    @Override
    public void initView()
    {
        mTvTitle.setText(getString(R.string.title_register));
    }

    @Override
    public void initData()
    {
        phoneNumber = getIntent().getStringExtra("phone");
        //获取手机imei
        imei = ImeiUtils.getDeviceInfo(this);
    }

    @Override
    public void initListener()
    {
        //禁用滑动返回
        mSwipeBackHelper.setSwipeBackEnable(false);
    }

    /**
     * Replaces the default back handling so the first sign-up screen is closed as well.
     */
    @Override
    public void onBackPressed()
    {
        backToLogin();
    }

    @OnClick({R.id.iv_back, R.id.btn_register})
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.iv_back:
                backToLogin();
                break;
            case R.id.btn_register:
                registerClick();
                break;
        }
    }

    /**
     * 点击返回到登录界面
     */
    public void backToLogin()
    {
        //关闭注册界面
        finishActivity(getActivity(RegisterActivity.class));
        finish();
    }

    /**
     * 检查用户名，密码是否合法
     */
    public void registerClick()
    {
        // Checks run in order, and the first failure returns. A rejected name returns here without
        // a toast of its own.
        String userName = etName.getText().toString();
        if (!UserInfoUtils.checkName(userName))
        {
            return;
        }
        String userPass = etPass.getText().toString();
        // The blank check uses the trimmed text, but the length check below uses the raw text. So
        // "  abc  " passes both: it is not blank, and its length of 7 is at least 6.
        if (TextUtils.isEmpty(userPass.trim()))
        {
            UIUtils.showToast("请输入密码");
            return;
        }
        if (userPass.length() < 6)
        {
            UIUtils.showToast("密码长度至少6位");
            return;
        }
        // Registration is sent only once the user-agreement box is ticked.
        if (!cbCondition.isChecked())
        {
            UIUtils.showToast("请先同意用户服务协议");
            return;
        }
        // Arguments go in this order: device id, phone, password, name.
        mPresenter.registerUser(imei, phoneNumber, userPass, userName);
    }

    @Override
    public void commitResult(int result)
    {
        // Codes 1 and 0 leave the register flow, 2 keeps the user here to pick another name, and
        // any other code shows nothing.
        switch (result)
        {
            case 1:
                UIUtils.showToast("注册成功");
                backToLogin();
                break;
            case 0:
                UIUtils.showToast("该手机号已被注册");
                backToLogin();
                break;
            case 2:
                UIUtils.showToast("该用户名已被注册");
                break;
        }
    }

    @Override
    public void onError()
    {
        UIUtils.showToast("服务不可用");
    }
}

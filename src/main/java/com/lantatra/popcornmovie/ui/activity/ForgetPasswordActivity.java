/*
 * Resets a forgotten password in three steps. First the server checks the phone number, then
 * SMSSDK sends and verifies an SMS code, and finally the presenter changes the password.
 * sendCodeClick saves the number in the phone field and calls checkPhone, and checkPhoneResult
 * then requests the SMS code. SMSSDK results reach MyHandler through the event handler registered
 * in initListener. When the code is verified, the handler calls checkCodeSuccess, which calls
 * modifyPassword. The phone field is shared across these steps, and onDestroy unregisters the
 * SMSSDK handlers.
 */
package com.lantatra.popcornmovie.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.lantatra.popcornmovie.R;
import com.lantatra.popcornmovie.model.response.CommonResponse;
import com.lantatra.popcornmovie.ui.base.BaseActivity;
import com.lantatra.popcornmovie.ui.presenter.UserForgetPasswordPresenter;
import com.lantatra.popcornmovie.utils.UIUtils;
import com.lantatra.popcornmovie.view.IUserForgetPasswordView;
import com.lantatra.popcornmovie.widget.CountDownButton;
import com.socks.library.KLog;

public class ForgetPasswordActivity extends BaseActivity<UserForgetPasswordPresenter> implements IUserForgetPasswordView {

    @BindView(R.id.tv_stills_title)
    TextView mTvTitle;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.et_pass)
    EditText etPass;
    @BindView(R.id.et_pass2)
    EditText etPass2;
    @BindView(R.id.msb_code)
    CountDownButton msbCode;
    @BindView(R.id.btn_reset)
    Button btReset;

    private String phone;
    private Handler mHandler;

    @Override
    protected UserForgetPasswordPresenter createPresenter() {
        // The presenter gets this activity as its view, so checkPhoneResult and the modifyPassword
        // callbacks come back here.
        return new UserForgetPasswordPresenter(this);
    }

    @Override
    public void initView() {
        mTvTitle.setText(getString(R.string.title_forget_password));
    }

    @Override
    public void initListener() {
        // Swipe-back is turned off, so a swipe cannot close the form while the user is typing.
        mSwipeBackHelper.setSwipeBackEnable(false);
        // The handler must exist before the SMS callback is registered, because afterEvent posts
        // to it.
        mHandler = new MyHandler(this);
        // 注册短信回调
        SMSSDK.registerEventHandler(new EventHandler() {
            @Override
            public void afterEvent(int event, int result, Object data) {
                // afterEvent stores the event in arg1 and the result in arg2 under what = 1, then
                // sendMessage hands it to MyHandler. The data object is not passed on. The handler
                // runs on the looper of the thread that created it in initListener.
                Message msg = Message.obtain();
                msg.what = 1;
                msg.arg1 = event;
                msg.arg2 = result;
                mHandler.sendMessage(msg);
            }
        });
    }

    /**
     * This is a static nested class, so it reaches the activity only through the reference passed
     * to its constructor.
     */
    private static class MyHandler extends Handler {
        private ForgetPasswordActivity activity;

        private MyHandler(ForgetPasswordActivity activity) {
            this.activity = activity;
        }

        @Override
        public void handleMessage(Message msg) {
            // Messages with any other what value are ignored.
            if (msg.what == 1) {
                // Only RESULT_COMPLETE is treated as success. Any other value takes the failure
                // branch.
                if (msg.arg2 == SMSSDK.RESULT_COMPLETE) {
                    //回调完成
                    KLog.d("成功");
                    if (msg.arg1 == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {
                        //提交验证码成功
                        KLog.d("验证码正确");
                        // This uses the phone field saved in checkCodeClick, not the current text
                        // of etPhone.
                        activity.checkCodeSuccess(activity.phone);
                    } else if (msg.arg1 == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
                        //获取验证码成功
                        UIUtils.showToast("短信已发送");
                        // The code button is triggered only after the SMS service confirms that
                        // the code was sent.
                        activity.msbCode.sendClick();
                    }
                } else {
                    KLog.d("失败");
                    //回调有错误
                    if (msg.arg1 == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {
                        //提交验证码失败
                        UIUtils.showToast("验证码有误");
                    } else if (msg.arg1 == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
                        //获取验证码失败
                        UIUtils.showToast("短信发送失败，请稍后再试");
                    }
                }
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.btn_reset, R.id.msb_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.msb_code://发送验证码
                KLog.d("发送验证码");
                sendCodeClick();
                break;
            case R.id.btn_reset:
                KLog.d("重置密码");
                checkCodeClick();
                break;
        }
    }

    //发送验证码
    public void sendCodeClick() {
        // The number is kept in a field so checkPhoneResult sends the code to the number that was
        // checked.
        phone = etPhone.getText().toString();
        KLog.d("请输入手机号");
        if (!RegisterActivity.isMobile(phone)) {
            UIUtils.showToast("手机号不正确");
            return;
        }
        // No code is requested here. checkPhoneResult requests it only when the server reports
        // that the number is registered.
        mPresenter.checkPhone(phone);
    }

    //验证验证码
    public void checkCodeClick() {
        String phone = etPhone.getText().toString();
        String code = etCode.getText().toString();
        String pass = etPass.getText().toString();
        String pass2 = etPass2.getText().toString();
        if (!RegisterActivity.isMobile(phone)) {
            UIUtils.showToast("手机号不正确");
            return;
        }
        // Only minimum lengths are checked here: at least 4 characters for the code and 6 for the
        // password. For example, "123" is rejected and "1234" goes to the SMS service.
        if (code.length() < 4) {
            UIUtils.showToast("验证码有误");
            return;
        }
        if (pass.length() < 6) {
            UIUtils.showToast("密码长度至少6位");
            return;
        }
        if (!pass.equals(pass2)) {
            UIUtils.showToast("两次密码输入不一致");
            return;
        }
        // The SMS service checks the code; the handler calls checkCodeSuccess once it is confirmed,
        // for the number submitted here.
        this.phone = phone;
        // The country argument is the same one used in getVerificationCode. The result arrives in
        // MyHandler, not as a return value.
        SMSSDK.submitVerificationCode("86", phone, code);
    }

    public void checkCodeSuccess(String phone) {
        // The password fields and etCode are read and checked again, because the user could have
        // changed them while the SMS check was pending.
        String pass = etPass.getText().toString();
        String pass2 = etPass2.getText().toString();
        String code = etCode.getText().toString();
        if (pass.length() < 6) {
            UIUtils.showToast("密码长度至少6位");
            return;
        }
        if (pass.equals(pass2)) {
            mPresenter.modifyPassword(phone, code, pass);
        } else {
            UIUtils.showToast("两次密码输入不一致");
        }
    }

    @Override
    public void modifyPasswordSuccess(CommonResponse response) {
        // An is_ok of 0 means success and closes the screen. Any other value shows the server's
        // err_msg and keeps the form open for another try.
        if (response.is_ok == 0) {
            UIUtils.showToast("修改成功");
            finish();
        } else {
            UIUtils.showToast(response.err_msg);
        }
    }

    @Override
    public void modifyPasswordError() {
        UIUtils.showToast("修改失败");
    }

    @Override
    public void onError() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering all handlers removes the callback registered in initListener, so no later
        // SMS result reaches this destroyed activity's handler.
        SMSSDK.unregisterAllEventHandler();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_forget_password;
    }

/*** IUserForgetPasswordView触发的回调方法  ***/
    @Override
    public void checkPhoneResult(int is_ok) {
        // Any value other than 0 or 1 does nothing. Case 0 requests the code for the phone field
        // saved in sendCodeClick.
        switch (is_ok) {
            case 0://该手机号已经注册过
                KLog.d("该手机号已经注册过，验证成功");
                SMSSDK.getVerificationCode("86", phone);
                break;
            case 1://该手机号还没注册过
                UIUtils.showToast("该手机号还没注册过");
                break;
        }
    }
}

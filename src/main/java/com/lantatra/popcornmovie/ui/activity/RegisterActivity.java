/*
 * First step of sign-up: it checks a typed mobile number, asks the presenter whether the number is
 * still free, has SMSSDK text a code to it, and then submits the code the user typed. SMSSDK
 * reports each result through an EventHandler on a background thread. That handler packs the event
 * into a Message for MyHandler, which then starts the countdown button, shows a toast, or opens
 * RegisterNextActivity. The phone field carries the number between these asynchronous steps.
 * mHandler must exist before the EventHandler is registered, because afterEvent posts to it.
 */
package com.lantatra.popcornmovie.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.lantatra.popcornmovie.R;
import com.lantatra.popcornmovie.model.response.CommonResponse;
import com.lantatra.popcornmovie.ui.base.BaseActivity;
import com.lantatra.popcornmovie.ui.presenter.UserCheckPhonePresenter;
import com.lantatra.popcornmovie.utils.UIUtils;
import com.lantatra.popcornmovie.view.UserRegisterCheckView;
import com.lantatra.popcornmovie.widget.CountDownButton;
import com.socks.library.KLog;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegisterActivity extends BaseActivity<UserCheckPhonePresenter> implements UserRegisterCheckView
{
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_stills_title)
    TextView mTvTitle;
    @BindView(R.id.msb_code)
    CountDownButton msbCode;

    /**
     * Built in initListener with no Looper argument, so it delivers messages on the thread that
     * created it, and SMSSDK results reach the views from there.
     */
    private Handler mHandler;
    /**
     * Last number taken in sendCodeClick or checkCodeClick. checkPhoneResult reads it to request
     * the code, and MyHandler passes it on after a successful verification.
     */
    private String phone;

    @Override
    protected UserCheckPhonePresenter createPresenter()
    {
        return new UserCheckPhonePresenter(this);
    }

    @Override
    protected int provideContentViewId()
    {
        return R.layout.activity_register;
    }

    @Override
    public void initView()
    {
        mTvTitle.setText(getString(R.string.title_register));
    }

    @Override
    public void initListener()
    {
        //禁用滑动返回
        mSwipeBackHelper.setSwipeBackEnable(false);

        // Assigned before registerEventHandler so afterEvent never posts to a null handler.
        mHandler = new MyHandler(this);

        SMSSDK.registerEventHandler(new EventHandler()
        {
            @Override
            public void afterEvent(int event, int result, Object data)
            {
                // afterEvent会在子线程被调用，因此如果后续有UI相关操作，需要将数据发送到UI线程
                Message msg = Message.obtain();
                // MyHandler acts only on what == 1. arg1 carries the SMSSDK event type and arg2
                // its result code; the data object is not forwarded.
                msg.what = 1;
                msg.arg1 = event;
                msg.arg2 = result;
                mHandler.sendMessage(msg);
            }
        });
    }

    @OnClick({R.id.msb_code, R.id.iv_back, R.id.btn_register})
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.msb_code://获取验证码
                KLog.d("发送验证码");
                sendCodeClick();
                break;
            case R.id.iv_back://返回
                finish();
                break;
            case R.id.btn_register://下一步
                KLog.d("下一步");
                checkCodeClick();
                break;
        }
    }

    /**
     * 获取验证码
     */
    public void sendCodeClick()
    {
        // Saved to the field because the presenter answers later, in checkPhoneResult, which needs
        // to know which number to text.
        phone = etPhone.getText().toString();
        KLog.d("请输入手机号");
        if (!isMobile(phone))
        {
            UIUtils.showToast("手机号不正确");
        }
        else
        {
            // No code is sent here; sending waits for the presenter's answer in checkPhoneResult.
            mPresenter.checkPhone(phone);
        }
    }

    /**
     * 检查该手机号是否可用，手机号未被注册才能点击验证码
     */
    @Override
    public void checkPhoneResult(int result)
    {
        // Per the toast, 0 means the number is already registered, and 1 requests the code. Any
        // other value does nothing.
        switch (result)
        {
            case 0:
                KLog.d("该手机号已经注册过");
                UIUtils.showToast("该手机号已经注册过");
                break;
            case 1:
                // Whether the text was sent comes back through afterEvent as
                // EVENT_GET_VERIFICATION_CODE.
                SMSSDK.getVerificationCode("86", phone);
                break;
        }
    }

    @Override
    public void modifyPasswordSuccess(CommonResponse bean)
    {

    }

    @Override
    public void modifyPasswordError()
    {

    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Drops the SMSSDK event handlers after the activity is destroyed, so later results no
        // longer post into this screen.
        SMSSDK.unregisterAllEventHandler();
    }

    @Override
    public void onError()
    {
        UIUtils.showToast("网络异常");
    }

    /**
     * 判断手机号是否符合规则
     */
    public static boolean isMobile(String mobile)
    {
        // Null or empty input fails here, before the pattern is used.
        if (TextUtils.isEmpty(mobile))
        {
            return false;
        }
        else
        {
            // matches() needs the whole string to fit: 11 digits, first 1, second one of 3, 4, 5,
            // 7 or 8. "13912345678" passes; "12912345678" fails at the second digit;
            // "013912345678" fails on its leading 0 and its length.
            Pattern p = Pattern
                    .compile("[1][34578]\\d{9}");

            Matcher m = p.matcher(mobile);
            return m.matches();
        }
    }

    /**
     * 点击下一步提交成功判断验证码是否正确
     */
    public void checkCodeClick()
    {
        String phoneNumber = etPhone.getText().toString();
        String codeNumber = etCode.getText().toString();
        if (!isMobile(phoneNumber))
        {
            UIUtils.showToast("手机号不正确");
            return;
        }
        // Codes shorter than 4 characters are refused locally. Anything longer is left for SMSSDK
        // to judge.
        if (codeNumber.length() < 4)
        {
            UIUtils.showToast("验证码有误");
            return;
        }
        // The next screen registers the number whose code is submitted here.
        phone = phoneNumber;
        // The verdict arrives in MyHandler as EVENT_SUBMIT_VERIFICATION_CODE.
        SMSSDK.submitVerificationCode("86", phoneNumber, codeNumber);
    }

    /**
     * The parameter shadows the field. It is passed as the "phone" extra that
     * RegisterNextActivity.initData reads.
     */
    public void checkCodeSuccess(String phone)
    {
        Intent intent = new Intent(this, RegisterNextActivity.class);
        intent.putExtra("phone", phone);
        startActivity(intent);
    }

    /**
     * Static nested class, so it reaches the activity only through the reference given to its
     * constructor.
     */
    private static class MyHandler extends Handler
    {
        private RegisterActivity activity;

        private MyHandler(RegisterActivity activity)
        {
            this.activity = activity;
        }

        @Override
        public void handleMessage(Message msg)
        {
            if (msg.what == 1)
            {
                // arg2 decides success or failure. Inside each branch, arg1 picks the event, and
                // events of other types are ignored.
                if (msg.arg2 == SMSSDK.RESULT_COMPLETE)
                {
                    KLog.d("成功");
                    // Only a successful submit moves on to the next screen, carrying the number
                    // stored in activity.phone.
                    if (msg.arg1 == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE)
                    {
                        KLog.d("验证码正确");
                        //提交验证码成功,跳转到下一个界面
                        activity.checkCodeSuccess(activity.phone);
                    }
                    else if (msg.arg1 == SMSSDK.EVENT_GET_VERIFICATION_CODE)
                    {
                        //已发送验证码
                        activity.msbCode.sendClick();
                        // The countdown button's sendClick runs only once SMSSDK confirms the text
                        // was sent, not when the button is tapped.
                        UIUtils.showToast("短信已发送");
                    }
                }
                else
                {
                    KLog.d("失败");
                    // On failure, the toast tells a wrong code apart from a failed send.
                    if (msg.arg1 == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE)
                    {
                        UIUtils.showToast("验证码有误");
                    }
                    else if (msg.arg1 == SMSSDK.EVENT_GET_VERIFICATION_CODE)
                    {
                        UIUtils.showToast("短信发送失败，请稍后再试");
                    }
                }
            }
        }
    }
}

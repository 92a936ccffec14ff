/*
 * Covers the two-step sign-up. RegisterActivity checks the phone format, asks for an SMS code
 * unless the number is taken, and verifies the typed code before starting RegisterNextActivity
 * with the phone as an extra. That screen checks nickname, password length and the agreement box
 * before the server registration, which can still refuse a taken phone or nickname. Issued codes
 * are read back from log lines under the SMSSDK tag, and the static helpers click, code and toast
 * are shared with other tests in this package.
 */
package com.lantatra.popcornmovie.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.lantatra.popcornmovie.AppTestBase;
import com.lantatra.popcornmovie.R;
import com.lantatra.popcornmovie.utils.UserInfoUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

public class RegisterActivityTest extends AppTestBase {

    /** The last code the SMS stand-in issued for the phone. */
    static String code(String phone) {
        // Scans every SMSSDK log line for the phone and keeps the last four characters of the
        // latest match, so a later code overrides an earlier one; returns null when none was
        // logged.
        String code = null;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("SMSSDK")) {
            if (item.msg.startsWith("code for " + phone + ": ")) code = item.msg.substring(item.msg.length() - 4);
        }
        return code;
    }

    /** Clicks, then runs the main looper (ButterKnife takes clicks again once it has run). */
    static void click(View view) {
        view.performClick();
        // idle runs the main-looper work already queued, including anything the click posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static boolean toast(String text) {
        return text.equals(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void registersWithSmsCodeThenLogsIn() throws Exception {
        // a closed reset screen must not answer this screen's SMS events
        Robolectric.buildActivity(ForgetPasswordActivity.class).setup().destroy();
        ActivityController<RegisterActivity> c = Robolectric.buildActivity(RegisterActivity.class).setup();
        RegisterActivity a = c.get();
        a.etPhone.setText("13511112222");
        click(a.msbCode);
        // The code button is disabled while a code is pending, so its disabled state shows the
        // request went out.
        waitFor(() -> !a.msbCode.isEnabled());
        a.etPhone.setText("13800138000"); // a registered number gets no code ...
        click(a.msbCode);
        waitFor(() -> toast("该手机号已经注册过"));
        a.etPhone.setText("13511112222"); // ... and the number with the code goes on
        // The code issued earlier for this number is typed in; the refused request for the
        // registered number in between must not have replaced it.
        a.etCode.setText(code("13511112222"));
        click(a.findViewById(R.id.btn_register));
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null);
        assertEquals(RegisterNextActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("13511112222", next[0].getStringExtra("phone"));

        RegisterNextActivity n = Robolectric.buildActivity(RegisterNextActivity.class, next[0]).setup().get();
        n.etName.setText("新影迷");
        n.etPass.setText("abcdef");
        n.cbCondition.setChecked(true);
        click(n.findViewById(R.id.btn_register));
        waitFor(n::isFinishing);
        // A successful registration finishes both screens; c.destroy then tears down the first one
        // before the new account logs in.
        assertTrue(toast("注册成功") && a.isFinishing());
        c.destroy();
        assertTrue(login("13511112222", "abcdef").isFinishing());
        assertEquals("新影迷", UserInfoUtils.userInfo.getNick_name());
    }

    @Test
    public void refusesBadPhoneTakenPhoneAndWrongCode() throws Exception {
        ActivityController<RegisterActivity> c = Robolectric.buildActivity(RegisterActivity.class).setup();
        RegisterActivity a = c.get();
        // This number fails the local format check, so the toast is asserted straight after the
        // click with no wait.
        a.etPhone.setText("12812345678");
        click(a.msbCode);
        assertTrue(toast("手机号不正确"));
        a.etPhone.setText("13800138000");
        click(a.msbCode);
        waitFor(() -> toast("该手机号已经注册过"));
        // After the taken-number refusal the code button stays enabled, so another number can be
        // tried.
        assertTrue(a.msbCode.isEnabled());
        a.etPhone.setText("13511112222");
        click(a.msbCode);
        waitFor(() -> !a.msbCode.isEnabled());
        a.etCode.setText("0000"); // issued codes are 1000-9999
        click(a.findViewById(R.id.btn_register));
        waitFor(() -> toast("验证码有误"));
        assertNull(shadowOf(a).getNextStartedActivity());
        c.destroy();
    }

    @Test
    public void nextStepChecksNamePasswordAgreementAndServerCodes() throws Exception {
        // The same intent object is reused further down with its phone extra replaced.
        Intent intent = new Intent().putExtra("phone", "13800138000");
        RegisterNextActivity n = Robolectric.buildActivity(RegisterNextActivity.class, intent).setup().get();
        click(n.findViewById(R.id.btn_register));
        assertTrue(toast("请输入昵称"));
        n.etName.setText("新影迷");
        n.etPass.setText("abcde");
        n.cbCondition.setChecked(true);
        click(n.findViewById(R.id.btn_register));
        assertTrue(toast("密码长度至少6位"));
        n.etPass.setText("abcdef");
        n.cbCondition.setChecked(false);
        click(n.findViewById(R.id.btn_register));
        assertTrue(toast("请先同意用户服务协议"));
        n.cbCondition.setChecked(true);
        click(n.findViewById(R.id.btn_register));
        waitFor(() -> toast("该手机号已被注册"));
        // A taken phone at this step finishes the screen, while a taken nickname below keeps it
        // open.
        assertTrue(n.isFinishing());

        intent.putExtra("phone", "13511112222");
        RegisterNextActivity m = Robolectric.buildActivity(RegisterNextActivity.class, intent).setup().get();
        m.etName.setText("爆米花");
        m.etPass.setText("abcdef");
        m.cbCondition.setChecked(true);
        click(m.findViewById(R.id.btn_register));
        waitFor(() -> toast("该用户名已被注册"));
        assertFalse(m.isFinishing());
    }
}

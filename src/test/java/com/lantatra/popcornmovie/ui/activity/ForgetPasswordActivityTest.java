/*
 * Walks the forgotten-password flow end to end. An unregistered phone gets no code, and mismatched
 * passwords and a wrong code are refused. The right code resets the password, after which only the
 * new password logs in.
 */
package com.lantatra.popcornmovie.ui.activity;

import static com.lantatra.popcornmovie.ui.activity.RegisterActivityTest.click;
import static com.lantatra.popcornmovie.ui.activity.RegisterActivityTest.code;
import static com.lantatra.popcornmovie.ui.activity.RegisterActivityTest.toast;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lantatra.popcornmovie.AppTestBase;
import com.lantatra.popcornmovie.utils.UserInfoUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class ForgetPasswordActivityTest extends AppTestBase {
    @Test
    public void resetsPasswordOfRegisteredPhoneThenOnlyTheNewOneLogsIn() throws Exception {
        ActivityController<ForgetPasswordActivity> c = Robolectric.buildActivity(ForgetPasswordActivity.class).setup();
        ForgetPasswordActivity f = c.get();
        f.etPhone.setText("13511112222");
        click(f.msbCode);
        waitFor(() -> toast("该手机号还没注册过"));
        // A refused phone leaves the button enabled, and the server issues no code for it.
        assertTrue(f.msbCode.isEnabled() && code("13511112222") == null);
        f.etPhone.setText("13900139000");
        click(f.msbCode);
        waitFor(() -> !f.msbCode.isEnabled());
        String code = code("13900139000");
        // Picks a code that is sure to differ from the one the server issued.
        f.etCode.setText("1234".equals(code) ? "4321" : "1234");
        f.etPass.setText("newpass");
        f.etPass2.setText("newpas");
        click(f.btReset);
        assertTrue(toast("两次密码输入不一致"));
        f.etPass2.setText("newpass");
        click(f.btReset);
        waitFor(() -> toast("验证码有误"));
        assertFalse(f.isFinishing());
        f.etPhone.setText("13511112222"); // an unregistered number gets no code ...
        click(f.msbCode);
        waitFor(() -> toast("该手机号还没注册过"));
        f.etPhone.setText("13900139000"); // ... and the number with the code is reset
        f.etCode.setText(code);
        click(f.btReset);
        waitFor(f::isFinishing);
        assertTrue(toast("修改成功"));
        c.destroy();

        // A password other than the new one is refused: the login screen stays open and shows the
        // wrong-password toast.
        assertFalse(login("13900139000", "654321").isFinishing());
        assertTrue(toast("密码错误"));
        assertTrue(login("13900139000", "newpass").isFinishing());
        assertTrue(UserInfoUtils.loginState);
    }
}

/*
 * Drives LoginActivity under Robolectric and checks what each path leaves behind. A good login
 * finishes the screen with LoginSuccessCode, sets UserInfoUtils' static login state, leaves
 * exactly one stored UserInfo row and posts a UserInfo event on the default EventBus. Empty fields
 * and a wrong password each end in a toast, the register and forgot links start their screens, and
 * the QQ button reports a missing app.
 */
package com.lantatra.popcornmovie.ui.activity;

import static com.lantatra.popcornmovie.ui.activity.RegisterActivityTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.lantatra.popcornmovie.AppTestBase;
import com.lantatra.popcornmovie.R;
import com.lantatra.popcornmovie.model.entity.UserInfo;
import com.lantatra.popcornmovie.utils.UserInfoUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class LoginActivityTest extends AppTestBase {
    /**
     * Filled by onUser only while this instance is registered on the bus; stays null in every
     * other test.
     */
    private UserInfo posted;

    @Subscribe
    public void onUser(UserInfo event) {
        posted = event;
    }

    @Test
    public void logsInKeepsTheUserAndCloses() throws Exception {
        // A row with uid "9" is stored first, so the later check of exactly one row with uid "1"
        // shows the login replaced the old user instead of adding a second one.
        UserInfo old = new UserInfo();
        old.setUid("9");
        old.save();
        EventBus.getDefault().register(this);
        LoginActivity a = login("13800138000", "123456");
        // Unregistered straight after the login so this test object never stays on the shared
        // default bus.
        EventBus.getDefault().unregister(this);
        assertTrue(a.isFinishing());
        assertEquals(LoginActivity.LoginSuccessCode, shadowOf(a).getResultCode());
        assertTrue(UserInfoUtils.loginState);
        assertEquals("影迷小王", UserInfoUtils.userInfo.getNick_name());
        List<UserInfo> rows = DataSupport.where().find(UserInfo.class);
        assertEquals(1, rows.size());
        assertEquals("1", rows.get(0).getUid());
        assertNotNull(posted);
    }

    @Test
    public void emptyFieldsWrongPasswordAndLinks() throws Exception {
        // The checks run in order: with both fields empty the account toast comes first, and the
        // password toast appears only once the phone is filled.
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(a.findViewById(R.id.btn_login));
        assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());
        a.etPhone.setText("13800138000");
        click(a.findViewById(R.id.btn_login));
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        click(a.findViewById(R.id.btn_register));
        assertEquals(RegisterActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        click(a.findViewById(R.id.tv_forget));
        assertEquals(ForgetPasswordActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        // A second screen tries the known phone with a wrong password; it must stay open and leave
        // loginState false.
        LoginActivity wrong = login("13800138000", "000000");
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(wrong.isFinishing() || UserInfoUtils.loginState);
    }

    @Test
    public void thirdPartyButtonSaysAppNotInstalled() throws Exception {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(a.mIvQQ);
        // The toast can arrive after the click returns, so it is polled rather than asserted at
        // once.
        waitFor(() -> "应用未安装".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing() || UserInfoUtils.loginState);
    }
}

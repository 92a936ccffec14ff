/*
 * Tests the feedback screen against the test server. A sent message clears both fields and reaches
 * the server trimmed. Blank text is refused with a dialog, and a failed send keeps the text and
 * shows a network toast. received reads the server's private feedback list by reflection.
 */
package com.lantatra.popcornmovie.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lantatra.popcornmovie.AppTestBase;
import com.lantatra.popcornmovie.utils.ImeiUtils;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import server.MovieServer;

public class FeedBackActivityTest extends AppTestBase {
    FeedBackActivity activity = Robolectric.buildActivity(FeedBackActivity.class).setup().get();

    /** What the server has received: imei, tel, description, time. */
    @SuppressWarnings("unchecked")
    List<String[]> received() throws Exception {
        Field f = MovieServer.class.getDeclaredField("feedback");
        f.setAccessible(true);
        return (List<String[]>) f.get(server);
    }

    void send(String content, String tel) {
        activity.content_edit.setText(content);
        activity.tel_edit.setText(tel);
        activity.findViewById(com.lantatra.popcornmovie.R.id.sumbit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void feedbackIsSent() throws Exception {
        send(" 播放很流畅 ", "");
        waitFor(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", activity.content_edit.getText().toString() + activity.tel_edit.getText());
        // Compares the first three stored fields: device info, a single space where the phone was
        // left empty, and the trimmed content. The time field is not compared.
        assertArrayEquals(new String[]{ImeiUtils.getDeviceInfo(activity), " ", "播放很流畅"}, Arrays.copyOf(received().get(0), 3));
    }

    @Test
    public void blankIsRefusedAndFailureKeepsText() throws Exception {
        send("   ", "13800138000");
        assertEquals("内容不得为空", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // Waits and idles so that a request sent by mistake would have time to arrive before the
        // test checks that none did.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(received().isEmpty());
        assertNull(ShadowToast.getTextOfLatestToast());
        // With the server stopped, the next send fails at the network level.
        server.stop();
        send("好用", "13800138000");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("发送失败,请检查网络.", ShadowToast.getTextOfLatestToast());
        assertEquals("好用13800138000", activity.content_edit.getText().toString() + activity.tel_edit.getText());
    }
}

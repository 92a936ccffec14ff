/*
 * Checks the settings screen while logged out. The logout row is hidden, and clearing the cache
 * asks for confirmation before deleting files in both the internal and external cache folders. The
 * about row shows the version message in a dialog, the feedback row starts FeedBackActivity, and
 * back finishes with UPDATE_SUCCESS_CONDE as the result.
 */
package com.lantatra.popcornmovie.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;

import com.lantatra.popcornmovie.AppTestBase;
import com.lantatra.popcornmovie.R;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

public class SettingActivityTest extends AppTestBase {
    @Test
    public void clearCacheAboutFeedbackAndBack() throws Exception {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(View.INVISIBLE, activity.mRlLoginout.getVisibility()); // logged out
        // One file sits in a subfolder of the internal cache and one directly in the external
        // cache, so the assertion below also proves that the emptied subfolder is removed.
        File inner = new File(activity.getCacheDir(), "img/a.jpg"), outer = new File(activity.getExternalCacheDir(), "b.tmp");
        assertTrue(inner.getParentFile().mkdirs() && inner.createNewFile() && outer.createNewFile());
        activity.findViewById(R.id.rl_clear).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(inner.exists()); // asked first
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper lets any work posted by the dialog's positive button finish
        // before the files are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(inner.exists() || inner.getParentFile().exists() || outer.exists());
        activity.findViewById(R.id.rl_about).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("V1.0 感谢您的使用", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        activity.findViewById(R.id.rl_feedback).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(FeedBackActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.iv_back).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Back sets UPDATE_SUCCESS_CONDE as the result code before finishing, even though nothing
        // was changed on this screen.
        assertEquals(SettingActivity.UPDATE_SUCCESS_CONDE, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }
}

/*
 * Drives the home activity against the test server. The bottom bar selects among three pages, and
 * only the selected one has its user-visible hint set. Retapping rankings spins its icon and
 * reloads page one, and a recreated activity holds one user child page. The update dialog appears
 * only for an older version, and the hot and future images open their movie lists. startMain waits
 * for the first fragment's rows, since most checks depend on them.
 */
package com.lantatra.popcornmovie.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.animation.RotateAnimation;

import com.lantatra.popcornmovie.AppTestBase;
import com.lantatra.popcornmovie.R;
import com.lantatra.popcornmovie.model.response.AutoUpdateResponse;
import com.lantatra.popcornmovie.ui.fragment.FindFragment;
import com.lantatra.popcornmovie.ui.fragment.RankFragment;
import com.lantatra.popcornmovie.ui.fragment.UserFragment;
import com.lantatra.popcornmovie.ui.presenter.MainPresenter;
import com.lantatra.popcornmovie.view.ITokenLogin;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The home screen: tabs and bottom bar, update check, the ranking header's hot / future entries. */
public class HomeTest extends AppTestBase {

    static MainActivity startMain() throws Exception {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> rankRows(a).size() > 0);
        return a;
    }

    static RecyclerView rankView(MainActivity a) {
        // Relies on the first added fragment being the rankings page, whose header holds the hot
        // and future images.
        return a.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.rv_power);
    }

    static List<?> rankRows(MainActivity a) throws Exception {
        return rows(a.getSupportFragmentManager().getFragments().get(0));
    }

    /** A right-to-left drag over the title bar (no horizontal list under it). */
    private static void swipe(android.view.View v) {
        long t = SystemClock.uptimeMillis();
        float w = v.getWidth();
        // Starts at 90% of the width and moves left in ten steps of 8%, ending at 10%, all at y=20
        // on the title bar.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, w * 0.9f, 20, 0));
        for (int i = 1; i <= 10; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, w * (0.9f - 0.08f * i), 20, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, w * 0.1f, 20, 0));
    }

    @Test
    public void bottomBarSwitchesTheThreeTabsAndRetappingRankingsReloadsFirstPage() throws Exception {
        MainActivity a = startMain();
        // Swiping must not change the page, so only the bottom bar switches tabs.
        swipe(a.mVpContent);
        assertEquals(0, a.mVpContent.getCurrentItem());
        List<Class<?>> tabs = Arrays.asList(RankFragment.class, FindFragment.class, UserFragment.class);
        // The order 1, 2, 0 visits every tab and ends back on rankings. Each time it checks that
        // all three pages exist and only the selected one has its visible hint.
        for (int tab : new int[]{1, 2, 0}) {
            a.mBottomBarLayout.getBottomItem(tab).performClick();
            assertEquals(tab, a.mVpContent.getCurrentItem());
            int shown = 0;
            for (Fragment f : a.getSupportFragmentManager().getFragments()) {
                int index = tabs.indexOf(f.getClass());
                if (index >= 0) {
                    shown++;
                    assertEquals(index == tab, f.getUserVisibleHint());
                }
            }
            assertEquals(3, shown);
        }

        // Tapping the already selected rankings tab starts a rotation on its icon and clears the
        // rows until page one arrives again with five rows.
        a.mBottomBarLayout.getBottomItem(0).performClick();
        assertTrue(a.mBottomBarLayout.getBottomItem(0).getImageView().getAnimation() instanceof RotateAnimation);
        assertEquals(0, rankRows(a).size());
        waitFor(() -> rankRows(a).size() > 0);
        assertEquals(5, rankRows(a).size());
    }

    @Test
    public void aRecreatedHomeHoldsEachPageOnceAndRetappingStillReloads() throws Exception {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> rankRows(c.get()).size() > 0);
        // recreate rebuilds the activity as a configuration change would, restoring fragments from
        // saved state.
        MainActivity a = c.recreate().get();
        waitFor(() -> rankRows(a).size() > 0);
        int mePages = 0;
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof UserFragment) mePages += f.getChildFragmentManager().getFragments().size();
        }
        // Exactly one user child page after recreate, so restored fragments are not added a second
        // time next to new ones.
        assertEquals(1, mePages);
        a.mBottomBarLayout.getBottomItem(0).performClick();
        assertEquals(0, rankRows(a).size());
        waitFor(() -> rankRows(a).size() == 5);
    }

    @Test
    public void updateDialogShowsOnlyForAnOlderVersion() throws Exception {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The app's own version is older than the server's, so the dialog appears without any
        // action after launch.
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<String> texts = texts(dialog.getWindow().getDecorView());
        assertTrue(texts.contains("发现新版本 1.1.0"));
        assertTrue(texts.contains("1. 新增搜索历史\n2. 影评支持修改\n3. 修复已知问题"));
        dialog.dismiss();

        // Version 2 is the server's latest: the app's own handler gets the answer and shows nothing.
        boolean[] answered = {false};
        // Calls the presenter directly with version 2 and routes its answer into the activity's
        // own handler. Either outcome sets the flag, so the wait also ends on error.
        new MainPresenter(new ITokenLogin() {
            @Override
            public void onGetAutoUpdateSuccess(AutoUpdateResponse response) {
                a.onGetAutoUpdateSuccess(response);
                answered[0] = true;
            }

            @Override
            public void onAutoUpdateError() {
                answered[0] = true;
            }
        }).getAutoUpdate("2", "evvania");
        waitFor(() -> answered[0]);
        // The latest dialog is still the dismissed one, so no new dialog was shown.
        assertSame(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void hotAndFutureImagesListTheirMovies() throws Exception {
        MainActivity a = startMain();
        rankView(a).findViewById(R.id.iv_hot).performClick();
        // getNextStartedActivity takes each launch intent off the queue, so the two clicks are
        // read separately.
        Intent hot = shadowOf(a).getNextStartedActivity();
        waitFor(() -> true); // lets the click debouncer re-arm
        rankView(a).findViewById(R.id.iv_future).performClick();
        Intent future = shadowOf(a).getNextStartedActivity();

        // Starting each list from its captured intent checks that the intent carries what the list
        // needs to load its title and movies.
        HotMovieActivity h = Robolectric.buildActivity(HotMovieActivity.class, hot).setup().get();
        waitFor(() -> shows(h, "星河拾光"));
        assertEquals("正在热映", h.mTvTitle.getText().toString());
        assertTrue(shows(h, "这周去电影院看什么"));
        FutureMovieActivity f = Robolectric.buildActivity(FutureMovieActivity.class, future).setup().get();
        waitFor(() -> shows(f, "月背之城"));
        assertEquals("即将上映", f.mTvTitle.getText().toString());
        assertTrue(shows(f, "值得期待的新片"));
    }
}

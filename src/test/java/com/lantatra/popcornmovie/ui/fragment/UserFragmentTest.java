/*
 * Tests the user tab of MainActivity against the local movie server. It covers the login line, the
 * comment list with its wanted and seen header, the collected topics tab, paging, refresh,
 * event-driven reloads, a refused page with a retry, and logout from settings. start builds a new
 * MainActivity on each call and reads user, subject, movies and topics again from its nested
 * fragments. Every controller built is kept in opened so that the @After method can drain the
 * looper and destroy each one. saveLogin leaves a saved user row with the in-memory login cleared,
 * and call sends raw actions to the server to change its data between loads.
 */
package com.lantatra.popcornmovie.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lantatra.popcornmovie.AppTestBase;
import com.lantatra.popcornmovie.R;
import com.lantatra.popcornmovie.model.entity.RankEntity;
import com.lantatra.popcornmovie.model.entity.UserInfo;
import com.lantatra.popcornmovie.model.entity.UserMovieCommentEntity;
import com.lantatra.popcornmovie.model.event.MovieSelfCommentEvent;
import com.lantatra.popcornmovie.model.event.TopicCollectEvent;
import com.lantatra.popcornmovie.ui.activity.LoginActivity;
import com.lantatra.popcornmovie.ui.activity.MainActivity;
import com.lantatra.popcornmovie.ui.activity.RankDetailActivity;
import com.lantatra.popcornmovie.ui.activity.SettingActivity;
import com.lantatra.popcornmovie.utils.UIUtils;
import com.lantatra.popcornmovie.utils.UserInfoUtils;

import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import server.MovieServer;

public class UserFragmentTest extends AppTestBase {
    MainActivity main;
    UserFragment user;
    UserMovieFragment movies;
    UserTopicFragment topics;
    SubjectWidthFragment subject;

    /** Logs uid 1 in through LoginActivity (which saves the row), then forgets it in memory as an app restart does. */
    static void saveLogin() throws Exception {
        saveLogin("13800138000");
    }

    static void saveLogin(String phone) throws Exception {
        login(phone, "123456");
        UserInfoUtils.loginState = false;
        UserInfoUtils.userInfo = null;
    }

    final List<ActivityController<MainActivity>> opened = new ArrayList<>();

    @After
    public void destroy() { // no late answer or event reaches the next test; ButterKnife clicks are enabled again
        shadowOf(Looper.getMainLooper()).idle();
        // Tests that call start twice leave two activities open, and both are torn down in the
        // order they were built.
        for (ActivityController<MainActivity> c : opened) c.pause().stop().destroy();
    }

    void start() {
        opened.add(Robolectric.buildActivity(MainActivity.class).setup());
        // The newest controller's activity becomes main, while earlier ones stay open until
        // teardown.
        main = opened.get(opened.size() - 1).get();
        // Idling lets MainActivity attach its tab fragments before they are looked up.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof UserFragment) user = (UserFragment) f;
        }
        // The user tab nests SubjectWidthFragment in fl_oneself. Its child pages are the comment
        // list at index 0 and the topic list at index 1.
        subject = (SubjectWidthFragment) user.getChildFragmentManager().findFragmentById(R.id.fl_oneself);
        movies = (UserMovieFragment) subject.getChildFragmentManager().getFragments().get(0);
        topics = (UserTopicFragment) subject.getChildFragmentManager().getFragments().get(1);
    }

    String login() {
        return user.mTvLogin.getText().toString();
    }

    static RecyclerView layout(RecyclerView rv) {
        // A fixed 1080 by 5000 pixel layout is forced so that rows get view holders even though
        // the list was never laid out on screen. The height is enough for the rows these tests
        // click, up to position 6.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 5000);
        return rv;
    }

    static void click(RecyclerView rv, int position) {
        layout(rv).findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    static void call(String query) throws Exception {
        // Opening and closing the stream sends the GET and ignores the body. An HTTP error status
        // makes openStream throw.
        new URL(UIUtils.getString(R.string.base_url) + "api/movie.php?" + query).openStream().close();
    }

    @Test
    public void savedLoginIsCheckedAndEventsRedraw() throws Exception {
        start();
        // Nothing is saved yet, so the login line shows the prompt, and tapping it opens
        // LoginActivity.
        assertEquals("请登录", login());
        user.mTvLogin.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        saveLogin(); // its login event redraws the open tab
        assertEquals("影迷小王", login());
        UserFragment before = user;
        // The second MainActivity starts from the saved row alone, because saveLogin cleared
        // memory. It checks the token and sets the login state again.
        start();
        waitFor(() -> "影迷小王".equals(login()));
        assertTrue(UserInfoUtils.loginState && before != user);
    }

    @Test
    public void badTokenStaysLoggedOut() throws Exception {
        saveLogin();
        server.stop(); // a fresh server knows no token
        // The new server reuses the port in base_url so the app still reaches it.
        server = MovieServer.start(Uri.parse(UIUtils.getString(R.string.base_url)).getPort());
        start();
        // The failure shows only in the log, so the test waits for that message before checking
        // the state.
        waitFor(() -> ShadowLog.getLogs().stream().anyMatch(l -> l.msg.contains("token失效")));
        assertFalse(UserInfoUtils.loginState);
        assertEquals("请登录", login());
        // Neither list loads for a rejected login.
        assertTrue(rows(movies).isEmpty() && rows(topics).isEmpty());
        user.mIvUser.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void meListsShowWantedSeenCommentsAndTopics() throws Exception {
        saveLogin();
        start();
        RecyclerView wanna = movies.mHeaderView.findViewById(R.id.rv_wanna), seen = movies.mHeaderView.findViewById(R.id.rv_seen);
        // User 1's first load is five comments, four wanted movies and five seen movies.
        waitFor(() -> rows(movies).size() == 5 && wanna.getAdapter().getItemCount() == 4
                && seen.getAdapter().getItemCount() == 5);
        EventBus.getDefault().post(new UserInfo()); // a login event fetches the topics ...
        subject.vpSubject.setCurrentItem(1); // ... and their tab opens while that page is on the way
        waitFor(() -> rows(topics).size() >= 2);
        // The pause and idle give a second answer for page 1 time to arrive, if one were sent,
        // before the count is checked.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, rows(topics).size()); // not page 1 twice
        assertEquals("4", ((RankEntity) rows(topics).get(0)).getId());
        movies.onLoadMoreRequested(); // the page after the last mc_id
        waitFor(() -> rows(movies).size() == 6);
        click(movies.mRvComment, 1); // row 0 after the header
        assertEquals("1", shadowOf(main).getNextStartedActivity().getStringExtra("detail_movie_id"));
        // The topic list has no header. Adapter position 1 is its second topic, id 3, while data
        // index 0 is id 4.
        click(topics.mRvComment, 1);
        Intent rank = shadowOf(main).getNextStartedActivity();
        assertEquals(RankDetailActivity.class.getName(), rank.getComponent().getClassName());
        assertEquals("3", rank.<RankEntity>getParcelableExtra("detail_rank_entity").getId());
    }

    @Test
    public void wantedMoviesShowForAUserWithoutComments() throws Exception {
        // A new user is registered on the server and logged in, then given one wanted movie and no
        // comments.
        call("action=registerUser&imei=x&phone=13511112222&pwd=123456&nickname=newfan");
        saveLogin("13511112222");
        call("action=addUserMovieWant&imei=x&movie_id=7&uid=" + DataSupport.findLast(UserInfo.class).getUid());
        start();
        RecyclerView wanna = movies.mHeaderView.findViewById(R.id.rv_wanna);
        waitFor(() -> wanna.getAdapter().getItemCount() == 1);
        assertTrue(rows(movies).isEmpty());
        assertEquals(2, movies.mAdapterMovieComment.getItemCount()); // the header above the empty view
    }

    @Test
    public void refreshesRestartPaging() throws Exception {
        saveLogin();
        start();
        subject.vpSubject.setCurrentItem(1);
        waitFor(() -> rows(movies).size() == 5 && rows(topics).size() == 2);
        movies.onLoadMoreRequested();
        waitFor(() -> rows(movies).size() == 6);
        // Calling the refresh callback directly restarts paging from page 1. After the 600 ms of
        // looper time, the six rows drop back to five.
        movies.onBGARefreshLayoutBeginRefreshing(movies.mRefreshLayout);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        waitFor(() -> rows(movies).size() == 5);
        // A new comment on movie 4 is added on the server, and the posted event reloads the list.
        // The new comment leads while the page still holds five rows.
        call("action=addMovieCommit&uid=1&movie_id=4&userstar=4&body=new");
        EventBus.getDefault().post(new MovieSelfCommentEvent());
        waitFor(() -> "4".equals(((UserMovieCommentEntity) rows(movies).get(0)).getMovie_id()));
        assertEquals(5, rows(movies).size());
        // Collecting topic 1 and posting the event reloads the topics to three with topic 1 first.
        // Cancelling all three afterwards empties the list.
        call("action=addUserTopicCollect&uid=1&topic_id=1");
        EventBus.getDefault().post(new TopicCollectEvent());
        waitFor(() -> rows(topics).size() == 3);
        assertEquals("1", ((RankEntity) rows(topics).get(0)).getId());
        for (String id : new String[]{"1", "3", "4"}) call("action=cancelUserTopicCollect&uid=1&topic_id=" + id);
        EventBus.getDefault().post(new TopicCollectEvent());
        waitFor(() -> rows(topics).isEmpty());
    }

    @Test
    public void refusedCommentPagesEndRefreshAndOfferARetry() throws Exception {
        saveLogin();
        start();
        waitFor(() -> rows(movies).size() == 5);
        // Changing the uid in memory makes the next page request fail while page 1 stays shown.
        UserInfoUtils.userInfo.setUid("999"); // a user the server refuses
        RecyclerView rv = movies.mRvComment;
        // Forcing a layout reaches the end of the five rows. The load of page 2 is refused and the
        // footer shows the retry text.
        waitFor(() -> texts(layout(rv)).contains("加载失败，点击重试")); // page 2 is refused
        // A refresh under the refused uid must still bring the layout back to IDLE.
        movies.mRefreshLayout.beginRefreshing();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        waitFor(() -> movies.mRefreshLayout.getCurrentRefreshStatus() == BGARefreshLayout.RefreshStatus.IDLE);
        UserInfoUtils.userInfo.setUid("1");
        // Position 6 is the footer after the header and the five rows. With uid 1 restored,
        // tapping it loads page 2 and adds the sixth row.
        click(rv, 6); // retry
        waitFor(() -> layout(rv) != null && rows(movies).size() == 6);
    }

    @Test
    public void logoutFromSettingsClearsTheSavedUser() throws Exception {
        saveLogin();
        start();
        subject.vpSubject.setCurrentItem(1);
        waitFor(() -> "影迷小王".equals(login()) && rows(topics).size() == 2);
        user.mIvSetting.performClick();
        Intent setting = shadowOf(main).getNextStartedActivity();
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class, setting).setup().get();
        activity.findViewById(R.id.rl_loginout).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Logout reports UNREGISTERED_CODE. receiveResult hands it to MainActivity, and the checks
        // below show the login state and saved row cleared and both lists emptied.
        assertEquals(SettingActivity.UNREGISTERED_CODE, shadowOf(activity).getResultCode());
        shadowOf(main).receiveResult(setting, shadowOf(activity).getResultCode(), null);
        assertFalse(UserInfoUtils.loginState);
        assertNull(DataSupport.findLast(UserInfo.class));
        assertEquals("请登录", login());
        assertTrue(rows(movies).isEmpty() && rows(topics).isEmpty());
    }
}

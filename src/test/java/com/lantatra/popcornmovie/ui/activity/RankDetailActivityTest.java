/*
 * Tests RankDetailActivity opened two ways: from the first ranking cell on MainActivity's rankings
 * tab, and from an empty bundle, where the screen must load the ranking from the server itself. It
 * checks the title and rows and that opening raises the server's read count. It also checks the
 * collect button. Logged out, it starts LoginActivity. Logged in, the first tap stores a
 * RankCollectEntity, posts a TopicCollectEvent and adds the topic on the server, and a tap on a
 * freshly opened screen undoes all three.
 */
package com.lantatra.popcornmovie.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.lantatra.popcornmovie.AppTestBase;
import com.lantatra.popcornmovie.R;
import com.lantatra.popcornmovie.model.entity.RankCollectEntity;
import com.lantatra.popcornmovie.model.event.TopicCollectEvent;
import com.lantatra.popcornmovie.utils.UserInfoUtils;

import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class RankDetailActivityTest extends AppTestBase {
    /**
     * Counts TopicCollectEvent posts while registered; public and static so EventBus can call its
     * subscriber method.
     */
    public static class Events {
        int count;

        @Subscribe
        public void on(TopicCollectEvent event) {
            count++;
        }
    }

    /** Taps the first cell of the first ranking (正在热映) on the rankings tab. */
    private static Intent openFirstRanking() throws Exception {
        MainActivity main = HomeTest.startMain();
        // Position 1 of the rankings list holds a row with its own nested RecyclerView of ranking
        // cells, and its first child is the first ranking.
        RecyclerView rv = HomeTest.rankView(main).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rv);
        rv.getChildAt(0).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    private static RankDetailActivity open(Intent intent) {
        return Robolectric.buildActivity(RankDetailActivity.class, intent).setup().get();
    }

    private static boolean collected() throws Exception {
        // True when the user's collected topics on the server include the topic with id 1.
        return api("getUserTopicCollect&uid=1&mt_id=0").contains("\"id\":\"1\"");
    }

    @Test
    public void showsTheRankingAndCountsTheRead() throws Exception {
        RankDetailActivity d = open(openFirstRanking());
        assertEquals("正在热映", d.mTvTitle.getText().toString());
        assertTrue(texts(d.mRvPower).containsAll(Arrays.asList("这周去电影院看什么", "查看原文",
                "1", "星河拾光", "今年最温柔的太空片", "6", "Iron Orchard")));
        // The read count is polled because it may be updated after setup returns.
        waitFor(() -> api("getRank&topic_id=0").contains("\"read_count\":\"1521\""));
    }

    @Test
    public void withoutTheRankingItLoadsItFromTheServer() throws Exception {
        RankDetailActivity d = open(new Intent().putExtras(new Bundle()));
        waitFor(() -> "正在热映".equals(d.mTvTitle.getText().toString()));
        // all six movies, the first one too
        assertEquals(6, ((RecyclerView) d.mHeaderView.findViewById(R.id.rv_rank_movie)).getAdapter().getItemCount());
    }

    @Test
    public void collectNeedsLoginThenAddsAndASecondTapCancels() throws Exception {
        Intent intent = openFirstRanking();
        RankDetailActivity d = open(intent);
        d.mIvCollect.performClick();
        Intent login = shadowOf(d).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());

        // The intent the collect button started is run through a real LoginActivity, so the rest
        // of the test runs logged in.
        LoginActivity l = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        l.etPhone.setText("13800138000");
        l.etPass.setText("123456");
        l.findViewById(R.id.btn_login).performClick();
        waitFor(() -> UserInfoUtils.loginState);

        Events events = new Events();
        EventBus.getDefault().register(events);
        // The finally block unregisters the counter even when an assertion fails, so it never
        // receives events in later tests.
        try {
            d.mIvCollect.performClick();
            waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(1, DataSupport.where("topic_id = ?", "1").findFirst(RankCollectEntity.class).getIs_collect());
            assertEquals(1, events.count);
            assertTrue(collected());

            // A new screen built from the same intent must read the stored collect state and show
            // the pressed icon before the cancel tap.
            RankDetailActivity again = open(intent);
            assertEquals(R.drawable.ic_collection_button_press_white,
                    shadowOf(again.mIvCollect.getDrawable()).getCreatedFromResId());
            again.mIvCollect.performClick();
            waitFor(() -> "取消收藏成功".equals(ShadowToast.getTextOfLatestToast()));
            // Cancelling deletes the local row instead of setting is_collect to 0.
            assertNull(DataSupport.where("topic_id = ?", "1").findFirst(RankCollectEntity.class));
            assertEquals(2, events.count);
            assertFalse(collected());
        } finally {
            EventBus.getDefault().unregister(events);
        }
    }
}

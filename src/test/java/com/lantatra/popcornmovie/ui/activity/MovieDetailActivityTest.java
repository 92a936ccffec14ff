/*
 * Exercises MovieDetailActivity through the intent extras it reads, detail_movie_id and an
 * optional detail_rank_entity, then checks the header fields, the cast and photo lists, the topic
 * row, both comment tabs with paging and likes, the want toggle, and rating through
 * InterestActivity. The open helper checks the loading layer during create and then waits for the
 * content. Several tests check the logged-out branch first, then call login and open a fresh
 * screen. Server-side results are confirmed with api queries after each change.
 */
package com.lantatra.popcornmovie.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lantatra.popcornmovie.AppTestBase;
import com.lantatra.popcornmovie.R;
import com.lantatra.popcornmovie.model.entity.MovieInfoEntity;
import com.lantatra.popcornmovie.model.entity.RankEntity;
import com.lantatra.popcornmovie.ui.fragment.CommentHotFragment;
import com.lantatra.popcornmovie.ui.fragment.CommentNewFragment;
import com.lantatra.popcornmovie.widget.StarView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class MovieDetailActivityTest extends AppTestBase {
    /**
     * The rank extra is added only when rank is non-null, so open(id, null) gives a screen with no
     * ranking, whose topic row stays hidden and does nothing.
     */
    private static MovieDetailActivity open(String movieId, RankEntity rank) throws Exception {
        Intent intent = new Intent().putExtra("detail_movie_id", movieId);
        if (rank != null) intent.putExtra("detail_rank_entity", rank);
        ActivityController<MovieDetailActivity> c = Robolectric.buildActivity(MovieDetailActivity.class, intent).create();
        MovieDetailActivity a = c.get();
        // Checked after create but before start and resume, while no data has arrived yet;
        // afterwards the layer must turn GONE.
        assertEquals(View.VISIBLE, a.mFlContent.getVisibility());   // loading
        c.start().resume().visible();
        // Both conditions are waited on because hiding the loading layer and inflating the content
        // need not happen in the same looper turn.
        waitFor(() -> a.mFlContent.getVisibility() == View.GONE && a.findViewById(R.id.btn_wanna) != null);
        return a;
    }

    private static String text(MovieDetailActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheMovie() throws Exception {
        MovieDetailActivity a = open("1", null);
        assertEquals("星河拾光", a.mTvDetailTitle.getText().toString());
        assertEquals("2024 | 中国 | 科幻/冒险", a.mTvDetailType.getText().toString());
        assertEquals("上映：2024-07-12", a.mTvDetailShow.getText().toString());
        assertEquals("片长：128分钟", a.mTvDetailTime.getText().toString());
        assertEquals("在星光尽头捡回遗失的名字", a.mTvWord.getText().toString());
        assertEquals("8.4", text(a, R.id.tv_average_grade));
        assertEquals("7.9", text(a, R.id.tv_imdb_grade));
        assertEquals(4.5f, ((StarView) a.findViewById(R.id.sv_grade)).getMark(), 0f);
        assertTrue(text(a, R.id.et_summary).startsWith("近地轨道的清道夫小队"));
        assertEquals(4, ((RecyclerView) a.findViewById(R.id.rv_casts)).getAdapter().getItemCount());
        assertTrue(shows(a, "林澈"));
        // trailers and also-seen head, 3 stills, footer
        assertEquals(5, ((RecyclerView) a.findViewById(R.id.rv_photos)).getAdapter().getItemCount());
        // the poster's palette colours the header (a one-colour poster has no muted swatch: gray)
        waitFor(() -> a.mFlAvatarsBg.getBackground() instanceof GradientDrawable
                || ((ColorDrawable) a.mFlAvatarsBg.getBackground()).getColor() == Color.GRAY);
        // With no RankEntity the topic row is hidden and a click starts nothing; the second screen
        // gets an empty RankEntity, and the same row then opens RankDetailActivity.
        assertEquals(View.GONE, a.mLlTopic.getVisibility());
        a.mLlTopic.performClick();
        assertNull(shadowOf(a).getNextStartedActivity());

        RankEntity rank = new RankEntity();
        MovieDetailActivity b = open("2", rank);
        b.mLlTopic.performClick();
        assertEquals(RankDetailActivity.class.getName(), shadowOf(b).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aRecreatedScreenHoldsOneHeader() throws Exception {
        // setup followed by recreate rebuilds the activity once; exactly one fragment may sit in
        // fl_head, so a restored header fragment must not be joined by a second one.
        MovieDetailActivity a = Robolectric.buildActivity(MovieDetailActivity.class,
                new Intent().putExtra("detail_movie_id", "1")).setup().recreate().get();
        waitFor(() -> a.mFlContent.getVisibility() == View.GONE);
        assertEquals(1, a.getSupportFragmentManager().getFragments().stream().filter(f -> f.getId() == R.id.fl_head).count());
    }

    /**
     * Returns the rv_comment list of the first attached fragment that is an instance of tab, or
     * null when none is attached.
     */
    private static RecyclerView comments(MovieDetailActivity a, Class<?> tab) {
        for (Fragment f : a.getSupportFragmentManager().getFragments())
            if (tab.isInstance(f)) return f.getView().findViewById(R.id.rv_comment);
        return null;
    }

    /**
     * A RecyclerView makes no view holders without a layout pass, so it is measured and laid out
     * in a tall 1000 x 10000 box before the holder at position is fetched.
     */
    private static String row(RecyclerView rv, int position, int id) {
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 10000);
        return ((TextView) rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void commentsPageAndLikeOncePerUser() throws Exception {
        MovieDetailActivity a = open("1", null);
        RecyclerView rv = comments(a, CommentHotFragment.class);
        // Seven items are one header, the first five comments and a load-more footer; the later
        // wait for nine shows a second page of two comments was added.
        waitFor(() -> rv.getAdapter().getItemCount() == 1 + 5 + 1);   // header, first page, load more
        // Position 2 is the second comment because position 0 is the header.
        assertEquals("结尾那封信念出来的时候整个影厅都安静了。", row(rv, 2, R.id.tv_comment));   // 2nd most liked
        waitFor(() -> rv.getAdapter().getItemCount() == 1 + 7 + 1);   // next page after the last mc_id
        assertEquals("配乐加分，剧情中规中矩。", row(rv, 7, R.id.tv_comment));
        // Page 1 of the pager holds the newest-first tab, whose first comment is at position 1.
        a.mPager.setCurrentItem(1);
        RecyclerView newest = comments(a, CommentNewFragment.class);
        waitFor(() -> newest.getAdapter().getItemCount() == 1 + 5 + 1);
        assertEquals("今年看过最温柔的科幻片。", row(newest, 1, R.id.tv_comment));

        // Row 3 of the hot tab starts at 8 likes; a click while logged out must neither toast nor
        // change the count.
        assertEquals("8", row(rv, 3, R.id.tv_comment_like_num));          // mc 3
        rv.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.iv_comment_like).performClick();
        assertNull(ShadowToast.getTextOfLatestToast());                 // logged out: nothing
        login("13800138000", "123456");
        // After login the same like is clicked twice: the first click raises 8 to 9, the second
        // gets the already-liked toast and the count stays at 9.
        for (String toast : new String[] {"点赞成功", "您已经点过赞了"}) {
            // row is called before each click to lay the list out again, so the holder at position
            // 3 exists and reflects the refreshed adapter.
            row(rv, 3, R.id.tv_comment_like_num);
            rv.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.iv_comment_like).performClick();
            waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
            assertEquals("9", row(rv, 3, R.id.tv_comment_like_num));
        }
        // [^}]* keeps the match inside one JSON object, so like_count 9 must belong to the object
        // with mc_id 3.
        assertTrue(api("getMovieCommitAll&movie_id=1&mc_id=0&uid=1").matches(".*\"mc_id\":\"3\"[^}]*\"like_count\":\"9\".*"));
    }

    @Test
    public void wantThenCancel() throws Exception {
        MovieDetailActivity a = open("4", null);
        a.findViewById(R.id.btn_wanna).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        login("13800138000", "123456");
        // A fresh screen opened after login reads the logged-in user's want state.
        MovieDetailActivity b = open("4", null);
        TextView wanna = b.findViewById(R.id.btn_wanna);
        wanna.performClick();
        waitFor(() -> "已想看".equals(wanna.getText().toString()));
        // The toggle is checked both on the button label and on the user's want list stored on the
        // server.
        assertTrue(api("getUserMovieWant&uid=1&want_id=0").contains("\"movie_id\":\"4\""));
        wanna.performClick();
        waitFor(() -> "想看".equals(wanna.getText().toString()));
        assertFalse(api("getUserMovieWant&uid=1&want_id=0").contains("\"movie_id\":\"4\""));
    }

    @Test
    public void rateAndReview() throws Exception {
        login("13800138000", "123456");
        // The me tab, page 2 of MainActivity's pager, is opened before rating so its seen list can
        // be compared before and after.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.mVpContent.setCurrentItem(2);
        waitFor(() -> shows(main, "雾港来信"));   // the me tab's seen list
        assertFalse(shows(main, "猫咪航海日志"));
        MovieDetailActivity a = open("4", null);
        assertEquals(View.GONE, a.findViewById(R.id.cv_mark).getVisibility());
        a.findViewById(R.id.btn_seen).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(InterestActivity.class.getName(), next.getComponent().getClassName());
        // The seen button passes the movie as a parcelable under InterestActivity.TAG, and that
        // same intent builds the rating screen.
        assertEquals("4", ((MovieInfoEntity) next.getParcelableExtra(InterestActivity.TAG)).getMovie_id());
        InterestActivity interest = Robolectric.buildActivity(InterestActivity.class, next).setup().get();
        waitFor(() -> interest.findViewById(R.id.sv_star) != null);
        interest.btnConfirm.performClick();
        assertEquals("请先评分！", ShadowToast.getTextOfLatestToast());

        StarView star = interest.findViewById(R.id.sv_star);
        long t = SystemClock.uptimeMillis();
        // A down and an up at the star view's right edge (width - 1) pick the top mark, which
        // getmStar reports as "5.0".
        star.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, star.getWidth() - 1, 1, 0));
        star.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, star.getWidth() - 1, 1, 0));
        ((EditText) interest.findViewById(R.id.et_comment)).setText("猫咪好可爱");
        assertEquals("5.0", interest.getmStar());
        assertEquals("猫咪好可爱", interest.getmComment());
        waitFor(() -> true);   // ButterKnife lets the next click through once the looper ran
        interest.btnConfirm.performClick();
        waitFor(interest::isFinishing);
        // userstatus 2 on the detail and the comment in the user's list show that the server
        // stored the rating.
        assertTrue(api("getMovieDetail&movie_id=4&uid=1").contains("\"userstatus\":2"));
        assertTrue(api("getMovieCommit&uid=1&mc_id=0").contains("猫咪好可爱"));

        // The detail screen a, still open, must now show the mark card with 5 stars and the text,
        // and must hide the want row.
        assertEquals(View.VISIBLE, a.findViewById(R.id.cv_mark).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.ll_wanna).getVisibility());
        assertEquals(5f, ((StarView) a.findViewById(R.id.sv_star_comment)).getMark(), 0f);
        assertEquals("猫咪好可爱", text(a, R.id.tv_reason));
        assertEquals("刚刚", text(a, R.id.tv_time));
        waitFor(() -> shows(main, "猫咪航海日志"));   // MovieSelfCommentEvent refreshed the me tab
    }
}

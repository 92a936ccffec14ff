/*
 * Follows three paths into video playback. A movie detail's play button opens a dialog of videos
 * that leads to VideoWebActivity, the detail header's trailer card opens VideoActivity, and a
 * discover feed item opens VideoActivity in its fetch mode. The static helpers tap, detail and url
 * are shared by the tests: tap waits for a list row to be laid out before clicking it, and detail
 * waits for the header fragment so its views exist. The last test checks that a movie without
 * videos, a movie that failed to load and a trailer screen built from empty lists each open
 * nothing.
 */
package com.lantatra.popcornmovie.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lantatra.popcornmovie.AppTestBase;
import com.lantatra.popcornmovie.R;
import com.lantatra.popcornmovie.model.entity.TrailerEntity;
import com.lantatra.popcornmovie.model.entity.VideoEntity;
import com.lantatra.popcornmovie.ui.fragment.FindFragment;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.Robolectric;

public class VideoActivityTest extends AppTestBase {

    /** Waits until the list holds a laid-out item at the adapter position, then taps it. */
    static void tap(Callable<RecyclerView> list, int position) throws Exception {
        waitFor(() -> {
            // The list is fetched again on each poll because it may not exist yet, as inside a
            // dialog that is still being shown; a null list just means keep waiting.
            RecyclerView rv = list.call();
            if (rv == null) return false;
            // Scrolling first lets an off-screen position be bound so its view holder can be
            // found.
            rv.scrollToPosition(position);
            return rv.findViewHolderForAdapterPosition(position) != null;
        });
        list.call().findViewHolderForAdapterPosition(position).itemView.performClick();
        // Idling runs the work the click posted, so the started intent or the new data source is
        // in place when the caller checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static MovieDetailActivity detail(String movieId) throws Exception {
        MovieDetailActivity detail = Robolectric.buildActivity(MovieDetailActivity.class,
                new Intent().putExtra("detail_movie_id", movieId)).setup().get();
        // The fragment in fl_head appears only once the movie has loaded, so waiting for it means
        // the header views the tests tap exist.
        waitFor(() -> detail.getSupportFragmentManager().findFragmentById(R.id.fl_head) != null);
        return detail;
    }

    static String url(VideoActivity video) {
        // String.valueOf turns a missing current URL into the text null, so the comparison fails
        // instead of throwing.
        return String.valueOf(video.mJpVideo.jzDataSource.getCurrentUrl());
    }

    @Test
    public void playButtonListsVideosAndATrailerOpensThePlayer() throws Exception {
        MovieDetailActivity detail = detail("1");
        String base = detail.getString(R.string.base_url);
        detail.mIvPlay.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The play button shows its list as a DialogFragment tagged VideoDialogFragment, and the
        // list lives in that fragment's dialog view, which is why tap takes a Callable.
        DialogFragment dialog = (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("VideoDialogFragment");
        tap(() -> dialog.getDialog().findViewById(R.id.rv_tv), 0);
        // Robolectric only records started activities, so the recorded intent is used to build the
        // web screen by hand.
        VideoWebActivity web = Robolectric.buildActivity(VideoWebActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        assertEquals("星河拾光", web.mTvTitle.getText().toString());
        assertEquals(base + "video/clip_1.html", shadowOf(web.mWvContent).getLastLoadedUrl());

        // the header's trailer card: xseen entries first, then trailers
        tap(() -> detail.findViewById(R.id.rv_photos), 0);
        VideoActivity video = Robolectric.buildActivity(VideoActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        // The card opens on the first xseen clip and its title, so xseen entries come before
        // trailers in the header list.
        assertEquals(base + "video/xseen_1_1.mp4", url(video));
        assertEquals("清道夫小队集结", video.mJpVideo.jzDataSource.title);
        // Header position 2 holds trailer_1_1, so two xseen entries come before movie 1's
        // trailers. Tapping it switches the player's URL and title in place.
        tap(() -> video.mRvTvHead, 2);
        assertEquals(base + "video/trailer_1_1.mp4", url(video));
        assertEquals("正式预告", video.mJpVideo.jzDataSource.title);
        // the video rows follow the header in the list
        tap(() -> video.mRvTv, 1);
        Intent open = shadowOf(video).getNextStartedActivity();
        assertEquals("星河拾光", open.getStringExtra(VideoWebActivity.TITLE));
        assertEquals(base + "video/clip_1.html", open.getStringExtra(VideoWebActivity.VIDEO_URL));
    }

    @Test
    public void discoverItemLoadsThatMoviesVideos() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Child 1 of the bottom bar is the discover tab.
        main.mBottomBarLayout.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment find = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof FindFragment) find = f;
        }
        // A separate final copy is needed because find is reassigned in the loop, and the lambda
        // can only capture an effectively final variable.
        Fragment tab = find;
        // the feed's first entry (after the header) is movie 1's first also-seen
        tap(() -> tab.getView().findViewById(R.id.rv_power), 1);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(VideoActivity.VIDEO_TYPE_GET, intent.getIntExtra(VideoActivity.VIDEO_TYPE_TAG, 0));
        assertEquals("1", intent.getStringExtra(VideoActivity.MOVIE_ID_TAG));
        VideoActivity video = Robolectric.buildActivity(VideoActivity.class, intent).setup().get();
        // In this mode the player's data source stays null until the fetched videos arrive, hence
        // the wait.
        waitFor(() -> video.mJpVideo.jzDataSource != null);
        String base = video.getString(R.string.base_url);
        assertEquals(base + "video/xseen_1_1.mp4", url(video));
        assertEquals(4, video.mRvTvHead.getAdapter().getItemCount());
        tap(() -> video.mRvTv, 1);
        assertEquals(base + "video/clip_1.html",
                shadowOf(video).getNextStartedActivity().getStringExtra(VideoWebActivity.VIDEO_URL));
    }

    @Test
    public void movieWithoutVideosShowsNoPlayAndOpensNoDialog() throws Exception {
        MovieDetailActivity detail = detail("5");
        // Movie 5 has no videos, so the header shows the no-play text and the play button opens no
        // dialog.
        assertTrue(shows(detail, "暂无播放"));
        detail.mIvPlay.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(detail.getSupportFragmentManager().findFragmentByTag("VideoDialogFragment"));

        // a movie that failed to load has nothing to play either
        MovieDetailActivity missing = Robolectric.buildActivity(MovieDetailActivity.class,
                new Intent().putExtra("detail_movie_id", "999")).setup().get();
        // Id 999 cannot be loaded, and the failed load hides mFlContent, which is the sign to go
        // on.
        waitFor(() -> missing.mFlContent.getVisibility() == View.GONE);
        missing.mIvPlay.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(missing.getSupportFragmentManager().findFragmentByTag("VideoDialogFragment"));

        // nor does the trailer screen without trailers
        VideoActivity video = Robolectric.buildActivity(VideoActivity.class, new Intent()
                .putParcelableArrayListExtra(VideoActivity.VIDEO_TRAILERSES_TAG, new ArrayList<TrailerEntity>())
                .putParcelableArrayListExtra(VideoActivity.VIDEO_LIST_TAG, new ArrayList<VideoEntity>())).setup().get();
        // With both lists empty the start button must not start another screen.
        video.mJpVideo.startButton.performClick();
        assertNull(shadowOf(video).getNextStartedActivity());
    }
}

/*
 * Checks the discover tab inside MainActivity: its header of tags and rankings, its also-seen
 * feed, and the paging of that feed. openDiscover builds the main activity and waits until the
 * fragment holds its first page of six rows. find looks the fragment up again on each call,
 * because MainActivity creates it and it may not exist yet during the wait. next reads the intent
 * that a click started from main and checks its target class.
 */
package com.lantatra.popcornmovie.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.lantatra.popcornmovie.AppTestBase;
import com.lantatra.popcornmovie.R;
import com.lantatra.popcornmovie.model.entity.FindXseenEntity;
import com.lantatra.popcornmovie.model.entity.RankEntity;
import com.lantatra.popcornmovie.ui.activity.MainActivity;
import com.lantatra.popcornmovie.ui.activity.RankDetailActivity;
import com.lantatra.popcornmovie.ui.activity.SearchActivity;
import com.lantatra.popcornmovie.ui.activity.TagActivity;
import com.lantatra.popcornmovie.ui.activity.VideoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class FindFragmentTest extends AppTestBase {
    private MainActivity main;

    private FindFragment openDiscover() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Six rows is the first page of the feed, and the paging test counts on from it.
        waitFor(() -> find() != null && rows(find()).size() == 6);
        return find();
    }

    private FindFragment find() {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof FindFragment) return (FindFragment) f;
        }
        return null;
    }

    static void click(RecyclerView rv, int position) {
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private Intent next(Class<?> expected) {
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void discoverShowsHeaderAndListAndOpensEachTarget() throws Exception {
        FindFragment f = openDiscover();
        waitFor(() -> texts(f.mHeaderView).contains("科幻") && texts(f.mHeaderView).contains("年度科幻片榜单"));
        // Data rows and adapter positions differ by one, because the header takes position 0, so
        // rows(f).get(0) sits at adapter position 1.
        assertEquals("1", ((FindXseenEntity) rows(f).get(0)).getXsee_id());

        // Tag position 2 is the expected tag, which reaches TagActivity under TAG_NAME_TAG.
        click(f.mHeaderView.findViewById(R.id.rv_find_tag), 2);
        assertEquals("科幻", next(TagActivity.class).getStringExtra(TagActivity.TAG_NAME_TAG));

        click(f.mHeaderView.findViewById(R.id.rv_find_rank), 0);
        Intent rank = next(RankDetailActivity.class);
        RankEntity entity = rank.getParcelableExtra("detail_rank_entity");
        // The ranking travels whole in the extra, with its four movies. The detail screen built
        // from it shows the title and the first movie's text.
        assertEquals("3", entity.getId());
        assertEquals(4, entity.getMovie().size());
        RankDetailActivity detail = Robolectric.buildActivity(RankDetailActivity.class, rank).setup().get();
        assertTrue(shows(detail, "年度科幻片榜单") && shows(detail, "口碑第一")); // its first movie too

        click(f.mRvPower, 1);
        Intent video = next(VideoActivity.class);
        assertEquals(1, video.getIntExtra("video_type", 0));
        // Adapter position 1 is data row 0, so the started movie id must equal that row's movie
        // id.
        assertEquals(((FindXseenEntity) rows(f).get(0)).getMovie_id(), video.getStringExtra("movie_id"));

        f.mIvSearch.performClick();
        next(SearchActivity.class);
    }

    @Test
    public void alsoSeenPagesAfterLastIdUntilEmpty() throws Exception {
        FindFragment f = openDiscover();
        // Scrolling to the last item asks for the page after the last loaded id, and ids 7 to 12
        // arrive as the second page.
        f.mRvPower.scrollToPosition(f.mAdapter.getItemCount() - 1);
        waitFor(() -> rows(f).size() == 12);
        assertEquals("7", ((FindXseenEntity) rows(f).get(6)).getXsee_id());
        assertEquals("12", ((FindXseenEntity) rows(f).get(11)).getXsee_id());
        f.mRvPower.scrollToPosition(f.mAdapter.getItemCount() - 1);
        // Another scroll gets an empty page, so the footer shows the no-more text and the row
        // count stays at 12.
        waitFor(() -> texts(f.mRvPower).contains("没有更多数据"));
        assertEquals(12, rows(f).size());
    }
}

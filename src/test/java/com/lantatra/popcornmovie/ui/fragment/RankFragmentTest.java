/*
 * Checks the rankings tab, which is the first fragment in MainActivity. It covers the tab's two
 * row types, paging by the last loaded id until an empty page, and where each tap leads. start
 * builds the activity and waits for the first page. row turns a data index into its laid-out item,
 * shifting by one for the list header. tapMovie clicks a cell in a row's inner horizontal list rv
 * and returns the intent started from the activity. ids reads the ids of the loaded rankings in
 * order.
 */
package com.lantatra.popcornmovie.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lantatra.popcornmovie.AppTestBase;
import com.lantatra.popcornmovie.R;
import com.lantatra.popcornmovie.model.entity.RankEntity;
import com.lantatra.popcornmovie.ui.activity.MainActivity;
import com.lantatra.popcornmovie.ui.activity.MovieDetailActivity;
import com.lantatra.popcornmovie.ui.activity.RankDetailActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

public class RankFragmentTest extends AppTestBase {
    private MainActivity activity;
    private RankFragment rank;

    private void start() throws Exception {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The rankings fragment is taken as the first fragment in MainActivity's fragment manager.
        rank = (RankFragment) activity.getSupportFragmentManager().getFragments().get(0);
        waitFor(() -> rows(rank).size() > 0);
    }

    /** The laid-out row of the ranking at data index i (the list header is adapter position 0). */
    private View row(int i) throws Exception {
        // Scroll before looking up the holder, since items off screen have none.
        rank.mRvPower.scrollToPosition(i + 1);
        waitFor(() -> rank.mRvPower.findViewHolderForAdapterPosition(i + 1) != null);
        return rank.mRvPower.findViewHolderForAdapterPosition(i + 1).itemView;
    }

    private Intent tapMovie(View row, int index) {
        ((RecyclerView) row.findViewById(R.id.rv)).findViewHolderForAdapterPosition(index).itemView.performClick();
        // The intent is read at once, because the next tap would replace it as the next started
        // activity.
        return shadowOf(activity).getNextStartedActivity();
    }

    private List<String> ids() throws Exception {
        List<String> ids = new ArrayList<>();
        for (RankEntity e : AppTestBase.<RankEntity>rows(rank)) ids.add(e.getId());
        return ids;
    }

    @Test
    public void rankingsShowAndPageByTheLastIdUntilAnEmptyPage() throws Exception {
        start();
        // The first page holds ids 1 to 5.
        assertEquals(Arrays.asList("1", "2", "3", "4", "5"), ids());
        // type 0: a horizontal list whose first cell holds title, word, movie count and read count
        assertTrue(texts(row(0)).containsAll(Arrays.asList("正在热映", "这周去电影院看什么", "6", "1520", "星河拾光")));
        // type 1: a topic header (title, word, read count) over its movies
        assertTrue(texts(row(3)).containsAll(Arrays.asList("雨夜适合看的悬疑片", "760", "雾港来信")));

        // Scrolling to the end asks for the page after id 5, which holds ids 6 to 8.
        rank.mRvPower.scrollToPosition(rank.rankAdapter.getItemCount() - 1);
        waitFor(() -> rows(rank).size() > 5);
        assertEquals(Arrays.asList("1", "2", "3", "4", "5", "6", "7", "8"), ids());
        rank.mRvPower.scrollToPosition(rank.rankAdapter.getItemCount() - 1);
        // The page after id 8 is empty, so the footer text appears and no rows are added.
        waitFor(() -> shows(activity, "没有更多数据"));
        assertEquals(8, rows(rank).size());
    }

    @Test
    public void firstItemOfARankingAndTopicHeadersOpenTheDetailOtherMoviesTheMovie() throws Exception {
        start();
        // In a type 0 row, cell 0 is the ranking's header cell, so it opens RankDetailActivity
        // with the ranking itself.
        Intent detail = tapMovie(row(0), 0);
        assertEquals(RankDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1", ((RankEntity) detail.getParcelableExtra("detail_rank_entity")).getId());
        // Cell 1 is the first movie, and it opens MovieDetailActivity with the movie id and the
        // ranking that contains it.
        Intent movie = tapMovie(row(0), 1);
        assertEquals(MovieDetailActivity.class.getName(), movie.getComponent().getClassName());
        assertEquals("1", movie.getStringExtra("detail_movie_id"));
        assertEquals("1", ((RankEntity) movie.getParcelableExtra("detail_rank_entity")).getId());

        // type 1: its first movie opens that movie, its header the topic
        movie = tapMovie(row(3), 0);
        assertEquals(MovieDetailActivity.class.getName(), movie.getComponent().getClassName());
        assertEquals("2", movie.getStringExtra("detail_movie_id"));
        row(3).findViewById(R.id.layout_vertical_header).performClick();
        detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(RankDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("4", ((RankEntity) detail.getParcelableExtra("detail_rank_entity")).getId());
    }

    @Test
    public void aRankingWithoutMoviesShowsItsHeader() throws Exception {
        start();
        // Inserting at data index 0 and calling notifyDataSetChanged rebinds row(0) with the empty
        // entity.
        AppTestBase.<RankEntity>rows(rank).add(0, new RankEntity()); // type 0, no movies
        rank.mRvPower.getAdapter().notifyDataSetChanged();
        // the ranking's header cell and the "view all" footer
        assertEquals(2, ((RecyclerView) row(0).findViewById(R.id.rv)).getAdapter().getItemCount());
    }
}

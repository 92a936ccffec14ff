/*
 * Drives the search result screen in Robolectric and checks each step of a search. A query fills a
 * topics tab and a movies tab, and tapping the first row of each opens the matching detail screen
 * with the expected extras. A new query typed into the box replaces both lists and is stored as
 * the newest search history row. The field a holds the activity of the running test, and list and
 * clickFirst read it, so they can only be called after a test has built it.
 */
package com.lantatra.popcornmovie.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.lantatra.popcornmovie.AppTestBase;
import com.lantatra.popcornmovie.R;
import com.lantatra.popcornmovie.model.entity.RankEntity;
import com.lantatra.popcornmovie.model.entity.SearchHistoryEntity;

import org.junit.Test;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class SearchResultActivityTest extends AppTestBase {
    private SearchResultActivity a;

    /** The topics (0) or movies (1) tab's list. */
    private RecyclerView list(int tab) {
        // The result page is the fragment in fl_search. Its child fragment manager holds one
        // fragment per tab in tab order, and each tab's view keeps its list in rv_movie_comment.
        Fragment subject = a.getSupportFragmentManager().findFragmentById(R.id.fl_search);
        return subject.getChildFragmentManager().getFragments().get(tab).getView().findViewById(R.id.rv_movie_comment);
    }

    private Intent clickFirst(int tab, Class<?> expected) {
        // Position 0 must already be laid out or findViewHolderForAdapterPosition returns null, so
        // callers wait for the list text before clicking.
        list(tab).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void resultsShowTopicsAndMoviesAndRequeryStoresAndShowsEmpty() throws Exception {
        Intent in = new Intent(RuntimeEnvironment.getApplication(), SearchResultActivity.class).putExtra("search_text", "城");
        a = Robolectric.buildActivity(SearchResultActivity.class, in).setup().get();
        // Both tabs load asynchronously, so the test waits until each shows its single hit before
        // counting items.
        waitFor(() -> texts(list(0)).contains("城市与孤独") && texts(list(1)).contains("月背之城"));
        assertEquals(1, list(0).getAdapter().getItemCount());
        assertEquals(1, list(1).getAdapter().getItemCount());
        // A topic row passes its whole entity as a parcelable, while a movie row passes only the
        // movie id as a string.
        assertEquals("城市与孤独", ((RankEntity) clickFirst(0, RankDetailActivity.class).getParcelableExtra("detail_rank_entity")).getName());
        assertEquals("7", clickFirst(1, MovieDetailActivity.class).getStringExtra("detail_movie_id"));

        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes one click per looper turn
        a.editText.setText("猫咪");
        a.findViewById(R.id.tv_search).performClick();
        waitFor(() -> texts(list(1)).contains("猫咪航海日志"));
        // A query with movie hits but no topic hits leaves the topics tab showing the empty
        // placeholder instead of the earlier results.
        assertTrue(texts(list(0)).contains("暂无数据"));
        // Running the search from the box saves the typed text as the latest history row.
        assertEquals("猫咪", DataSupport.findLast(SearchHistoryEntity.class).getTag_name());

        shadowOf(Looper.getMainLooper()).idle();
        a.editText.setText("zzz");
        a.findViewById(R.id.tv_search).performClick();
        // A query with no hits at all shows the empty placeholder in both tabs.
        waitFor(() -> texts(list(1)).contains("暂无数据"));
        assertTrue(texts(list(0)).contains("暂无数据"));
    }

    @Test
    public void aRecreatedPageHoldsOneResultList() throws Exception {
        Intent in = new Intent(RuntimeEnvironment.getApplication(), SearchResultActivity.class).putExtra("search_text", "城");
        // recreate() rebuilds the activity after its state is saved. The count below checks that
        // restoring it does not leave a second result fragment in fl_search.
        a = Robolectric.buildActivity(SearchResultActivity.class, in).setup().recreate().get();
        waitFor(() -> texts(list(1)).contains("月背之城"));
        assertEquals(1, a.getSupportFragmentManager().getFragments().stream().filter(f -> f.getId() == R.id.fl_search).count());
    }

    @Test
    public void opensWithoutASearchText() throws Exception {
        a = Robolectric.buildActivity(SearchResultActivity.class).setup().get();
        // Without the search_text extra the edit box starts empty and the screen still opens.
        assertEquals("", a.editText.getText().toString());
    }
}

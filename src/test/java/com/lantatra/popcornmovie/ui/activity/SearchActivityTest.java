/*
 * Checks SearchActivity's hot tags and its stored history. A tag tap, the search button and the
 * keyboard GO action each start SearchResultActivity with the text under SEARCH_TEXT_TAG. A newly
 * opened screen then lists earlier searches newest first, keeps ten at most, moves a repeated term
 * to the front, skips blank text, and hides the history after clearing.
 */
package com.lantatra.popcornmovie.ui.activity;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.lantatra.popcornmovie.AppTestBase;
import com.lantatra.popcornmovie.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SearchActivityTest extends AppTestBase {
    private static SearchActivity open() {
        return Robolectric.buildActivity(SearchActivity.class).setup().get();
    }

    /**
     * Returns null when nothing was started; otherwise it checks the target is
     * SearchResultActivity and returns the search text.
     */
    private static String opened(SearchActivity a) {
        Intent next = shadowOf(a).getNextStartedActivity();
        if (next == null) return null;
        assertEquals(SearchResultActivity.class.getName(), next.getComponent().getClassName());
        return next.getStringExtra(SearchResultActivity.SEARCH_TEXT_TAG);
    }

    private static String search(SearchActivity a, String text) {
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes one click per looper turn
        a.editText.setText(text);
        a.findViewById(R.id.tv_search).performClick();
        return opened(a);
    }

    @Test
    public void searchShowsHotTagsAndOpensResultsFromTagButtonAndGo() throws Exception {
        SearchActivity a = open();
        waitFor(() -> shows(a, "Iron Orchard"));
        assertEquals(View.INVISIBLE, a.mLlHistory.getVisibility());

        a.mRvHot.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("悬疑", opened(a));
        assertEquals("猫咪", search(a, "猫咪"));
        a.editText.setText("星河");
        a.editText.onEditorAction(EditorInfo.IME_ACTION_GO);
        assertEquals("星河", opened(a));

        SearchActivity again = open();
        assertEquals(View.VISIBLE, again.mLlHistory.getVisibility());
        assertEquals(asList("星河", "猫咪", "悬疑"), texts(again.mRvHistory));
    }

    @Test
    public void historyKeepsTenNewestOnceEachIgnoresBlankAndClears() throws Exception {
        SearchActivity a = open();
        // Twelve searches leave t3 to t12; repeating t5 moves it to the front, and the blank
        // search starts nothing and is not stored.
        for (int i = 1; i <= 12; i++) search(a, "t" + i);
        search(a, "t5");
        assertNull(search(a, "   "));

        SearchActivity b = open();
        assertEquals(asList("t5", "t12", "t11", "t10", "t9", "t8", "t7", "t6", "t4", "t3"), texts(b.mRvHistory));
        b.findViewById(R.id.tv_clear).performClick();
        assertEquals(View.INVISIBLE, b.mLlHistory.getVisibility());
        // Clearing is stored, not just hidden: yet another new screen also starts with the history
        // hidden.
        assertEquals(View.INVISIBLE, open().mLlHistory.getVisibility());
    }
}

package com.lantatra.popcornmovie.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lantatra.popcornmovie.AppTestBase;
import com.lantatra.popcornmovie.ui.fragment.FindFragment;
import com.lantatra.popcornmovie.ui.fragment.RankFragment;
import com.lantatra.popcornmovie.ui.fragment.UserFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MainActivityTest extends AppTestBase {
    @Test
    public void startsWithTheThreeTabs() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> activity.getSupportFragmentManager().getFragments().size() >= 3);
        assertEquals(3, activity.mVpContent.getAdapter().getCount());
        assertTrue(activity.mVpContent.getAdapter() != null);
        boolean rank = false, find = false, user = false;
        for (android.support.v4.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            rank |= f instanceof RankFragment;
            find |= f instanceof FindFragment;
            user |= f instanceof UserFragment;
        }
        assertTrue(rank && find && user);
    }
}

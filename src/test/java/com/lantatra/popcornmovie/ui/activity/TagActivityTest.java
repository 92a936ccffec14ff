/*
 * Opens the tag screen for one tag name and checks that the title shows that name and that only
 * topics carrying the tag are listed. Tapping a topic's vertical header starts RankDetailActivity
 * with that same topic as its parcelable extra.
 */
package com.lantatra.popcornmovie.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.lantatra.popcornmovie.AppTestBase;
import com.lantatra.popcornmovie.R;
import com.lantatra.popcornmovie.model.entity.RankEntity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class TagActivityTest extends AppTestBase {
    @Test
    public void tagScreenListsTheTagsTopicsAndOpensOne() throws Exception {
        Intent in = new Intent(RuntimeEnvironment.getApplication(), TagActivity.class).putExtra("tag_name", "剧情");
        TagActivity a = Robolectric.buildActivity(TagActivity.class, in).setup().get();
        assertEquals("剧情", a.mTvTitle.getText().toString());
        waitFor(() -> shows(a, "城市与孤独") && shows(a, "冷门佳作推荐"));
        // A topic without this tag must stay out of the list.
        assertTrue(!shows(a, "年度科幻片榜单"));

        // Only the header view inside the row at adapter position 1 is tapped, not the whole item.
        // The passed entity's name is then matched against that row's text.
        a.mRvPower.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.layout_vertical_header).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(RankDetailActivity.class.getName(), next.getComponent().getClassName());
        RankEntity entity = next.getParcelableExtra("detail_rank_entity");
        assertTrue(texts(a.mRvPower.findViewHolderForAdapterPosition(1).itemView).contains(entity.getName()));
    }
}

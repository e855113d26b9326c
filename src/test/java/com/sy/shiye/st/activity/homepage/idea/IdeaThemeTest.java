/*
 * Tests the idea theme screen's lists and checks that one concept's rise of the day agrees across
 * three screens. Both tests sign in first. The second test borrows IdeaDetailTest's themes() and
 * detail() helpers to reach the theme list and the detail screen, and it also opens
 * IdeaThemeMoreActivity from the theme screen.
 */
package com.sy.shiye.st.activity.homepage.idea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.sy.shiye.st.ScreenJobs;
import com.sy.shiye.st.StandIns;
import com.sy.shiye.st.activity.myview.MainTabJobs;

import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IdeaThemeTest {

    @BeforeClass
    public static void standIns() throws Exception {
        StandIns.start();
    }

    /** The idea themes show the rising and the falling concepts and the concepts by theme. */
    @Test
    public void ideaThemesListTheConcepts() throws Exception {
        MainTabJobs.signIn();
        final IdeaThemeActivity activity = Robolectric.buildActivity(IdeaThemeActivity.class,
                new Intent(MainTabJobs.context(), IdeaThemeActivity.class)).setup().get();
        // The result of ScreenJobs.until is asserted, so a false return fails the test here,
        // before any count is read.
        assertTrue(ScreenJobs.until(new Callable<Boolean>() {
            public Boolean call() {
                return activity.leftAdapter != null && activity.middleAdapter != null && activity.rightList.getAdapter() != null;
            }
        }));
        // Position 0 of the left adapter opens 人工智能 in IdeaDetailTest, while getMapItem(1) names
        // it here. The middle adapter holds one item and is also read with getMapItem(1).
        assertEquals(2, activity.leftAdapter.getCount());
        assertEquals("人工智能", activity.leftAdapter.getMapItem(1).get("logoName"));
        assertEquals(1, activity.middleAdapter.getCount());
        assertEquals("-2.40%", activity.middleAdapter.getMapItem(1).get("totalRise"));
    }

    /** 人工智能's rise of the day reads the same on 概念题材, on its 概念涨幅榜 and at the end of its intraday line. */
    @Test
    public void aConceptsRiseAgreesAcrossItsScreens() throws Exception {
        MainTabJobs.signIn();
        IdeaThemeActivity themes = IdeaDetailTest.themes();
        assertEquals("5.20%", themes.leftAdapter.getMapItem(1).get("totalRise"));
        // left_rise_more starts IdeaThemeMoreActivity; its intent is taken from the theme screen's
        // shadow and built here.
        themes.findViewById(com.sy.shiye.st.R.id.left_rise_more).performClick();
        final IdeaThemeMoreActivity more = Robolectric.buildActivity(IdeaThemeMoreActivity.class,
                org.robolectric.Shadows.shadowOf(themes).getNextStartedActivity()).setup().get();
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return more.listView.getAdapter() != null && ScreenJobs.texts(more.listView).contains("人工智能");
            }
        });
        String rows = ScreenJobs.texts(more.listView);
        // (?s) lets . match across the line breaks between texts, so the pattern only needs 5.20%
        // to come somewhere after the concept's name.
        assertTrue(rows, rows.matches("(?s).*人工智能.*5\\.20%.*"));
        themes.leftAdapter.getView(0, null, themes.leftList).performClick();
        com.sy.shiye.st.activity.IdeaDetailActivity ai = IdeaDetailTest.detail(themes);
        String line = "";
        // Keeps the data of the last row whose type is "1". That JSON holds riseList, and the rise
        // of its last point, 5.2, must match the 5.20% shown on both list screens. If no row has
        // type "1", line stays empty and the JSONObject constructor throws.
        for (Object row : ((com.sy.shiye.st.adapter.MyListViewAdapter) ((android.widget.ListView) ai.findViewById(
                com.sy.shiye.st.R.id.ideadetail_alllist)).getAdapter()).getData()) {
            line = "1".equals(((java.util.Map) row).get("type")) ? (String) ((java.util.Map) row).get("data") : line;
        }
        org.json.JSONArray points = new org.json.JSONObject(line).getJSONArray("riseList");
        assertEquals(5.2, points.getJSONObject(points.length() - 1).getDouble("rise"), 0.0001);
    }
}

/*
 * Checks two ranking screens: how HighZDFActivity handles a refresh answer arriving after a timer
 * update, and how HighPriceActivity's sort button orders its rows. The first test calls
 * HighZDFDataCallback.handle directly with answers built by answer, so the order of the two calls
 * is exactly the case under test. The second test waits for the loaded list and clicks the sort
 * button twice.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.R;
import com.sy.shiye.st.StandIns;
import com.sy.shiye.st.ScreenJobs;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RankingTest {

    @BeforeClass
    public static void standIns() throws Exception {
        StandIns.start();
    }

    /** A pull to refresh after the market timer's update shows the rows that the refresh loaded. */
    @Test
    public void aRefreshAfterATimerUpdateShowsItsRows() throws Exception {
        ScreenJobs.sign();
        final HighZDFActivity activity = Robolectric.buildActivity(HighZDFActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HighZDFActivity.class)).setup().get();
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return activity.adapter != null;
            }
        });
        // Each row is copied into a new HashMap, so the first answer carries the loaded data
        // without sharing the maps the adapter holds.
        List<HashMap> update = new ArrayList<HashMap>();
        for (Object row : activity.stockList) {
            update.add(new HashMap((HashMap) row));
        }
        // The first call, with flags false and true, replays every current row. The second, with
        // true and false, carries one changed row. That second call must replace the list, leaving
        // exactly that row.
        new HighZDFDataCallback(activity, false, true).handle(answer(update));
        HashMap only = new HashMap(update.get(0));
        only.put("logoName", "\u94f6\u884c");
        new HighZDFDataCallback(activity, true, false).handle(answer(new ArrayList<HashMap>(Arrays.asList(only))));
        assertEquals(1, activity.listView.getAdapter().getCount());
        // A count of 1 with getMapItem(1) returning the row shows that getMapItem counts positions
        // from 1. The same holds below, where getMapItem(7) is the last of 7.
        assertEquals("\u94f6\u884c", activity.adapter.getMapItem(1).get("logoName"));
    }

    /**
     * Builds the map shape the callback reads: an errorcode, set to 444 in every answer here, and
     * the rows under list_data1.
     */
    private static HashMap answer(List<HashMap> rows) {
        HashMap answer = new HashMap();
        answer.put("errorcode", "444");
        answer.put("list_data1", rows);
        return answer;
    }

    /** The high price ranking lists the stocks; the sort button orders them highest first, then lowest first. */
    @Test
    public void highPriceRankingSortsByPrice() throws Exception {
        ScreenJobs.sign();
        final HighPriceActivity activity = Robolectric.buildActivity(HighPriceActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HighPriceActivity.class)).setup().get();
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return activity.adapter != null;
            }
        });
        assertEquals(7, activity.listView.getAdapter().getCount());
        assertEquals(View.GONE, activity.bottomLayout.getVisibility());
        // The first click sorts highest first: 1530.00 at position 1 and 10.12 at position 7. The
        // second click reverses that, so 10.12 moves to position 1 and the highest-priced stock
        // moves to position 7.
        activity.findViewById(R.id.sort_text).performClick();
        assertEquals("1530.00", activity.adapter.getMapItem(1).get("currPrice"));
        assertEquals("10.12", activity.adapter.getMapItem(7).get("currPrice"));
        activity.findViewById(R.id.sort_text).performClick();
        assertEquals("10.12", activity.adapter.getMapItem(1).get("currPrice"));
        assertEquals("贵州茅台", activity.adapter.getMapItem(7).get("name"));
    }
}

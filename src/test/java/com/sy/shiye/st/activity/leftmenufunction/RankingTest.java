package com.sy.shiye.st.activity.leftmenufunction;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.R;
import com.sy.shiye.st.StandIns;
import com.sy.shiye.st.ScreenJobs;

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
        activity.findViewById(R.id.sort_text).performClick();
        assertEquals("1530.00", activity.adapter.getMapItem(1).get("currPrice"));
        assertEquals("10.12", activity.adapter.getMapItem(7).get("currPrice"));
        activity.findViewById(R.id.sort_text).performClick();
        assertEquals("10.12", activity.adapter.getMapItem(1).get("currPrice"));
        assertEquals("贵州茅台", activity.adapter.getMapItem(7).get("name"));
    }
}

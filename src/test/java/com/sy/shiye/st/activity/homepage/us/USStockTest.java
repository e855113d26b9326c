package com.sy.shiye.st.activity.homepage.us;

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
public class USStockTest {

    @BeforeClass
    public static void standIns() throws Exception {
        StandIns.start();
    }

    /** The US stocks screen lists the hot rising and falling stocks, a section each. */
    @Test
    public void usStocksListTheHotStocks() throws Exception {
        MainTabJobs.signIn();
        final USStockActivity activity = Robolectric.buildActivity(USStockActivity.class,
                new Intent(MainTabJobs.context(), USStockActivity.class)).setup().get();
        assertTrue(ScreenJobs.until(new Callable<Boolean>() {
            public Boolean call() {
                return activity.adapter != null;
            }
        }));
        assertEquals(2, activity.adapter.getCount());
    }
}

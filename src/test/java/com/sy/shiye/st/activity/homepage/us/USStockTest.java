/*
 * Two Robolectric tests of the US stock screens, each signing in through MainTabJobs before
 * building a screen. One builds UsStockThreeTypeActivity for conceptType "3" and taps its first
 * column head twice, then checks that the top row holds both a stock's code and its name. The
 * other builds USStockActivity and checks its adapter count and the third index name. It then taps
 * money_btn3 and follows the started intent into UsStockThreeTypeActivity. Each wait is on a field
 * that the screen sets once its data has come.
 */
package com.sy.shiye.st.activity.homepage.us;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import com.sy.shiye.st.ScreenJobs;
import com.sy.shiye.st.StandIns;
import com.sy.shiye.st.activity.myview.MainTabJobs;

import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class USStockTest {

    @BeforeClass
    public static void standIns() throws Exception {
        StandIns.start();
    }

    /** Tapping the price head a second time lists the Chinese stocks from the highest price down; each name stays with its stock's code. */
    @Test
    public void sortingKeepsEachNameWithItsStock() throws Exception {
        MainTabJobs.signIn();
        final UsStockThreeTypeActivity stocks = Robolectric.buildActivity(UsStockThreeTypeActivity.class,
                new Intent(MainTabJobs.context(), UsStockThreeTypeActivity.class).putExtra("conceptType", "3")).setup().get();
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return stocks.adapter != null;
            }
        });
        ViewGroup heads = (ViewGroup) stocks.findViewById(com.sy.shiye.st.R.id.industry_fl_first_level_adv1);
        // After the first tap, placeholderView must be set before the second tap is made, so the
        // two clicks are handled one after the other.
        heads.getChildAt(0).performClick();
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return stocks.placeholderView != null;
            }
        });
        heads.getChildAt(0).performClick();
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // Both parts must hold at once: loaded is false and row 0 contains "BIDU". The
                // name check below then reads that same row 0, so the code and the name are taken
                // from one row.
                return !stocks.loaded && ScreenJobs.texts(stocks.adapter.getView(0, null, stocks.listView)).contains("BIDU");
            }
        });
        assertTrue(ScreenJobs.texts(stocks.adapter.getView(0, null, stocks.listView)).contains("\u767e\u5ea6"));
    }

    /** The US stocks screen shows three index tiles and lists the hot rising and falling stocks and Chinese stocks, a section each; the 中概股 button lists the Chinese stocks. */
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
        assertEquals(4, activity.adapter.getCount());
        // indexNames holds the index tiles' labels; index 2 is the third tile.
        assertEquals("\u6807\u666e500", activity.indexNames[2].getText().toString());
        activity.findViewById(com.sy.shiye.st.R.id.money_btn3).performClick();
        // The click's intent is read from the application's shadow, which records activity starts
        // made through the application context.
        Intent china = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("3", china.getStringExtra("conceptType"));
        final UsStockThreeTypeActivity stocks = Robolectric.buildActivity(UsStockThreeTypeActivity.class, china).setup().get();
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return stocks.adapter != null;
            }
        });
        // The conceptType "3" list is expected to hold exactly two rows, the first of them
        // carrying the name checked below.
        assertEquals(2, stocks.adapter.getCount());
        assertTrue(ScreenJobs.texts(stocks.adapter.getView(0, null, stocks.listView)).contains("\u963f\u91cc\u5df4\u5df4"));
    }
}

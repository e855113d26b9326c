/*
 * A Robolectric test of the block trade ranking screen. It waits until the screen's adapter is
 * set, then checks the header columns and the texts of one row. It then taps that row's stock and
 * checks the screen that opens and the stock fields that were saved to shared preferences.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.ScreenJobs;
import com.sy.shiye.st.StandIns;
import com.sy.shiye.st.activity.MainActivity;
import com.sy.shiye.st.util.SharedPrefsUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BlockTradeTest {

    /**
     * Runs once before the test, so StandIns.start comes before the activity is built.
     */
    @BeforeClass
    public static void standIns() throws Exception {
        StandIns.start();
    }

    /**
     * The block trade ranking shows the shown columns of each trade (the stock's own fields stay
     * hidden); tapping a stock opens its screen for that stock.
     */
    @Test
    public void blockTradesShowTheirColumnsAndOpenTheStock() throws Exception {
        ScreenJobs.sign();
        final DZJYMoreActivity activity = Robolectric.buildActivity(DZJYMoreActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DZJYMoreActivity.class)).setup().get();
        // The list is read only once the adapter field is set.
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return activity.adapter != null;
            }
        });
        assertEquals("股票", activity.firstTabView.getText().toString());
        ViewGroup header = (ViewGroup) activity.findViewById(R.id.scrollTabContainer);
        // The header holds four columns, so the seller column is at index 3.
        assertEquals(4, header.getChildCount());
        assertEquals("卖方营业部", ((TextView) header.getChildAt(3)).getText().toString());
        assertEquals(2, activity.listView.getAdapter().getCount());
        View row = activity.listView.getAdapter().getView(1, null, activity.listView);
        // The texts of the row are each followed by a line break, so the empty second text shows
        // up as the double break.
        assertEquals("浦发银行\n\n10.05\n520\n中信证券上海分公司\n机构专用\n", ScreenJobs.texts(row));
        ArrayList<View> title = new ArrayList<View>();
        row.findViewsWithText(title, "浦发银行", View.FIND_VIEWS_WITH_TEXT);
        ((View) title.get(0).getParent()).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The stock's code, org id and name are not among the shown texts; the tap stores them
        // under STOCK_INFO before MainActivity is started.
        assertEquals("600000", SharedPrefsUtil.getString2(activity, "STOCK_INFO", "STOCK_CODE"));
        assertEquals("9900000001", SharedPrefsUtil.getString2(activity, "STOCK_INFO", "STOCK_ORGID"));
        assertEquals("浦发银行", SharedPrefsUtil.getString2(activity, "STOCK_INFO", "STOCK_NAME"));
    }
}

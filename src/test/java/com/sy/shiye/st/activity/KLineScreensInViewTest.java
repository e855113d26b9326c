package com.sy.shiye.st.activity;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.InView;
import com.sy.shiye.st.R;
import com.sy.shiye.st.ScreenJobs;
import com.sy.shiye.st.StandIns;

import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The full-screen K-line, as a phone of w360dp-h640dp shows it: the stock's figures and period tabs, and the K-line board and its indicator tabs under them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class KLineScreensInViewTest {

    @BeforeClass
    public static void standIns() throws Exception {
        StandIns.start();
    }

    @Test
    public void theWeeklyKLineBoardAndItsIndicatorTabsAreInView() throws Exception {
        ScreenJobs.sign();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KLineFullScreenActivity.class);
        String[] keys = { "index", "stockName", "stockCode", "orgid", "lastPrice", "newPrice", "reportTime" };
        String[] values = { "3", "浦发银行", "600000", "9900000001", "10.00", "10.50", "2026-12-14 15:00:00" };
        for (int i = 0; i < keys.length; i++) {
            intent.putExtra(keys[i], values[i]);
        }
        final KLineFullScreenActivity activity = Robolectric.buildActivity(KLineFullScreenActivity.class, intent).setup().get();
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return activity.monthlyChart.getView().getVisibility() == View.VISIBLE;
            }
        });
        View root = InView.window(activity);
        InView.assertInView("the weekly K-line board", root, activity.findViewById(R.id.kline_kline_board), 300);
        assertTrue("the indicator tabs are in view", InView.shown(root, activity.findViewById(R.id.kline_coditiontv0)).height() > 0);
    }
}

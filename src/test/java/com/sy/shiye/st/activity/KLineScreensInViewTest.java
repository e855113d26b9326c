/*
 * Builds the full-screen K-line activity from intent extras on a 360x640dp xhdpi screen and waits
 * until the chart held in monthlyChart is visible. It then checks on-screen geometry through
 * InView: the board must show, passing 300 to assertInView, the first indicator tab must have some
 * height, and six quote values must each stand right after their word. Next it hands the
 * activity's handler a message with what 10 and one bar's figures, and checks the word beside the
 * rise value again. assertBesideWords is public and static, so other tests can call it.
 */
package com.sy.shiye.st.activity;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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

/** The full-screen K-line, as a phone of w360dp-h640dp shows it: the stock's figures beside their words and period tabs, and the K-line board and its indicator tabs under them. */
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
        // Keys and values pair up by index, so the loop below needs both arrays to keep the same
        // length and order.
        String[] keys = { "index", "stockName", "stockCode", "orgid", "lastPrice", "newPrice", "reportTime", "todayOpenPrice", "todayHigh", "todayLow" };
        String[] values = { "3", "浦发银行", "600000", "9900000001", "10.00", "10.50", "2026-12-14 15:00:00", "10.05", "10.50", "9.80" };
        for (int i = 0; i < keys.length; i++) {
            intent.putExtra(keys[i], values[i]);
        }
        final KLineFullScreenActivity activity = Robolectric.buildActivity(KLineFullScreenActivity.class, intent).setup().get();
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // The wait ends on the visibility of monthlyChart's view, not on data arriving;
                // the layout assertions below read the window as it stands at that moment.
                return activity.monthlyChart.getView().getVisibility() == View.VISIBLE;
            }
        });
        View root = InView.window(activity);
        InView.assertInView("the weekly K-line board", root, activity.findViewById(R.id.kline_kline_board), 300);
        assertTrue("the indicator tabs are in view", InView.shown(root, activity.findViewById(R.id.kline_coditiontv0)).height() > 0);
        // Each word is a regular expression lined up by index with the id array, so reordering one
        // array without the other fails the check.
        assertBesideWords(root, new int[] { R.id.chartfullScreem_topChangeValue, R.id.chartfullScreem_topRightZhangDie, R.id.chartfullScreem_zgValue,
                R.id.chartfullScreem_zdValue, R.id.chartfullScreem_jkValue, R.id.chartfullScreem_zsValue }, "涨幅：", "涨跌：", "最高", "最低", "今开", "昨收");

        // a finger on a bar: its rise stands beside the word that the handler sets
        Message touched = activity.handler.obtainMessage(10);
        // The bar closes at 9.90 against a lastPrice of 10.00, a change of -0.10, so the word
        // expected beside the change is the 跌幅 form, not 涨幅.
        Bundle bar = new Bundle();
        for (String[] each : new String[][] { { "close", "9.90" }, { "lastPrice", "10.00" }, { "open", "10.00" }, { "max", "10.10" }, { "min", "9.85" }, { "time", "2026-12-11" } }) {
            bar.putString(each[0], each[1]);
        }
        touched.setData(bar);
        // handleMessage is called directly and runs at once, so the next assertion sees the
        // updated words without idling the looper.
        activity.handler.handleMessage(touched);
        // The window is fetched again so the check reads the views as they stand after the
        // handler's update.
        assertBesideWords(InView.window(activity), new int[] { R.id.chartfullScreem_topZhangFu }, "跌幅：");
    }

    /** Asserts that each value shows on its row right after its word (a pattern), nothing between them. */
    public static void assertBesideWords(View root, int[] values, String... words) {
        // values.length sets the count; words needs at least as many entries, and any extra words
        // are ignored.
        for (int i = 0; i < values.length; i++) {
            TextView value = (TextView) root.findViewById(values[i]);
            ViewGroup row = (ViewGroup) value.getParent();
            // The word is the value's previous sibling in the same parent; a value that is first
            // in its row has no word before it, and the check then throws instead of failing
            // cleanly.
            TextView word = (TextView) row.getChildAt(row.indexOfChild(value) - 1);
            // String.matches needs the whole word to fit the pattern, and the value must be
            // non-empty; the failure message shows both texts.
            assertTrue(word.getText() + " " + value.getText(), word.getText().toString().matches(words[i]) && value.length() > 0);
            InView.assertAcross(root, word, value);
        }
    }
}

/*
 * Checks that the notices screen opened for a fund code lists two notices of that fund. For each
 * code it builds the screen with the code as the code extra, waits until its adapter is set, and
 * requires every row's text to contain the text given for that fund.
 */
package com.sy.shiye.st.activity.money;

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
public class MoneyNoticeMoreTest {

    @BeforeClass
    public static void standIns() throws Exception {
        StandIns.start();
    }

    /** Each fund's notices screen lists its own notices. */
    @Test
    public void fundNoticesAreListed() throws Exception {
        MainTabJobs.signIn();
        // Each entry pairs a fund code with text that every notice row for that code must contain.
        String[][] funds = { { "003003", "\u534e\u590f\u73b0\u91d1\u589e\u5229" }, { "110022", "\u6613\u65b9\u8fbe\u6d88\u8d39\u884c\u4e1a" } };
        for (String[] fund : funds) {
            Intent intent = new Intent(MainTabJobs.context(), MoneyGeneralNoticMoreActivity.class);
            intent.putExtra("code", fund[0]);
            final MoneyGeneralNoticMoreActivity notices = Robolectric.buildActivity(MoneyGeneralNoticMoreActivity.class, intent)
                    .setup().get();
            // until gives back whether the adapter appeared, and that result is asserted, so a
            // screen that never loads fails here.
            assertTrue(ScreenJobs.until(new Callable<Boolean>() {
                public Boolean call() {
                    return notices.adapter != null;
                }
            }));
            // Exactly two notices are expected for each fund.
            assertEquals(2, notices.adapter.getCount());
            for (int i = 0; i < 2; i++) {
                // Rows are built with a null parent, straight from the adapter.
                String row = ScreenJobs.texts(notices.adapter.getView(i, null, null));
                assertTrue(row, row.contains(fund[1]));
            }
        }
    }
}

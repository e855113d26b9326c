/*
 * Checks the ratings screen of a US stock. `open` puts a stock code in the intent, builds the
 * ratings activity, and waits until its adapter is set. The test then reads row counts and row
 * texts straight from that adapter. It calls `open` twice, and each call builds a fresh activity,
 * so the two codes' rows never share a screen.
 */
package com.sy.shiye.st.activity.us;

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
public class USRateMoreTest {

    @BeforeClass
    public static void standIns() throws Exception {
        // Runs once for the class, before any test in it.
        StandIns.start();
    }

    /** A US stock's ratings screen lists every broker's rating and target price for that stock. */
    @Test
    public void ratingsListEveryBroker() throws Exception {
        MainTabJobs.signIn();
        USRateMoreActivity rates = open("AAPL");
        // The two codes expect different counts (three here, two below), so the rows shown must
        // depend on the `stockCode` extra.
        assertEquals(3, rates.adapter.getCount());
        // Passing a null `convertView` makes the adapter build a new row view holding its current
        // data, which `ScreenJobs.texts` then reads.
        String row = ScreenJobs.texts(rates.adapter.getView(1, null, null));
        assertTrue(row, row.contains("\u9ad8\u76db") && row.contains("225.00"));
        rates = open("TSLA");
        assertEquals(2, rates.adapter.getCount());
        row = ScreenJobs.texts(rates.adapter.getView(0, null, null));
        assertTrue(row, row.contains("\u745e\u94f6") && row.contains("180.00"));
    }

    static USRateMoreActivity open(String code) throws Exception {
        Intent intent = new Intent(MainTabJobs.context(), USRateMoreActivity.class);
        intent.putExtra("stockCode", code);
        // `setup()` takes the activity through create, start and resume, but the adapter is filled
        // later, hence the wait that follows.
        final USRateMoreActivity rates = Robolectric.buildActivity(USRateMoreActivity.class, intent).setup().get();
        // The result of `until` is asserted, so a timeout fails here instead of as a null adapter
        // on the caller's next line.
        assertTrue(ScreenJobs.until(new Callable<Boolean>() {
            public Boolean call() {
                return rates.adapter != null;
            }
        }));
        return rates;
    }
}

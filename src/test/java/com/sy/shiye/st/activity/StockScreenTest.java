/*
 * Robolectric tests that open the stock screen for code 600000 and follow two paths. In the first,
 * the quote card's chart is tapped and opens a full-screen chart with the stock's figures as
 * extras. In the second, the company tab's dividend and shareholder cards show their data and each
 * opens its own screen. open writes the stock's fields to the STOCK_INFO preferences before
 * building MainActivity, so the activity reads them when it is created. Started activities are
 * checked through the shadow's queue of started intents.
 */
package com.sy.shiye.st.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.obbenor.chart.MutiRingBoard;
import com.obbenor.datalib.DataPie;
import com.sy.shiye.st.R;
import com.sy.shiye.st.ScreenJobs;
import com.sy.shiye.st.StandIns;
import com.sy.shiye.st.util.SharedPrefsWriter;

import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StockScreenTest {

    @BeforeClass
    public static void standIns() throws Exception {
        StandIns.start();
    }

    /**
     * The preferences must be written before setup runs; the orgid written here is the one later
     * expected in the dividend screen's intent.
     */
    static MainActivity open() {
        ScreenJobs.sign();
        SharedPrefsWriter.putString(RuntimeEnvironment.getApplication(), "STOCK_INFO", "STOCK_CODE", "600000");
        SharedPrefsWriter.putString(RuntimeEnvironment.getApplication(), "STOCK_INFO", "STOCK_ORGID", "9900000001");
        SharedPrefsWriter.putString(RuntimeEnvironment.getApplication(), "STOCK_INFO", "STOCK_NAME", "浦发银行");
        SharedPrefsWriter.putString(RuntimeEnvironment.getApplication(), "STOCK_INFO", "STOCK_TYPE", "1");
        SharedPrefsWriter.putString(RuntimeEnvironment.getApplication(), "STOCK_INFO", "STOCK_TRADE", "银行");
        return Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
    }

    /**
     * The stock screen opens on its quote: the price against the last close, and the intraday
     * chart, whose tap opens the full-screen chart of this stock.
     */
    @Test
    public void quoteOpensTheFullScreenChart() throws Exception {
        final MainActivity activity = open();
        final ListView list = (ListView) activity.valuationView.getView().findViewById(R.id.vertical_list);
        // The quote card fills in after setup, so the wait polls card 0 until its price text reads
        // 10.12.
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.val_quo_tv))
                        .getText().toString().equals("10.12");
            }
        });
        View quote = list.getAdapter().getView(0, null, list);
        View chart = quote.findViewById(R.id.charttab_rlay);
        ScreenJobs.touch(chart);
        // getNextStartedActivity takes the most recently queued intent, here the one the chart
        // touch started.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(KLineFullScreenActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("600000", next.getStringExtra("stockCode"));
        assertEquals("10.06", next.getStringExtra("lastPrice"));
        assertEquals("10.12", next.getStringExtra("todayHigh"));
        // The intraday data extra is only checked to contain a # separator, not for its exact
        // content.
        assertEquals(true, next.getStringExtra("zsData").contains("#"));
        KLineFullScreenActivity full = Robolectric.buildActivity(KLineFullScreenActivity.class, next).setup().get();
        // The full-screen chart built from that intent shows 0.60%, matching (10.12 − 10.06) /
        // 10.06 ≈ 0.596% rounded to two places.
        assertEquals("0.60%", full.changePercentView.getText().toString());
    }

    /**
     * The stock screen's company tab shows the latest dividend plan and the shareholder rings,
     * largest part first; each card opens its own screen.
     */
    @Test
    public void companyTabShowsDividendsAndShareholders() throws Exception {
        final MainActivity activity = open();
        // Tapping middle_btn03 switches to the company tab, whose list lives in generalView's
        // fragment view.
        activity.findViewById(R.id.middle_btn03).performClick();
        final ListView list = (ListView) activity.generalView.getView().findViewById(R.id.lv_message);
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // The adapter is checked for null before use, and the wait ends only when the ring
                // chart on card 2 holds all three data sets.
                return list.getAdapter() != null && ScreenJobs.find(list.getAdapter().getView(2, null, list),
                        MutiRingBoard.class).getDataSets().size() == 3;
            }
        });
        View dividend = list.getAdapter().getView(1, null, list);
        assertEquals(" 2024 ", ((TextView) dividend.findViewById(R.id.dcard_year)).getText().toString());
        assertEquals("06", ((TextView) dividend.findViewById(R.id.dcard_month)).getText().toString());
        assertEquals("10转增2股", ((TextView) dividend.findViewById(R.id.dcard_amount3)).getText().toString());
        View holders = list.getAdapter().getView(2, null, list);
        MutiRingBoard rings = ScreenJobs.find(holders, MutiRingBoard.class);
        // The labels run 35.6%, 34.7% and 29.7%, largest first, and sum to 100.0%.
        assertEquals("35.6%", ((DataPie) rings.getDataSets().get(0)).getLabel());
        assertEquals("34.7%", ((DataPie) rings.getDataSets().get(1)).getLabel());
        assertEquals("29.7%", ((DataPie) rings.getDataSets().get(2)).getLabel());
        // ScreenJobs.texts joins the plate labels, each followed by a newline, in the order the
        // plates appear.
        assertEquals("其他十大股东\n其他股东\n上海国际集团有限公司\n",
                ScreenJobs.texts(holders.findViewById(R.id.ccard_plates)));
        View card = dividend.findViewById(R.id.dcard_year);
        // Climbs from the year label to the nearest ancestor with a click listener, so the tap
        // lands on the view that handles it.
        while (!card.hasOnClickListeners()) {
            card = (View) card.getParent();
        }
        card.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CompanyDividendActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("9900000001", next.getStringExtra("orgid"));
        rings.performClick();
        // This second queue read returns the intent started by the ring tap, since the dividend
        // intent was already taken above.
        assertEquals(GeneralShareHolderActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}

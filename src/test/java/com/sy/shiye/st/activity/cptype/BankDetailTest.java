/*
 * Opens the bank detail screen with the extras the bank card passes and waits until its list has
 * an adapter and its chart board is visible. It then checks the title, the quarter labels on the x
 * axis, the unit on the left axis and one bar's value and label. StandIns.start runs once before
 * the class, and ScreenJobs.sign runs before the screen is built. Both waits are needed because
 * the adapter and the board are only filled in after setup returns.
 */
package com.sy.shiye.st.activity.cptype;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.obbenor.chart.BaseBoard;
import com.obbenor.compoments.BarChart;
import com.obbenor.datalib.DataBar;
import com.obbenor.datalib.DataTxtLabel;
import com.sy.shiye.st.R;
import com.sy.shiye.st.ScreenJobs;
import com.sy.shiye.st.StandIns;

import java.util.Map;
import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BankDetailTest {

    @BeforeClass
    public static void standIns() throws Exception {
        StandIns.start();
    }

    /**
     * A bank's capital detail, opened as the bank card opens it, bars its risk-weighted assets a
     * quarter each, in the unit that fits the largest (here hundred millions).
     */
    @Test
    public void capitalDetailBarsRiskWeightedAssetsInItsUnit() throws Exception {
        ScreenJobs.sign();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BankDetailActivity.class);
        // The stock extra is one comma-joined string, and the expected title starts with its first
        // field. Type "5" selects the capital detail.
        intent.putExtra("stockName", "浦发银行,600000,9900000001,1");
        intent.putExtra("type", "5");
        final BankDetailActivity activity = Robolectric.buildActivity(BankDetailActivity.class, intent).setup().get();
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return activity.listView.getAdapter() != null;
            }
        });
        assertEquals("浦发银行的资本充足", ((TextView) activity.findViewById(R.id.title_text)).getText().toString());
        // The first row is built straight from the adapter, so it exists whether or not the list
        // has laid out any children yet.
        View row = activity.listView.getAdapter().getView(0, null, activity.listView);
        final BaseBoard board = ScreenJobs.find(row, BaseBoard.class);
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return board.getVisibility() == View.VISIBLE;
            }
        });
        assertEquals("金额(亿)", board.getLeftYAnnotation());
        // The x labels run oldest first: index 0 holds the earlier quarter and index 1 the later
        // one.
        assertEquals("2025Q1", ((DataTxtLabel) board.getxTxtLabel().get(1)).getLabel());
        assertEquals("2024Q4", ((DataTxtLabel) board.getxTxtLabel().get(0)).getLabel());
        BarChart chart = null;
        // Of the board's chart maps, the one whose "data" entry is a BarChart is kept. If several
        // are, the last one found wins.
        for (Object map : board.getCharts()) {
            if (((Map) map).get("data") instanceof BarChart) {
                chart = (BarChart) ((Map) map).get("data");
            }
        }
        // Dataset index 2 is the third series. Its first bar must carry 3200 as both its height
        // and its label text, which is the figure already scaled to the axis unit.
        DataBar last = ((DataBar[]) chart.getDatasets().get(2))[0];
        assertEquals(3200f, last.getYvalue(), 0.001f);
        assertEquals("3200.0", last.getLabel());
    }
}

/*
 * Opens the common detail screen as the finance card does and waits for its list adapter and then
 * its chart board. It then checks the title, that the empty layout stays hidden, the row heading,
 * the source note, the left axis range, and the bars of one dataset, including one with no figure.
 * StandIns.start runs once per class and ScreenJobs.sign once before the screen is built.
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

import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CommonDetailTest {

    @BeforeClass
    public static void standIns() throws Exception {
        StandIns.start();
    }

    /**
     * A stock's operation detail, opened as the finance card opens it, charts the turnover days of
     * each period: three bars a period, a missing figure as an empty bar, the axis above the largest.
     */
    @Test
    public void operationDetailChartsTurnoverDays() throws Exception {
        ScreenJobs.sign();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonDetailActivity.class);
        // The skip index and type "4" are the extras the finance card sends. Together they select
        // the operation page.
        intent.putExtra("SKIP_INDEX", "SKIP_CP_FINANCE_NEXT");
        intent.putExtra("stockName", "贵州茅台,600519,9900000002,1");
        intent.putExtra("type", "4");
        final CommonDetailActivity activity = Robolectric.buildActivity(CommonDetailActivity.class, intent).setup().get();
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return activity.listView.getAdapter() != null;
            }
        });
        assertEquals("贵州茅台的运营水平", ((TextView) activity.findViewById(R.id.title_text)).getText().toString());
        // The empty layout stays GONE only when data arrived for the list.
        assertEquals(View.GONE, activity.emptyLayout.getVisibility());
        View row = activity.listView.getAdapter().getView(0, null, activity.listView);
        assertEquals("最近三年及一期运营周转天数", ((TextView) row.findViewById(R.id.baseTitle_Tv)).getText().toString());
        final BaseBoard board = ScreenJobs.find(row, BaseBoard.class);
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return board.getVisibility() == View.VISIBLE;
            }
        });
        // The source note must appear somewhere among the row's texts, not in any particular view.
        assertEquals(true, ScreenJobs.texts(row).contains("数据来源：公司年报"));
        // The left axis must run from 0 up to 165, a value above the largest bar.
        assertEquals(165f, board.getLeftYAxisMax(), 0.001f);
        assertEquals(0f, board.getLeftYAxisMin(), 0.001f);
        BarChart chart = null;
        for (Object map : board.getCharts()) {
            if (((Map) map).get("data") instanceof BarChart) {
                chart = (BarChart) ((Map) map).get("data");
            }
        }
        // The chart holds three datasets, each an array of bars.
        List periods = chart.getDatasets();
        assertEquals(3, periods.size());
        DataBar[] second = (DataBar[]) periods.get(1);
        // In the second dataset, the first bar sits at x 2 and is labelled 89. The next bar has no
        // figure, so it is drawn with height 0 and an empty label rather than being dropped.
        assertEquals(2f, second[0].getXvalue(), 0f);
        assertEquals("89", second[0].getLabel());
        assertEquals(0f, second[1].getYvalue(), 0f);
        assertEquals("", second[1].getLabel());
        List labels = board.getxTxtLabel();
        // The third x label holds the latest year.
        assertEquals("2025", ((DataTxtLabel) labels.get(2)).getLabel());
    }
}

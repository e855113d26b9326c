package com.sy.shiye.st.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.obbenor.chart.BaseBoard;
import com.obbenor.compoments.BarChart;
import com.obbenor.datalib.DataBar;
import com.sy.shiye.st.R;
import com.sy.shiye.st.ScreenJobs;
import com.sy.shiye.st.StandIns;
import com.sy.shiye.st.activity.cptype.BankDetailActivity;
import com.sy.shiye.st.activity.cptype.CommonDetailActivity;
import com.sy.shiye.st.util.SharedPrefsWriter;

import java.util.Map;
import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The stock screen of a maker (600519, type 1) and of a bank (600000, type 2), each opened as its watch-list row opens it. */
@RunWith(RobolectricTestRunner.class)
public class StockDetailTest {

    static final String[] MAKER = { "600519", "贵州茅台", "9900000002", "1", "食品饮料" };
    static final String[] BANK = { "600000", "浦发银行", "9900000001", "2", "银行" };

    @BeforeClass
    public static void standIns() throws Exception {
        StandIns.start();
    }

    /** The stock as view/myattentionview/CompanyItemClickListener stores it, then the screen it starts. */
    static MainActivity open(String[] stock) {
        ScreenJobs.sign();
        String[] keys = { "STOCK_CODE", "STOCK_NAME", "STOCK_ORGID", "STOCK_TYPE", "STOCK_TRADE" };
        for (int i = 0; i < keys.length; i++) {
            SharedPrefsWriter.putString(RuntimeEnvironment.getApplication(), "STOCK_INFO", keys[i], stock[i]);
        }
        return Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
    }

    /** The cards of a list once it holds them, their titles a line each. */
    static String cardTitles(final ListView list) throws Exception {
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return list.getAdapter() != null && list.getAdapter().getCount() > 0;
            }
        });
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            titles.append(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.baseTitle_Tv)).getText()).append('\n');
        }
        return titles.toString();
    }

    static BarChart bars(final View row) throws Exception {
        final BaseBoard board = ScreenJobs.find(row, BaseBoard.class);
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return board.getVisibility() == View.VISIBLE;
            }
        });
        for (Object map : board.getCharts()) {
            if (((Map) map).get("data") instanceof BarChart) {
                return (BarChart) ((Map) map).get("data");
            }
        }
        return null;
    }

    /**
     * The finance tab shows the cards of the company's type, each drawn from this stock's figures,
     * and a card's chart opens the detail screen of that type for this stock.
     */
    @Test
    public void financeTabShowsTheCardsOfTheCompanyType() throws Exception {
        MainActivity maker = open(MAKER);
        maker.findViewById(R.id.middle_btn01).performClick();
        ListView list = (ListView) maker.financeView.getView().findViewById(R.id.lv_message);
        assertEquals("业绩信息\n盈利水平\n成本结构\n运营水平\n资本结构\n偿还能力\n现金流状况\n", cardTitles(list));
        DataBar[] last = (DataBar[]) bars(list.getAdapter().getView(0, null, list)).getDatasets().get(2);
        assertEquals("1395.0", last[0].getLabel());
        list.getAdapter().getView(3, null, list).findViewById(R.id.chartContainer).performClick();
        Intent next = shadowOf(maker).getNextStartedActivity();
        assertEquals(CommonDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("贵州茅台,600519,9900000002,1", next.getStringExtra("stockName"));
        CommonDetailActivity operation = Robolectric.buildActivity(CommonDetailActivity.class, next).setup().get();
        final ListView rows = (ListView) operation.findViewById(R.id.sub_listview);
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return rows.getAdapter() != null;
            }
        });
        assertEquals("贵州茅台的运营水平", ((TextView) operation.findViewById(R.id.title_text)).getText().toString());
        assertEquals("89", ((DataBar[]) bars(rows.getAdapter().getView(0, null, rows))
                .getDatasets().get(1))[0].getLabel());

        MainActivity bank = open(BANK);
        bank.findViewById(R.id.middle_btn01).performClick();
        list = (ListView) bank.financeView.getView().findViewById(R.id.lv_message);
        assertEquals("业绩信息\n盈利水平\n资产规模结构\n资产质量\n资本充足\n", cardTitles(list));
        list.getAdapter().getView(4, null, list).findViewById(R.id.chartContainer).performClick();
        next = shadowOf(bank).getNextStartedActivity();
        assertEquals(BankDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("5", next.getStringExtra("type"));
        BankDetailActivity capital = Robolectric.buildActivity(BankDetailActivity.class, next).setup().get();
        final ListView bankRows = (ListView) capital.findViewById(R.id.lvContrastBankDetail);
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return bankRows.getAdapter() != null;
            }
        });
        assertEquals("浦发银行的资本充足", ((TextView) capital.findViewById(R.id.title_text)).getText().toString());
        assertEquals("3200.0", ((DataBar[]) bars(bankRows.getAdapter().getView(0, null, bankRows))
                .getDatasets().get(2))[0].getLabel());
    }
}

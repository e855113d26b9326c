/*
 * Drives the industry screen (IMainActivity) under Robolectric and checks what its tabs draw and
 * open. open() writes the industry's code and name into the STOCK_INFO shared prefs, then builds
 * the activity with the same values as extras. tab() clicks a tab, polls until that page's
 * ListView holds enough rows, and lays the list out so its row views and chart boards exist. Each
 * test signs in first and then reads chart boards, started intents or shown texts. The last test
 * goes through IndustryActivity and the main screen, and reuses IndustryPagesTest's tiles() and
 * open() helpers.
 */
package com.sy.shiye.st.activity.industry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.obbenor.chart.BaseBoard;
import com.obbenor.chart.ScrollBaseBoard;
import com.obbenor.compoments.BarChartCanScroll;
import com.obbenor.compoments.LineChart;
import com.obbenor.datalib.DataBar;
import com.obbenor.datalib.DataPoint;
import com.obbenor.datalib.DataTxtLabel;
import com.sy.shiye.st.R;
import com.sy.shiye.st.ScreenJobs;
import com.sy.shiye.st.StandIns;
import com.sy.shiye.st.activity.IndustryActivity;
import com.sy.shiye.st.activity.leftmenufunction.StudyReportDetailActivity;
import com.sy.shiye.st.activity.myview.MainTabActivity;
import com.sy.shiye.st.activity.myview.MainTabJobs;
import com.sy.shiye.st.util.SharedPrefsWriter;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** An industry's 数据 and 财务 tabs draw its own charts inside their axes, its 资讯 report opens, a whole industry followed opens from the right menu. */
@RunWith(RobolectricTestRunner.class)
public class IndustryDataFinanceTest {

    /** Code, name, and a stock of the industry. */
    static final String[][] INDUSTRIES = { { "J66", "\u94f6\u884c", "\u6d66\u53d1\u94f6\u884c" }, { "J68", "\u4fdd\u9669", "\u4e2d\u56fd\u5e73\u5b89" },
            { "C15", "\u9152\u3001\u996e\u6599\u548c\u7cbe\u5236\u8336\u5236\u9020\u4e1a", "\u8d35\u5dde\u8305\u53f0" },
            { "801121", "\u767d\u9152", "\u8d35\u5dde\u8305\u53f0" }, { "801781", "\u80a1\u4efd\u5236\u94f6\u884c", "\u6d66\u53d1\u94f6\u884c" } };

    /**
     * JUnit runs this once, before the first test of the class.
     */
    @BeforeClass
    public static void standIns() throws Exception {
        StandIns.start();
    }

    /** The industry's screen as a tile of the right menu opens it. */
    static IMainActivity open(String[] industry) throws Exception {
        // Both prefs are written before the activity is built, so they are already in place when
        // setup() runs.
        SharedPrefsWriter.putString(MainTabJobs.context(), "STOCK_INFO", "STOCK_TRADE_CODE", industry[0]);
        SharedPrefsWriter.putString(MainTabJobs.context(), "STOCK_INFO", "STOCK_TRADE", industry[1]);
        // setup() drives the activity through create, start and resume, so the returned screen
        // already has its tabs and pages.
        return Robolectric.buildActivity(IMainActivity.class, new Intent(MainTabJobs.context(), IMainActivity.class)
                .putExtra("trade", industry[1]).putExtra("code", industry[0]).putExtra("valid", "0")).setup().get();
    }

    /** The tab's list once it holds the rows, laid out as the window lays it out. */
    static ListView tab(IMainActivity screen, int tab, final Fragment page, final int rows) throws Exception {
        // Tab indices used here: 0 valuation, 1 messages, 2 data, 3 finance.
        screen.tabTextViews[tab].performClick();
        // waitFor re-runs the check until it is true; page.getView() is null until the fragment
        // has built its view, hence the null guard.
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                ListView list = page.getView() == null ? null : ScreenJobs.find(page.getView(), ListView.class);
                // Waits for at least rows entries (">="), so a list that holds more rows still
                // passes.
                return list != null && list.getAdapter() != null && list.getAdapter().getCount() >= rows;
            }
        });
        ListView list = ScreenJobs.find(page.getView(), ListView.class);
        // Measures with EXACTLY specs and lays out at the same 720 x 10000 size so the list has
        // real bounds and builds its children; the tall height leaves room for every row.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 10000);
        return list;
    }

    /** Each industry's 数据 tab draws its own series on the left axis that its labels span. */
    @Test
    public void eachIndustrysDataChartDrawsItsOwnSeriesInsideItsAxis() throws Exception {
        // Each test signs in again before opening any screen.
        MainTabJobs.signIn();
        // Collects y values across all five industries, so that repeated values collapse.
        Set<Float> last = new HashSet<Float>();
        for (String[] industry : INDUSTRIES) {
            IMainActivity screen = open(industry);
            // The data tab only needs its first row before the board is searched.
            BaseBoard board = ScreenJobs.find(tab(screen, 2, screen.dataView, 1), BaseBoard.class);
            assertEquals(industry[0], 1, board.getCharts().size());
            // A chart entry is a raw HashMap: "base" selects the axis (0 is the left one) and
            // "data" holds the LineChart.
            HashMap chart = (HashMap) board.getCharts().get(0);
            assertEquals(industry[0] + ": the left axis", 0, chart.get("base"));
            assertTrue(industry[0] + ": the axis' labels", board.getLeftYTextLabel().size() > 1);
            for (Object point : ((LineChart) chart.get("data")).getDataSets()) {
                float y = ((DataPoint) point).getYvalue();
                // The bounds are strict, so a point lying exactly on the axis minimum or maximum
                // fails.
                assertTrue(industry[0] + ": " + y, y > board.getLeftYAxisMin() && y < board.getLeftYAxisMax());
                last.add(y);
            }
        }
        // The five industries together must give 15 distinct values; if two industries drew the
        // same series, their shared values would collapse in the set and the count would fall
        // short.
        assertEquals(15, last.size());
    }

    /** Each industry's 财务 tab shows five cards of its own stocks, every bar inside its axis. */
    @Test
    public void eachIndustrysFiveFinanceCardsHoldTheirBarsInsideTheirAxes() throws Exception {
        MainTabJobs.signIn();
        for (String[] industry : INDUSTRIES) {
            IMainActivity screen = open(industry);
            // Waits until the finance list holds five rows, then checks that it holds exactly
            // five.
            ListView list = tab(screen, 3, screen.financeView, 5);
            assertEquals(industry[0], 5, list.getAdapter().getCount());
            for (int row = 0; row < 5; row++) {
                // Passing a null convertView makes the adapter build a fresh view for every row,
                // so no card reuses another card's board.
                final ScrollBaseBoard board = ScreenJobs.find(list.getAdapter().getView(row, null, list), ScrollBaseBoard.class);
                // The check below needs the board to be VISIBLE first.
                ScreenJobs.waitFor(new Callable<Boolean>() {
                    public Boolean call() {
                        return board.getVisibility() == View.VISIBLE;
                    }
                });
                String what = industry[0] + " card " + row;
                // The first x label must be the industry's stock from the third column of
                // INDUSTRIES.
                assertEquals(what, industry[2], ((DataTxtLabel) board.getxTxtLabel().get(0)).getLabel());
                // Each dataset is a DataBar[] array, so the loop walks the arrays and then their
                // bars.
                for (Object bars : ScreenJobs.find(board, BarChartCanScroll.class).getDatasets()) {
                    for (DataBar bar : (DataBar[]) bars) {
                        assertTrue(what + ": " + bar.getYvalue(), bar.getYvalue() > board.getLeftYAxisMin() && bar.getYvalue() < board.getLeftYAxisMax());
                    }
                }
            }
        }
    }

    /** The 估值 tab's 今日涨幅 and 子行业年内涨幅 cards label each bar with its percent, on an axis of the bars' own scale. */
    @Test
    public void theValuationTabsRiseCardsShowTheirPercentsOnTheirOwnScale() throws Exception {
        MainTabJobs.signIn();
        IMainActivity screen = open(INDUSTRIES[0]);
        // The valuation tab must hold at least 7 rows before any row is built.
        ListView list = tab(screen, 0, screen.valuationView, 7);
        // Every row view is built once, up front, so the wait below re-checks the same views while
        // their charts load.
        final View[] rows = new View[list.getAdapter().getCount()];
        for (int row = 0; row < rows.length; row++) {
            rows[row] = list.getAdapter().getView(row, null, list);
        }
        // 银行今日涨幅 and 银行子行业年内涨幅, each with the labels of its bars
        final String[][] cards = { { "\u94f6\u884c\u4eca\u65e5\u6da8\u5e45", "[1.1%, 0.6%, 1.1%]" }, { "\u94f6\u884c\u5b50\u884c\u4e1a\u5e74\u5185\u6da8\u5e45", "[6.2%, 3.5%]" } };
        // found[i] holds the row for cards[i]; if several rows match, the last one wins.
        final View[] found = new View[cards.length];
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                for (View row : rows) {
                    for (int i = 0; i < cards.length; i++) {
                        BarChartCanScroll bars = ScreenJobs.find(row, BarChartCanScroll.class);
                        // A row counts only if it shows the card's title and its bar chart already
                        // has data, so an empty chart is never chosen.
                        if (ScreenJobs.texts(row).contains(cards[i][0]) && bars != null && !bars.getDatasets().isEmpty()) {
                            found[i] = row;
                        }
                    }
                }
                // Gives up only when both cards are found; waitFor keeps polling until then.
                return found[0] != null && found[1] != null;
            }
        });
        for (int i = 0; i < cards.length; i++) {
            ScrollBaseBoard board = ScreenJobs.find(found[i], ScrollBaseBoard.class);
            java.util.List<String> labels = new java.util.ArrayList<String>();
            // top holds the largest absolute bar value and feeds the scale check below.
            float top = 0;
            for (Object bars : ScreenJobs.find(found[i], BarChartCanScroll.class).getDatasets()) {
                for (DataBar bar : (DataBar[]) bars) {
                    labels.add(bar.getLabel());
                    top = Math.max(top, Math.abs(bar.getYvalue()));
                    assertTrue(cards[i][0] + ": " + bar.getYvalue(), bar.getYvalue() > board.getLeftYAxisMin() && bar.getYvalue() < board.getLeftYAxisMax());
                }
            }
            // Labels are compared in dataset order against the List toString form "[a, b]".
            assertEquals(cards[i][0], cards[i][1], labels.toString());
            // The axis has to be scaled to the bars: if the tallest bar is 6.2, the left axis
            // maximum must stay under 62.
            assertTrue(cards[i][0] + ": axis to " + board.getLeftYAxisMax(), board.getLeftYAxisMax() < 10 * top);
        }
    }

    /** The 资讯 tab's report row opens its report, which the report screen loads. */
    @Test
    public void anIndustrysReportRowOpensItsReport() throws Exception {
        MainTabJobs.signIn();
        // INDUSTRIES[4] is the 801781 row.
        IMainActivity screen = open(INDUSTRIES[4]);
        screen.tabTextViews[1].performClick();
        // The report list is looked up on the activity by R.id.itemlist1, not inside the page's
        // own view.
        final ListView reports = (ListView) screen.findViewById(R.id.itemlist1);
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return reports != null && reports.getAdapter() != null && reports.getAdapter().getCount() > 0;
            }
        });
        // Touching the first row starts the report screen; ScreenJobs.started() returns the intent
        // it started.
        ScreenJobs.touch(reports.getAdapter().getView(0, null, reports));
        Intent report = ScreenJobs.started();
        assertEquals(StudyReportDetailActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("http://www.site.example/report/r3002.html", report.getStringExtra("url"));
        // The detail screen is built from the very intent the row started, so it loads the URL
        // checked above.
        final StudyReportDetailActivity detail = Robolectric.buildActivity(StudyReportDetailActivity.class, report).setup().get();
        // the report's own answer names it
        assertTrue(ScreenJobs.until(new Callable<Boolean>() {
            public Boolean call() {
                return ((TextView) detail.findViewById(R.id.news_title)).getText().toString().equals("\u94f6\u884c\u4e1a\uff1a\u5b58\u6b3e\u6210\u672c\u4e0b\u884c\u6253\u5f00\u7a7a\u95f4");
            }
        }));
    }

    /** 银行 followed whole on the industries screen stands as a tile of the main screen's right menu, which opens it. */
    @Test
    public void aWholeIndustryFollowedOpensFromTheRightMenu() throws Exception {
        MainTabJobs.signIn();
        final IndustryActivity industries = Robolectric.buildActivity(IndustryActivity.class,
                new Intent(MainTabJobs.context(), IndustryActivity.class)).setup().get();
        final ListView list = (ListView) industries.findViewById(R.id.industry_all_listview);
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // Waits until the industries list holds exactly three rows.
                return list.getAdapter() != null && list.getAdapter().getCount() == 3;
            }
        });
        // Clicks row 2, then closes the screen and lets the follow complete with run(1000) before
        // the main screen opens.
        list.getAdapter().getView(2, null, list).performClick();
        industries.findViewById(R.id.stock_header_bottom_close_button).performClick();
        MainTabJobs.run(1000);

        // The main screen is opened only after the follow, so its right menu already lists it.
        final MainTabActivity main = MainTabJobs.open();
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // Two tiles means the one followed industry plus the tile that the add-button test
                // of IndustryPagesTest builds at the end.
                return IndustryPagesTest.tiles(main) != null && IndustryPagesTest.tiles(main).getAdapter().getCount() == 2;
            }
        });
        final IMainActivity bank = IndustryPagesTest.open(main, 0);
        assertEquals("\u94f6\u884c", bank.titleView.getText().toString());
        // Tab 2 is the data page; its view must show the expected revenue title.
        bank.tabTextViews[2].performClick();
        assertTrue(ScreenJobs.until(new Callable<Boolean>() {
            public Boolean call() {
                return bank.dataView.getView() != null && ScreenJobs.texts(bank.dataView.getView()).contains("\u94f6\u884c\u8425\u4e1a\u6536\u5165");
            }
        }));
    }
}

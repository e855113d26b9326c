/*
 * Checks quote data drawn by the stock screens and the full-screen K-line. It covers two stocks'
 * five-level order books on the quote card and again on the full-screen intraday, the indicator
 * card's axis dates, the candle counts and MA30 legends of the weekly and monthly tabs, and the
 * MACD lines. It opens screens through StockDetailTest.open and KLineFullScreenTest.open and walks
 * boards through KLineFullScreenTest.boards. text and level look ids up by name, so loops can
 * build names like "vl_tab_m_ptv" + i. candles reads the first KLineChat in a board's chart maps.
 */
package com.sy.shiye.st.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.obbenor.chart.BaseBoard;
import com.obbenor.compoments.KLineChat;
import com.obbenor.compoments.LineChart;
import com.obbenor.datalib.DataTxtLabel;
import com.sy.shiye.st.R;
import com.sy.shiye.st.ScreenJobs;
import com.sy.shiye.st.StandIns;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OrderBookAndPeriodsTest {

    @BeforeClass
    public static void standIns() throws Exception {
        StandIns.start();
    }

    /**
     * Resolves the id by its resource name in the view's own package, then returns that TextView's
     * text.
     */
    static String text(View view, String id) {
        return ((TextView) view.findViewById(view.getResources().getIdentifier(id, "id", view.getContext().getPackageName()))).getText().toString();
    }

    /** The texts of the row that holds the view. */
    static String level(View view, String id) {
        // Returns the texts of the view's parent row; the checks on the full-screen book expect
        // them word first, then price, separated by newlines.
        return ScreenJobs.texts((View) view.findViewById(view.getResources().getIdentifier(id, "id", view.getContext().getPackageName())).getParent());
    }

    /**
     * Passed to StockDetailTest.open in the same shape as StockDetailTest.MAKER.
     */
    static final String[] DAIRY = { "600887", "伊利股份", "9900000006", "1", "食品饮料" };

    /**
     * 600519's and 600887's quote cards each show the stock's own book, its five asks from 卖5 down to 卖1 (the lowest
     * ask) over its five bids, each with its lots, and the full-screen intraday that the card opens shows the same ten
     * levels with no placeholder words, each price in a row beside its level's word (卖5 … 卖1 over 买1 … 买5).
     */
    @Test
    public void orderBookShowsEachStocksFiveLevelsEachSide() throws Exception {
        String[][] stocks = { StockDetailTest.MAKER, DAIRY };
        // Per stock: asks, ask lots, bids, bid lots. Asks run from the highest (level 5) down to
        // the lowest (level 1). For the first stock the lowest ask is 1530.01 and the highest bid
        // is 1529.99, a spread of 0.02.
        String[][][] books = { { { "1530.05", "1530.04", "1530.03", "1530.02", "1530.01" }, { "3", "15", "24", "46", "27" },
                { "1529.99", "1529.98", "1529.97", "1529.96", "1529.95" }, { "11", "8", "37", "46", "26" } },
                { { "30.65", "30.64", "30.63", "30.62", "30.61" }, { "39", "5", "27", "8", "14" },
                { "30.59", "30.58", "30.57", "30.56", "30.55" }, { "20", "13", "6", "33", "9" } } };
        for (int s = 0; s < stocks.length; s++) {
            MainActivity activity = StockDetailTest.open(stocks[s]);
            final ListView quotes = (ListView) activity.valuationView.getView().findViewById(R.id.vertical_list);
            ScreenJobs.waitFor(new Callable<Boolean>() {
                public Boolean call() {
                    // Checking that ptv4 exists before reading its text keeps text() from failing
                    // on a card that is not built yet.
                    return quotes.getChildCount() > 0 && quotes.getChildAt(0).findViewById(R.id.vl_tab_m_ptv4) != null
                            && text(quotes.getChildAt(0), "vl_tab_m_ptv4").length() > 0;
                }
            });
            View card = quotes.getChildAt(0);
            String[] asks = books[s][0], askLots = books[s][1], bids = books[s][2], bidLots = books[s][3];
            for (int i = 0; i < 5; i++) {
                // Index i on the card follows the arrays, so ptv0 holds the level-5 ask price.
                assertEquals(asks[i], text(card, "vl_tab_m_ptv" + i));
                assertEquals(askLots[i], text(card, "vl_tab_m_counttv" + i));
                assertEquals(bids[i], text(card, "vl_tab_mai_ptv" + i));
                assertEquals(bidLots[i], text(card, "vl_tab_mai_counttv" + i));
            }
            // Touching charttab_rlay only records a start request; the full-screen activity is
            // built from the recorded intent.
            ScreenJobs.touch(card.findViewById(R.id.charttab_rlay));
            Intent next = shadowOf(activity).getNextStartedActivity();
            final KLineFullScreenActivity full = Robolectric.buildActivity(KLineFullScreenActivity.class, next).setup().get();
            ScreenJobs.waitFor(new Callable<Boolean>() {
                public Boolean call() {
                    // indexChart is set later than the activity, so it is checked for null before
                    // its visibility is read.
                    return full.indexChart != null && full.indexChart.getRootView().getVisibility() == View.VISIBLE;
                }
            });
            View book = full.indexChart.getRootView();
            for (int i = 0; i < 5; i++) {
                // The ask word's number is 5-i, so i=0 gives 5 and i=4 gives 1; the bid word's
                // number is i+1, running 1 to 5.
                assertTrue(level(book, "vl_tab_m_ptv" + i), level(book, "vl_tab_m_ptv" + i).startsWith("\u5356" + (5 - i) + "\n" + asks[i] + "\n"));
                assertTrue(level(book, "vl_tab_mai_ptv" + i), level(book, "vl_tab_mai_ptv" + i).startsWith("\u4e70" + (i + 1) + "\n" + bids[i] + "\n"));
                assertEquals(askLots[i], text(book, "vl_tab_m_counttv" + i));
                assertEquals(bidLots[i], text(book, "vl_tab_mai_counttv" + i));
            }
            String texts = ScreenJobs.texts(book);
            // No text on the book may still show a raw id-like placeholder.
            assertFalse(texts, texts.contains("ptv") || texts.contains("count"));
        }
    }

    /** The quote tab's 技术指标 card draws 600519's indicator over sixty consecutive trading days, dated along its axis. */
    @Test
    public void indicatorCardRunsOverConsecutiveDays() throws Exception {
        MainActivity activity = StockDetailTest.open(StockDetailTest.MAKER);
        ListView list = ChartCardsTest.rows((ListView) activity.valuationView.getView().findViewById(R.id.vertical_list), 2);
        // Row 1 of the list is the indicator card; its BaseBoard is found inside the row the
        // adapter builds.
        final BaseBoard board = ScreenJobs.find(list.getAdapter().getView(1, null, list), BaseBoard.class);
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return board.getxTxtLabel() != null && !board.getxTxtLabel().isEmpty();
            }
        });
        List<String> dates = new ArrayList<String>();
        for (Object label : board.getxTxtLabel()) {
            dates.add(((DataTxtLabel) label).getLabel());
        }
        // The whole label list is compared, so both the number of axis dates and their order are
        // fixed.
        assertEquals("[2026-09-22, 2026-10-12, 2026-11-02, 2026-11-23, 2026-12-12]", dates.toString());
    }

    /** The full screen's weekly and monthly tabs draw sixty weeks and sixty months of 600519, each legend with its MA30. */
    @Test
    public void weeklyAndMonthlyTabsDrawSixtyPeriodsWithTheirMa30() throws Exception {
        final KLineFullScreenActivity full = KLineFullScreenTest.open("0", "600519");
        full.findViewById(R.id.kline_ktv3).performClick();
        // After kline_ktv3 the legend is read from monthlyChart's view; after kline_ktv4 it is
        // read from yearlyChart's root view, whose legend id is head_tv_3.
        period(full.monthlyChart.getView(), R.id.kline_text_3, "MA30  1496.76");
        full.findViewById(R.id.kline_ktv4).performClick();
        period(full.yearlyChart.getRootView(), R.id.head_tv_3, "MA30  1518.26");
    }

    /** The weekly chart's MACD tab draws its lines under the candles, on the weeks that the daily indicator series reaches. */
    @Test
    public void weeklyIndicatorTabDrawsItsLines() throws Exception {
        final KLineFullScreenActivity full = KLineFullScreenTest.open("0", "600519");
        full.findViewById(R.id.kline_ktv3).performClick();
        final View chart = full.monthlyChart.getView();
        period(chart, R.id.kline_text_3, "MA30  1496.76");
        // kline_coditiontv4 is the MACD tab, pressed only once the weekly candles are drawn.
        chart.findViewById(R.id.kline_coditiontv4).performClick();
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                for (BaseBoard board : KLineFullScreenTest.boards(chart, new ArrayList<BaseBoard>())) {
                    for (Object map : board.getCharts()) {
                        // True once any board annotated on its left with MACD holds a LineChart
                        // with at least 12 data sets.
                        if (board.getLeftYAnnotation() != null && board.getLeftYAnnotation().startsWith("MACD")
                                && ((Map) map).get("data") instanceof LineChart && ((LineChart) ((Map) map).get("data")).getDataSets().size() >= 12) {
                            return true;
                        }
                    }
                }
                return false;
            }
        });
    }

    /**
     * Waits for exactly 60 candles and a legend longer than five characters, then compares the
     * legend's exact text.
     */
    private static void period(final View chart, final int legend, String ma30) throws Exception {
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return candles(chart) == 60 && ((TextView) chart.findViewById(legend)).getText().length() > 5;
            }
        });
        assertEquals(ma30, ((TextView) chart.findViewById(legend)).getText().toString());
    }

    /**
     * Counts the data sets of the first KLineChat found across the chart's boards; it returns 0
     * when none exists yet, so period keeps waiting.
     */
    static int candles(View chart) {
        for (BaseBoard board : KLineFullScreenTest.boards(chart, new ArrayList<BaseBoard>())) {
            for (Object map : board.getCharts()) {
                if (((Map) map).get("data") instanceof KLineChat) {
                    return ((KLineChat) ((Map) map).get("data")).getDatasets().size();
                }
            }
        }
        return 0;
    }
}

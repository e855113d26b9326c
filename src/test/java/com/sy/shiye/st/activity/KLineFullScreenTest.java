/*
 * Robolectric tests of the full-screen K-line activity. Every test builds it through open(), which
 * signs in and passes eleven string extras, including zsData, built as TIMELINE and ORDER_BOOK
 * joined by '#'. A test then either clicks a tab (kline_ktv1, kline_ktv2 or kline_ktv3) or opens
 * with index "2", which starts on the daily chart. It then waits with ScreenJobs.waitFor, because
 * charts fill in after setup. The tests assert on the axis limits, labels and chart maps of the
 * BaseBoards, which the boards helper gathers from a view tree. The close helper polls one
 * candle's close until it changes from a given value.
 */
package com.sy.shiye.st.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obbenor.chart.BaseBoard;
import com.obbenor.compoments.BarChart;
import com.obbenor.compoments.KLineChat;
import com.obbenor.compoments.LineChart;
import com.obbenor.datalib.DataBar;
import com.obbenor.datalib.DataKLine;
import com.obbenor.datalib.DataTxtLabel;
import com.obbenor.datalib.DataPoint;
import com.sy.shiye.st.InView;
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
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class KLineFullScreenTest {

    @BeforeClass
    public static void standIns() throws Exception {
        StandIns.start();
    }

    /**
     * TIMELINE lists five prices under "rise"; the intraday test expects only four points, so the
     * 15:30 entry is not charted.
     */
    static final String TIMELINE = "{\"lastPrice\":\"10.00\",\"stockList\":["
            + "{\"rise\":\"10.00\",\"reportTime\":\"2026-12-14 09:30:00\"},"
            + "{\"rise\":\"10.50\",\"reportTime\":\"2026-12-14 10:30:00\"},"
            + "{\"rise\":\"9.80\",\"reportTime\":\"2026-12-14 13:00:00\"},"
            + "{\"rise\":\"10.20\",\"reportTime\":\"2026-12-14 15:00:00\"},"
            + "{\"rise\":\"10.30\",\"reportTime\":\"2026-12-14 15:30:00\"}]}";
    /**
     * In the intraday test the amounts 12345 and 43210 must appear as 123 and 432, that is,
     * divided by 100 with the remainder dropped.
     */
    static final String ORDER_BOOK = "[{\"buyPrceList\":[\"10.19\",\"10.18\"],\"buyAmountList\":[\"12345\",\"800\"],"
            + "\"sellPrceList\":[\"10.22\",\"10.21\"],\"sellAmountist\":[\"500\",\"43210\"]}]";

    static KLineFullScreenActivity open() {
        // The one-argument form opens with index "0" and code 600000.
        return open("0", "600000");
    }

    static KLineFullScreenActivity open(String index, String code) {
        ScreenJobs.sign();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KLineFullScreenActivity.class);
        // keys and values are parallel arrays of eleven entries, and keys[i] gets values[i]; a
        // shorter values array throws in the loop below, and a longer one has its extra entries
        // ignored.
        String[] keys = { "index", "zsData", "lastPrice", "newPrice", "todayOpenPrice", "stockName", "stockCode", "orgid",
                "reportTime", "todayHigh", "todayLow" };
        String[] values = { index, TIMELINE + "#" + ORDER_BOOK, "10.00", "10.50", "10.05", "浦发银行", code, "9900000001",
                "2026-12-14 15:00:00", "10.50", "9.80" };
        for (int i = 0; i < keys.length; i++) {
            intent.putExtra(keys[i], values[i]);
        }
        return Robolectric.buildActivity(KLineFullScreenActivity.class, intent).setup().get();
    }

    /**
     * The full-screen intraday chart, opened as the stock card opens it: the price range is even
     * about the last close, afternoon minutes follow the morning's, and the order book shows lots.
     */
    @Test
    public void intradayChartCentresOnTheLastClose() throws Exception {
        final KLineFullScreenActivity activity = open();
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return activity.indexChart.getRootView().getVisibility() == View.VISIBLE;
            }
        });
        // The expected value follows from the extras: newPrice 10.50 against lastPrice 10.00 gives
        // (10.50 - 10.00) / 10.00 = 5.00%.
        assertEquals("5.00%", activity.changePercentView.getText().toString());
        assertEquals("时间：15:00", activity.timeView.getText().toString());
        View chart = activity.indexChart.getRootView();
        BaseBoard board = (BaseBoard) chart.findViewById(R.id.chartBoard);
        // 10.5 and 9.5 lie 0.50 either side of the 10.00 close, 0.50 being the high's distance
        // from it. The top is padded by 1.0 / 80 to give 10.5125, and the bottom is then padded by
        // the new span, 1.0125 / 80.
        assertEquals(10.5125f, board.getLeftYAxisMax(), 0.0001f);
        assertEquals(9.5f - 1.0125f / 80, board.getLeftYAxisMin(), 0.0001f);
        LineChart line = null;
        // The loop keeps the last LineChart whose data set is not empty, skipping any empty line
        // charts on the board.
        for (Object map : board.getCharts()) {
            Object each = ((Map) map).get("data");
            if (each instanceof LineChart && ((LineChart) each).getDataSets() != null
                    && !((LineChart) each).getDataSets().isEmpty()) {
                line = (LineChart) each;
            }
        }
        assertNotNull(line);
        List points = line.getDataSets();
        assertEquals(4, points.size());
        // These x values count minutes from 09:30 with the midday break left out: 10:30 gives 60,
        // 13:00 gives 120, and 15:00 gives 120 + 120 = 240.
        assertEquals(60f, ((DataPoint) points.get(1)).getXvalue(), 0f);
        assertEquals(120f, ((DataPoint) points.get(2)).getXvalue(), 0f);
        assertEquals(240f, ((DataPoint) points.get(3)).getXvalue(), 0f);
        assertEquals(9.8f, ((DataPoint) points.get(2)).getYvalue(), 0.0001f);
        String book = ScreenJobs.texts(chart);
        // Matching with the trailing newline makes sure the whole amount 123 or 432 is found, not
        // just the start of a longer number.
        assertEquals(true, book.contains("123\n"));
        assertEquals(true, book.contains("432\n"));
    }

    /**
     * The five-minute tab bars the day's trades at five-minute slots (the midday break left out),
     * on an axis padded a hundredth beyond the day's extremes.
     */
    @Test
    public void fiveMinuteTabBarsTheDaysTrades() throws Exception {
        final KLineFullScreenActivity activity = open();
        activity.findViewById(R.id.kline_ktv1).performClick();
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return activity.minuteChart.getView().getVisibility() == View.VISIBLE;
            }
        });
        BaseBoard board = (BaseBoard) activity.minuteChart.getView().findViewById(R.id.chart_board);
        assertEquals(9.8703f, board.getLeftYAxisMin(), 0.0001f);
        assertEquals(10.2414f, board.getLeftYAxisMax(), 0.0001f);
        KLineChat bars = null;
        for (Object map : board.getCharts()) {
            if (((Map) map).get("data") instanceof KLineChat) {
                bars = (KLineChat) ((Map) map).get("data");
            }
        }
        List items = bars.getDatasets();
        // The two sessions, 09:30 to 11:30 and 13:00 to 15:00, give 240 minutes, which makes 240 /
        // 5 = 48 slots. The x values are 1-based: item 5 has x 6, item 24 has x 25 and item 47 has
        // x 48.
        assertEquals(48, items.size());
        assertEquals(6, ((DataKLine) items.get(5)).getxValue());
        assertEquals(25, ((DataKLine) items.get(24)).getxValue());
        assertEquals(48, ((DataKLine) items.get(47)).getxValue());
        assertEquals(10.00f, ((DataKLine) items.get(47)).getLastPrice(), 0.0001f);
    }

    /**
     * The daily tab: five price labels evenly from the period's low to its high, a bar a day in
     * the volume's unit coloured by rise or fall on a gridded board, and the last day's averages
     * in the legend.
     */
    @Test
    public void dailyTabScalesPricesAndVolumes() throws Exception {
        final KLineFullScreenActivity activity = open();
        activity.findViewById(R.id.kline_ktv2).performClick();
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // A non-empty MA5 legend is the sign that the daily data have been drawn.
                return ((TextView) activity.dailyChart.getRootView().findViewById(R.id.id_0326)).getText().length() > 0;
            }
        });
        View chart = activity.dailyChart.getRootView();
        assertEquals("MA5 10.18", ((TextView) chart.findViewById(R.id.id_0326)).getText().toString());
        assertEquals("MA10  9.91", ((TextView) chart.findViewById(R.id.id_0328)).getText().toString());
        BaseBoard prices = (BaseBoard) chart.findViewById(R.id.id_0474);
        List labels = prices.getLeftYTextLabel();
        // Five labels evenly from 9.50 to 10.70 step by (10.70 - 9.50) / 4 = 0.30: 9.50, 9.80,
        // 10.10, 10.40, 10.70.
        assertEquals("9.50", ((DataTxtLabel) labels.get(0)).getLabel());
        assertEquals("9.80", ((DataTxtLabel) labels.get(1)).getLabel());
        assertEquals("10.70", ((DataTxtLabel) labels.get(4)).getLabel());
        // The top is padded by an eightieth of itself: 10.7 + 10.7 / 80 = 10.83375.
        assertEquals(10.7f + 10.7f / 80, prices.getLeftYAxisMax(), 0.0001f);
        BarChart volumes = null;
        BaseBoard volumeBoard = null;
        // Both loops keep the last board holding a BarChart and that BarChart, so volumeBoard is
        // the board the volume bars sit on.
        for (BaseBoard board : boards(chart, new ArrayList<BaseBoard>())) {
            for (Object map : board.getCharts()) {
                if (((Map) map).get("data") instanceof BarChart) {
                    volumes = (BarChart) ((Map) map).get("data");
                    volumeBoard = board;
                }
            }
        }
        // the bars, their two averages and the board's four grid lines
        assertEquals(7, volumeBoard.getCharts().size());
        DataBar fourth = ((DataBar[]) volumes.getDatasets().get(58))[0];
        assertEquals(2.5f, fourth.getYvalue(), 0.0001f);
        // Datasets 58 and 57 must have different colours, one for each direction of the day's
        // move.
        assertEquals(activity.getResources().getColor(R.color.color_01e9), fourth.getBarColor());
        assertEquals(activity.getResources().getColor(R.color.color_01e8),
                ((DataBar[]) volumes.getDatasets().get(57))[0].getBarColor());
    }

    /**
     * The daily tab's BOLL board, as each stock's chart draws it: its tabs read on one line, its
     * bands span the board from the first day to the sixtieth, and a finger on the K-line shows
     * that day's bands in the legend (the 59th day, 2026-12-11).
     */
    @Test
    public void dailyBollSpansTheBoardAndShowsTheTouchedDay() throws Exception {
        // Each pair holds a stock code and the UPPER value that the legend must show after the
        // touch below.
        String[][] stocks = { { "600000", "10.20" }, { "600519", "1535.87" } };
        for (final String[] stock : stocks) {
            final KLineFullScreenActivity activity = open("2", stock[0]);
            final View chart = activity.dailyChart.getRootView();
            ScreenJobs.waitFor(new Callable<Boolean>() {
                public Boolean call() {
                    return chart.getVisibility() == View.VISIBLE;
                }
            });
            // kline_coditiontv5 switches the board to the tab whose annotation the next wait looks
            // for as BOLL.
            chart.findViewById(R.id.kline_coditiontv5).performClick();
            final List<LineChart> bands = new ArrayList<LineChart>();
            ScreenJobs.waitFor(new Callable<Boolean>() {
                public Boolean call() {
                    // The list is cleared on each poll, so entries from an earlier partial read
                    // are never counted twice.
                    bands.clear();
                    for (BaseBoard board : boards(chart, new ArrayList<BaseBoard>())) {
                        List charts = board.getCharts();
                        // the upper, middle and lower bands, drawn over the board's grid lines
                        for (int i = charts.size() - 3; board.getLeftYAnnotation().startsWith("BOLL") && i < charts.size(); i++) {
                            // The loop condition checks the annotation on every pass, so a board
                            // not showing BOLL adds nothing, and a BOLL board adds its last three
                            // chart entries.
                            bands.add((LineChart) ((Map) charts.get(i)).get("data"));
                        }
                    }
                    // Exactly three are required; if a second board also showed BOLL, six entries
                    // would be collected and the wait would go on.
                    return bands.size() == 3;
                }
            });
            View root = InView.window(activity);
            for (int i = 0; i < 10; i++) {
                // The ten tab text views, kline_coditiontv0 to kline_coditiontv9, are looked up by
                // name through getIdentifier, and each must fit on one line.
                assertEquals(1, ((TextView) chart.findViewById(activity.getResources().getIdentifier("kline_coditiontv" + i, "id",
                        activity.getPackageName()))).getLineCount());
            }
            List up = bands.get(0).getDataSets();
            // The upper band must start at x 1, end at x 60 and hold at least 58 points.
            assertEquals(1f, ((DataPoint) up.get(0)).getXvalue(), 0f);
            assertEquals(60f, ((DataPoint) up.get(up.size() - 1)).getXvalue(), 0f);
            assertEquals(true, up.size() >= 58);
            Rect board = InView.shown(root, chart.findViewById(R.id.id_0474));
            long now = android.os.SystemClock.uptimeMillis();
            // Only an ACTION_DOWN is sent, 40 pixels inside the board's right edge at its vertical
            // middle; the legend is read straight after the dispatch, with no ACTION_UP.
            root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, board.right - 40, board.centerY(), 0));
            assertEquals("UPPER " + stock[1], ((TextView) chart.findViewById(R.id.id_0476)).getText().toString());
        }
    }

    /** A finger right on a day's place on the daily K-line finds that day, not the one before it. */
    @Test
    public void aTouchRightOnADayFindsThatDay() throws Exception {
        final View chart = open("2", "600000").dailyChart.getRootView();
        final LineChart[] line = new LineChart[1];
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                for (BaseBoard board : boards(chart, new ArrayList<BaseBoard>())) {
                    for (Object map : board.getCharts()) {
                        // Only a line with more than two points is taken, so a line that is still
                        // empty or too short does not end the wait.
                        if (((Map) map).get("data") instanceof LineChart && ((LineChart) ((Map) map).get("data")).getDataSets().size() > 2) {
                            line[0] = (LineChart) ((Map) map).get("data");
                        }
                    }
                }
                return line[0] != null;
            }
        });
        List days = line[0].getDataSets();
        // (size - 1) / 2 picks the middle point; for 60 points that is index 29. Searching for
        // that point's own x must return the same x.
        float day = ((DataPoint) days.get((days.size() - 1) / 2)).getXvalue();
        assertEquals(day, line[0].binarysearchKey(day), 0f);
    }

    /** The close of a candle of a chart's board, once it is drawn and is not the given one. */
    static float close(View chart, int boardId, final int index, final float other) throws Exception {
        final BaseBoard board = (BaseBoard) chart.findViewById(boardId);
        // The one-element array lets the anonymous Callable write a result that the enclosing
        // method returns.
        final float[] close = new float[1];
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                for (Object map : board.getCharts()) {
                    if (((Map) map).get("data") instanceof KLineChat) {
                        List items = ((KLineChat) ((Map) map).get("data")).getDatasets();
                        // A negative index counts from the end: with 60 candles, -5 reads index 55
                        // and -1 reads the last one.
                        close[0] = ((DataKLine) items.get(index < 0 ? items.size() + index : index)).getClosePrice();
                    }
                }
                // The wait ends only on a non-zero close that differs from other. Passing the
                // close read before a tab click makes the wait last until the board has redrawn,
                // and passing 0f accepts any drawn close.
                return close[0] != 0 && close[0] != other;
            }
        });
        return close[0];
    }

    /**
     * The daily and weekly charts' price tabs draw the stock's own series forward-adjusted,
     * unadjusted (the tab they open on) and backward-adjusted for the ex-dividend day or week the
     * series holds.
     */
    @Test
    public void priceTabsAdjustForExRights() throws Exception {
        KLineFullScreenActivity activity = open();
        activity.findViewById(R.id.kline_ktv2).performClick();
        View daily = activity.dailyChart.getRootView();
        assertEquals(9.90f, close(daily, R.id.id_0474, -5, 0f), 0.0001f);
        daily.findViewById(R.id.kline_coditiontv0).performClick();
        // 9.90 was the unadjusted close at -5, so passing it as other waits for the board to
        // redraw after kline_coditiontv0 is clicked.
        assertEquals(9.76f, close(daily, R.id.id_0474, -5, 9.90f), 0.0001f);
        daily.findViewById(R.id.kline_coditiontv2).performClick();
        // The last close read 10.12 before kline_coditiontv2 was clicked and must become 10.27.
        assertEquals(10.27f, close(daily, R.id.id_0474, -1, 10.12f), 0.0001f);
        activity.findViewById(R.id.kline_ktv3).performClick();
        View chart = activity.monthlyChart.getView();
        assertEquals(10.48f, close(chart, R.id.kline_kline_board, 0, 0f), 0.0001f);
        chart.findViewById(R.id.kline_coditiontv0).performClick();
        assertEquals(10.33f, close(chart, R.id.kline_kline_board, 0, 10.48f), 0.0001f);
        // other is 0f here because the last candle must keep its 10.12 close on this tab, so
        // waiting for a change would never end.
        assertEquals(10.12f, close(chart, R.id.kline_kline_board, -1, 0f), 0.0001f);
        chart.findViewById(R.id.kline_coditiontv2).performClick();
        assertEquals(10.27f, close(chart, R.id.kline_kline_board, -1, 10.12f), 0.0001f);
        // The first candle keeps its 10.48 close after kline_coditiontv2, so 0f is passed again.
        assertEquals(10.48f, close(chart, R.id.kline_kline_board, 0, 0f), 0.0001f);
    }

    static List<BaseBoard> boards(View view, List<BaseBoard> found) {
        // The walk is depth first and adds a board before its children, so a board nested inside
        // another board is found too.
        if (view instanceof BaseBoard) {
            found.add((BaseBoard) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                boards(((ViewGroup) view).getChildAt(i), found);
            }
        }
        // The same list that was passed in is appended to and returned, so each caller passes a
        // new ArrayList, as every call in this class does.
        return found;
    }
}

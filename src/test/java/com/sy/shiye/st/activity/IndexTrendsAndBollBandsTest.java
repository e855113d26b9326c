/*
 * Robolectric tests run on a fixed 360 by 640 dp xhdpi screen. The first test signs in, builds the
 * market screen and waits until its section list has rows. It touches a view in row 0 and checks
 * that AshareIndexMoreActivity was started, then builds that screen from the same intent. For two
 * rows, it touches the quote, waits for the row's chart and compares the label of the line's last
 * point with the row's price. The second test opens a stock through StockDetailTest, switches a
 * card to a tab whose board annotation starts with BOLL, draws the board into a bitmap and
 * measures how wide the lower band's colour spreads. The line helper pulls a LineChart out of a
 * board's chart maps.
 */
package com.sy.shiye.st.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import com.obbenor.chart.BaseBoard;
import com.obbenor.compoments.LineChart;
import com.obbenor.datalib.DataPoint;
import com.sy.shiye.st.InView;
import com.sy.shiye.st.R;
import com.sy.shiye.st.ScreenJobs;
import com.sy.shiye.st.StandIns;
import com.sy.shiye.st.activity.homepage.ashareindex.AshareIndexMainActivity;
import com.sy.shiye.st.activity.homepage.ashareindex.AshareIndexMoreActivity;
import com.sy.shiye.st.activity.myview.MainTabJobs;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class IndexTrendsAndBollBandsTest {

    @BeforeClass
    public static void standIns() throws Exception {
        StandIns.start();
    }

    /** 大盘 → 更多指数: a tap on an index row opens that index's own trend chart under it, its line ending at the row's price. */
    @Test
    public void moreIndexRowsOpenTheirOwnTrendCharts() throws Exception {
        MainTabJobs.signIn();
        AshareIndexMainActivity market = Robolectric.buildActivity(AshareIndexMainActivity.class,
                new Intent(MainTabJobs.context(), AshareIndexMainActivity.class)).setup().get();
        final AbsListView sections = (AbsListView) market.marketView.getView().findViewById(R.id.listView);
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return sections.getAdapter() != null && sections.getAdapter().getCount() > 0;
            }
        });
        // getView(0, null, sections) asks the adapter for a new view of row 0 instead of an
        // attached child; touching its id_04bd view must start the more-index screen.
        ScreenJobs.touch(sections.getAdapter().getView(0, null, sections).findViewById(R.id.id_04bd));
        Intent intent = ScreenJobs.started();
        assertEquals(AshareIndexMoreActivity.class.getName(), intent.getComponent().getClassName());
        // The activity is built from the captured intent, so it gets the extras exactly as the
        // market screen sent them.
        final AshareIndexMoreActivity more = Robolectric.buildActivity(AshareIndexMoreActivity.class, intent).setup().get();
        final ListView rows = ScreenJobs.find(more.moreView.getView(), ListView.class);
        InView.window(more);
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // InView.window is called again on each poll; a ListView creates its child views
                // only during layout, and getChildCount counts only those.
                InView.window(more);
                return rows.getChildCount() >= 2;
            }
        });
        // The prices follow row order: row i's line must end at prices[i].
        String[] prices = { "3380.52", "10852.31" };
        for (int i = 0; i < prices.length; i++) {
            final View row = rows.getChildAt(i);
            ScreenJobs.touch(row.findViewById(R.id.item_real_quote));
            final ViewGroup chart = (ViewGroup) row.findViewById(R.id.item_real_quote_chart);
            ScreenJobs.waitFor(new Callable<Boolean>() {
                public Boolean call() {
                    return chart.getVisibility() == View.VISIBLE && line(ScreenJobs.find(chart, BaseBoard.class)) != null;
                }
            });
            List points = line(ScreenJobs.find(chart, BaseBoard.class)).getDataSets();
            // The last point's label is compared as a string, so the price must match to two
            // decimal places.
            assertEquals(prices[i], ((DataPoint) points.get(points.size() - 1)).getLabel());
        }
    }

    /** 600519's 技术指标 card, BOLL tab: the LOWER band draws across the board as UPPER and MID do. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void bollTabDrawsItsLowerBand() throws Exception {
        MainActivity activity = StockDetailTest.open(StockDetailTest.MAKER);
        ListView list = ChartCardsTest.rows((ListView) activity.valuationView.getView().findViewById(R.id.vertical_list), 2);
        final View card = list.getAdapter().getView(1, null, list);
        ScreenJobs.touch(card.findViewById(R.id.middle_btn01));
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                BaseBoard board = ScreenJobs.find(card.findViewById(R.id.container), BaseBoard.class);
                // The null checks come first so getLeftYAnnotation() and startsWith never run on a
                // missing board; at least three charts are needed for the upper, middle and lower
                // bands.
                return board != null && board.getLeftYAnnotation() != null && board.getLeftYAnnotation().startsWith("BOLL")
                        && board.getCharts().size() >= 3;
            }
        });
        BaseBoard board = ScreenJobs.find(InView.card(card).findViewById(R.id.container), BaseBoard.class);
        // Under the NATIVE graphics mode set on this test, draw renders real pixels into this
        // ARGB_8888 bitmap, which has the same size as the board.
        Bitmap drawn = Bitmap.createBitmap(board.getWidth(), board.getHeight(), Bitmap.Config.ARGB_8888);
        board.draw(new Canvas(drawn));
        // Pixels are matched to this colour exactly, so blended edge pixels of another shade do
        // not count toward the span.
        int lower = activity.getResources().getColor(R.color.color_0178);
        // left starts at the full width and right at 0, so the first matching pixel sets both; if
        // no pixel matches, right - left is negative and the assertion fails.
        int left = board.getWidth();
        int right = 0;
        for (int x = 0; x < drawn.getWidth(); x++) {
            for (int y = 0; y < drawn.getHeight(); y++) {
                if (drawn.getPixel(x, y) == lower) {
                    left = Math.min(left, x);
                    right = Math.max(right, x);
                }
            }
        }
        // This is integer arithmetic: for a board 1000 pixels wide the lower band must span more
        // than 750 pixels.
        assertTrue("LOWER drawn from " + left + " to " + right + " of " + board.getWidth(), right - left > board.getWidth() * 3 / 4);
    }

    /** The board's line chart, or null while it has none. */
    private static LineChart line(BaseBoard board) {
        // A hidden board counts as having no line chart, so a waitFor built on this helper keeps
        // polling until the board is shown.
        if (board == null || board.getVisibility() != View.VISIBLE) {
            return null;
        }
        for (Object chart : board.getCharts()) {
            // Each entry of getCharts() is a Map whose "data" value is the chart itself; the first
            // LineChart found is returned.
            if (((Map) chart).get("data") instanceof LineChart) {
                return (LineChart) ((Map) chart).get("data");
            }
        }
        return null;
    }
}

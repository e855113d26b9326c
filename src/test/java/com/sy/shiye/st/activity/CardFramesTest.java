package com.sy.shiye.st.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.obbenor.chart.BaseBoard;
import com.sy.shiye.st.InView;
import com.sy.shiye.st.R;
import com.sy.shiye.st.ScreenJobs;
import com.sy.shiye.st.StandIns;
import com.sy.shiye.st.activity.cptype.CommonDetailActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Cards on layouts that several classes share, drawn at w360dp-h640dp: each shows its own header and its whole chart right below. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CardFramesTest {

    /** A card's chart area, activity.screenHeight / 11 * 5 at 720x1280. */
    public static final int CHART = 560;

    @BeforeClass
    public static void standIns() throws Exception {
        StandIns.start();
    }

    /** Lays the card out once its board was drawn (a board shows once its loader ran), and returns it drawn. */
    public static View drawn(final View card) throws Exception {
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                BaseBoard board = board(card);
                return board != null && board.getVisibility() == View.VISIBLE;
            }
        });
        return InView.card(card);
    }

    /** The card's chart lies right under its header: no other class's view above it, and all of it inside the card. */
    public static void chartRightBelowHeader(String what, View card, View chart) {
        Rect shown = InView.shown(card, chart);
        assertTrue(what + " starts " + shown.top + " px down", shown.top > 0 && shown.top <= 100);
        InView.assertInView(what, card, chart, CHART);
        InView.assertInView(what + "'s board", card, board(chart), CHART / 2);
    }

    /** The view's first board that takes room (the other classes' boards of a shared layout are gone). */
    static BaseBoard board(View view) {
        List<BaseBoard> boards = ChartCardsTest.views(view, BaseBoard.class, new ArrayList<BaseBoard>());
        return boards.isEmpty() ? null : boards.get(0);
    }

    /** 600519's quote card on its stock screen: the quote, the tab bar across and the intraday chart, in the window. */
    @Test
    public void quoteCardShowsItsTabsAndChart() throws Exception {
        MainActivity activity = StockDetailTest.open(StockDetailTest.MAKER);
        final ListView quotes = (ListView) activity.valuationView.getView().findViewById(R.id.vertical_list);
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                View board = quotes.getChildCount() == 0 ? null : quotes.getChildAt(0).findViewById(R.id.pk_line_chart);
                return board != null && board.getVisibility() == View.VISIBLE;
            }
        });
        View root = InView.window(activity);
        View card = quotes.getChildAt(0);
        assertEquals("1530.00", ((TextView) card.findViewById(R.id.val_quo_tv)).getText().toString());
        Rect first = InView.shown(root, card.findViewById(R.id.val_tab_tv01));
        Rect last = InView.shown(root, card.findViewById(R.id.val_tab_tv05));
        assertTrue("the tabs lie across: " + first + " " + last, !first.isEmpty() && first.top == last.top && last.right == InView.WIDTH);
        InView.assertInView("the intraday chart", root, card.findViewById(R.id.pk_line_chart), 400);
    }

    /** 600519's 运营水平 detail: a company card's chart lies right under its title, with no grey bars above it. */
    @Test
    public void companyCardShowsItsChartBelowItsTitle() throws Exception {
        ScreenJobs.sign();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonDetailActivity.class);
        intent.putExtra("SKIP_INDEX", "SKIP_CP_FINANCE_NEXT");
        intent.putExtra("stockName", "\u8d35\u5dde\u8305\u53f0,600519,9900000002,1");
        intent.putExtra("type", "4");
        CommonDetailActivity activity = Robolectric.buildActivity(CommonDetailActivity.class, intent).setup().get();
        final ListView list = ScreenJobs.find(activity.getWindow().getDecorView(), ListView.class);
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return list.getAdapter() != null && list.getAdapter().getCount() > 0;
            }
        });
        View card = drawn(list.getAdapter().getView(0, null, list));
        assertTrue(((TextView) card.findViewById(R.id.baseTitle_Tv)).getText().length() > 0);
        chartRightBelowHeader("运营水平's chart", card, card.findViewById(R.id.chartContainer));
    }
}

package com.sy.shiye.st.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.obbenor.chart.BaseBoard;
import com.sy.shiye.st.InView;
import com.sy.shiye.st.R;
import com.sy.shiye.st.ScreenJobs;
import com.sy.shiye.st.StandIns;
import com.sy.shiye.st.activity.cptype.InsureDetailActivity;
import com.sy.shiye.st.activity.homepage.ashareindex.AshareIndexMainActivity;
import com.sy.shiye.st.activity.homepage.us.USStockActivity;
import com.sy.shiye.st.activity.myview.MainTabJobs;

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

/**
 * Cards whose chart view inflates a layout that several chart classes share: drawn at w360dp-h640dp,
 * each card shows its own board, whole, inside its chart area, and no other class's board takes room.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ChartCardsTest {

    /** Half the chart area that a card gives its chart at this size (1232 / 11 * 5 = 560 px). */
    static final int USABLE = 280;

    @BeforeClass
    public static void standIns() throws Exception {
        StandIns.start();
    }

    static Object field(Object owner, String name) throws Exception {
        java.lang.reflect.Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    static void boards(View view, List<BaseBoard> found) {
        if (view instanceof BaseBoard && view.getVisibility() != View.GONE) {
            found.add((BaseBoard) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                boards(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    /** Waits for the card's one board to be drawn, lays the card out at the screen's width and finds the whole board in it. */
    static void assertChartInCard(final String what, final View card) throws Exception {
        final List<BaseBoard> found = new ArrayList<BaseBoard>();
        boards(card, found);
        assertEquals(what + ": boards that take room", 1, found.size());
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return found.get(0).getVisibility() == View.VISIBLE && !found.get(0).getCharts().isEmpty();
            }
        });
        InView.card(card);
        InView.assertInView(what, card, found.get(0), USABLE);
        assertEquals(what + ": the whole board", found.get(0).getHeight(), InView.shown(card, found.get(0)).height());
    }

    static ListView rows(final ListView list, final int count) throws Exception {
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return list.getAdapter() != null && list.getAdapter().getCount() >= count;
            }
        });
        return list;
    }

    /** 600519's finance tab: 运营水平 (TurnoverChartView) and 偿还能力 (FlowChartView). */
    @Test
    public void companyFinanceCardsShowTheirCharts() throws Exception {
        MainActivity activity = StockDetailTest.open(StockDetailTest.MAKER);
        activity.findViewById(R.id.middle_btn01).performClick();
        ListView list = rows((ListView) activity.financeView.getView().findViewById(R.id.lv_message), 7);
        assertChartInCard("运营水平", list.getAdapter().getView(3, null, list));
        assertChartInCard("偿还能力", list.getAdapter().getView(5, null, list));
    }

    /** 601318's 业绩信息 card opens the insurer's detail, whose card draws with chart4's cards. */
    @Test
    public void insurerDetailCardShowsItsChart() throws Exception {
        MainActivity activity = StockDetailTest.open(StockDetailTest.INSURER);
        activity.findViewById(R.id.middle_btn01).performClick();
        ListView list = rows((ListView) activity.financeView.getView().findViewById(R.id.lv_message), 1);
        list.getAdapter().getView(0, null, list).findViewById(R.id.chartContainer).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        InsureDetailActivity detail = Robolectric.buildActivity(InsureDetailActivity.class, next).setup().get();
        ListView cards = rows(ScreenJobs.find(detail.getWindow().getDecorView(), ListView.class), 1);
        assertChartInCard("收入净利润", cards.getAdapter().getView(0, null, cards));
    }

    /** AAPL, the US stocks screen's first rising stock: its finance tab's 运营水平 card (TurnoverPanel). */
    @Test
    public void usFinanceTurnoverCardShowsItsChart() throws Exception {
        MainTabJobs.signIn();
        USStockActivity screen = Robolectric.buildActivity(USStockActivity.class,
                new Intent(MainTabJobs.context(), USStockActivity.class)).setup().get();
        ListView sections = rows((ListView) screen.findViewById(R.id.my_fav_list), 5);
        ListView hot = (ListView) sections.getAdapter().getView(1, null, sections).findViewById(2131165443);
        final View rising = hot.getAdapter().getView(0, null, hot);
        final Intent[] intent = new Intent[1];
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                ScreenJobs.touch(rising);
                intent[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                return intent[0] != null;
            }
        });
        Activity stock = Robolectric.buildActivity(Class.forName(intent[0].getComponent().getClassName()).asSubclass(Activity.class),
                intent[0]).setup().get();
        ((TextView[]) field(stock, "tabTexts"))[1].performClick();
        final Fragment finance = (Fragment) field(stock, "financeView");
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return finance.getView() != null;
            }
        });
        ListView list = rows((ListView) finance.getView().findViewById(R.id.comm_listview_content), 7);
        assertChartInCard("AAPL 运营水平", list.getAdapter().getView(3, null, list));
    }

    /** The economy tab's 金融货币 topic: 金融机构新增信贷同比增长率 (MoneySupplyView) and 银行间拆借市场 (BankChartPanel). */
    @Test
    public void economyCardsShowTheirCharts() throws Exception {
        MainTabJobs.signIn();
        AshareIndexMainActivity market = Robolectric.buildActivity(AshareIndexMainActivity.class,
                new Intent(MainTabJobs.context(), AshareIndexMainActivity.class)).setup().get();
        market.findViewById(R.id.middle_btn02).performClick();
        AbsListView topics = (AbsListView) market.chinaEconomyChartView.getView().findViewById(R.id.listView1);
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return topics.getAdapter() != null && topics.getAdapter().getCount() > 3;
            }
        });
        topics.getAdapter().getView(3, null, topics).performClick();
        Intent next = ScreenJobs.started();
        Activity detail = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                .setup().get();
        ListView cards = rows(ScreenJobs.find(detail.getWindow().getDecorView(), ListView.class), 5);
        assertChartInCard("金融机构新增信贷同比增长率", cards.getAdapter().getView(3, null, cards));
        assertChartInCard("银行间拆借市场", cards.getAdapter().getView(4, null, cards));
    }

    /** The full-screen K-line's minute tab draws CompanyKLinePanel's board below its readout; the five-minute fragment's board takes no room. */
    @Test
    public void minuteChartFillsTheChartArea() throws Exception {
        final KLineFullScreenActivity activity = KLineFullScreenTest.open();
        activity.findViewById(R.id.kline_ktv1).performClick();
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return activity.minuteChart.getView().getVisibility() == View.VISIBLE;
            }
        });
        View root = InView.window(activity);
        InView.assertInView("minute chart", root, activity.minuteChart.getView().findViewById(R.id.chart_board), USABLE);
        assertEquals(0, activity.minuteChart.getView().findViewById(R.id.vl_kline_chart).getHeight());
    }
}

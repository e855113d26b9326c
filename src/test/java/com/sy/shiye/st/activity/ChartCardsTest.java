package com.sy.shiye.st.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.obbenor.chart.BaseBoard;
import com.sy.shiye.st.InView;
import com.sy.shiye.st.R;
import com.sy.shiye.st.ScreenJobs;
import com.sy.shiye.st.StandIns;
import com.sy.shiye.st.activity.homepage.ashareindex.AshareIndexMainActivity;
import com.sy.shiye.st.activity.homepage.us.USStockActivity;
import com.sy.shiye.st.activity.myview.MainTabJobs;
import com.sy.shiye.st.charview.chartpanel.AssetBarPanel;
import com.sy.shiye.st.charview.chartpanel.IncomeProfitPanel;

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

    static <T extends View> List<T> views(View view, Class<T> type, List<T> found) {
        if (type.isInstance(view) && view.getVisibility() != View.GONE) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                views(((ViewGroup) view).getChildAt(i), type, found);
            }
        }
        return found;
    }

    /** Waits for the card's one board to be drawn, lays the card out at the screen's width and finds the whole board in it, with no button wider than an icon. */
    public static void assertChartInCard(final String what, final View card) throws Exception {
        final List<BaseBoard> found = views(card, BaseBoard.class, new ArrayList<BaseBoard>());
        assertEquals(what + ": boards that take room", 1, found.size());
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return found.get(0).getVisibility() == View.VISIBLE && !found.get(0).getCharts().isEmpty();
            }
        });
        InView.card(card);
        InView.assertInView(what, card, found.get(0), USABLE);
        assertEquals(what + ": the whole board", found.get(0).getHeight(), InView.shown(card, found.get(0)).height());
        for (ImageButton button : views(card, ImageButton.class, new ArrayList<ImageButton>())) {
            assertTrue(what + ": a button " + button.getWidth() + " px wide", InView.shown(card, button).width() < card.getWidth() / 4);
            if (shown(card, button)) {
                assertEquals(what + ": a whole button (a legend's toggle)", button.getHeight(), InView.shown(card, button).height());
            }
        }
    }

    /** Whether the view and all its parents up to the card are visible. */
    static boolean shown(View card, View view) {
        for (View v = view; v != card; v = (View) v.getParent()) {
            if (v.getVisibility() != View.VISIBLE) {
                return false;
            }
        }
        return true;
    }

    static ListView rows(final ListView list, final int count) throws Exception {
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return list.getAdapter() != null && list.getAdapter().getCount() >= count;
            }
        });
        return list;
    }

    /** The cards of the stock's finance tab, once count came. */
    static ListView financeTab(String[] stock, int count) throws Exception {
        MainActivity activity = StockDetailTest.open(stock);
        activity.findViewById(R.id.middle_btn01).performClick();
        return rows((ListView) activity.financeView.getView().findViewById(R.id.lv_message), count);
    }

    /** 600519's finance tab: 业绩信息 (OperationBarView, its legend's toggles), 运营水平 (TurnoverChartView, its toggles tapped before its chart came) and 偿还能力 (FlowChartView). */
    @Test
    public void companyFinanceCardsShowTheirCharts() throws Exception {
        ListView list = financeTab(StockDetailTest.MAKER, 7);
        assertChartInCard("业绩信息", list.getAdapter().getView(0, null, list));
        View turnover = list.getAdapter().getView(3, null, list);
        for (ImageButton toggle : views(turnover.findViewById(R.id.btnContainer), ImageButton.class, new ArrayList<ImageButton>())) {
            ScreenJobs.touch(toggle);
        }
        assertChartInCard("运营水平", turnover);
        assertChartInCard("偿还能力", list.getAdapter().getView(5, null, list));
    }

    /** 600519's quote tab: 技术指标's lines named in one row above its whole board (CompanyIndexTwoView), 主力资金流向's two dials side by side,
     * 最近10日主力资金净流向 (FundFlowChartView) and 股价走势对比 (ValuationChartPanel) with each legend entry a row under the board. */
    @Test
    public void quoteTabCardsShowTheirCharts() throws Exception {
        MainActivity activity = StockDetailTest.open(StockDetailTest.MAKER);
        ListView list = rows((ListView) activity.valuationView.getView().findViewById(R.id.vertical_list), 5);
        View indicators = list.getAdapter().getView(1, null, list);
        assertChartInCard("技术指标", indicators);
        assertEquals(InView.shown(indicators, indicators.findViewById(R.id.first_label)).top,
                InView.shown(indicators, indicators.findViewById(R.id.second_label)).top);
        final View dials = list.getAdapter().getView(2, null, list);
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return dials.findViewById(R.id.dash2).getVisibility() == View.VISIBLE;
            }
        });
        InView.card(dials);
        Rect first = InView.shown(dials, dials.findViewById(R.id.dash1));
        Rect second = InView.shown(dials, dials.findViewById(R.id.dash2));
        assertTrue("dials " + first + " " + second, first.height() >= USABLE && second.height() == first.height() && second.left >= first.right);
        assertChartInCard("最近10日主力资金净流向", list.getAdapter().getView(3, null, list));
        assertChartInCard("股价走势对比", list.getAdapter().getView(4, null, list));
    }

    /** The first card of the detail screen that a card of the stock's finance tab opens. */
    static View detailCard(String[] stock, int row) throws Exception {
        ListView list = financeTab(stock, row + 1);
        list.getAdapter().getView(row, null, list).findViewById(R.id.chartContainer).performClick();
        Intent next = ScreenJobs.started();
        Activity detail = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                .setup().get();
        ListView cards = rows(ScreenJobs.find(detail.getWindow().getDecorView(), ListView.class), 1);
        return cards.getAdapter().getView(0, null, cards);
    }

    /** chart4's BarLineChartView (601318's 内含价值 card) and company.chart's IncomeChartPanel (最近5个季度同比增长率) with every growth rate below zero:
     * their axes still reach above the highest rate. */
    @Test
    public void growthRatesAllBelowZeroStayUnderTheirAxisTop() throws Exception {
        BaseActivity detail = (BaseActivity) detailCard(StockDetailTest.INSURER, 1).getContext();
        View card = new com.sy.shiye.st.charview.chart4.BarLineChartView(detail, "{\"maxvalue\":\"100\",\"minvalue\":\"50\",\"maxratiovalue\":\"-5\","
                + "\"minratiovalue\":\"-10\",\"evList\":[{\"ev\":\"50\",\"rateOfRise\":\"-10\",\"reportTime\":\"2024-06-30\"},"
                + "{\"ev\":\"100\",\"rateOfRise\":\"-5\",\"reportTime\":\"2024-12-31\"}]}", new Handler(), 1).getView();
        final BaseBoard board = views(card, BaseBoard.class, new ArrayList<BaseBoard>()).get(0);
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return board.getVisibility() == View.VISIBLE;
            }
        });
        assertTrue("right axis top " + board.getRightYAxisMax(), board.getRightYAxisMax() > -5);
        View rates = new com.sy.shiye.st.charview.company.chart.IncomeChartPanel(detail, "{\"maxvalue\":\"-5\",\"minvalue\":\"-10\",\"grewRatioList\":["
                + "{\"incomeRate\":\"-10\",\"profitRate\":\"-5\",\"reportTime\":\"2024-06-30\"}]}", new Handler(), 4).getRootView();
        final BaseBoard ratesBoard = views(rates, BaseBoard.class, new ArrayList<BaseBoard>()).get(0);
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return ratesBoard.getVisibility() == View.VISIBLE;
            }
        });
        assertTrue("left axis top " + ratesBoard.getLeftYAxisMax(), ratesBoard.getLeftYAxisMax() > -5);
    }

    /** 601318's 业绩信息 card opens the insurer's detail, whose card draws with chart4's cards. */
    @Test
    public void insurerDetailCardShowsItsChart() throws Exception {
        assertChartInCard("收入净利润", detailCard(StockDetailTest.INSURER, 0));
    }

    /** Cards whose data failed to load (chart4's BarLineChartView of 601318's 内含价值, BarChartCard and BalanceSheetPanel, chartpanel's
     * IncomeProfitPanel and AssetBarPanel, balance.panel's BalanceSheetPanel, finance's BarChartView, indicator's CashFlowPanel and
     * TurnoverPanel, us.finance's IncomeProfitChartView, GrowthRateChartView and DualAxisChartView): their legends' toggles, tapped,
     * leave the boards hidden; indicator's holders' pie on an answer without holders shows its source. */
    @Test
    public void legendsTappedOnChartsWhoseDataFailedLeaveThemHidden() throws Exception {
        BaseActivity detail = (BaseActivity) detailCard(StockDetailTest.INSURER, 1).getContext();
        Handler handler = new Handler();
        View[] cards = { new com.sy.shiye.st.charview.chart4.BarLineChartView(detail, "", handler, 1).getView(),
                new com.sy.shiye.st.charview.chart4.BarChartCard(detail, "", handler).getView(),
                new com.sy.shiye.st.charview.chart4.BalanceSheetPanel(detail, "", handler, 3).getRootView(),
                new IncomeProfitPanel(detail, "", handler).getRoot(), new AssetBarPanel(detail, "", handler).getRootView(),
                new com.sy.shiye.st.charview.balance.panel.BalanceSheetPanel(detail, "{}", handler).getView(),
                new com.sy.shiye.st.charview.finance.BarChartView(detail, "", handler).getRootView(),
                new com.sy.shiye.st.charview.indicator.CashFlowPanel(detail, "", handler).getView(),
                new com.sy.shiye.st.charview.indicator.TurnoverPanel(detail, "", handler).getView(),
                new com.sy.shiye.st.charview.us.finance.IncomeProfitChartView(detail, "", handler, 1).getRootView(),
                new com.sy.shiye.st.charview.us.finance.GrowthRateChartView(detail, "", handler, 3).getRootView(),
                new com.sy.shiye.st.charview.us.finance.DualAxisChartView(detail, "", 2).getRootView() };
        for (View card : cards) {
            for (ImageButton toggle : views(card, ImageButton.class, new ArrayList<ImageButton>())) {
                ScreenJobs.touch(toggle);
            }
            assertEquals(View.INVISIBLE, views(card, BaseBoard.class, new ArrayList<BaseBoard>()).get(0).getVisibility());
        }
        final TextView source = (TextView) new com.sy.shiye.st.charview.indicator.PieChartPanel(detail, "{\"source\":\"S\"}")
                .getView().findViewById(R.id.money_source);
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return "S".equals(source.getText().toString());
            }
        });
    }

    /** Economy and broker cards whose one row holds "-" where a number belongs draw no chart, and their loaders end without a crash. */
    @Test
    public void cardsWithANonNumericRowDrawNothing() throws Exception {
        BaseActivity detail = (BaseActivity) economyTopic(4, 1).getContext();
        final List<Throwable> crashes = new java.util.concurrent.CopyOnWriteArrayList<Throwable>();
        Thread.UncaughtExceptionHandler app = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            public void uncaughtException(Thread thread, Throwable e) {
                crashes.add(e);
            }
        });
        Handler handler = new Handler();
        String row = "{\"rate\":\"-\",\"value\":\"-\",\"index\":\"-\",\"total\":\"-\",\"netCapital\":\"-\",\"reportTime\":\"2024-06-30\"}";
        View[] cards = { new com.sy.shiye.st.charview.indexchart.ConfidenceIndexPanel(detail, "{\"confidenceIndexList\":[" + row + "]}", handler, 4).getView(),
                new com.sy.shiye.st.charview.indexchart.PmiChartPanel(detail, "{\"pmiIndexList\":[" + row + "]}").getView(),
                new com.sy.shiye.st.charview.indexchart.MacroWarningPanel(detail, "{\"economicIndexList\":[" + row + "]}").getView(),
                new com.sy.shiye.st.charview.indexchart.BankChartPanel(detail, "{\"bankMarketList\":[" + row + "]}", handler).getView(),
                new com.sy.shiye.st.charview.indexchart.ImportExportChartView(detail, "{\"importAndExportTotal\":[" + row + "]}", handler).getRootView(),
                new com.sy.shiye.st.charview.netvalue.NetValueBarView(detail, "{\"riskControlList\":[" + row + "]}", handler).getRootView() };
        final java.util.concurrent.CountDownLatch loaded = new java.util.concurrent.CountDownLatch(1);
        android.os.AsyncTask.SERIAL_EXECUTOR.execute(new Runnable() {
            public void run() {
                loaded.countDown();
            }
        });
        assertTrue(loaded.await(10, java.util.concurrent.TimeUnit.SECONDS));
        Thread.sleep(200);
        Thread.setDefaultUncaughtExceptionHandler(app);
        assertEquals("[]", crashes.toString());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        for (View card : cards) {
            assertEquals(View.INVISIBLE, views(card, BaseBoard.class, new ArrayList<BaseBoard>()).get(0).getVisibility());
        }
    }

    /** 600519's 业绩信息, 资本结构 and 偿还能力 cards open their details: company.chart's BarChartPanel, its axis titled with the bars' amount unit,
     * BalanceBarView's four legend rows, and FlowDebtChartView on finance_chartview's linesurface. */
    @Test
    public void makerDetailCardsShowTheirCharts() throws Exception {
        View achievement = detailCard(StockDetailTest.MAKER, 0);
        assertChartInCard("收入净利润", achievement);
        assertEquals("金额(亿)", views(achievement, BaseBoard.class, new ArrayList<BaseBoard>()).get(0).getLeftYAnnotation());
        assertChartInCard("资本结构", detailCard(StockDetailTest.MAKER, 4));
        assertChartInCard("偿债能力", detailCard(StockDetailTest.MAKER, 5));
    }

    /** 600000's finance tab: 业绩信息 (IncomeProfitPanel), its source and legend below its chart. */
    @Test
    public void bankFinanceCardShowsItsChart() throws Exception {
        ListView list = financeTab(StockDetailTest.BANK, 1);
        assertChartInCard("业绩信息", list.getAdapter().getView(0, null, list));
    }

    /** AAPL, the US stocks screen's first rising stock: its finance tab's 业绩信息 (IncomeProfitPanel), 盈利水平 (ProfitChartView), 成本结构 (BalanceChartView),
     * 运营水平 (TurnoverPanel), 资本结构 (BalanceSheetChartView) and 偿还能力 (DebtPanel) cards, each legend entry a row under its whole board. */
    @Test
    public void usFinanceCardsShowTheirCharts() throws Exception {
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
        String[] titles = { "业绩信息", "盈利水平", "成本结构", "运营水平", "资本结构", "偿还能力" };
        for (int card = 0; card < titles.length; card++) {
            assertChartInCard("AAPL " + titles[card], list.getAdapter().getView(card, null, list));
        }
    }

    /** The cards of the economy tab's topic (0 is the first). */
    static ListView economyTopic(final int topic, int count) throws Exception {
        MainTabJobs.signIn();
        AshareIndexMainActivity market = Robolectric.buildActivity(AshareIndexMainActivity.class,
                new Intent(MainTabJobs.context(), AshareIndexMainActivity.class)).setup().get();
        market.findViewById(R.id.middle_btn02).performClick();
        AbsListView topics = (AbsListView) market.chinaEconomyChartView.getView().findViewById(R.id.listView1);
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return topics.getAdapter() != null && topics.getAdapter().getCount() > topic;
            }
        });
        topics.getAdapter().getView(topic, null, topics).performClick();
        Intent next = ScreenJobs.started();
        Activity detail = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                .setup().get();
        return rows(ScreenJobs.find(detail.getWindow().getDecorView(), ListView.class), count);
    }

    /** The economy tab's 金融货币 topic: M1、M2同比增速 (MoneySupplyView2), 基础货币投放增速 (indexchart.LineChartPanel),
     * 金融机构新增信贷同比增长率 (MoneySupplyView) and 银行间拆借市场 (BankChartPanel). */
    @Test
    public void economyCardsShowTheirCharts() throws Exception {
        ListView cards = economyTopic(3, 5);
        assertChartInCard("M1、M2同比增速", cards.getAdapter().getView(0, null, cards));
        assertChartInCard("基础货币投放增速", cards.getAdapter().getView(2, null, cards));
        assertChartInCard("金融机构新增信贷同比增长率", cards.getAdapter().getView(3, null, cards));
        assertChartInCard("银行间拆借市场", cards.getAdapter().getView(4, null, cards));
    }

    /** The economy tab's GDP topic's GDP card (GdpChartView) and the 宏观合成指数 card (ConfidenceIndexPanel): legends of two and three rows. */
    @Test
    public void economyGdpAndMacroCardsShowTheirCharts() throws Exception {
        ListView gdp = economyTopic(1, 1);
        assertChartInCard("GDP", gdp.getAdapter().getView(0, null, gdp));
        ListView macro = economyTopic(5, 2);
        assertChartInCard("宏观合成指数", macro.getAdapter().getView(1, null, macro));
    }

    /** The economy tab's 财政 topic: 全国财政收支 (indexchart.LineChartView) and 外汇储备 (indexchart.BarChartView); a 全国财政收支 card whose
     * toggles were both tapped before its chart came shows the income line's labels hidden and the pay line's shown, as the toggles say. */
    @Test
    public void economyFiscalCardsShowTheirCharts() throws Exception {
        ListView cards = economyTopic(4, 4);
        assertChartInCard("全国财政收支", cards.getAdapter().getView(0, null, cards));
        assertChartInCard("外汇储备", cards.getAdapter().getView(3, null, cards));
        View fiscal = new com.sy.shiye.st.charview.indexchart.LineChartView((BaseActivity) cards.getContext(), "{\"maxvalue\":\"10\",\"minvalue\":\"-5\","
                + "\"financialReservesList\":[{\"incomeYOY\":\"8\",\"payYoY\":\"-5\",\"reportTime\":\"2024-06-30\"},"
                + "{\"incomeYOY\":\"10\",\"payYoY\":\"-2\",\"reportTime\":\"2024-12-31\"}]}").getRootView();
        for (ImageButton toggle : views(fiscal, ImageButton.class, new ArrayList<ImageButton>())) {
            ScreenJobs.touch(toggle);
        }
        assertChartInCard("全国财政收支, tapped early", fiscal);
        List charts = views(fiscal, BaseBoard.class, new ArrayList<BaseBoard>()).get(0).getCharts();
        assertEquals(false, ((com.obbenor.compoments.LineChart) ((java.util.Map) charts.get(0)).get("data")).isShowLabel());
        assertEquals(true, ((com.obbenor.compoments.LineChart) ((java.util.Map) charts.get(1)).get("data")).isShowLabel());
    }

    /** The market tab's card at the position, scrolled into the window: its first drawn board, once it shows whole and high enough. */
    static BaseBoard marketBoard(final Activity market, final ListView list, final int position) throws Exception {
        final BaseBoard[] board = new BaseBoard[1];
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                list.setSelection(position);
                View root = InView.window(market);
                View row = list.getChildAt(position - list.getFirstVisiblePosition());
                for (BaseBoard found : row == null ? new ArrayList<BaseBoard>() : views(row, BaseBoard.class, new ArrayList<BaseBoard>())) {
                    if (found.getVisibility() == View.VISIBLE && !found.getCharts().isEmpty() && InView.shown(root, found).height() >= USABLE) {
                        board[0] = found;
                        return true;
                    }
                }
                return false;
            }
        });
        return board[0];
    }

    /** The market tab's 市场成交状况 (its days as month-day), 市场资金净流向状况 (in 亿, its legend in one row) and 融资融券市场状况 (in 万亿) cards draw their boards in the window. */
    @Test
    public void marketCardsShowTheirCharts() throws Exception {
        MainTabJobs.signIn();
        AshareIndexMainActivity market = Robolectric.buildActivity(AshareIndexMainActivity.class,
                new Intent(MainTabJobs.context(), AshareIndexMainActivity.class)).setup().get();
        ListView list = rows((ListView) market.marketView.getView().findViewById(R.id.listView), 8);
        BaseBoard trading = marketBoard(market, list, 5);
        assertEquals("12-09", ((com.obbenor.datalib.DataTxtLabel) trading.getxTxtLabel().get(0)).getLabel());
        BaseBoard flowBoard = marketBoard(market, list, 6);
        assertEquals("\u91d1\u989d(\u4ebf)", flowBoard.getLeftYAnnotation());
        View flow = (View) flowBoard.getParent();
        View root = InView.window(market);
        assertTrue(InView.shown(root, flow.findViewById(R.id.CompareTextView)).top < InView.shown(root, flow.findViewById(R.id.RightImageButton1)).bottom);
        // the margin balance, 18420 亿, in the board's 万亿
        BaseBoard margin = marketBoard(market, list, 7);
        com.obbenor.compoments.LineChart line = (com.obbenor.compoments.LineChart) ((java.util.Map) margin.getCharts().get(0)).get("data");
        assertEquals("1.84", ((com.obbenor.datalib.DataPoint) line.getDataSets().get(0)).getLabel());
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

/*
 * Drives the A-share index main screen and the screens its tabs open under Robolectric, checking
 * which screen opens, the order of rows it shows, the layout of its heads and rows, and how a sort
 * tap reorders them. Each test signs in through MainTabJobs and builds an activity with setup(),
 * then calls rows() to wait until an expected text appears, because the app loads its data in the
 * background. rows() walks the view tree and reads every adapter row into one string. Along the
 * way it fills the static rowViews map, and the economy test later takes a laid-out share button
 * from that map. assertOpens reads the latest started intent and builds its activity, and
 * assertAcross checks side-by-side layout.
 */
package com.sy.shiye.st.activity.homepage.ashareindex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Adapter;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.sy.shiye.st.InView;
import com.sy.shiye.st.R;
import com.sy.shiye.st.ScreenJobs;
import com.sy.shiye.st.StandIns;
import com.sy.shiye.st.activity.homepage.MarketContentInViewTest;
import com.sy.shiye.st.activity.leftmenufunction.DZJYMoreActivity;
import com.sy.shiye.st.activity.leftmenufunction.HighPriceActivity;
import com.sy.shiye.st.activity.leftmenufunction.HighZDFActivity;
import com.sy.shiye.st.activity.leftmenufunction.HightRiseActivity;
import com.sy.shiye.st.activity.leftmenufunction.IdeaMoreActivity;
import com.sy.shiye.st.activity.leftmenufunction.LowPriceActivity;
import com.sy.shiye.st.activity.leftmenufunction.LowRiseActivity;
import com.sy.shiye.st.activity.leftmenufunction.LowZDFActivity;
import com.sy.shiye.st.activity.leftmenufunction.RZRQMoreActivity;
import com.sy.shiye.st.activity.leftmenufunction.TradeMoreActivity;
import com.sy.shiye.st.activity.leftmenufunction.TurnoverRateActivity;
import com.sy.shiye.st.activity.industry.IMainActivity;
import com.sy.shiye.st.activity.myview.MainTabJobs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MarketScreenTest {

    /**
     * Row views keyed "identityHashCode(list)/position", written by texts() and handed back to the
     * adapter as the convertView on later reads; being static and never cleared, it holds rows
     * from every earlier read in the class.
     */
    private static final Map<String, View> rowViews = new HashMap<String, View>();

    @BeforeClass
    public static void standIns() throws Exception {
        // Runs once before the first test of the class; every test here relies on what it starts.
        StandIns.start();
    }

    /** The market tab lists its sections; the more buttons of the index, trade and concept sections open their rankings, the trade's and concept's with their rows and worded heads across, a tap on 排序 sorting their rows. */
    @Test
    public void marketTabMoreButtonsOpenTheirRankings() throws Exception {
        // open() signs in and builds the main screen, whose first tab is the market list read
        // here.
        AshareIndexMainActivity activity = open();
        AbsListView list = (AbsListView) activity.marketView.getView().findViewById(R.id.listView);
        // Waits until the last section title is read, so the order check below sees the fully
        // loaded list.
        String sections = rows(list, "融资融券市场状况");
        // (?s) lets .* span the newlines between row texts, so the match only asserts that these
        // titles appear in this order.
        assertTrue(sections, sections.matches("(?s)国内指数.*国际指数.*期货指数.*行业板块.*概念板块.*市场成交状况.*市场资金净流向状况.*融资融券市场状况.*"));
        // Row 0 is built fresh (null convertView) so its index grid is read straight from its
        // adapter: three tiles, the second with the named index.
        View indexes = list.getAdapter().getView(0, null, list);
        GridView grid = ScreenJobs.find(indexes, GridView.class);
        assertEquals(3, grid.getAdapter().getCount());
        assertTrue(ScreenJobs.texts(grid.getAdapter().getView(1, null, grid)).contains("深证成指"));
        // Rows 3 and 4 are the industry and concept sections; each shows two top tiles whose
        // joined texts must hold the two rises in order, e.g. +0.93% before -0.42% for row 3.
        for (int i = 3; i < 5; i++) {
            GridView top = ScreenJobs.find(list.getAdapter().getView(i, null, list), GridView.class);
            String shown = ScreenJobs.texts(top.getAdapter().getView(0, null, top)) + ScreenJobs.texts(top.getAdapter().getView(1, null, top));
            assertTrue(shown, shown.matches(i == 3 ? "(?s).*\\+0\\.93%.*-0\\.42%.*" : "(?s).*\\+5\\.20%.*\\+3\\.10%.*"));
            // each tile's name and rise read on its ground, the rising and the falling industry's alike
            for (int t = 0; t < 2; t++) {
                View tile = top.getAdapter().getView(t, null, top);
                // The tile's background must be a ColorDrawable; any other drawable makes this
                // cast fail the test.
                int ground = ((ColorDrawable) tile.getBackground()).getColor();
                for (int word : new int[] { R.id.ashare_index_fragment_market_trade_item_type, R.id.ashare_index_fragment_market_trade_item_rose }) {
                    TextView text = (TextView) tile.findViewById(word);
                    // Both the name and the rise text of each tile go to readable() with their
                    // colour and the tile's ground colour.
                    MarketContentInViewTest.readable(text.getText().toString(), text.getCurrentTextColor(), ground);
                }
            }
        }

        // These five arrays are indexed by market row position; rows 1 and 2 have no ranking and
        // are skipped, and only rows 3 and 4 get head checks.
        Class<?>[] rankings = { AshareIndexMoreActivity.class, null, null, TradeMoreActivity.class, IdeaMoreActivity.class };
        int[][] heads = { null, null, null, { R.id.tab_text, R.id.sort_label, R.id.tab_text_two },
                { R.id.subtitle_show, R.id.order_show, R.id.count_show } };
        // Expected joined texts of the three head views; ScreenJobs.texts ends each text with a
        // newline, so three heads give three lines.
        String[] words = { null, null, null, "行业\n排序\n成分股\n", "题材\n排序\n成分股\n" };
        // Rows expected in this order on each ranking; for rows 3 and 4, entry 2 is the second
        // row's name, which the sort check uses.
        String[][] shown = { { "上证指数", "深证成指" }, null, null, { "银行", "+0.93%", "酒、饮料和精制茶制造业", "-0.42%" },
                { "人工智能", "+5.20%", "芯片", "+3.10%" } };
        for (int i = 0; i < rankings.length; i++) {
            if (rankings[i] != null) {
                // The app takes no second tap within a second of the wall clock (CommonUtils.isFastClick).
                Thread.sleep(1000);
                // touch() rather than performClick(), so the press reaches the more button the way
                // a finger would.
                ScreenJobs.touch(list.getAdapter().getView(i, null, list).findViewById(R.id.id_04bd));
                // Checks the intent names the expected screen, builds it and waits until its rows
                // show in order.
                Activity screen = assertOpens(rankings[i], shown[i]);
                if (heads[i] != null) {
                    // 大盘晴雨表's and 热门题材's heads, each with its word, and rows
                    assertAcross(screen, heads[i]);
                    StringBuilder read = new StringBuilder();
                    for (int head : heads[i]) {
                        read.append(ScreenJobs.texts(screen.findViewById(head)));
                    }
                    assertEquals(words[i], read.toString());
                    // a tap on the word 排序 sorts the rows the other way round
                    View root = InView.window(screen);
                    // The sort head's visible rectangle in window coordinates; the tap goes to its
                    // centre.
                    Rect sort = InView.shown(root, screen.findViewById(heads[i][1]));
                    long now = SystemClock.uptimeMillis();
                    // Down and up are sent 50 ms apart through the window root, so hit testing,
                    // not a direct call, decides which view takes the tap.
                    root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, sort.centerX(), sort.centerY(), 0));
                    root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, sort.centerX(), sort.centerY(), 0));
                    // The first list found in the window holds the rows after the sort.
                    String sorted = ScreenJobs.texts(ScreenJobs.find(InView.window(screen), AbsListView.class));
                    // After the tap, the second row's name must come before the first's; for the
                    // trade ranking, the -0.42% industry now leads the +0.93% one.
                    assertTrue(sorted, sorted.indexOf(shown[i][2]) >= 0 && sorted.indexOf(shown[i][2]) < sorted.indexOf(shown[i][0]));
                }
            }
        }
    }

    /** The ranking tab lists its nine rankings; each more button opens its ranking screen with its own rows, each row across, its sort word or board beside its button under the title, and 返回 beside the title where the rows hide the reload bar. */
    @Test
    public void rankingTabMoreButtonsOpenTheirRankings() throws Exception {
        AshareIndexMainActivity activity = open();
        // middle_btn01 switches to the ranking tab.
        activity.findViewById(R.id.middle_btn01).performClick();
        AbsListView list = (AbsListView) activity.rankingView.getView().findViewById(R.id.listView1);
        String titles = rows(list, "融资融券");
        // Nine titles in order; the position of each title in the list matches its entry in
        // rankings below.
        assertTrue(titles, titles.matches("(?s)涨停版行业及概念.*涨幅榜.*跌停版行业及概念.*跌幅榜.*高股价榜.*低股价榜.*换手率榜.*大宗交易.*融资融券.*"));
        Class<?>[] rankings = { HighZDFActivity.class, HightRiseActivity.class, LowZDFActivity.class, LowRiseActivity.class,
                HighPriceActivity.class, LowPriceActivity.class, TurnoverRateActivity.class, DZJYMoreActivity.class,
                RZRQMoreActivity.class };
        // Head views checked side by side on each ranking; an empty array gives assertAcross no
        // head views, so only the first row's parts are compared.
        int[][] heads = { {}, { R.id.order_show, R.id.sortLogoImgBtn }, { R.id.mainmmenu_tab_main_morning_top_forcast, R.id.imgBtn_pullUpLoadMore },
                { R.id.id_02a7, R.id.imgBtn_pullUpLoadMore }, {}, { R.id.order_show, R.id.sortLogoImgBtn }, {}, { R.id.ct_back_btn, R.id.ct_name },
                { R.id.id_0043, R.id.id_0044 } };
        // each stock of stocks.tsv as its quote gives it: the rise list its risers, the fall list its fallers, largest first
        String[][] shown = { { "人工智能", "银行", "芯片" }, { "平安银行", "+1.10%", "宁波银行", "+1.08%", "中国平安", "+0.85%", "浦发银行", "+0.60%" },
                { "酒、饮料和精制茶制造业", "芯片", "银行" }, { "中信证券", "-1.08%", "伊利股份", "-0.42%", "贵州茅台", "-0.42%" },
                { "贵州茅台", "1530.00", "中国平安", "52.30", "伊利股份", "30.60", "中信证券", "宁波银行", "平安银行", "浦发银行", "10.12" },
                { "浦发银行", "10.12", "平安银行", "11.05", "宁波银行", "中信证券", "伊利股份", "中国平安", "贵州茅台", "1530.00" },
                { "中信证券", "0.46%", "中国平安", "0.39%", "贵州茅台", "0.35%", "浦发银行", "0.18%" }, { "平安银行", "浦发银行" }, { "贵州茅台", "平安银行" } };
        for (int i = 0; i < rankings.length; i++) {
            // Here performClick() on the row's more button is enough, and each button opens the
            // next started intent read by assertOpens.
            list.getAdapter().getView(i, null, list).findViewById(R.id.id_04bd).performClick();
            Activity screen = assertOpens(rankings[i], shown[i]);
            // The last expected string marks the end of loading, e.g. "10.12" for the high price
            // list.
            String rows = rows(screen.getWindow().getDecorView(), shown[i][shown[i].length - 1]);
            // The rise list (i == 1) may show no negative percent such as -1.08%, and the fall
            // list (i == 3) no positive one such as +0.85%.
            assertFalse(rows, (i == 1 && rows.matches("(?s).*-\\d+\\.\\d+%.*")) || (i == 3 && rows.matches("(?s).*\\+\\d+\\.\\d+%.*")));
            assertAcross(screen, heads[i]);
        }
    }

    /** An industry of the industry ranking opens the industry's screen, whose first page shows the industry's stocks. */
    @Test
    public void industryRankingRowOpensItsStocks() throws Exception {
        MainTabJobs.signIn();
        // The industry ranking is built directly, without passing through the main screen.
        TradeMoreActivity ranking = Robolectric.buildActivity(TradeMoreActivity.class,
                new Intent(MainTabJobs.context(), TradeMoreActivity.class)).setup().get();
        AbsListView list = ScreenJobs.find(ranking.getWindow().getDecorView(), AbsListView.class);
        rows(list, "酒、饮料和精制茶制造业");
        // Clicking row 0, the first industry, must start IMainActivity.
        list.getAdapter().getView(0, null, list).performClick();
        Intent intent = ScreenJobs.started();
        assertEquals(IMainActivity.class.getName(), intent.getComponent().getClassName());
        IMainActivity industry = Robolectric.buildActivity(IMainActivity.class, intent).setup().get();
        // Waits for the rise text of the opened industry, then checks that its trend section is
        // there too.
        String shown = rows(industry.getWindow().getDecorView(), "银行今日涨幅");
        assertTrue(shown, shown.contains("银行指数走势"));
    }

    /**
     * An industry of the 跌停 board (酒、饮料和精制茶制造业, its one stock falling) and one of the 涨停 board (银行, its
     * three rising) open with their stocks in both real-time top-five lists, the risers' and the fallers'.
     */
    @Test
    @SuppressWarnings("unchecked")
    public void boardIndustriesListTheirRisersAndFallers() throws Exception {
        MainTabJobs.signIn();
        // boards, industries and stocks are parallel: each board, the industry to tap on it, and
        // the stocks that industry must list.
        Class<?>[] boards = { LowZDFActivity.class, HighZDFActivity.class };
        String[] industries = { "酒、饮料和精制茶制造业", "银行" };
        String[][] stocks = { { "贵州茅台" }, { "平安银行", "宁波银行", "浦发银行" } };
        for (int b = 0; b < boards.length; b++) {
            // The unchecked cast lets buildActivity take a class read from the array.
            Activity board = Robolectric.buildActivity((Class<Activity>) boards[b], new Intent(MainTabJobs.context(), boards[b])).setup().get();
            final AbsListView list = ScreenJobs.find(board.getWindow().getDecorView(), AbsListView.class);
            rows(list, industries[b]);
            if (board instanceof HighZDFActivity) {
                // 刷新 under the title loads the board again
                final Adapter before = list.getAdapter();
                ImageButton reload = (ImageButton) board.findViewById(R.id.sortLogoImgBtn);
                // The reload button must show drawable_042d.
                assertEquals(R.drawable.drawable_042d, shadowOf(reload.getDrawable()).getCreatedFromResId());
                reload.performClick();
                ScreenJobs.waitFor(new Callable<Boolean>() {
                    public Boolean call() {
                        return list.getAdapter() != before;
                    }
                });
                // The new adapter may still be filling, so the industry name is waited for again.
                rows(list, industries[b]);
            }
            // A second tap within a second would be ignored, so the test sleeps before tapping the
            // row.
            Thread.sleep(1000);
            // Clicks only the first row whose text holds the industry name; break stops any second
            // click.
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                View row = list.getAdapter().getView(i, null, list);
                if (ScreenJobs.texts(row).contains(industries[b])) {
                    row.performClick();
                    break;
                }
            }
            // The industry screen is built from the intent the row click started.
            final View industry = Robolectric.buildActivity(IMainActivity.class, ScreenJobs.started()).setup().get().getWindow().getDecorView();
            final String[] names = stocks[b];
            // A one-element array lets the callable hand out its last reading, which becomes the
            // failure message.
            final String[] lists = { "" };
            // until() answers whether the condition came true rather than failing, so the assert
            // below can print what was read.
            boolean listed = ScreenJobs.until(new Callable<Boolean>() {
                public Boolean call() throws Exception {
                    String shown = rows(industry, "实时跌幅前五的公司");
                    // Keeps the text from the risers' top-five heading up to the first "历史", which
                    // covers both the risers' and the fallers' lists.
                    lists[0] = shown.substring(shown.indexOf("实时涨幅前五的公司")).split("历史")[0];
                    for (String name : names) {
                        // split with limit -1 keeps empty trailing parts, so length 3 means
                        // exactly two occurrences, e.g. "aXbXc" splits into three: each stock must
                        // appear once in each list.
                        if (lists[0].split(name, -1).length != 3) {
                            return false;
                        }
                    }
                    return true;
                }
            });
            assertTrue(lists[0], listed);
        }
    }

    /** The economy tab lists its topics; each opens its own figures, the trading amounts their own screen, where a card's 分享 opens the share dialog. */
    @Test
    public void economyTopicsOpenTheirOwnFigures() throws Exception {
        AshareIndexMainActivity activity = open();
        // middle_btn02 switches to the economy tab.
        activity.findViewById(R.id.middle_btn02).performClick();
        AbsListView list = (AbsListView) activity.chinaEconomyChartView.getView().findViewById(R.id.listView1);
        String topics = rows(list, "沪深股票成交金额及数量");
        assertTrue(topics, topics.matches("(?s)克强指数.*GDP.*物价与贸易.*金融货币.*全国财政收支.*经济指数.*沪深股票成交金额及数量.*"));
        // Six topics, one per list row 0 to 5; each entry lists that topic's section titles with
        // sources in order, and the last entry marks loading done.
        String[][] figures = { { "克强指数 国家统计局", "贷款余额同比 中国人民银行", "发电量 国家统计局", "铁路货运量 国家铁路局" },
                { "国家统计局", "M2/GDP 中国人民银行", "GDP与财政收入 国家统计局 财政部", "GDP与固定资产投资 国家统计局", "三次产业贡献率 国家统计局",
                        "三大需求拉动 国家统计局" },
                { "CPI与PPI", "大宗商品价格指数 商务部", "社会消费品零售总额 国家统计局", "农产品生产价格指数 国家统计局", "进出口商品价格指数 海关总署",
                        "进出口总额 海关总署", "固定资产投资价格指数 国家统计局" },
                { "货币供应量", "流通中现金同比 中国人民银行", "基础货币与国内信贷 中国人民银行", "新增人民币贷款同比 中国人民银行",
                        "银行间同业拆借 全国银行间同业拆借中心" },
                { "财政收支增速", "中央与地方收入 财政部", "全国税收收入 财政部", "外汇储备 国家外汇管理局", "央行国外资产 中国人民银行" },
                { "宏观经济景气指数", "先行与一致指数 国家统计局", "采购经理指数 国家统计局", "信心指数 中国人民银行", "消费者信心指数 国家统计局" } };
        for (int i = 0; i < figures.length; i++) {
            list.getAdapter().getView(i, null, list).performClick();
            Intent next = ScreenJobs.started();
            assertEquals(ChinaEconomyDetailActivity.class.getName(), next.getComponent().getClassName());
            // The type extra counts from one, so row 0 sends "1".
            assertEquals(String.valueOf(i + 1), next.getStringExtra("type"));
            ChinaEconomyDetailActivity detail = Robolectric.buildActivity(ChinaEconomyDetailActivity.class, next).setup().get();
            // Every section of the topic draws its chart, whose source shows once its data is read.
            String shown = rows(detail.listView, figures[i][figures[i].length - 1]);
            // Builds "(?s).*a.*b.*", quoting each figure so that text such as "M2/GDP" matches
            // literally.
            StringBuilder sections = new StringBuilder("(?s)");
            for (String figure : figures[i]) {
                sections.append(".*").append(java.util.regex.Pattern.quote(figure));
            }
            assertTrue(shown, shown.matches(sections + ".*"));
        }
        // Row 6 is the trading amounts topic, which opens its own data screen.
        list.getAdapter().getView(6, null, list).performClick();
        Activity data = assertOpens(AshareIndexDataActivity.class, new String[] { "沪深股票成交金额", "沪深股票成交数量" });
        // The share button is taken from the row-0 view that rows() cached for the left list while
        // assertOpens waited, i.e. the view that is laid out or was last built.
        ImageButton share = (ImageButton) rowViews.get(System.identityHashCode(data.findViewById(R.id.left_listview)) + "/0").findViewById(R.id.iv_trade);
        assertEquals(R.drawable.share_bt, shadowOf(share.getDrawable()).getCreatedFromResId());
        // Waits a little over a second so the tap is not taken as a second quick tap.
        Thread.sleep(1100);
        ScreenJobs.touch(share);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // While the dialog shows, the share button is hidden.
        assertEquals(View.INVISIBLE, share.getVisibility());
    }

    /** 大盘数据's two charts: every month's bar and index point stands above the foot of its axis, the lowest month (2026-09) too. */
    @Test
    public void marketDataChartsStandAboveTheirAxes() throws Exception {
        MainTabJobs.signIn();
        // The data screen is built directly, without going through the economy tab.
        final View data = Robolectric.buildActivity(AshareIndexDataActivity.class,
                new Intent(MainTabJobs.context(), AshareIndexDataActivity.class)).setup().get().getWindow().getDecorView();
        final java.util.List<com.obbenor.chart.BaseBoard> boards = new java.util.ArrayList<com.obbenor.chart.BaseBoard>();
        // Collects the chart board of each laid-out list row until there are two boards and the
        // second holds charts.
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                AbsListView list = ScreenJobs.find(data, AbsListView.class);
                boards.clear();
                // The list may not exist yet; then no boards are collected and the wait goes on.
                for (int i = 0; list != null && i < list.getChildCount(); i++) {
                    boards.add(ScreenJobs.find(list.getChildAt(i), com.obbenor.chart.BaseBoard.class));
                }
                return boards.size() == 2 && !boards.get(1).getCharts().isEmpty();
            }
        });
        for (com.obbenor.chart.BaseBoard board : boards) {
            int drawn = 0;
            for (Object chart : board.getCharts()) {
                // Each chart is a raw Map whose "data" entry is a bar or a line chart.
                Object each = ((Map) chart).get("data");
                if (each instanceof com.obbenor.compoments.BarChart) {
                    for (Object bars : ((com.obbenor.compoments.BarChart) each).getDatasets()) {
                        for (com.obbenor.datalib.DataBar bar : (com.obbenor.datalib.DataBar[]) bars) {
                            // Bars are measured against the left axis and line points against the
                            // right one, and each must lie strictly above its axis minimum.
                            assertTrue(board.getLeftYAxisMin() < bar.getYvalue());
                            drawn++;
                        }
                    }
                } else if (each instanceof com.obbenor.compoments.LineChart) {
                    for (Object point : ((com.obbenor.compoments.LineChart) each).getDataSets()) {
                        assertTrue(board.getRightYAxisMin() < ((com.obbenor.datalib.DataPoint) point).getYvalue());
                        drawn++;
                    }
                }
            }
            // Bars and points together must number twelve on each board.
            assertEquals(12, drawn);
        }
    }

    /** The global tab lists the world's regions with their indexes, every index of a region in view. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void globalTabListsTheRegions() throws Exception {
        AshareIndexMainActivity activity = open();
        activity.findViewById(R.id.middle_btn03).performClick();
        AbsListView list = (AbsListView) activity.globalView.getView().findViewById(R.id.listView);
        String regions = rows(list, "亚太");
        assertTrue(regions, regions.matches("(?s).*美洲.*亚太.*"));
        // Row 1's grid must open with the named index tile.
        GridView grid = ScreenJobs.find(list.getAdapter().getView(1, null, list), GridView.class);
        assertTrue(ScreenJobs.texts(grid.getAdapter().getView(0, null, grid)).contains("恒生指数"));
        View americas = com.sy.shiye.st.InView.card(list.getAdapter().getView(0, null, list));
        GridView indexes = ScreenJobs.find(americas, GridView.class);
        // Two tiles in the adapter and two laid-out children, so no tile was left out of layout.
        assertEquals(2, indexes.getAdapter().getCount());
        assertEquals(2, indexes.getChildCount());
        for (int i = 0; i < indexes.getChildCount(); i++) {
            // Each tile's visible height inside row 0's card equals its full height, so no tile is
            // cut off.
            assertEquals(indexes.getChildAt(i).getHeight(), com.sy.shiye.st.InView.shown(americas, indexes.getChildAt(i)).height());
        }
    }

    /**
     * Shared start of four tests: sign in, then create and set up the main screen.
     */
    private static AshareIndexMainActivity open() throws Exception {
        MainTabJobs.signIn();
        return Robolectric.buildActivity(AshareIndexMainActivity.class,
                new Intent(MainTabJobs.context(), AshareIndexMainActivity.class)).setup().get();
    }

    /** The app opened the given screen, and it shows the given rows in this order; answers the screen. */
    private static Activity assertOpens(Class<?> screenClass, String[] names) throws Exception {
        // Takes the next started intent; the class check runs before the activity is built.
        Intent intent = ScreenJobs.started();
        assertEquals(screenClass.getName(), intent.getComponent().getClassName());
        @SuppressWarnings("unchecked")
        Activity screen = Robolectric.buildActivity((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent)
                .setup().get();
        // For names a and b the pattern is "(?s).*a.*b.*"; quoting keeps signs such as + and .
        // literal.
        StringBuilder pattern = new StringBuilder("(?s)");
        for (String name : names) {
            pattern.append(".*").append(java.util.regex.Pattern.quote(name));
        }
        pattern.append(".*");
        // An empty names array would index -1 here and throw, so every caller passes at least one
        // name.
        String shown = rows(screen.getWindow().getDecorView(), names[names.length - 1]);
        assertTrue(shown, shown.matches(pattern.toString()));
        return screen;
    }

    /** On a phone's screen, the given views of the screen's head lie across, and so do the parts of its list's first row. */
    private static void assertAcross(Activity screen, int[] head) {
        // The first list found in the window gives the row checked after the head views.
        View root = InView.window(screen);
        View[] views = new View[head.length];
        for (int i = 0; i < head.length; i++) {
            views[i] = screen.findViewById(head[i]);
        }
        InView.assertAcross(root, views);
        // The first laid-out child of that list must be a ViewGroup; only its visible children are
        // compared.
        ViewGroup row = (ViewGroup) ScreenJobs.find(root, AbsListView.class).getChildAt(0);
        List<View> parts = new ArrayList<View>();
        for (int i = 0; i < row.getChildCount(); i++) {
            if (row.getChildAt(i).getVisibility() == View.VISIBLE) {
                parts.add(row.getChildAt(i));
            }
        }
        InView.assertAcross(root, parts.toArray(new View[0]));
    }

    /** The texts of the rows of the lists in a view once the last text shows (the app loads in the background). */
    private static String rows(final View root, final String last) throws Exception {
        // Holds the last reading; if the text never shows, until() returns and this reading goes
        // back to the caller, whose assertion then fails with it.
        final String[] shown = { "" };
        ScreenJobs.until(new Callable<Boolean>() {
            public Boolean call() {
                StringBuilder texts = new StringBuilder();
                texts(root, texts);
                shown[0] = texts.toString();
                return shown[0].contains(last);
            }
        });
        return shown[0];
    }

    /**
     * Reads a list through its adapter, so rows outside the layout count too; other groups are
     * walked child by child, and plain views add nothing.
     */
    private static void texts(View view, StringBuilder texts) {
        if (view instanceof AbsListView) {
            AbsListView list = (AbsListView) view;
            Adapter adapter = list.getAdapter();
            for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
                // A row that the list lays out is read there; the others are asked for with the view
                // they gave before, as a list reuses its rows.
                String key = System.identityHashCode(list) + "/" + i;
                // getChildAt returns null when the row is not laid out, e.g. i below the first
                // visible position.
                View laidOut = list.getChildAt(i - list.getFirstVisiblePosition());
                // The first read of a row passes a null convertView; later reads reuse the cached
                // view, so the adapter fills it again rather than inflating a new one.
                rowViews.put(key, laidOut != null ? laidOut : adapter.getView(i, rowViews.get(key), list));
                texts.append(ScreenJobs.texts(rowViews.get(key)));
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}

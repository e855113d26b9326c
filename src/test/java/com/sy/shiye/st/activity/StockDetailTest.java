/*
 * Robolectric tests of the stock detail screen and the screens it starts. Each test stores a stock
 * through open, builds MainActivity, clicks a tab button, and waits on lists and charts that fill
 * later. It then reads row texts, chart datasets and the intents the screen started, and builds
 * the next activity from a captured intent to check what it draws. The helpers share ScreenJobs
 * for waiting, finding and touching, and use KLineFullScreenTest.boards to collect the chart
 * boards under a view. StandIns.start runs once before any test, and open must come before any tab
 * or list is read.
 */
package com.sy.shiye.st.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.obbenor.chart.BaseBoard;
import com.obbenor.compoments.BarChart;
import com.obbenor.compoments.KLineChat;
import com.obbenor.datalib.DataBar;
import com.obbenor.datalib.DataKLine;
import com.obbenor.datalib.DataTxtLabel;
import com.sy.shiye.st.InView;
import com.sy.shiye.st.R;
import com.sy.shiye.st.ScreenJobs;
import com.sy.shiye.st.StandIns;
import com.sy.shiye.st.activity.cptype.BankDetailActivity;
import com.sy.shiye.st.activity.cptype.CommonDetailActivity;
import com.sy.shiye.st.activity.cptype.InsureDetailActivity;
import com.sy.shiye.st.activity.cptype.SecurityDetailActivity;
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

    /**
     * Each stock array holds, by position, code, name, org id, type and trade, matching the keys
     * that open writes. Index 1, the name, is searched for in detail texts and bubble labels.
     * Index 2 is compared with the resume intent's "orgid". The type values "1" to "4" pick the
     * card titles and detail activity that the finance test expects.
     */
    static final String[] MAKER = { "600519", "贵州茅台", "9900000002", "1", "食品饮料" };
    static final String[] BANK = { "600000", "浦发银行", "9900000001", "2", "银行" };
    /**
     * The insurer and the broker appear only in the tests that loop over all four company types,
     * and the broker also in the daily-chart test.
     */
    static final String[] INSURER = { "601318", "中国平安", "9900000004", "3", "保险" };
    static final String[] BROKER = { "600030", "中信证券", "9900000005", "4", "证券" };

    /**
     * Runs once for the whole class, before any test opens a screen.
     */
    @BeforeClass
    public static void standIns() throws Exception {
        StandIns.start();
    }

    /** The stock as view/myattentionview/CompanyItemClickListener stores it, then the screen it starts. */
    static MainActivity open(String[] stock) {
        // Called at the start of every open, before the stock is stored.
        ScreenJobs.sign();
        // The key order must match the order of fields in the stock arrays: key i takes stock[i].
        String[] keys = { "STOCK_CODE", "STOCK_NAME", "STOCK_ORGID", "STOCK_TYPE", "STOCK_TRADE" };
        for (int i = 0; i < keys.length; i++) {
            // Each call overwrites the values of the stock opened before, so a screen built later
            // shows the last stock written. The intent built below carries no extras, so these
            // stored values are the only place the stock is passed.
            SharedPrefsWriter.putString(RuntimeEnvironment.getApplication(), "STOCK_INFO", keys[i], stock[i]);
        }
        // setup() takes the activity through create, start and resume and makes it visible, so its
        // tab views exist when the caller clicks them.
        return Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
    }

    /** The cards of a list once it holds them, their titles a line each. */
    static String cardTitles(final ListView list) throws Exception {
        // The adapter arrives later, so the condition needs both a non-null adapter and at least
        // one row before the loop reads them.
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return list.getAdapter() != null && list.getAdapter().getCount() > 0;
            }
        });
        StringBuilder titles = new StringBuilder();
        // getView(i, null, list) inflates a fresh row for every position, so cards below the
        // visible area are read too. Each row must contain baseTitle_Tv.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            titles.append(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.baseTitle_Tv)).getText()).append('\n');
        }
        // Every title ends with a newline. For cards "A" and "B" the result is "A\nB\n", the form
        // of the expected strings in the finance test.
        return titles.toString();
    }

    /**
     * Finds the first BaseBoard in the row and waits until it is visible. It then returns the
     * first chart entry whose "data" value is a BarChart, or null if the board holds none.
     */
    static BarChart bars(final View row) throws Exception {
        final BaseBoard board = ScreenJobs.find(row, BaseBoard.class);
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return board.getVisibility() == View.VISIBLE;
            }
        });
        // Each chart of a board is a map whose "data" entry holds the drawn chart object, so the
        // loop casts and tests that entry.
        for (Object map : board.getCharts()) {
            if (((Map) map).get("data") instanceof BarChart) {
                return (BarChart) ((Map) map).get("data");
            }
        }
        return null;
    }

    /**
     * The finance tab shows the cards of the company's type, each drawn from this stock's figures,
     * and each card's chart opens the detail screen of that type, which draws this stock's figures.
     */
    @Test
    public void financeTabShowsTheCardsOfTheCompanyType() throws Exception {
        // stocks, titles, details and sources are parallel by index s. The maker (type 1) expects
        // seven cards. The bank, the insurer and the broker expect five each, and each type has
        // its own detail activity and source line.
        String[][] stocks = { MAKER, BANK, INSURER, BROKER };
        String[] titles = { "业绩信息\n盈利水平\n成本结构\n运营水平\n资本结构\n偿还能力\n现金流状况\n",
                "业绩信息\n盈利水平\n资产规模结构\n资产质量\n资本充足\n", "业绩信息\n内含价值\n盈利水平\n资产负债结构\n运营能力\n",
                "业绩信息\n业务水平\n盈利水平\n资产负债结构\n风险控制\n" };
        String[] details = { CommonDetailActivity.class.getName(), BankDetailActivity.class.getName(),
                InsureDetailActivity.class.getName(), SecurityDetailActivity.class.getName() };
        String[] sources = { "数据来源：公司定期报告", "数据来源：银行定期报告", "数据来源：保险公司定期报告", "数据来源：证券公司定期报告" };
        for (int s = 0; s < stocks.length; s++) {
            MainActivity activity = open(stocks[s]);
            // middle_btn01 switches MainActivity to its finance tab, whose fragment view holds
            // lv_message.
            activity.findViewById(R.id.middle_btn01).performClick();
            ListView list = (ListView) activity.financeView.getView().findViewById(R.id.lv_message);
            assertEquals(titles[s], cardTitles(list));
            // Every card must first show its type's source line before its chart is clicked, so
            // the click happens after that card's figures are in.
            for (int card = 0; card < list.getAdapter().getCount(); card++) {
                final View row = list.getAdapter().getView(card, null, list);
                final String source = sources[s];
                ScreenJobs.waitFor(new Callable<Boolean>() {
                    public Boolean call() {
                        return ScreenJobs.texts(row).contains(source);
                    }
                });
                row.findViewById(R.id.chartContainer).performClick();
                // getNextStartedActivity pops the intent, so each card's click is checked on its
                // own. The component must name the type's detail activity.
                Intent next = shadowOf(activity).getNextStartedActivity();
                assertEquals(details[s], next.getComponent().getClassName());
                // The detail activity is built from the captured intent itself, so it sees exactly
                // the extras the card passed.
                Activity detail = Robolectric.buildActivity(Class.forName(details[s]).asSubclass(Activity.class), next).setup().get();
                // The detail screen's texts must contain the stock's name followed by "的", which
                // ties the screen to this stock.
                assertEquals(true, ScreenJobs.texts(detail.getWindow().getDecorView()).contains(stocks[s][1] + "的"));
                final ListView rows = ScreenJobs.find(detail.getWindow().getDecorView(), ListView.class);
                // The detail screen's data has arrived once its first row shows a source prefix.
                ScreenJobs.waitFor(new Callable<Boolean>() {
                    public Boolean call() {
                        return rows.getAdapter() != null && rows.getAdapter().getCount() > 0
                                && ScreenJobs.texts(rows.getAdapter().getView(0, null, rows)).contains("数据来源：");
                    }
                });
            }
        }
        // The loop's last open stored the broker, so the maker is opened again before its first
        // card's bars are read.
        MainActivity maker = open(MAKER);
        maker.findViewById(R.id.middle_btn01).performClick();
        ListView list = (ListView) maker.financeView.getView().findViewById(R.id.lv_message);
        cardTitles(list);
        // Dataset 2 is the third series of the first card's bar chart. Its first bar's label must
        // read "1395.0".
        DataBar[] last = (DataBar[]) bars(list.getAdapter().getView(0, null, list)).getDatasets().get(2);
        assertEquals("1395.0", last[0].getLabel());
    }

    /** The finance cards draw the rates that the figures give as fractions in percent: a maker's margins and cash flow, a bank's ROA and loan-to-deposit ratio. */
    @Test
    public void financeCardsDrawRatesInPercent() throws Exception {
        // stocks, cards and rates are parallel. The maker's cards 1 and 6 and the bank's cards 1
        // and 3 must each draw the given value. The values are percents, for example 91.5 rather
        // than 0.915.
        String[][] stocks = { MAKER, BANK };
        int[][] cards = { { 1, 6 }, { 1, 3 } };
        float[][] rates = { { 91.5f, 99.5f }, { 0.62f, 95.2f } };
        for (int s = 0; s < stocks.length; s++) {
            MainActivity activity = open(stocks[s]);
            activity.findViewById(R.id.middle_btn01).performClick();
            final ListView list = (ListView) activity.financeView.getView().findViewById(R.id.lv_message);
            cardTitles(list);
            for (int c = 0; c < cards[s].length; c++) {
                final View card = list.getAdapter().getView(cards[s][c], null, list);
                // A boxed Float, so the set lookup uses Float.equals: the drawn value must equal
                // the expected float bit for bit, with no tolerance.
                final Float rate = rates[s][c];
                ScreenJobs.waitFor(new Callable<Boolean>() {
                    public Boolean call() {
                        return lineValues(card).contains(rate);
                    }
                });
            }
        }
    }

    /**
     * The cash flow card takes a tap on its label switch before its figures are drawn, and its
     * amount axis then runs from 0 to past its highest amount (1200 in 100 millions).
     */
    @Test
    public void cashFlowCardTakesAnEarlyTapAndSpansItsAmounts() throws Exception {
        MainActivity activity = open(MAKER);
        activity.findViewById(R.id.middle_btn01).performClick();
        ListView list = (ListView) activity.financeView.getView().findViewById(R.id.lv_message);
        cardTitles(list);
        // Position 6 is the maker's seventh card, the last title in the first test's list for type
        // 1.
        View card = list.getAdapter().getView(6, null, list);
        View toggle = card.findViewById(R.id.img_toggle);
        // A down and an up event go straight to the toggle before bars(card) waits for the data,
        // so the tap lands before the figures are drawn.
        toggle.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        toggle.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        bars(card);
        // Left-axis labels in order: the first must read "0", and the last value must be at least
        // 1200.
        java.util.List<DataTxtLabel> axis = ScreenJobs.find(card, BaseBoard.class).getLeftYTextLabel();
        assertEquals("0", axis.get(0).getLabel());
        assertTrue(axis.get(axis.size() - 1).getValue() >= 1200);
    }

    /** The first view in a tree that shows the text, or null. */
    static View shown(View view, String text) {
        // A depth-first search in child order that returns the first TextView whose whole text
        // equals the given text. A partial match does not count.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = shown(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The company tab's profile card lists this company's facts and opens its profile page; its
     * management table lists this company's managers under a header a column, and a manager's row
     * opens that one's resume.
     */
    @Test
    public void companyTabOpensProfileAndManagersResumes() throws Exception {
        // One row per stock: the full company name, a manager's name, that manager's expected
        // personId, and the name and gender lines of the resume.
        String[][] expected = { { "贵州茅台酒股份有限公司", "王莉", "h0202", "姓名：王莉", "性别：女" },
                { "上海浦东发展银行股份有限公司", "谢伟", "h0102", "姓名：谢伟", "性别：男" } };
        String[][] stocks = { MAKER, BANK };
        for (int s = 0; s < stocks.length; s++) {
            final MainActivity activity = open(stocks[s]);
            // middle_btn03 switches to the company tab, whose fragment holds the profile and
            // management cards.
            activity.findViewById(R.id.middle_btn03).performClick();
            final ListView list = (ListView) activity.generalView.getView().findViewById(R.id.lv_message);
            ScreenJobs.waitFor(new Callable<Boolean>() {
                public Boolean call() {
                    return list.getAdapter() != null && list.getAdapter().getCount() > 0;
                }
            });
            final View profile = list.getAdapter().getView(0, null, list);
            ScreenJobs.waitFor(new Callable<Boolean>() {
                public Boolean call() {
                    // The profile's fact container must hold four children before its text is
                    // read.
                    return ((android.view.ViewGroup) profile.findViewById(R.id.id_0366)).getChildCount() == 4;
                }
            });
            // ScreenJobs.texts joins the texts with newlines, so the label "公司名称" and the
            // company's name appear on consecutive lines.
            assertEquals(true, ScreenJobs.texts(profile).contains("公司名称\n" + expected[s][0] + "\n"));
            // id_0363 is the profile card's link to the profile page.
            profile.findViewById(R.id.id_0363).performClick();
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(GeneralCompanyInfoActivity.class.getName(), next.getComponent().getClassName());
            final GeneralCompanyInfoActivity info = Robolectric.buildActivity(GeneralCompanyInfoActivity.class, next).setup().get();
            final WebView page = info.webView;
            // The web view loads later, so the test waits for any loaded URL before comparing it.
            ScreenJobs.waitFor(new Callable<Boolean>() {
                public Boolean call() {
                    return shadowOf(page).getLastLoadedUrl() != null;
                }
            });
            // The profile page URL ends with the stock code and ".html".
            assertEquals("http://www.site.example/company/" + stocks[s][0] + ".html", shadowOf(page).getLastLoadedUrl());

            View managers = null;
            // Reads fresh rows from position 0 until one is titled "董监高". The loop has no upper
            // bound, so it expects such a card to exist.
            for (int i = 0; managers == null; i++) {
                View card = list.getAdapter().getView(i, null, list);
                managers = "董监高".equals(((TextView) card.findViewById(R.id.baseTitle_Tv)).getText().toString()) ? card : null;
            }
            // Final copies so the anonymous conditions below can read them.
            final View table = managers;
            final String manager = expected[s][1];
            ScreenJobs.waitFor(new Callable<Boolean>() {
                public Boolean call() {
                    return shown(table, manager) != null;
                }
            });
            // a header over each column of a manager's row
            assertEquals(((android.view.ViewGroup) shown(table, manager).getParent()).getChildCount(),
                    ((android.view.ViewGroup) table.findViewById(R.id.id_0379)).getChildCount());
            // The touch goes to the TextView holding the manager's name, the view that shown
            // found.
            ScreenJobs.touch(shown(table, manager));
            next = shadowOf(activity).getNextStartedActivity();
            assertEquals(GeneralResumeActivity.class.getName(), next.getComponent().getClassName());
            // The resume intent must carry that manager's personId and the stock's org id,
            // stock[2].
            assertEquals(expected[s][2], next.getStringExtra("personId"));
            assertEquals(stocks[s][2], next.getStringExtra("orgid"));
            final GeneralResumeActivity resume = Robolectric.buildActivity(GeneralResumeActivity.class, next).setup().get();
            ScreenJobs.waitFor(new Callable<Boolean>() {
                public Boolean call() {
                    // The label "姓名：" is three characters long, so a length above 3 means the name
                    // has been filled in.
                    return ((TextView) resume.findViewById(R.id.resume_name)).getText().length() > 3;
                }
            });
            assertEquals(expected[s][3], ((TextView) resume.findViewById(R.id.resume_name)).getText().toString());
            assertEquals(expected[s][4], ((TextView) resume.findViewById(R.id.resume_birth)).getText().toString());
            // 返回 closes the profile page and the resume
            for (Activity screen : new Activity[] { info, resume }) {
                // Both screens use the same back button id, and its drawable must come from
                // back_btn.
                ImageButton back = (ImageButton) screen.findViewById(R.id.title_left_image);
                assertEquals(R.drawable.back_btn, shadowOf(back.getDrawable()).getCreatedFromResId());
                back.performClick();
                // A click on the back button must put the screen into finishing.
                assertTrue(screen.isFinishing());
            }
        }
    }

    /** The rows of a list once it holds them, the texts of each row a line each. */
    static String rows(final ListView list) throws Exception {
        // The same wait as cardTitles: the rows are read only after an adapter with at least one
        // row is set.
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return list.getAdapter() != null && list.getAdapter().getCount() > 0;
            }
        });
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Newlines inside a row become spaces, so each row takes one line. A row whose texts
            // are "a\nb\n" becomes "a b ", which is why the expected rows end in a space.
            rows.append(ScreenJobs.texts(list.getAdapter().getView(i, null, list)).replace('\n', ' ')).append('\n');
        }
        return rows.toString();
    }

    /**
     * The news tab lists this company's news above its trade's, a news opening its detail; the
     * report tab lists this company's research reports above its trade's.
     */
    @Test
    public void newsAndReportTabsListThisStocksItems() throws Exception {
        // middle_btn02 opens the news tab. mylist holds the company's news and mylist01 the
        // trade's, and the maker's company list must hold exactly these two rows.
        MainActivity maker = open(MAKER);
        maker.findViewById(R.id.middle_btn02).performClick();
        ListView company = (ListView) maker.newsView.getView().findViewById(R.id.mylist);
        assertEquals("2026-12-14 10:15 贵州茅台在经销商大会上通报全年营销安排。 贵州茅台召开经销商大会 证券时报 \n"
                + "2026-12-12 16:40 贵州茅台拟每10股派发现金红利。 贵州茅台公布分红预案 上海证券报 \n", rows(company));
        assertEquals(true, rows((ListView) maker.newsView.getView().findViewById(R.id.mylist01)).contains(" 白酒行业旺季备货启动 "));
        // Touching the second news row must start NewsDetailActivity with that item's news_id.
        ScreenJobs.touch(company.getAdapter().getView(1, null, company));
        Intent next = shadowOf(maker).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("c2002", next.getStringExtra("news_id"));
        // middle_btn04 opens the report tab. reportListOne holds the company's reports and
        // reportListTwo the trade's.
        maker.findViewById(R.id.middle_btn04).performClick();
        assertEquals(true, rows((ListView) maker.studyReportView.getView().findViewById(R.id.reportListOne)).contains("贵州茅台：量价稳健，分红提升 "));
        // The trade list's count is read right after the wait on the company list, without a wait
        // of its own.
        assertEquals(2, ((ListView) maker.studyReportView.getView().findViewById(R.id.reportListTwo)).getAdapter().getCount());

        // The bank runs the same checks on its own items, and its trade report list holds one row.
        MainActivity bank = open(BANK);
        bank.findViewById(R.id.middle_btn02).performClick();
        assertEquals(true, rows((ListView) bank.newsView.getView().findViewById(R.id.mylist)).contains(" 浦发银行发布三季度经营数据 "));
        assertEquals(true, rows((ListView) bank.newsView.getView().findViewById(R.id.mylist01)).contains(" 银行业三季度不良率持平 "));
        bank.findViewById(R.id.middle_btn04).performClick();
        assertEquals(true, rows((ListView) bank.studyReportView.getView().findViewById(R.id.reportListOne)).contains("浦发银行：息差企稳，资产质量改善 "));
        assertEquals(1, ((ListView) bank.studyReportView.getView().findViewById(R.id.reportListTwo)).getAdapter().getCount());
    }

    /** Each row of the list opens a detail screen whose title is the row's. */
    static void rowsOpenTheirOwnItems(MainActivity activity, ListView list, Class<? extends Activity> detail) throws Exception {
        // Called only for its wait, so that the loop below reads a filled list.
        rows(list);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            ScreenJobs.touch(row);
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(detail.getName(), next.getComponent().getClassName());
            // The detail activity is built from the row's intent, and its news_title is read once
            // filled.
            final TextView title = (TextView) Robolectric.buildActivity(detail, next).setup().get().findViewById(R.id.news_title);
            ScreenJobs.waitFor(new Callable<Boolean>() {
                public Boolean call() {
                    return title.getText().length() > 0;
                }
            });
            // The row's texts must contain the title followed by a newline, so some whole line of
            // the row equals the title.
            assertEquals(true, ScreenJobs.texts(row).contains(title.getText() + "\n"));
        }
    }

    /** Each news and report that the news and report tabs of each stock list opens its own item. */
    @Test
    public void newsAndReportsOpenTheirOwnItems() throws Exception {
        // For each of the four company types, both news lists and both report lists are checked,
        // each with its own detail activity.
        for (String[] stock : new String[][] { MAKER, BANK, INSURER, BROKER }) {
            MainActivity activity = open(stock);
            activity.findViewById(R.id.middle_btn02).performClick();
            for (int list : new int[] { R.id.mylist, R.id.mylist01 }) {
                rowsOpenTheirOwnItems(activity, (ListView) activity.newsView.getView().findViewById(list), NewsDetailActivity.class);
            }
            activity.findViewById(R.id.middle_btn04).performClick();
            for (int list : new int[] { R.id.reportListOne, R.id.reportListTwo }) {
                rowsOpenTheirOwnItems(activity, (ListView) activity.studyReportView.getView().findViewById(list),
                        com.sy.shiye.st.activity.leftmenufunction.StudyReportDetailActivity.class);
            }
        }
    }

    /** The stock screen's quote tab list, once its quote card shows the price. */
    static ListView quotes(MainActivity activity) throws Exception {
        // Reads laid-out children rather than getView, so later touches reach the views the screen
        // itself holds.
        final ListView quotes = (ListView) activity.valuationView.getView().findViewById(R.id.vertical_list);
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // The first child must exist, contain val_quo_tv and show non-empty text, which
                // means the quote has arrived.
                return quotes.getChildCount() > 0 && quotes.getChildAt(0).findViewById(R.id.val_quo_tv) != null
                        && ((TextView) quotes.getChildAt(0).findViewById(R.id.val_quo_tv)).getText().length() > 0;
            }
        });
        return quotes;
    }

    /** The stock's full-screen chart, as its quote card opens it. */
    static KLineFullScreenActivity fullScreen(String[] stock) throws Exception {
        MainActivity activity = open(stock);
        // charttab_rlay on the quote card starts the full-screen chart.
        ScreenJobs.touch(quotes(activity).getChildAt(0).findViewById(R.id.charttab_rlay));
        Intent next = shadowOf(activity).getNextStartedActivity();
        // The intent carries the stock code as "stockCode". The full screen is then built from
        // that intent.
        assertEquals(stock[0], next.getStringExtra("stockCode"));
        return Robolectric.buildActivity(KLineFullScreenActivity.class, next).setup().get();
    }

    /**
     * The full-screen chart, opened from the quote card, draws this stock's weekly and monthly
     * K-lines on tabs 3 and 4, and on the daily tab the MACD of this stock on demand.
     */
    @Test
    public void fullScreenKLineTabsDrawThisStock() throws Exception {
        // Per stock: the MA5 legends of the weekly and monthly tabs, and the MACD board's
        // left-axis max and min.
        String[][] expected = { { "MA5 1513.06", "MA5 1520.36" }, { "MA5 9.75", "MA5 10.08" } };
        float[][] macdRange = { { 9.1746f, -6.76f }, { 0.2118f, -0.16f } };
        String[][] stocks = { MAKER, BANK };
        for (int s = 0; s < stocks.length; s++) {
            final KLineFullScreenActivity full = fullScreen(stocks[s]);
            // The ktv3 tab's legend is read from monthlyChart's view. The ktv4 tab's legend,
            // below, is read from yearlyChart's root.
            full.findViewById(R.id.kline_ktv3).performClick();
            final TextView weekMa = (TextView) full.monthlyChart.getView().findViewById(R.id.kline_text_1);
            ScreenJobs.waitFor(new Callable<Boolean>() {
                public Boolean call() {
                    // "MA5 " is four characters long, so a length above 4 means a value follows
                    // it.
                    return weekMa.getText().length() > 4;
                }
            });
            assertEquals(expected[s][0], weekMa.getText().toString());
            full.findViewById(R.id.kline_ktv4).performClick();
            final TextView monthMa = (TextView) full.yearlyChart.getRootView().findViewById(R.id.head_tv_1);
            ScreenJobs.waitFor(new Callable<Boolean>() {
                public Boolean call() {
                    return monthMa.getText().length() > 4;
                }
            });
            assertEquals(expected[s][1], monthMa.getText().toString());
            // The daily tab is opened and its id_0326 must show text before kline_coditiontv4 is
            // clicked, so MACD is asked for only after the day's data is in.
            full.findViewById(R.id.kline_ktv2).performClick();
            final View daily = full.dailyChart.getRootView();
            ScreenJobs.waitFor(new Callable<Boolean>() {
                public Boolean call() {
                    return ((TextView) daily.findViewById(R.id.id_0326)).getText().length() > 0;
                }
            });
            daily.findViewById(R.id.kline_coditiontv4).performClick();
            ScreenJobs.waitFor(new Callable<Boolean>() {
                public Boolean call() {
                    // macd finds the board whose axis goes below zero. It stays null until the
                    // MACD board has drawn.
                    return macd(daily) != null;
                }
            });
            // Both axis ends are compared within 0.0001.
            assertEquals(macdRange[s][0], macd(daily).getLeftYAxisMax(), 0.0001f);
            assertEquals(macdRange[s][1], macd(daily).getLeftYAxisMin(), 0.0001f);
        }
    }

    /**
     * 平安银行's and 中信证券's full-screen daily tab, opened from the quote card, draws sixty days of the stock's own, the
     * last closing at the quote's price, with the last day's MA10 and MA30 in its legend, and its MACD worked from those
     * closes (the last day's DIF).
     */
    @Test
    public void fullScreenDailyTabDrawsSixtyDaysOfItsStock() throws Exception {
        // A second bank with its own code and org id, and the broker constant.
        String[][] stocks = { { "000001", "平安银行", "9900000003", "2", "银行" }, BROKER };
        // Per stock: the last close, the MA10 and MA30 legends (two spaces after each label) and
        // the last DIF value.
        String[][] expected = { { "11.05", "MA10  10.78", "MA30  10.62", "0.111" }, { "27.60", "MA10  27.12", "MA30  26.43", "0.415" } };
        for (int s = 0; s < stocks.length; s++) {
            KLineFullScreenActivity full = fullScreen(stocks[s]);
            full.findViewById(R.id.kline_ktv2).performClick();
            final View daily = full.dailyChart.getRootView();
            ScreenJobs.waitFor(new Callable<Boolean>() {
                public Boolean call() {
                    return ((TextView) daily.findViewById(R.id.id_0326)).getText().length() > 0;
                }
            });
            assertEquals(expected[s][1], ((TextView) daily.findViewById(R.id.id_0328)).getText().toString());
            assertEquals(expected[s][2], ((TextView) daily.findViewById(R.id.id_032a)).getText().toString());
            KLineChat candles = null;
            // Scans every board under the daily view. When more than one KLineChat exists, the
            // last one found is kept.
            for (BaseBoard board : KLineFullScreenTest.boards(daily, new java.util.ArrayList<BaseBoard>())) {
                for (Object chart : board.getCharts()) {
                    if (((Map) chart).get("data") instanceof KLineChat) {
                        candles = (KLineChat) ((Map) chart).get("data");
                    }
                }
            }
            // Sixty daily candles. Index 59, the last day, must close at the quote's price.
            assertEquals(60, candles.getDatasets().size());
            assertEquals(Float.parseFloat(expected[s][0]), ((DataKLine) candles.getDatasets().get(59)).getClosePrice(), 0.0001f);
            daily.findViewById(R.id.kline_coditiontv4).performClick();
            // The DIF value must appear exactly, as a Float, among the drawn line values after the
            // MACD request.
            final Float dif = Float.valueOf(expected[s][3]);
            ScreenJobs.waitFor(new Callable<Boolean>() {
                public Boolean call() {
                    return lineValues(daily).contains(dif);
                }
            });
        }
    }

    /** The quote card's 5-minute, day, week and month tabs each switch in their chart, which draws this stock's data. */
    @Test
    public void quoteCardTabsDrawTheirCharts() throws Exception {
        // Tabs in order: 5-minute, day, week, month.
        int[] tabs = { R.id.val_tab_tv02, R.id.val_tab_tv03, R.id.val_tab_tv04, R.id.val_tab_tv05 };
        for (String[] stock : new String[][] { MAKER, BANK }) {
            final ListView quotes = quotes(open(stock));
            final android.view.ViewGroup content = (android.view.ViewGroup) quotes.getChildAt(0).findViewById(R.id.fl_content);
            for (int t = 0; t < tabs.length; t++) {
                ScreenJobs.touch(quotes.getChildAt(0).findViewById(tabs[t]));
                // Each tab adds one chart to fl_content. Since one child is there before any tab,
                // tab t leaves t + 2 children: the 5-minute tab (t = 0) leaves 2. The newest, at
                // index charts - 1, must be visible, so the tabs have to be touched in this order
                // on a freshly opened card.
                final int charts = t + 2;
                ScreenJobs.waitFor(new Callable<Boolean>() {
                    public Boolean call() {
                        return content.getChildCount() == charts && content.getChildAt(charts - 1).getVisibility() == View.VISIBLE;
                    }
                });
            }
        }
    }

    /**
     * The quote card's 5-minute tab bars this stock's day across the axis, a bar each five minutes in its own slot
     * (9:35 to 11:30, 13:05 to 15:00), closing on its intraday prices (10:00) and at the end on its quote's price;
     * the first opens on the quote's 今开, and the axis spans the quote's 最高 and 最低.
     */
    @Test
    public void fiveMinuteTabBarsThisStocksDay() throws Exception {
        String[][] stocks = { MAKER, BANK };
        // Closes of bar 5 and bar 47. Bar 5 is the sixth bar, ending at 9:35 + 5 × 5 min = 10:00.
        // Bar 47 is the last, ending at 15:00.
        float[][] closes = { { 1540.04f, 1530.00f }, { 10.05f, 10.12f } };
        // Per stock: the first bar's open, then the axis max and min.
        float[][] day = { { 1535.00f, 1542.80f, 1521.00f }, { 10.07f, 10.12f, 9.97f } };
        for (int s = 0; s < stocks.length; s++) {
            final ListView quotes = quotes(open(stocks[s]));
            final ViewGroup content = (ViewGroup) quotes.getChildAt(0).findViewById(R.id.fl_content);
            ScreenJobs.touch(quotes.getChildAt(0).findViewById(R.id.val_tab_tv02));
            ScreenJobs.waitFor(new Callable<Boolean>() {
                public Boolean call() {
                    return content.findViewById(R.id.vl_kline_chart) != null
                            && !((BaseBoard) content.findViewById(R.id.vl_kline_chart)).getCharts().isEmpty();
                }
            });
            KLineChat bars = null;
            for (Object chart : ((BaseBoard) content.findViewById(R.id.vl_kline_chart)).getCharts()) {
                if (((Map) chart).get("data") instanceof KLineChat) {
                    bars = (KLineChat) ((Map) chart).get("data");
                }
            }
            // 48 bars: 9:35 to 11:30 is 115 / 5 + 1 = 24 slots, and 13:05 to 15:00 is another 24.
            assertEquals(48, bars.getDatasets().size());
            for (int i = 0; i < 48; i++) {
                // The x values run 1 to 48 with no break, so the afternoon's first bar sits right
                // after 11:30's.
                assertEquals(i + 1, ((DataKLine) bars.getDatasets().get(i)).getxValue());
            }
            assertEquals(closes[s][0], ((DataKLine) bars.getDatasets().get(5)).getClosePrice(), 0.0001f);
            assertEquals(closes[s][1], ((DataKLine) bars.getDatasets().get(47)).getClosePrice(), 0.0001f);
            assertEquals(day[s][0], ((DataKLine) bars.getDatasets().get(0)).getOpenPrice(), 0.0001f);
            assertEquals(day[s][1], ((BaseBoard) content.findViewById(R.id.vl_kline_chart)).getLeftYAxisMax(), 0.0001f);
            assertEquals(day[s][2], ((BaseBoard) content.findViewById(R.id.vl_kline_chart)).getLeftYAxisMin(), 0.0001f);
        }
    }

    /**
     * The quote card's 分时 draws this stock's whole day a point a minute (9:31 to 11:30, then 13:01 to 15:00 right after
     * it), agreeing with its 5-minute bars (at 10:30 the close of the bar that ends then) and ending on its quote's price.
     */
    @Test
    public void intradayTabDrawsThisStocksWholeDay() throws Exception {
        String[][] stocks = { MAKER, BANK };
        // Point 59 is minute 60 (9:31 + 59 min = 10:30). Point 239 is the last minute, 15:00.
        float[][] prices = { { 1539.92f, 1530.00f }, { 9.99f, 10.12f } };
        for (int s = 0; s < stocks.length; s++) {
            final ListView quotes = quotes(open(stocks[s]));
            final BaseBoard board = (BaseBoard) quotes.getChildAt(0).findViewById(R.id.pk_line_chart);
            ScreenJobs.waitFor(new Callable<Boolean>() {
                public Boolean call() {
                    return board.getVisibility() == View.VISIBLE;
                }
            });
            java.util.List points = null;
            for (Object chart : board.getCharts()) {
                Object line = ((Map) chart).get("data");
                // Keeps the last LineChart whose datasets are not empty.
                if (line instanceof com.obbenor.compoments.LineChart && !((com.obbenor.compoments.LineChart) line).getDataSets().isEmpty()) {
                    points = ((com.obbenor.compoments.LineChart) line).getDataSets();
                }
            }
            // 240 points: 120 minutes from 9:31 to 11:30 and 120 from 13:01 to 15:00.
            assertEquals(240, points.size());
            for (int i = 0; i < 240; i++) {
                // The x values run 1 to 240 exactly, the afternoon following the morning with no
                // gap.
                assertEquals(i + 1, ((com.obbenor.datalib.DataPoint) points.get(i)).getXvalue(), 0f);
            }
            assertEquals(prices[s][0], ((com.obbenor.datalib.DataPoint) points.get(59)).getYvalue(), 0.0001f);
            assertEquals(prices[s][1], ((com.obbenor.datalib.DataPoint) points.get(239)).getYvalue(), 0.0001f);
        }
    }

    /**
     * The quote card's 刷新 asks for the stock's quote again: 600519's card reads the same 今开, 最高, 最低 and 换手 after
     * it, and the full screen that the card then opens draws the whole 分时 line inside its axis.
     */
    @Test
    public void refreshKeepsTheQuoteAndTheFullScreenHoldsTheWholeDay() throws Exception {
        MainActivity activity = open(MAKER);
        final View card = quotes(activity).getChildAt(0);
        // The four ids are read in the order open, high, low and turnover, matching the quote
        // array. The low sits in middle_cmtv05.
        final int[] info = { R.id.middle_cmtv01, R.id.middle_cmtv02, R.id.middle_cmtv05, R.id.middle_cmtv03 };
        String[] quote = { "1535.00", "1542.80", "1521.00", "0.35" };
        for (int i = 0; i < info.length; i++) {
            // Each field is checked and then cleared, so it can only show text again if the
            // refresh fills it.
            assertEquals(quote[i], ((TextView) card.findViewById(info[i])).getText().toString());
            ((TextView) card.findViewById(info[i])).setText("");
        }
        // middle_ibtn01 is the card's refresh button.
        ScreenJobs.touch(card.findViewById(R.id.middle_ibtn01));
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // Only the turnover field, info[3], is waited on. All four fields are then
                // checked.
                return ((TextView) card.findViewById(info[3])).getText().length() > 0;
            }
        });
        for (int i = 0; i < info.length; i++) {
            assertEquals(quote[i], ((TextView) card.findViewById(info[i])).getText().toString());
        }
        ScreenJobs.touch(card.findViewById(R.id.charttab_rlay));
        final KLineFullScreenActivity full = Robolectric.buildActivity(KLineFullScreenActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        // indexChart may still be null, so it is checked before its root's visibility. More than
        // 100 distinct values means the day's line has been drawn.
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return full.indexChart != null && full.indexChart.getRootView().getVisibility() == View.VISIBLE
                        && lineValues(full.indexChart.getRootView().findViewById(R.id.chartBoard)).size() > 100;
            }
        });
        BaseBoard board = (BaseBoard) full.indexChart.getRootView().findViewById(R.id.chartBoard);
        java.util.Set<Float> line = lineValues(board);
        // The day's low must be among the drawn values.
        assertTrue(line.contains(1521.00f));
        // Every drawn value must lie between the axis min and max, and the failure message shows
        // the value and the range.
        for (float price : line) {
            assertTrue(price + " in " + board.getLeftYAxisMin() + "-" + board.getLeftYAxisMax(),
                    price >= board.getLeftYAxisMin() && price <= board.getLeftYAxisMax());
        }
    }

    /** The values of the lines that a view's boards draw. */
    static java.util.Set<Float> lineValues(View view) {
        // A HashSet, so equal values count once, and size() counts distinct prices, as the refresh
        // test relies on.
        java.util.Set<Float> values = new java.util.HashSet<Float>();
        for (BaseBoard board : KLineFullScreenTest.boards(view, new java.util.ArrayList<BaseBoard>())) {
            for (Object chart : board.getCharts()) {
                if (((Map) chart).get("data") instanceof com.obbenor.compoments.LineChart) {
                    for (Object point : ((com.obbenor.compoments.LineChart) ((Map) chart).get("data")).getDataSets()) {
                        values.add(((com.obbenor.datalib.DataPoint) point).getYvalue());
                    }
                }
            }
        }
        return values;
    }

    /** The labels of the bubbles that a view's boards draw. */
    static java.util.Set<String> bubbleLabels(View view) {
        // Gathers every bubble label from every BobbleChart under the view, with duplicates
        // collapsed.
        java.util.Set<String> labels = new java.util.HashSet<String>();
        for (BaseBoard board : KLineFullScreenTest.boards(view, new java.util.ArrayList<BaseBoard>())) {
            for (Object chart : board.getCharts()) {
                if (((Map) chart).get("data") instanceof com.obbenor.compoments.BobbleChart) {
                    for (Object bubble : ((com.obbenor.compoments.BobbleChart) ((Map) chart).get("data")).getDataSets()) {
                        labels.add(((com.obbenor.datalib.DataBobble) bubble).getLabel());
                    }
                }
            }
        }
        return labels;
    }

    /**
     * The quote tab shows the technical-indicator, fund-flow, price-trend and ROE cards of this
     * stock, and each tab of the indicator card draws this stock's series of its indicator.
     */
    @Test
    public void quoteTabShowsIndicatorFundAndTrendCards() throws Exception {
        String[][] stocks = { MAKER, BANK };
        // The last value of each of the six indicator tabs, per stock. The fifth is a fraction
        // times 100 worked in float, so the drawn value must equal that float product exactly.
        float[][] last = { { 2.997f, 1536.815f, 66.026f, -421.115f, 0.00348f * 100.0F, 36.496f },
                { 0.091f, 10.239f, 59.391f, -6.081f, 0.00397f * 100.0F, 48.333f } };
        int[] tabs = { R.id.middle_btn00, R.id.middle_btn01, R.id.middle_btn02, R.id.middle_btn03, R.id.middle_btn04, R.id.middle_btn05 };
        for (int s = 0; s < stocks.length; s++) {
            MainActivity activity = open(stocks[s]);
            final ListView list = (ListView) activity.valuationView.getView().findViewById(R.id.vertical_list);
            // Titles of cards at positions 1 to 5. Position 0 is the quote card. The last title
            // ends with the stock's trade, stock[4].
            String[] titles = { "技术指标", "主力资金流向", "最近10日主力资金净流向", "股价走势对比", "行业内估值分布- " + stocks[s][4] };
            for (int card = 1; card <= titles.length; card++) {
                final int position = card;
                ScreenJobs.waitFor(new Callable<Boolean>() {
                    public Boolean call() {
                        // A card is ready once the list reaches its position and the card's texts
                        // show a source prefix.
                        return list.getAdapter().getCount() > position
                                && ScreenJobs.texts(list.getAdapter().getView(position, null, list)).contains("数据来源：");
                    }
                });
                assertEquals(titles[card - 1], ((TextView) list.getAdapter().getView(card, null, list).findViewById(R.id.baseTitle_Tv)).getText().toString());
            }
            // The ROE card draws this stock as its own labelled bubble among its industry's.
            final View roe = list.getAdapter().getView(titles.length, null, list);
            final String name = stocks[s][1];
            ScreenJobs.waitFor(new Callable<Boolean>() {
                public Boolean call() {
                    return bubbleLabels(roe).contains(name);
                }
            });
            // The indicator card at position 1. Its tab ids are looked up inside the card, so they
            // reach the card's own buttons.
            final View indicators = list.getAdapter().getView(1, null, list);
            for (int t = 0; t < tabs.length; t++) {
                ScreenJobs.touch(indicators.findViewById(tabs[t]));
                final Float value = last[s][t];
                ScreenJobs.waitFor(new Callable<Boolean>() {
                    public Boolean call() {
                        // Only the lines under the card's container are searched for the tab's
                        // value.
                        return lineValues(indicators.findViewById(R.id.container)).contains(value);
                    }
                });
            }
        }
    }

    /** The daily chart's MACD board: the one whose bars go below zero. */
    static BaseBoard macd(View chart) {
        // Returns the first board whose left-axis min is below zero, or null if no board has one.
        for (BaseBoard board : KLineFullScreenTest.boards(chart, new java.util.ArrayList<BaseBoard>())) {
            if (board.getLeftYAxisMin() < 0) {
                return board;
            }
        }
        return null;
    }

    /** The quote tab's comparison table, once the list reached its end and the table came. */
    static ListView comparison(MainActivity activity) throws Exception {
        final ListView list = (ListView) activity.valuationView.getView().findViewById(R.id.vertical_list);
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // Waits for an adapter and at least one laid-out child before asking for more
                // data.
                return list.getAdapter() != null && list.getChildCount() > 0;
            }
        });
        // What the list's scroll listener does when the list stops at its end (the test's list is too short to scroll).
        activity.valuationView.requestMoreData();
        // The table sits inside the last item of the list, under id_0103.
        final ListView table = (ListView) list.getAdapter().getView(list.getCount() - 1, null, list).findViewById(R.id.id_0103);
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // The table's adapter wraps another, adding header and footer views. The stock
                // rows exist once the wrapped adapter is non-null and non-empty.
                return table.getAdapter() != null && ((android.widget.HeaderViewListAdapter) table.getAdapter()).getWrappedAdapter() != null
                        && ((android.widget.HeaderViewListAdapter) table.getAdapter()).getWrappedAdapter().getCount() > 0;
            }
        });
        return table;
    }

    /** The texts of a comparison table's rows, a line each. */
    static String tableRows(ListView table) {
        // Reads the wrapped adapter, so header and footer views are left out of the rows.
        android.widget.ListAdapter rows = ((android.widget.HeaderViewListAdapter) table.getAdapter()).getWrappedAdapter();
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < rows.getCount(); i++) {
            // As in rows, a row's newlines become spaces and each row ends in a newline.
            names.append(ScreenJobs.texts(rows.getView(i, null, table)).replace('\n', ' ')).append('\n');
        }
        return names.toString();
    }

    /**
     * The quote tab compares the stock with the stocks of its type, under a head that lies in one row (icon,
     * title, help, share); a user adds another stock through the search dialog, which the table keeps on
     * the next read until the user deletes it.
     */
    @Test
    public void quoteTabComparesTheStocksAUserAdds() throws Exception {
        // Registers a new user with a fresh phone number and stores the returned id under USER_ID
        // in "USER_INFO" before any table is read.
        SharedPrefsWriter.putString(RuntimeEnvironment.getApplication(), "USER_INFO", "USER_ID",
                ScreenJobs.register(ScreenJobs.newPhone(), "secret1"));
        String bank = "浦发银行 10.12 0.60% 5.10 0.45 2970亿  \n";
        // The bank's table lists three banks in this order. The bank's own row is kept to check
        // the row the user adds later.
        assertEquals(bank + "平安银行 11.05 1.10% 4.60 0.52 2144亿  \n宁波银行 24.31 1.08% 5.30 0.78 1605亿  \n", tableRows(comparison(open(BANK))));
        final ListView table = comparison(open(MAKER));
        // The head of the card that holds the table. assertAcross checks that its icon, title,
        // help and share views lie in one row.
        View head = InView.card((View) table.getParent());
        InView.assertAcross(head, head.findViewById(R.id.id_00d8), head.findViewById(R.id.id_00d6), head.findViewById(R.id.id_00d9),
                head.findViewById(R.id.id_00d7));
        String maker = "贵州茅台 1530.00 -0.42% 22.30 8.10 19220亿  \n伊利股份 30.60 -0.42% 17.60 3.10 1948亿  \n";
        assertEquals(maker, tableRows(table));
        // Clicks the item three from the end of the full adapter, which counts header and footer
        // views. This click opens the search dialog.
        table.getAdapter().getView(table.getAdapter().getCount() - 3, null, table).performClick();
        android.app.Dialog search = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((android.widget.EditText) search.findViewById(R.id.search_input)).setText("6000");
        final ListView found = (ListView) search.findViewById(R.id.list_search_result);
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return found.getAdapter() != null && found.getAdapter().getCount() > 0;
            }
        });
        // The first result's texts plus the second's, minus the second's name line. The first
        // result must show the bank's name and code, and the second the broker's code.
        assertEquals("浦发银行\n600000\n600030\n", ScreenJobs.texts(found.getAdapter().getView(0, null, found))
                + ScreenJobs.texts(found.getAdapter().getView(1, null, found)).replace("中信证券\n", ""));
        // Touching the first result adds that stock, so the wrapped adapter grows from two rows to
        // three.
        ScreenJobs.touch(found.getAdapter().getView(0, null, found));
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return ((android.widget.HeaderViewListAdapter) table.getAdapter()).getWrappedAdapter().getCount() == 3;
            }
        });
        // The added row follows the maker's own two rows.
        assertEquals(maker + bank, tableRows(table));
        // each stock's values lie across its row, beside its name
        View row = com.sy.shiye.st.InView.card(((android.widget.HeaderViewListAdapter) table.getAdapter()).getWrappedAdapter().getView(1, null, table));
        // InView.shown gives the on-screen rectangles. The second cell must lie to the right of
        // the name and overlap it vertically, and the name must be visible.
        android.graphics.Rect name = com.sy.shiye.st.InView.shown(row, row.findViewById(R.id.id_00b8));
        ViewGroup cells = (ViewGroup) row.findViewById(R.id.id_00ba);
        android.graphics.Rect last = com.sy.shiye.st.InView.shown(row, cells.getChildAt(1));
        assertTrue(name.toShortString() + last.toShortString(), !name.isEmpty() && last.left > name.right && last.top < name.bottom && name.top < last.bottom);

        // A newly opened maker screen must still list the added row.
        ListView again = comparison(open(MAKER));
        assertEquals(maker + bank, tableRows(again));
        ((android.widget.HeaderViewListAdapter) again.getAdapter()).getWrappedAdapter().getView(2, null, again)
                .findViewById(R.id.id_01a4).performClick();
        assertEquals(maker, tableRows(again));
        ScreenJobs.until(new Callable<Boolean>() {
            public Boolean call() {
                return false;
            }
        });
        // After another open, the removed row must stay gone.
        assertEquals(maker, tableRows(comparison(open(MAKER))));
    }

    /** The help page that a card's "?" opens, as the site serves it (a tap right after another is ignored: tap until it opens). */
    static String help(final View card) throws Exception {
        // A one-element array, so the anonymous condition can hand the started intent back to the
        // method.
        final Intent[] next = new Intent[1];
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // Each check taps again and pops the next intent from the application. null means
                // the tap was ignored, and the wait goes on.
                ScreenJobs.touch(card.findViewById(R.id.chartBaseBtn));
                next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                return next[0] != null;
            }
        });
        assertEquals(StockHelpBookActivity.class.getName(), next[0].getComponent().getClassName());
        Activity page = Robolectric.buildActivity(StockHelpBookActivity.class, next[0]).setup().get();
        // Fetches the help page's loaded URL through ScreenJobs.get and returns what the site
        // serves.
        return ScreenJobs.get(shadowOf(ScreenJobs.find(page.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl());
    }

    /** The valuation tab's quote and index cards open their own help pages, and the company tab's profile card opens its own. */
    @Test
    public void cardsOpenTheirOwnHelpPages() throws Exception {
        final MainActivity activity = open(BANK);
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // The valuation view must report its load flag before its cards are read.
                return activity.valuationView.getLoadFlag();
            }
        });
        ListView quotes = (ListView) activity.valuationView.getView().findViewById(R.id.vertical_list);
        // Cards 0 and 1 of the quote list each open a help page, and each page's heading must be
        // the one given here.
        assertEquals(true, help(quotes.getAdapter().getView(0, null, quotes)).contains("<h1>\u884c\u60c5\u6458\u8981</h1>"));
        assertEquals(true, help(quotes.getAdapter().getView(1, null, quotes)).contains("<h1>\u6280\u672f\u6307\u6807</h1>"));
        activity.findViewById(R.id.middle_btn03).performClick();
        final ListView list = (ListView) activity.generalView.getView().findViewById(R.id.lv_message);
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return list.getAdapter() != null && list.getAdapter().getCount() > 0;
            }
        });
        // The company tab's first card, the profile card, opens its own help page.
        assertEquals(true, help(list.getAdapter().getView(0, null, list)).contains("<h1>\u516c\u53f8\u8d44\u6599</h1>"));
    }
}

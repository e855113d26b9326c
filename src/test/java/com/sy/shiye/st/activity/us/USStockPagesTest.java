/*
 * Drives the US stock screen from the US list down to its detail screens. `open` builds the list
 * screen, taps the first row of the rising or falling hot list, and builds the stock screen from
 * the intent that tap started. `pages`, `cards` and the notice test then click that screen's tabs
 * in turn and follow the full-screen, detail and ratings screens it starts. Screens fill their
 * lists and charts after setup, so every check polls a callable through `ScreenJobs.waitFor` or
 * `until`. `tapped` retouches a view until an activity start is recorded.
 */
package com.sy.shiye.st.activity.us;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.obbenor.chart.BaseBoard;
import com.obbenor.compoments.BarChart;
import com.obbenor.compoments.KLineChat;
import com.obbenor.compoments.LineChart;
import com.obbenor.datalib.DataKLine;
import com.sy.shiye.st.charview.indicator.USValuetionChart_PK;
import com.sy.shiye.st.charview.indicator.USValuetionChart_RK;

import com.sy.shiye.st.InView;
import com.sy.shiye.st.ScreenJobs;
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.StandIns;
import com.sy.shiye.st.activity.homepage.us.USStockActivity;
import com.sy.shiye.st.activity.myview.MainTabJobs;

import java.io.File;
import java.nio.file.Files;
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
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp")
public class USStockPagesTest {

    @BeforeClass
    public static void standIns() throws Exception {
        StandIns.start();
    }

    /** The texts that a page shows, its lists' rows as laid out. */
    private static String texts(View view) {
        return ScreenJobs.texts(view);
    }

    /**
     * Polls until the fragment has a view whose texts contain `text`. `getView` stays null until
     * the fragment's view is created, hence the check first. The text is also the assertion
     * message, so a timeout names what never appeared.
     */
    private static void shows(final Fragment page, final String text) throws Exception {
        assertTrue(text, ScreenJobs.until(new Callable<Boolean>() {
            public Boolean call() {
                return page.getView() != null && texts(page.getView()).contains(text);
            }
        }));
    }

    /** The stock of a hot list's first row (0 rising, 1 falling) as the US stocks screen opens it. */
    private static USMainActivity open(int section) throws Exception {
        // The list screen is built anew on each call, so `open(0)` and `open(1)` each start from a
        // fresh list.
        final USStockActivity list = Robolectric.buildActivity(USStockActivity.class,
                new Intent(MainTabJobs.context(), USStockActivity.class)).setup().get();
        final ListView sections = (ListView) list.findViewById(com.sy.shiye.st.R.id.my_fav_list);
        // The sections list must hold its five rows before any of them is read below.
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return sections.getAdapter() != null && sections.getAdapter().getCount() == 5;
            }
        });
        // The hot list is read from row `section + 1` (row 1 for rising, row 2 for falling) and is
        // found inside that row by its numeric id.
        ListView hot = (ListView) sections.getAdapter().getView(section + 1, null, sections).findViewById(2131165443);
        Intent intent = tapped(hot.getAdapter().getView(0, null, hot));
        // The hot row's tap must start the stock screen; only then is the stock screen built from
        // that same intent.
        assertEquals(USMainActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(USMainActivity.class, intent).setup().get();
    }

    /** The screen that a view opens; a tap right after the last one counts as a double tap and is ignored: tap until it opens. */
    private static Intent tapped(final View view) throws Exception {
        // A one-element array lets the anonymous callable pass the started intent back out, since
        // the locals it captures must be final.
        final Intent[] intent = new Intent[1];
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // Each poll touches again and then pops the next started activity; a poll that
                // started nothing returns false and so leads to another touch.
                ScreenJobs.touch(view);
                intent[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                return intent[0] != null;
            }
        });
        return intent[0];
    }

    /**
     * The arguments are, in order: the quote's price text, the intraday chart's left axis top, the
     * daily chart's left axis top, and the last daily close. Then come the texts expected on the
     * finance page, on the finance detail's last row, and on the news, equity and notice pages.
     * The checks follow that order, from quote to notices.
     */
    private static void pages(USMainActivity stock, String price, final float intradayTop, final float high, float close, String finance,
            final String detail, String news, String equity, String notice) throws Exception {
        shows(stock.valuationView, price);
        // The quote's intraday chart spans the day around the last close, and opens full screen on the same prices, its figures beside their words.
        final USMainActivity quote = stock;
        // The intraday chart fragment is found by type among all of the screen's fragments. Its
        // float axis top is compared within 0.01, so `196.285f` passes for an axis top anywhere
        // between 196.275 and 196.295.
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                for (Fragment chart : quote.getSupportFragmentManager().getFragments()) {
                    if (chart instanceof USValuetionChart_PK && chart.getView() != null
                            && Math.abs(((BaseBoard) chart.getView()).getLeftYAxisMax() - intradayTop) < 0.01f) {
                        return true;
                    }
                }
                return false;
            }
        });
        // The same chart container is tapped twice in this method: here, while the first chart tab
        // shows, it starts the time-share full screen; after the second tab's touch it starts the
        // daily one handed to `daily`.
        Intent full = tapped(stock.valuationView.getView().findViewById(com.sy.shiye.st.R.id.val_chart_container));
        assertEquals(USKLineFullScreenActivity.class.getName(), full.getComponent().getClassName());
        final USKLineFullScreenActivity intraday = Robolectric.buildActivity(USKLineFullScreenActivity.class, full).setup().get();
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // The full screen's time-share board must become visible and carry the same axis
                // top as the embedded chart.
                BaseBoard board = (BaseBoard) intraday.timeShareView.getView();
                return board.getVisibility() == View.VISIBLE && Math.abs(board.getLeftYAxisMax() - intradayTop) < 0.01f;
            }
        });
        // Each of the six figure ids is paired, in order, with the label at the same position in
        // the trailing list.
        com.sy.shiye.st.activity.KLineScreensInViewTest.assertBesideWords(InView.window(intraday), new int[] { com.sy.shiye.st.R.id.kline_longficg_chgPer,
                com.sy.shiye.st.R.id.kline_longficg_chg, com.sy.shiye.st.R.id.kline_longficg_hightest_value, com.sy.shiye.st.R.id.kline_longficg_lowest_value,
                com.sy.shiye.st.R.id.kline_longficg_oppr_value, com.sy.shiye.st.R.id.kline_longficg_clpr_value }, "[涨跌]幅：", "涨跌：", "最高", "最低", "今开", "昨收");
        // Touching the second chart tab puts the daily chart fragment in place of the intraday
        // one.
        ScreenJobs.touch(stock.valuationView.getView().findViewById(com.sy.shiye.st.R.id.val_tab_tv02));
        final USMainActivity screen = stock;
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                for (Fragment chart : screen.getSupportFragmentManager().getFragments()) {
                    if (chart instanceof USValuetionChart_RK && chart.getView() != null
                            && ((BaseBoard) chart.getView().findViewById(com.sy.shiye.st.R.id.main_board)).getLeftYAxisMax() == high) {
                        return true;
                    }
                }
                return false;
            }
        });
        daily(tapped(stock.valuationView.getView().findViewById(com.sy.shiye.st.R.id.val_chart_container)), close);
        // `tabTexts` indexes 1 to 4 select finance, news, equity and notices. Each page is checked
        // only after its tab has been clicked.
        stock.tabTexts[1].performClick();
        shows(stock.financeView, finance);
        // The finance card opens its detail: the stock against its peer.
        Intent card = tapped(stock.financeView.getView().findViewById(2131165403));
        assertEquals(USFinanceDetailActivity.class.getName(), card.getComponent().getClassName());
        final USFinanceDetailActivity details = Robolectric.buildActivity(USFinanceDetailActivity.class, card).setup().get();
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                ListAdapter rows = details.listView.getAdapter();
                // Only the last detail row is checked. The callers pass here the same text that
                // `cards` passes as the peer for that stock.
                return rows != null && texts(rows.getView(rows.getCount() - 1, null, details.listView)).contains(detail);
            }
        });
        stock.tabTexts[2].performClick();
        shows(stock.newsView, news);
        stock.tabTexts[3].performClick();
        shows(stock.equityView, equity);
        stock.tabTexts[4].performClick();
        shows(stock.noticeView, notice);
    }

    /** The charts that a board draws, of a type. */
    private static List<Object> charts(BaseBoard board, Class<?> type) {
        // Each entry of `getCharts()` is used as a Map whose `data` value is the chart object.
        // Entries whose data is not of the type are skipped, so the list is empty until the board
        // has drawn such a chart, and callers that call `get(0)` must wait for that first.
        List<Object> found = new ArrayList<Object>();
        for (Object chart : board.getCharts()) {
            if (type.isInstance(((Map) chart).get("data"))) {
                found.add(((Map) chart).get("data"));
            }
        }
        return found;
    }

    /** The daily chart opens full screen on the stock's sixty days: candles up to its last close, volumes, and on its MACD tab the lines of the same days; its weekly and monthly tabs draw its weeks and months. */
    private static void daily(Intent full, float close) throws Exception {
        // The daily full screen must be requested with index "1".
        assertEquals("1", full.getStringExtra("index"));
        USKLineFullScreenActivity activity = Robolectric.buildActivity(USKLineFullScreenActivity.class, full).setup().get();
        final View panel = activity.dailyKLineView.getRootView();
        final ViewGroup below = (ViewGroup) panel.findViewById(com.sy.shiye.st.R.id.main_tab_today);
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // The wait ends once the panel is visible and exactly one board sits under the
                // candles.
                return panel.getVisibility() == View.VISIBLE && below.getChildCount() == 1;
            }
        });
        View root = InView.window(activity);
        BaseBoard prices = (BaseBoard) panel.findViewById(com.sy.shiye.st.R.id.id_0474);
        InView.assertInView("the daily K-line board", root, prices, 150);
        InView.assertInView("the volume board", root, below.getChildAt(0), 150);
        List candles = ((KLineChat) charts(prices, KLineChat.class).get(0)).getDatasets();
        // The daily chart holds sixty candles, and candle 59, the last one, must close at `close`
        // to within 0.0001.
        assertEquals(60, candles.size());
        assertEquals(close, ((DataKLine) candles.get(59)).getClosePrice(), 0.0001f);
        // The volume board holds sixty bars as well, one for each candle.
        assertEquals(60, ((BarChart) charts((BaseBoard) below.getChildAt(0), BarChart.class).get(0)).getDatasets().size());
        // The fourth condition tab swaps the board under the candles. The wait needs that board's
        // annotation to start with MACD and its last line chart to have sixty points.
        panel.findViewById(com.sy.shiye.st.R.id.kline_coditiontv4).performClick();
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                BaseBoard macd = (BaseBoard) below.getChildAt(0);
                List<Object> lines = charts(macd, LineChart.class);
                return macd.getLeftYAnnotation().startsWith("MACD") && ((LineChart) lines.get(lines.size() - 1)).getDataSets().size() == 60;
            }
        });
        // the weekly and monthly tabs draw the stock's weeks and months, each closing on the last day's close
        activity.tabButtons[2].performClick();
        // Tab 2 is weekly and tab 3 is monthly. The weekly board is found by `kline_chat` and the
        // monthly one by `id_0474`, so the two layouts use different ids.
        period((BaseBoard) activity.weekKLineView.getView().findViewById(com.sy.shiye.st.R.id.kline_chat), 60, close);
        activity.tabButtons[3].performClick();
        period((BaseBoard) activity.monthKLineView.getView().findViewById(com.sy.shiye.st.R.id.id_0474), 60, close);
    }

    /**
     * Waits until the board has drawn a candle chart with `count` candles, then checks the last
     * one (index `count - 1`, 59 for sixty) against `close`.
     */
    private static void period(final BaseBoard board, final int count, float close) throws Exception {
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                List<Object> candles = charts(board, KLineChat.class);
                return !candles.isEmpty() && ((KLineChat) candles.get(0)).getDatasets().size() == count;
            }
        });
        List candles = ((KLineChat) charts(board, KLineChat.class).get(0)).getDatasets();
        assertEquals(close, ((DataKLine) candles.get(count - 1)).getClosePrice(), 0.0001f);
    }

    /** Two stocks open from the US list with their own quote, intraday chart, finance and its detail, news, equity and notices; one is watched, then unwatched. */
    @Test
    public void twoStocksOpenWithTheirOwnPagesAndOneIsWatched() throws Exception {
        MainTabJobs.signIn();
        // `open(0)` takes the rising list's first row and `open(1)` the falling list's first row.
        USMainActivity apple = open(0);
        // Arguments follow `pages`: price, intraday axis top, daily axis top, last close, then the
        // finance, detail, news, equity and notice texts.
        pages(apple, "195.10", 196.285f, 196.2f, 195.2f, "\u82f9\u679c\u5e74\u62a5", "\u5fae\u8f6f",
                "\u82f9\u679c\u516c\u53f8\u53d1\u5e03\u65b0\u4e00\u5b63\u8d22\u62a5", "\u82f9\u679c\u673a\u6784\u6301\u80a1",
                "\u82f9\u679c\u516c\u53f810-K\u5e74\u5ea6\u62a5\u544a");
        USMainActivity tesla = open(1);
        pages(tesla, "240.30", 252.164f, 251f, 240.5f, "\u7279\u65af\u62c9\u5e74\u62a5", "\u901a\u7528\u6c7d\u8f66",
                "\u5341\u4e00\u6708\u4ea4\u4ed8\u91cf\u73af\u6bd4\u4e0b\u964d", "\u7279\u65af\u62c9\u673a\u6784\u6301\u80a1",
                "\u7279\u65af\u62c910-Q\u5b63\u5ea6\u62a5\u544a");
        // The second stock's quote page must not show the first stock's price, so its page is not
        // left over from the first open.
        assertTrue(texts(tesla.valuationView.getView()).indexOf("195.10") < 0);

        // Not watched: the add button shows; added, it hides and the right menu lists the stock.
        assertEquals(View.VISIBLE, tesla.menuButton.getVisibility());
        // Clicking adds the stock to the watched list. The wait needs the button gone and the
        // stock's name listed in the right menu.
        tesla.menuButton.performClick();
        final USMainActivity watched = tesla;
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return watched.menuButton.getVisibility() == View.GONE && myStocks(watched).contains("\u7279\u65af\u62c9");
            }
        });
        ListView mine = ScreenJobs.find(menuChild(watched), ListView.class);
        // The stock is removed through the `changeView` of row 0, so this relies on the newly
        // watched stock being that list's first row.
        mine.getAdapter().getView(0, null, mine).findViewById(com.sy.shiye.st.R.id.changeView).performClick();
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return !myStocks(watched).contains("\u7279\u65af\u62c9");
            }
        });
        // A new screen built from the same intent must show the add button again, so the unwatched
        // state holds for later openings and not only for this screen.
        final USMainActivity again = Robolectric.buildActivity(USMainActivity.class, tesla.getIntent()).setup().get();
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return again.menuButton.getVisibility() == View.VISIBLE;
            }
        });
    }

    /** Each stock's quote shows its rating (whose "more" opens the ratings), valuation and comparison cards; each of its seven finance cards opens its detail, every section drawn on the stock. */
    @Test
    public void quoteAndFinanceCardsOfEachStock() throws Exception {
        MainTabJobs.signIn();
        // Each call passes the code, the name, the broker expected on ratings row 1, and the peer
        // expected in the comparison card and in each detail's last section.
        cards(open(0), "AAPL", "\u82f9\u679c", "\u6469\u6839\u58eb\u4e39\u5229", "\u5fae\u8f6f");
        cards(open(1), "TSLA", "\u7279\u65af\u62c9", "\u745e\u94f6", "\u901a\u7528\u6c7d\u8f66");
    }

    private static void cards(USMainActivity stock, final String code, final String name, final String broker, final String peer) throws Exception {
        // In the quote list, row 2 holds a nested ratings list, row 3 the valuation card and row 4
        // the comparison card.
        final ListView quote = (ListView) stock.valuationView.getView().findViewById(com.sy.shiye.st.R.id.listview);
        final ListView[] rates = new ListView[1];
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // Row 2 is rebuilt on every poll, because a row built with a null `convertView`
                // shows only the data present at that moment.
                rates[0] = ScreenJobs.find(quote.getAdapter().getView(2, null, quote), ListView.class);
                return rates[0].getAdapter() != null && texts(rates[0].getAdapter().getView(1, null, rates[0])).contains(broker);
            }
        });
        final View valuation = quote.getAdapter().getView(3, null, quote);
        final View peers = quote.getAdapter().getView(4, null, quote);
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // The valuation card must show the stock's name followed by a fixed suffix, and
                // the comparison card must name the peer.
                return texts(valuation).contains(name + "\u6240\u5728\u884c\u4e1a") && texts(peers).contains(peer);
            }
        });
        // the ratings' footer reads 更多 and opens every rating of the stock
        View footer = rates[0].getAdapter().getView(rates[0].getAdapter().getCount() - 1, null, rates[0]);
        assertEquals("\u66f4\u591a", texts(footer).trim());
        Intent more = tapped(footer);
        assertEquals(USRateMoreActivity.class.getName(), more.getComponent().getClassName());
        // The ratings screen receives the code as `stockCode`, the same extra that
        // `USRateMoreTest.open` sets.
        assertEquals(code, more.getStringExtra("stockCode"));
        stock.tabTexts[1].performClick();
        final ListView finance = (ListView) stock.financeView.getView().findViewById(com.sy.shiye.st.R.id.comm_listview_content);
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return finance.getAdapter() != null && finance.getAdapter().getCount() == 7;
            }
        });
        for (int i = 0; i < 7; i++) {
            final View chart = finance.getAdapter().getView(i, null, finance);
            ScreenJobs.waitFor(new Callable<Boolean>() {
                public Boolean call() {
                    return texts(chart).contains(name + "\u5e74\u62a5");
                }
            });
            Intent card = tapped(chart.findViewById(2131165403));
            // Card `i` must send type `i + 1`, so the first card sends "1" and the seventh sends
            // "7".
            assertEquals(String.valueOf(i + 1), card.getStringExtra("type"));
            final USFinanceDetailActivity detail = Robolectric.buildActivity(USFinanceDetailActivity.class, card).setup().get();
            // Every section of the detail (four for the cost structure, else five) draws the stock's own data, the last one its peer.
            final int sections = i == 2 ? 4 : 5;
            ScreenJobs.waitFor(new Callable<Boolean>() {
                public Boolean call() {
                    ListAdapter rows = detail.listView.getAdapter();
                    // The loop runs only while the adapter exists and already has `sections` rows,
                    // so a partly filled adapter skips it and the final return gives false. With
                    // five sections, rows 0 to 3 must contain the name and row 4 the peer.
                    for (int j = 0; rows != null && rows.getCount() == sections && j < sections; j++) {
                        if (!texts(rows.getView(j, null, detail.listView)).contains(j < sections - 1 ? name : peer)) {
                            return false;
                        }
                    }
                    return rows != null && rows.getCount() == sections;
                }
            });
        }
    }

    /** A stock's two notices download, and the viewer is handed each saved file. */
    @Test
    public void noticesDownloadAndOpenTheSavedFile() throws Exception {
        MainTabJobs.signIn();
        USMainActivity apple = open(0);
        apple.tabTexts[4].performClick();
        final ListView notices = (ListView) apple.noticeView.getView().findViewById(com.sy.shiye.st.R.id.listview);
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return notices.getAdapter() != null && notices.getAdapter().getCount() == 2;
            }
        });
        for (int i = 1; i <= 2; i++) {
            // Row `i - 1` is clicked with position and id both `i - 1`, and each click starts the
            // viewer for the downloaded file.
            notices.performItemClick(notices.getAdapter().getView(i - 1, null, notices), i - 1, i - 1);
            // The saved file is the path of the data URI carried by the started intent.
            File saved = new File(ScreenJobs.started().getData().getPath());
            // Notice `i` is saved in `AppConfig.pdfDir` as `AAPL-1.pdf` and then `AAPL-2.pdf`.
            assertEquals(new File(AppConfig.pdfDir, "AAPL-" + i + ".pdf"), saved);
            // ISO-8859-1 maps each byte to exactly one char, so the ASCII marker can be searched
            // for inside binary PDF bytes.
            assertTrue(new String(Files.readAllBytes(saved.toPath()), "ISO-8859-1").contains("Notice AAPL-" + i));
        }
    }

    /** The right menu's first group: the watched stocks. */
    private static View menuChild(USMainActivity stock) {
        // Returns null when the menu has no group; otherwise it builds child 0 of group 0 afresh.
        ExpandableListView menu = ScreenJobs.find(stock.getWindow().getDecorView(), ExpandableListView.class);
        return menu.getExpandableListAdapter().getGroupCount() == 0 ? null
                : menu.getExpandableListAdapter().getChildView(0, 0, true, null, menu);
    }

    private static String myStocks(USMainActivity stock) {
        ListView mine = ScreenJobs.find(menuChild(stock), ListView.class);
        StringBuilder all = new StringBuilder();
        // A null list ends the loop at once, so the result is an empty string when there are no
        // watched stocks.
        for (int i = 0; mine != null && i < mine.getAdapter().getCount(); i++) {
            all.append(ScreenJobs.texts(mine.getAdapter().getView(i, null, mine)));
        }
        return all.toString();
    }
}

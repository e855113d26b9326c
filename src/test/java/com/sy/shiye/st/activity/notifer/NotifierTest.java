/*
 * Drives the push library's notification click handler with messages whose extra JSON carries a
 * type and ids, then checks which screen the app starts and what it shows. tap does the sign-in,
 * the click and the check of the started component, and builds the screen from that very intent.
 * prices adds a wait for the price list's adapter. Type 1 leads to the stock price list, types 2
 * and 3 to the news-and-notice list, and type 6 to the official news screen. Each test then waits
 * for its screen's data before reading rows, titles or web content.
 */
package com.sy.shiye.st.activity.notifer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.sy.shiye.st.ScreenJobs;
import com.sy.shiye.st.StandIns;
import com.sy.shiye.st.activity.NewsDetailActivity;
import com.sy.shiye.st.activity.myview.MainTabJobs;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import java.util.concurrent.Callable;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The screens that a tapped push opens: each lists what the push tells of. */
@RunWith(RobolectricTestRunner.class)
public class NotifierTest {

    @BeforeClass
    public static void standIns() throws Exception {
        // Runs once, before any test of the class.
        StandIns.start();
    }

    /** The screen that a tap on a push with these extras opens, as the app starts it. */
    private static <T extends Activity> T tap(Class<T> screen, String extra) throws Exception {
        MainTabJobs.signIn();
        Application app = RuntimeEnvironment.getApplication();
        // The extra is spliced in as raw JSON, so callers pass an object literal; title and text
        // are fixed because the tests check only what the extra drives.
        PushAgent.getInstance(app).getNotificationClickHandler().handleMessage(app,
                new UMessage(new JSONObject("{\"title\":\"t\",\"text\":\"x\",\"extra\":" + extra + "}")));
        Intent next = shadowOf(app).getNextStartedActivity();
        // Comparing the started component's class name with the expected screen checks the routing
        // before anything is built.
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // The screen is built from the intent the handler started, so the push's ids reach it as
        // extras exactly as the app passed them.
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** The price list that a tapped push for a group of this many stocks opens, once it loaded. */
    private static NotificationCpStockPriceActivity prices(String total, String groupId) throws Exception {
        // total and groupId are spliced into a type 1 extra; for example total "12" with group "9"
        // gives a first page of 10 rows and 12 after paging.
        final NotificationCpStockPriceActivity prices = tap(NotificationCpStockPriceActivity.class,
                "{\"type\":\"1\",\"total\":\"" + total + "\",\"groupId\":\"" + groupId + "\",\"userId\":\"100\"}");
        // The adapter is set once the list has loaded, so a non-null adapter marks the end of
        // loading; until's result is asserted so a timeout fails here.
        assertTrue(ScreenJobs.until(new Callable<Boolean>() {
            public Boolean call() {
                return prices.adapter != null;
            }
        }));
        return prices;
    }

    /** A news push lists its news, and each row opens its own article. */
    @Test
    public void aNewsPushListsTheNews() throws Exception {
        final NotificationNewsAndNoticeActivity news = tap(NotificationNewsAndNoticeActivity.class,
                "{\"type\":\"2\",\"groupId\":\"7\",\"userId\":\"100\"}");
        assertTrue(ScreenJobs.until(new Callable<Boolean>() {
            public Boolean call() {
                return news.adapter != null;
            }
        }));
        // The header text found by this id depends on the push type; the notice test expects a
        // different string in the same view.
        assertEquals("\u65b0\u95fb\u63d0\u9192", ((TextView) news.findViewById(2131165252)).getText().toString());
        // Group 7 of a news push must give exactly two items.
        assertEquals(2, news.items.size());
        String[] titles = { "\u6d66\u53d1\u94f6\u884c\u53d1\u5e03\u4e09\u5b63\u5ea6\u4e1a\u7ee9\uff1a\u51c0\u5229\u6da6\u540c\u6bd4\u589e\u957f",
                "\u8d35\u5dde\u8305\u53f0\u4e0a\u8c03\u90e8\u5206\u4ea7\u54c1\u51fa\u5382\u4ef7" };
        // Cleared so the intent taken after each touch belongs to that row and not to an earlier
        // screen.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        for (int i = 0; i < 2; i++) {
            // Each row is made fresh with no convert view and touched; the intent it starts builds
            // the article screen.
            ScreenJobs.touch(news.adapter.getView(i, null, news.listView));
            final Activity article = Robolectric.buildActivity(NewsDetailActivity.class, ScreenJobs.started()).setup().get();
            // The article's title arrives after the screen is built, so the comparison waits until
            // it is non-empty; titles[i] ties row i to its article, so row order matters.
            ScreenJobs.waitFor(new Callable<Boolean>() {
                public Boolean call() {
                    return ((TextView) article.findViewById(com.sy.shiye.st.R.id.news_title)).getText().length() > 0;
                }
            });
            assertEquals(titles[i], ((TextView) article.findViewById(com.sy.shiye.st.R.id.news_title)).getText().toString());
        }
    }

    /** A notice push lists its notices, and each row opens its own notice. */
    @Test
    public void aNoticePushListsTheNotices() throws Exception {
        final NotificationNewsAndNoticeActivity notices = tap(NotificationNewsAndNoticeActivity.class,
                "{\"type\":\"3\",\"groupId\":\"7\",\"userId\":\"100\"}");
        assertTrue(ScreenJobs.until(new Callable<Boolean>() {
            public Boolean call() {
                return notices.adapter != null;
            }
        }));
        assertEquals("\u516c\u544a\u63d0\u9192", ((TextView) notices.findViewById(2131165252)).getText().toString());
        assertEquals(2, notices.items.size());
        String[] files = { "600000-1.pdf", "600519-1.pdf" };
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        for (int i = 0; i < 2; i++) {
            // A notice row starts a PDF view, so the intent's type and the last segment of its
            // data are checked: row 0 must open 600000-1.pdf and row 1 600519-1.pdf.
            notices.adapter.getView(i, null, notices.listView).performClick();
            Intent pdf = ScreenJobs.started();
            assertEquals("application/pdf", pdf.getType());
            assertEquals(files[i], pdf.getData().getLastPathSegment());
        }
    }

    @Test
    public void aPricePushForSeveralStocksListsThem() throws Exception {
        // A total of "3" in group 7 still gives exactly two rows here.
        NotificationCpStockPriceActivity prices = prices("3", "7");
        assertEquals(2, prices.adapter.getCount());
        // Row 1 is the second stock; its click must start the stock screen with that row's code
        // and orgid as extras.
        android.view.View fall = prices.adapter.getView(1, null, prices.listView);
        assertTrue(com.sy.shiye.st.ScreenJobs.texts(fall).contains("\u8d35\u5dde\u8305\u53f0"));
        // Cleared so the next started intent is the one from this row's click.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        fall.performClick();
        Intent stock = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("600519", stock.getStringExtra("code"));
        assertEquals("9900000002", stock.getStringExtra("orgid"));
    }

    /** A price push for more stocks than a page lists them all: pulled up, the list gains the next page, once. */
    @Test
    public void aLongPricePushLoadsItsNextPage() throws Exception {
        final NotificationCpStockPriceActivity prices = prices("12", "9");
        // With total "12" the first load shows one page of 10 rows.
        assertEquals(10, prices.adapter.getCount());
        // pullUp drags the refresh layout and list as a user pulling past the end would.
        ScreenJobs.pullUp(prices.refreshLayout, prices.listView);
        assertTrue(ScreenJobs.until(new Callable<Boolean>() {
            public Boolean call() {
                return prices.adapter.getCount() > 10;
            }
        }));
        // Exactly 12 after the wait: the two remaining stocks were added and the next page was
        // loaded only once.
        assertEquals(12, prices.adapter.getCount());
        // items holds raw maps; row 10, the first of the second page, carries its price under the
        // "price" key.
        assertEquals("1375.60", ((java.util.Map) prices.items.get(10)).get("price"));
    }

    /** An official news push opens the news itself. */
    @Test
    public void anOfficialNewsPushOpensTheNews() throws Exception {
        final NotificationOfficeNewsActivity news = tap(NotificationOfficeNewsActivity.class,
                "{\"type\":\"6\",\"newsId\":\"5001\",\"userId\":\"100\"}");
        assertTrue(ScreenJobs.until(new Callable<Boolean>() {
            public Boolean call() {
                // contents is set once the news has loaded, so the title, source and body are read
                // only after that.
                return news.contents != null;
            }
        }));
        assertEquals("\u7cfb\u7edf\u5347\u7ea7\u901a\u77e5", news.titleView.getText().toString());
        assertEquals("2026-12-14 20:00", news.sourceView.getText().toString());
        // The body is handed to the web view with loadDataWithBaseURL, so the shadow's last such
        // call holds the HTML that must contain the expected text.
        assertTrue(shadowOf(news.webView).getLastLoadDataWithBaseURL().data.contains("\u884c\u60c5\u6570\u636e\u6682\u505c\u66f4\u65b0"));
    }
}

/*
 * Checks the web side of US trading. The quote's order menu starts the web screen with a URL built
 * from the IP address, app version, trade type, symbol and user id. The web screen loads the URL
 * from its intent and turns a stock link into the stock screen, with the code and name saved to
 * STOCK_INFO prefs. It also handles back according to a page level set through JSON given to
 * `startUrlTask`.
 */
package com.sy.shiye.st.activity.us;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.ScreenJobs;
import com.sy.shiye.st.StandIns;
import com.sy.shiye.st.activity.myview.MainTabJobs;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.SharedPrefsWriter;
import com.sy.shiye.st.util.UrlConstants;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class USStockWebTest {

    @BeforeClass
    public static void standIns() throws Exception {
        StandIns.start();
    }

    /** The quote's order menu: buy, sell and cancel open their trade pages for the stock, naming the installed version. */
    @Test
    public void theOrderButtonsOpenTheirTradePages() throws Exception {
        // `signIn` returns the user id, which the expected URLs end with.
        String userId = MainTabJobs.signIn();
        // The quote screen reads its stock from STOCK_INFO prefs; its intent carries no stock
        // extra.
        SharedPrefsWriter.putString(MainTabJobs.context(), "STOCK_INFO", "STOCK_CODE", "AAPL");
        USMainActivity quote = Robolectric.buildActivity(USMainActivity.class,
                new Intent(MainTabJobs.context(), USMainActivity.class)).setup().get();
        ViewGroup menu = (ViewGroup) quote.findViewById(R.id.order_quick);
        String query = "?ipAddress=" + CommonUtils.getLocalIpAddress() + "&appVersion=3.1.0&type=";
        String stock = "&symbol=AAPL&userId=" + userId;
        String[] buttons = { "\u4e70\u5165", "\u5356\u51fa", "\u64a4\u5355" };
        // Buy uses type 0 and sell type 1 on the trade page; cancel uses the cancel-orders page
        // with type 1.
        String[] pages = { UrlConstants.usStockTradePageUrl + query + "0" + stock, UrlConstants.usStockTradePageUrl + query + "1" + stock,
                UrlConstants.cancelOrdersPageUrl + query + "1" + stock };
        for (int i = 0; i < buttons.length; i++) {
            button(menu, buttons[i]).performClick();
            // The URL is compared exactly, so the parameter order and the version in the query
            // must match what the button builds.
            String url = ScreenJobs.started().getStringExtra("url");
            assertEquals(pages[i], url);
            // The fetched page must contain one text for cancel (index 2) and another for buy and
            // sell.
            assertTrue(ScreenJobs.get(url).contains(i == 2 ? "\u64a4\u5355" : "\u4e0b\u5355"));
        }
    }

    /**
     * Searches only direct `TextView` children for an exact text match; on failure the error lists
     * every text in the menu.
     */
    private static View button(ViewGroup menu, String text) {
        for (int i = 0; i < menu.getChildCount(); i++) {
            View child = menu.getChildAt(i);
            if (child instanceof TextView && text.equals(((TextView) child).getText().toString())) {
                return child;
            }
        }
        throw new AssertionError(text + " not in " + ScreenJobs.texts(menu));
    }

    /** The US trade page loads the account address; a stock link in it opens that stock's screen. */
    @Test
    public void theTradePageLoadsAndAStockLinkOpensTheStock() throws Exception {
        String url = UrlConstants.accountPageUrl + "?ipAddress=&appVersion=1&userId=100";
        Intent intent = new Intent(MainTabJobs.context(), USStockWebActivity.class);
        intent.putExtra("url", url);
        USStockWebActivity page = Robolectric.buildActivity(USStockWebActivity.class, intent).setup().get();
        // The web screen loads exactly the URL from its `url` extra.
        assertEquals(url, shadowOf(page.webView).getLastLoadedUrl());

        // Returning true means the web view does not load the link itself. The screen reads the
        // symbol and the percent-encoded name from the path, and the assertions below compare the
        // saved name with the unescaped text.
        assertTrue(shadowOf(page.webView).getWebViewClient().shouldOverrideUrlLoading(page.webView,
                "http://www.site.example/us/AAPL/%E8%8B%B9%E6%9E%9C/US"));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(USMainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("AAPL", SharedPrefsUtil.getString2(MainTabJobs.context(), "STOCK_INFO", "STOCK_CODE"));
        assertEquals("\u82f9\u679c", SharedPrefsUtil.getString2(MainTabJobs.context(), "STOCK_INFO", "STOCK_NAME"));
    }

    /** Back on a deeper page goes to the page's home; on the first level it closes the screen. */
    @Test
    public void backGoesHomeThenCloses() throws Exception {
        Intent intent = new Intent(MainTabJobs.context(), USStockWebActivity.class);
        intent.putExtra("url", UrlConstants.accountPageUrl);
        USStockWebActivity page = Robolectric.buildActivity(USStockWebActivity.class, intent).setup().get();
        // JSON names the page, gives `preUrl` and sets `canGoBack` to "2", which marks a deeper
        // page.
        page.startUrlTask("{\"pageName\":\"\u59d4\u6258\",\"preUrl\":\"" + UrlConstants.accountPageUrl + "\",\"canGoBack\":\"2\"}");
        // Lets the work posted by `startUrlTask` run before the title is read.
        MainTabJobs.run(300);
        assertEquals("\u59d4\u6258", page.titleView.getText().toString());
        page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Back on a level-2 page loads its `preUrl` instead of closing the screen.
        assertEquals(UrlConstants.accountPageUrl, shadowOf(page.webView).getLastLoadedUrl());
        // `canGoBack` "1" with an empty `preUrl` marks the first level, so back must finish the
        // activity.
        page.startUrlTask("{\"pageName\":\"\u8d26\u6237\",\"preUrl\":\"\",\"canGoBack\":\"1\"}");
        MainTabJobs.run(300);
        page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(page.isFinishing());
    }
}

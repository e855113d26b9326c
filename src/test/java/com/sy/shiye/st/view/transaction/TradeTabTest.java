/*
 * Walks through the trade tab's buttons on the main screen. The test signs in, opens the tab, and
 * finds its A-share and US child pages. It clicks each button, reads the intent that the click
 * started through ScreenJobs.started, and builds the target activity from it by hand. Account
 * screens are checked for their page dots, row names and what a tapped row opens. Web pages are
 * checked for their title and the last URL loaded. Both helpers click and then return the started
 * intent, so each check reads what the latest click opened.
 */
package com.sy.shiye.st.view.transaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.ScreenJobs;
import com.sy.shiye.st.StandIns;
import com.sy.shiye.st.activity.leftmenufunction.ZQAccountActivity;
import com.sy.shiye.st.activity.leftmenufunction.ZQWebViewActivity;
import com.sy.shiye.st.activity.myview.MainTabActivity;
import com.sy.shiye.st.activity.myview.MainTabJobs;
import com.sy.shiye.st.activity.us.USMainActivity;
import com.sy.shiye.st.util.AppSecurityUtil;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.UrlConstants;
import com.sy.shiye.st.view.mianview.TransactionView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class TradeTabTest {

    @BeforeClass
    public static void standIns() throws Exception {
        // Runs once, before the test method.
        StandIns.start();
    }

    /**
     * The trade tab's buttons: opening an account lists the traders and opens each one's own page;
     * trading lists the accounts and opens the chosen trader; the fund and US pages load theirs.
     */
    @Test
    public void tradeTabButtonsShowTheAccountsAndTheirPages() throws Exception {
        // The returned user id is expected at the end of the fund page URLs checked further down.
        String userId = MainTabJobs.signIn();
        ScreenJobs.caDownloaded();
        MainTabActivity main = MainTabJobs.open();
        // The splash screen asks for the trade host's session key.
        AppSecurityUtil.requestDesKey(main);
        main.findViewById(R.id.middle_btn04).performClick();
        MainTabJobs.run(1000);
        Fragment trade = null;
        // Keeps the last TransactionView among the fragments. If there is none, trade stays null
        // and the next loop throws a NullPointerException.
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            trade = tab instanceof TransactionView ? tab : trade;
        }
        View aPage = null, usPage = null;
        // Any child that is not the A-share page is taken as the US page. With more than two
        // children, the last of those wins.
        for (Fragment page : trade.getChildFragmentManager().getFragments()) {
            if (page instanceof TransactionByAStockView) {
                aPage = page.getView();
            } else {
                usPage = page.getView();
            }
        }

        Intent open = click(aPage, R.id.transaction_tv00);
        ZQAccountActivity traders = Robolectric.buildActivity(ZQAccountActivity.class, open).setup().get();
        MainTabJobs.run(1000);
        // Two page dots are expected on the screen that lists the traders for opening an account.
        assertEquals(2, ((ViewGroup) traders.findViewById(R.id.dotContainer)).getChildCount());
        String[] names = { "\u6052\u8fdc\u8bc1\u5238", "\u4fe1\u548c\u8bc1\u5238" };
        for (int i = 0; i < 2; i++) {
            Intent page = tapRow(traders, i, names[i]);
            // Trader i opens page 10(i+1), so i = 0 gives 101.html and i = 1 gives 102.html.
            assertEquals("https://trade.example:8443/trade/openAccount/10" + (i + 1) + ".html", page.getStringExtra("url"));
            ZQWebViewActivity web = Robolectric.buildActivity(ZQWebViewActivity.class, page).setup().get();
            assertEquals(names[i], ((TextView) web.findViewById(R.id.activity_title)).getText().toString());
            assertEquals(page.getStringExtra("url"), shadowOf((WebView) web.findViewById(R.id.third_content)).getLastLoadedUrl());
        }

        Thread.sleep(1100); // the button takes no second tap within a second
        Intent accounts = click(aPage, R.id.transaction_tv01);
        assertEquals("jyb", accounts.getStringExtra("enterType"));
        ZQAccountActivity bonds = Robolectric.buildActivity(ZQAccountActivity.class, accounts).setup().get();
        MainTabJobs.run(1000);
        // The trading entry shows one page dot.
        assertEquals(1, ((ViewGroup) bonds.findViewById(R.id.dotContainer)).getChildCount());
        Intent trader = null;
        // After the loop, trader holds the second trader's intent, which opens the web page below.
        for (int i = 0; i < 2; i++) {
            trader = tapRow(bonds, i, names[i]);
            assertEquals(ZQWebViewActivity.class.getName(), trader.getComponent().getClassName());
            assertEquals(names[i], trader.getStringExtra("traderName"));
            assertEquals("-1", trader.getStringExtra("type"));
        }
        // The trader's page's menu changes the account: the accounts the user has bound.
        ZQWebViewActivity web = Robolectric.buildActivity(ZQWebViewActivity.class, trader).setup().get();
        web.findViewById(R.id.right_btn_id).performClick();
        // The latest dialog is the menu that the right button just opened.
        ShadowDialog.getLatestDialog().findViewById(R.id.change_account_id).performClick();
        Intent change = ScreenJobs.started();
        assertEquals("changeZQ", change.getStringExtra("enterType"));
        ZQAccountActivity bound = Robolectric.buildActivity(ZQAccountActivity.class, change).setup().get();
        MainTabJobs.run(1000);
        // On the bound accounts list, the second row opens the web page again.
        assertEquals(ZQWebViewActivity.class.getName(), tapRow(bound, 1, names[1]).getComponent().getClassName());

        assertEquals(UrlConstants.fundOpenAccountPageUrl + "?userId=" + userId, click(aPage, R.id.transaction_tv02).getStringExtra("url"));
        assertEquals(UrlConstants.fundAccountPageUrl + "?userId=" + userId, click(aPage, R.id.transaction_tv03).getStringExtra("url"));
        WebView front = (WebView) usPage.findViewById(R.id.inflate_webview);
        assertEquals(UrlConstants.frontPageUrl, shadowOf(front).getLastLoadedUrl());
        // The US page's stock links open that stock.
        String[] links = ScreenJobs.get(UrlConstants.frontPageUrl).split("href=\"");
        for (int i = 1; i <= 2; i++) {
            assertTrue(shadowOf(front).getWebViewClient().shouldOverrideUrlLoading(front, links[i].substring(0, links[i].indexOf('"'))));
            assertEquals(USMainActivity.class.getName(), ScreenJobs.started().getComponent().getClassName());
            // The first link stores AAPL and the second TSLA as the current stock code.
            assertEquals(i == 1 ? "AAPL" : "TSLA", SharedPrefsUtil.getString2(MainTabJobs.context(), "STOCK_INFO", "STOCK_CODE"));
        }
        assertEquals(UrlConstants.usStockTradeBaseUrl + "openAccount.html", click(usPage, R.id.transaction_tv00).getStringExtra("url"));
        // Only the prefix is compared, since the IP address part that follows can differ.
        assertTrue(click(usPage, R.id.transaction_tv01).getStringExtra("url").startsWith(UrlConstants.accountPageUrl + "?ipAddress="));
    }

    /**
     * Clicks a button on a page and returns the intent that the click started.
     */
    private static Intent click(View page, int button) throws Exception {
        page.findViewById(button).performClick();
        return ScreenJobs.started();
    }

    /** Taps the account list's row, which shows the trader's name, and answers what it opened. */
    private static Intent tapRow(ZQAccountActivity screen, int row, String name) throws Exception {
        ListView list = (ListView) screen.findViewById(R.id.listView);
        // populateItems lays out the list's rows, so getChildAt finds them without a real layout
        // pass.
        shadowOf(list).populateItems();
        assertEquals(name, ((TextView) list.getChildAt(row).findViewById(R.id.trader_name)).getText().toString());
        list.getChildAt(row).performClick();
        return ScreenJobs.started();
    }
}

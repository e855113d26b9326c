/*
 * Opens the fund web screen with a url extra and checks four things. It loads that address and
 * keeps the error layout hidden. A cancelled picture pick keeps the screen open. A quote link is
 * handled by the app itself. A failed load swaps the web view for the reload layout. Every test
 * builds the screen through open, and link and error handling are driven directly on the web
 * view's client as recorded by the Robolectric shadow.
 */
package com.sy.shiye.st.activity.fund;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.activity.money.MoneyCurrencyActivity;
import com.sy.shiye.st.activity.myview.MainTabJobs;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.UrlConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FundWebTest {

    /**
     * Builds the screen from MainTabJobs' context with only the url extra and returns it once
     * setup has run.
     */
    private static FundWebActivity open(String url) {
        Intent intent = new Intent(MainTabJobs.context(), FundWebActivity.class);
        intent.putExtra("url", url);
        return Robolectric.buildActivity(FundWebActivity.class, intent).setup().get();
    }

    /** The fund purchase page loads the address that the fund screen built. */
    @Test
    public void thePurchasePageLoadsItsAddress() throws Exception {
        String url = UrlConstants.fundPurchasePageUrl + "?userId=100&fundCode=003003";
        FundWebActivity page = open(url);
        // The shadow records the last URL handed to the web view, query string included.
        assertEquals(url, shadowOf(page.webView).getLastLoadedUrl());
        assertEquals(View.GONE, page.errorLayout.getVisibility());
    }

    /** A cancelled picture pick with no upload waiting leaves the page open. */
    @Test
    public void aCancelledPickWithNoUploadWaitingKeepsThePage() throws Exception {
        FundWebActivity page = open(UrlConstants.fundPurchasePageUrl);
        // Request code 2 with RESULT_CANCELED and no data models a pick the user backed out of
        // while nothing was waiting to be uploaded.
        page.onActivityResult(2, Activity.RESULT_CANCELED, null);
        assertFalse(page.isFinishing());
    }

    /** A quote link in the page opens that fund's screen; a page that doesn't load shows the reload button. */
    @Test
    public void aQuoteLinkOpensTheFundAndAFailedPageOffersAReload() throws Exception {
        FundWebActivity page = open(UrlConstants.fundPurchasePageUrl);
        // A true result means the web view does not load the link itself. The link's path carries
        // an id after "a" and the fund code after it, and the asserts below expect both values in
        // the STOCK_INFO preferences along with a started MoneyCurrencyActivity.
        assertTrue(shadowOf(page.webView).getWebViewClient().shouldOverrideUrlLoading(page.webView,
                "http://www.site.example/fund/\u534e\u590f\u73b0\u91d1\u589e\u5229/a/9900000101/003003/b/5/HQ"));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MoneyCurrencyActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("003003", SharedPrefsUtil.getString2(MainTabJobs.context(), "STOCK_INFO", "STOCK_CODE"));
        assertEquals("9900000101", SharedPrefsUtil.getString2(MainTabJobs.context(), "STOCK_INFO", "STOCK_ORGID"));

        // Error code -2 is reported for the page's own address. The reload layout must then show,
        // and the web view becomes INVISIBLE rather than GONE.
        shadowOf(page.webView).getWebViewClient().onReceivedError(page.webView, -2, "no host", UrlConstants.fundPurchasePageUrl);
        assertEquals(View.VISIBLE, page.errorLayout.getVisibility());
        assertEquals(View.INVISIBLE, page.webView.getVisibility());
    }
}

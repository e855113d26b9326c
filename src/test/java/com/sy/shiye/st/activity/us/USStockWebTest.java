package com.sy.shiye.st.activity.us;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;

import com.sy.shiye.st.activity.myview.MainTabJobs;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.UrlConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class USStockWebTest {

    /** The US trade page loads the account address; a stock link in it opens that stock's screen. */
    @Test
    public void theTradePageLoadsAndAStockLinkOpensTheStock() throws Exception {
        String url = UrlConstants.accountPageUrl + "?ipAddress=&appVersion=1&userId=100";
        Intent intent = new Intent(MainTabJobs.context(), USStockWebActivity.class);
        intent.putExtra("url", url);
        USStockWebActivity page = Robolectric.buildActivity(USStockWebActivity.class, intent).setup().get();
        assertEquals(url, shadowOf(page.webView).getLastLoadedUrl());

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
        page.startUrlTask("{\"pageName\":\"\u59d4\u6258\",\"preUrl\":\"" + UrlConstants.accountPageUrl + "\",\"canGoBack\":\"2\"}");
        MainTabJobs.run(300);
        assertEquals("\u59d4\u6258", page.titleView.getText().toString());
        page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(UrlConstants.accountPageUrl, shadowOf(page.webView).getLastLoadedUrl());
        page.startUrlTask("{\"pageName\":\"\u8d26\u6237\",\"preUrl\":\"\",\"canGoBack\":\"1\"}");
        MainTabJobs.run(300);
        page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(page.isFinishing());
    }
}

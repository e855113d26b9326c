package com.sy.shiye.st.activity.leftmenufunction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.sy.shiye.st.R;
import com.sy.shiye.st.ScreenJobs;
import com.sy.shiye.st.StandIns;
import com.sy.shiye.st.activity.myview.MainTabActivity;
import com.sy.shiye.st.activity.myview.MainTabJobs;

import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ZQAccountTest {

    @BeforeClass
    public static void standIns() throws Exception {
        StandIns.start();
    }

    /** A tap right after another counts as a double tap and is ignored: taps until a screen starts. */
    private static Intent clickUntilStarted(final android.view.View view) throws Exception {
        final Intent[] next = new Intent[1];
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                view.performClick();
                MainTabJobs.run(300);
                next[0] = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
                return next[0] != null;
            }
        });
        return next[0];
    }

    /** The left menu's securities account row lists the brokers to open an account at, and the screen's banner. */
    @Test
    public void theAccountRowListsTheBrokers() throws Exception {
        MainTabJobs.signIn();
        ScreenJobs.caDownloaded();
        MainTabActivity main = MainTabJobs.open();
        Intent intent = clickUntilStarted(main.findViewById(R.id.zqzht_layout));
        assertEquals(ZQAccountActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("openAccount", intent.getStringExtra("enterType"));
        final ZQAccountActivity account = Robolectric.buildActivity(ZQAccountActivity.class, intent).setup().get();
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return account.adapter != null && account.adapter.getCount() == 2 && account.dotViews != null;
            }
        });
        assertTrue(ScreenJobs.texts(account.adapter.getView(0, null, account.listView)).contains("\u4e2d\u4fe1\u8bc1\u5238"));
        assertTrue(ScreenJobs.texts(account.adapter.getView(1, null, account.listView)).contains("\u534e\u6cf0\u8bc1\u5238"));
        assertEquals(2, account.dotViews.size());
    }

    /** The trade tab's account button, for a user with no account bound, lists the brokers to bind one at. */
    @Test
    public void theTradeTabsAccountButtonListsTheBrokers() throws Exception {
        MainTabJobs.signIn();
        ScreenJobs.caDownloaded();
        final MainTabActivity main = MainTabJobs.open();
        ((android.widget.RadioButton) main.findViewById(R.id.middle_btn04)).setChecked(true);
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return main.findViewById(R.id.transaction_tv01) != null;
            }
        });
        Intent intent = clickUntilStarted(main.findViewById(R.id.transaction_tv01));
        assertEquals(ZQAccountActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("jyb", intent.getStringExtra("enterType"));
        ZQAccountActivity account = Robolectric.buildActivity(ZQAccountActivity.class, intent).setup().get();
        assertEquals(2, account.adapter.getCount());
        assertTrue(ScreenJobs.texts(account.adapter.getView(1, null, account.listView)).contains("\u534e\u6cf0\u8bc1\u5238"));
    }

    /** The trade tab's US page shows the trade host's front page; its open-account button opens the address that the host answers. */
    @Test
    public void theTradeTabsUsPageOpensTheOpenAccountPage() throws Exception {
        MainTabJobs.signIn();
        ScreenJobs.caDownloaded();
        final MainTabActivity main = MainTabJobs.open();
        ((android.widget.RadioButton) main.findViewById(R.id.middle_btn04)).setChecked(true);
        final android.support.v4.app.Fragment[] us = new android.support.v4.app.Fragment[1];
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                for (android.support.v4.app.Fragment tab : main.getSupportFragmentManager().getFragments()) {
                    if (tab instanceof com.sy.shiye.st.view.mianview.TransactionView) {
                        for (android.support.v4.app.Fragment page : tab.getChildFragmentManager().getFragments()) {
                            if (page instanceof com.sy.shiye.st.view.transaction.TransactionByUSStockView && page.getView() != null) {
                                us[0] = page;
                            }
                        }
                    }
                }
                return us[0] != null;
            }
        });
        android.webkit.WebView front = ScreenJobs.find(us[0].getView(), android.webkit.WebView.class);
        assertEquals(com.sy.shiye.st.util.UrlConstants.frontPageUrl, org.robolectric.Shadows.shadowOf(front).getLastLoadedUrl());
        us[0].getView().findViewById(R.id.transaction_tv00).performClick();
        Intent intent = ScreenJobs.started();
        assertEquals(com.sy.shiye.st.activity.us.USStockWebActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("https://trade.example:8443/trade/stockTrade_US/openAccount.html", intent.getStringExtra("url"));
    }
}

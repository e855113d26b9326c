/*
 * Checks the home page fragment of the main tab for a signed-in user: the banner, the index
 * ticker, the three list sections, the menu entries, the VIP lock and the big data entry. Each
 * test starts from openHome, then reads the fragment's fields directly and clicks its views.
 * Started screens are taken one at a time from the context's shadow, so each click's intent is
 * read before the next click.
 */
package com.sy.shiye.st.view.mianview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;

import com.sy.shiye.st.InView;
import com.sy.shiye.st.R;
import com.sy.shiye.st.ScreenJobs;
import com.sy.shiye.st.StandIns;
import com.sy.shiye.st.activity.homepage.ashareindex.AshareIndexMainActivity;
import com.sy.shiye.st.activity.homepage.diagnose.DiagnoseSearchActivity;
import com.sy.shiye.st.activity.homepage.idea.IdeaThemeActivity;
import com.sy.shiye.st.activity.homepage.money.MoneyLCActivity;
import com.sy.shiye.st.activity.homepage.news.NowNewsActivity;
import com.sy.shiye.st.activity.homepage.us.USStockActivity;
import com.sy.shiye.st.activity.homepage.vip.VipPolicyActivity;
import com.sy.shiye.st.activity.leftmenufunction.ADDetailActivity;
import com.sy.shiye.st.activity.myview.MainTabActivity;
import com.sy.shiye.st.activity.myview.MainTabJobs;
import com.sy.shiye.st.activity.nonmoney.NonMoneyCurrencyActivity;
import com.sy.shiye.st.activity.vip.VipPayActivity;
import com.sy.shiye.st.util.SharedPrefsUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HomePageViewTest {

    @BeforeClass
    public static void standIns() throws Exception {
        StandIns.start();
    }

    /**
     * The home page is the first fragment in the main tab's manager; until's result is asserted,
     * so a page that never loads fails here.
     */
    private static HomePageView openHome() throws Exception {
        MainTabJobs.signIn();
        MainTabActivity activity = MainTabJobs.open();
        final HomePageView home = (HomePageView) activity.getSupportFragmentManager().getFragments().get(0);
        assertTrue(ScreenJobs.until(new Callable<Boolean>() {
            public Boolean call() {
                // The page counts as loaded once its adapter is set and the first ticker cell has
                // text.
                return home.adapter != null && home.nameTexts[0].getText().length() > 0;
            }
        }));
        return home;
    }

    /** The home page shows the banner's picture, the index ticker and, below it, the sections of the list (VIP strategies, funds, activities), whose rows open their items. */
    @Test
    public void homePageShowsTheIndicesAndItsSections() throws Exception {
        final HomePageView home = openHome();
        // the banner shows its served picture, orange
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // The banner is looked up by a raw id in the activity's window, and it counts only
                // once it holds a bitmap drawable.
                ImageView banner = (ImageView) InView.window(home.getActivity()).findViewById(2131165834);
                if (banner == null || !(banner.getDrawable() instanceof BitmapDrawable)) {
                    return false;
                }
                Bitmap bitmap = ((BitmapDrawable) banner.getDrawable()).getBitmap();
                int pixel = bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
                // The centre pixel must be strongly red and weakly blue, the bitmap wider than one
                // pixel and the view taller than 40, so a collapsed or one-pixel image does not
                // pass.
                return bitmap.getWidth() > 1 && banner.getHeight() > 40 && Color.red(pixel) > 200 && Color.blue(pixel) < 80;
            }
        });
        List<String> ticker = new ArrayList<String>();
        // Each of the twelve cells is read as name, a space and rise, for example 上证指数 0.52%.
        for (int i = 0; i < 12; i++) {
            ticker.add(home.nameTexts[i].getText() + " " + home.riseTexts[i].getText());
        }
        // Twelve cells, twelve indices: the ticker rolls through them without running off the list.
        assertEquals(ticker.toString(), 12, new java.util.HashSet<String>(ticker).size());
        assertTrue(ticker.toString(), ticker.contains("上证指数 0.52%") && ticker.contains("中证500 0.75%"));
        // A list shorter than the cells wraps as often as they need, here five indices on the fourth pass.
        home.dataList = new ArrayList(home.dataList.subList(0, 5));
        // With dataList cut to five items and scrollIndex set to 20, updateRollTexts must put the
        // second item into cell 11.
        home.scrollIndex = 20;
        HomePageView.updateRollTexts(home);
        assertEquals(((java.util.Map) home.dataList.get(1)).get("stockName"), home.nameTexts[11].getText().toString());
        // The list has three sections: strategies, funds and activities, each drawn as its own
        // inner ListView.
        assertEquals(3, home.adapter.getCount());
        ListView strategies = (ListView) home.adapter.getView(0, null, home.listView);
        assertEquals(2, strategies.getAdapter().getCount());
        ListView funds = (ListView) home.adapter.getView(1, null, home.listView);
        // Row 2 of the funds list shows 华夏大盘精选, and tapping it starts NonMoneyCurrencyActivity.
        View fund = funds.getAdapter().getView(2, null, funds);
        assertTrue(ScreenJobs.texts(fund).contains("华夏大盘精选"));
        fund.performClick();
        assertEquals(NonMoneyCurrencyActivity.class.getName(), shadowOf(home.mContext).getNextStartedActivity().getComponent().getClassName());
        ListView activities = (ListView) home.adapter.getView(2, null, home.listView);
        assertEquals(2, activities.getAdapter().getCount());
        activities.getAdapter().getView(1, null, activities).performClick();
        Intent page = shadowOf(home.mContext).getNextStartedActivity();
        assertEquals(ADDetailActivity.class.getName(), page.getComponent().getClassName());
        // The page's picUrl is fetched through ScreenJobs.get, and its body must contain 邀请好友送VIP.
        assertTrue(ScreenJobs.get(page.getStringExtra("picUrl")).contains("邀请好友送VIP"));
        // Opened again after it closed, the page's stock link opens the stock from the new screen, sliding in.
        Robolectric.buildActivity(ADDetailActivity.class, page).setup().pause().stop().destroy();
        // The second instance, built from the same intent, is the one whose web view handles the
        // link.
        ADDetailActivity again = Robolectric.buildActivity(ADDetailActivity.class, page).setup().get();
        WebView web = (WebView) again.findViewById(R.id.ad_webview);
        // The URL-encoded stock link goes straight to the page's WebViewClient.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web,
                "http://www.site.example/stock/%E8%B4%B5%E5%B7%9E%E8%8C%85%E5%8F%B0/true/9900000002/600519/0/%E9%A3%9F%E5%93%81%E9%A5%AE%E6%96%99/0/1");
        // The slide-in is read from the pending transition recorded on the second activity.
        assertEquals(R.anim.quickoption_slide_in_from_left, shadowOf(again).getPendingTransitionEnterAnimationResourceId());
    }

    /** A user who has not paid taps a VIP strategy: the buy dialog shows, not the strategy; its button leads to the pay screen. */
    @Test
    public void vipStrategyStaysLockedForAnUnpaidUser() throws Exception {
        HomePageView home = openHome();
        ListView strategies = (ListView) home.adapter.getView(0, null, home.listView);
        // Row 1 of the strategies list is a VIP strategy; for an unpaid user, tapping it starts
        // nothing and shows a dialog instead.
        strategies.getAdapter().getView(1, null, strategies).performClick();
        assertNull(shadowOf(home.mContext).getNextStartedActivity());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.vip_buy_text).performClick();
        // The vip_buy_text view in that dialog starts VipPayActivity.
        assertEquals(VipPayActivity.class.getName(), shadowOf(home.mContext).getNextStartedActivity().getComponent().getClassName());
    }

    /** The home page's menu entries and pictures open their screens. */
    @Test
    public void menuEntriesOpenTheirScreens() throws Exception {
        HomePageView home = openHome();
        // moneyTexts entries 0 to 5 map in order to these six screens.
        Class<?>[] screens = { AshareIndexMainActivity.class, NowNewsActivity.class, IdeaThemeActivity.class,
                MoneyLCActivity.class, USStockActivity.class, VipPayActivity.class };
        for (int i = 0; i < screens.length; i++) {
            home.moneyTexts[i].performClick();
            Intent next = shadowOf(home.mContext).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
        }
        // The entries money_toptv9 and money_toptv10 are looked up in the fragment's own view.
        home.getView().findViewById(R.id.money_toptv9).performClick();
        assertEquals(VipPolicyActivity.class.getName(), shadowOf(home.mContext).getNextStartedActivity().getComponent().getClassName());
        home.getView().findViewById(R.id.money_toptv10).performClick();
        assertEquals(DiagnoseSearchActivity.class.getName(), shadowOf(home.mContext).getNextStartedActivity().getComponent().getClassName());
    }

    /** The big data entry switches to the big data tab and hides its "new" hint for good. */
    @Test
    public void bigDataEntryOpensTheBigDataTab() throws Exception {
        HomePageView home = openHome();
        // The hint view is visible before the entry is tapped.
        assertEquals(View.VISIBLE, home.moreTextView.getVisibility());
        home.getView().findViewById(R.id.money_toptv8).performClick();
        // The fragment switch is given run(300) before the home fragment is checked as hidden.
        MainTabJobs.run(300);
        assertTrue(home.isHidden());
        // The big data view is the second fragment in the same manager.
        assertTrue(home.getFragmentManager().getFragments().get(1) instanceof BigDataView);
        assertEquals(View.GONE, home.moreTextView.getVisibility());
        // After the tap, BIGDATANEWS_FLAG in STOCK_INFO holds 1.
        assertEquals(1, SharedPrefsUtil.getInt2(home.mContext, "STOCK_INFO", "BIGDATANEWS_FLAG"));
    }
}

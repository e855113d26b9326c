/*
 * Checks the membership pay screen for a user who has signed in but not paid. Both tests open it
 * with `requetType` "4" and wait until the description text is filled. They then check that the
 * USER_ISVIP pref does not read "1". The second test follows a buy into the pay web screen, then
 * pauses and resumes the pay screen to see it load again.
 */
package com.sy.shiye.st.activity.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.ScreenJobs;
import com.sy.shiye.st.StandIns;
import com.sy.shiye.st.activity.myview.MainTabJobs;
import com.sy.shiye.st.util.SharedPrefsUtil;

import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class VipPayTest {

    @BeforeClass
    public static void standIns() throws Exception {
        StandIns.start();
    }

    /** The pay screen lists the memberships on sale; a user who hasn't paid is shown as no member and stays locked out. */
    @Test
    public void anUnpaidUserSeesTheGoodsAndStaysLockedOut() throws Exception {
        MainTabJobs.signIn();
        // Both tests call this after signing in and before building the pay screen.
        ScreenJobs.caDownloaded();
        Intent intent = new Intent(MainTabJobs.context(), VipPayActivity.class);
        intent.putExtra("requetType", "4");
        final VipPayActivity activity = Robolectric.buildActivity(VipPayActivity.class, intent).setup().get();
        // The description stays empty until the screen's data arrives, so a non-empty text marks
        // the load as done.
        assertTrue(ScreenJobs.until(new Callable<Boolean>() {
            public Boolean call() {
                return activity.vipDescText.getText().length() > 0;
            }
        }));
        assertEquals("\u60a8\u8fd8\u4e0d\u662fVIP\u7b56\u7565\u4f1a\u5458", activity.vipDescText.getText().toString());
        // A gone error layout shows the load did not fail.
        assertEquals(View.GONE, activity.errorLayout.getVisibility());
        ListView list = (ListView) activity.findViewById(R.id.vip_list_view);
        // VIP, stock diagnosis and stock-picking memberships, and coins
        assertEquals(4, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
        // After the screen loads, the membership flag must still not read "1".
        assertNotEquals("1", SharedPrefsUtil.getString2(MainTabJobs.context(), "USER_INFO", "USER_ISVIP"));
    }

    /** Buying a membership opens the pay page; back from it, the screen asks again and the user is still no member. */
    @Test
    public void buyingOpensThePayPageAndNothingIsPaid() throws Exception {
        MainTabJobs.signIn();
        ScreenJobs.caDownloaded();
        Intent intent = new Intent(MainTabJobs.context(), VipPayActivity.class);
        intent.putExtra("requetType", "4");
        ActivityController<VipPayActivity> controller = Robolectric.buildActivity(VipPayActivity.class, intent).setup();
        final VipPayActivity activity = controller.get();
        final ListView list = (ListView) activity.findViewById(R.id.vip_list_view);
        assertTrue(ScreenJobs.until(new Callable<Boolean>() {
            public Boolean call() {
                // Waits for at least one data row beyond the headers and footers.
                return list.getAdapter() != null && list.getAdapter().getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount();
            }
        }));
        // The first data row sits at the index equal to the header count; the goods list is nested
        // inside it, and the buy view is found by numeric id in that list's first data row.
        ListView goods = ScreenJobs.find(list.getAdapter().getView(list.getHeaderViewsCount(), null, list), ListView.class);
        View buy = goods.getAdapter().getView(goods.getHeaderViewsCount(), null, goods).findViewById(2131165679);
        ScreenJobs.touch(buy);
        Intent next = ScreenJobs.started();
        assertEquals(VipPayWebViewActivity.class.getName(), next.getComponent().getClassName());
        VipPayWebViewActivity pay = Robolectric.buildActivity(VipPayWebViewActivity.class, next).setup().get();
        // The pay page loads HTML data rather than a URL, and that data must contain the given
        // status text.
        assertTrue(shadowOf(ScreenJobs.find(pay.getWindow().getDecorView(), WebView.class)).getLastLoadData().data.contains("\u672a\u4ed8\u6b3e"));

        // Clearing the text first means the wait below can only pass if the resume fills it again.
        activity.vipDescText.setText("");
        controller.pause().resume();
        assertTrue(ScreenJobs.until(new Callable<Boolean>() {
            public Boolean call() {
                return activity.vipDescText.getText().length() > 0;
            }
        }));
        assertEquals("\u60a8\u8fd8\u4e0d\u662fVIP\u7b56\u7565\u4f1a\u5458", activity.vipDescText.getText().toString());
        assertNotEquals("1", SharedPrefsUtil.getString2(MainTabJobs.context(), "USER_INFO", "USER_ISVIP"));
    }
}

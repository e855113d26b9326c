/*
 * Follows a money-market fund and a non-money fund from their own pages and checks that the watch
 * list's fund tab lists both. It then unfollows each fund from its page's right menu and checks
 * that the tab is empty again. page stores a fund as the current stock in STOCK_INFO and builds
 * its screen. fundTab opens the watch list and reads the fund rows, checking each row's layout.
 * followed searches a page's right menu for a fund's row. Follow state is always read back through
 * a freshly built page or a new fundTab call.
 */
package com.sy.shiye.st.view.myattentionview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.ScreenJobs;
import com.sy.shiye.st.StandIns;
import com.sy.shiye.st.activity.money.MoneyCurrencyActivity;
import com.sy.shiye.st.activity.myview.MainTabActivity;
import com.sy.shiye.st.activity.myview.MainTabJobs;
import com.sy.shiye.st.activity.nonmoney.NonMoneyCurrencyActivity;
import com.sy.shiye.st.adapter.profession.ProfessionRightMenuListviewAdapter3;
import com.sy.shiye.st.util.SharedPrefsWriter;

import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FollowedFundsTest {

    @BeforeClass
    public static void standIns() throws Exception {
        StandIns.start();
    }

    /** The fund's page as a fund list's row opens it (the row stores the fund as the current stock). */
    static Activity page(Class<? extends Activity> screen, String[] fund) {
        // The fund array must give code, name, orgid and type in this key order.
        String[] keys = { "STOCK_CODE", "STOCK_NAME", "STOCK_ORGID", "STOCK_TYPE" };
        for (int i = 0; i < keys.length; i++) {
            SharedPrefsWriter.putString(MainTabJobs.context(), "STOCK_INFO", keys[i], fund[i]);
        }
        // The values are written before setup, so the built screen finds this fund as the current
        // one.
        return Robolectric.buildActivity(screen, new Intent(MainTabJobs.context(), screen)).setup().get();
    }

    /** Waits until the view shows or hides. */
    static void shows(final View view, final int visibility) throws Exception {
        // The helper polls because a visibility change may come after the click returns.
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return view.getVisibility() == visibility;
            }
        });
    }

    /** The names of the watch list's fund tab, a line each. */
    static String fundTab() throws Exception {
        final MainTabActivity main = MainTabJobs.open();
        // middle_btn01 on the main tab brings up the watch list, and the same id inside that view
        // then selects its fund tab.
        main.findViewById(R.id.middle_btn01).performClick();
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return main.optionalView != null && main.optionalView.getView() != null;
            }
        });
        main.optionalView.getView().findViewById(R.id.middle_btn01).performClick();
        final MyViewMoneyView funds = main.optionalView.moneyView;
        // until's result is not asserted here, and the loop below checks adapter for null, so a
        // tab without an adapter yields the empty string.
        ScreenJobs.until(new Callable<Boolean>() {
            public Boolean call() {
                return funds.adapter != null;
            }
        });
        StringBuilder names = new StringBuilder();
        for (int i = 0; funds.adapter != null && i < funds.adapter.getCount(); i++) {
            // a fund's row: its name, and its values across beside it
            View row = com.sy.shiye.st.InView.card(funds.adapter.getView(i, null, funds.listView));
            android.graphics.Rect name = com.sy.shiye.st.InView.shown(row, row.findViewById(R.id.money_layout_title));
            android.graphics.Rect value = com.sy.shiye.st.InView.shown(row, ((android.view.ViewGroup) row.findViewById(R.id.money_number_container)).getChildAt(1));
            // The second child of money_number_container must start to the right of the title and
            // overlap it vertically, so both sit on one row.
            assertTrue(name.toShortString() + value.toShortString(), value.left > name.right && value.top < name.bottom && name.top < value.bottom);
            // Names are appended in adapter order, each ended by a newline; for example two funds
            // give 华夏现金增利, a newline, 华夏大盘精选 and a newline.
            names.append(((android.widget.TextView) row.findViewById(R.id.money_layout_title)).getText()).append('\n');
        }
        return names.toString();
    }

    /** The cancel button of a followed fund in the page's right menu, or null. */
    static View followed(Activity page, String name) {
        // The menu is the ExpandableListView found anywhere in the page's window; with no menu or
        // no adapter, the loops do not run and null is returned.
        ExpandableListView menu = ScreenJobs.find(page.getWindow().getDecorView(), ExpandableListView.class);
        ExpandableListAdapter groups = menu == null ? null : menu.getExpandableListAdapter();
        for (int group = 0; groups != null && group < groups.getGroupCount(); group++) {
            for (int child = 0; child < groups.getChildrenCount(group); child++) {
                // Each child view of each group is built and searched for a ListView backed by
                // ProfessionRightMenuListviewAdapter3.
                ListView list = ScreenJobs.find(groups.getChildView(group, child, false, null, menu), ListView.class);
                if (list != null && list.getAdapter() instanceof ProfessionRightMenuListviewAdapter3) {
                    for (int i = 0; i < list.getAdapter().getCount(); i++) {
                        View row = list.getAdapter().getView(i, null, list);
                        // The first row whose text contains the name is taken, and its changeView
                        // is the cancel button.
                        if (ScreenJobs.texts(row).contains(name)) {
                            return row.findViewById(R.id.changeView);
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * A money-market fund and a non-money fund are followed from their pages, which the watch
     * list's fund tab then lists; each is unfollowed from its page's right menu, and its page offers
     * to follow it again.
     */
    @Test
    public void fundsAreFollowedAndUnfollowedFromTheirPages() throws Exception {
        MainTabJobs.signIn();
        // The test starts from an empty fund tab, so both funds listed later come from this test's
        // follows.
        assertEquals("", fundTab());
        String[][] funds = { { "003003", "华夏现金增利", "9900000101", "5" }, { "000011", "华夏大盘精选", "9900000103", "6" } };
        Class<?>[] screens = { MoneyCurrencyActivity.class, NonMoneyCurrencyActivity.class };
        // The follow button's id differs per screen: notice on the money-market page and id_0135
        // on the other.
        int[] follow = { R.id.notice, R.id.id_0135 };
        for (int f = 0; f < funds.length; f++) {
            View button = page((Class<? extends Activity>) screens[f], funds[f]).findViewById(follow[f]);
            shows(button, View.VISIBLE);
            button.performClick();
            // A follow button that hides after the click marks the fund as followed.
            shows(button, View.GONE);
        }
        // Both followed funds are listed, the money-market fund first.
        assertEquals("华夏现金增利\n华夏大盘精选\n", fundTab());
        for (int f = 0; f < funds.length; f++) {
            // A new page is built for each fund, so its right menu is read afresh.
            final Activity page = page((Class<? extends Activity>) screens[f], funds[f]);
            final String name = funds[f][1];
            ScreenJobs.waitFor(new Callable<Boolean>() {
                public Boolean call() {
                    return followed(page, name) != null;
                }
            });
            // While the fund is followed, its page keeps the follow button gone.
            assertEquals(View.GONE, page.findViewById(follow[f]).getVisibility());
            // Tapping the menu's cancel button unfollows the fund, and the wait passes once its
            // row leaves the menu.
            followed(page, name).performClick();
            ScreenJobs.waitFor(new Callable<Boolean>() {
                public Boolean call() {
                    return followed(page, name) == null;
                }
            });
            // A newly built page for the unfollowed fund shows the follow button again.
            shows(page((Class<? extends Activity>) screens[f], funds[f]).findViewById(follow[f]), View.VISIBLE);
        }
        // After both funds are unfollowed, the fund tab is empty again.
        assertEquals("", fundTab());
    }
}

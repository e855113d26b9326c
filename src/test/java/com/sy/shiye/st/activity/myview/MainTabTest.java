/*
 * Checks the main screen's bottom tabs and back key. The first test clicks tabs 01 to 04 and then
 * 00, checking after each that its page is visible, currentTab holds its index, and the title
 * matches. The second opens each side menu and presses back in turn: an open menu is closed first,
 * then a back with no menu open warns with a toast and does not finish the activity.
 */
package com.sy.shiye.st.activity.myview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.view.KeyEvent;

import com.sy.shiye.st.R;
import com.sy.shiye.st.StandIns;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainTabTest {

    @BeforeClass
    public static void standIns() throws Exception {
        StandIns.start();
    }

    /** Each bottom tab shows its page and its title; the first tab brings the home page back. */
    @Test
    public void tabsShowTheirPages() throws Exception {
        MainTabJobs.signIn();
        MainTabActivity activity = MainTabJobs.open();
        // The home tab middle_btn00 comes last, so the test also checks going back to the home
        // page.
        int[] tabs = { R.id.middle_btn01, R.id.middle_btn02, R.id.middle_btn03, R.id.middle_btn04, R.id.middle_btn00 };
        int[] titles = { R.string.optional_view_title, R.string.bigdata_title, R.string.main_title_attion_sns,
                R.string.account_title_main, R.string.main_title1 };
        for (int i = 0; i < tabs.length; i++) {
            activity.findViewById(tabs[i]).performClick();
            MainTabJobs.run(1000);
            // The page fields are read after each click, in the same order as tabs.
            Fragment[] pages = { activity.optionalView, activity.bigDataView, activity.snsMainView,
                    activity.transactionView, activity.homePageView };
            assertTrue(pages[i].isVisible());
            // Tabs start at middle_btn01, so index i means tab i + 1, and the last entry is home,
            // tab 0: i = 0 expects 1, i = 4 expects 0.
            assertEquals(i == 4 ? 0 : i + 1, activity.currentTab);
            assertEquals(activity.getString(titles[i]), activity.titleText.getText().toString());
        }
        // Once home is shown again, the watch list page is no longer visible.
        assertTrue(!activity.optionalView.isVisible());
    }

    /** The avatar opens the menu and the right button the second menu; back closes an open menu first, then only warns before leaving. */
    @Test
    public void sideMenusOpenAndBackClosesThemFirst() throws Exception {
        MainTabJobs.signIn();
        MainTabActivity activity = MainTabJobs.open();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        activity.findViewById(R.id.layout_main_top_logo).performClick();
        assertTrue(activity.slidingMenu.isMenuShowing());
        // Back is consumed while the menu is open, and it closes the menu.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertFalse(activity.slidingMenu.isMenuShowing());
        activity.findViewById(R.id.layout_main_top_icon).performClick();
        assertTrue(activity.slidingMenu.isSecondaryMenuShowing());
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertFalse(activity.slidingMenu.isSecondaryMenuShowing());
        // Closing the second menu with back shows no toast.
        assertNull(ShadowToast.getTextOfLatestToast());
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        // Only a back with no menu open shows the exit warning, and the activity stays open.
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}

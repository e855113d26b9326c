package com.sy.shiye.st.activity.myview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sy.shiye.st.InView;
import com.sy.shiye.st.R;
import com.sy.shiye.st.ScreenJobs;
import com.sy.shiye.st.StandIns;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** What a user sees of the main screen at w360dp-h640dp: each tab's content with its rows, and the left menu. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MainTabScreenTest {

    @BeforeClass
    public static void standIns() throws Exception {
        StandIns.start();
    }

    /** The shown part of a view is the whole of it, and it is a real row. */
    private static void assertWhole(String what, View root, View row) {
        Rect shown = InView.shown(root, row);
        assertTrue(what + " shows " + shown.toShortString() + " of " + row.getWidth() + "x" + row.getHeight(),
                row.getHeight() > 40 && shown.height() == row.getHeight() && shown.width() == row.getWidth());
    }

    /** Tabs lie across the bottom; each tab's list takes the page and its first row shows whole. */
    @Test
    public void eachTabShowsItsContentWithRows() throws Exception {
        String userId = MainTabJobs.signIn();
        ScreenJobs.get("http://app.example:8080/app/myInter/addMyStockMyInter.dhtml?userId=" + userId + "&code=600000");
        MainTabActivity activity = MainTabJobs.open();
        MainTabJobs.run(3000);
        int[] tabs = { R.id.middle_btn00, R.id.middle_btn01, R.id.middle_btn02, R.id.middle_btn03, R.id.middle_btn04 };
        int[] contents = { R.id.id_0048, R.id.id_00ad, R.id.dynamical_listview, R.id.list, R.id.inflate_listView };
        // the first row after a list's header: the home page's and the watch list's lists have one
        int[] firstRows = { 1, 1, 0, 0, 0 };
        for (int i = 0; i < tabs.length; i++) {
            View tab = activity.findViewById(tabs[i]);
            tab.performClick();
            MainTabJobs.run(3000);
            View root = InView.window(activity);
            Rect tabShown = InView.shown(root, tab);
            assertEquals(InView.WIDTH / 5, tabShown.width());
            assertTrue(tabShown.bottom == InView.HEIGHT);
            ViewGroup content = (ViewGroup) activity.currentFragment.getView().findViewById(contents[i]);
            assertTrue("tab " + i, InView.shown(root, content).height() >= 700);
            assertTrue("tab " + i + " rows", content.getChildCount() > firstRows[i]);
            View row = content.getChildAt(firstRows[i]);
            if (i == 0) {
                assertTrue(InView.shown(root, content.findViewById(R.id.money_toptv1)).height() > 40);
                assertTrue(InView.shown(root, row).height() > 100);
            } else {
                assertWhole("tab " + i + " row", root, row);
            }
            if (i == 1) {
                assertEquals("600000", ((TextView) row.findViewById(R.id.StockPrice)).getText().toString());
            }
            if (i == 2) {
                // the own policy's publish dialog shares the row's layout and shows nothing in it
                assertTrue(((TextView) row.findViewById(R.id.id_0106)).getText().toString().startsWith("共"));
                assertTrue(InView.shown(root, row.findViewById(R.id.publish_title_edit)).isEmpty());
            }
        }
    }

    /** The avatar opens the left menu with its entries in view. */
    @Test
    public void leftMenuShowsItsEntries() throws Exception {
        MainTabJobs.signIn();
        MainTabActivity activity = MainTabJobs.open();
        MainTabJobs.run(1000);
        activity.findViewById(R.id.layout_main_top_logo).performClick();
        MainTabJobs.run(1000);
        View root = InView.window(activity);
        View menu = activity.slidingMenu.getMenu();
        for (int id : new int[] { R.id.sy_layout, R.id.collection_layout, R.id.scan_layout }) {
            InView.assertInView("menu entry", root, menu.findViewById(id), 40);
        }
    }
}

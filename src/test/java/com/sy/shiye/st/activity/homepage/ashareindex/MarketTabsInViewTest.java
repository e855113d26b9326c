/*
 * Checks, on a 360x640dp xhdpi screen, that the ranking and economy tabs of the A-share index main
 * screen show their lists and first rows in view once loaded. It then checks that a touch
 * dispatched through the window at the centre of the ranking's first more button starts
 * HighZDFActivity.
 */
package com.sy.shiye.st.activity.homepage.ashareindex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.sy.shiye.st.InView;
import com.sy.shiye.st.R;
import com.sy.shiye.st.ScreenJobs;
import com.sy.shiye.st.StandIns;
import com.sy.shiye.st.activity.leftmenufunction.HighZDFActivity;
import com.sy.shiye.st.activity.myview.MainTabJobs;

import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MarketTabsInViewTest {

    @BeforeClass
    public static void standIns() throws Exception {
        StandIns.start();
    }

    /**
     * The ranking and economy tabs, on the layout that eight classes share, each show their own list's rows under the
     * tab bar; a finger on the ranking's first more button reaches it through the other classes' lists.
     */
    @Test
    public void rankingAndEconomyTabsShowTheirRows() throws Exception {
        // The main screen is built after signing in, and its tab fragments already exist.
        MainTabJobs.signIn();
        AshareIndexMainActivity activity = Robolectric.buildActivity(AshareIndexMainActivity.class,
                new Intent(MainTabJobs.context(), AshareIndexMainActivity.class)).setup().get();
        int[] tabs = { R.id.middle_btn01, R.id.middle_btn02 };
        View[] pages = { activity.rankingView.getView(), activity.chinaEconomyChartView.getView() };
        for (int i = 0; i < tabs.length; i++) {
            activity.findViewById(tabs[i]).performClick();
            final ListView list = (ListView) pages[i].findViewById(R.id.listView1);
            // The wait ends once the list holds more than one row, so that a row is laid out to
            // check.
            ScreenJobs.waitFor(new Callable<Boolean>() {
                public Boolean call() {
                    return list.getAdapter() != null && list.getAdapter().getCount() > 1;
                }
            });
            View root = InView.window(activity);
            // The list and its first row are checked against the window with InView.assertInView
            // and the given values 800 and 100.
            InView.assertInView("list of tab " + i, root, list, 800);
            assertTrue(list.getChildCount() > 0);
            InView.assertInView("first row of tab " + i, root, list.getChildAt(0), 100);
        }
        // The loop ends on the economy tab, so the test returns to the ranking tab before
        // touching.
        activity.findViewById(R.id.middle_btn01).performClick();
        View root = InView.window(activity);
        View more = ((ListView) pages[0].findViewById(R.id.listView1)).getChildAt(0).findViewById(R.id.id_04bd);
        int[] at = new int[2];
        // The button's window coordinates plus half its size give the touch point at its centre.
        more.getLocationInWindow(at);
        float x = at[0] + more.getWidth() / 2f;
        float y = at[1] + more.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // Clears the queued started activities, so the intent read below can only come from this
        // touch.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // Sent through the window root, the touch goes to whichever view hit testing finds at that
        // point.
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        Intent opened = ScreenJobs.started();
        assertTrue("the more button took no touch", opened != null);
        assertEquals(HighZDFActivity.class.getName(), opened.getComponent().getClassName());
    }
}

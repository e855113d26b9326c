/*
 * Checks on a fixed 360 × 640 dp xhdpi configuration that news screens place their lists and
 * article views within the window. Each test signs in, builds a screen and waits for its data,
 * then passes the window root, a target view and a number to InView.assertInView. The first test
 * also taps the macro news list's first row with touch events dispatched from the window root, so
 * the tap must reach the row through any views above it, and expects the headline detail screen to
 * start.
 */
package com.sy.shiye.st.activity.homepage.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import com.sy.shiye.st.InView;
import com.sy.shiye.st.R;
import com.sy.shiye.st.ScreenJobs;
import com.sy.shiye.st.StandIns;
import com.sy.shiye.st.activity.NewsDetailActivity;
import com.sy.shiye.st.activity.leftmenufunction.HeadLineDetailActivity;
import com.sy.shiye.st.activity.leftmenufunction.MroNewsActivity;
import com.sy.shiye.st.activity.myview.MainTabJobs;

import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class NewsInViewTest {

    @BeforeClass
    public static void standIns() throws Exception {
        StandIns.start();
    }

    /**
     * The news list, on a layout that seven screens share, shows its news rows under its title bar; so does the
     * macro news list, whose first row takes a finger's tap through the other screens' columns.
     */
    @Test
    public void newsListShowsItsRows() throws Exception {
        MainTabJobs.signIn();
        final NowNewsActivity activity = Robolectric.buildActivity(NowNewsActivity.class,
                new Intent(MainTabJobs.context(), NowNewsActivity.class)).setup().get();
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return activity.adapter != null && activity.adapter.getCount() > 0;
            }
        });
        // The list is checked with 1000, and its second child, the first news row, with 100.
        View root = InView.window(activity);
        ListView list = (ListView) activity.findViewById(R.id.lv_news);
        InView.assertInView("news list", root, list, 1000);
        // the first child is the list's header of links
        assertTrue(list.getChildCount() > 1);
        InView.assertInView("first news", root, list.getChildAt(1), 100);

        Intent intent = new Intent(MainTabJobs.context(), MroNewsActivity.class);
        intent.putExtra("SKIP_INDEX", "SKIP_NEWS_CHINAECONOMY");
        // MroNewsActivity is built with SKIP_INDEX set to SKIP_NEWS_CHINAECONOMY, and its lv_list
        // must hold at least one row before the touch.
        final MroNewsActivity macro = Robolectric.buildActivity(MroNewsActivity.class, intent).setup().get();
        final ListView rows = (ListView) macro.findViewById(R.id.lv_list);
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return rows.getAdapter() != null && rows.getAdapter().getCount() > 0;
            }
        });
        root = InView.window(macro);
        InView.assertInView("macro news list", root, rows, 1000);
        View row = rows.getChildAt(0);
        // getLocationInWindow gives the row's top-left corner in window coordinates; adding half
        // the width and half the height aims at the centre, so a 720 × 100 px row at (0, 200) is
        // touched at (360, 250).
        int[] at = new int[2];
        row.getLocationInWindow(at);
        float x = at[0] + row.getWidth() / 2f;
        float y = at[1] + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // Earlier started intents are cleared so that the intent read after the touch can only
        // come from this tap.
        shadowOf(macro).clearNextStartedActivities();
        // DOWN and UP at the same point, 50 ms apart, make one tap. Sending them through the root,
        // unlike performClick on the row, lets any view on top take the touch.
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        Intent opened = shadowOf(macro).getNextStartedActivity();
        assertTrue("the row took no touch", opened != null);
        assertEquals(HeadLineDetailActivity.class.getName(), opened.getComponent().getClassName());
    }

    /** Both articles on the shared detail layout show their web view's room under the title, not another screen's views. */
    @Test
    public void articlesShowTheirText() throws Exception {
        MainTabJobs.signIn();
        Intent intent = new Intent(MainTabJobs.context(), AShareIndexNewsDetailActivity.class);
        intent.putExtra("news_id", "a2001");
        final AShareIndexNewsDetailActivity detail = Robolectric.buildActivity(AShareIndexNewsDetailActivity.class, intent)
                .setup().get();
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return detail.commentListView.getAdapter() != null;
            }
        });
        View root = InView.window(detail);
        // The index article's web container is checked with 600 and must hold a WebView; its
        // comment list is checked with 30.
        InView.assertInView("index article", root, detail.webContainer, 600);
        assertNotNull(ScreenJobs.find(detail.webContainer, WebView.class));
        InView.assertInView("its comments", root, detail.commentListView, 30);

        intent = new Intent(MainTabJobs.context(), NewsDetailActivity.class);
        intent.putExtra("news_id", "w5001");
        final NewsDetailActivity news = Robolectric.buildActivity(NewsDetailActivity.class, intent).setup().get();
        // news_webview is read before its web view exists; the wait ends once a WebView appears
        // inside it.
        final View container = news.findViewById(R.id.news_webview);
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return ScreenJobs.find(container, WebView.class) != null;
            }
        });
        InView.assertInView("news article", InView.window(news), container, 600);
    }
}

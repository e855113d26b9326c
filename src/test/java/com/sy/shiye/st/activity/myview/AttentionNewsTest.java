/*
 * Checks that a failed load-more on the followed-news screen leaves the list with no footer. The
 * screen is built after signing, and its own data callback is fed a failed response while the
 * refresh layout is in its loading state.
 */
package com.sy.shiye.st.activity.myview;

import static org.junit.Assert.assertEquals;

import com.sy.shiye.st.ScreenJobs;
import com.sy.shiye.st.StandIns;
import com.sy.shiye.st.activity.homepage.news.NowNewsListsTest;

import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AttentionNewsTest {

    @BeforeClass
    public static void standIns() throws Exception {
        StandIns.start();
    }

    /** A load-more of the followed news that fails takes its footer away. */
    @Test
    public void aFailedLoadMoreTakesItsFooterAway() throws Exception {
        ScreenJobs.sign();
        final AttentionNewsActivity activity = Robolectric.buildActivity(AttentionNewsActivity.class).setup().get();
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return activity.adapter != null;
            }
        });
        // Puts the layout into loading before the failure arrives, as a real load-more would.
        activity.refreshLayout.setLoading(true);
        // The callback is built for this activity with false and given the failed response from
        // NowNewsListsTest.unreachable().
        new AttentionNewsDataCallback(activity, false).handle(NowNewsListsTest.unreachable());
        // Zero footers means the failure removed the load-more footer.
        assertEquals(0, activity.listView.getFooterViewsCount());
    }
}

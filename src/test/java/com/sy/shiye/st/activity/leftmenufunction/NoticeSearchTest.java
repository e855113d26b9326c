/*
 * A Robolectric test of the notice search screen. It waits for the hot words, pulls up for their
 * next page, and then runs searches through search, which types the text, taps search and builds
 * the notice list that the tap started. It also checks that an empty search only shows a prompt
 * and starts nothing.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.ScreenJobs;
import com.sy.shiye.st.StandIns;

import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NoticeSearchTest {

    /**
     * Runs once before the test, so StandIns.start comes before any screen is built.
     */
    @BeforeClass
    public static void standIns() throws Exception {
        StandIns.start();
    }

    /** The notices that the search screen finds for a typed text. */
    static NesNoticeActivity search(NewsNoticeSearchActivity activity, String text) throws Exception {
        activity.searchInput.setText(text);
        activity.findViewById(R.id.btn_search).performClick();
        // The search tap must have started an activity; its recorded intent is built into the
        // notice list, and the wait below holds until the list's adapter is set.
        final NesNoticeActivity found = Robolectric.buildActivity(NesNoticeActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return found.adapter != null;
            }
        });
        return found;
    }

    static String title(NesNoticeActivity found, int position) {
        // Reads a row's notice title from a freshly built row view.
        View row = found.listView.getAdapter().getView(position, null, found.listView);
        return ((TextView) row.findViewById(R.id.item_stock_news_title)).getText().toString();
    }

    /** The search shows the hot words, pulled up their next page; each typed text finds its own notices, an empty one only the prompt. */
    @Test
    public void aTypedTextFindsItsOwnNotices() throws Exception {
        ScreenJobs.sign();
        final NewsNoticeSearchActivity activity = Robolectric.buildActivity(NewsNoticeSearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewsNoticeSearchActivity.class)).setup().get();
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return activity.adapter != null;
            }
        });
        // The first page holds ten hot words.
        assertEquals(10, activity.adapter.getCount());
        // Pulling up loads the next page, and the wait holds until the count passes 10.
        ScreenJobs.pullUp(activity.refreshLayout, activity.resultList);
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return activity.adapter.getCount() > 10;
            }
        });
        // Twelve in all means the second page added two, so index 10 is the first word of that
        // page.
        assertEquals(12, activity.adapter.getCount());
        assertEquals("退市", ((java.util.Map) activity.results.get(10)).get("key0"));
        NesNoticeActivity buyBacks = search(activity, "回购");
        assertEquals(2, buyBacks.listView.getAdapter().getCount());
        assertEquals("浦发银行关于回购股份的公告", title(buyBacks, 0));
        NesNoticeActivity dividends = search(activity, "利润分配");
        assertEquals(1, dividends.listView.getAdapter().getCount());
        assertEquals("贵州茅台2026年度利润分配预案公告", title(dividends, 0));
        // An empty search gets the prompt toast, and no activity is started.
        activity.searchInput.setText("");
        activity.findViewById(R.id.btn_search).performClick();
        assertEquals("请输入搜索关键字", ScreenJobs.toast());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }
}

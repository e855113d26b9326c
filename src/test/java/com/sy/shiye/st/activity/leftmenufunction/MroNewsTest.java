/*
 * A Robolectric test of the China economy news list. The intent extra picks which list
 * MroNewsActivity shows. The test waits for the adapter, checks the title and summary of the first
 * row, and checks that touching the row starts the detail screen with that item's news id.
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
public class MroNewsTest {

    /**
     * Runs once before the test, so StandIns.start comes before the activity is built.
     */
    @BeforeClass
    public static void standIns() throws Exception {
        StandIns.start();
    }

    /** The China economy news list their summaries; tapping one opens the news with its comments. */
    @Test
    public void economyNewsShowSummariesAndOpen() throws Exception {
        ScreenJobs.sign();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MroNewsActivity.class);
        // The SKIP_INDEX extra chooses the China economy news list.
        intent.putExtra("SKIP_INDEX", "SKIP_NEWS_CHINAECONOMY");
        final MroNewsActivity activity = Robolectric.buildActivity(MroNewsActivity.class, intent).setup().get();
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return activity.adapter != null;
            }
        });
        assertEquals(2, activity.listView.getAdapter().getCount());
        View row = activity.listView.getAdapter().getView(0, null, activity.listView);
        assertEquals("11月CPI同比上涨0.4%", ((TextView) row.findViewById(R.id.news_item_title_tv)).getText().toString());
        assertEquals("国家统计局公布11月CPI同比上涨0.4%,环比持平。",
                ((TextView) row.findViewById(R.id.news_item_content_tv)).getText().toString());
        // The row is touched through ScreenJobs.touch rather than clicked with performClick.
        ScreenJobs.touch(row);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HeadLineDetailActivity.class.getName(), next.getComponent().getClassName());
        // m4001 is also the news id that HeadlineTest comments on.
        assertEquals("m4001", next.getStringExtra("news_id"));
    }
}

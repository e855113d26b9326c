/*
 * Taps each tab of the market screen and checks which page its view pager shows afterwards.
 */
package com.sy.shiye.st.activity.homepage.ashareindex;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.sy.shiye.st.R;
import com.sy.shiye.st.StandIns;
import com.sy.shiye.st.activity.myview.MainTabJobs;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AshareIndexMainTest {

    @BeforeClass
    public static void standIns() throws Exception {
        StandIns.start();
    }

    /** The market screen's tabs show its pages: market, ranking, China economy, global. */
    @Test
    public void tabsShowTheMarketPages() throws Exception {
        MainTabJobs.signIn();
        AshareIndexMainActivity activity = Robolectric.buildActivity(AshareIndexMainActivity.class,
                new Intent(MainTabJobs.context(), AshareIndexMainActivity.class)).setup().get();
        MainTabJobs.run(1000);
        int[] tabs = { R.id.middle_btn01, R.id.middle_btn02, R.id.middle_btn03, R.id.middle_btn00 };
        // pages[i] is the page expected after tabs[i]. middle_btn00 comes last, so page 0 is
        // reached by moving back from page 3, whatever page the screen starts on.
        int[] pages = { 1, 2, 3, 0 };
        for (int i = 0; i < tabs.length; i++) {
            activity.findViewById(tabs[i]).performClick();
            MainTabJobs.run(300);
            assertEquals(pages[i], activity.viewPager.getCurrentItem());
        }
    }
}

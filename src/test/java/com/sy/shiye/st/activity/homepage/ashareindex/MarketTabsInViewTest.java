package com.sy.shiye.st.activity.homepage.ashareindex;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.sy.shiye.st.InView;
import com.sy.shiye.st.R;
import com.sy.shiye.st.ScreenJobs;
import com.sy.shiye.st.StandIns;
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
public class MarketTabsInViewTest {

    @BeforeClass
    public static void standIns() throws Exception {
        StandIns.start();
    }

    /** The ranking and economy tabs, on the layout that eight classes share, each show their own list's rows under the tab bar. */
    @Test
    public void rankingAndEconomyTabsShowTheirRows() throws Exception {
        MainTabJobs.signIn();
        AshareIndexMainActivity activity = Robolectric.buildActivity(AshareIndexMainActivity.class,
                new Intent(MainTabJobs.context(), AshareIndexMainActivity.class)).setup().get();
        int[] tabs = { R.id.middle_btn01, R.id.middle_btn02 };
        View[] pages = { activity.rankingView.getView(), activity.chinaEconomyChartView.getView() };
        for (int i = 0; i < tabs.length; i++) {
            activity.findViewById(tabs[i]).performClick();
            final ListView list = (ListView) pages[i].findViewById(R.id.listView1);
            ScreenJobs.waitFor(new Callable<Boolean>() {
                public Boolean call() {
                    return list.getAdapter() != null && list.getAdapter().getCount() > 1;
                }
            });
            View root = InView.window(activity);
            InView.assertInView("list of tab " + i, root, list, 800);
            assertTrue(list.getChildCount() > 0);
            InView.assertInView("first row of tab " + i, root, list.getChildAt(0), 100);
        }
    }
}

package com.sy.shiye.st.view.usnews;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.sy.shiye.st.InView;
import com.sy.shiye.st.ScreenJobs;
import com.sy.shiye.st.StandIns;
import com.sy.shiye.st.activity.homepage.us.USStockActivity;
import com.sy.shiye.st.activity.us.USMainActivity;

import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A US stock's screen as a phone of w360dp-h640dp shows it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class USStockScreenInViewTest {

    @BeforeClass
    public static void standIns() throws Exception {
        StandIns.start();
    }

    @Test
    public void theFinanceTabsListTakesTheRoomUnderTheTabs() throws Exception {
        ScreenJobs.sign();
        USStockActivity list = Robolectric.buildActivity(USStockActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), USStockActivity.class)).setup().get();
        final ListView sections = (ListView) list.findViewById(com.sy.shiye.st.R.id.my_fav_list);
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return sections.getAdapter() != null && sections.getAdapter().getCount() == 5;
            }
        });
        ListView hot = (ListView) sections.getAdapter().getView(1, null, sections).findViewById(2131165443);
        final View row = hot.getAdapter().getView(0, null, hot);
        final Intent[] next = new Intent[1];
        // a tap right after another counts as a double tap and is ignored: tap until the stock opens
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                ScreenJobs.touch(row);
                next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                return next[0] != null;
            }
        });
        final USMainActivity stock = Robolectric.buildActivity(USMainActivity.class, next[0]).setup().get();
        stock.findViewById(com.sy.shiye.st.R.id.middle_btn01).performClick();
        final USFinanceView[] finance = new USFinanceView[1];
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                for (Object page : stock.getSupportFragmentManager().getFragments()) {
                    if (page instanceof USFinanceView) {
                        finance[0] = (USFinanceView) page;
                    }
                }
                return finance[0].listView.getAdapter() != null && finance[0].listView.getAdapter().getCount() > 0;
            }
        });
        InView.assertInView("AAPL's finance cards", InView.window(stock), finance[0].listView, 800);
    }
}

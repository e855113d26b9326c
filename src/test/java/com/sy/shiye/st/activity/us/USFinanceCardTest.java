/*
 * Tests a US stock's finance card at phone size under Robolectric. It opens the USStockActivity
 * list, waits for five sections and touches the first row of section 1's inner list to start
 * USMainActivity. It switches to tab 1 and waits for seven rows in the finance list. Row 3 is
 * drawn through CardFramesTest.drawn; its header text is checked, and its chart must sit right
 * below that header.
 */
package com.sy.shiye.st.activity.us;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.ScreenJobs;
import com.sy.shiye.st.StandIns;
import com.sy.shiye.st.activity.CardFramesTest;
import com.sy.shiye.st.activity.homepage.us.USStockActivity;
import com.sy.shiye.st.activity.myview.MainTabJobs;

import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A US stock's finance card, drawn at w360dp-h640dp. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class USFinanceCardTest {

    @BeforeClass
    public static void standIns() throws Exception {
        StandIns.start();
    }

    /** AAPL's finance tab: the 运营水平 card shows its own header, then its chart. */
    @Test
    public void usFinanceCardShowsItsChartBelowItsHeader() throws Exception {
        MainTabJobs.signIn();
        final USStockActivity list = Robolectric.buildActivity(USStockActivity.class,
                new Intent(MainTabJobs.context(), USStockActivity.class)).setup().get();
        final ListView sections = (ListView) list.findViewById(R.id.my_fav_list);
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return sections.getAdapter() != null && sections.getAdapter().getCount() == 5;
            }
        });
        // Section 1's view holds an inner list under this id; its row 0 is the stock that gets
        // opened.
        ListView hot = (ListView) sections.getAdapter().getView(1, null, sections).findViewById(2131165443);
        final View row = hot.getAdapter().getView(0, null, hot);
        final Intent[] intent = new Intent[1];
        // The touch is repeated inside the condition until the application records a started
        // activity. The one-slot array carries the intent out, since an anonymous class may only
        // capture final locals.
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                ScreenJobs.touch(row);
                intent[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                return intent[0] != null;
            }
        });
        final USMainActivity stock = Robolectric.buildActivity(USMainActivity.class, intent[0]).setup().get();
        // tabTexts[1] selects the finance tab, whose fragment holds the list read below.
        stock.tabTexts[1].performClick();
        final ListView finance = (ListView) stock.financeView.getView().findViewById(R.id.comm_listview_content);
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return finance.getAdapter() != null && finance.getAdapter().getCount() == 7;
            }
        });
        // Row 3 is drawn at the configured size before the header and chart views are measured.
        View card = CardFramesTest.drawn(finance.getAdapter().getView(3, null, finance));
        assertEquals("\u8fd0\u8425\u6c34\u5e73", ((TextView) card.findViewById(2131165398)).getText().toString());
        CardFramesTest.chartRightBelowHeader("运营水平's chart", card, card.findViewById(2131165403));
    }
}

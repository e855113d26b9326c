/*
 * Checks that each of two money funds' overview tab opens a notice as a PDF belonging to that
 * fund. For each code the test writes the code to preferences, builds the screen, opens tab
 * middle_btn02, waits for cards, and touches the first two rows of the notices list found in the
 * first card. Each touch must start an Intent typed application/pdf whose file name follows
 * code-row.pdf.
 */
package com.sy.shiye.st.activity.money;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.ScreenJobs;
import com.sy.shiye.st.StandIns;
import com.sy.shiye.st.activity.myview.MainTabJobs;
import com.sy.shiye.st.ui.MyScrollListView;
import com.sy.shiye.st.util.SharedPrefsWriter;

import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MoneyCurrencyTest {

    @BeforeClass
    public static void standIns() throws Exception {
        StandIns.start();
    }

    /** The overview tab's latest notices of a fund: each row opens that notice's own PDF. */
    @Test
    public void eachFundNoticeOpensItsPdf() throws Exception {
        MainTabJobs.signIn();
        for (String code : new String[] { "003003", "000009" }) {
            SharedPrefsWriter.putString(MainTabJobs.context(), "STOCK_INFO", "STOCK_CODE", code);
            MoneyCurrencyActivity fund = Robolectric.buildActivity(MoneyCurrencyActivity.class,
                    new Intent(MainTabJobs.context(), MoneyCurrencyActivity.class)).setup().get();
            fund.findViewById(R.id.middle_btn02).performClick();
            // The overview page's list is read from generalView, the page middle_btn02 opens.
            final ListView cards = (ListView) fund.generalView.getView().findViewById(R.id.money_details_listview);
            ScreenJobs.waitFor(new Callable<Boolean>() {
                public Boolean call() {
                    return cards.getAdapter() != null && cards.getAdapter().getCount() > 0;
                }
            });
            // The notices list is the first MyScrollListView found inside the first card, built
            // from the adapter.
            MyScrollListView notices = ScreenJobs.find(cards.getAdapter().getView(0, null, cards), MyScrollListView.class);
            // Empties the queue of started activities, so only Intents started by the touches
            // below remain.
            shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
            // i counts from 1 for the file name, while rows count from 0: the first row, for
            // 003003, must open 003003-1.pdf.
            for (int i = 1; i <= 2; i++) {
                ScreenJobs.touch(notices.getAdapter().getView(i - 1, null, notices));
                Intent pdf = ScreenJobs.started();
                assertEquals("application/pdf", pdf.getType());
                assertEquals(code + "-" + i + ".pdf", pdf.getData().getLastPathSegment());
            }
        }
    }
}

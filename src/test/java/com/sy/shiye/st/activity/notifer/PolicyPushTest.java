/*
 * Taps a type 4 push through the push library's click handler and builds the strategy list screen
 * from the intent it starts. It then checks the list's rows and where each row leads. pushed signs
 * in, routes the push, checks the target class and waits for the list's adapter before handing the
 * screen back. One test reads the texts of two rows. The other clicks each row in turn, waits for
 * the detail to show the row's stock, and then presses the remove button to bring up the dropped
 * stock.
 */
package com.sy.shiye.st.activity.notifer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.sy.shiye.st.ScreenJobs;
import com.sy.shiye.st.StandIns;
import com.sy.shiye.st.activity.BigDataCCTVNewsDetailActivity;
import com.sy.shiye.st.activity.myview.MainTabJobs;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import java.util.concurrent.Callable;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PolicyPushTest {

    @BeforeClass
    public static void standIns() throws Exception {
        // Runs once, before any test of the class.
        StandIns.start();
    }

    /** The list that a strategy push of the given group opens when tapped. */
    private static NotificationPolicyListActivity pushed(String groupId) throws Exception {
        MainTabJobs.signIn();
        Application app = RuntimeEnvironment.getApplication();
        // The groupId is spliced into the extra, so each test picks whose strategies are listed:
        // "8" for the row texts, "7" for the details.
        PushAgent.getInstance(app).getNotificationClickHandler().handleMessage(app, new UMessage(new JSONObject(
                "{\"title\":\"t\",\"text\":\"x\",\"extra\":{\"type\":\"4\",\"groupId\":\"" + groupId + "\",\"userId\":\"100\"}}")));
        Intent next = shadowOf(app).getNextStartedActivity();
        // Checked before building so a wrong route fails on the class name rather than later.
        assertEquals(NotificationPolicyListActivity.class.getName(), next.getComponent().getClassName());
        final NotificationPolicyListActivity policies = Robolectric.buildActivity(NotificationPolicyListActivity.class, next).setup().get();
        // The adapter is set once the list has loaded, so callers can read items and rows right
        // away.
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return policies.adapter != null;
            }
        });
        return policies;
    }

    /** A strategy push, tapped, lists the strategies that its group hit, each with its stock. */
    @Test
    public void aPolicyPushListsItsPolicies() throws Exception {
        NotificationPolicyListActivity policies = pushed("8");
        assertEquals(2, policies.items.size());
        // Rows are made with no convert view and flattened to one string by ScreenJobs.texts, so
        // both the strategy name and the stock name can be searched in it.
        String first = ScreenJobs.texts(policies.adapter.getView(0, null, policies.listView));
        String second = ScreenJobs.texts(policies.adapter.getView(1, null, policies.listView));
        // The row's text is the failure message, showing what the row held when a name is missing.
        assertTrue(first, first.contains("\u4f4e\u4f30\u503c\u9ad8\u80a1\u606f") && first.contains("\u5e73\u5b89\u94f6\u884c"));
        assertTrue(second, second.contains("\u5747\u7ebf\u591a\u5934\u6392\u5217") && second.contains("\u6d66\u53d1\u94f6\u884c"));
    }

    /**
     * Each strategy of a push's list opens its own news detail, with the strategy's stocks; its
     * second tab lists the stocks that the strategy dropped.
     */
    @Test
    public void aPushedPolicyOpensItsOwnStocks() throws Exception {
        NotificationPolicyListActivity policies = pushed("7");
        Application app = RuntimeEnvironment.getApplication();
        String[] stocks = { "\u6d66\u53d1\u94f6\u884c", "\u8d35\u5dde\u8305\u53f0" };
        String[] dropped = { "\u4e2d\u56fd\u5e73\u5b89", "\u4e2d\u4fe1\u8bc1\u5238" };
        // stocks[i] and dropped[i] pair row i with the stock its detail must show at once and the
        // stock that appears only after the remove button.
        for (int i = 0; i < stocks.length; i++) {
            policies.adapter.getView(i, null, policies.listView).performClick();
            Intent next = shadowOf(app).getNextStartedActivity();
            assertEquals(BigDataCCTVNewsDetailActivity.class.getName(), next.getComponent().getClassName());
            // The detail is built from the intent the row's click started, so that row's extras
            // decide which strategy it shows.
            final BigDataCCTVNewsDetailActivity detail = Robolectric.buildActivity(BigDataCCTVNewsDetailActivity.class, next).setup().get();
            final String stock = stocks[i];
            ScreenJobs.waitFor(new Callable<Boolean>() {
                public Boolean call() {
                    return ScreenJobs.texts(detail.getWindow().getDecorView()).contains(stock);
                }
            });
            // The dropped stock must be absent before the button is pressed, so the wait that
            // follows proves the button brought it in.
            assertFalse(ScreenJobs.texts(detail.getWindow().getDecorView()).contains(dropped[i]));
            detail.findViewById(com.sy.shiye.st.R.id.btn_remove).performClick();
            // Copied to a final local so the anonymous Callable can use it.
            final String gone = dropped[i];
            ScreenJobs.waitFor(new Callable<Boolean>() {
                public Boolean call() {
                    return ScreenJobs.texts(detail.getWindow().getDecorView()).contains(gone);
                }
            });
        }
    }
}

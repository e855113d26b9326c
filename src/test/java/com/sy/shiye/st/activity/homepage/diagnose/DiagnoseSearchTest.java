/*
 * Checks what the diagnosis screens show a signed-in user. In the first test, three diagnosis
 * requests for one stock use up the free tries, and the page then offers the VIP purchase path
 * instead of a diagnosis. The second test opens the diagnosis of two stocks in turn and waits for
 * each one's own conclusion text.
 */
package com.sy.shiye.st.activity.homepage.diagnose;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.sy.shiye.st.R;
import com.sy.shiye.st.ScreenJobs;
import com.sy.shiye.st.StandIns;
import com.sy.shiye.st.activity.myview.MainTabJobs;
import com.sy.shiye.st.activity.vip.VipPayActivity;

import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DiagnoseSearchTest {

    @BeforeClass
    public static void standIns() throws Exception {
        StandIns.start();
    }

    /** A user who has not paid and has no diagnosis left is offered the VIP page, not the stock diagnosis. */
    @Test
    public void diagnosisStaysLockedForAnUnpaidUser() throws Exception {
        // The user id is kept because each request below must be made for this same user.
        String userId = MainTabJobs.signIn();
        for (int i = 0; i < 3; i++) {
            // The free diagnoses of the month, used up.
            ScreenJobs.get("http://app.example:8080/app/threeInter/stockConclusionThreeInter.dhtml?code=600000&userId=" + userId);
        }
        // The page is built only after the requests, so it reads the used-up state when it starts.
        final DiagnoseSearchActivity activity = Robolectric.buildActivity(DiagnoseSearchActivity.class,
                new Intent(MainTabJobs.context(), DiagnoseSearchActivity.class)).setup().get();
        // `haveZgChance` turns "0" once the page has loaded the user's remaining tries.
        assertTrue(ScreenJobs.until(new Callable<Boolean>() {
            public Boolean call() {
                return "0".equals(activity.haveZgChance);
            }
        }));
        assertTrue(activity.descView.getText().toString().contains("VIP"));
        activity.findViewById(R.id.buyButton).performClick();
        // With no tries left, the buy button starts no screen directly; it shows a dialog.
        assertNull(shadowOf(activity).getNextStartedActivity());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Only this dialog button starts `VipPayActivity`, and it passes "2" under the
        // "requetType" extra.
        dialog.findViewById(R.id.textView3).performClick();
        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(VipPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("2", pay.getStringExtra("requetType"));
    }

    /** The diagnosis of an insurer and of a securities firm shows that stock's own conclusion. */
    @Test
    public void eachStockGetsItsOwnDiagnosis() throws Exception {
        MainTabJobs.signIn();
        // Each entry holds a stock's code, its short name, and a fragment of the conclusion
        // expected for that stock.
        String[][] stocks = { { "601318", "中国平安", "寿险新业务价值回升，估值低于历史中枢" }, { "600030", "中信证券", "经纪与投行业务居前，短期随成交量回落" } };
        for (final String[] stock : stocks) {
            Intent intent = new Intent(MainTabJobs.context(), DiagnoseStockActivity.class);
            intent.putExtra("shortName", stock[1]);
            intent.putExtra("code", stock[0]);
            final DiagnoseStockActivity activity = Robolectric.buildActivity(DiagnoseStockActivity.class, intent).setup().get();
            // Each stock gets a freshly built activity, so one stock's text cannot satisfy the
            // wait for the other.
            assertTrue(ScreenJobs.until(new Callable<Boolean>() {
                public Boolean call() {
                    return activity.quantDescView.getText().toString().contains(stock[2]);
                }
            }));
        }
    }
}

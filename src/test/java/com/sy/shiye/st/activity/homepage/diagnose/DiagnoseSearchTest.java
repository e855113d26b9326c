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
        String userId = MainTabJobs.signIn();
        for (int i = 0; i < 3; i++) {
            // The free diagnoses of the month, used up.
            ScreenJobs.get("http://app.example:8080/app/threeInter/stockConclusionThreeInter.dhtml?code=600000&userId=" + userId);
        }
        final DiagnoseSearchActivity activity = Robolectric.buildActivity(DiagnoseSearchActivity.class,
                new Intent(MainTabJobs.context(), DiagnoseSearchActivity.class)).setup().get();
        assertTrue(ScreenJobs.until(new Callable<Boolean>() {
            public Boolean call() {
                return "0".equals(activity.haveZgChance);
            }
        }));
        assertTrue(activity.descView.getText().toString().contains("VIP"));
        activity.findViewById(R.id.buyButton).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.textView3).performClick();
        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(VipPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("2", pay.getStringExtra("requetType"));
    }
}

/*
 * Opens the CCTV news list screen under Robolectric for a given policy id and checks that each
 * strategy's screen shows its own hot words and news rows. The open helper hands back a screen
 * whose adapter is already set, so tests read rows straight away.
 */
package com.sy.shiye.st.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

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
public class CctvNewsTest {

    @BeforeClass
    public static void standIns() throws Exception {
        StandIns.start();
    }

    /**
     * Builds the screen with the policyId and a userAddFlag of "0", then waits until its adapter
     * field is set, because the list is filled after setup; only then is the activity returned.
     */
    static BigDataCCTVNewsListActivity open(String policyId) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BigDataCCTVNewsListActivity.class);
        intent.putExtra("policyId", policyId);
        intent.putExtra("userAddFlag", "0");
        final BigDataCCTVNewsListActivity activity = Robolectric.buildActivity(BigDataCCTVNewsListActivity.class, intent).setup().get();
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return activity.adapter != null;
            }
        });
        return activity;
    }

    /** A strategy's CCTV news list its own hot words and news titles. */
    @Test
    public void cctvNewsOfAStrategy() throws Exception {
        // Signs in before either screen is opened.
        ScreenJobs.sign();
        BigDataCCTVNewsListActivity rates = open("31");
        assertEquals(2, rates.adapter.getCount());
        assertTrue(ScreenJobs.texts(rates.tagLayout).contains("降准"));
        assertTrue(ScreenJobs.texts(rates.adapter.getView(0, null, rates.listView)).contains("央行下调存款准备金率"));
        // A second screen opened with id 32 shows its own row 1 text, so the two ids give
        // different lists.
        BigDataCCTVNewsListActivity spending = open("32");
        assertTrue(ScreenJobs.texts(spending.adapter.getView(1, null, spending.listView)).contains("新能源汽车产销两旺"));
    }
}

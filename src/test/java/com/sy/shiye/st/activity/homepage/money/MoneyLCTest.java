/*
 * Checks that, after sign-in, the money screen's adapter holds two rows and firstTextView and
 * secondTextView show the leading numbers of two group returns.
 */
package com.sy.shiye.st.activity.homepage.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.sy.shiye.st.ScreenJobs;
import com.sy.shiye.st.StandIns;
import com.sy.shiye.st.activity.myview.MainTabJobs;

import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MoneyLCTest {

    @BeforeClass
    public static void standIns() throws Exception {
        StandIns.start();
    }

    /** The money screen shows the three fund groups' returns and lists the funds. */
    @Test
    public void moneyScreenShowsTheGroupsAndTheFunds() throws Exception {
        MainTabJobs.signIn();
        final MoneyLCActivity activity = Robolectric.buildActivity(MoneyLCActivity.class,
                new Intent(MainTabJobs.context(), MoneyLCActivity.class)).setup().get();
        // The result of ScreenJobs.until is asserted, so an adapter that never appears fails here
        // rather than in the checks below.
        assertTrue(ScreenJobs.until(new Callable<Boolean>() {
            public Boolean call() {
                return activity.adapter != null;
            }
        }));
        assertEquals(2, activity.adapter.getCount());
        // startsWith accepts any text after 4.12 and -1.30, so only the leading number is fixed.
        assertTrue(activity.firstTextView.getText().toString().startsWith("4.12"));
        assertTrue(activity.secondTextView.getText().toString().startsWith("-1.30"));
    }
}

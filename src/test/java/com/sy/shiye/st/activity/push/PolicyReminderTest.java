/*
 * One Robolectric test that strategy reminders switched off all at once stay off. It signs in,
 * opens MsgPushRealTimeActivity through openReminders and clicks select-all once. It then waits
 * for a given toast text and opens a fresh screen, whose select-all box must be unchecked.
 */
package com.sy.shiye.st.activity.push;

import static org.junit.Assert.assertFalse;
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
public class PolicyReminderTest {

    @BeforeClass
    public static void standIns() throws Exception {
        StandIns.start();
    }

    /**
     * Waits until the adapter is set, so the select-all state is read only after loading.
     */
    private static MsgPushRealTimeActivity openReminders() throws Exception {
        final MsgPushRealTimeActivity reminders = Robolectric.buildActivity(MsgPushRealTimeActivity.class,
                new Intent(MainTabJobs.context(), MsgPushRealTimeActivity.class)).setup().get();
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return reminders.adapter != null;
            }
        });
        return reminders;
    }

    /** Switching all strategy reminders off is kept: the list shows them off when opened again. */
    @Test
    public void switchedOffRemindersStayOff() throws Exception {
        MainTabJobs.signIn();
        MsgPushRealTimeActivity reminders = openReminders();
        assertTrue(reminders.selectAllCheckBox.isChecked());
        reminders.selectAllCheckBox.performClick();
        // Waits for this toast after the click, so the change is saved before the screen is opened
        // again.
        assertTrue(ScreenJobs.until(new Callable<Boolean>() {
            public Boolean call() {
                return "\u5168\u90e8\u53d6\u6d88\u63d0\u9192".equals(ScreenJobs.toast());
            }
        }));
        assertFalse(openReminders().selectAllCheckBox.isChecked());
    }
}

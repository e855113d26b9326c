package com.sy.shiye.st.activity.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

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
public class MsgPushTest {

    @BeforeClass
    public static void standIns() throws Exception {
        StandIns.start();
    }

    /** The push settings show the user's switches and the stocks that they set reminders for. */
    @Test
    public void pushSettingsShowTheSwitchesAndTheReminders() throws Exception {
        MainTabJobs.signIn();
        final MsgPushActivity push = Robolectric.buildActivity(MsgPushActivity.class,
                new Intent(MainTabJobs.context(), MsgPushActivity.class)).setup().get();
        assertTrue(MainTabJobs.until(new Callable<Boolean>() {
            public Boolean call() {
                return push.adapter != null;
            }
        }));
        assertTrue(push.firstCheckBox.isChecked());
        assertFalse(push.secondCheckBox.isChecked());
        assertEquals(View.GONE, push.thirdRow.getVisibility());
        assertEquals(2, push.adapter.getCount());
        assertTrue(ScreenJobs.texts(push.adapter.getView(1, null, push.listView)).contains("\u8d35\u5dde\u8305\u53f0"));
    }

    /** The strategy reminders list each strategy; one switched on checks "all". */
    @Test
    public void strategyRemindersListTheStrategies() throws Exception {
        MainTabJobs.signIn();
        final MsgPushRealTimeActivity strategies = Robolectric.buildActivity(MsgPushRealTimeActivity.class,
                new Intent(MainTabJobs.context(), MsgPushRealTimeActivity.class)).setup().get();
        assertTrue(MainTabJobs.until(new Callable<Boolean>() {
            public Boolean call() {
                return strategies.adapter != null;
            }
        }));
        assertEquals(3, strategies.adapter.getCount());
        assertTrue(strategies.selectAllCheckBox.isChecked());
        assertEquals("31,32,33", strategies.selectedIds.toString());
        assertTrue(ScreenJobs.texts(strategies.adapter.getView(1, null, strategies.listView)).contains("\u653e\u91cf\u7a81\u7834\u5e73\u53f0"));
    }
}

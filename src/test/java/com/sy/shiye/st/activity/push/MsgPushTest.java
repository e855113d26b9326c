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
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MsgPushTest {

    @BeforeClass
    public static void standIns() throws Exception {
        StandIns.start();
    }

    private static MsgPushActivity openSettings() throws Exception {
        final MsgPushActivity push = Robolectric.buildActivity(MsgPushActivity.class,
                new Intent(MainTabJobs.context(), MsgPushActivity.class)).setup().get();
        MainTabJobs.run(1500);
        return push;
    }

    private static MsgPushMyCreateSettingActivity openReminder(String code, String name) throws Exception {
        Intent intent = new Intent(MainTabJobs.context(), MsgPushMyCreateSettingActivity.class);
        intent.putExtra("code", code);
        intent.putExtra("shortName", name);
        final MsgPushMyCreateSettingActivity reminder = Robolectric.buildActivity(MsgPushMyCreateSettingActivity.class, intent)
                .setup().get();
        assertTrue(ScreenJobs.until(new Callable<Boolean>() {
            public Boolean call() {
                return reminder.priceLabel.getText().length() > 0;
            }
        }));
        return reminder;
    }

    /** A price reminder set for a stock is listed in the push settings, kept, and can be cancelled there. */
    @Test
    public void aPriceReminderIsKeptListedAndCancelled() throws Exception {
        MainTabJobs.signIn();
        final MsgPushMyCreateSettingActivity reminder = openReminder("600519", "\u8d35\u5dde\u8305\u53f0");
        assertEquals("1530.00", reminder.priceLabel.getText().toString());
        assertFalse(reminder.highPriceFlag.isChecked());
        reminder.highPriceInput.setText("1600");
        reminder.highPriceFlag.setChecked(true);
        reminder.findViewById(2131166525).performClick();
        assertTrue(ScreenJobs.until(new Callable<Boolean>() {
            public Boolean call() {
                return reminder.isFinishing();
            }
        }));

        MsgPushMyCreateSettingActivity again = openReminder("600519", "\u8d35\u5dde\u8305\u53f0");
        assertEquals("1600", again.highPriceInput.getText().toString());
        assertTrue(again.highPriceFlag.isChecked());
        assertFalse(again.lowPriceFlag.isChecked());

        final MsgPushActivity push = openSettings();
        assertEquals(1, push.adapter.getCount());
        View row = push.adapter.getView(0, null, push.listView);
        assertTrue(ScreenJobs.texts(row).contains("\u8d35\u5dde\u8305\u53f0"));
        View icon = row.findViewById(2131166511);
        ScreenJobs.touch(icon);
        MainTabJobs.run(300);
        ShadowDialog.getLatestDialog().findViewById(2131166388).performClick();
        assertTrue(ScreenJobs.until(new Callable<Boolean>() {
            public Boolean call() {
                return push.listView.getAdapter() == null;
            }
        }));
    }

    /** Switching the notice reminders off is kept: the settings show it off the next time. */
    @Test
    public void switchingNoticeRemindersOffIsKept() throws Exception {
        MainTabJobs.signIn();
        final MsgPushActivity push = openSettings();
        assertTrue(push.firstCheckBox.isChecked());
        assertTrue(push.secondCheckBox.isChecked());
        push.firstCheckBox.performClick();
        MainTabJobs.run(1500);
        MsgPushActivity again = openSettings();
        assertFalse(again.firstCheckBox.isChecked());
        assertTrue(again.secondCheckBox.isChecked());
    }

    /** The strategy reminders list each strategy; one switched on checks "all". */
    @Test
    public void strategyRemindersListTheStrategies() throws Exception {
        MainTabJobs.signIn();
        final MsgPushRealTimeActivity strategies = Robolectric.buildActivity(MsgPushRealTimeActivity.class,
                new Intent(MainTabJobs.context(), MsgPushRealTimeActivity.class)).setup().get();
        assertTrue(ScreenJobs.until(new Callable<Boolean>() {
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

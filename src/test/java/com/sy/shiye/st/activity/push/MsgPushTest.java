/*
 * Tests the push settings screens under Robolectric. Price reminders are set on
 * MsgPushMyCreateSettingActivity for one stock, then listed and cancelled on MsgPushActivity.
 * Other tests check that the notice switch keeps its state, that MsgPushRealTimeActivity lists the
 * strategies, and how a reminder row is laid out at phone size. Each test signs in first, then
 * opens fresh activities to read back what its earlier steps saved. openSettings builds the
 * settings screen and runs 1500 ms so it can fill. openReminder passes the stock's code and
 * shortName as extras and waits until the price label has text.
 */
package com.sy.shiye.st.activity.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

import com.sy.shiye.st.InView;
import com.sy.shiye.st.ScreenJobs;
import com.sy.shiye.st.StandIns;
import com.sy.shiye.st.activity.myview.MainTabJobs;

import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MsgPushTest {

    @BeforeClass
    public static void standIns() throws Exception {
        StandIns.start();
    }

    /**
     * There is no condition to wait on, so a fixed 1500 ms run lets loading finish before lists or
     * switches are read.
     */
    private static MsgPushActivity openSettings() throws Exception {
        final MsgPushActivity push = Robolectric.buildActivity(MsgPushActivity.class,
                new Intent(MainTabJobs.context(), MsgPushActivity.class)).setup().get();
        MainTabJobs.run(1500);
        return push;
    }

    /**
     * The screen reads the code and shortName extras. A non-empty price label marks that its
     * loading has finished.
     */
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
        // Before anything is saved, the label shows the current price "1530.00" and the high-price
        // flag is off.
        assertEquals("1530.00", reminder.priceLabel.getText().toString());
        assertFalse(reminder.highPriceFlag.isChecked());
        reminder.highPriceInput.setText("1600");
        reminder.highPriceFlag.setChecked(true);
        // The button with this id saves the reminder and finishes the screen.
        reminder.findViewById(2131166525).performClick();
        assertTrue(ScreenJobs.until(new Callable<Boolean>() {
            public Boolean call() {
                return reminder.isFinishing();
            }
        }));

        // A fresh screen for the same code loads the saved values: high price 1600 with its flag
        // on, and the low flag still off.
        MsgPushMyCreateSettingActivity again = openReminder("600519", "\u8d35\u5dde\u8305\u53f0");
        assertEquals("1600", again.highPriceInput.getText().toString());
        assertTrue(again.highPriceFlag.isChecked());
        assertFalse(again.lowPriceFlag.isChecked());

        final MsgPushActivity push = openSettings();
        // Exactly one saved reminder, so row 0 is the one just set.
        assertEquals(1, push.adapter.getCount());
        View row = push.adapter.getView(0, null, push.listView);
        assertTrue(ScreenJobs.texts(row).contains("\u8d35\u5dde\u8305\u53f0"));
        // Touching this icon in the row opens a confirm dialog, and the button with that id
        // confirms the cancel.
        View icon = row.findViewById(2131166511);
        ScreenJobs.touch(icon);
        MainTabJobs.run(300);
        ShadowDialog.getLatestDialog().findViewById(2131166388).performClick();
        // Once its last reminder is cancelled, the list's adapter becomes null rather than empty.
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
        // Both switches start on. One click on the first switch is followed by 1500 ms to save; a
        // new settings screen must then show the first switch off and the second still on.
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
        // Three strategies, select-all checked, and selectedIds whose string form lists the three
        // ids 31, 32 and 33 joined by commas.
        assertEquals(3, strategies.adapter.getCount());
        assertTrue(strategies.selectAllCheckBox.isChecked());
        assertEquals("31,32,33", strategies.selectedIds.toString());
        assertTrue(ScreenJobs.texts(strategies.adapter.getView(1, null, strategies.listView)).contains("\u653e\u91cf\u7a81\u7834\u5e73\u53f0"));
    }

    /** A saved reminder's row on a phone: the stock's name and code lie in the area that reopens it, 删除 beside it; a touch there opens that stock's reminder. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aReminderRowReopensItsReminder() throws Exception {
        // signIn returns the user's id, which the request below needs.
        String userId = MainTabJobs.signIn();
        // Saves a reminder for code 600519 by a direct GET through ScreenJobs.get, with high price
        // 1600 and its flag set to 1. This gives the settings list a row without going through the
        // reminder screen.
        ScreenJobs.get("http://app.example:8080/app/remindInter/addRemindCompanyRemindInter.dhtml?userId=" + userId
                + "&code=600519&highPrice=1600&highPriceFlag=1");
        MsgPushActivity push = openSettings();
        // InView.shown gives a view's drawn bounds within the window root, so the bounds of
        // different views can be compared.
        View root = InView.window(push);
        View row = push.listView.getChildAt(0);
        Rect area = InView.shown(root, row.findViewById(2131166512));
        // The area view must be at least 48 tall and contain the two other views. The failure
        // message prints the area's bounds.
        assertTrue(area.toShortString(), area.height() >= 48 && area.contains(InView.shown(root, row.findViewById(2131166513)))
                && area.contains(InView.shown(root, row.findViewById(2131166515))));
        // Checks the area view against the row's icon view, the same icon the cancel test touches.
        InView.assertAcross(root, row.findViewById(2131166512), row.findViewById(2131166511));
        // Touching the row must start the reminder screen for code 600519. Class name and code are
        // joined so one failure message shows both.
        ScreenJobs.touch(row);
        Intent next = shadowOf(push).getNextStartedActivity();
        assertEquals(MsgPushMyCreateSettingActivity.class.getName() + " 600519", next.getComponent().getClassName() + " " + next.getStringExtra("code"));
    }
}

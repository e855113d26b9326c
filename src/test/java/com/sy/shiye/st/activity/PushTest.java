/*
 * Exercises the app's handler for messages from Umeng push through PushAgent's message handler,
 * using messages parsed from JSON literals. AppConfig.setRecording switches the app between the
 * background and foreground cases. In the background, a message becomes a notification posted to
 * the NotificationManager. In the foreground, it becomes a broadcast inside the app that carries
 * the message text and its group id.
 */
package com.sy.shiye.st.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.sy.shiye.st.R;
import com.sy.shiye.st.util.AppConfig;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

    /** A notification without a small icon is refused by Android and never shows. */
    @Test
    public void aPushedNotificationCarriesTheAppIcon() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppConfig.setRecording(false);
        // getNotification only builds the Notification and does not post it, so the test reads its
        // icon field directly.
        Notification notification = PushAgent.getInstance(app).getMessageHandler().getNotification(app,
                new UMessage(new JSONObject("{\"title\":\"\\u516c\\u544a\",\"text\":\"\\u4e2d\\u62a5\",\"extra\":{\"type\":\"2\"}}")));
        assertEquals(R.drawable.ic_launcher, notification.icon);
    }

    @Test
    public void aPushedMessageIsANotificationInTheBackgroundAndABroadcastInTheForeground() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        UMessage message = new UMessage(new JSONObject(
                "{\"title\":\"\\u516c\\u544a\",\"text\":\"\\u4e2d\\u62a5\\u53d1\\u5e03\",\"extra\":{\"type\":\"2\",\"groupId\":\"7\"}}"));
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // the app in the background (BaseActivity.onStop when its last screen stops)
        AppConfig.setRecording(false);
        PushAgent.getInstance(app).getMessageHandler().handleMessage(app, message);
        // The shadow NotificationManager records posted notifications; exactly one after a single
        // message, with a custom contentView set on it.
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        assertNotNull(shadowOf(manager).getAllNotifications().get(0).contentView);
        // a screen of the app in front: handed on inside the app
        AppConfig.setRecording(true);
        PushAgent.getInstance(app).getMessageHandler().handleMessage(app, message);
        // The last broadcast is taken because earlier broadcasts may also be recorded; its msg
        // extra must equal the message's text field, and its groupId must come from the message's
        // extra object.
        Intent inside = shadowOf(app).getBroadcastIntents().get(shadowOf(app).getBroadcastIntents().size() - 1);
        assertEquals("com.sy.shiye.st.notiferreciver", inside.getAction());
        assertEquals("\u4e2d\u62a5\u53d1\u5e03", inside.getStringExtra("msg"));
        assertEquals("7", inside.getStringExtra("groupId"));
    }
}

package com.sy.shiye.st.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.sy.shiye.st.activity.notifer.NotificationNewsAndNoticeActivity;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

    @Test
    public void aPushedMessageShowsANotification() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PushAgent.getInstance(app).getMessageHandler().handleMessage(app,
                new UMessage(new JSONObject("{\"title\":\"\\u516c\\u544a\",\"text\":\"\\u4e2d\\u62a5\\u53d1\\u5e03\"}")));
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertNotNull(notification.contentView);
    }

    @Test
    public void tappingANoticePushOpensTheNoticeList() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PushAgent.getInstance(app).getNotificationClickHandler().handleMessage(app,
                new UMessage(new JSONObject("{\"title\":\"t\",\"text\":\"x\",\"extra\":{\"type\":\"3\",\"groupId\":\"7\",\"userId\":\"100\"}}")));
        // the most recent first: the notice list, started after the app's launch
        Intent notice = shadowOf(app).getNextStartedActivity();
        assertEquals(NotificationNewsAndNoticeActivity.class.getName(), notice.getComponent().getClassName());
        assertEquals("2", notice.getStringExtra("flag"));
        assertEquals("7", notice.getStringExtra("groupId"));
        assertEquals(LauncherApplication.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}

/*
 * Decides how incoming push messages are shown. A custom message is not displayed: a
 * PushTrackRunnable posted to the main looper reports it to the SDK as clicked. For notifications,
 * when AppConfig.isRecording() is false a real notification is built: it uses a custom two-text
 * layout when the stored SCREENWIDTH is below 800, and the SDK default otherwise. When recording
 * is true, the message's extras and text are broadcast inside the app's own package, and a bare
 * Notification is returned.
 */
package com.sy.shiye.st.activity;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import com.sy.shiye.st.R;
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.AppUtils;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;

import java.util.HashMap;

final class PushMessageHandler extends UmengMessageHandler {
    final UILApplication application;

    PushMessageHandler(UILApplication application) {
        this.application = application;
    }

    @Override
    public final void dealWithCustomMessage(Context context, UMessage umessage) {
        Handler handler;
        // A Handler on the main looper moves the tracking call onto the main thread, whichever
        // thread delivered the message.
        handler = new Handler(application.getMainLooper());
        PushTrackRunnable pushtrackrunnable = new PushTrackRunnable(this, umessage);
        handler.post(pushtrackrunnable);
    }

    @Override
    public final Notification getNotification(Context context, UMessage umessage) {
        Notification notification;
        new StringBuilder("getNotification()----").append(umessage.text).append("-------")
                .append(!AppUtils.hasActivities(context.getApplicationContext())).append("JudgeTheAPPForword----")
                .append(AppConfig.isRecording()).toString();
        HashMap extras;
        Intent intent;
        boolean flag;
        flag = AppConfig.isRecording();
        if (!flag) {
            UILApplication uilapplication = application;
            Context context2 = uilapplication.getApplicationContext();
            // getInt2 reads SCREENWIDTH from the STOCK_INFO preferences. A stored 720 takes the
            // custom layout, while 1080 falls back to the SDK's notification.
            int screenWidth = SharedPrefsUtil.getInt2(context2, "STOCK_INFO", "SCREENWIDTH");
            if (screenWidth < 800) {
                // small screens get a custom notification layout
                NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
                RemoteViews remoteviews = new RemoteViews(context.getPackageName(), R.layout.notification_view);
                // The two numbers are view ids in the notification layout: the title goes to the
                // first and the body text to the second.
                remoteviews.setTextViewText(2131166676, umessage.title);
                remoteviews.setTextViewText(2131166677, umessage.text);
                builder.setContent(remoteviews);
                builder.setAutoCancel(true);
                builder.setSmallIcon(R.drawable.ic_launcher);
                notification = builder.build();
                notification.contentView = remoteviews;
            }else{
                notification = super.getNotification(context, umessage);
            }
        }else{
            extras = (HashMap)umessage.extra;
            intent = new Intent();
            // setPackage limits the broadcast to receivers in this app. Every known extra key is
            // forwarded, missing ones as null, and the message text goes under "msg".
            intent.setAction("com.sy.shiye.st.notiferreciver");
            intent.setPackage(context.getPackageName());
            String groupId = (String)extras.get("groupId");
            intent.putExtra("groupId", groupId);
            String type = (String)extras.get("type");
            intent.putExtra("type", type);
            String name = (String)extras.get("name");
            intent.putExtra("name", name);
            String orgid = (String)extras.get("orgid");
            intent.putExtra("orgid", orgid);
            String code = (String)extras.get("code");
            intent.putExtra("code", code);
            String stockType = (String)extras.get("stockType");
            intent.putExtra("stockType", stockType);
            String total = (String)extras.get("total");
            intent.putExtra("total", total);
            String toType = (String)extras.get("toType");
            intent.putExtra("toType", toType);
            String url = (String)extras.get("url");
            intent.putExtra("url", url);
            String newsId = (String)extras.get("newsId");
            intent.putExtra("newsId", newsId);
            String userId = (String)extras.get("userId");
            intent.putExtra("userId", userId);
            String logoName = (String)extras.get("logoName");
            intent.putExtra("logoName", logoName);
            String text = umessage.text;
            intent.putExtra("msg", text);
            context.sendBroadcast(intent);
            // A bare Notification with no content is returned here instead of a built one.
            notification = new Notification();
        }
        return notification;
    }
}

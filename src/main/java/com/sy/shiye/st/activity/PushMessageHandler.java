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

/**
 * Decides how push messages appear. While AppConfig.isRecording() is true, they are rebroadcast
 * inside the app instead of being shown as normal notifications.
 */
final class PushMessageHandler extends UmengMessageHandler {
    final UILApplication application;

    PushMessageHandler(UILApplication application0) {
        application=application0;
    }

    @Override
    public final void dealWithCustomMessage(Context context, UMessage umessage) {
        Handler handler;
        // The click for a custom message is tracked on the application's main looper.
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
        HashMap hashmap;
        Intent intent;
        boolean flag;
        flag = AppConfig.isRecording();
        if (!flag) {
            UILApplication uilapplication = application;
            Context context2 = uilapplication.getApplicationContext();
            int j = SharedPrefsUtil.getInt2(context2, "STOCK_INFO", "SCREENWIDTH");
            // The width comes from STOCK_INFO/SCREENWIDTH. Below 800 a custom layout is built; at
            // 800 and above the SDK default is used.
            if (j < 800) {
                // small screens get a custom notification layout
                NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
                RemoteViews remoteviews = new RemoteViews(context.getPackageName(), R.layout.notification_view);
                remoteviews.setTextViewText(2131166676, umessage.title);
                remoteviews.setTextViewText(2131166677, umessage.text);
                builder.setContent(remoteviews);
                builder.setAutoCancel(true);
                builder.setSmallIcon(R.drawable.ic_launcher);
                notification = builder.build();
                // contentView is set again on the built notification so the custom layout is what
                // gets displayed.
                notification.contentView = remoteviews;
            }else{
                notification = super.getNotification(context, umessage);
            }
        }else{
            // umessage.extra is read without a null check. Each listed key is copied, and absent
            // keys become null extras.
            hashmap = (HashMap)umessage.extra;
            intent = new Intent();
            intent.setAction("com.sy.shiye.st.notiferreciver");
            // setPackage limits the broadcast to receivers in this app.
            intent.setPackage(context.getPackageName());
            String s = (String)hashmap.get("groupId");
            intent.putExtra("groupId", s);
            String s2 = (String)hashmap.get("type");
            intent.putExtra("type", s2);
            String s3 = (String)hashmap.get("name");
            intent.putExtra("name", s3);
            String s4 = (String)hashmap.get("orgid");
            intent.putExtra("orgid", s4);
            String s5 = (String)hashmap.get("code");
            intent.putExtra("code", s5);
            String s6 = (String)hashmap.get("stockType");
            intent.putExtra("stockType", s6);
            String s7 = (String)hashmap.get("total");
            intent.putExtra("total", s7);
            String s8 = (String)hashmap.get("toType");
            intent.putExtra("toType", s8);
            String s9 = (String)hashmap.get("url");
            intent.putExtra("url", s9);
            String s10 = (String)hashmap.get("newsId");
            intent.putExtra("newsId", s10);
            String s11 = (String)hashmap.get("userId");
            intent.putExtra("userId", s11);
            String s12 = (String)hashmap.get("logoName");
            intent.putExtra("logoName", s12);
            String s13 = umessage.text;
            intent.putExtra("msg", s13);
            Intent intent2 = intent;
            context.sendBroadcast(intent2);
            // In this branch an empty Notification is returned, and the message content travels in
            // the broadcast instead.
            notification = new Notification();
        }
        return notification;
    }
}

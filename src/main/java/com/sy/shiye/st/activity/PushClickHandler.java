/*
 * Handles taps on push notifications by sending the user to a screen chosen from the message's
 * extras. launchApp first lets the push SDK do its default launch, then reads the extra "type" and
 * starts one activity. Type 1 opens a stock in MainActivity or a price list, 2 and 3 open the news
 * or notice lists, 4 opens the policy list, 5 hands a web URL to any app that can view it, and 6
 * opens an office news page. Every intent is started from the application context with
 * FLAG_ACTIVITY_NEW_TASK. The custom-action callback has an empty body, and the other two
 * overrides only call the SDK's own versions.
 */
package com.sy.shiye.st.activity;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.sy.shiye.st.activity.notifer.NotificationCpStockPriceActivity;
import com.sy.shiye.st.activity.notifer.NotificationNewsAndNoticeActivity;
import com.sy.shiye.st.activity.notifer.NotificationOfficeNewsActivity;
import com.sy.shiye.st.activity.notifer.NotificationPolicyListActivity;
import com.sy.shiye.st.util.AppUtils;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

import java.util.HashMap;
import java.util.List;

final class PushClickHandler extends UmengNotificationClickHandler {
    /**
     * Application used as the Context for every intent this handler starts, so no live activity is
     * needed.
     */
    final UILApplication application;

    PushClickHandler(UILApplication uilapplication) {
        application = uilapplication;
    }

    /**
     * Custom-action taps are ignored: the body is empty, so no screen opens for them.
     */
    @Override
    public final void dealWithCustomAction(Context context, UMessage umessage) {
    }

    @Override
    public final void launchApp(Context context, UMessage umessage) {
        // The SDK's default launch runs before any routing, so each target activity below is
        // started after it.
        super.launchApp(context, umessage);
        HashMap extras = (HashMap)umessage.extra;
        StringBuilder stringbuilder = new StringBuilder("getActivitys---");
        StringBuilder stringbuilder1 = stringbuilder.append(AppUtils.hasActivities(application.getApplicationContext())).append("-----isTop---");
        Context appContext = application.getApplicationContext();
        ActivityManager activitymanager = (ActivityManager)appContext.getSystemService("activity");
        String packageName = appContext.getPackageName();
        List list = activitymanager.getRunningTasks(1);
        boolean isTop;
         
        if (list.size() > 0 && packageName.equals(((android.app.ActivityManager.RunningTaskInfo)list.get(0)).topActivity.getPackageName()))
            isTop = true;
        else
            isTop = false;
         
        stringbuilder1.append(isTop).toString();
        // A message without extras has no type and stops after the launch.
        String type = extras == null ? null : (String)extras.get("type");
        // Types are compared as strings with the literal on the left, so a null type matches no
        // branch; an unknown value such as "7" also falls through and nothing further opens.
        if ("1".equals(type))
        {
            Intent stockIntent;
             
            // Within type 1, a total of "1" opens MainActivity with the stock's fields; any other
            // value, including a missing one, opens the price notification list for the group and
            // user.
            if ("1".equals((String)extras.get("total")))
            {
                String stockType = (String)extras.get("stockType");
                String code = (String)extras.get("code");
                String orgid = (String)extras.get("orgid");
                String name = (String)extras.get("name");
                String logoName = (String)extras.get("logoName");
                stockIntent = new Intent(application.getApplicationContext(), MainActivity.class);
                // FLAG_ACTIVITY_NEW_TASK is required when starting an activity from the application
                // context.
                stockIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // SKIP_FLAG and the five stock fields are copied as strings; keys that the push
                // left out arrive as null extras.
                stockIntent.putExtra("SKIP_FLAG", "SKIP_NOTIFI_TOMAIN");
                stockIntent.putExtra("code", code);
                stockIntent.putExtra("stockType", stockType);
                stockIntent.putExtra("orgid", orgid);
                stockIntent.putExtra("name", name);
                stockIntent.putExtra("logoName", logoName);
                application.startActivity(stockIntent);
            } else
            {
                // The price list branch carries only groupId and userId.
                Intent intent = new Intent(application.getApplicationContext(), NotificationCpStockPriceActivity.class);
                String groupId = (String)extras.get("groupId");
                intent.putExtra("groupId", groupId);
                String userId = (String)extras.get("userId");
                intent.putExtra("userId", userId);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                application.startActivity(intent);
            }
        }
        else
        if ("2".equals(type))
        {
            Intent intent = new Intent(application.getApplicationContext(), NotificationNewsAndNoticeActivity.class);
            // Types 2 and 3 open the same NotificationNewsAndNoticeActivity and differ only in
            // SKIP_FLAG and in the "flag" extra, which is "1" for type 2 and "2" for type 3.
            intent.putExtra("SKIP_FLAG", "SKIP_NOTIFI_TONEWSLIST");
            intent.putExtra("flag", "1");
            String groupId = (String)extras.get("groupId");
            intent.putExtra("groupId", groupId);
            String userId = (String)extras.get("userId");
            intent.putExtra("userId", userId);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            application.startActivity(intent);
        }else if("3".equals(type))
        {
            Intent intent = new Intent(application.getApplicationContext(), NotificationNewsAndNoticeActivity.class);
            intent.putExtra("SKIP_FLAG", "SKIP_NOTIFI_TONOTICELIST");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("flag", "2");
            String userId = (String)extras.get("userId");
            intent.putExtra("userId", userId);
            String groupId = (String)extras.get("groupId");
            intent.putExtra("groupId", groupId);
            application.startActivity(intent);
        }else if("4".equals(type))
        {
            // Type 4 also forwards toType, which no other branch carries.
            Intent intent = new Intent(application.getApplicationContext(), NotificationPolicyListActivity.class);
            intent.putExtra("SKIP_FLAG", "SKIP_NOTIFI_TOPOLICYLIST");
            String groupId = (String)extras.get("groupId");
            intent.putExtra("groupId", groupId);
            String userId = (String)extras.get("userId");
            intent.putExtra("userId", userId);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            String toType = (String)extras.get("toType");
            intent.putExtra("toType", toType);
            application.startActivity(intent);
        }else if("5".equals(type))
        {
            String url = (String)extras.get("url");
            if (url.startsWith("http://") || url.startsWith("https://"))
            {
                String link = (String)extras.get("url");
                Uri uri = Uri.parse(link);
                Intent intent = new Intent("android.intent.action.VIEW", uri);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                application.startActivity(intent);
            }
        }else if ("6".equals(type))
        {
            // Type 6 passes newsId and userId to the office news screen.
            Intent intent = new Intent(application.getApplicationContext(), NotificationOfficeNewsActivity.class);
            String newsId = (String)extras.get("newsId");
            intent.putExtra("newsId", newsId);
            String userId = (String)extras.get("userId");
            intent.putExtra("userId", userId);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            application.startActivity(intent);
        }
        
    }

    /**
     * openActivity and openUrl add nothing beyond the SDK defaults.
     */
    @Override
    public final void openActivity(Context context, UMessage umessage) {
        super.openActivity(context, umessage);
    }

    @Override
    public final void openUrl(Context context, UMessage umessage) {
        super.openUrl(context, umessage);
    }
}

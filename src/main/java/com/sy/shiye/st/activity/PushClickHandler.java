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

/**
 * Routes a tapped push by its "type" extra after the SDK's default launch. Types 1 to 6 open
 * specific screens; any other type stops after the launch.
 */
final class PushClickHandler extends UmengNotificationClickHandler {
    final UILApplication application;

    PushClickHandler(UILApplication uilapplication) {
        application = uilapplication;
    }

    @Override
    public final void dealWithCustomAction(Context context, UMessage umessage) {
    }

    @Override
    public final void launchApp(Context context, UMessage umessage) {
        // super runs first, so the default app launch happens before the type-specific screen
        // starts.
        super.launchApp(context, umessage);
        HashMap hashmap = (HashMap)umessage.extra;
        StringBuilder stringbuilder = new StringBuilder("getActivitys---");
        StringBuilder stringbuilder1 = stringbuilder.append(AppUtils.hasActivities(application.getApplicationContext())).append("-----isTop---");
        Context context1 = application.getApplicationContext();
        ActivityManager activitymanager = (ActivityManager)context1.getSystemService("activity");
        String s = context1.getPackageName();
        List list = activitymanager.getRunningTasks(1);
        boolean flag;
         
        if (list.size() > 0 && s.equals(((android.app.ActivityManager.RunningTaskInfo)list.get(0)).topActivity.getPackageName()))
            flag = true;
        else
            flag = false;
         
        stringbuilder1.append(flag).toString();
        // A message without extras has no type and stops after the launch.
        String s1 = hashmap == null ? null : (String)hashmap.get("type");
        if ("1".equals(s1))
        {
            Intent intent2;
             
            // total "1" opens MainActivity for one stock with SKIP_NOTIFI_TOMAIN. Any other total
            // opens NotificationCpStockPriceActivity for the group.
            if ("1".equals((String)hashmap.get("total")))
            {
                String s19 = (String)hashmap.get("stockType");
                String s20 = (String)hashmap.get("code");
                String s21 = (String)hashmap.get("orgid");
                String s22 = (String)hashmap.get("name");
                String s23 = (String)hashmap.get("logoName");
                intent2 = new Intent(application.getApplicationContext(), MainActivity.class);
                // 0x10000000 is FLAG_ACTIVITY_NEW_TASK. It is required when starting an activity
                // from the application context.
                intent2.addFlags(0x10000000);
                intent2.putExtra("SKIP_FLAG", "SKIP_NOTIFI_TOMAIN");
                intent2.putExtra("code", s20);
                intent2.putExtra("stockType", s19);
                intent2.putExtra("orgid", s21);
                intent2.putExtra("name", s22);
                intent2.putExtra("logoName", s23);
                application.startActivity(intent2);
            } else
            {
                Intent intent3 = new Intent(application.getApplicationContext(), NotificationCpStockPriceActivity.class);
                String s24 = (String)hashmap.get("groupId");
                intent3.putExtra("groupId", s24);
                String s25 = (String)hashmap.get("userId");
                intent3.putExtra("userId", s25);
                intent3.addFlags(0x10000000);
                application.startActivity(intent3);
            }
        }
        else
        if ("2".equals(s1))
        {
            // Types 2 and 3 open the same activity and are told apart by flag "1" or "2" and by
            // SKIP_FLAG.
            Intent intent4 = new Intent(application.getApplicationContext(), NotificationNewsAndNoticeActivity.class);
            intent4.putExtra("SKIP_FLAG", "SKIP_NOTIFI_TONEWSLIST");
            intent4.putExtra("flag", "1");
            String s17 = (String)hashmap.get("groupId");
            intent4.putExtra("groupId", s17);
            String s18 = (String)hashmap.get("userId");
            intent4.putExtra("userId", s18);
            intent4.addFlags(0x10000000);
            application.startActivity(intent4);
        }else if("3".equals(s1))
        {
            Intent intent5 = new Intent(application.getApplicationContext(), NotificationNewsAndNoticeActivity.class);
            intent5.putExtra("SKIP_FLAG", "SKIP_NOTIFI_TONOTICELIST");
            intent5.addFlags(0x10000000);
            intent5.putExtra("flag", "2");
            String s15 = (String)hashmap.get("userId");
            intent5.putExtra("userId", s15);
            String s16 = (String)hashmap.get("groupId");
            intent5.putExtra("groupId", s16);
            application.startActivity(intent5);
        }else if("4".equals(s1))
        {
            Intent intent1 = new Intent(application.getApplicationContext(), NotificationPolicyListActivity.class);
            intent1.putExtra("SKIP_FLAG", "SKIP_NOTIFI_TOPOLICYLIST");
            String s13 = (String)hashmap.get("groupId");
            intent1.putExtra("groupId", s13);
            String s14 = (String)hashmap.get("userId");
            intent1.putExtra("userId", s14);
            intent1.addFlags(0x10000000);
            String s11 = (String)hashmap.get("toType");
            // Only type 4 forwards toType.
            intent1.putExtra("toType", s11);
            application.startActivity(intent1);
        }else if("5".equals(s1))
        {
            String s9 = (String)hashmap.get("url");
            if (s9.startsWith("http://") || s9.startsWith("https://"))
            {
                String s10 = (String)hashmap.get("url");
                Uri uri = Uri.parse(s10);
                Intent intent = new Intent("android.intent.action.VIEW", uri);
                intent.addFlags(0x10000000);
                application.startActivity(intent);
            }
        }else if ("6".equals(s1))
        {
            // Type 6 is keyed by newsId rather than groupId.
            Intent intent6 = new Intent(application.getApplicationContext(), NotificationOfficeNewsActivity.class);
            String s7 = (String)hashmap.get("newsId");
            intent6.putExtra("newsId", s7);
            String s8 = (String)hashmap.get("userId");
            intent6.putExtra("userId", s8);
            intent6.addFlags(0x10000000);
            application.startActivity(intent6);
        }
        
    }

    @Override
    public final void openActivity(Context context, UMessage umessage) {
        // Overridden only to defer to the SDK default.
        super.openActivity(context, umessage);
    }

    @Override
    public final void openUrl(Context context, UMessage umessage) {
        super.openUrl(context, umessage);
    }
}

/*
 * Receives Umeng push messages, parses the intent's "body" extra as JSON into a UMessage, and logs
 * both the raw text and the message's custom field.
 */
package com.sy.shiye.st.activity.push;

import android.content.Context;
import android.content.Intent;

import com.umeng.common.message.Log;
import com.umeng.message.UmengBaseIntentService;
import com.umeng.message.entity.UMessage;

import org.json.JSONObject;

public class MyPushIntentService extends UmengBaseIntentService {
	
	/**
	 * 消息处理
	 */
    @Override
    protected void onMessage(Context context, Intent intent) {
        super.onMessage(context, intent);
        // A malformed or missing body makes parsing throw. The catch only logs the error, so that
        // message goes no further.
        try {
            String message = intent.getStringExtra("body");
            UMessage msg = new UMessage(new JSONObject(message));
            Log.d("umengMsg", "message=" + message);
            Log.d("umengMsg", "custom=" + msg.custom);
        } catch (Exception e) {
            Log.e("umengMsg", e.getMessage());
        }
    }

}

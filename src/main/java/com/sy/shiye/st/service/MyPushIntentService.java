/*
 * Handles push messages delivered by the push library. The base class runs first; then the JSON
 * body is parsed, logged and recorded as clicked, and the topic is read from the custom payload.
 */
package com.sy.shiye.st.service;

import android.content.Context;
import android.content.Intent;

import com.umeng.common.message.Log;
import com.umeng.message.UTrack;
import com.umeng.message.UmengBaseIntentService;
import com.umeng.message.entity.UMessage;

import org.json.JSONObject;

public class MyPushIntentService extends UmengBaseIntentService {

	
	private static final String TAG = MyPushIntentService.class.getName();
	
	@Override
	protected void onMessage(Context context, Intent intent) {
		//可以调用父类方法春如统计等功能
		super.onMessage(context, intent);
		
		try {
			//取得消息体
			String message = intent.getStringExtra("body");
			UMessage msg = new UMessage(new JSONObject(message));
			Log.d(TAG, "message="+message);	//消息体
			Log.d(TAG, "custom="+msg.custom);	//自定义消息的内容
			Log.d(TAG, "title="+msg.title);		//通知标题
			Log.d(TAG, "text="+msg.text);		//通知内容
			
			// 统计用户针对通知的点击数据
			UTrack.getInstance(getApplicationContext()).trackMsgClick(msg);
			
			//他可以使自定义消息的内容。结合JSONObject解析出自己所需要的数据
			String msgStr = new JSONObject(msg.custom).getString("topic");//所发topic名称：
			Log.d(TAG, "topic="+msgStr);
			if(msgStr!=null&&msgStr.equals("appName:startService")){
			}else if(msgStr!=null&&msgStr.equals("appName:stopService")){
			}
			
		} catch (Exception e) {
			Log.e(TAG, e.getMessage());
		}
		
	}

}

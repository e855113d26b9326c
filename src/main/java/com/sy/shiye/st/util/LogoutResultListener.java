/*
 * Handles the server reply to the logout request sent by FileCodeClickListener. When msgcode is
 * "1", it disconnects XMPP, clears the USER_INFO preferences, finishes every tracked activity
 * except AccountActivity, resets the SSL client and opens LoginActivity with a zoom animation. Any
 * other code does nothing.
 */
package com.sy.shiye.st.util;

import android.app.Activity;
import android.content.Intent;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.AccountActivity;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.activity.LoginActivity;
import com.sy.shiye.st.xmpp.task.XmppDisconnector;

import java.util.HashMap;
import java.util.Iterator;

final class LogoutResultListener implements MapHandler
{ 
  LogoutResultListener(MessageDialog owner, BaseActivity activity)
  {
    this.owner = owner;
    this.activity = activity;
  }

  @Override
  public final void handle(HashMap map)
  {
    String msgCode = (String)map.get("msgcode");
    if ("1".equals(msgCode))
    {
    XmppDisconnector.disconnect(activity);
    
    SharedPrefsWriter.clear(activity,"USER_INFO");
    
    // 结束除 AccountActivity 以外所有已打开的 Activity
    if (AppConfig.getActivityStack().size() != 0) {
		for (Iterator iterator = AppConfig.getActivityStack()
				.iterator(); iterator.hasNext();) {
			// This local hides the activity field only inside the loop; the Intent and transition
			// calls below use the field.
			Activity activity = (Activity) iterator.next();
			if (activity instanceof AccountActivity) {
				continue;
			}
				activity.finish();
		}
   }
    
    HttpUtil.initDefaultSslClient();
    
	 Intent intent = new Intent(this.activity, LoginActivity.class);
	 ActivityNav.startActivity(activity,intent,true);
	 activity.overridePendingTransition(R.anim.zoom_enter, R.anim.card_out);
    
    }
  }
  
  final MessageDialog owner;
  private final BaseActivity activity;
}

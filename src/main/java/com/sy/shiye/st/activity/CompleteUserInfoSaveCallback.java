/*
 * Handles the save-profile response. When code is 1, it parses data, writes the profession and
 * nickname into the USER_INFO preferences and the headPic into USER_PIC, then opens
 * MainTabActivity with a custom transition.
 */
package com.sy.shiye.st.activity;

import android.content.Intent;

import com.sy.shiye.st.activity.myview.MainTabActivity;
import com.sy.shiye.st.util.ActivityNav;
import com.sy.shiye.st.util.MapConsumer;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.SharedPrefsWriter;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

final class CompleteUserInfoSaveCallback
    implements MapConsumer
{
	final CompleteUserInfoForWxActivity activity;
        /**
         * The nickname as entered, written under USER_NICK only after the server answers with code
         * 1.
         */
        private final String nickName;

        CompleteUserInfoSaveCallback(CompleteUserInfoForWxActivity completeuserinfoforwxactivity, String s)
        {
		activity = completeuserinfoforwxactivity;
                nickName = s;
        }

	@Override
	public final void accept(HashMap hashmap)
	{
		// code must be a numeric string. A missing or non-numeric value makes parseInt throw, and
		// nothing here catches it.
		if(Integer.parseInt((String)hashmap.get("code")) == 1)
		{
			try
			{
				// Here data is a JSON string. Invalid JSON skips every preference write and the
				// navigation below.
				JSONObject jsonobject = new JSONObject((String)hashmap.get("data"));
				SharedPrefsWriter.putString(activity.getApplicationContext(), "USER_INFO", "USER_PROFESSION", activity.pendingNickname);
				SharedPrefsWriter.putString(activity.getApplicationContext(), "USER_INFO", "USER_NICK", nickName);
				String email = SharedPrefsUtil.getString2(activity.getApplicationContext(), "USER_INFO", "USER_EMAIL");
				// The avatar URL is stored in USER_PIC under the saved email as its key, so each
				// account keeps its own headPic entry.
				SharedPrefsWriter.putString(activity.getApplicationContext(), "USER_PIC", email, JsonHelper.getStringOrEmpty(jsonobject, "headPic"));
				Intent intent = new Intent(activity, MainTabActivity.class);
				ActivityNav.startActivity(activity, intent, true);
				activity.overridePendingTransition(0x7f040009, 0x7f040005);

			}
			catch(JSONException jsonexception) 
			{
				jsonexception.printStackTrace();
			}
		}
	}
}

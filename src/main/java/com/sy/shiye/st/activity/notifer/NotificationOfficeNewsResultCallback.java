/*
 * Fills the office news article screen from a response. When errorcode is "444", it takes the
 * first object of the "dataInfo" array under "data" and sets three text views from its title,
 * source and createTime. It then stores its "contentList" array on the screen and asks the screen
 * to render it.
 */
package com.sy.shiye.st.activity.notifer;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.MapHandler;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

final class NotificationOfficeNewsResultCallback
		implements MapHandler
{
	final NotificationOfficeNewsActivity activity;
	NotificationOfficeNewsResultCallback(NotificationOfficeNewsActivity activity)
	{
		this.activity=activity;
	}

	@Override
	public final void handle(HashMap map) {
		try {
			if ("444".equals((String) map.get("errorcode"))) {
				JSONArray jsa = JsonHelper.getJsonArray(
						(JSONObject) map.get("data"), "dataInfo");
				JSONObject jso = JsonHelper.getJsonObjectAt(jsa, 0);
				// A missing or empty first item leaves every view untouched.
				if (jso == null || jso.length()==0)
					return;
				try {
					activity.titleView.setText(JsonHelper.getStringOrEmpty(jso, "title"));
					activity.dateView.setText(JsonHelper.getStringOrEmpty(jso, "source"));
					// At most the first 16 characters of createTime are shown; a shorter
					// value is shown whole.
					String createTime = JsonHelper.getStringOrEmpty(jso, "createTime");
					activity.sourceView.setText(createTime.length() > 16 ? createTime.substring(0, 16) : createTime);
					// contents must be assigned before showNewsContent, which receives only the
					// activity.
					activity.contents = JsonHelper.getJsonArray(jso, "contentList");
					NotificationOfficeNewsActivity.showNewsContent(activity);
				} catch (Exception e) {
					// A failure here is printed and swallowed, so any setText calls made before it
					// stay applied.
					e.printStackTrace();
				}
			}
		}catch(Exception es){
			es.printStackTrace();
		}
	}
}

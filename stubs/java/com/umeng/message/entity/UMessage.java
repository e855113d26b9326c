// Stand-in for Umeng push's message: read from the JSON that a test or a try hands the push stand-in.
package com.umeng.message.entity;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class UMessage {
	public String display_type;
	public String title;
	public String text;
	public String custom;
	public String after_open;
	public String url;
	public String activity;
	public Map<String, String> extra = new HashMap<String, String>();

	public UMessage(JSONObject json) {
		display_type = json.optString("display_type", "notification");
		title = json.optString("title");
		text = json.optString("text");
		custom = json.optString("custom");
		after_open = json.optString("after_open", "go_app");
		url = json.optString("url");
		activity = json.optString("activity");
		JSONObject values = json.optJSONObject("extra");
		if (values != null) {
			Iterator<String> keys = values.keys();
			while (keys.hasNext()) {
				String key = keys.next();
				extra.put(key, values.optString(key));
			}
		}
	}
}

/*
 * Turns the raw detail response into a flat map and fills activity fields along the way. From the
 * first newsInfo entry's response_content it copies created_time, title and source into the map.
 * It also sets newsType and the '@'-joined newsInfo and newsTitle strings, and parses raw into
 * paragraphs. commentInfo is mapped into list_data1, and the data key is removed before the map is
 * returned.
 */
package com.sy.shiye.st.activity.us;

import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;
import com.sy.shiye.st.util.MapTransformer;
import com.sy.shiye.st.util.UrlConstants;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

final class NewsDetailParser implements MapTransformer {
	final USNewsDetailActivity activity;

	NewsDetailParser(USNewsDetailActivity usNewsCispActivity) {
		this.activity = usNewsCispActivity;
	}

	@Override
	public final HashMap transform(HashMap map) {
		
		// Any exception in this outer block is swallowed, so a malformed response returns a map
		// without list_data1 instead of failing.
		try {
			JSONObject jsonObject = (JSONObject)map.get("data");
			if (jsonObject != null) {
				JSONArray jsonArray = JsonHelper.getJsonArray(jsonObject,"newsInfo");
				JSONObject firstResult = JsonHelper.getJsonObjectAt(jsonArray, 0);	
				
				JSONObject newsInfo = JsonHelper.getJsonObject(firstResult,"response_content");
				String title = ""; 
				try {
					title = JsonHelper.getStringOrEmpty(newsInfo, "title");
					activity.newsType = JsonHelper.getStringOrEmpty(newsInfo, "url");
					map.put("created_time", JsonHelper.getStringOrEmpty(newsInfo, "created_time"));
					map.put("title", title);
					map.put("source", JsonHelper.getStringOrEmpty(newsInfo, "source"));
					String requestType = JsonHelper.getStringOrEmpty(newsInfo, "request_type"); 
					// '@' acts as a field separator, so it is stripped from title and summary.
					// Example: newsId 42, title "A@B" and summary "x" give "16@42@AB@x".
					activity.newsInfo = "16@" + activity.newsId + "@" + title.replaceAll("@", "") + "@";
					String summary = JsonHelper.getStringOrEmpty(newsInfo, "summary"); 
					// An empty summary is replaced by "" so the appends and substring below work
					// on a real string.
					if (CommonUtils.isEmpty(summary)) {
						summary = "";
					}
					activity.newsInfo += summary.replaceAll("@", "");
					// The form is title@summary@share URL. The summary is cut to 50 characters
					// before '@' is removed, so it can end up shorter than 50. typeFlag falls back
					// to 10 when request_type is empty.
					activity.newsTitle = title + "@" + (summary.length() > 50 ? summary.substring(0, 50).replaceAll("@", "") : summary.replaceAll("@", "")) 
							+ "@" + UrlConstants.wxShareUtilsPath
							+ "?ver=" + CommonUtils.getVersionName(activity.getApplicationContext()) +  "&pt=2&typeFlag=" + (CommonUtils.isEmpty(requestType) ? "10" : requestType) + "&newsId=" + activity.newsId;
					
				} catch (Exception e) {
					e.printStackTrace();
				}
				
				// A raw that is no JSON array string gives no paragraphs; the comment list is
				// still read.
				try {
					activity.paragraphs = new JSONArray(JsonHelper.getStringOrEmpty(newsInfo, "raw")); 
				} catch (Exception e) {
					activity.paragraphs = new JSONArray();
				}
				
				// Keep the two arrays the same length and order: index i of commentField lines up
				// with index i of mapField, and only the first pair differs (content versus
				// comment).
				String []commentField={"content","nickname","createTime","headPic","officialFlag","baseContent","baseNickname"};
				String []mapField={"comment","nickname","createTime","headPic","officialFlag","baseContent","baseNickname"};
				map.put("list_data1", JsonListMapper.toMapList(commentField, mapField,JsonHelper.getJsonArray(jsonObject,"commentInfo")));
			}
		} catch (Exception e) {}
		
		// Dropping the JSONObject leaves only plain strings and the list for the consumer.
		map.remove("data");
		return map;
	}
}

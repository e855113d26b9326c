/*
 * Turns the news detail response for HeadLineDetailActivity into display data. It reads
 * response_content of the first newsInfo entry, writes title, created_time, source and the comment
 * list into the map, and stores the paragraph array, news type and two "@"-joined strings on the
 * activity for sharing and the comment panel. Any parse error is swallowed, keeping whatever was
 * set before the failure, and the raw "data" entry is always removed before the map is returned.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;
import com.sy.shiye.st.util.MapTransformer;
import com.sy.shiye.st.util.UrlConstants;

final class NewsDetailParser implements MapTransformer {
	final HeadLineDetailActivity activity;

	NewsDetailParser(HeadLineDetailActivity headLineDetailActivity) {
		activity = headLineDetailActivity;
	}

	@Override
	public final HashMap transform(HashMap map) {
		try {
			// With no "data" object nothing is parsed, but the removal below still runs.
			JSONObject newsObject = (JSONObject) map.get("data");
			if (newsObject != null) {
				JSONArray headlineArray = JsonHelper.getJsonArray(newsObject,
						"newsInfo");
				JSONObject detailObj = JsonHelper.getJsonObjectAt(
						headlineArray, 0);

				JSONObject contObj = JsonHelper.getJsonObject(detailObj,
						"response_content");
				String rawCont = JsonHelper.getStringOrEmpty(contObj, "raw");
				// The raw field is itself a JSON array string, parsed a second time into
				// paragraphs.
				activity.paragraphs = new JSONArray(rawCont);

				String title = JsonHelper.getStringOrEmpty(contObj, "title");
				map.put("title", title);

				map.put("created_time", JsonHelper.getStringOrEmpty(contObj,
						"created_time"));

				JSONArray summaryArry = JsonHelper.getJsonArray(contObj,
						"summary");
				StringBuffer summary = new StringBuffer();
				for (int i = 0; i < summaryArry.length(); i++) {
					summary.append(summaryArry.getString(i));
				}

				// Share text read by ShareClickListener: title, then the joined summary cut to 50
				// characters (80 keep 50, 30 keep all 30), then a share link with the app version
				// and newsId.
				activity.pendingReplyText = title
						+ "@"
						+ summary.toString().substring(
								0,
								summary.toString().length() > 50 ? 50
										: summary.toString().length())
						+ "@"
						+ UrlConstants.wxShareUtilsPath
						+ "?ver="
						+ CommonUtils.getVersionName(activity
								.getApplicationContext())
						+ "&pt=2&typeFlag=2&newsId="
						+ activity.newsId;

				activity.newsType = JsonHelper.getStringOrEmpty(contObj, "url");

				// An empty or non-numeric source falls back to 0.
				int source;
				try {
					source = Integer.parseInt(JsonHelper.getStringOrEmpty(
							contObj, "source"));
				} catch (Exception e) {
					source = 0;
					e.printStackTrace();
				}
				map.put("source", source);

				// Text read by OpenPanelClickListener: the number 10, newsId, title and full
				// summary joined by "@".
				activity.pendingCommentText = 10 + "@" + activity.newsId + "@"
						+ title + "@" + summary.toString();

				JSONArray commentObject = JsonHelper.getJsonArray(newsObject,
						"commentInfo");

				// The two arrays pair map keys with JSON fields by position, so the JSON "comment"
				// field pairs with the "content" key.
				map.put("list_data1", JsonListMapper.toMapList(new String[] {
						"content", "nickname", "createTime", "headPic",
						"officialFlag", "baseContent", "baseNickname" },
						new String[] { "comment", "nickname", "createTime",
								"headPic", "officialFlag", "baseContent",
								"baseNickname" }, commentObject));

			}
		} catch (Exception catchException) {
		}
		// Dropping the JSON object leaves callers only the extracted values.
		map.remove("data");
		return map;
	}
}

/*
 * Unpacks the gzip-compressed JSON under data.data and maps its comment_list array into list_data1
 * row maps with nine fields each. The map is modified in place and returned without data. On a
 * decompression, parse or mapping failure list_data1 is not set, so ReplayListResultCallback hands
 * null to bindComments.
 */
package com.sy.shiye.st.activity.homepage.vip;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;
import com.sy.shiye.st.util.MapTransformer;
import com.sy.shiye.st.util.ZipFileUtils;

import java.util.HashMap;

import org.json.JSONObject;

final class ReplayCommentParser implements MapTransformer {
	private final VipPolicyReplayActivity activity;

	ReplayCommentParser(VipPolicyReplayActivity vipPolicyReplayActivity) {
		activity = vipPolicyReplayActivity;
	}

	@Override
	public final HashMap transform(HashMap data) {
		JSONObject jo;
		try {
			jo = new JSONObject(ZipFileUtils.gunzip(JsonHelper.getStringOrEmpty((JSONObject) data.get("data"), "data")));
		} catch (Exception e) {
			e.printStackTrace();
			jo = null;
		}
		if (jo != null) {
			try {
				// Both name arrays are identical, so every field keeps its JSON name in the row
				// map.
				data.put("list_data1", JsonListMapper.toMapList(
						new String[] { "comment", "createTime", "headPic", "nickname", "contentId", "officialFlag", "userId", "baseContent", "baseNickname" },
						new String[] { "comment", "createTime", "headPic", "nickname", "contentId", "officialFlag", "userId", "baseContent", "baseNickname" },
						JsonHelper.getJsonArray(jo, "comment_list")));
			} catch (Exception e) {
			}
		}
		data.remove("data");
		return data;
	}
}

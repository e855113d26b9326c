/*
 * Reads readNumber from the response, shows the title-bar red dot unless the value is exactly "0",
 * and passes the value to the side menu. Nothing changes on a null map, a missing or empty JSON
 * object, or while menuView is null.
 */
package com.sy.shiye.st.activity.myview;

import android.view.View;

import java.util.HashMap;

import org.json.JSONObject;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.MapHandler;

/** 获取最新资讯条数回调 */
final class NewsCountCallback implements MapHandler {
	final MainTabActivity activity;

	NewsCountCallback(MainTabActivity activity) {
		this.activity = activity;

	}

	@Override
	public final void handle(HashMap hashMap) {
		if (hashMap != null) {
			// 获取结果数据
			JSONObject json = (JSONObject) hashMap.get("data");
			if (json != null && json.length() != 0) {
				// The red dot is left as it is, along with the count, until the side menu exists.
				if (activity.menuView != null) {
					String newsNum = JsonHelper.getStringOrEmpty(json,
							"readNumber");
					// 有未读资讯
					if (!"0".equals(newsNum)) {
						// 显示红点
						activity.rightButton.setVisibility(View.VISIBLE);

					} else {
						// 隐藏红点
						activity.rightButton.setVisibility(View.GONE);

					}
					// 设置最新资讯数量
					activity.menuView.setNewsCount(newsNum);
				}
			}
		}
	}
}

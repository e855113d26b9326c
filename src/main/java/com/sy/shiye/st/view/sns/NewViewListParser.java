/*
 * Turns the data object's myViewList array into a list of maps with the listed fields under
 * list_data1, then removes data. If data is absent or parsing throws, list_data1 is never set, so
 * NewViewDataCallback gets a null list; the exception is only printed.
 */
package com.sy.shiye.st.view.sns;

import java.util.HashMap;

import org.json.JSONObject;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;
import com.sy.shiye.st.util.MapTransformer;

final class NewViewListParser implements MapTransformer {

	final SNSNewViewView view;

	NewViewListParser(final SNSNewViewView view) {

		this.view = view;
	}

	@Override
	public HashMap transform(final HashMap map) {

		try {
			final JSONObject data = (JSONObject) map.get("data");

			if (data != null) {
				// 解析视图列表
				final String[] itemAttrs = new String[] { "title", "baseTitle", "content", "contentId", "nickname", "clickCount", "commentCount", "createTime",
						"viewPicList", "headPic", "profession", "userId", "officialFlag", "goodTotal", "goodFlag", "baseContent", "baseNickname", "readFlag" };

				map.put("list_data1", JsonListMapper.toMapList(itemAttrs, itemAttrs, JsonHelper.getJsonArray(data, "myViewList")));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// 删除JSON节点
		map.remove("data");

		return map;
	}
}

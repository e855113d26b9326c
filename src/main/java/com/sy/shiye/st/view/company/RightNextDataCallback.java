/*
 * Supplies RightMenuView.formartRightNextData2 with a bookmark list and keeps a cached copy
 * through HttpUtil. When errorcode is "444", the response's "list_data1" replaces the cached
 * bookmarks and is displayed. Any other errorcode shows the cached bookmarks instead. Each path
 * passes an empty ArrayList when there is nothing to show.
 */
package com.sy.shiye.st.view.company;

import com.sy.shiye.st.util.HttpUtil;
import com.sy.shiye.st.util.MapHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

final class RightNextDataCallback implements MapHandler {

	RightNextDataCallback(RightMenuView rightMenuView) {
		this.rightMenuView = rightMenuView;
	}

	@Override
	public final void handle(HashMap map) {
		if ("444".equals(((String) map.get("errorcode")))) {

			try {
				List list = (List) map.get("list_data1");
				// A null or empty fetched list returns before the cache is touched, so earlier
				// bookmarks survive.
				if (list == null || list.size() == 0){
					rightMenuView.formartRightNextData2(new ArrayList());
					return;
				}
				
				if (HttpUtil.getBookmarks() != null && HttpUtil.getBookmarks().size() != 0){
					HttpUtil.getBookmarks().clear();
				}
				HttpUtil.setBookmarks(list);
				rightMenuView.formartRightNextData2(list);
			} catch (Exception exception) {
				// A failure while caching or displaying falls back to an empty list.
				exception.printStackTrace();
				rightMenuView.formartRightNextData2(new ArrayList());
			}
		} else{
			// A missing errorcode also lands here, because "444".equals(null) is false.
			if (HttpUtil.getBookmarks() != null && HttpUtil.getBookmarks().size() != 0){
				rightMenuView.formartRightNextData2(HttpUtil.getBookmarks());
			} else{
				rightMenuView.formartRightNextData2(new ArrayList());
			}
		}
	}

	final RightMenuView rightMenuView;
}

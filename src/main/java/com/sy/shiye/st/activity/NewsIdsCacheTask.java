/*
 * Keeps the cached news ids for a rolling window stamped by NEWS_TIME in NEWS_IDS_FILE, and hands
 * them to HttpUtil while they are fresh.
 */
package com.sy.shiye.st.activity;

import java.util.ArrayList;
import java.util.List;

import android.content.Context;
import android.content.SharedPreferences;

import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.HttpUtil;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.SharedPrefsWriter;

final class NewsIdsCacheTask implements Runnable {
	final LauncherApplication application;
	
	NewsIdsCacheTask(LauncherApplication application) {
		this.application = application;
	}

	@Override
	public final void run() {
		SharedPreferences prefs = application.getApplicationContext().getSharedPreferences("NEWS_IDS_FILE", Context.MODE_PRIVATE);
		long cacheTime = prefs.getLong("NEWS_TIME", 0L);

		// Cached news ids are kept for one week
		if (cacheTime == 0L) {
			// On first run only the timestamp is written; no ids are loaded yet.
			SharedPrefsWriter.putLong(application.getApplicationContext(), "NEWS_IDS_FILE", "NEWS_TIME", System.currentTimeMillis());
		} else if (System.currentTimeMillis() - cacheTime < 604800000L) {
			String newsIds = SharedPrefsUtil.getString2(application.getApplicationContext(), "NEWS_IDS_FILE", "NEWSIDS");
			if (!CommonUtils.isEmpty(newsIds)) {
				List idList = new ArrayList();
				// For example, "12,34" becomes ["12", "34"]. Adjacent commas produce empty
				// entries, which are kept.
				String[] idArray = newsIds.split(",");
				for (String id : idArray) {
					idList.add(id);
				}
				HttpUtil.setCachedItems(idList);
			}
		} else {
			// Once the window has passed, the whole file is cleared, ids included, and a new
			// window starts from now.
			SharedPrefsWriter.clear(application.getApplicationContext(), "NEWS_IDS_FILE");
			SharedPrefsWriter.putLong(application.getApplicationContext(), "NEWS_IDS_FILE", "NEWS_TIME", System.currentTimeMillis());
		}
	}
}

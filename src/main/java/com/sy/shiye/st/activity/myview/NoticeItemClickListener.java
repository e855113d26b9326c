/*
 * Opens an announcement PDF for a clicked row. The local file name is a hex digest of the row's
 * url under AppConfig.pdfDir. If that file exists, a viewer intent starts at once. Otherwise
 * ApkDownloader fetches it under the same name and OpenFileCallback opens it when the download
 * finishes.
 */
package com.sy.shiye.st.activity.myview;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.ApkDownloader;
import com.sy.shiye.st.util.CryptoUtils;
import com.sy.shiye.st.util.IntentUtil;

import java.io.File;
import java.util.HashMap;

/** 处理公告详情的跳转 */
final class NoticeItemClickListener implements AdapterView.OnItemClickListener {
	final AttentionUSCpNoticeActivity activity;

	NoticeItemClickListener(AttentionUSCpNoticeActivity parent) {
		activity = parent;
	}

	@Override
	public final void onItemClick(AdapterView parent, View view,
			int position, long id) {
		// Clicks are ignored when there are no items, so get(position) never runs on an empty
		// list.
		if (activity.items == null || activity.items.size() == 0)
			return;

		// position indexes items directly, so items must stay in the adapter's order.
		HashMap rowData = (HashMap) activity.items.get(position);
		String url = (String) rowData.get("url");

		// 判断文件是否下载
		File file = new File(AppConfig.pdfDir
				+ CryptoUtils.digestHex(url, false));
		if (file.exists()) {
			// 打开文件
			Intent openIntent = IntentUtil.getPdfFileIntent(url);
			// startActivity throws when no app can handle the intent; the catch shows the same
			// message as a null intent.
			try {
				if (openIntent != null) {
					activity.startActivity(openIntent);
				} else {
					activity.showShortMsg("手机没有发现可打开该类型的软件");
				}
			} catch (Exception e) {
				activity.showShortMsg("手机没有发现可打开该类型的软件");
			}
		} else {
			// 下载PDF文件
			new ApkDownloader(activity,
					CryptoUtils.digestHex(url, false),
					(String) ((HashMap) rowData).get("url"),
					new OpenFileCallback(this, url));
		}
	}
}

package com.sy.shiye.st.activity.us;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.sy.shiye.st.util.CommonUtils;

final class OpenUrlListener implements View.OnClickListener {
	final USNewsDetailActivity activity;

	OpenUrlListener(USNewsDetailActivity usNewsCispActivity) {
		this.activity = usNewsCispActivity;
	}

	@Override
	public final void onClick(View view) {
		if (!CommonUtils.isEmpty(activity.newsType)
				&& (activity.newsType.startsWith("http://") || activity.newsType
						.startsWith("https://"))) {
			Uri uri = Uri.parse(activity.newsType);
			Intent intent = new Intent("android.intent.action.VIEW", uri);
			activity.startActivity(intent);
		}
	}
}

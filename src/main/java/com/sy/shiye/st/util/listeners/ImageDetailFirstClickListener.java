/*
 * On click, opens ImageDetailFragmentActivity with a fade-in, fade-out transition. The URL passed
 * is the API base URL joined to the "url" field of the first image array element, index 0.
 */
package com.sy.shiye.st.util.listeners;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.activity.leftmenufunction.ImageDetailFragmentActivity;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.UrlConstants;

import org.json.JSONArray;

final class ImageDetailFirstClickListener implements View.OnClickListener {
	private final BaseActivity activity;
	private final JSONArray imageArray;

	ImageDetailFirstClickListener(final BaseActivity activity, final JSONArray imageArray) {
		this.activity = activity;
		this.imageArray = imageArray;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(activity, ImageDetailFragmentActivity.class);
		// No separator is inserted, so the stored path must continue the base URL directly.
		intent.putExtra("url", (new StringBuilder()).append(
				UrlConstants.apiBaseUrl).append(
				JsonHelper.getStringAt(imageArray, "url", 0)).toString());
		activity.startActivity(intent);
		activity.overridePendingTransition(android.R.anim.fade_in,
				android.R.anim.fade_out);
	}
}

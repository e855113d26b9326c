/*
 * On click, opens ImageDetailFragmentActivity with a fade-in, fade-out transition. The URL passed
 * is UrlConstants.apiBaseUrl followed by the "url" field of element 1, the second entry of the
 * image array.
 */
package com.sy.shiye.st.util.listeners;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.activity.leftmenufunction.ImageDetailFragmentActivity;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.UrlConstants;

import org.json.JSONArray;

final class ImageDetailIndexOneAltClickListener implements View.OnClickListener {
	private final BaseActivity activity;
	private final JSONArray imageArray;

	ImageDetailIndexOneAltClickListener(final BaseActivity activity, final JSONArray imageArray) {
		this.activity = activity;
		this.imageArray = imageArray;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(activity, ImageDetailFragmentActivity.class);
		// The base and path are joined with no separator, so the path must fit directly after the
		// base.
		intent.putExtra("url", (new StringBuilder()).append(
				UrlConstants.apiBaseUrl).append(
				JsonHelper.getStringAt(imageArray, "url", 1)).toString());
		activity.startActivity(intent);
		activity.overridePendingTransition(android.R.anim.fade_in,
				android.R.anim.fade_out);
	}
}

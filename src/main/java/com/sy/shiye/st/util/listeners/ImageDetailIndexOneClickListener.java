/*
 * On click, opens ImageDetailFragmentActivity with a fade-in, fade-out transition. The image URL
 * is built from UrlConstants.apiBaseUrl plus the "url" field at index 1 of the image array.
 */
package com.sy.shiye.st.util.listeners;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.activity.leftmenufunction.ImageDetailFragmentActivity;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.UrlConstants;

import org.json.JSONArray;

final class ImageDetailIndexOneClickListener implements View.OnClickListener {
	private final BaseActivity activity;
	private final JSONArray imageArray;

	ImageDetailIndexOneClickListener(final BaseActivity activity, final JSONArray imageArray) {
		this.activity = activity;
		this.imageArray = imageArray;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(activity, ImageDetailFragmentActivity.class);
		// Index 1 selects the second image, and its path is appended straight onto the base with
		// no separator.
		intent.putExtra("url", (new StringBuilder()).append(
				UrlConstants.apiBaseUrl).append(
				JsonHelper.getStringAt(imageArray, "url", 1)).toString());
		activity.startActivity(intent);
		activity.overridePendingTransition(android.R.anim.fade_in,
				android.R.anim.fade_out);
	}
}

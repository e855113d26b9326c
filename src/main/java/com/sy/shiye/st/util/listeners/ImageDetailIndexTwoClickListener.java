/*
 * On click, opens ImageDetailFragmentActivity with a fade-in, fade-out transition. The image URL
 * is UrlConstants.apiBaseUrl followed by the "url" field of element 2, the third entry of the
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

final class ImageDetailIndexTwoClickListener implements View.OnClickListener {
	private final BaseActivity activity;
	private final JSONArray imageArray;

	ImageDetailIndexTwoClickListener(final BaseActivity activity, final JSONArray imageArray) {
		this.activity = activity;
		this.imageArray = imageArray;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(activity, ImageDetailFragmentActivity.class);
		// The path is appended directly to the base without a separator, so it must be written to
		// fit.
		intent.putExtra("url", (new StringBuilder()).append(
				UrlConstants.apiBaseUrl).append(
				JsonHelper.getStringAt(imageArray, "url", 2)).toString());
		activity.startActivity(intent);
		activity.overridePendingTransition(android.R.anim.fade_in,
				android.R.anim.fade_out);
	}
}

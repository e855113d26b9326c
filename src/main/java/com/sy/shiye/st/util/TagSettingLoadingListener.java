/*
 * Image-loading listener that tags the view with its URI once a load completes and ignores start,
 * failure and cancellation; displayImageIfChanged reads this tag to skip reloading an image
 * already shown.
 */
package com.sy.shiye.st.util;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

final class TagSettingLoadingListener implements ImageLoadingListener {
	@Override
	public final void onLoadingStarted(String imageUri, View view) {

	}

	@Override
	public final void onLoadingFailed(String imageUri, View view,
			FailReason failReason) {

	}

	@Override
	public final void onLoadingComplete(String imageUri, View view,
			Bitmap loadedImage) {
		view.setTag(imageUri);
	}

	@Override
	public final void onLoadingCancelled(String imageUri, View view) {

	}
}

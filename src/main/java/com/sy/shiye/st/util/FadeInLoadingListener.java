/*
 * Image-loading callback that fades an image view in over 500 ms the first time a URI loads
 * successfully, and shows later loads of that URI without animation.
 */
package com.sy.shiye.st.util;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

final class FadeInLoadingListener extends SimpleImageLoadingListener {
	/**
	 * Shared by all instances and never cleared here, so each URI fades in at most once per
	 * process.
	 */
	static final List displayedImages =
			Collections.synchronizedList(new LinkedList());

	@Override
	public final void onLoadingComplete(String imageUri, View view,
			Bitmap loadedImage) {
		// 当加载图片成功，展现图片
		if (loadedImage != null) {
			ImageView imageView = (ImageView) view;
			// 判断是否是第一次加载
			boolean firstDisplay = !displayedImages.contains(imageUri);
			if (firstDisplay) {
				// 展现动画
				FadeInBitmapDisplayer.animate(imageView, 500);
				// 将图片uri添加到集合中
				displayedImages.add(imageUri);
			}
		}
	}
}

/*
 * Callback that SingleTapListener invokes when a single tap on the image is confirmed.
 */
package com.sy.shiye.st.phoneutil;

/**
 * 单击图片的回调
 */
public interface PhotoTapListener {
	void onPhotoTap();
}

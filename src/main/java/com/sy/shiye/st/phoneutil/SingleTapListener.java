/*
 * Forwards confirmed single taps to the attacher's PhotoTapListener when one is set; the detector
 * reports these only after ruling out a double tap.
 */
package com.sy.shiye.st.phoneutil;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class SingleTapListener extends GestureDetector.SimpleOnGestureListener {
	final PhotoViewAttacher attacher;

	SingleTapListener(PhotoViewAttacher attacher) {
		this.attacher = attacher;
	}

	@Override
	public boolean onSingleTapConfirmed(MotionEvent e) {
		if (attacher.photoTapListener != null) {
			attacher.photoTapListener.onPhotoTap();
		}
		return true;
	}
}

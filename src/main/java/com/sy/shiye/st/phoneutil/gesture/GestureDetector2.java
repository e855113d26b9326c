package com.sy.shiye.st.phoneutil.gesture;

import android.view.MotionEvent;

/**
 * Common interface for the gesture detectors.
 */
public interface GestureDetector2 {

	/**
	 * Feeds one touch event and returns whether it was consumed.
	 */
	public boolean onTouchEvent(MotionEvent ev);

	/**
	 * True while a scale gesture is under way.
	 */
	public boolean isInProgress();

	public void setListener(OnGestureListener listener);

}

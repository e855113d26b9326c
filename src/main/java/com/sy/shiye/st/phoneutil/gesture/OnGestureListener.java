package com.sy.shiye.st.phoneutil.gesture;

/**
 * Receives the drag, fling and scale gestures reported by a
 * {@link GestureDetector2}.
 */
public interface OnGestureListener {

	/**
	 * Deltas in pixels since the previous drag report.
	 */
	public void onDrag(float dx, float dy);

	/**
	 * Velocities are in pixels per second.
	 */
	public void onFling(float startX, float startY, float velocityX,
			float velocityY);

	public void onScale(float scaleFactor, float focusX, float focusY);

}

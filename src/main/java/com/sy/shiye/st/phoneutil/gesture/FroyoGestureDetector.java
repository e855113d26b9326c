/*
 * Adds pinch-zoom reporting on top of the inherited drag and fling handling. A platform
 * ScaleGestureDetector sees every touch event before the parent's logic does, and its callbacks go
 * to a ScaleListener tied to this detector.
 */
package com.sy.shiye.st.phoneutil.gesture;

import android.annotation.TargetApi;
import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * <p>An extension to {@link MultiPointerGestureDetector} that also
 * reports scale gestures such as pinch-to-zoom.
 *
 * @see MultiPointerGestureDetector
 * @see GestureDetector2
 */
@TargetApi(8)
public final class FroyoGestureDetector extends MultiPointerGestureDetector {

        protected final ScaleGestureDetector scaleDetector;

        public FroyoGestureDetector(Context context) {
                super(context);

                ScaleListener scaleListener = new ScaleListener(this);
                scaleDetector = new ScaleGestureDetector(context, scaleListener);
        }

        @Override
        public final boolean isInProgress() {
                return scaleDetector.isInProgress();
        }

        @Override
        public final boolean onTouchEvent(MotionEvent ev) {
                // The scale detector's own result is dropped, and the caller gets the parent's
                // return value.
                scaleDetector.onTouchEvent(ev);
                return super.onTouchEvent(ev);
        }
}

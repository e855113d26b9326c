/*
 * Bridges platform scale callbacks to a FroyoGestureDetector. Each scale step is forwarded to that
 * detector's listener as a factor plus a focus point, and the begin and end callbacks do no extra
 * work.
 */
package com.sy.shiye.st.phoneutil.gesture;

import android.view.ScaleGestureDetector;

final class ScaleListener implements ScaleGestureDetector.OnScaleGestureListener {

        final FroyoGestureDetector gestureDetector;

        ScaleListener(FroyoGestureDetector gestureDetector) {
                this.gestureDetector = gestureDetector;
        }

        @Override
        public final boolean onScale(ScaleGestureDetector detector) {
                float scaleFactor = detector.getScaleFactor();
                boolean scaling = false;

                // A NaN or infinite factor is neither forwarded nor marked handled. Returning
                // false lets the platform detector keep accumulating movement until a step is
                // handled.
                if (false == Float.isNaN(scaleFactor) && false == Float.isInfinite(scaleFactor)) {

                        gestureDetector
                                        .listener.onScale(scaleFactor,
                                                        detector.getFocusX(), detector
                                                                        .getFocusY());
                        scaling = true;

                }

                return scaling;
        }

        @Override
        public final boolean onScaleBegin(ScaleGestureDetector detector) {
                return true;
        }

        @Override
        public final void onScaleEnd(ScaleGestureDetector detector) {
                // Do nothing
        }
}

/*
 * Keeps drag and fling tracking on one finger when several fingers touch the screen. onTouchEvent
 * records which pointer id is active and switches to another pointer when the active one lifts. It
 * then resolves that id to an index, which getEventX and getEventY use when the parent
 * SimpleGestureDetector reads coordinates. The index is refreshed on every event before the parent
 * runs, so the parent reads the pointer chosen for that same event.
 */
package com.sy.shiye.st.phoneutil.gesture;

import android.annotation.TargetApi;
import android.content.Context;
import android.view.MotionEvent;

/**
 * <p>An extension to {@link SimpleGestureDetector} that keeps track of the
 * active pointer when multiple pointers are down.
 *
 * @see SimpleGestureDetector
 * @see GestureDetector2
 */
@TargetApi(5)
public class MultiPointerGestureDetector extends SimpleGestureDetector {

        /**
         * -1 means no pointer is down. A down event sets it, and an up or cancel event clears it.
         */
        private int activePointerId = -1;
        private int activePointerIndex = 0;

        public MultiPointerGestureDetector(Context context) {
                super(context);
        }

        @Override
        final float getEventX(MotionEvent event) {
                // If reading by the stored index throws, the first pointer's coordinate is used
                // instead.
                try {
                        return event.getX(activePointerIndex);
                } catch (Exception e) {
                        return event.getX();
                }
        }

        @Override
        final float getEventY(MotionEvent event) {
                try {
                        return event.getY(activePointerIndex);
                } catch (Exception e) {
                        return event.getY();
                }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                        activePointerId = event.getPointerId(0);
                        break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                        activePointerId = -1;
                        break;
                case MotionEvent.ACTION_POINTER_UP:
                        // Ignore deprecation, ACTION_POINTER_ID_MASK and
                        // ACTION_POINTER_ID_SHIFT has same value and are deprecated
                        final int pointerIndex = (event.getAction() & MotionEvent.ACTION_POINTER_ID_MASK) >> MotionEvent.ACTION_POINTER_ID_SHIFT;

                        final int pointerId = event.getPointerId(pointerIndex);

                        if (pointerId == activePointerId) {
                                // This was our active pointer going up. Choose a new
                                // active pointer and adjust accordingly.
                                final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                                activePointerId = event.getPointerId(newPointerIndex);
                                lastX = event.getX(newPointerIndex);
                                lastY = event.getY(newPointerIndex);
                        }
                        break;
                }

                activePointerIndex = event.findPointerIndex(activePointerId != -1 ? activePointerId : 0);
                return super.onTouchEvent(event);
        }
}

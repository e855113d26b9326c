/*
 * Turns single-pointer touch events into drag and fling callbacks on the listener. A down event
 * starts a fresh VelocityTracker and remembers the position. Moves are ignored until the distance
 * from that position reaches the system touch slop; after that, each move reports its delta and
 * advances the remembered point. An up event after a drag computes the velocity and reports a
 * fling if either axis reaches the system minimum fling speed. setListener must be called before
 * moves or ups arrive, because the listener is used without a null check.
 */
package com.sy.shiye.st.phoneutil.gesture;

import android.content.Context;
import android.util.FloatMath;
import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

/**
 * <p>A simple implementation of {@link GestureDetector2} that supports the
 * following gestures...
 * <ul>
 * <li>Drag - a single finger dragging</li>
 * <li>Fling - a quick throw of a single finger</li>
 * </ul>
 *
 * @see FroyoGestureDetector
 * @see GestureDetector2
 */
public class SimpleGestureDetector implements GestureDetector2 {

        /**
         * Lives from a down event until the matching up or cancel, which recycle it and null the
         * field.
         */
        private VelocityTracker velocityTracker;
        private boolean dragging;
        /**
         * Package-visible so MultiPointerGestureDetector can reset the remembered point when the
         * active pointer changes.
         */
        float lastX;
        float lastY;

        /**
         * Both thresholds come from ViewConfiguration already scaled to the screen density: the
         * slop in pixels and the fling speed in pixels per second.
         */
        final float touchSlop;
        final float minFlingVelocity;

        protected OnGestureListener listener;

        public SimpleGestureDetector(Context context) {
                final ViewConfiguration configuration = ViewConfiguration
                                .get(context);
                minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
                touchSlop = configuration.getScaledTouchSlop();
        }

        @Override
        public final void setListener(OnGestureListener listener) {
                this.listener = listener;
        }

        /**
         * MultiPointerGestureDetector overrides this to read the active pointer; this base version
         * reads the first pointer.
         */
        float getEventX(MotionEvent e) {
                return e.getX();
        }

        float getEventY(MotionEvent e) {
                return e.getY();
        }

        @Override
        public boolean isInProgress() {
                return false;
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
                // The raw action is compared, so multi-pointer actions such as a second finger
                // going down match no case and only reach the final return.
                switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                        velocityTracker = VelocityTracker.obtain();
                        if (null != velocityTracker) {
                                velocityTracker.addMovement(event);
                        } else {
                                Log.i("CupcakeGestureDetector",
                                                "Velocity tracker is null");
                        }

                        lastX = getEventX(event);
                        lastY = getEventY(event);
                        dragging = false;
                        break;
                }

                case MotionEvent.ACTION_MOVE: {
                        final float x = getEventX(event);
                        final float y = getEventY(event);
                        final float dx = x - lastX, dy = y - lastY;

                        // Example with a slop of 16 px: a move of dx 12, dy 9 is 15 px and is not
                        // yet a drag, while dx 12, dy 16 is 20 px and starts one. Until then lastX
                        // and lastY stay at the down point, so the distance is measured from
                        // there.
                        if (!dragging) {
                                // Use Pythagoras to see if drag length is larger than
                                // touch slop
                                dragging = FloatMath.sqrt((dx * dx) + (dy * dy)) >= touchSlop;
                        }

                        // The first drag callback carries the whole distance from the down point,
                        // slop included. Only moves made during a drag reach the velocity tracker.
                        if (dragging) {
                                listener.onDrag(dx, dy);
                                lastX = x;
                                lastY = y;

                                if (null != velocityTracker) {
                                        velocityTracker.addMovement(event);
                                }
                        }
                        break;
                }

                case MotionEvent.ACTION_CANCEL: {
                        // Recycle Velocity Tracker
                        if (null != velocityTracker) {
                                velocityTracker.recycle();
                                velocityTracker = null;
                        }
                        break;
                }

                case MotionEvent.ACTION_UP: {
                        if (dragging) {
                                if (null != velocityTracker) {
                                        lastX = getEventX(event);
                                        lastY = getEventY(event);

                                        // Compute velocity in pixels per second
                                        velocityTracker.addMovement(event);
                                        // A unit of 1000 ms gives pixels per second, the same unit
                                        // as minFlingVelocity.
                                        velocityTracker.computeCurrentVelocity(1000);

                                        final float vX = velocityTracker.getXVelocity(), vY = velocityTracker
                                                        .getYVelocity();

                                        if (Math.max(Math.abs(vX), Math.abs(vY)) >= minFlingVelocity) {
                                                // Velocities are negated before reporting, so a
                                                // finger moving right gives a negative velocityX.
                                                // The start point passed is the lift position.
                                                listener.onFling(lastX, lastY, -vX, -vY);
                                        }
                                }
                        }

                        // Recycle Velocity Tracker
                        if (null != velocityTracker) {
                                velocityTracker.recycle();
                                velocityTracker = null;
                        }
                        break;
                }
                }

                // Every event is claimed, whatever its action.
                return true;
        }
}

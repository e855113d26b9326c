/*
 * Touch handling for the article web view: a rightward swipe of more than 50 pixels closes
 * HostItemDetailActivity, and a vertical drag of more than 100 pixels lets the parent intercept
 * the gesture.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.view.MotionEvent;
import android.view.View;

import com.sy.shiye.st.ui.MyWebView;

final class HostItemWebTouchListener implements View.OnTouchListener {
    final HostItemDetailActivity activity;
    private final MyWebView webView;
    /**
     * Down position of the current gesture, which the later up and move events are measured
     * against.
     */
    private float downX;
    private float downY;

    HostItemWebTouchListener(HostItemDetailActivity activity, MyWebView webView) {
        this.activity = activity;
        this.webView = webView;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The down position is kept for the later comparisons, and the parent is told not
                // to intercept, so the web view receives the gesture from the start.
                downX = event.getX();
                downY = event.getY();
                webView.getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_UP:
                // Example: down at x 100 and up at x 200 gives -100, which is below -50, so the
                // activity closes; a leftward swipe never closes it.
                if (downX - event.getX() < -50.0f) {
                    activity.finish();
                    activity.overridePendingTransition(2130968580, 2130968586);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_CANCEL:
                // Example: down at y 300 and a move to y 150 gives 150, which is over 100, so
                // interception is allowed and false is returned; smaller vertical moves keep the
                // gesture in the web view, and ACTION_CANCEL takes the same path.
                boolean vertical = Math.abs(downY - event.getY()) > 100.0f;
                webView.getParent().requestDisallowInterceptTouchEvent(!vertical);
                return !vertical;
            default:
                return false;
        }
    }
}

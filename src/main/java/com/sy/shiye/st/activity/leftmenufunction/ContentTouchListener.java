/*
 * Handles touches on the article web view. It stops the parent from taking horizontal gestures,
 * lets large vertical moves through to the parent, and closes the screen on a rightward swipe.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.view.MotionEvent;
import android.view.View;

import com.sy.shiye.st.R;
import com.sy.shiye.st.ui.MyWebView;

final class ContentTouchListener implements View.OnTouchListener {
    final AShareIndexNewsDetailActivity activity;
    private final MyWebView webView;
    /**
     * Start point of the current gesture, recorded on DOWN and compared on MOVE, CANCEL and UP.
     */
    private float downX;
    private float downY;

    ContentTouchListener(AShareIndexNewsDetailActivity activity, MyWebView webView) {
        this.activity = activity;
        this.webView = webView;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                // The parent is told not to intercept, so the web view gets the rest of this
                // gesture.
                webView.getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_UP:
                // A negative difference means the finger moved right. For example, down at 100 and
                // up at 180 gives -80, which is past -50 and closes the screen; up at 130 gives
                // -30, which does not.
                if (downX - event.getX() < -50.0f) {
                    activity.finish();
                    activity.overridePendingTransition(R.anim.nothing, R.anim.slide_out_right);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_CANCEL:
                // More than 100 px of vertical travel hands the gesture back to the parent and
                // leaves the event unconsumed. For example, downY 300 and y 150 gives 150, which
                // counts as vertical.
                boolean vertical = Math.abs(downY - event.getY()) > 100.0f;
                webView.getParent().requestDisallowInterceptTouchEvent(!vertical);
                return !vertical;
            default:
                return false;
        }
    }
}

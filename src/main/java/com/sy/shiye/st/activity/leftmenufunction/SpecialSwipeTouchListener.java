/*
 * Touch handler for the detail web view that closes SpecialDetailActivity on a rightward swipe and
 * decides when the parent may take over the gesture. The down position is kept in downX and downY.
 * Moves within 100 px vertically keep the parent from intercepting, and larger vertical moves
 * release it.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.view.MotionEvent;
import android.view.View;

import com.sy.shiye.st.ui.MyWebView;

final class SpecialSwipeTouchListener implements View.OnTouchListener {
    final SpecialDetailActivity activity;
    private final MyWebView webView;
    float downX;
    float downY;

    SpecialSwipeTouchListener(SpecialDetailActivity specialDetailActivity, MyWebView myWebView) {
        this.activity = specialDetailActivity;
        this.webView = myWebView;
        this.downX = 0.0f;
        this.downY = 0.0f;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            this.downX = motionEvent.getX();
            this.downY = motionEvent.getY();
            // Blocking interception at the start of the touch keeps the gesture in the web view.
            this.webView.getParent().requestDisallowInterceptTouchEvent(true);
        } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            // A finger that lifts more than 50 px to the right of where it went down closes the
            // screen; for example, down at 100 and up at 160 gives -60.
            if (this.downX - motionEvent.getX() < -50.0f) {
                this.activity.finish();
                this.activity.overridePendingTransition(2130968580, 2130968586);
            }
        } else if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
            if (Math.abs(this.downY - motionEvent.getY()) > 100.0f) {
                this.webView.getParent().requestDisallowInterceptTouchEvent(false);
                return false;
            }
            this.webView.getParent().requestDisallowInterceptTouchEvent(true);
        } else if (motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
            if (Math.abs(this.downY - motionEvent.getY()) > 100.0f) {
                this.webView.getParent().requestDisallowInterceptTouchEvent(false);
                return false;
            }
            this.webView.getParent().requestDisallowInterceptTouchEvent(true);
        } else {
            // Other actions, such as extra pointers, are not consumed.
            return false;
        }
        return true;
    }
}

/*
 * Lets a horizontal swipe to the right close the detail page while the web view keeps its touches.
 * The listener tells the web view's parent whether to intercept, based on the distance from the
 * down point.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.view.MotionEvent;
import android.view.View;

import com.sy.shiye.st.ui.MyWebView;

final class SwipeBackTouchListener3 implements View.OnTouchListener {
    /**
     * downX and downY hold the touch-down point that later events are measured against.
     */
    float downX;
    float downY;
    final HeadLineDetailActivity activity;
    private final MyWebView webView;

    SwipeBackTouchListener3(HeadLineDetailActivity headLineDetailActivity, MyWebView myWebView) {
        this.activity = headLineDetailActivity;
        this.webView = myWebView;
        this.downX = 0.0f;
        this.downY = 0.0f;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        boolean handled;
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            this.downX = motionEvent.getX();
            this.downY = motionEvent.getY();
            // The parent is stopped from intercepting at once, so the following move events reach
            // this listener.
            this.webView.getParent().requestDisallowInterceptTouchEvent(true);
            return true;
        } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            // a swipe to the right closes the page
            if (this.downX - motionEvent.getX() < -50.0f) {
                this.activity.finish();
                this.activity.overridePendingTransition(2130968580, 2130968586);
            }
            return true;
        } else if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
            // Once the finger has moved more than 100 px vertically, the parent may intercept
            // again and false is returned, so the vertical gesture goes to the parent.
            if (Math.abs(this.downY - motionEvent.getY()) > 100.0f) {
                this.webView.getParent().requestDisallowInterceptTouchEvent(false);
                handled = false;
            } else {
                this.webView.getParent().requestDisallowInterceptTouchEvent(true);
                handled = true;
            }
            return handled;
        } else if (motionEvent.getAction() != MotionEvent.ACTION_CANCEL) {
            return false;
        } else {
            // Cancel uses the same vertical rule as move.
            if (Math.abs(this.downY - motionEvent.getY()) > 100.0f) {
                this.webView.getParent().requestDisallowInterceptTouchEvent(false);
                handled = false;
            } else {
                this.webView.getParent().requestDisallowInterceptTouchEvent(true);
                handled = true;
            }
            return handled;
        }
    }
}

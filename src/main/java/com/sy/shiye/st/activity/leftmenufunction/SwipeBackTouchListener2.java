/*
 * Lets a rightward swipe on the web view close the report detail screen while still letting the
 * parent scroll vertically. DOWN records the start point and asks the parent not to intercept.
 * MOVE and CANCEL hand the gesture back once vertical travel passes 100 px. UP closes the screen
 * with a slide when the finger ends more than 50 px right of its start.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.view.MotionEvent;
import android.view.View;

import com.sy.shiye.st.R;
import com.sy.shiye.st.ui.MyWebView;

/**
 * 向右滑动退出页面
 */
final class SwipeBackTouchListener2 implements View.OnTouchListener
{
    final StudyReportDetailActivity activity;

    private final MyWebView webView;
    /**
     * Start point of the current gesture, in the touched view's coordinates, set on each DOWN.
     */
    float downX;
    float downY;

    SwipeBackTouchListener2(final StudyReportDetailActivity activity, MyWebView webView)
    {
        this.activity = activity;

        this.webView = webView;

        downX = 0f;
        downY = 0f;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        if (event.getAction() == MotionEvent.ACTION_DOWN)
        {
            downX = event.getX();
            downY = event.getY();

            webView.getParent().requestDisallowInterceptTouchEvent(true);

            return true;
        }
        else if (event.getAction() == MotionEvent.ACTION_UP)
        {
            float upX = event.getX();

            // For example, down at x=100 and up at x=180 gives 100-180 = -80, which is below -50,
            // so the screen closes. A leftward or shorter swipe does nothing.
            if (downX - upX < -50.0f)
            {
                activity.finish();
                activity.overridePendingTransition(R.anim.anim_left2right_in, R.anim.anim_left2right_out);
            }

            return true;
        }
        else if (event.getAction() == MotionEvent.ACTION_MOVE)
        {
            // For example, down at y=400 and a move to y=520 is 120 px, over 100, so the parent
            // may intercept and scroll. Within 100 px the listener keeps the gesture.
            if (Math.abs(downY - event.getY()) > 100.0f)
            {
                webView.getParent().requestDisallowInterceptTouchEvent(false);

                return false;
            }
            else
            {
                webView.getParent().requestDisallowInterceptTouchEvent(true);

                return true;
            }
        }
        else if (event.getAction() == MotionEvent.ACTION_CANCEL)
        {
            if (Math.abs(downY - event.getY()) > 100.0f)
            {
                webView.getParent().requestDisallowInterceptTouchEvent(false);

                return false;
            }
            else
            {
                webView.getParent().requestDisallowInterceptTouchEvent(true);

                return true;
            }
        }
        else
        {
            return false;
        }
    }
}

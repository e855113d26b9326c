package com.sy.shiye.st.activity.leftmenufunction;

import android.view.MotionEvent;
import android.view.View;

import com.sy.shiye.st.util.CommonUtils;

/**
 * Submits a like for the current talk when the finger lifts on the like button.
 */
final class DetailLikeTouchListener implements View.OnTouchListener {
    final StairsDetailActivity activity;

    DetailLikeTouchListener(StairsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // DOWN is consumed so the matching UP reaches this listener.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        // If the talk is already liked, or isFastClick reports a quick repeat, the UP is left
        // unhandled.
        if (event.getAction() != MotionEvent.ACTION_UP || activity.liked || CommonUtils.isFastClick()) {
            return false;
        }
        // The button is disabled before the request is sent, so further taps on it cannot submit
        // again.
        activity.likeButton.setEnabled(false);
        activity.submitTalkRequest(activity.talkId);
        return true;
    }
}

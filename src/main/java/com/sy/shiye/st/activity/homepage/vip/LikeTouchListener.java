/*
 * On release, marks the like control as used. collectText is disabled and switched to the pressed
 * icon and text color. volumeText is shown with an animation and hidden again 500 ms later. The
 * like count is raised by one before likeStrategy is called.
 */
package com.sy.shiye.st.activity.homepage.vip;

import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import com.sy.shiye.st.R;

import com.sy.shiye.st.util.CommonUtils;

/**
 * Handles a tap on the like control. ACTION_DOWN is consumed so that ACTION_UP is
 * delivered.
 */
final class LikeTouchListener implements View.OnTouchListener {
    final VipPolicyDetailActivity activity;

    LikeTouchListener(VipPolicyDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return false;
        }
        if (CommonUtils.isFastClick()) {
            return false;
        }
        this.activity.collectText.setEnabled(false);
        this.activity.volumeText.setVisibility(View.VISIBLE);
        this.activity.volumeText.setAnimation(AnimationUtils.loadAnimation(this.activity, 2130968576));
        this.activity.baseHandler.postDelayed(new HideViewRunnable(this), 500);
        Drawable drawable = this.activity.getResources().getDrawable(R.drawable.ltk_itemtpicon01_p);
        // setCompoundDrawables uses the drawable's own bounds, so they are set to its minimum size
        // first or the icon would not be drawn.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        this.activity.collectText.setCompoundDrawables(drawable, null, null, null);
        this.activity.collectText.setTextColor(this.activity.getResources().getColor(2131427690));
        try {
            // This runs only for a non-empty readCount, e.g. "12" becomes "13". A non-numeric
            // value throws in parseInt, is logged, and skips likeStrategy, after the icon has
            // already changed.
            if (!CommonUtils.isEmpty(this.activity.readCount)) {
                this.activity.readCount = String.valueOf(Integer.parseInt(this.activity.readCount) + 1);
                this.activity.collectText.setText(this.activity.readCount);
                this.activity.likeStrategy();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }
}

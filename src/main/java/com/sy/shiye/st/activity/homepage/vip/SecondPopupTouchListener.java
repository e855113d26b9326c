/*
 * Constructs a ShareDialog3 when a finger is released over the view. It passes the activity, the
 * given layout and button, the activity's probLabel and its current title text. Rapid repeated
 * taps are filtered through CommonUtils.isFastClick, and only a release that passes that check
 * returns true.
 */
package com.sy.shiye.st.activity.homepage.vip;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.view.ShareDialog3;

/**
 * Opens the share dialog with probLabel on tap up. ACTION_DOWN is consumed so ACTION_UP is
 * delivered; moves and cancels are not consumed.
 */
final class SecondPopupTouchListener implements View.OnTouchListener {
    final VipPolicyDetailActivity activity;
    private final ImageButton button;
    private final LinearLayout layout;

    SecondPopupTouchListener(VipPolicyDetailActivity activity, LinearLayout linearLayout, ImageButton button) {
        this.activity = activity;
        this.layout = linearLayout;
        this.button = button;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getAction() != MotionEvent.ACTION_UP) {
            if (event.getAction() == MotionEvent.ACTION_MOVE) {
                return false;
            }
            if (event.getAction() != MotionEvent.ACTION_CANCEL) {
                return false;
            }
            return false;
        } else if (CommonUtils.isFastClick()) {
            return false;
        } else {
            // The fixed arguments are 1, an empty string and "null,null,null". The title is read
            // from titleText at tap time, so a title that changed since setup is picked up.
            new ShareDialog3(this.activity, 1, "", "null,null,null", this.layout, this.activity.probLabel, this.activity.titleText.getText().toString(), this.button);
            return true;
        }
    }
}

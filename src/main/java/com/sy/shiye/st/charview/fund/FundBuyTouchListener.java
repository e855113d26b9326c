/*
 * Opens a ShareDialog3 for the fund's buy button when a touch is released, and ignores taps that
 * CommonUtils.isFastClick reports as too quick.
 */
package com.sy.shiye.st.charview.fund;

import android.view.MotionEvent;
import android.view.View;

import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.view.ShareDialog3;

final class FundBuyTouchListener implements View.OnTouchListener {
    final FundInfoView fundInfoView;

    FundBuyTouchListener(FundInfoView fundInfoView) {
        this.fundInfoView = fundInfoView;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        boolean result = true;
        // Returning true for ACTION_DOWN keeps the gesture, so the later ACTION_UP reaches this
        // listener. Moves and cancels return false.
        if (event.getAction() != MotionEvent.ACTION_DOWN) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (CommonUtils.isFastClick()) {
                    result = false;
                } else {
                    new ShareDialog3(this.fundInfoView.activity, 1, "", "", this.fundInfoView.rootView, null, "", this.fundInfoView.buyButton);
                }
            } else {
                result = false;
            }
        }
        return result;
    }
}

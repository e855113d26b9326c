/*
 * Touch listener for the first legend icon of an AssetBarCard. On release it flips firstBarState
 * between 2 (shown) and 1 (hidden), swaps the icon, and shows or hides the value labels of series
 * 0 before redrawing.
 */
package com.sy.shiye.st.charview.finance;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import com.sy.shiye.st.R;

final class FirstBarToggleListener implements View.OnTouchListener {

    final AssetBarCard card;

    private final ImageButton button;

    FirstBarToggleListener(final AssetBarCard panel, ImageButton button) {
        this.card = panel;
        this.button = button;
    }

    @Override
    public final boolean onTouch(final View v, MotionEvent event) {
        // Returning true on DOWN claims the gesture so the UP event arrives here; other actions
        // such as MOVE return false.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            if (card.firstBarState == 1) {
                card.firstBarState = 2;
                button.setImageResource(R.drawable.point_img);
                card.barChart.setShowLabelByIndex(0, true);
            } else {
                card.firstBarState = 1;
                button.setImageResource(R.drawable.point_img_no);
                card.barChart.setShowLabelByIndex(0, false);
            }

            card.chartBoard.postInvalidate();
            card.rootView.postInvalidate();
            return true;
        }
        return false;
    }
}

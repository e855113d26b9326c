/*
 * Touch listener for the second legend icon of an AssetBarCard. On release it flips secondBarState
 * between 1 (hidden) and 2 (shown), swaps the icon, and toggles the value labels of series 1
 * before redrawing the board.
 */
package com.sy.shiye.st.charview.finance;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import com.sy.shiye.st.R;

final class SecondBarToggleListener implements View.OnTouchListener {

    final AssetBarCard card;

    private final ImageButton button;

    SecondBarToggleListener(final AssetBarCard panel, ImageButton button) {
        this.card = panel;
        this.button = button;
    }

    @Override
    public final boolean onTouch(final View v, MotionEvent event) {
        // Claiming DOWN ensures UP is delivered here; any other action returns false.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            if (card.secondBarState == 1) {
                card.secondBarState = 2;
                button.setImageResource(R.drawable.point_img);
                card.barChart.setShowLabelByIndex(1, true);
            } else {
                card.secondBarState = 1;
                button.setImageResource(R.drawable.point_img_no);
                card.barChart.setShowLabelByIndex(1, false);
            }

            card.chartBoard.postInvalidate();
            card.rootView.postInvalidate();
            return true;
        }
        return false;
    }
}

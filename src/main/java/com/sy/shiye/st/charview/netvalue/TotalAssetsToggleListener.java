/*
 * Switches the value labels of the total-assets segment (bar 0, segment 0) on and off when its
 * legend button is released. Each switch updates totalAssetsFlag, the button image and the board.
 */
package com.sy.shiye.st.charview.netvalue;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import com.sy.shiye.st.R;

final class TotalAssetsToggleListener implements View.OnTouchListener {
    private final ImageButton button;
    final AssetsPileView owner;

    TotalAssetsToggleListener(AssetsPileView owner, ImageButton switchBtn) {
        this.owner = owner;
        button = switchBtn;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Claiming ACTION_DOWN keeps the later events of the gesture coming to this listener;
        // actions other than down and up return false.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Until AssetsLoadTask creates the chart, a release is consumed without any change.
            if (owner.pileChart == null)
                return true;
            if (owner.totalAssetsFlag == 1) {
                owner.totalAssetsFlag = 2;
                button.setImageResource(R.drawable.button_swich_off3);
                owner.pileChart.setShowValues(0, 0, true);

            } else {
                owner.totalAssetsFlag = 1;
                button.setImageResource(R.drawable.button_swich_on3);
                owner.pileChart.setShowValues(0, 0, false);
            }
            owner.board.postInvalidate();
            return true;
        }
        return false;
    }
}

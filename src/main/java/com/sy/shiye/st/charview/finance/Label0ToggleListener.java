/*
 * Touch listener for the first legend button of a PieChartView. On each completed tap it flips the
 * owner's label0Visible between 2 and 1, swaps the button icon and shows or hides the ring board's
 * label for slice 0, then redraws.
 */
package com.sy.shiye.st.charview.finance;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import com.sy.shiye.st.R;

final class Label0ToggleListener implements View.OnTouchListener {
    final PieChartView owner;
    private final ImageButton imageButton;

    Label0ToggleListener(PieChartView owner, final ImageButton imageButton) {
        this.owner = owner;
        this.imageButton = imageButton;
    }

    @Override
	public final boolean onTouch(final View view, final MotionEvent event) {
        boolean returnVal = true;
        // Returning true on ACTION_DOWN claims the gesture so ACTION_UP is delivered. Move, cancel
        // and other actions return false.
        if (event.getAction() != MotionEvent.ACTION_DOWN) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // State 2 means the label is shown and the icon reads "off"; state 1 means hidden
                // with "on". PieChartView starts this slice at 2.
                if (this.owner.label0Visible == 1) {
                    this.owner.label0Visible = 2;
                    imageButton.setImageResource(R.drawable.off);
                    this.owner.pieBoard.setShowLabelByIndex(0, true);
                } else {
                    this.owner.label0Visible = 1;
                    imageButton.setImageResource(R.drawable.on);
                    this.owner.pieBoard.setShowLabelByIndex(0, false);
                }
                this.owner.pieBoard.postInvalidate();
            } else {
                returnVal = false;
            }
        }
        return returnVal;
    }
}

/*
 * Touch listener for the second legend button of a PieChartView. On each completed tap it flips
 * label1Visible between 1 and 2, swaps the icon between "on" and "off" and shows or hides the ring
 * board's label for slice 1, then redraws.
 */
package com.sy.shiye.st.charview.finance;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import com.sy.shiye.st.R;

final class Label1ToggleListener implements View.OnTouchListener {
	final PieChartView owner;
    private final ImageButton imageButton;

    Label1ToggleListener(PieChartView owner, ImageButton imageButton) {
        this.owner = owner;
        this.imageButton = imageButton;
    }

    @Override
	public boolean onTouch(View view, MotionEvent event) {
        boolean returnVal = true;
        // ACTION_DOWN returns true so the later ACTION_UP reaches this listener. Other non-UP
        // actions return false.
        if (event.getAction() != MotionEvent.ACTION_DOWN) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // PieChartView starts this slice at 1, hidden with the "on" icon. The first tap
                // therefore shows the label.
                if (this.owner.label1Visible == 1) {
                    this.owner.label1Visible = 2;
                    imageButton.setImageResource(R.drawable.off);
                    this.owner.pieBoard.setShowLabelByIndex(1, true);
                } else {
                    this.owner.label1Visible = 1;
                    imageButton.setImageResource(R.drawable.on);
                    this.owner.pieBoard.setShowLabelByIndex(1, false);
                }
                this.owner.pieBoard.postInvalidate();
            } else {
                returnVal = false;
            }
        }
        return returnVal;
    }
}

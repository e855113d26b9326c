/*
 * Flips the second series' value labels each time its legend button is tapped, keeping
 * LineChartPanel.secondToggle, the button image and secondChart's label flag in step.
 */
package com.sy.shiye.st.charview.indexchart;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import com.sy.shiye.st.R;

final class SecondLineToggleListener2 implements View.OnTouchListener {
    final LineChartPanel owner;
    private final ImageButton button;

    SecondLineToggleListener2(LineChartPanel lineChartPanel, ImageButton button) {
        this.owner = lineChartPanel;
        this.button = button;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        boolean flag = false;

        // Claiming ACTION_DOWN is needed for the later ACTION_UP to be delivered here. Moves and
        // other actions return false.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            flag = true;
        } else if (event.getAction() == MotionEvent.ACTION_UP) {

            // The state starts at 1, so the first tap sets it to 2 and shows the labels. Any other
            // value goes back to 1 and hides them. secondChart must already exist.
            if (this.owner.secondToggle == 1) {
                this.owner.secondToggle = 2;
                this.button.setImageResource(R.drawable.select);
                this.owner.secondChart.setShowLabel(true);

            } else {
                this.owner.secondToggle = 1;
                this.button.setImageResource(R.drawable.unselected);
                this.owner.secondChart.setShowLabel(false);
            }

            // Both the board and the root view are invalidated so the new label state is drawn.
            this.owner.chartBoard.postInvalidate();
            flag = true;
            this.owner.rootView.postInvalidate();
        }

        return flag;
    }

}

/*
 * Toggles the annotation of one pie slice when its legend button is released and keeps the button
 * icon in step: duigou_p while the label shows, duigou while it is hidden. buildLegend starts from
 * the same pairing.
 */
package com.sy.shiye.st.charview.fund;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import com.sy.shiye.st.R;

final class PieLabelToggleListener implements View.OnTouchListener {
    private final int index;
    private final ImageButton labelButton;
    final PieChartView parent;

    PieLabelToggleListener(PieChartView pieChartView, int i, ImageButton imageButton) {
        this.parent = pieChartView;
        this.index = i;
        this.labelButton = imageButton;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        boolean result = true;
        // ACTION_DOWN returns true so ACTION_UP arrives. Only ACTION_UP flips the state; other
        // actions return false.
        if (event.getAction() != MotionEvent.ACTION_DOWN) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                System.out.println("index = " + this.parent.pieBoard.isShowLabelByIndex(this.index));
                if (this.parent.pieBoard.isShowLabelByIndex(this.index)) {
                    this.labelButton.setImageResource(R.drawable.duigou);
                    this.parent.pieBoard.setShowLabelByIndex(this.index, false);
                } else {
                    this.parent.pieBoard.setShowLabelByIndex(this.index, true);
                    this.labelButton.setImageResource(R.drawable.duigou_p);
                }
                // The board is redrawn after either branch so the label change shows.
                this.parent.pieBoard.postInvalidate();
            } else {
                result = false;
            }
        }
        return result;
    }
}

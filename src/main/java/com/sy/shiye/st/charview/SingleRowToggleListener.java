/*
 * Touch listener for an ungrouped ChartPanel legend entry: when the finger lifts, it flips the
 * value labels of one row at position 0, swaps the button image to match and redraws.
 */
package com.sy.shiye.st.charview;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import com.sy.shiye.st.R;

final class SingleRowToggleListener implements View.OnTouchListener {
    private final int index;
    final ChartPanel outer;
    private final ImageButton toggleButton;

    SingleRowToggleListener(ChartPanel chartpanel, int position, ImageButton imagebutton) {
        outer = chartpanel;
        index = position;
        toggleButton = imagebutton;
    }

    public final boolean onTouch(View view, MotionEvent event) {
        boolean bl = false;
        if(event.getAction() != MotionEvent.ACTION_DOWN) {
            if(event.getAction() == MotionEvent.ACTION_UP) {
                bl = true;
                // The row is index minus the panel's rowOffset, read at tap time: with rowOffset
                // 2, index 3 targets row 1.
                if(outer.board.getShowTypeByOrder(index - outer.rowOffset, 0)) {
                    outer.board.showValueLabelByOrder(false, index - outer.rowOffset, 0);
                    toggleButton.setImageResource(R.drawable.duigou);
                }
                else {
                    outer.board.showValueLabelByOrder(true, index - outer.rowOffset, 0);
                    toggleButton.setImageResource(R.drawable.duigou_p);
                }
                outer.board.postInvalidate();
            }
        } else {
            bl = true;
        }
        return bl;
    }
}

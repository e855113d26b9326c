/*
 * Touch listener for one pie legend entry: when the finger lifts, it flips whether the PieBoard
 * shows the label at its index, swaps the button image to match and redraws.
 */
package com.sy.shiye.st.charview;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import com.sy.shiye.st.R;

final class PieToggleListener implements View.OnTouchListener {
    private final int index;
    final PieLegend outer;
    private final ImageButton toggleButton;

    PieToggleListener(PieLegend chartlegend, int position, ImageButton imagebutton) {
        outer = chartlegend;
        index = position;
        toggleButton = imagebutton;
    }

    /**
     * Returns true for ACTION_DOWN and ACTION_UP so the button's own onTouchEvent does not handle
     * them; any other action returns false.
     */
    public final boolean onTouch(View view, MotionEvent event) {
        boolean flag = false;
        if(event.getAction() != MotionEvent.ACTION_DOWN) {
            if(event.getAction() == MotionEvent.ACTION_UP) {
                flag = true;
                System.out.println((new StringBuilder("index = ")).append(outer.board.isShowLabelByIndex(index)).toString());
                // A shown label gets duigou on hiding, and a hidden one gets duigou_p on showing,
                // matching PieLegend's starting images.
                if(outer.board.isShowLabelByIndex(index)) {
                    toggleButton.setImageResource(R.drawable.duigou);
                    outer.board.setShowLabelByIndex(index, false);
                } else {
                    outer.board.setShowLabelByIndex(index, true);
                    toggleButton.setImageResource(R.drawable.duigou_p);
                }
                outer.board.postInvalidate();
            }
        } else {
            flag = true;
        }
        return flag;
    }
}

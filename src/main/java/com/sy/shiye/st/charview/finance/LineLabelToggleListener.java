/*
 * Toggles the ratio line chart's point labels on the owning LoanRiskChart when its legend button
 * is released. It keeps owner.lineState and the button image in step, then redraws the board.
 */
package com.sy.shiye.st.charview.finance;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import com.sy.shiye.st.R;

final class LineLabelToggleListener implements
        View.OnTouchListener {
    private final ImageButton imageButton;
    final LoanRiskChart owner;

    LineLabelToggleListener(final LoanRiskChart loanRiskChart2,
                            final ImageButton imageButton) {
        this.owner = loanRiskChart2;
        this.imageButton = imageButton;
    }

    @Override
    public final boolean onTouch(final View v, final MotionEvent event) {
        boolean flag = true;
        // ACTION_DOWN returns true to keep the gesture. Only ACTION_UP toggles, and other actions
        // return false.
        if (event.getAction() != MotionEvent.ACTION_DOWN) {
            if (event.getAction() == MotionEvent.ACTION_UP) {

                // lineState 1 means hidden and 2 means shown. It starts at 1, matching the off
                // image set in LoanRiskChart.
                if (owner.lineState == 1) {
                    owner.lineState = 2;
                    imageButton
                            .setImageResource(R.drawable.labelbutton_on);
                    // 显示点的标签
                    owner.lineChart.setShowLabel(true);

                } else {
                    owner.lineState = 1;
                    imageButton
                            .setImageResource(R.drawable.labelbutton_off);
                    // 隐藏点的标签
                    owner.lineChart.setShowLabel(false);

                }
                owner.board.postInvalidate();

            } else {
                flag = false;
            }
        }
        return flag;
    }
}

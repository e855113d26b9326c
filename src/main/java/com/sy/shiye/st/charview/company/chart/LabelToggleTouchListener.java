/*
 * Toggles the point labels of a DebtRatioView2 chart, along with its legend icon, when the icon is
 * tapped.
 */
package com.sy.shiye.st.charview.company.chart;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import com.sy.shiye.st.R;

final class LabelToggleTouchListener implements View.OnTouchListener {
    final DebtRatioView2 owner;
    private final ImageView icon;

    LabelToggleTouchListener(DebtRatioView2 owner, ImageView icon) {
        this.owner = owner;
        this.icon = icon;
    }

    public final boolean onTouch(View view, MotionEvent event) {
        boolean handled = true;
        // ACTION_DOWN returns true, so the view keeps receiving the gesture. Only ACTION_UP
        // toggles; any other action returns false.
        if (event.getAction() != MotionEvent.ACTION_DOWN) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // Mode 1 switches to 2 with the checked icon and labels on; otherwise it switches
                // to 1 with the unchecked icon and labels off.
                if (owner.labelMode == 1) {
                    owner.labelMode = 2;
                    icon.setImageResource(R.drawable.duigou_p);
                    owner.chart.setShowLabel(true);
                } else {
                    owner.labelMode = 1;
                    icon.setImageResource(R.drawable.duigou);
                    owner.chart.setShowLabel(false);
                }
                // Both board and root are redrawn, so the chart and the icon update together.
                owner.board.postInvalidate();
                owner.root.postInvalidate();
            } else {
                handled = false;
            }
        }
        return handled;
    }
}

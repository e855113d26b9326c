/*
 * Toggles one pie slice's label on the owning DepositChartView when a legend button is released.
 * It flips slice1State or slice2State, the button's image and the PieBoard label at the same
 * index, then redraws.
 */
package com.sy.shiye.st.charview.finance;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import com.sy.shiye.st.R;

final class LegendToggleListener implements
        View.OnTouchListener {
    /**
     * This is both the index into buttons and the pie slice index; only 0 and 1 toggle anything.
     */
    private final int index;
    private final ImageButton[] buttons;
    final DepositChartView owner;

    LegendToggleListener(DepositChartView depositChartView, final int n,
                         final ImageButton[] array) {
        this.owner = depositChartView;
        this.index = n;
        this.buttons = array;
    }

    @Override
    public final boolean onTouch(final View v, final MotionEvent event) {
        boolean flag = true;
        // ACTION_DOWN returns true so the button keeps receiving the gesture. Only ACTION_UP
        // toggles, and other actions return false.
        if (event.getAction() != MotionEvent.ACTION_DOWN) {
            if (event.getAction() == MotionEvent.ACTION_UP) {

                // 饼图扇区索引
                switch (index) {
                    case 0:
                        // State 1 means hidden and 2 means shown. For example, a release while
                        // slice1State is 2 sets it to 1, shows the off image and hides label 0.
                        if (owner.slice1State == 1) {
                            owner.slice1State = 2;
                            owner.pieBoard.setShowLabelByIndex(0, true);
                            (buttons[index])
                                    .setImageResource(R.drawable.labelbutton_on);
                        } else {
                            owner.slice1State = 1;
                            (buttons[index])
                                    .setImageResource(R.drawable.labelbutton_off);
                            owner.pieBoard.setShowLabelByIndex(0, false);
                        }
                        break;
                    case 1:
                        if (owner.slice2State == 1) {
                            owner.slice2State = 2;
                            owner.pieBoard.setShowLabelByIndex(1, true);
                            (buttons[index])
                                    .setImageResource(R.drawable.labelbutton_on);
                        } else {
                            owner.slice2State = 1;
                            owner.pieBoard.setShowLabelByIndex(1, false);
                            (buttons[index])
                                    .setImageResource(R.drawable.labelbutton_off);

                        }
                        break;
                    // Indexes 2 and 3 end up here and only trigger the redraws below.
                    default:
                        break;
                }
                owner.pieBoard.postInvalidate();

                owner.rootView.postInvalidate();

            } else {
                flag = false;
            }
        }
        return flag;
    }
}

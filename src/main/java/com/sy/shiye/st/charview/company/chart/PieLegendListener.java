/*
 * Handles touches on one of the four pie legend checkboxes. On release, it flips the owner flag
 * tied to its index between 1 and 2, and shows or hides that slice's label on the pie board. It
 * then swaps that checkbox's image in the shared array and redraws the board and root view. A flag
 * of 2 means label shown and box checked.
 */
package com.sy.shiye.st.charview.company.chart;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import com.sy.shiye.st.R;

final class PieLegendListener implements View.OnTouchListener {
    /**
     * The index, 0 to 3, selects both the switch case and the array entry. An index outside that
     * range matches no case, but the views are still redrawn.
     */
    private final int index;
    private final ImageButton[] imgBtns;
    final CostPieView owner;

    PieLegendListener(CostPieView owner, int index,
                      ImageButton[] imgBtnsArray) {
        this.owner = owner;
        this.index = index;
        this.imgBtns = imgBtnsArray;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        boolean processed = true;
        // ACTION_DOWN returns true so the gesture continues to ACTION_UP. Every other non-up
        // action returns false.
        if (motionEvent.getAction() != MotionEvent.ACTION_DOWN) {
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                // Index 0 uses sellVisible, 1 manageVisible, 2 financeVisible and 3 taxVisible,
                // but slice indices are positions after the descending sort. With tax as the
                // largest share, case 0 toggles the tax slice's label even though it flips
                // sellVisible.
                switch (this.index) {
                    case 0:
                        if (owner.sellVisible == 1) {
                            owner.sellVisible = 2;
                            owner.pieBoard.setShowLabelByIndex(0, true);
                            this.imgBtns[this.index]
                                    .setImageResource(R.drawable.lr_checkbox_small_checked);
                        } else {
                            owner.sellVisible = 1;
                            imgBtns[this.index]
                                    .setImageResource(R.drawable.lr_checkbox_small_normal);
                            this.owner.pieBoard.setShowLabelByIndex(0, false);

                        }
                        break;
                    case 1:
                        if (owner.manageVisible == 1) {
                            owner.manageVisible = 2;
                            this.owner.pieBoard.setShowLabelByIndex(1, true);
                            this.imgBtns[this.index]
                                    .setImageResource(R.drawable.lr_checkbox_small_checked);
                        } else {
                            owner.manageVisible = 1;
                            this.owner.pieBoard.setShowLabelByIndex(1, false);
                            imgBtns[this.index]
                                    .setImageResource(R.drawable.lr_checkbox_small_normal);
                        }
                        break;
                    case 2:
                        if (owner.financeVisible == 1) {
                            owner.financeVisible = 2;
                            this.owner.pieBoard.setShowLabelByIndex(2, true);
                            this.imgBtns[this.index]
                                    .setImageResource(R.drawable.lr_checkbox_small_checked);
                        } else {
                            owner.financeVisible = 1;
                            this.owner.pieBoard.setShowLabelByIndex(2, false);
                            imgBtns[this.index]
                                    .setImageResource(R.drawable.lr_checkbox_small_normal);
                        }
                        break;
                    case 3:
                        if (owner.taxVisible == 1) {
                            owner.taxVisible = 2;
                            owner.pieBoard.setShowLabelByIndex(3, true);
                            this.imgBtns[this.index]
                                    .setImageResource(R.drawable.lr_checkbox_small_checked);
                        } else {
                            owner.taxVisible = 1;
                            owner.pieBoard.setShowLabelByIndex(3, false);
                            imgBtns[this.index]
                                    .setImageResource(R.drawable.lr_checkbox_small_normal);
                        }
                        break;
                }
                // Both the board and the root view are invalidated after every up event, whichever
                // case ran.
                owner.pieBoard.postInvalidate();
                owner.rootView.postInvalidate();
            } else {
                processed = false;
            }
        }
        return processed;
    }

}

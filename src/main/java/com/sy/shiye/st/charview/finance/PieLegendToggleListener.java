/*
 * Touch listener shared by the four legend rows of a DebtPieCard, told apart by index. On release
 * it flips the matching state field between 2 (shown) and 1 (hidden), sets the slice label
 * visibility at that index on pieBoard, updates the row's icon and redraws.
 */
package com.sy.shiye.st.charview.finance;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import com.sy.shiye.st.R;

final class PieLegendToggleListener implements View.OnTouchListener {

    final DebtPieCard card;

    private final int index;

    private final ImageButton[] borrowTypeBtns;

    PieLegendToggleListener(final DebtPieCard panel, int i, ImageButton[] ivBTNs) {
        this.card = panel;
        this.index = i;
        this.borrowTypeBtns = ivBTNs;
    }

    public final boolean onTouch(final View v, MotionEvent event) {
        // Claiming DOWN lets the matching UP reach this listener; other actions return false.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            // The index selects both the card's state field and the pie slice, so index i controls
            // the i-th largest slice, not a fixed category.
            switch (index) {
                case 0:
                    if (card.firstState == 1) {
                        card.firstState = 2;
                        card.pieBoard.setShowLabelByIndex(0, true);
                        borrowTypeBtns[index].setImageResource(R.drawable.point_img);
                    } else {
                        card.firstState = 1;
                        borrowTypeBtns[index].setImageResource(R.drawable.point_img_no);
                        card.pieBoard.setShowLabelByIndex(0, false);
                    }
                    break;
                case 1:
                    if (card.secondState == 1) {
                        card.secondState = 2;
                        card.pieBoard.setShowLabelByIndex(1, true);
                        borrowTypeBtns[index].setImageResource(R.drawable.point_img);
                    } else {
                        card.secondState = 1;
                        card.pieBoard.setShowLabelByIndex(1, false);
                        borrowTypeBtns[index].setImageResource(R.drawable.point_img_no);
                    }
                    break;
                case 2:
                    if (card.thirdState == 1) {
                        card.thirdState = 2;
                        card.pieBoard.setShowLabelByIndex(2, true);
                        borrowTypeBtns[index].setImageResource(R.drawable.point_img);
                    } else {
                        card.thirdState = 1;
                        card.pieBoard.setShowLabelByIndex(2, false);
                        borrowTypeBtns[index].setImageResource(R.drawable.point_img_no);
                    }
                    break;
                case 3:
                    // Case 3 has no break and runs into default, which only breaks.
                    if (card.fourthState == 1) {
                        card.fourthState = 2;
                        card.pieBoard.setShowLabelByIndex(3, true);
                        borrowTypeBtns[index].setImageResource(R.drawable.point_img);
                    } else {
                        card.fourthState = 1;
                        card.pieBoard.setShowLabelByIndex(3, false);
                        borrowTypeBtns[index].setImageResource(R.drawable.point_img_no);
                    }
                default:
                    break;
            }
            // The board is redrawn after every release, including for an index outside 0–3, where
            // no state changes.
            card.pieBoard.postInvalidate();
            card.rootView.postInvalidate();
            return true;
        }
        return false;
    }
}

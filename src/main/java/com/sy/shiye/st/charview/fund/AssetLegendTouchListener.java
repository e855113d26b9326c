/*
 * Flips whether one pie slice's label is drawn each time its legend button is released. Each
 * instance is tied to one slice index and to the button of that legend row. On ACTION_UP it reads
 * the slice's current label flag from the owner's PieBoard, stores the opposite value, swaps the
 * button icon to match and asks the board to redraw.
 */
package com.sy.shiye.st.charview.fund;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import com.sy.shiye.st.R;

final class AssetLegendTouchListener implements android.view.View.OnTouchListener {

    final AssetPieView owner;
    /**
     * Slice position in owner.pieBoard; it is the loop index of the legend row that created this
     * listener.
     */
    private final int index;
    private final ImageButton toggleButton;

    AssetLegendTouchListener(AssetPieView assetpieview, int index,
            ImageButton imagebutton) {
        this.owner = assetpieview;
        this.index = index;
        this.toggleButton = imagebutton;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionevent) {
        boolean flag = true;
        // DOWN returns true so that UP is delivered;
        // any other action returns false.
        if (motionevent.getAction() != MotionEvent.ACTION_DOWN) {
            if (motionevent.getAction() == MotionEvent.ACTION_UP) {
                System.out.println((new StringBuilder("index = "))
                        .append(owner.pieBoard.isShowLabelByIndex(index))
                        .toString());
                // The icon is set opposite to the new state: hiding sets toggle_show and showing
                // sets toggle_hide. This matches buildLegend, which starts the shown slice 0 on
                // toggle_hide.
                if (owner.pieBoard.isShowLabelByIndex(index)) {
                    toggleButton.setImageResource(R.drawable.toggle_show);
                    owner.pieBoard.setShowLabelByIndex(index, false);
                } else {
                    owner.pieBoard.setShowLabelByIndex(index, true);
                    toggleButton.setImageResource(R.drawable.toggle_hide);
                }
                // postInvalidate queues a redraw, so the changed flag shows on the next frame.
                owner.pieBoard.postInvalidate();
            } else {
                flag = false;
            }
        }
        return flag;
    }
}

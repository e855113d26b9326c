/*
 * Toggles the value labels of a ConsumerIndexView's consumerOneChart when its legend button is
 * tapped. It flips the owner's lineOneState between 2 (eye icon, labels shown) and 1 (store_new2
 * icon, labels hidden). The flip runs on ACTION_UP.
 */
package com.sy.shiye.st.charview.indexchart;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import com.sy.shiye.st.R;

final class GrowthLabelToggleListener implements View.OnTouchListener {
    final ConsumerIndexView owner;

    /**
     * Actions other than DOWN and UP return false. UP always changes the state and the icon, and
     * then invalidates both the board and the owner's view.
     */
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // 如果发生了MotionEvent.ACTION_DOWN事件，直接返回true
        boolean eaten = true;
        if (event.getAction() != MotionEvent.ACTION_DOWN) {
            boolean eaten1 = (event.getAction() == MotionEvent.ACTION_UP);
            if (eaten1) {
                if (this.owner.lineOneState == 1) {
                    this.owner.lineOneState = 2;
                    button.setImageResource(R.drawable.main_home_eye);
                    // consumerOneChart can still be null. In that case only the state and the icon
                    // change.
                    if (this.owner.consumerOneChart != null) {
                        this.owner.consumerOneChart.setShowLabel(true);
                    }
                } else {
                    this.owner.lineOneState = 1;
                    button.setImageResource(R.drawable.store_new2);
                    if (this.owner.consumerOneChart != null) {
                        this.owner.consumerOneChart.setShowLabel(false);
                    }
                }

                // Both the board and the owner's containing view are invalidated so the new labels
                // and icon are drawn.
                this.owner.board.postInvalidate();
                this.owner.view.postInvalidate();
            } else {
                eaten = false;
            }

        }

        return eaten;

    }

    private final ImageButton button;

    GrowthLabelToggleListener(ConsumerIndexView owner, ImageButton button) {
        this.owner = owner;
        this.button = button;
    }
}

/*
 * Flips the value labels of bar series index 1 on a DebtPanel each time a tap completes. The state
 * is stored in owner.secondLabelState, the switch image is swapped to match, and owner.board is
 * redrawn.
 */
package com.sy.shiye.st.charview.us.finance;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.widget.ImageButton;

import com.sy.shiye.st.R;

/**
 * Toggles the value labels of the second bar series when its switch is tapped.
 */
final class OuterLabelToggle implements OnTouchListener
{

	private final ImageButton button;
	final DebtPanel owner;
    
    OuterLabelToggle (DebtPanel owner, ImageButton button)
    {
        super();
        this.owner = owner;
        this.button = button;
    }
    
    @Override
    public boolean onTouch (final View v, final MotionEvent event)
    {
        boolean result = false;
        // Claiming ACTION_DOWN is what lets the following ACTION_UP be delivered; moves and other
        // actions return false.
        if (event.getAction() == MotionEvent.ACTION_DOWN)
        {
            // Down.
            result = true;
        }
        else if (event.getAction() == MotionEvent.ACTION_UP)
        {
            // Up.
            result = true;
            // State 1 = labels hidden, 2 = labels shown.
            if (this.owner.secondLabelState == 1)
            {
                this.owner.secondLabelState = 2;
                this.button.setImageResource( R.drawable.switch_on);
                
                this.owner.barChart.setShowLabelByIndex(1, true);
            }
            else
            {
                // This branch is reached for any state other than 1, which resets it to hidden.
                this.owner.secondLabelState = 1;
                this.button.setImageResource(R.drawable.switch_off);
                this.owner.barChart.setShowLabelByIndex(1, false);
            }
            // postInvalidate schedules the redraw so that the label change becomes visible.
            this.owner.board.postInvalidate();
        }
        return result;
    }
}

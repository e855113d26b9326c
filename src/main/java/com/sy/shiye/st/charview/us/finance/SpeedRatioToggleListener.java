/*
 * Each finger lift over the legend button flips speedState and the label visibility of speedLine.
 * The state starts at 1 with labels off, so the first tap turns them on.
 */
package com.sy.shiye.st.charview.us.finance;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import com.sy.shiye.st.R;

final class SpeedRatioToggleListener implements View.OnTouchListener {
	   private final ImageButton button;

	final LiquidityView owner;
	   
	 SpeedRatioToggleListener(LiquidityView owner, ImageButton button) {
	   this.owner = owner;
	   this.button = button;
	}

	public final boolean onTouch(View view, MotionEvent event) {
	 boolean handled = true;
	 // Returning true for ACTION_DOWN lets the ACTION_UP arrive; moves and cancels return false.
	 if (event.getAction() != MotionEvent.ACTION_DOWN)
	   {
	     if (event.getAction() == MotionEvent.ACTION_UP)
	     {
	       if (owner.speedState == 1)
	       {
	    	   owner.speedState = 2;
	         this.button.setImageResource(R.drawable.mindi_select);
	         owner.speedLine.setShowLabel(true);
	       }
	       else
	       {
	    	   owner.speedState = 1;
	         this.button.setImageResource(R.drawable.mindi_unselect);
	         owner.speedLine.setShowLabel(false);
	       }
	       
	       owner.board.postInvalidate();
	     }
	     else
	       handled = false;
	   }
	 return handled;
}
}

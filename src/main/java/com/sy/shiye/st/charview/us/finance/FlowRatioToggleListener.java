/*
 * Shows or hides the point labels of flowLine from its legend button. flowState 2 means shown and
 * 1 means hidden, matching the labels turned on when the task builds the line.
 */
package com.sy.shiye.st.charview.us.finance;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import com.sy.shiye.st.R;

final class FlowRatioToggleListener implements View.OnTouchListener {
	   private final ImageButton button;

	final LiquidityView owner;
	   
	 FlowRatioToggleListener(LiquidityView owner, ImageButton button) {
		 this.owner = owner;
		   this.button = button;
	}

	public final boolean onTouch(View view, MotionEvent event) {
	 boolean handled = true;
	 // Down is consumed so that the up, which does the toggle, is delivered. Any other action
	 // returns false and repaints nothing.
	 if (event.getAction() != MotionEvent.ACTION_DOWN)
	   {
	     if (event.getAction() == MotionEvent.ACTION_UP)
	     {
	       if (owner.flowState == 1)
	       {
	    	   owner.flowState = 2;
	         this.button.setImageResource(R.drawable.mindi_select);
	         owner.flowLine.setShowLabel(true);
	       }
	       else
	       {
	    	   owner.flowState = 1;
	         this.button.setImageResource(R.drawable.mindi_unselect);
	         owner.flowLine.setShowLabel(false);
	       }
	       
	       owner.board.postInvalidate();
	     }
	     else
	       handled = false;
	   }
	 return handled;
}
}

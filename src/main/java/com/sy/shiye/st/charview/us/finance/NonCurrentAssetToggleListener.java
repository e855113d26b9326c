/*
 * Turns the value labels of barChart's (0, 1) slot on or off from the non-current-asset legend
 * button. It keeps nonCurrentState and the button image in step with the chart.
 */
package com.sy.shiye.st.charview.us.finance;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import com.sy.shiye.st.R;

final class NonCurrentAssetToggleListener implements View.OnTouchListener {
	   private final ImageButton button;
	   
	   final BalanceSheetView owner;
	  
	   NonCurrentAssetToggleListener(BalanceSheetView owner, ImageButton button) {
	    this.owner = owner;
	    this.button = button;
	}

	public final boolean onTouch(View view, MotionEvent event) {
	     boolean handled = true;
	     // Returning true for ACTION_DOWN keeps the gesture flowing so the ACTION_UP arrives;
	     // moves, cancels and other actions return false.
	     if (event.getAction() != MotionEvent.ACTION_DOWN)
	       {
	         if (event.getAction() == MotionEvent.ACTION_UP)
	         {
	           // A tap before barChart exists is consumed and changes nothing, so nonCurrentState
	           // never runs ahead of the chart.
	           if (owner.barChart == null)
	             return true;
	           if (owner.nonCurrentState == 1)
	           {
	        	   owner.nonCurrentState = 2;
	             this.button.setImageResource(R.drawable.mindi_select);
	             owner.barChart.setShowValues(0, 1, true);
	           }
	           else
	           {
	        	   owner.nonCurrentState = 1;
	             this.button.setImageResource(R.drawable.mindi_unselect);
	             owner.barChart.setShowValues(0, 1, false);
	           }
	           
	           owner.board.postInvalidate();
	         }
	         else
	           handled = false;
	       }
	     return handled;
	   }
}

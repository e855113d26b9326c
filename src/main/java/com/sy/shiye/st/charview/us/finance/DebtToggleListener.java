/*
 * Shows or hides the labels of the panel's lineChart from a legend button. Each finger lift flips
 * thirdLabelState between 1 (hidden, duigou image) and 2 (shown, duigou_p image).
 */
package com.sy.shiye.st.charview.us.finance;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import com.sy.shiye.st.R;

final class DebtToggleListener implements View.OnTouchListener {
	final DebtPanel owner;
	private final ImageButton button;
	
	DebtToggleListener(DebtPanel owner, ImageButton button){
		this.owner = owner;
		this.button = button;
	}
  
	public final boolean onTouch(View view, MotionEvent event) {
		boolean handled = true;
		// Consuming ACTION_DOWN keeps the gesture coming so the ACTION_UP reaches this listener;
		// other actions return false.
		if (event.getAction() != MotionEvent.ACTION_DOWN) {
				if (event.getAction() == MotionEvent.ACTION_UP)
				{
					if (owner.thirdLabelState == 1)
					{
						owner.thirdLabelState = 2;
						button.setImageResource(R.drawable.duigou_p);
						owner.lineChart.setShowLabel(true);
					}
					else
					{
						owner.thirdLabelState = 1;
						button.setImageResource(R.drawable.duigou);
						owner.lineChart.setShowLabel(false);
					}
				
					owner.board.postInvalidate();
				}
			
				else
					handled = false;
		}
		return handled;
	}
}

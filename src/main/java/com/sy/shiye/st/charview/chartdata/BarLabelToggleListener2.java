/*
 * Toggles the value labels of the ChartPanel's bar series on each finger release, swapping the
 * check icon and redrawing the board. It returns true for ACTION_DOWN so the gesture continues to
 * ACTION_UP, and returns false for any other action.
 */
package com.sy.shiye.st.charview.chartdata;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import com.sy.shiye.st.R;

final class BarLabelToggleListener2 implements View.OnTouchListener
{
	private final ImageButton button;
	final ChartPanel owner;

	BarLabelToggleListener2(final ChartPanel owner, final ImageButton imageButton)
	{
		this.owner = owner;
		this.button = imageButton;
	}

	public final boolean onTouch(final View view, final MotionEvent event)
	{
		boolean handled = true;
		if (event.getAction() != MotionEvent.ACTION_DOWN)
		{
			// toggles the bar labels on release
			if (event.getAction() == MotionEvent.ACTION_UP)
			{
				// State 2 means labels are shown, which is the initial value. A release in state 1
				// shows them, and any other state hides them.
				if (owner.barToggleState == 1)
				{
					owner.barToggleState = 2;
					button.setImageResource(R.drawable.duigou_p);
					owner.barChart.setShowLabelByIndex(0, true);
				}
				else
				{
					owner.barToggleState = 1;
					button.setImageResource(R.drawable.duigou);
					owner.barChart.setShowLabelByIndex(0, false);
				}
				owner.board.postInvalidate();
			}
			else
				handled = false;
		}
		return handled;
	}
}

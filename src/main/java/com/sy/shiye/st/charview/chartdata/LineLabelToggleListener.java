/*
 * Toggles the ChartPanel line's value labels on each finger release and redraws the board. It
 * returns true for ACTION_DOWN so ACTION_UP arrives, and false for other actions.
 */
package com.sy.shiye.st.charview.chartdata;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import com.sy.shiye.st.R;

final class LineLabelToggleListener implements View.OnTouchListener
{
	private final ImageButton button;
	final ChartPanel owner;

	LineLabelToggleListener(final ChartPanel owner, final ImageButton imageButton)
	{
		this.owner = owner;
		this.button = imageButton;
	}

	public final boolean onTouch(final View view, final MotionEvent event)
	{
		boolean handled = true;
		if (event.getAction() != MotionEvent.ACTION_DOWN)
		{
			// toggles the line labels on release
			if (event.getAction() == MotionEvent.ACTION_UP)
			{
				// The line starts in state 1 with the unchecked icon, so the first release shows
				// labels. Before the load finishes, lineChart is still null.
				if (owner.lineToggleState == 1)
				{
					owner.lineToggleState = 2;
					button.setImageResource(R.drawable.duigou_p);
					owner.lineChart.setShowLabel(true);
				}
				else
				{
					owner.lineToggleState = 1;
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

/*
 * Toggles the IndexChartPanel line's value labels on each finger release, swapping the check icon.
 * It returns true for ACTION_DOWN so ACTION_UP arrives, and false for other actions.
 */
package com.sy.shiye.st.charview.chartdata;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import com.sy.shiye.st.R;

final class IndexLabelToggleListener2 implements View.OnTouchListener
{
	private final ImageButton button;
	final IndexChartPanel owner;

	IndexLabelToggleListener2(final IndexChartPanel owner, final ImageButton button)
	{
		this.owner = owner;
		this.button = button;
	}

	public final boolean onTouch(final View view, final MotionEvent event)
	{
		boolean handled = true;
		if (event.getAction() != MotionEvent.ACTION_DOWN)
		{
			// toggles the line labels on release
			if (event.getAction() == MotionEvent.ACTION_UP)
			{
				if (owner.toggleState == 1)
				{
					owner.toggleState = 2;
					button.setImageResource(R.drawable.duigou_p);
					// lineChart is null until the task finishes, so an early tap only flips the
					// state and icon. The load later shows labels no matter what state was chosen.
					if (owner.lineChart != null)
						owner.lineChart.setShowLabel(true);
				}
				else
				{
					owner.toggleState = 1;
					button.setImageResource(R.drawable.duigou);
					if (owner.lineChart != null)
						owner.lineChart.setShowLabel(false);
				}
				owner.board.postInvalidate();
				// Both the board and the whole view are invalidated after each toggle.
				owner.view.postInvalidate();
			}
			else
				handled = false;
		}
		return handled;
	}
}

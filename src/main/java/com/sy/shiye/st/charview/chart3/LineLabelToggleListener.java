/*
 * Touch handler for the line legend checkbox. On release it flips the owner's lineLabelState,
 * swaps the checkbox image, shows or hides the line chart's point labels, and requests a board
 * redraw.
 */
package com.sy.shiye.st.charview.chart3;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.widget.ImageButton;

import com.sy.shiye.st.R;

final class LineLabelToggleListener implements OnTouchListener {
	final BarLineChartPanel owner;
	private final ImageButton button;

	LineLabelToggleListener(BarLineChartPanel chartPanel, ImageButton button) {
		this.owner = chartPanel;
		this.button = button;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent motionevent) {
		boolean flag = true;
		// Consuming ACTION_DOWN keeps the gesture coming so that ACTION_UP arrives; any other
		// action returns false.
		if (motionevent.getAction() != MotionEvent.ACTION_DOWN) {
			if (motionevent.getAction() == MotionEvent.ACTION_UP) {
				if (owner.lineLabelState == BarLineChartPanel.STATE_HIDE) {
					owner.lineLabelState = BarLineChartPanel.STATE_SHOW;
					button.setImageResource(R.drawable.checkbox_checked);
					owner.lineChart.setShowLabel(true);
				} else {
					owner.lineLabelState = BarLineChartPanel.STATE_HIDE;
					button.setImageResource(R.drawable.checkbox_unchecked);
					owner.lineChart.setShowLabel(false);
				}
				owner.board.postInvalidate();
			} else {
				flag = false;
			}
		}
		return flag;
	}
}

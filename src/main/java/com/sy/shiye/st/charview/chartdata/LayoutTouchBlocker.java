/*
 * Consumes every touch on the ChartPanel's legend container so no gesture passes through it. It
 * keeps a reference to the panel but never reads it.
 */
package com.sy.shiye.st.charview.chartdata;

import android.view.MotionEvent;
import android.view.View;

final class LayoutTouchBlocker implements View.OnTouchListener
{
	final ChartPanel owner;

	LayoutTouchBlocker(final ChartPanel owner)
	{
		this.owner = owner;
	}

	// consumes every touch
	public final boolean onTouch(final View view, final MotionEvent event)
	{
		return true;
	}
}

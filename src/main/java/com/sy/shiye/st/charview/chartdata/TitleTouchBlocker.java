/*
 * Consumes every touch on the ChartPanel's source text view so no gesture passes through it. It
 * keeps a reference to the panel but never reads it.
 */
package com.sy.shiye.st.charview.chartdata;

import android.view.MotionEvent;
import android.view.View;

final class TitleTouchBlocker implements View.OnTouchListener
{
	final ChartPanel owner;

	TitleTouchBlocker(final ChartPanel owner)
	{
		this.owner = owner;
	}

	// consumes every touch
	public final boolean onTouch(final View view, final MotionEvent motionEvent)
	{
		return true;
	}
}

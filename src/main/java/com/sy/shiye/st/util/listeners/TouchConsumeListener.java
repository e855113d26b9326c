/*
 * Claims every touch event by returning true and does nothing else with it.
 */
package com.sy.shiye.st.util.listeners;

import android.view.MotionEvent;
import android.view.View;

final class TouchConsumeListener implements View.OnTouchListener
{	
	TouchConsumeListener()
	{
	}
	
	@Override
	public final boolean onTouch(View v, MotionEvent event)
	{
		return true;
	}
}

/*
 * Touch handler on a dialog's root view that dismisses the dialog when a finger lifts outside an
 * inner layout's bounds.
 */
package com.sy.shiye.st.util.listeners;

import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

final class OutsideTouchDismissListener implements View.OnTouchListener
{
	private final LinearLayout layout;
	private final Dialog dialog;
	
	OutsideTouchDismissListener(final LinearLayout layout, final Dialog dialog)
	{
		this.layout = layout;
		this.dialog = dialog;
	}
	
	@Override
	public final boolean onTouch(View v, MotionEvent event)
	{
		boolean result = true;
		
		// Returning true for the press is what lets the matching release reach this listener.
		if(event.getAction() == MotionEvent.ACTION_DOWN)
		{
			result = true;
		}
		else if(event.getAction() == MotionEvent.ACTION_UP)
		{
			//判断是否为外部动作
			if(event.getX() < layout.getLeft() || event.getX() > layout.getRight() ||
					event.getY() < layout.getTop() || event.getY() > layout.getBottom())
			{
				// The event's X and Y are compared directly with the layout's left, right, top and
				// bottom; with left 20, a release at x 5 dismisses and returns false.
				dialog.dismiss();
				result = false;
			}
		}
		return result;
	}
}

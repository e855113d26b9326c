/*
 * On each touch of the SearchPanel's search input, calls bindKeyboard while the input type is
 * TYPE_NULL, then puts back the input type saved beforehand.
 */
package com.sy.shiye.st.view.sns.roomman.myspace;

import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;

final class InputTypeTouchListener implements View.OnTouchListener {
	
	final SearchPanel panel;	
	
	InputTypeTouchListener(SearchPanel panel) {
		this.panel = panel;
	}

	/* (non-Javadoc)
	 * @see android.view.View.OnTouchListener#onTouch(android.view.View, android.view.MotionEvent)
	 */
	@Override
	public final boolean onTouch(View v, MotionEvent event)
	{
		final int inputType = panel.searchInput.getInputType();   
	    panel.searchInput.setInputType(InputType.TYPE_NULL); //设置软键盘不显示   
	    panel.bindKeyboard(panel.searchInput);
	    panel.searchInput.setInputType(inputType);//恢复软键盘显示   
		// Returning false lets the field still handle the touch normally, for example by taking
		// focus.
		return false;
	}
}

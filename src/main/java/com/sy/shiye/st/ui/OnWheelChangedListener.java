package com.sy.shiye.st.ui;

/**
 * Receives the wheel whose selected item changed, with the old and the new index.
 */
public interface OnWheelChangedListener
{
	public abstract void onChanged(WheelDialogView wheel, int oldValue, int newValue);
}

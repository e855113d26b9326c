/*
 * Declares a single no-argument callback, onComplete, for completion notifications.
 */
package com.sy.shiye.st.ui;

public interface ActionCallback
{
	public abstract void onComplete();
}

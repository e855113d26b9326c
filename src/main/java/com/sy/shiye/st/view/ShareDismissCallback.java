/*
 * Notified by ShareDismissListener2 after a ShareDialog3 share dialog has been dismissed.
 */
package com.sy.shiye.st.view;

public abstract interface ShareDismissCallback {
	public abstract void onDismissed();
}

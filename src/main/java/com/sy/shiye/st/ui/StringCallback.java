/*
 * Declares a callback that receives one String result.
 */
package com.sy.shiye.st.ui;

public interface StringCallback {
	public void onText(String result);
}

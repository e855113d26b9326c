/*
 * Receives the integer result code LoginTask reports after a login attempt.
 */
package com.sy.shiye.st.xmpp.task;

public interface ConnectionResultListener {
	void onResult(int resultCode);
}

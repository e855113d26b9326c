/*
 * RecordThread reports whether encoding succeeded or threw through these two methods.
 */
package com.sy.shiye.st;

public interface RecordCallback {
	void onSuccess();
	void onError();
}

/*
 * Called once the Speex file writer signals that it has finished.
 */
package com.sy.shiye.st;

public interface RecordStopListener {
	void onStop();
}

package com.sy.shiye.st.xmpp.ui;

/**
 * time is in whole seconds and is at least 2. A cancelled take calls onRecordCancelled instead.
 */
public interface OnRecordFinishedListener {
	/**
	 * 录音完成的回调
	 * 
	 * @param filePath
	 * @param time
	 */
	void onRecordFinished(String filePath, int time);

	/**
	 * 录音取消的回掉
	 */
	void onRecordCancelled();
}

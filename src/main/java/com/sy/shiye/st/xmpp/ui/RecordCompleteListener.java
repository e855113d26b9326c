/*
 * Decides the outcome when capture stops, unless the gesture was cancelled. A recording shorter
 * than 2000 ms is deleted and message 2 is posted for the too-short toast. A longer one is
 * reported with its path and length.
 */
package com.sy.shiye.st.xmpp.ui;

import com.sy.shiye.st.RecordStopListener;

import java.io.File;

final class RecordCompleteListener implements RecordStopListener {
	
	final RecordButton button;

	RecordCompleteListener(RecordButton button) {
		this.button = button;
	}

	@Override
	public final void onStop() { 
		if (!button.isCancel) {
			long endTime = System.currentTimeMillis();
			long interval = endTime - button.startTime;
			// 最小录音长度 2000 毫秒
			if (interval < 2000L) {
				// 录音时间过短的情况
				File file = new File(button.mFileName);
				file.delete();
				button.volumeHandler.sendEmptyMessage(2);
			}else {
				if (button.finishedListener != null) {
					// The length is truncated to whole seconds, so 3700 ms reports 3.
					button.finishedListener.onRecordFinished(button.mFileName, (int) (interval / 1000));
				}
				String sizeText = "==============" + new File(button.mFileName).length();
			}
		}
	}

}

/*
 * Receives the QQ share result and reads the owning helper's mode, room id and content id through
 * the runnable. Only onComplete acts: in mode 1, with a JSON response whose "ret" is "0", it
 * reports the share through ShareCallbackReporter with flag "1". Cancel and error do nothing
 * further.
 */
package com.sy.shiye.st.util.share;

import com.sy.shiye.st.util.JsonHelper;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

final class QqShareListener implements IUiListener {
	final QqShareRunnable task;

	QqShareListener(QqShareRunnable qqShareRunnable) {
		this.task = qqShareRunnable;
	}

	@Override
	public final void onCancel() {
		
	}

	@Override
	public final void onComplete(Object response) {
		String s = "qqshare onComplete " + response.toString();
		
		try {
			// The mode check comes first, so the response is parsed only in mode 1. There, a
			// response that is not valid JSON throws JSONException, which is caught below, and no
			// report is sent.
			if (task.owner.mode == 1 && "0".equals(JsonHelper.getStringOrEmpty(new JSONObject(response.toString()), "ret"))) {
				ShareCallbackReporter.reportShare(task.owner.mInstance, task.owner.roomId, "1", task.owner.contentId);
			} 
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public final void onError(UiError error) {
		String s = "qqshare onError " + error.errorMessage;
	}

}

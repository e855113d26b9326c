/*
 * Every message first dismisses the progress dialog; code 2 is relayed to the view's own handler,
 * 12 opens the confirm dialog for a talkId, and 13 runs sendContentAction with obj, arg1 and arg2.
 */
package com.sy.shiye.st.view.sns;

import android.os.Handler;
import android.os.Message;

final class NewViewHandler extends Handler {

	final SNSNewViewView view;

	NewViewHandler(final SNSNewViewView view) {

		this.view = view;
	}

	@Override
	public void handleMessage(final Message msg) {

		view.mContext.dismissProgressDialog();

		switch (msg.what) {
		case 2:
			// 转发给视图自身的handler
			Message message = Message.obtain();
			message.what = 2;
			message.setData(msg.getData());
			view.handler.sendMessage(message);
			break;

		case 12:
			view.showConfirmDialog(msg.getData().getString("talkId"), msg.getData().getString("position"));
			break;

		case 13:
			view.sendContentAction((String) msg.obj, msg.arg1, msg.arg2);
			break;

		default:
			break;
		}
	}
}

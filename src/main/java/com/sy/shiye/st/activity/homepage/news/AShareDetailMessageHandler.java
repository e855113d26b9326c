/*
 * Applies UI changes requested by message code on the handler's thread: code 0 shows the bottom
 * layout, and code 1 rewrites the hint text from the activity's remainingCount.
 */
package com.sy.shiye.st.activity.homepage.news;

import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * 
 * 输入字数
 *
 */
final class AShareDetailMessageHandler extends Handler {

	final AShareIndexNewsDetailActivity activity;
	
	AShareDetailMessageHandler(AShareIndexNewsDetailActivity activity){
		super();
		this.activity=activity;
	}
	
	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {

		case 0:

			activity.bottomLayout.setVisibility(View.VISIBLE);

			break;

		case 1:
			activity.commentHintView.setText("还可以输入" + activity.remainingCount + "字");
			break;
	
		// Any other code is ignored.
		default:

		}
	};
}

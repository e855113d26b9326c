/*
 * Handles BigDataView messages: on what 0X309 it asks onwChangeView, when present, to request data
 * with both flags false.
 */
package com.sy.shiye.st.view.mianview;

import android.os.Handler;
import android.os.Message;

final class BigDataHandler extends Handler {
	final BigDataView outerView;

	BigDataHandler(BigDataView view) {
		outerView = view;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 0X309:
			if(outerView.onwChangeView != null)
				outerView.onwChangeView.requestData(false, false);
		}
	}
}

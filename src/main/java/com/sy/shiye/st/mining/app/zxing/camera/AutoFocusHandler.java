/*
 * Forwards one camera auto-focus result to a Handler 1.5 seconds later. setHandler has to be
 * called again before every focus request, because the handler is cleared after one delivery.
 */
package com.sy.shiye.st.mining.app.zxing.camera;

import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

final class AutoFocusHandler implements Camera.AutoFocusCallback{

		private static final String TAG = AutoFocusHandler.class.getSimpleName();

		private Handler handler;
		private int messageWhat;

		final void setHandler(Handler handler, int messageWhat) {
			this.handler = handler;
			this.messageWhat = messageWhat;
		}

		@Override
		public final void onAutoFocus(boolean success, Camera camera) {
			if (handler != null) {
				// The message object is the boxed success flag.
				Message message = handler.obtainMessage(messageWhat, success);
				handler.sendMessageDelayed(message, 1500L);
				handler = null;
			} else {
				Log.d(TAG, "Got auto-focus callback, but no handler for it");
			}
		}

	}

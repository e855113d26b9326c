/*
 * Forwards one camera preview frame to the handler stored by setHandler. A null handler means the
 * frame is dropped.
 */
package com.sy.shiye.st.mining.app.zxing.camera;

import android.hardware.Camera;
import android.os.Handler;

/**
 * 把一帧预览数据连同宽高发给handler，每次setHandler只发一次
 */
final class PreviewFrameCallback implements Camera.PreviewCallback {
	private Handler handler;
	private int messageWhat;

	final void setHandler(Handler handler, int messageWhat) {
		this.handler = handler;
		this.messageWhat = messageWhat;
	}

	@Override
	public final void onPreviewFrame(byte[] data, Camera camera) {
		if (handler != null) {
			// The preview size is read from the camera's current parameters on each delivered
			// frame.
			Camera.Size size = camera.getParameters().getPreviewSize();
			handler.obtainMessage(messageWhat, size.width, size.height, data).sendToTarget();
			// Later frames are ignored until setHandler is called again with a handler.
			handler = null;
		}
	}
}

/*
 * Runs the scan loop between the UI thread and a decode thread. The constructor builds the zxing
 * hints, starts a HandlerThread running a DecodeHandler, starts the preview, and requests the
 * first frame and autofocus. Each DECODE_FAILED reply asks for another frame. DECODE_SUCCEEDED
 * ends the loop and hands the Result to the activity, and AUTO_FOCUS replies re-arm autofocus only
 * while previewing. CameraManager.init must have run, since get() is used directly.
 */
package com.sy.shiye.st.mining.app.zxing.decoding;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.Result;
import com.sy.shiye.st.activity.leftmenufunction.MipcaActivityCapture;
import com.sy.shiye.st.mining.app.zxing.camera.CameraManager;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;
import java.util.Vector;

/**
 * 扫码界面的消息处理：开始预览后不断取帧解码，识别成功交给界面的handleDecode
 */
public final class CaptureActivityHandler extends Handler {
	/**
	 * DECODE and QUIT are handled by DecodeHandler; the other codes arrive here.
	 */
	static final int AUTO_FOCUS = 1;
	static final int DECODE = 2;
	static final int DECODE_SUCCEEDED = 3;
	static final int DECODE_FAILED = 4;
	static final int QUIT = 5;

	private static final int STATE_PREVIEW = 0;
	private static final int STATE_SUCCESS = 1;
	private static final int STATE_DONE = 2;

	private final MipcaActivityCapture activity;
	private final HandlerThread decodeThread;
	private final DecodeHandler decodeHandler;
	private int state;

	public CaptureActivityHandler(MipcaActivityCapture activity, Vector decodeFormats, String characterSet) {
		this.activity = activity;
		Map<DecodeHintType, Object> hints = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);
		// With no formats given, only QR codes are searched for.
		if (decodeFormats == null || decodeFormats.isEmpty()) {
			hints.put(DecodeHintType.POSSIBLE_FORMATS, EnumSet.of(BarcodeFormat.QR_CODE));
		} else {
			hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
		}
		if (characterSet != null) {
			hints.put(DecodeHintType.CHARACTER_SET, characterSet);
		}
		decodeThread = new HandlerThread("decode");
		decodeThread.start();
		decodeHandler = new DecodeHandler(decodeThread.getLooper(), this, hints);
		// The preview must be running first, because both request methods do nothing unless
		// CameraManager is previewing.
		CameraManager.get().startPreview();
		restartPreviewAndDecode();
	}

	@Override
	public void handleMessage(Message message) {
		switch (message.what) {
		case AUTO_FOCUS:
			// Autofocus is re-armed only in the preview state, so it stops after a success or
			// quit.
			if (state == STATE_PREVIEW) {
				CameraManager.get().requestAutoFocus(this, AUTO_FOCUS);
			}
			break;
		case DECODE_SUCCEEDED:
			// No new frame is requested here, so decoding stops after the first result.
			state = STATE_SUCCESS;
			activity.handleDecode((Result) message.obj);
			break;
		case DECODE_FAILED:
			state = STATE_PREVIEW;
			// Each failed frame triggers exactly one new one-shot frame request to the decode
			// thread.
			CameraManager.get().requestPreviewFrame(decodeHandler, DECODE);
			break;
		}
	}

	public void quitSynchronously() {
		state = STATE_DONE;
		CameraManager.get().stopPreview();
		// QUIT makes DecodeHandler stop its looper, and join then waits for the decode thread to
		// end. An interruption is ignored.
		decodeHandler.sendEmptyMessage(QUIT);
		try {
			decodeThread.join();
		} catch (InterruptedException e) {
		}
		// Drops results the decode thread posted before it quit, so none reach handleMessage
		// afterward.
		removeMessages(DECODE_SUCCEEDED);
		removeMessages(DECODE_FAILED);
	}

	private void restartPreviewAndDecode() {
		// After quitSynchronously the state is STATE_DONE, and no new frame or focus is requested.
		if (state != STATE_DONE) {
			state = STATE_PREVIEW;
			CameraManager.get().requestPreviewFrame(decodeHandler, DECODE);
			CameraManager.get().requestAutoFocus(this, AUTO_FOCUS);
			activity.drawViewfinder();
		}
	}
}

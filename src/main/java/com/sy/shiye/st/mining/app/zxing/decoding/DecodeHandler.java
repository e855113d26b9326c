/*
 * Decodes preview frames on the looper it is given, which CaptureActivityHandler runs on its
 * decode thread. A DECODE message carries the frame bytes with the width and height. The frame is
 * read as a luminance source, binarized, and passed to a MultiFormatReader set up with the
 * caller's hints. The outcome is posted back as DECODE_SUCCEEDED with the Result or as
 * DECODE_FAILED, and QUIT stops this looper.
 */
package com.sy.shiye.st.mining.app.zxing.decoding;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.Map;

/**
 * 在解码线程中识别一帧预览数据，结果发回CaptureActivityHandler
 */
final class DecodeHandler extends Handler {
	private final CaptureActivityHandler captureHandler;
	private final MultiFormatReader reader = new MultiFormatReader();

	DecodeHandler(Looper looper, CaptureActivityHandler captureHandler, Map<DecodeHintType, Object> hints) {
		super(looper);
		this.captureHandler = captureHandler;
		reader.setHints(hints);
	}

	@Override
	public void handleMessage(Message message) {
		if (message.what == CaptureActivityHandler.DECODE) {
			decode((byte[]) message.obj, message.arg1, message.arg2);
		} else if (message.what == CaptureActivityHandler.QUIT) {
			Looper.myLooper().quit();
		}
	}

	private void decode(byte[] data, int width, int height) {
		Result result = null;
		try {
			// The crop covers the whole frame from (0, 0) at full width and height, not the
			// framing rect, and the image is not mirrored.
			PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height,
					false);
			result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
		} catch (ReaderException e) {
		} finally {
			// reset runs after every attempt, whether it succeeded or not, because decodeWithState
			// keeps the reader's state between calls.
			reader.reset();
		}
		if (result != null) {
			captureHandler.obtainMessage(CaptureActivityHandler.DECODE_SUCCEEDED, result).sendToTarget();
		} else {
			captureHandler.sendEmptyMessage(CaptureActivityHandler.DECODE_FAILED);
		}
	}
}

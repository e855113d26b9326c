/*
 * Holds one android.hardware.Camera for the whole process. init must run before get returns
 * anything. openDriver opens the camera onto a surface, and startPreview and stopPreview toggle
 * the previewing flag. While previewing, requestPreviewFrame and requestAutoFocus arm the one-shot
 * frame callback and the autofocus callback with a handler and message code. stopPreview clears
 * both callbacks' handlers, and closeDriver releases the camera.
 */
package com.sy.shiye.st.mining.app.zxing.camera;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * 扫码用的摄像头：打开、预览、取帧和自动对焦，以及屏幕中间的取景框
 */
public final class CameraManager {
	/**
	 * Stays null until init, so get and every caller of it see null before that.
	 */
	private static CameraManager cameraManager;

	private final Context context;
	private final PreviewFrameCallback previewCallback = new PreviewFrameCallback();
	private final AutoFocusHandler autoFocusCallback = new AutoFocusHandler();
	private Camera camera;
	private Rect framingRect;
	private boolean previewing;

	private CameraManager(Context context) {
		this.context = context;
	}

	/**
	 * Only the first call creates the instance; later calls ignore their context.
	 */
	public static void init(Context context) {
		if (cameraManager == null) {
			cameraManager = new CameraManager(context);
		}
	}

	public static CameraManager get() {
		return cameraManager;
	}

	public void openDriver(SurfaceHolder holder) throws IOException {
		if (camera == null) {
			// Camera.open() opens the first back-facing camera and returns null when the device
			// has none, which is turned into an IOException.
			camera = Camera.open();
			if (camera == null) {
				throw new IOException();
			}
			camera.setPreviewDisplay(holder);
		}
	}

	public void closeDriver() {
		if (camera != null) {
			camera.release();
			camera = null;
		}
	}

	public void startPreview() {
		// Guarded by the flag so that repeated calls do not restart a running preview.
		if (camera != null && !previewing) {
			camera.startPreview();
			previewing = true;
		}
	}

	public void stopPreview() {
		if (camera != null && previewing) {
			// The pending one-shot callback is cleared before stopping, and both handlers are
			// reset afterward.
			camera.setOneShotPreviewCallback(null);
			camera.stopPreview();
			previewCallback.setHandler(null, 0);
			autoFocusCallback.setHandler(null, 0);
			previewing = false;
		}
	}

	/**
	 * 下一帧预览数据以消息message发给handler，obj为数据，arg1、arg2为宽高
	 */
	public void requestPreviewFrame(Handler handler, int message) {
		// Does nothing unless the camera is open and previewing, so startPreview must come first.
		if (camera != null && previewing) {
			previewCallback.setHandler(handler, message);
			camera.setOneShotPreviewCallback(previewCallback);
		}
	}

	public void requestAutoFocus(Handler handler, int message) {
		if (camera != null && previewing) {
			autoFocusCallback.setHandler(handler, message);
			camera.autoFocus(autoFocusCallback);
		}
	}

	/**
	 * 屏幕中间边长为屏幕宽度3/4的正方形
	 */
	public Rect getFramingRect() {
		// Computed once and cached, so later changes to the display metrics are not picked up.
		if (framingRect == null) {
			DisplayMetrics metrics = context.getResources().getDisplayMetrics();
			Point screen = new Point(metrics.widthPixels, metrics.heightPixels);
			// For a 1080x1920 screen, the side is 810, left is 135 and top is 555, which gives the
			// rect (135, 555, 945, 1365).
			int side = screen.x * 3 / 4;
			int left = (screen.x - side) / 2;
			int top = (screen.y - side) / 2;
			framingRect = new Rect(left, top, left + side, top + side);
		}
		return framingRect;
	}
}

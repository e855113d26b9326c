/*
 * Draws a translucent mask around CameraManager's framing rect and a stroke along its edge.
 * Nothing is drawn until CameraManager.init has run. drawViewfinder only invalidates, so onDraw
 * runs again.
 */
package com.sy.shiye.st.mining.app.zxing.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.sy.shiye.st.mining.app.zxing.camera.CameraManager;

/**
 * 盖在预览画面上的取景框：框外半透明遮罩，框线为绿色
 */
public final class ViewfinderView extends View {
	private static final int MASK_COLOR = 0x60000000;
	private static final int FRAME_COLOR = Color.GREEN;

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public ViewfinderView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void onDraw(Canvas canvas) {
		CameraManager manager = CameraManager.get();
		if (manager == null) {
			return;
		}
		Rect frame = manager.getFramingRect();
		int width = getWidth();
		int height = getHeight();
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(MASK_COLOR);
		// Four mask strips are drawn: above, left of, right of and below the frame. The +1 keeps
		// the frame's right and bottom edges unmasked; for a frame at (135, 555, 945, 1365), the
		// bottom strip starts at y 1366.
		canvas.drawRect(0, 0, width, frame.top, paint);
		canvas.drawRect(0, frame.top, frame.left, frame.bottom + 1, paint);
		canvas.drawRect(frame.right + 1, frame.top, width, frame.bottom + 1, paint);
		canvas.drawRect(0, frame.bottom + 1, width, height, paint);
		// The 4-pixel stroke is centred on the frame edges, so it overlaps the mask by about 2
		// pixels.
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(4);
		paint.setColor(FRAME_COLOR);
		canvas.drawRect(frame, paint);
	}

	public void drawViewfinder() {
		invalidate();
	}
}

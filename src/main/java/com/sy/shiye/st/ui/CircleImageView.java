/*
 * Draws its drawable clipped to a circle by filling a circle with a BitmapShader, plus an optional
 * border ring. Non-bitmap drawables are first rasterized, and the shader matrix scales and centres
 * the bitmap so it covers the circle.
 */
package com.sy.shiye.st.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆形头像：图片按圆形裁剪后绘制
 */
public class CircleImageView extends ImageView {

	private final Paint mBitmapPaint = new Paint();
	private final Matrix mShaderMatrix = new Matrix();
	private final Paint mBorderPaint = new Paint();
	private int mBorderColor = 0xFF000000;
	private int mBorderWidth = 0;

	public CircleImageView(Context context) {
		super(context);
	}

	public CircleImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// ImageView's own drawing is never called, so scale type and image matrix have no effect;
		// with no drawable, nothing is drawn, not even the border.
		Bitmap bitmap = getBitmapFromDrawable(getDrawable());
		if (bitmap == null) {
			return;
		}
		int width = getWidth() - getPaddingLeft() - getPaddingRight();
		int height = getHeight() - getPaddingTop() - getPaddingBottom();
		if (width <= 0 || height <= 0) {
			return;
		}
		// Example: a 200x120 content area with no padding gives radius 60 centred at (100, 60).
		float radius = Math.min(width, height) / 2.0f;
		float cx = getPaddingLeft() + width / 2.0f;
		float cy = getPaddingTop() + height / 2.0f;

		// 图片按短边缩放后居中，超出圆的部分被裁掉
		float scale = Math.max(radius * 2 / bitmap.getWidth(), radius * 2 / bitmap.getHeight());
		// Taking the larger ratio makes the bitmap cover the whole diameter: a 300x150 bitmap with
		// diameter 120 scales by max(0.4, 0.8) = 0.8 to 240x120, then shifts 20 px left to centre
		// it.
		mShaderMatrix.setScale(scale, scale);
		mShaderMatrix.postTranslate(cx - bitmap.getWidth() * scale / 2, cy - bitmap.getHeight() * scale / 2);
		BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
		shader.setLocalMatrix(mShaderMatrix);
		mBitmapPaint.setAntiAlias(true);
		mBitmapPaint.setShader(shader);
		canvas.drawCircle(cx, cy, radius, mBitmapPaint);
		if (mBorderWidth > 0) {
			mBorderPaint.setStyle(Paint.Style.STROKE);
			mBorderPaint.setAntiAlias(true);
			mBorderPaint.setColor(mBorderColor);
			mBorderPaint.setStrokeWidth(mBorderWidth);
			// A stroke straddles its path, so moving the path in by half the width keeps the
			// ring's outer edge on the circle's edge.
			canvas.drawCircle(cx, cy, radius - mBorderWidth / 2.0f, mBorderPaint);
		}
	}

	public void setBorderColor(int borderColor) {
		mBorderColor = borderColor;
		invalidate();
	}

	public void setBorderWidth(int borderWidth) {
		mBorderWidth = borderWidth;
		invalidate();
	}

	private Bitmap getBitmapFromDrawable(Drawable drawable) {
		if (drawable == null) {
			return null;
		}
		if (drawable instanceof BitmapDrawable) {
			return ((BitmapDrawable) drawable).getBitmap();
		}
		// Drawables that report no intrinsic size, zero or less, get a 2x2 bitmap; for non-bitmap
		// drawables a new bitmap is made on every draw.
		int w = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : 2;
		int h = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : 2;
		Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		drawable.setBounds(0, 0, w, h);
		drawable.draw(canvas);
		return bitmap;
	}
}

/*
 * Adds pinch zoom, drag and tap handling to an ImageView by becoming the view's touch listener.
 * Each touch goes to a tap detector and to a scale-drag detector that reports back through onDrag
 * and onScale. Both of those edit one shared Matrix and apply it to the view.
 */
package com.sy.shiye.st.phoneutil;

import android.graphics.Matrix;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.sy.shiye.st.phoneutil.gesture.FroyoGestureDetector;
import com.sy.shiye.st.phoneutil.gesture.GestureDetector2;
import com.sy.shiye.st.phoneutil.gesture.OnGestureListener;

/**
 * 给ImageView加上双指缩放、拖动和单击：缩放范围为初始大小的1到3倍，单击通知PhotoTapListener
 */
public class PhotoViewAttacher implements View.OnTouchListener, OnGestureListener {
	private static final float MAX_ZOOM = 3.0f;

	private final ImageView imageView;
	private final GestureDetector2 scaleDragDetector;
	private final GestureDetector tapDetector;
	private final Matrix matrix = new Matrix();
	private final float[] values = new float[9];
	private float baseScale;
	/**
	 * Package-visible because SingleTapListener reads it; while it is null, taps do nothing.
	 */
	PhotoTapListener photoTapListener;

	public PhotoViewAttacher(ImageView imageView) {
		this.imageView = imageView;
		imageView.setOnTouchListener(this);
		scaleDragDetector = new FroyoGestureDetector(imageView.getContext());
		scaleDragDetector.setListener(this);
		tapDetector = new GestureDetector(imageView.getContext(), new SingleTapListener(this));
	}

	/**
	 * 设置单击图片的回调
	 */
	public void a(PhotoTapListener listener) {
		photoTapListener = listener;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Without a drawable there is nothing to move, so returning false lets the view handle the
		// touch itself.
		if (imageView.getDrawable() == null) {
			return false;
		}
		tapDetector.onTouchEvent(event);
		scaleDragDetector.onTouchEvent(event);
		return true;
	}

	@Override
	public void onDrag(float dx, float dy) {
		useMatrix();
		matrix.postTranslate(dx, dy);
		imageView.setImageMatrix(matrix);
	}

	@Override
	public void onFling(float startX, float startY, float velocityX, float velocityY) {
	}

	@Override
	public void onScale(float scaleFactor, float focusX, float focusY) {
		useMatrix();
		matrix.getValues(values);
		// Worked clamp with baseScale 0.5, current scale 1.2 and factor 1.5: 1.8 exceeds 1.5, so
		// the factor becomes 1.5 / 1.2 = 1.25 and the result lands on 1.5 exactly. Only MSCALE_X
		// is read because postScale scales both axes equally.
		float scale = values[Matrix.MSCALE_X] * scaleFactor;
		if (scale < baseScale) {
			scaleFactor = baseScale / values[Matrix.MSCALE_X];
		} else if (scale > baseScale * MAX_ZOOM) {
			scaleFactor = baseScale * MAX_ZOOM / values[Matrix.MSCALE_X];
		}
		matrix.postScale(scaleFactor, scaleFactor, focusX, focusY);
		imageView.setImageMatrix(matrix);
	}

	// 第一次手势时从当前的显示位置开始，以后改用矩阵显示
	private void useMatrix() {
		// The first gesture copies the current image matrix so the image does not jump, and
		// records baseScale; afterwards the scale type is MATRIX and this block is skipped.
		if (imageView.getScaleType() != ImageView.ScaleType.MATRIX) {
			matrix.set(imageView.getImageMatrix());
			matrix.getValues(values);
			baseScale = values[Matrix.MSCALE_X];
			imageView.setScaleType(ImageView.ScaleType.MATRIX);
		}
	}
}

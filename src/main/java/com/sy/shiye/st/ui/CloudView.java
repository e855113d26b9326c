/*
 * Draws a donut bitmap, optionally over a background bitmap, clipped to a triangle that turns
 * around the bitmap's centre. load sets the donut bitmap; until it runs, onDraw draws nothing
 * beyond the base view. animHandler raises sweepAngle by 5 every 50 ms. Each onDraw builds the
 * clip from the centre to two edge points whose angles differ by 40, so only that slice of the
 * donut shows.
 */
package com.sy.shiye.st.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Region;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.obbenor.utils.MathHelper;
import com.sy.shiye.st.R;
import com.sy.shiye.st.ui.mymain.BaseView;
import com.sy.shiye.st.util.BitmapUtil2;

public class CloudView extends BaseView{
	/* 图片资源ID */
	private int imageResId = -1;

	private Bitmap cloudBitmap;
	private Bitmap backgroundBitmap;
	/**
	 * Angle stepped from 0 toward 360 by the handler and read by onDraw for the first edge of the
	 * clip.
	 */
	private int sweepAngle = 0;

	private Context context;

	private boolean animating = true;

	private float textSize;

	@SuppressLint("HandlerLeak")
	Handler animHandler = new Handler() {
		public void handleMessage(Message msg) {
			System.out.println("handleMessage:"+sweepAngle);
			sweepAngle = sweepAngle + 5;
			invalidate();
			if (sweepAngle >= 360) {
				sweepAngle = 0;
				animating = false;
				animHandler.removeCallbacksAndMessages(null);
				return;
			}
			Message nextMsg = new Message();
			animHandler.sendMessageDelayed(nextMsg, 50);
		}
	};

	public CloudView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		textSize = 14;

		if (cloudBitmap != null) {
			ViewGroup.LayoutParams lp = (ViewGroup.LayoutParams) this
					.getLayoutParams();
			lp.width = cloudBitmap.getWidth();
			lp.height = cloudBitmap.getHeight();
			this.setLayoutParams(lp);
		}
	}

	public CloudView(Context context, AttributeSet attrs) {
		super(context, attrs);

		this.context = context;
		
		textSize = 14;

		if (cloudBitmap != null) {
			ViewGroup.LayoutParams lp = (ViewGroup.LayoutParams) this
					.getLayoutParams();
			lp.width = cloudBitmap.getWidth();
			lp.height = cloudBitmap.getHeight();
			this.setLayoutParams(lp);
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		System.out.println(getLeft() + "      " + getTop());
		// Once a bitmap is loaded, every draw sets the view's layout size to the bitmap's width
		// and height.
		if (cloudBitmap != null) {
			ViewGroup.LayoutParams lp = (ViewGroup.LayoutParams) this
					.getLayoutParams();
			lp.width = cloudBitmap.getWidth();
			lp.height = cloudBitmap.getHeight();
			this.setLayoutParams(lp);
		}

		if (cloudBitmap != null) {
			Paint paint = new Paint();
			paint.setAntiAlias(true);
			paint.setColor(Color.WHITE);

			Paint paint2 = new Paint();
			paint2.setAntiAlias(true);
			paint2.setColor(Color.WHITE);

			// The background is drawn unscaled at the top-left corner, before the clip is applied,
			// so it is never clipped.
			if (backgroundBitmap != null) {
				Rect srcRect = new Rect(0, 0, backgroundBitmap.getWidth(),
						backgroundBitmap.getHeight());
				Rect destRect = new Rect(0, 0, backgroundBitmap.getWidth(),
						backgroundBitmap.getHeight());
				canvas.drawBitmap(backgroundBitmap, srcRect, destRect, paint);
			}
			// The centre x comes from the background width, or the cloud width when there is no
			// background; the centre y and the radius come from the cloud height. For example,
			// width 200 and height 160 give centre (100, 80) and radius 80.
			int r = backgroundBitmap != null ? backgroundBitmap.getWidth() : cloudBitmap.getWidth();
			int h = cloudBitmap.getHeight();
			int sp = sweepAngle;

			// 以中心点和两条半径围成的扇形作为裁剪区域
			Path path = new Path();
			// The path starts at the centre, runs to the point at angle sp and then to the point
			// at sp + 40, forming a triangle that follows the rotation.
			path.moveTo(r / 2, h / 2);

			MathHelper.getInstance().calcArcEndPointXY(r / 2, h / 2, h / 2, sp);
			int x1 = (int) MathHelper.getInstance().getPosX();
			int y1 = (int) MathHelper.getInstance().getPosY();
			path.lineTo(x1, y1);
			
			MathHelper.getInstance().calcArcEndPointXY(r / 2, h / 2, h / 2, sp+40);
			int x2 = (int) MathHelper.getInstance().getPosX();
			int y2 = (int) MathHelper.getInstance().getPosY();
			path.lineTo(x2, y2);
			
			// This final moveTo adds no segment; when the path is used as a clip, the open contour
			// is closed back to the centre.
			path.moveTo(r / 2, h / 2);

			// INTERSECT restricts all later drawing in this onDraw to the triangle.
			canvas.clipPath(path, Region.Op.INTERSECT);

			Rect srcRect2 = new Rect(0, 0, cloudBitmap.getWidth(),
					cloudBitmap.getHeight());
			Rect destRect2 = new Rect(0, 0, cloudBitmap.getWidth(),
					cloudBitmap.getHeight());

			// Drawn at its own size from the top-left corner, so only the part inside the triangle
			// appears.
			canvas.drawBitmap(cloudBitmap, srcRect2, destRect2, paint2);

		}
	}

	@Override
	public void load() {
		imageResId = R.drawable.donutsmall;
		// Reads the bitmap anew on each call; imageResId records the same resource id.
		cloudBitmap = BitmapUtil2.readBitmap(context, R.drawable.donutsmall);
		
	}

}

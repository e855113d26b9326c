/*
 * Draws one drawable resource as an inline text span, scaled to a fixed height and centred
 * vertically in the line. getDrawable loads the resource lazily, keeps its aspect ratio and stores
 * the bounds once. draw fetches it through a weak reference, shifts the canvas to the line's
 * centre and paints it.
 */
package com.sy.shiye.st.ui.library_emoji;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.DynamicDrawableSpan;

import java.lang.ref.WeakReference;

/**
 * 图文混排中的EmojiconSpan
 * 
 *
 */
class EmojiconSpan extends DynamicDrawableSpan {

	private final int resourceId;
	private final int size;
	private final Context context;
	private Drawable drawable;
	private int drawableSize;
	private int drawableWidth;
	private int baseline;
	private final int maxHeight;
	/**
	 * Holder read by draw; when it is empty, draw calls getDrawable again, which returns the
	 * cached drawable field.
	 */
	private WeakReference drawableRef;
	
	public EmojiconSpan(Context context, int resourceId, int size, int maxHeight) {
		super(ALIGN_BASELINE);
		this.context = context;
		this.resourceId = resourceId;
		this.size = size;
		drawableSize = size;
		drawableWidth = size;
		this.maxHeight = maxHeight;
	}

	@Override
	public Drawable getDrawable() {
		if (drawable == null) {
			try {
				drawable = context.getResources().getDrawable(resourceId);
				drawableSize = size;
				// Width keeps the source aspect ratio: size 40 with a 64x32 intrinsic image gives
				// 40*64/32 = 80.
				drawableWidth = drawableSize * drawable.getIntrinsicWidth() / drawable.getIntrinsicHeight();
				// Offset that centres the icon within maxHeight, e.g. (60-40)/2 = 10; it goes into
				// the bounds here and is subtracted again in draw.
				baseline = (maxHeight - drawableSize) / 2;
				drawable.setBounds(0, baseline, drawableWidth, baseline + drawableSize);
			} catch (Exception e) {
			}
		}
		return drawable;
	}
	
	@Override
	public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
		if(drawableRef == null || drawableRef.get() == null){
			drawableRef = new WeakReference(getDrawable());
		}
		Drawable bd = (Drawable) drawableRef.get();
		// The translation is undone by restore, so text drawn after this span is not shifted.
		canvas.save();
		int transY = bottom - bd.getBounds().bottom;
		// 基线对齐时在行内垂直居中
		if (mVerticalAlignment == ALIGN_BASELINE) {
			// Puts the icon's centre on the line's centre: top 0, bottom 60, bounds 10..50 and
			// baseline 10 give 30 + 0 - 20 - 10 = 0, so the drawable lands at its bounds 10..50,
			// centred on 30.
			transY = (bottom - top) / 2 + top - (bd.getBounds().bottom - bd.getBounds().top) / 2 - baseline;
		}
		canvas.translate(x, transY);
		bd.draw(canvas);
		canvas.restore();
	}
}

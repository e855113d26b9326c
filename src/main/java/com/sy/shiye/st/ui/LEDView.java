/*
 * TextView that, from either constructor, switches to the bold monospace typeface so that all
 * characters take equal widths.
 */
package com.sy.shiye.st.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 数码管样式的日期、数字显示
 */
public class LEDView extends TextView {

	public LEDView(Context context) {
		super(context);
		init();
	}

	public LEDView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		setTypeface(Typeface.MONOSPACE, Typeface.BOLD);
	}
}

/*
 * GridView that always replaces its height spec with AT_MOST Integer.MAX_VALUE >> 2, the largest
 * size a MeasureSpec holds in its 30 size bits, so it measures every row and takes their full
 * height.
 */
package com.sy.shiye.st.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 嵌在ScrollView中的GridView，高度随全部行展开
 */
public class MyScrollGridView extends GridView {

	public MyScrollGridView(Context context) {
		super(context);
	}

	public MyScrollGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyScrollGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}
}

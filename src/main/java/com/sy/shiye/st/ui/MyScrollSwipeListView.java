/*
 * SwipeListView subclass that always passes an AT_MOST height spec of Integer.MAX_VALUE >> 2, the
 * largest MeasureSpec size, to its parent's measure, whatever height it was offered.
 */
package com.sy.shiye.st.ui;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 嵌在ScrollView中的可左滑列表，高度随全部行展开
 */
public class MyScrollSwipeListView extends SwipeListView {

	public MyScrollSwipeListView(Context context) {
		super(context);
	}

	public MyScrollSwipeListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}
}

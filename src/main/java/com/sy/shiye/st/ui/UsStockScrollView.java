package com.sy.shiye.st.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

import com.sy.shiye.st.activity.homepage.us.UsStockThreeTypeActivity;

/**
 * A horizontal scroller that keeps the column rows of UsStockThreeTypeActivity together.
 */
public class UsStockScrollView extends HorizontalScrollView {
	UsStockThreeTypeActivity activity;

	public UsStockScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		activity = (UsStockThreeTypeActivity) context;
	}

	public UsStockScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		activity = (UsStockThreeTypeActivity) context;
	}

	public UsStockScrollView(Context context) {
		super(context);
		activity = (UsStockThreeTypeActivity) context;
	}

	//表示是哪个控件的滑动
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		activity.tabScroll = this;
		return super.onTouchEvent(ev);
	}

	//滑动的监听
	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		if (activity.tabScroll == this) {
			activity.scrollAllTo(l, t);
		} else {
			super.onScrollChanged(l, t, oldl, oldt);
		}
	}
}

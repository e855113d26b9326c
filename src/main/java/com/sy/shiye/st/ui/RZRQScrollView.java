package com.sy.shiye.st.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

import com.sy.shiye.st.activity.leftmenufunction.RZRQMoreActivity;

/**
 * A horizontal scroller that keeps the column rows of RZRQMoreActivity together.
 */
public class RZRQScrollView extends HorizontalScrollView {
	RZRQMoreActivity activity;

	public RZRQScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		activity = (RZRQMoreActivity) context;
	}

	public RZRQScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		activity = (RZRQMoreActivity) context;
	}

	public RZRQScrollView(Context context) {
		super(context);
		activity = (RZRQMoreActivity) context;
	}

	//表示是哪个控件的滑动
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		activity.tabScrollView = this;
		return super.onTouchEvent(ev);
	}

	//滑动的监听
	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		if (activity.tabScrollView == this) {
			activity.scrollAllTo(l, t);
		} else {
			super.onScrollChanged(l, t, oldl, oldt);
		}
	}
}

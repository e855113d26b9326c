/*
 * Horizontal scroll view that ties its scrolling to a table or chart in the hosting activity,
 * which it finds by checking the activity's concrete class. A touch records this view as that
 * component's touchedView. Each scroll change passes the new left and top offsets to that
 * component's syncScroll. Activities other than the five listed fall back to the normal scroll
 * handling.
 */
package com.sy.shiye.st.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.activity.MainActivity;
import com.sy.shiye.st.activity.cptype.BankDetailActivity;
import com.sy.shiye.st.activity.cptype.CommonDetailActivity;
import com.sy.shiye.st.activity.cptype.InsureDetailActivity;
import com.sy.shiye.st.activity.cptype.SecurityDetailActivity;

public class CHMainScrollView extends HorizontalScrollView {
	/**
	 * Host activity. Every constructor casts the context, so the view must be inflated in a
	 * BaseActivity or the cast throws.
	 */
	BaseActivity activity;

	/**
	 * 构造方法
	 * 
	 * @param context
	 * @param attrs
	 */
	public CHMainScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);// 调用父类构造方法
		activity = (BaseActivity) context;
	}

	/**
	 * 构造方法
	 * 
	 * @param context
	 * @param attrs
	 */
	public CHMainScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);// 调用父类构造方法
		activity = (BaseActivity) context;
	}

	/**
	 * 构造方法
	 * 
	 * @param context
	 */
	public CHMainScrollView(Context context) {
		super(context);// 调用父类构造方法
		activity = (BaseActivity) context;
	}

	// 表示是哪个控件的滑动
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// The checks run in this order, so an activity that matches more than one type takes the
		// first matching branch.
		if (activity instanceof MainActivity) {
			((MainActivity) activity).valuationView.footerChart.touchedView = this;
		} else if (activity instanceof BankDetailActivity) {
			((BankDetailActivity) activity).contrastView.touchedView = this;
		} else if (activity instanceof InsureDetailActivity) {
			((InsureDetailActivity) activity).contrastView.touchedView = this;
		} else if (activity instanceof SecurityDetailActivity) {
			((SecurityDetailActivity) activity).contrastView.touchedView = this;
		} else if (activity instanceof CommonDetailActivity) {
			((CommonDetailActivity) activity).comparisonTable.touchedView = this;
		}

		return super.onTouchEvent(ev);
	}

	// 滑动的监听
	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		// For the five known activities the base class's onScrollChanged is skipped, and only
		// syncScroll receives the new left and top offsets.
		if (activity instanceof MainActivity) {
			((MainActivity) activity).valuationView.footerChart.syncScroll(l, t);
		} else if (activity instanceof BankDetailActivity) {
			((BankDetailActivity) activity).contrastView.syncScroll(l, t);
		} else if (activity instanceof InsureDetailActivity) {
			((InsureDetailActivity) activity).contrastView.syncScroll(l, t);
		} else if (activity instanceof SecurityDetailActivity) {
			((SecurityDetailActivity) activity).contrastView.syncScroll(l, t);
		} else if (activity instanceof CommonDetailActivity) {
			((CommonDetailActivity) activity).comparisonTable.syncScroll(l, t);
		} else {
			super.onScrollChanged(l, t, oldl, oldt);
		}

	}

}

package com.sy.shiye.st.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 自动轮播的广告条：每隔几秒翻到下一页，圆点随页切换，点击页面回调其位置
 */
public class RollViewPager extends ViewPager {

	private static final long ROLL_DELAY = 4000L;

	private final List dotViews;
	private final ItemClickListener clickListener;
	private final Drawable.ConstantState focusedDot;
	private final Drawable.ConstantState normalDot;
	private List pageViews;
	private SwipeRefreshLayout refreshLayout;
	private float downX;
	private float downY;
	private long downTime;
	private final Handler rollHandler = new RollHandler(this);

	public RollViewPager(Context context, List dotViews, ItemClickListener clickListener) {
		super(context);
		this.dotViews = dotViews;
		this.clickListener = clickListener;
		// The caller gives the first dot the selected look and the others the normal one.
		this.focusedDot = dotState(dotViews, 0);
		this.normalDot = dotState(dotViews, 1);
		setOnPageChangeListener(new DotChangeListener(this));
	}

	public void setPages(List pages) {
		this.pageViews = pages;
	}

	/** 横向拖动广告时暂停下拉刷新 */
	public void setSwipeRefreshLayout(SwipeRefreshLayout layout) {
		this.refreshLayout = layout;
	}

	public void startRoll() {
		if (getAdapter() == null) {
			setAdapter(new RollPagerAdapter(this));
			showDot(0);
		}
		rollHandler.removeMessages(0);
		rollHandler.sendEmptyMessageDelayed(0, ROLL_DELAY);
	}

	final void rollNext() {
		if (pageViews != null && pageViews.size() > 0) {
			setCurrentItem((getCurrentItem() + 1) % pageViews.size());
		}
		rollHandler.sendEmptyMessageDelayed(0, ROLL_DELAY);
	}

	private static Drawable.ConstantState dotState(List dots, int index) {
		if (dots == null || dots.size() <= index || ((View) dots.get(index)).getBackground() == null) {
			return null;
		}
		return ((View) dots.get(index)).getBackground().getConstantState();
	}

	final void showDot(int position) {
		if (dotViews == null || focusedDot == null || normalDot == null) {
			return;
		}
		for (int i = 0; i < dotViews.size(); i++) {
			View dot = (View) dotViews.get(i);
			dot.setBackgroundDrawable((i == position ? focusedDot : normalDot).newDrawable());
		}
	}

	final int getPageCount() {
		return pageViews == null ? 0 : pageViews.size();
	}

	final View getPage(int position) {
		return (View) pageViews.get(position);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			rollHandler.removeMessages(0);
			downX = ev.getX();
			downY = ev.getY();
			downTime = System.currentTimeMillis();
			getParent().requestDisallowInterceptTouchEvent(true);
			if (refreshLayout != null) {
				refreshLayout.setEnabled(false);
			}
			break;
		case MotionEvent.ACTION_MOVE:
			if (Math.abs(ev.getY() - downY) > Math.abs(ev.getX() - downX)) {
				getParent().requestDisallowInterceptTouchEvent(false);
			}
			break;
		case MotionEvent.ACTION_UP:
			if (Math.abs(ev.getX() - downX) < 10 && Math.abs(ev.getY() - downY) < 10
					&& System.currentTimeMillis() - downTime < 500 && clickListener != null) {
				clickListener.onItemClick(getCurrentItem());
			}
			// fall through
		case MotionEvent.ACTION_CANCEL:
			if (refreshLayout != null) {
				refreshLayout.setEnabled(true);
			}
			rollHandler.sendEmptyMessageDelayed(0, ROLL_DELAY);
			break;
		default:
			break;
		}
		return super.dispatchTouchEvent(ev);
	}

	@Override
	protected void onDetachedFromWindow() {
		rollHandler.removeMessages(0);
		super.onDetachedFromWindow();
	}
}

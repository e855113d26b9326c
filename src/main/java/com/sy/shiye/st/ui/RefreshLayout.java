package com.sy.shiye.st.ui;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

/**
 * 下拉刷新、上拉加载更多的布局，内含一个ListView
 */
public class RefreshLayout extends SwipeRefreshLayout implements AbsListView.OnScrollListener {

	private final int mTouchSlop;
	private ListView mListView;
	private View mListViewFooter;
	private ActionCallback mOnLoadListener;
	private float mYDown;
	private float mLastY;
	private boolean isLoading = false;
	private boolean canLoad = false;

	public RefreshLayout(Context context) {
		this(context, null);
	}

	public RefreshLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		LinearLayout footer = new LinearLayout(context);
		footer.setGravity(Gravity.CENTER);
		footer.addView(new ProgressBar(context, null, android.R.attr.progressBarStyleSmall));
		mListViewFooter = footer;
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		if (mListView == null) {
			getListView();
		}
	}

	private void getListView() {
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child instanceof ListView) {
				mListView = (ListView) child;
				mListView.setOnScrollListener(this);
				return;
			}
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mYDown = event.getRawY();
			mLastY = mYDown;
			break;
		case MotionEvent.ACTION_MOVE:
			mLastY = event.getRawY();
			break;
		case MotionEvent.ACTION_UP:
			if (canLoad()) {
				loadData();
			}
			break;
		default:
			break;
		}
		return super.dispatchTouchEvent(event);
	}

	/** 到了最底部、是上拉操作、且不在加载中时可以加载 */
	private boolean canLoad() {
		return canLoad && isBottom() && isPullUp() && !isLoading && !isRefreshing();
	}

	private boolean isBottom() {
		if (mListView != null && mListView.getAdapter() != null) {
			return mListView.getLastVisiblePosition() == mListView.getAdapter().getCount() - 1;
		}
		return false;
	}

	private boolean isPullUp() {
		return (mYDown - mLastY) >= mTouchSlop;
	}

	private void loadData() {
		if (mOnLoadListener != null) {
			setLoading(true);
			mOnLoadListener.onComplete();
		}
	}

	/** 设置加载状态，加载中时显示FooterView */
	public void setLoading(boolean loading) {
		isLoading = loading;
		if (mListView == null) {
			getListView();
		}
		if (mListView == null) {
			return;
		}
		if (isLoading) {
			if (mListView.getFooterViewsCount() == 0) {
				mListView.addFooterView(mListViewFooter);
			}
		} else {
			removeFooterView();
			mYDown = 0;
			mLastY = 0;
		}
	}

	/** 一页10条，不足一页时不再加载 */
	public void isCanLoad(int count) {
		canLoad = count >= 10;
	}

	/** 返回条数不为0时还可加载下一页 */
	public void isCanLoad2(int count) {
		canLoad = count > 0;
	}

	public void setCanLoading(int count) {
		isCanLoad(count);
	}

	public void addFooterView() {
		if (mListView == null) {
			getListView();
		}
		if (mListView != null && mListView.getFooterViewsCount() == 0) {
			mListView.addFooterView(mListViewFooter);
		}
	}

	public void removeFooterView() {
		if (mListView == null) {
			getListView();
		}
		if (mListView != null && mListView.getFooterViewsCount() > 0) {
			mListView.removeFooterView(mListViewFooter);
		}
	}

	public void setOnLoadListener(ActionCallback loadListener) {
		mOnLoadListener = loadListener;
	}

	public void setLoadListener(ActionCallback loadListener) {
		mOnLoadListener = loadListener;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
			int totalItemCount) {
		if (canLoad()) {
			loadData();
		}
	}
}

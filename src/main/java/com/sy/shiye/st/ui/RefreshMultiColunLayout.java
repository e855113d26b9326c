package com.sy.shiye.st.ui;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.View;

/**
 * 两列列表的下拉刷新布局：列表滚到底部时加载下一页
 */
public class RefreshMultiColunLayout extends SwipeRefreshLayout {

	private MultiColumnListView mListView;
	private CompletionCallback mLoadListener;
	private boolean isLoading = false;
	private boolean canLoading = false;

	public RefreshMultiColunLayout(Context context) {
		super(context);
	}

	public RefreshMultiColunLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		if (mListView == null) {
			for (int i = 0; i < getChildCount(); i++) {
				View child = getChildAt(i);
				if (child instanceof MultiColumnListView) {
					mListView = (MultiColumnListView) child;
					mListView.setOnScrollListener(new ColumnScrollForwarder(mListView,
							new MultiColumnScrollForwarder(this)));
				}
			}
		}
	}

	/** 一页10条，不足一页时不再加载 */
	public void setCanLoading(int count) {
		canLoading = count >= 10;
	}

	final boolean canLoad() {
		return canLoading && !isLoading && !isRefreshing() && isBottom();
	}

	private boolean isBottom() {
		return mListView != null && mListView.getAdapter() != null
				&& mListView.getLastVisiblePosition() == mListView.getAdapter().getCount() - 1;
	}

	final void loadData() {
		if (mLoadListener != null) {
			isLoading = true;
			mLoadListener.onDismiss();
		}
	}

	public void setLoading(boolean loading) {
		isLoading = loading;
	}

	public void setLoadListener(CompletionCallback loadListener) {
		mLoadListener = loadListener;
	}
}

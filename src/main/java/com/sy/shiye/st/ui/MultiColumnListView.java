/*
 * ListView that shows two items per row by wrapping the item adapter in a ColumnRowAdapter. It
 * keeps a ColumnListScrollListener as its platform scroll listener, and that listener forwards
 * each scroll to the listener set through the plalistview overload.
 */
package com.sy.shiye.st.ui;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;


/**
 * 两列的列表：条目依次左右排放，每行两项
 */
public class MultiColumnListView extends ListView {

	private com.sy.shiye.st.ui.plalistview.OnScrollListener columnScrollListener;

	public MultiColumnListView(Context context) {
		super(context);
		init();
	}

	public MultiColumnListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		setDivider(null);
		// Calls super so this forwarder is installed; the inherited setOnScrollListener for
		// AbsListView listeners is still public and would replace it.
		super.setOnScrollListener(new ColumnListScrollListener(this));
	}

	/** 条目适配器，按两列排放 */
	public void setColumnAdapter(ListAdapter adapter) {
		setAdapter(new ColumnRowAdapter(adapter));
	}

	public void setOnScrollListener(com.sy.shiye.st.ui.plalistview.OnScrollListener listener) {
		this.columnScrollListener = listener;
	}

	final void dispatchColumnScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		if (columnScrollListener != null) {
			columnScrollListener.onScroll(firstVisibleItem, visibleItemCount, totalItemCount);
		}
	}

	/** 头尾视图不属于任何一列 */
	public boolean isFixedView(View view) {
		// getCount includes headers and footers: with 2 headers, 1 footer and a count of 10,
		// positions 0, 1 and 9 are fixed.
		return getPositionForView(view) < getHeaderViewsCount()
				|| getPositionForView(view) >= getCount() - getFooterViewsCount();
	}

	public int getChildrenTop() {
		int top = Integer.MAX_VALUE;
		for (int i = 0; i < getChildCount(); i++) {
			top = Math.min(top, getChildAt(i).getTop());
		}
		// With no children attached, both this and getChildrenBottom return 0.
		return top == Integer.MAX_VALUE ? 0 : top;
	}

	public int getChildrenBottom() {
		int bottom = 0;
		for (int i = 0; i < getChildCount(); i++) {
			bottom = Math.max(bottom, getChildAt(i).getBottom());
		}
		return bottom;
	}


	/** 把条目适配器的两项并成一行 */
}

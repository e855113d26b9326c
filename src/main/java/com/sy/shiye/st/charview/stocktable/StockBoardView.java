/*
 * Creates a table board view for one stock and starts loading its data right away. The params
 * string is split on "@" and its first part is passed as the code to a StockTableLoader, which
 * receives this object. The root layout, chart board and title view are looked up first, so they
 * exist when the loader runs.
 */
package com.sy.shiye.st.charview.stocktable;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.obbenor.chart.ScrollTableBaseBoard;
import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;

public final class StockBoardView {
	public StockBoardView(BaseActivity activity, String params) {
		super();
		this.loaded = false;
		this.rowCount = 0;
		this.colCount = 0;
		this.activity = activity;
		// A params string without "@" yields a single element, so the whole string is used as the
		// code.
		String[] temp = params.split("@");
		this.root = LayoutInflater.from(this.activity).inflate(R.layout.layout_table, null);
		this.board = (ScrollTableBaseBoard) this.root.findViewById(R.id.chart_board);
		this.titleView = (TextView) this.root.findViewById(R.id.title);
		String code = temp[0];
		new StockTableLoader(this).execute(new String[]{code});
	}

	/**
	 * These package-visible fields start at false and 0 and are left for other classes in this
	 * package to set.
	 */
	boolean loaded;
	TextView titleView;
	String content;
	public ScrollTableBaseBoard board;
	BaseActivity activity;
	private View root;
	int rowCount;
	int colCount;
	int tabIndex;

	public final View getRoot() {
		return this.root;
	}
}

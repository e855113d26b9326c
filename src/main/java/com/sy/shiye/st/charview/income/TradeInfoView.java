/*
 * Inflates the trade layout, keeps its grid and title for TradeListTask, and starts that task with
 * the stock code and handler. The grid has no adapter until the task has parsed the data. source
 * is written by the task in the background before the title is set from it on the UI thread.
 */
package com.sy.shiye.st.charview.income;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.ui.MyScrollGridView;

public final class TradeInfoView {
	private LayoutInflater inflater;
	private View view;
	MyScrollGridView grid;
	TextView title;
	String source;
	public View getView() {
		return view;
	}

	public TradeInfoView(BaseActivity activity, String stockCode, Handler handler) {
		inflater = LayoutInflater.from(activity);
		view = inflater.inflate(R.layout.trade_view, null);
		grid = (MyScrollGridView) view.findViewById(R.id.grid_v);
		title = (TextView) view.findViewById(R.id.lcharts_title);
		TradeListTask asyncLoadData = new TradeListTask(this, activity, handler);
		asyncLoadData.execute(new String[] { stockCode });
	}
}

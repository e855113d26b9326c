/*
 * Holds the state of an income-rate line chart. The constructor inflates the chart layout, hides
 * the board and the title container, and starts IncomeDataTask with the stock code. That task
 * writes dates, count, maxValue, minValue and source in its background step, then draws on this
 * board and sets the title from source.
 */
package com.sy.shiye.st.charview.income;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.obbenor.chart.BaseBoard;
import com.obbenor.compoments.LineChart;
import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;

import java.util.List;

public final class IncomeChartView {
	List dates;
	LineChart chart;
	String source;
	int type;
	double maxValue;
	double minValue;
	int count = 0;
	BaseBoard board;
	View view;
	public View getView() {
		return view;
	}

	private LinearLayout v;

	public IncomeChartView(BaseActivity activity, String stockCode) {
		LayoutInflater inflater = LayoutInflater.from(activity);
		this.view = inflater.inflate(R.layout.lcharts, null);
		this.board = (BaseBoard) this.view.findViewById(R.id.baseBoard);
		this.board.setVisibility(View.INVISIBLE);
		
		v = (LinearLayout) this.view.findViewById(R.id.view_containter);
		// GONE rather than INVISIBLE, so the container takes no space in the layout.
		v.setVisibility(View.GONE);
		
		IncomeDataTask asyncDataTask = new IncomeDataTask(this, activity);
		asyncDataTask.execute(new String[] { stockCode });
	}
}

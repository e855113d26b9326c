/*
 * Builds the profit-rate line chart page. It inflates the standard chart layout, hides the board
 * and the legend, and starts a ProfitRateLoader that parses the JSON, fills the package-private
 * fields below and then reveals the board with the line chart. getView returns the root at once;
 * the chart shows only after a successful load.
 */
package com.sy.shiye.st.charview.netvalue;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.obbenor.chart.BaseBoard;
import com.obbenor.compoments.LineChart;
import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;

import java.util.List;

public final class ProfitRateView {
	View rootView;
	BaseBoard chartBoard;
	private LinearLayout legendLayout;
	LineChart lineChart;
	/**
	 * Night colours apply only when this equals 1; it is 0 on a new instance.
	 */
	int nightMode;

	public ProfitRateView(BaseActivity activity, String jsonData) {
		this.rootView = LayoutInflater.from(activity).inflate(
				R.layout.page_chartview, null);
		this.chartBoard = (BaseBoard) this.rootView
				.findViewById(R.id.chartboard);
		this.chartBoard.setVisibility(View.INVISIBLE);
		this.legendLayout = (LinearLayout) this.rootView
				.findViewById(R.id.legendLayout);
		this.legendLayout.setVisibility(View.GONE);
		new ProfitRateLoader(this, activity).execute(new String[] { jsonData });
	}

	int dataCount = 0;
	double maxValue;
	double minValue;
	private String unit = "";
	List xLabels;
	String source;

	public final View getView() {
		return this.rootView;
	}
}

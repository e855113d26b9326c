/*
 * Builds a bar chart view from JSON text. The constructor inflates the layout, hides the loading
 * area and the board, and starts a BarChartTask. That task fills this object's package fields and
 * later reveals the board, so getView returns before any data arrives.
 */
package com.sy.shiye.st.charview.chart2;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.obbenor.chart.ScrollBaseBoard;
import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;

import java.util.List;

public final class BarChartLoader {
	View view;
	/**
	 * Number of bars, set by BarChartTask.buildBars.
	 */
	int count = 0;
	List xLabels;
	int mode;
	double maxValue;
	double minValue;

	String source;

	public final View getView() {
		return view;
	}

	ScrollBaseBoard board;
	private LinearLayout loadingLayout;

	public BarChartLoader(BaseActivity activity, String jsOn, Handler charHandler) {
		view = LayoutInflater.from(activity).inflate(
				R.layout.layout_chart7_bar, null);

		board = (ScrollBaseBoard) view.findViewById(R.id.chartBoard);
		loadingLayout = (LinearLayout) view.findViewById(R.id.loadingLayout);
		loadingLayout.setVisibility(View.GONE);
		board.setVisibility(View.INVISIBLE);

		BarChartTask task = new BarChartTask(this,activity, charHandler);
		task.execute(new String[] { jsOn });
	}
}

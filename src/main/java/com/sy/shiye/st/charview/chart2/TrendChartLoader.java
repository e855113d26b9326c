/*
 * Builds a trend line chart view. The constructor inflates the layout, keeps the board invisible
 * and starts a TrendChartTask with strUrl, which the task parses as JSON text. The task later
 * writes the package fields and shows the board.
 */
package com.sy.shiye.st.charview.chart2;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;

import com.obbenor.chart.BaseBoard;
import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;

import java.util.ArrayList;

public final class TrendChartLoader {
	View view;
	/**
	 * Last point index, set by TrendChartTask.
	 */
	int count = 0;
	ArrayList labels;
	double maxValue;
	double minValue;

	String source;
	int mode;

	public final View getView() {
		return view;
	}

	BaseBoard board;
	private Handler handler;

	public TrendChartLoader(BaseActivity activity, String strUrl, Handler charHandler) {
		this.handler = charHandler;

		view = LayoutInflater.from(activity).inflate(R.layout.layout_chart3,
				null);

		this.board = ((BaseBoard) this.view.findViewById(R.id.chartBoard));
		this.board.setVisibility(View.INVISIBLE);

		TrendChartTask task = new TrendChartTask(this, activity);
		task.execute(new String[] { strUrl });
	}

}

/*
 * Builds a line chart view. The constructor inflates the layout, keeps the board invisible and
 * starts a LineChartTask with strUrl, which the task parses as JSON text. The task then fills the
 * package fields and shows the board.
 */
package com.sy.shiye.st.charview.chart2;

import android.view.LayoutInflater;
import android.view.View;

import com.obbenor.chart.BaseBoard;
import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;

import java.util.ArrayList;

public final class LineChartLoader {
	View view;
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

	public LineChartLoader(BaseActivity activity, String strUrl) {
		view = LayoutInflater.from(activity).inflate(
				R.layout.layout_chart3, null);
		
		board = (BaseBoard) view.findViewById(R.id.chartBoard);
		board.setVisibility(View.INVISIBLE);
		
		LineChartTask task = new LineChartTask(this,activity);
		task.execute(new String[] { strUrl });
	}

}

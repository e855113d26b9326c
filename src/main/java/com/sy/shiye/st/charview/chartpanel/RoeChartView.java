/*
 * Builds a bubble chart of return on equity against a valuation multiple. The constructor inflates
 * the layout, hides the board and starts RoeInfoLoadTask, which fills the package-visible fields
 * below in the background and then configures and shows the board.
 */
package com.sy.shiye.st.charview.chartpanel;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.obbenor.chart.BaseBoard;
import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public final class RoeChartView {

	private View rootView;
	TextView sourceLabel;
	BaseBoard board;

	List stockItems;

	double maxRoe;
	double minRoe;

	double maxPe;
	double minPe;

	String source;
	int themeType;

	public RoeChartView(BaseActivity activity, String jsonString, Handler handler, String code) {
		rootView = LayoutInflater.from(activity).inflate(R.layout.view_roechart_roe, null);
		board = (BaseBoard) rootView.findViewById(R.id.roechart_roe_board);
		board.setVisibility(View.GONE);

		sourceLabel = (TextView) rootView.findViewById(R.id.txt_source);

		if (themeType == 1) {
			sourceLabel.setTextColor(activity.getResources().getColor(R.color.bg_white));
		}

		// Created before the task starts because parseRoeData adds the selected stock's rows to
		// it.
		stockItems = new ArrayList(); 
		new RoeInfoLoadTask(this, activity, code, handler).execute(new String[] { jsonString });
	}

	public final View getView() {
		return rootView;
	}

}

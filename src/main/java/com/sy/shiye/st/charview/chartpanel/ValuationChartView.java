/*
 * Shows two half-circle dials, one fed by PE fields and one by EBITDA fields. The constructor
 * inflates the layout, labels the dials and hands the two JSON halves to ValuationLoadTask, which
 * sets labels, pointer values and colours once parsing finishes.
 */
package com.sy.shiye.st.charview.chartpanel;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.obbenor.chart.DashBoard;
import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;

import java.util.List;

public final class ValuationChartView {

	private View rootView;
	private TextView peLabel;
	private TextView pbLabel;
	TextView sourceLabel;

	DashBoard peBoard;
	DashBoard pbBoard;
	/**
	 * Division labels, filled by ValuationLoadTask in the background before its onPostExecute
	 * applies them.
	 */
	List peLabels;
	List pbLabels;

	String source;
	int themeType;

	public ValuationChartView(BaseActivity activity, String jsonString, Handler handler) {
		rootView = LayoutInflater.from(activity).inflate(R.layout.view_chart_valuation, null);
		pbBoard = (DashBoard) rootView.findViewById(R.id.dashBoardPB);
		peBoard = (DashBoard) rootView.findViewById(R.id.dashBoardPE);
		pbLabel = (TextView) rootView.findViewById(R.id.pbLabel);
		peLabel = (TextView) rootView.findViewById(R.id.peLabel);
		pbLabel.setText("P/B(LTM)");
		peLabel.setText("P/E(LTM)");
		sourceLabel = (TextView) rootView.findViewById(R.id.txt_source);

		if (themeType == 1) {
			pbLabel.setTextColor(activity.getResources().getColor(R.color.bg_white));
			peLabel.setTextColor(activity.getResources().getColor(R.color.bg_white));
			sourceLabel.setTextColor(activity.getResources().getColor(R.color.bg_white));
		}
		try {
			String split = jsonString;
			// The input holds two JSON arrays joined by @. Without a second part, json[1] throws,
			// the exception is printed and no task starts, so the dials stay unset.
			String[] json = split.split("@");
			new ValuationLoadTask(this, activity, handler).execute(new String[] { json[0] , json[1]});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public final View getView() {
		return rootView;
	}

}

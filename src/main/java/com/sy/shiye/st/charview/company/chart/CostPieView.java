/*
 * Builds the cost-breakdown pie view: it inflates the layout, finds the pie board and title, and
 * picks four skin colors. It then starts PieDataLoader in the background with the string passed as
 * url, which the loader parses as JSON text. The loader later fills source, legendNames and the
 * board, and PieLegendListener flips the visibility flags below.
 */
package com.sy.shiye.st.charview.company.chart;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.obbenor.chart.PieBoard;
import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;

/**
 * 饼图
 */
public final class CostPieView {

	View rootView;
	/**
	 * Each flag is 2 when its label is shown and its checkbox checked, and 1 when hidden. Only the
	 * first starts at 2, because the loader checks legend row 0 and shows slice 0's label.
	 */
	int sellVisible = 2;
	int manageVisible = 1;
	int financeVisible = 1;
	int taxVisible = 1;
	int theme;

	PieBoard pieBoard;
	String[] legendNames;

	String source;
	int[] legendColors;
	TextView titleView;

	public final View getView() {
		return this.rootView;
	}

	public CostPieView(BaseActivity activity, String url, Handler handler) {

		LayoutInflater inflater = LayoutInflater.from(activity);
		rootView = inflater.inflate(R.layout.ztfx_chart_view_r, null);
		pieBoard = (PieBoard) rootView.findViewById(R.id.device_chart);

		// Color i goes to the i-th largest slice after PieDataLoader sorts, not to a fixed cost
		// category.
		legendColors = new int[] {
				ChartUtils.getSkinColorId(activity, "_pie5_tc1"),
				ChartUtils.getSkinColorId(activity, "_pie5_tc2"),
				ChartUtils.getSkinColorId(activity, "_pie5_tc3"),
				ChartUtils.getSkinColorId(activity, "_pie5_tc4") };

		titleView = (TextView) rootView.findViewById(R.id.timeT);

		if (theme == 1)
			titleView.setTextColor(activity.getResources().getColor(
					R.color.lightbluefont));
		(new PieDataLoader(this, activity, handler)).execute(new String[] { url });
	}
}

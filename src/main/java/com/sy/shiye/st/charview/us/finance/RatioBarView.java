/*
 * Inflates a layout holding a chart board and a title, keeps the board hidden, and hands the raw
 * JSON to a CostStructureTask. That task fills chart, source, percentTexts, minRatio and maxRatio,
 * then shows the board. The fields stay package-visible so the task can write them directly.
 */
package com.sy.shiye.st.charview.us.finance;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.obbenor.chart.BaseBoard;
import com.obbenor.compoments.BarChart;
import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;

public final class RatioBarView {
	BarChart chart;
	BaseBoard board;
	TextView titleView;
	private View rootView;
	String[] percentTexts;
	String source;
	double minRatio;
	double maxRatio;
	int[] colors;
	int nightMode;

	public final View getRootView() {
		return this.rootView;
	}

	public RatioBarView(BaseActivity activity, String result,Handler handler) {
		this.rootView = LayoutInflater.from(activity).inflate(R.layout.six_bar_layout, null);
		this.board = ((BaseBoard) this.rootView.findViewById(R.id.six_bar_board));
		this.board.setVisibility(View.INVISIBLE);

		// The five colour ids line up with the five bars that CostStructureTask builds, at indexes
		// 0 to 4.
		this.colors = new int[] {
				ChartUtils.getSkinColorId(activity,"_pie5_tc1"),
				ChartUtils.getSkinColorId(activity,"_pie5_tc2"),
				ChartUtils.getSkinColorId(activity,"_pie5_tc3"),
				ChartUtils.getSkinColorId(activity,"_pie5_tc4"),
				ChartUtils.getSkinColorId(activity,"_pie5_tc5")};
		this.titleView = ((TextView) this.rootView.findViewById(R.id.et_date));
		if (this.nightMode == 1) {
			this.titleView.setTextColor(activity.getResources().getColor(R.color.NightTextColor));
		}
		// Started last, after board, colors and titleView are set, because the task's callbacks
		// read all three.
		new CostStructureTask(this, activity,handler).execute(new String[] { result });
	}
}

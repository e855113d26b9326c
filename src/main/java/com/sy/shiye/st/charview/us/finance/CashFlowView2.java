/*
 * Builds a legend-and-chart view for cash-flow data and starts a CashFlowLoadTask that fills in
 * the chart. The package-private fields are shared state: the task writes ranges, labels, unit and
 * both charts into them, and the two toggle listeners read and change barState, lineState and the
 * charts' label visibility. The board stays invisible until the task shows it.
 */
package com.sy.shiye.st.charview.us.finance;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obbenor.chart.BaseBoard;
import com.obbenor.chart.CircleView;
import com.obbenor.compoments.BarChart;
import com.obbenor.compoments.LineChart;
import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;

import java.util.List;

public final class CashFlowView2 {
	private View root;
	TextView titleView;
	private LinearLayout legendContainer;
	BaseBoard board;
	BarChart barChart;
	LineChart lineChart;
	int itemCount = 0;
	List labels;
	List ratioPoints;
	int mode;
	int theme;
	String unit = "";
	double cashMax, cashMin, rateMax, rateMin;
	/**
	 * Start values mirror the charts as the task builds them: bar labels shown (2), line labels
	 * hidden (1).
	 */
	int barState = 2, lineState = 1;
	String sourceName;

	public CashFlowView2(BaseActivity activity, String json, Handler handler,
			int mode) {
		// mode must be set before buildViews, which picks legend text from it, and the task starts
		// only after the board and listeners exist.
		this.mode = mode;
		this.buildViews(activity);
		CashFlowLoadTask task = new CashFlowLoadTask(this, activity, handler);
		String[] params = new String[1];
		params[0] = json;
		task.execute(params);
	}

	public final View getView() {
		return this.root;
	}

	private void buildViews(BaseActivity activity) {
		LayoutInflater inflater = LayoutInflater.from(activity);
		this.root = inflater.inflate(R.layout.st_view_fund_income, null);
		this.board = ((BaseBoard) this.root.findViewById(R.id.sy_pierchart));
		this.board.setVisibility(View.INVISIBLE);
		this.legendContainer = ((LinearLayout) this.root
				.findViewById(R.id.legend_container));
		this.titleView = ((TextView) this.root
				.findViewById(R.id.cash_assetmix_text));
		if (this.theme == 1) {
			this.titleView.setTextColor(activity.getResources().getColor(
					R.color.chart_title_text_color_night));
		}
		// Two legend entries: the bar series (left axis) and the line series (right axis)
		int index = 0;
		// Entry colors use the skin keys _onezl_bar1 and _onezl_bar2, the same keys the task uses
		// for the bars and the line.
		while (index < 2) {
			View item = inflater.inflate(R.layout.st_view_fund_income_bar, null);
			ImageButton button = ((ImageButton) item.findViewById(R.id.bar_icon));
			CircleView circle = ((CircleView) item.findViewById(R.id.circle_view));
			circle.setColor(ChartUtils.getSkinColorId(activity,
					"_onezl_bar" + (index + 1)));
			TextView legendText = ((TextView) item.findViewById(R.id.bar_txt));
			if (this.theme == 1) {
				legendText.setTextColor(activity.getResources().getColor(
						R.color.chart_title_text_color_night));
			}
			button.setFocusable(true);
			button.setFocusableInTouchMode(true);
			button.requestFocus();
			button.requestFocusFromTouch();
			// Mode 1 labels the cash position series; modes 2 and 3 label operating cash and its
			// revenue ratio.
			if (index == 0) {
				if (this.mode == 1) {
					legendText.setText("现金及现金等价物(左轴)");
				} else {
					legendText.setText("经营活动现金流净额(左轴)");
				}
				button.setImageResource(R.drawable.cashflow_txt_icon);
				button.setOnTouchListener(new BarToggleListener2(this, button));
			} else {
				button.setImageResource(R.drawable.cashflow_txt_icon2);
				if (this.mode == 1) {
					legendText.setText("现金比率(右轴)");
				} else {
					legendText.setText("营业收入现金含量(右轴)");
				}
				button.setOnTouchListener(new LineToggleListener2(this, button));
			}

			this.legendContainer.addView(item);
			++index;
		}

		// The legend row and the title both consume every touch through these listeners.
		this.legendContainer.setOnTouchListener(new LayoutTouchListener(this));
		this.root.findViewById(R.id.cash_assetmix_text).setOnTouchListener(
				new TitleTouchListener(this));
	}
}

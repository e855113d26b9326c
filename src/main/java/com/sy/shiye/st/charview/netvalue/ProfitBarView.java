/*
 * Builds the income and net-profit bar chart page. initView inflates the layout, hides the board
 * and adds a two-entry legend whose buttons toggle each series' value labels. The constructor then
 * starts a ProfitBarLoader, which fills the package-private fields below and reveals the board.
 * getView can be called at once, but the chart appears only after the loader's onPostExecute.
 */
package com.sy.shiye.st.charview.netvalue;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obbenor.chart.BaseBoard;
import com.obbenor.chart.CircleView;
import com.obbenor.compoments.BarChart;
import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;

import java.util.List;

public final class ProfitBarView {
	View rootView;
	BaseBoard chartBoard;
	private LinearLayout legendLayout;
	BarChart barChart;
	/**
	 * Night colours apply only when this equals 1; it is 0 on a new instance.
	 */
	int nightMode;

	public ProfitBarView(BaseActivity activity, String jsonData, Handler handler) {
		// initView must run first so that the board and notes label exist when onPostExecute looks
		// them up.
		initView(activity);
		new ProfitBarLoader(this, activity, handler).execute(new String[] { jsonData });
	}

	public final View getView() {
		return this.rootView;
	}

	private void initView(BaseActivity activity) {
		LayoutInflater inflater = LayoutInflater.from(activity);
		this.rootView = inflater.inflate(R.layout.page_chartview, null);
		this.chartBoard = (BaseBoard) this.rootView
				.findViewById(R.id.chartboard);
		// Stays invisible unless the loader parses at least one row.
		this.chartBoard.setVisibility(View.INVISIBLE);
		this.legendLayout = (LinearLayout) this.rootView
				.findViewById(R.id.legendLayout);
		// Index 0 is income and 1 is net profit; the index also picks the skin key _twobar1 or
		// _twobar2, matching the bar colours in ProfitBarLoader.
		for (int i = 0; i < 2; i++) {
			View legendView = inflater.inflate(R.layout.view_lineinfo, null);
			ImageButton legendImage = (ImageButton) legendView
					.findViewById(R.id.legendBtn);
			CircleView legenedColor = (CircleView) legendView
					.findViewById(R.id.legendColor);
			legenedColor
					.setColor(ChartUtils.getSkinColorId(activity, "_twobar"
							+ (i + 1)));
			TextView legendText = (TextView) legendView
					.findViewById(R.id.legendText);
			legendImage.setFocusable(true);
			legendImage.setFocusableInTouchMode(true);
			legendImage.requestFocus();
			legendImage.requestFocusFromTouch();
			if (this.nightMode == 1) {
				legendText.setTextColor(activity.getResources().getColor(
						R.color.night_text2));
			}
			// The starting icons, shown for income and hidden for net profit, match incomeState =
			// 2 and profitState = 1.
			if (i == 0) {
				legendText.setText("收入");
				legendImage.setImageResource(R.drawable.shown);
				legendImage.setOnTouchListener(new IncomeToggleListener(this,
						legendImage));
			} else {
				legendText.setText("净利润");
				legendImage.setImageResource(R.drawable.hidden);
				legendImage.setOnTouchListener(new NetProfitToggleListener(
						this, legendImage));
			}
			this.legendLayout.addView(legendView);
			this.legendLayout.setOnTouchListener(new RootTouchListener(this));
			((TextView) this.rootView.findViewById(R.id.chartNotesLable))
					.setOnTouchListener(new LabelTouchListener(this));
		}
	}

	/**
	 * These fields are filled by ProfitBarLoader.parseBars; unit starts empty, so the Y title is
	 * plain 金额 until a unit is chosen.
	 */
	int dataCount = 0;
	double maxValue;
	double minValue;
	String unit = "";
	List xLabels;
	String source;

	// 图例按钮状态：2 显示数值标签，1 隐藏数值标签
	int incomeState = 2;
	int profitState = 1;

}

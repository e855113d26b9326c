/*
 * Shows three cost rates (selling, management, finance) as lines across quarters, with a legend of
 * checkboxes that toggle each line's point labels. The constructor inflates the layout and builds
 * the legend, then starts LineDataLoader with the string, which it parses as JSON text. The loader
 * fills maxValue, minValue, source, xLabels, quarterCount and the three LineChart fields, then
 * reveals the board. The toggle listeners read and write the state fields and the chart fields
 * through this shared instance.
 */
package com.sy.shiye.st.charview.company.chart;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obbenor.chart.BaseBoard;
import com.obbenor.chart.CircleView;
import com.obbenor.compoments.LineChart;
import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;

import java.util.List;

public final class CostRateView {

	int quarterCount = 0;
	/**
	 * A state of 2 means the line's point labels are shown and its checkbox is checked; 1 means
	 * hidden. Selling starts at 2 to match the checked first legend row and the loader turning
	 * selling labels on.
	 */
	int sellState = 2;
	int manageState = 1;
	int financeState = 1;

	View rootView;
	TextView titleView;
	private LinearLayout legendLayout;
	BaseBoard chart;

	LineChart sellChart;
	LineChart manageChart;
	LineChart financeChart;
	
	int theme;

	/**
	 * These hold the raw maxvalue and minvalue from the JSON as fractions; the loader multiplies
	 * them by 100 when it sets the y axis.
	 */
	double maxValue;
	double minValue;

	String source;
	List xLabels;

	public final View getView() {
		return this.rootView;
	}

	public CostRateView(BaseActivity context, String dataUrl, Handler handler) {
		this.buildLegend(context);
		new LineDataLoader(this, context, handler).execute(new String[] { dataUrl });
	}

	private void buildLegend(BaseActivity context) {

		LayoutInflater inflater = LayoutInflater.from(context);
		rootView = inflater.inflate(R.layout.ztfx_chart_view_l, null);
		chart = (BaseBoard) rootView.findViewById(R.id.tbChart);
		// The board stays invisible until the loader has added the lines and axis, so it stays
		// hidden when parsing yields nothing.
		chart.setVisibility(View.INVISIBLE);
		legendLayout = (LinearLayout)this.rootView.findViewById(R.id.llLegend);
        titleView = (TextView) this.rootView.findViewById(R.id.timeT);
        if( theme==1 )
        	titleView.setTextColor(context.getResources().getColor(
					R.color.lightbluefont));
		for (int i = 0; i < 3; i++) {
			View view = inflater.inflate(R.layout.main_chart_legen_view, null);
			ImageButton imgBtn = (ImageButton) view
					.findViewById(R.id.iv);
			CircleView cv = (CircleView) view
					.findViewById(R.id.cv);
			// Row i uses skin key "_linec" + (i+1), the same key the loader gives line i, so each
			// legend dot matches its line's color.
			cv.setColor(ChartUtils.getSkinColorId(context, "_linec" + (i+1)));
			TextView tv = (TextView) view
					.findViewById(R.id.tv);
			if( theme==1 )
				tv.setTextColor(context.getResources().getColor(
						R.color.lightbluefont));
			if (i == 0) {
				tv.setText("销售费用率");
				imgBtn.setImageResource(R.drawable.lr_checkbox_small_checked);
				imgBtn.setOnTouchListener(new SellToggleListener(this, imgBtn));
			} else if (i == 1) {
				imgBtn.setImageResource(R.drawable.lr_checkbox_small_normal);
				tv.setText("管理费用率");
				imgBtn.setOnTouchListener(new ManageToggleListener(this,
						imgBtn));
			} else {
				imgBtn.setImageResource(R.drawable.lr_checkbox_small_normal);
				tv.setText("财务费用率");
				imgBtn.setOnTouchListener(new FinanceToggleListener(this,
						imgBtn));
			}
			legendLayout.addView(view);
		}
	
	}
}

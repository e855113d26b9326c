/*
 * Builds a bar-chart card for amount figures. It inflates the shared bar layout, hides the board
 * and the legend container, and starts AmountBarLoadTask with the JSON string. That task fills
 * this object's package-private fields (count, bounds, unit, dates, source, barChart) and makes
 * the board visible only if parsing succeeds. The caller attaches getRootView() right away; the
 * chart appears later.
 */
package com.sy.shiye.st.charview.finance;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obbenor.chart.BaseBoard;
import com.obbenor.compoments.BarChart;
import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;

import java.util.List;

public final class AmountBarChartView {
	int count = 0;
	double maxValue, minValue;
	String unit = "";
	String source;
	int theme;
	
	List dates;
	
	BaseBoard chart;
	BarChart barChart;

	private View rootView;
	private LinearLayout container;
	TextView titleView;
	
	public AmountBarChartView(final BaseActivity baseActivity, final String xmlInfo, final Handler handler) {
		rootView = LayoutInflater.from(baseActivity).inflate(R.layout.base_bar_layout, null);
		chart = (BaseBoard) rootView.findViewById(R.id.bar_chart);
		chart.setVisibility(View.INVISIBLE);
		container = (LinearLayout) rootView.findViewById(R.id.graphic_container);
		container.setVisibility(View.GONE);
		
		titleView = (TextView) rootView.findViewById(R.id.title);
		if(this.theme == 1){
			titleView.setTextColor(baseActivity.getResources().getColor(R.color.sky_color_night));
		}
		
		AmountBarLoadTask amountBarLoadTask = new AmountBarLoadTask(this, baseActivity, handler);
		amountBarLoadTask.execute(xmlInfo);
	}
	
	public final View getRootView() {
        return rootView;
    }
}

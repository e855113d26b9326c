/*
 * Builds a chart view with a hidden board and a single legend item whose button toggles the line's
 * point labels, then starts SingleIndexDataTask on the JSON text. The task fills the
 * package-private fields, builds lineChart and shows the board only when parsing succeeds, and the
 * toggle listener reads and writes labelState.
 */
package com.sy.shiye.st.charview.indexchart;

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

public final class SingleIndexView {
	public SingleIndexView(BaseActivity activity, String jsonText)	{
		pointCount = 0;
		label = "";
		// State 2 means labels shown, matching the image set below; the data task shows labels
		// by this state.
		labelState = 2;
		LayoutInflater layoutInflater = LayoutInflater.from(activity);
		rootView = layoutInflater.inflate(R.layout.finance_chartview, null);
		board = (BaseBoard)rootView.findViewById(0x7f070158);
		board.setVisibility(View.INVISIBLE);
		container = (LinearLayout)rootView.findViewById(0x7f070157);

		View legend_item = layoutInflater.inflate(R.layout.unify_legend_item, null);
		ImageButton toggle_button = (ImageButton)legend_item.findViewById(0x7f07016f);
		CircleView color_indicator = (CircleView)legend_item.findViewById(0x7f07016d);
		color_indicator.setColor(ChartUtils.getSkinColorId(activity, "_linec1"));
		TextView label_view = (TextView)legend_item.findViewById(0x7f07016e);
		toggle_button.setImageResource(R.drawable.duigou_p);
		// Fixed legend text. The dot uses skin colour _linec1, the same key the data task gives
		// the line.
		label_view.setText("\u519C\u4EA7\u54C1\u751F\u4EA7\u4EF7\u683C\u6307\u6570\u5B63\u5EA6\u540C\u6BD4\u589E\u901F");
		if (style == 1)
			label_view.setTextColor(activity.getResources().getColor(0x7f0b0002));
		toggle_button.setOnTouchListener(new SingleIndexToggleListener(this, toggle_button));
		container.addView(legend_item);
		// The task starts last because its result handling uses board and rootView, and the
		// listener it races with needs labelState set.
		new SingleIndexDataTask(this, activity).execute(new String[] {
			jsonText
		});
	}

	public final View getRootView() {
		return rootView;
	}

	double maxValue;
	double minValue;
	String source;
	int style;
	LineChart lineChart;
	View rootView;
	BaseBoard board;
	private LinearLayout container;
	int pointCount;
	private String label;
	int labelState;
	List dataPoints;
}

/*
 * Builds the macro-index chart view with one legend row and starts EconomicIndexLoadTask. The
 * board stays invisible until that task draws onto it. The legend button toggles line labels
 * through IndexLabelToggleListener2. The package-private fields are shared with the task, which
 * fills them, and the listener, which reads lineChart and flips toggleState.
 */
package com.sy.shiye.st.charview.chartdata;

import android.graphics.Color;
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

import java.util.List;

import org.json.JSONArray;

public final class IndexChartPanel
{
	int themeMode;
	double maxValue;
	double minValue;
	LineChart lineChart;
	private String emptyText = "";
	int pointCount = 0;
	/**
	 * A value of 2 pairs with the checked icon set below and with setShowLabel(true) in the task.
	 */
	int toggleState = 2;
	List dateLabels;
	String sourceText;
	View view;
	BaseBoard board;
	private LinearLayout container;
	JSONArray pointList;

	public IndexChartPanel(final BaseActivity activity, final String jsonstr)
	{

		final LayoutInflater inflater = LayoutInflater.from(activity);
		view = inflater.inflate(R.layout.finance_chartview, null);
		board = ((BaseBoard) view.findViewById(2131165528));
		board.setVisibility(View.INVISIBLE);
		container = ((LinearLayout) view.findViewById(2131165527));

		final View labelView = inflater.inflate(R.layout.unify_legend_item, null);
		final ImageButton toggleButton = (ImageButton) labelView.findViewById(2131165551);
		((CircleView) labelView.findViewById(2131165549)).setColor(Color.parseColor("#dedede"));
		final TextView labelText = (TextView) labelView.findViewById(2131165550);
		toggleButton.setImageResource(R.drawable.duigou_p);
		if (themeMode == 1)
			labelText.setTextColor(activity.getResources().getColor(2131427330));
		labelText.setText("国家统计局宏观预警指数");
		toggleButton.setOnTouchListener(new IndexLabelToggleListener2(this, toggleButton));
		container.addView(labelView);
		// The task starts after the board and view exist, because its onPostExecute uses both.
		new EconomicIndexLoadTask(this, activity).execute(new String[]
		{ jsonstr });
	}

	public final View getView()
	{
		return view;
	}
}

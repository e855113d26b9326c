/*
 * Builds the volume/amount chart view and starts its data load. The constructor inflates the
 * layout, leaves the board invisible and adds two legend rows first, and only then starts
 * AmountListLoadTask. This order matters because the task's onPostExecute draws onto this board
 * and view. The package-private fields are shared state: the task fills them, and the toggle
 * listeners read and flip the chart and state fields.
 */
package com.sy.shiye.st.charview.chartdata;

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

public final class ChartPanel
{
	int themeMode;
	double maxValue;
	double minValue;
	double maxRatio;
	double minRatio;
	LineChart lineChart;
	BarChart barChart;
	private LinearLayout barContainer;
	/**
	 * The data fields below are written by AmountListLoadTask in the background, and the chart
	 * fields are created only in its onPostExecute.
	 */
	int pointCount = 0;
	String sourceText;
	/**
	 * The initial values 2 and 1 pair with the checked and unchecked icons set in setupViews.
	 */
	int barToggleState = 2;
	List barPoints;
	List dateLabels;
	int lineToggleState = 1;
	View view;
	BaseBoard board;

	/**
	 * getView can be returned right away. The charts appear later, when the task finishes.
	 */
	public ChartPanel(final BaseActivity activity, final String jsonstr, final Handler handler)
	{
		setupViews(activity);
		new AmountListLoadTask(this, activity, handler).execute(new String[]
		{ jsonstr });
	}

	public final View getView()
	{
		return view;
	}

	private void setupViews(final BaseActivity activity)
	{
		final LayoutInflater inflater = LayoutInflater.from(activity);
		view = inflater.inflate(R.layout.finance_chartview, null);
		board = ((BaseBoard) view.findViewById(2131165528));
		// The board stays invisible until the task succeeds, so a failed parse shows no empty
		// axes.
		board.setVisibility(View.INVISIBLE);
		barContainer = ((LinearLayout) view.findViewById(2131165527));

		// Row 0 controls the bars and row 1 the line. The circle colours use the same skin keys
		// (_onezl_bar1, _onezl_bar2) that the task uses for the bars and the line.
		for (int i = 0; i < 2; i++)
		{
			final View labelView = inflater.inflate(R.layout.unify_legend_item, null);
			final ImageButton toggleButton = (ImageButton) labelView.findViewById(2131165551);
			((CircleView) labelView.findViewById(2131165549)).setColor(ChartUtils.getSkinColorId(activity,
					"_onezl_bar" + (i + 1)));
			final TextView labelText = (TextView) labelView.findViewById(2131165550);
			toggleButton.setFocusable(true);
			toggleButton.setFocusableInTouchMode(true);
			toggleButton.requestFocus();
			toggleButton.requestFocusFromTouch();
			if (themeMode == 1)
				labelText.setTextColor(activity.getResources().getColor(2131427330));
			if(i == 0) {
				labelText.setText("成交量(左轴)");
				toggleButton.setImageResource(R.drawable.duigou_p);
				toggleButton.setOnTouchListener(new BarLabelToggleListener2(this, toggleButton));
			}else{
				toggleButton.setImageResource(R.drawable.duigou);
				labelText.setText("成交额(右轴)");
				toggleButton.setOnTouchListener(new LineLabelToggleListener(this, toggleButton));
			}
			
			barContainer.addView(labelView);
		}

		// Both blockers consume every touch on the legend container and the source text.
		barContainer.setOnTouchListener(new LayoutTouchBlocker(this));
		final TextView sourceText = (TextView) view.findViewById(2131165342);
		sourceText.setOnTouchListener(new TitleTouchBlocker(this));
	}
}

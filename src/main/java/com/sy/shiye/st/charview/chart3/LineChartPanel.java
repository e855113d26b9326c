/*
 * Holds a single percentage line chart. The constructor inflates the chart_panel layout, hides the
 * board, removes the legend row from the layout, and starts a LineDataTask that parses the data
 * into these package-private fields and then shows the chart.
 */
package com.sy.shiye.st.charview.chart3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.obbenor.chart.BaseBoard;
import com.obbenor.compoments.LineChart;
import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;

import java.util.List;

/**
 * 
 * <p>Title: LineChartPanel.java</p>
 * <p>Description: 百分比折线图</p>
 *
 */
public final class LineChartPanel
{
	int count = 0;
	
	double maxValue;
	double minValue;
	String source;
	private String hint = "";
	
	int theme;
	View view;
	BaseBoard board;
	private LinearLayout legendLayout;
	LineChart lineChart;
	List labels;

	public LineChartPanel(BaseActivity baseActivity, String data)
	{
		view = LayoutInflater.from(baseActivity).inflate(R.layout.chart_panel, null);
		board = (BaseBoard)view.findViewById(R.id.chart_panel_center);
		board.setVisibility(View.INVISIBLE);
		
		legendLayout = (LinearLayout)view.findViewById(R.id.chart_panel_bottom);
		// GONE rather than INVISIBLE, so the unused legend takes no space.
		legendLayout.setVisibility(View.GONE);
		
		new LineDataTask(this, baseActivity).execute(new String[] {data});
	}

	public final View getView()
	{
		return view;
	}
}

/*
 * Builds a combined bar and line chart panel. The constructor inflates the layout, hides the
 * board, adds two legend rows with toggle checkboxes, then starts a BarDataTask that fills this
 * object's fields and draws the charts. The package-private fields are shared state: the task
 * writes them, and the toggle listeners read and change them. barChart and lineChart stay null
 * until the task's onPostExecute creates them.
 */
package com.sy.shiye.st.charview.chart3;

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

/**
 * 
 * <p>Title: BarLineChartPanel.java</p>
 * <p>Description: 组合图(包含柱形图,曲线图)</p>
 *
 */
public final class BarLineChartPanel {
	/**
	 * Row count from the data; it stays 0 until parsing finds at least one row.
	 */
	int count = 0;
	double maxValue;
	double minValue;
	double maxRatio;
	double minRatio;

	String unit = "";
	String source;
	int theme;
	View view;
	BaseBoard board;
	private LinearLayout legendLayout;
	BarChart barChart;
	LineChart lineChart;

	List labels;
	List ratios;

	static final int STATE_HIDE = 1;
	static final int STATE_SHOW = 2;
	/**
	 * These starting states match the checkbox images set in buildView: bar checked, line
	 * unchecked.
	 */
	int barLabelState = STATE_SHOW;
	int lineLabelState = STATE_HIDE;

	public BarLineChartPanel(BaseActivity activity, String data, Handler handler) {
		buildView(activity);
		new BarDataTask(this, activity, handler).execute(new String[] {data});
	}

	public final View getView() {
		return view;
	}

	private void buildView(BaseActivity activity) {
		LayoutInflater inflater = LayoutInflater.from(activity);
		view = inflater.inflate(R.layout.chart_panel, null);

		board = (BaseBoard) view.findViewById(R.id.chart_panel_center);
		// The board stays invisible until BarDataTask gets a non-null result, so malformed data
		// leaves it hidden.
		board.setVisibility(View.INVISIBLE);

		legendLayout = (LinearLayout) view.findViewById(R.id.chart_panel_bottom);
		CircleView shapeView;
		ImageButton imageButton;
		TextView textView;
		for (int i = 0; i < 2; i++) {
			View legendView = inflater.inflate(R.layout.sample_legend_item, null);
			imageButton = (ImageButton) legendView.findViewById(R.id.legend_item_row_checkbox);
			shapeView = (CircleView) legendView.findViewById(R.id.legend_item_shape);
			// Row i uses skin colour _onezl_bar1 or _onezl_bar2, the same keys BarDataTask uses
			// for the bars and the line.
			shapeView.setColor(ChartUtils.getSkinColorId(activity, "_onezl_bar" + (i + 1)));
			textView = (TextView) legendView.findViewById(R.id.legend_item_name);
			if (theme == 1)
			{
				textView.setTextColor(activity.getResources().getColor(R.color.chart_labelc_night));
			}
			imageButton.setFocusable(true);
			imageButton.setFocusableInTouchMode(true);
			imageButton.requestFocus();
			imageButton.requestFocusFromTouch();
			// Row 0 drives the bar labels and row 1 the line labels, each through its own toggle
			// listener.
			if (i == 0) { 
				textView.setText("内含价值(左轴)");
				imageButton.setImageResource(R.drawable.checkbox_checked);
				imageButton.setOnTouchListener(new BarLabelToggleListener(this, imageButton));
			} else {
				imageButton.setImageResource(R.drawable.checkbox_unchecked);
				textView.setText("增长率(右轴)");
				imageButton.setOnTouchListener(new LineLabelToggleListener(this, imageButton));
			}
			legendLayout.addView(legendView); //将图例添加到图例panel中
		}
		
		//屏蔽图例和标题的事件
		legendLayout.setOnTouchListener(new LegendTouchListener(this));
		TextView title = (TextView)view.findViewById(R.id.chart_source);
		title.setOnTouchListener(new TitleTouchListener(this));
	}

}

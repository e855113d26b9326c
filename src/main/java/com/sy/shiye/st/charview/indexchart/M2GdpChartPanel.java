/*
 * Builds a single-line chart panel from a JSON string. The constructor inflates the layout, hides
 * the chart board, adds one label toggle button and starts a GdpRateLoadTask with the JSON.
 * showChart reads maxValue, minValue, dataCount and dates, so whatever calls it must set them
 * first. It creates the LineChart, sets the Y axis and makes the board visible.
 * ToggleM2LabelListener shares toggleState and chart with this panel so it can show or hide the
 * point labels.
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
import com.sy.shiye.st.util.AppConfig;

import java.util.List;

public final class M2GdpChartPanel {
	/**
	 * 图1打标签，1标识不显示，2标识显示
	 */
	int toggleState = 2;

	/**
	 * The root of the inflated layout; getRootView returns it so the host can attach it.
	 */
	View rootView;
	/**
	 * A value of 1 selects the night text and grid colours.
	 */
	int nightMode;
	private LinearLayout buttonContainer;
	double maxValue;
	double minValue;
	List dates;
	/**
	 * The number of x slots; it stays 0 until it is set before showChart.
	 */
	int dataCount = 0;
	/**
	 * Null until showChart runs, so the toggle listener checks it before use.
	 */
	LineChart chart;
	/**
	 * 图表的抬头，未使用，固定为空串
	 */
	private String title = "";
	BaseBoard chartBoard;

 	String source;

	public M2GdpChartPanel(BaseActivity activity, String json) {

		LayoutInflater inflater = LayoutInflater.from(activity);

 		this.rootView = inflater.inflate(R.layout.rate_chart_panel, null);

		this.chartBoard = ((BaseBoard) this.rootView.findViewById(R.id.ratechartview));
		// The board stays invisible until showChart has data, so an empty chart is never shown.
		this.chartBoard.setVisibility(View.INVISIBLE);
		this.buttonContainer = ((LinearLayout) this.rootView.findViewById(R.id.ratechartbuttoncontainer));
		{
			View view = inflater.inflate(R.layout.charview_label_button_item, null);
			ImageButton castbutton = ((ImageButton) view.findViewById(R.id.charviewbutton));
			CircleView circleView = ((CircleView) view.findViewById(R.id.imagecoler));
			circleView.setColor(ChartUtils.getSkinColorId(activity, "_linec1"));
			TextView labelText = ((TextView) view.findViewById(R.id.buttontext));
			// The button starts checked, which matches toggleState 2 and the setShowLabel(true) in
			// showChart.
			castbutton.setImageResource(R.drawable.one_checkbox_selected);
			labelText.setText("M2/GDP");
			if (this.nightMode == 1) {
				labelText.setTextColor(activity.getResources().getColor(
						R.color.night_maintextcolor));
			}
			// The listener gets both the panel and this button, so it can flip the image and the
			// chart's labels together.
			ToggleM2LabelListener m2listen = new ToggleM2LabelListener(this, castbutton);
			castbutton.setOnTouchListener(m2listen);

			this.buttonContainer.addView(view);
		}



 		// Loading starts after the views are built, because showChart writes to chartBoard.
 		GdpRateLoadTask gdptask = new GdpRateLoadTask(this, activity);
 		gdptask.execute(new String[] { json });


	}


	public final View getRootView() {
		return rootView;
	}

	/**
	 * 用解析出的数据建立带阴影的曲线并显示图表
	 */
	static void showChart(M2GdpChartPanel panel, List list, BaseActivity activity) {
		ChartUtils.applyThickBoardStyle(activity, panel.chartBoard,
				panel.dataCount, "百分比", "", "", panel.dates);
		// Each call creates a new LineChart and replaces any earlier reference.
		panel.chart = new LineChart();
		panel.chart.setLineColor(ChartUtils.getSkinColorId(activity, "_linec1"));
		// Sizes scale with AppConfig.getThirdScreenWidth, which keeps points, lines, label text
		// and grid in proportion across screens.
		panel.chart.setPointSize((int) (7F * AppConfig.getThirdScreenWidth()));
		panel.chart.setLineWidth(5F * AppConfig.getThirdScreenWidth());
		panel.chart.getLabelPaint().setTextSize(30F * AppConfig.getThirdScreenWidth());
		panel.chart.setDisPlayGrid(true);
		// The under-line shadow uses the two skin shadow colours as its from and to colours.
		panel.chart.setDisplayUnderLineShadow(true);
		panel.chart.setAlphaValue(100);
		panel.chart.setUnderLineFromColor(ChartUtils.getSkinColorId(activity, "_one_shdowc1"));
		panel.chart.setUnderLineToColor(ChartUtils.getSkinColorId(activity, "_one_shdowc2"));
		panel.chart.getGridPaint().setColor(ChartUtils.getSkinColorId(activity, "_one_gridc"));
		panel.chart.setDataSets(list);
		panel.chart.getGridPaint().setStrokeWidth(2F * AppConfig.getThirdScreenWidth());
		panel.chart.setPointInColor(activity.getResources().getColor(
				R.color.chartinnerpointcolor));
		panel.chart.setShowLabel(true);
		panel.chartBoard.addChart(panel.chart, 0);
		// The Y range is padded to 1.2 × maxValue at the top and 0.8 × minValue at the bottom; for
		// a max of 10 and a min of 5 the axis spans 4 to 12.
		ChartUtils.setYAxisLabels(activity, 1.2D * panel.maxValue, 0.8D * panel.minValue,
				panel.dataCount, panel.chartBoard, true, false, 0.0D, 0.0D, true, false);
		if (panel.nightMode == 1) {
			panel.chart.setLabelColor(activity.getResources().getColor(
					R.color.night_maintextcolor));
			// Night mode recolours the labels and dims the grid to alpha 30.
			panel.chart.getGridPaint().setAlpha(30);
		}
		// The board is shown only after the chart and the axis are set.
		panel.chartBoard.setVisibility(View.VISIBLE);
		panel.chartBoard.postInvalidate();
	}

}

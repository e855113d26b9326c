/*
 * Shows a balance sheet as a stacked bar chart with a four-row legend for current assets,
 * non-current assets, liabilities and owner's equity. The constructor inflates the layout, keeps
 * the chart board hidden, builds the legend and starts BalanceSheetTask with the stock code.
 * drawChart reads xLabels, unitSuffix, maxValue, offset and colorMode from the instance, so these
 * must be set before it runs. A negative offset raises the bars above the board's zero, and a
 * separate line then marks where the real zero lies.
 */
package com.sy.shiye.st.charview.indicator;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obbenor.chart.BaseBoard;
import com.obbenor.chart.CircleView;
import com.obbenor.compoments.LineChart;
import com.obbenor.compoments.PileBarChart;
import com.obbenor.datalib.DataPoint;
import com.obbenor.datalib.DataTxtLabel;
import com.obbenor.utils.DivisionGetter;
import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.DecimalRounding;
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public final class BalanceSheetChartView {
	private View rootView;
	/**
	 * Stays INVISIBLE from construction until drawChart fills it and sets it VISIBLE, so its
	 * layout space is kept while data loads.
	 */
	BaseBoard chartBoard;
	PileBarChart barChart;
	TextView titleView;
	private LinearLayout itemContainer;
	List xLabels;
	/**
	 * Empty by default, which makes drawChart label the y axis with the plain amount word and no
	 * bracketed unit.
	 */
	String unitSuffix = "";
	String unitText;
	/**
	 * Value 1 selects the night text colour for the title, the legend text and the bar labels; any
	 * other value keeps the day colours.
	 */
	int colorMode;
	
	/**
	 * maxValue is the top of the data range and offset is added back onto every y label text; a
	 * negative offset also draws the zero line.
	 */
	double maxValue, offset;

	public final View getView() {
		return rootView;
	}

	/**
	 * The task is started last so the board and legend views already exist when it runs.
	 */
	public BalanceSheetChartView(BaseActivity c, String code, Handler handler) {
		LayoutInflater inflater = LayoutInflater.from(c);
		rootView = inflater.inflate(R.layout.balancesheet_chart_view_new, null);
		chartBoard = (BaseBoard) rootView.findViewById(R.id.balancesheet_chart_board);
		chartBoard.setVisibility(View.INVISIBLE);
		titleView = (TextView) rootView.findViewById(R.id.balancesheet_chart_title);
		if (colorMode == 1) {
			titleView.setTextColor(c.getResources().getColor(R.color.color_item_text_night));
		}
		initItems(c, inflater);
		new BalanceSheetTask(this, c, handler).execute(new String[] { code });
	}
	
	int flowAssetPrecision = 2;
	int nonFlowAssetPrecision = 2;
	int liabilityPrecision = 2;
	int equityPrecision = 2;

	/**
	 * Builds four legend rows from one item layout. Row i takes its dot colour from the skin key
	 * ending in i+1, so rows 0 to 3 use the keys ending tc1 to tc4.
	 */
	private void initItems(BaseActivity c, LayoutInflater inflater) {
		itemContainer = (LinearLayout) rootView.findViewById(R.id.balancesheet_chart_item_container);
		for (int i = 0; i < 4; ++i) {
			View item = inflater.inflate(R.layout.chart_indicator_item_5, null);
			ImageButton btn = (ImageButton) item.findViewById(R.id.chart_indicator_item_5_btn);
			CircleView circle = (CircleView) item.findViewById(R.id.chart_indicator_item_5_circle);
			circle.setColor(ChartUtils.getSkinColorId(c, "_twodie_tc" + (i + 1)));
			TextView txt = (TextView) item.findViewById(R.id.chart_indicator_item_5_txt);
			if (colorMode == 1) {
				txt.setTextColor(c.getResources().getColor(R.color.color_item_text_night));
			}
			btn.setFocusable(true);
			btn.setFocusableInTouchMode(true);
			btn.requestFocus();
			btn.requestFocusFromTouch();
			// The row index fixes each row's label, icon and touch listener, so reordering cases
			// changes which control a row drives.
			switch (i) {
			case 0:
				txt.setText("流动资产");
				btn.setImageResource(R.drawable.bs_realvalue_active);
				btn.setOnTouchListener(new ShowValuesToggleListener(this,
						btn));
				break;
			case 1:
				txt.setText("非流动资产");
				btn.setImageResource(R.drawable.duigou_p);
				btn.setOnTouchListener(new ToggleTouchListener2(this,
						btn));
				break;
			case 2:
				txt.setText("负债");
				btn.setImageResource(R.drawable.duigou_p);
				btn.setOnTouchListener(new ToggleTouchListener3(this,
						btn));
				break;
			case 3:
				txt.setText("所有者权益");
				btn.setImageResource(R.drawable.download_pre);
				btn.setOnTouchListener(new BoardToggleListener(this,
						btn));
				break;
			}
			itemContainer.addView(item);
		}
		// The container and the title both get ConsumeTouchListener2 handlers, in addition to each
		// button's own listener.
		itemContainer.setOnTouchListener(new ConsumeTouchListener2(this));
		TextView title = (TextView) rootView.findViewById(R.id.balancesheet_chart_title);
		title.setOnTouchListener(new ConsumeTouchListener2(this));
	}

	// Builds the stacked bar chart; negative offsets shift the axis and draw a zero line
	static void drawChart(BalanceSheetChartView view, List data, BaseActivity activity) {
		BaseBoard board = view.chartBoard;
		String yAnnotation = CommonUtils.isEmpty(view.unitSuffix) ? "金额" : "金额(" + view.unitSuffix + ")";
		List labels = view.xLabels;
		int mode = view.colorMode;
		ChartUtils.applyDefaultBoardStyle(activity, board, 3, yAnnotation, "", "", labels);
		view.barChart = new PileBarChart();
		view.barChart.setDatasets(data);
		if (view.colorMode == 1) {
			view.barChart.setLabelColor(activity.getResources().getColor(R.color.color_item_text_night));
		} else {
			view.barChart.setLabelColor(activity.getResources().getColor(2131427681));
		}
		view.barChart.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
		view.barChart.setBarMinPadding(100.0F * AppConfig.getThirdScreenWidth());
		// Value display is switched on for the index pairs (0,1), (0,2), (1,1) and (1,2) only.
		view.barChart.setShowValues(0, 1, true);
		view.barChart.setShowValues(0, 2, true);
		view.barChart.setShowValues(1, 1, true);
		view.barChart.setShowValues(1, 2, true);
		// The scale covers maxValue plus the size of the offset so the shifted bars fit: maxValue
		// 250 with offset -50 divides a range of 300.
		List division = DivisionGetter.getDivision(view.maxValue + Math.abs(view.offset), 0.0, "");
		if (division != null && division.size() != 0) {
			float topValue = ((DataTxtLabel) division.get(division.size() - 1)).getValue();
			float bottomValue = ((DataTxtLabel) division.get(0)).getValue();
			// Adds a thirtieth of the label span above the top label as headroom, so labels from 0
			// to 300 give an axis max of 310.
			view.chartBoard.setLeftYAxisMax((topValue - bottomValue) / 30.0F + topValue);
			view.chartBoard.setLeftYAxisMin(0.0F);
		}
		List yLabels = new ArrayList<>();
		// Each label keeps its raw position but its text shows raw value plus offset, so the
		// shifted axis reads real amounts. With offset -50, position 0 reads -50.00 and position
		// 50 reads 0.00. Label text must parse as a double.
		for (DataTxtLabel label : (List<DataTxtLabel>) division) {
			yLabels.add(new DataTxtLabel((float) Double.parseDouble(label.getLabel()),
					DecimalRounding.toTwoDecimalString(Double.parseDouble(label.getLabel()) + view.offset)));
		}
		view.chartBoard.setLeftYTextLabel(yLabels);
		// Only a negative offset draws the line, at height |offset| from x 0 to 3, which is where
		// the shifted axis reads zero.
		if (view.offset < 0.0) {
			List zeroLine = new ArrayList<>();
			DataPoint start = new DataPoint("", 0.0F, (float) Math.abs(view.offset), 2);
			DataPoint end = new DataPoint("", 3.0F, (float) Math.abs(view.offset), 2);
			zeroLine.add(start);
			zeroLine.add(end);
			LineChart lineChart = new LineChart();
			lineChart.setLineWidth(5.0F * AppConfig.getThirdScreenWidth());
			lineChart.setLineColor(activity.getResources().getColor(2131427384));
			lineChart.setDataSets(zeroLine);
			view.chartBoard.addChart(lineChart, 0);
		}
		view.chartBoard.addChart(view.barChart, 0);
		view.chartBoard.setVisibility(View.VISIBLE);
		view.chartBoard.postInvalidate();
	}
}

/*
 * Builds a balance-sheet panel. The constructor inflates a chart layout, hides its board, adds
 * four legend toggles and starts a BalanceSheetTask on the JSON. The static applyBalanceChart
 * takes the given dataset list and draws it as a PileBarChart. Its y axis covers maxValue plus
 * |minValue|, it adds a zero line when minValue is negative, and it then makes the board visible.
 * The fields are package-visible so the task and the listeners can reach them.
 * CurrentAssetToggleListener and NonCurrentAssetToggleListener flip assetState and nonCurrentState
 * along with the bar chart's value-label flags.
 */
package com.sy.shiye.st.charview.us.finance;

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
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.DecimalRounding;

import java.util.ArrayList;
import java.util.List;

public final class BalanceSheetView {
	
	private View rootView;
	
	BaseBoard board;
	PileBarChart barChart;

	double maxValue;
	double minValue;
	String unit = "";
	private LinearLayout legendLayout;
	List labels;
	
	/**
	 * 2 means the values are shown and 1 means hidden. CurrentAssetToggleListener flips this field
	 * together with the (0, 2) flag of barChart, and NonCurrentAssetToggleListener flips
	 * nonCurrentState with the (0, 1) flag. Every legend button starts with the mindi_select image
	 * to match the initial 2.
	 */
	int assetState = 2;
	int nonCurrentState = 2;
	int liabilityState = 2;
	int equityState = 2;
    
    TextView titleLabel;
    String source;
	
	public View getView() {
		return rootView;
	}
	
	int nightMode;
	public BalanceSheetView(final BaseActivity context,String json,Handler handler) {
		LayoutInflater li = LayoutInflater.from(context);
		
		rootView = li.inflate(R.layout.layout_panel_chart,null);
		
		board = (BaseBoard) rootView.findViewById(R.id.panel_chart_boardview);
		// The board stays hidden until applyBalanceChart has added the charts and sets it visible.
		board.setVisibility(View.INVISIBLE);
		
		titleLabel = (TextView) rootView.findViewById(R.id.headview_text);
		
		if (nightMode == 1) {
			titleLabel.setTextColor(context.getResources().getColor(R.color.night_title_c));	
		}
		
		// This runs before the task starts, so legendLayout and the toggle buttons exist before
		// any data arrives.
		initLegend(context, li);

		new BalanceSheetTask(this, context,  handler).execute(new String[]{json});
	}
	
	
	private void initLegend(BaseActivity context,LayoutInflater li) {
		legendLayout = (LinearLayout) rootView.findViewById(R.id.legend_container);

		
		for(int i = 0;i < 4;i++){
			View view = li.inflate(R.layout.layout_legend_item,null);
			
			ImageButton isShowBtn = (ImageButton) view.findViewById(R.id.legend_btn);
			CircleView colorView = (CircleView) view.findViewById(R.id.legend_color);
			// The keys run from _twodie_tc1 to _twodie_tc4, one skin color per entry, in the order
			// of the switch below.
			colorView.setColor(ChartUtils.getSkinColorId(context, "_twodie_tc" + (i+1)));
			
			TextView nameLabel = (TextView) view.findViewById(R.id.legend_name);
			if (nightMode == 1) {
				nameLabel.setTextColor(context.getResources().getColor(R.color.night_title_c));			
			}
			
			isShowBtn.setFocusable(true);
			isShowBtn.setFocusableInTouchMode(true);
			isShowBtn.requestFocus();
			isShowBtn.requestFocusFromTouch();
			
			switch(i){
				case 0:
					nameLabel.setText("流动资产");
					isShowBtn.setImageResource(R.drawable.mindi_select);
					isShowBtn.setOnTouchListener( new CurrentAssetToggleListener(this, isShowBtn));
					break;
				case 1:
					nameLabel.setText("非流动资产");
					isShowBtn.setImageResource(R.drawable.mindi_select);
					isShowBtn.setOnTouchListener( new NonCurrentAssetToggleListener(this, isShowBtn));
					break;
				case 2:
					nameLabel.setText("负债");
					isShowBtn.setImageResource(R.drawable.mindi_select);
					isShowBtn.setOnTouchListener( new FlowToggleListener(this, isShowBtn));
					break;
				case 3:
					nameLabel.setText("所有者权益");
					isShowBtn.setImageResource(R.drawable.mindi_select);
					isShowBtn.setOnTouchListener( new NonFlowToggleListener(this, isShowBtn));
					break;
			}
			
			legendLayout.addView(view);
		}
		
		// The container and the title view get their own touch listeners; the title view shares
		// the headview_text id with titleLabel.
		legendLayout.setOnTouchListener(new IgnoreTouchListener(this));
		TextView headView = (TextView) rootView.findViewById(R.id.headview_text);
		headView.setOnTouchListener(new IgnoreTouchListenerB(this));
	}

	static void applyBalanceChart(BalanceSheetView owner, List list, BaseActivity context) {
		// An empty unit gives the plain title 金额; otherwise the unit goes in parentheses after it.
		String yTitle = CommonUtils.isEmpty(owner.unit) ? "金额" : "金额(" + owner.unit + ")";
		ChartUtils.applyThickBoardStyle(context, owner.board, 3, yTitle, "", "", owner.labels);
		owner.barChart = new PileBarChart();
		owner.barChart.setDatasets(list);
		if (owner.nightMode == 1) {
			owner.barChart.setLabelColor(context.getResources().getColor(R.color.night_title_c));
		} else {
			owner.barChart.setLabelColor(context.getResources().getColor(2131427681));
		}
		owner.barChart.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
		owner.barChart.setBarMinPadding(100.0F * AppConfig.getThirdScreenWidth());
		owner.barChart.setShowValues(0, 1, true);
		owner.barChart.setShowValues(0, 2, true);
		owner.barChart.setShowValues(1, 1, true);
		owner.barChart.setShowValues(1, 2, true);
		
		// The division covers maxValue + |minValue| because the bars are drawn shifted up by
		// |minValue|. For example, maxValue 300 and minValue -50 divide a range 350 high.
		List division = DivisionGetter.getDivision(owner.maxValue + Math.abs(owner.minValue), 0.0, "");
		if (division != null && division.size() != 0) {
			float top = ((DataTxtLabel) division.get(division.size() - 1)).getValue();
			float bottom = ((DataTxtLabel) division.get(0)).getValue();
			// This leaves headroom of one thirtieth of the labelled span above the top tick. Ticks
			// from 0 to 300 give a maximum of 310.
			owner.board.setLeftYAxisMax((top - bottom) / 30.0F + top);
			owner.board.setLeftYAxisMin(0.0F);
		}
		
		// axis labels show the real values, the bars are shifted up by |minValue|
		List yLabels = new ArrayList();
		// Each division label must be a numeric string, since parseDouble throws otherwise, and a
		// null division gives no axis labels. With minValue -50, the tick at 100 is placed at 100
		// but reads 100 + (-50) = 50.
		for (DataTxtLabel label : division == null ? new ArrayList<DataTxtLabel>() : (List<DataTxtLabel>) division) {
			yLabels.add(new DataTxtLabel((float) Double.parseDouble(label.getLabel()),
					DecimalRounding.toTwoDecimalString(Double.parseDouble(label.getLabel()) + owner.minValue)));
		}
		owner.board.setLeftYTextLabel(yLabels);
		
		// zero line where the shifted range goes below zero
		if (owner.minValue < 0.0) {
			List zeroLine = new ArrayList();
			DataPoint start = new DataPoint("", 0.0F, (float) Math.abs(owner.minValue), 2);
			DataPoint end = new DataPoint("", 3.0F, (float) Math.abs(owner.minValue), 2);
			zeroLine.add(start);
			zeroLine.add(end);
			LineChart lineChart = new LineChart();
			lineChart.setLineWidth(5.0F * AppConfig.getThirdScreenWidth());
			lineChart.setLineColor(context.getResources().getColor(2131427384));
			lineChart.setDataSets(zeroLine);
			owner.board.addChart(lineChart, 0);
		}
		owner.board.addChart(owner.barChart, 0);
		owner.board.setVisibility(View.VISIBLE);
		owner.board.postInvalidate();
	}
}

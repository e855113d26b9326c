/*
 * Builds a ring-chart panel with three toggleable legend rows. The constructor inflates the
 * layout, takes the slice colours from the skin, builds the legend and starts PieDataLoader.
 * applyPieData styles the RingBoard with a parsed list and shows it. The slice toggle listeners
 * flip firstSliceState, secondSliceState and thirdSliceState and the board's per-index label
 * flags, so these fields and pieBoard are shared by the panel and its listeners. Slice 0's label
 * is the only one turned on at start: the starting states, the legend images and applyPieData's
 * label call all agree on that.
 */
package com.sy.shiye.st.charview.indexchart;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obbenor.chart.CircleView;
import com.obbenor.chart.RingBoard;
import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.AppConfig;

import java.util.List;

public final class PieChartPanel {
	// 三个饼状图块的显示状态
	int firstSliceState;
	int secondSliceState;
	int thirdSliceState;
	int darkMode;

	RingBoard pieBoard;
	/**
	 * Filled from the _pie5_tc1 to _pie5_tc4 skin keys. Legend rows 0 to 2 use entries 0 to 2.
	 */
	int[] sliceColors;
	View rootView;

	String sourceText;

	public PieChartPanel(BaseActivity activity, String pieDataJson,
			Handler handler) {

		this.firstSliceState = 2;
		this.secondSliceState = 1;
		this.thirdSliceState = 1;

		// buildLegend runs first so rootView and pieBoard exist before the loader is started.
		this.buildLegend(activity);
		new PieDataLoader(this, activity, handler)
				.execute((new String[] { pieDataJson }));
	}

	public final View getRootView() {
		return this.rootView;
	}

	private void buildLegend(BaseActivity activity) {
		LayoutInflater inflaterAux = LayoutInflater.from(activity);
		this.rootView = inflaterAux.inflate(R.layout.pie_chart_5, null);

		this.pieBoard = (RingBoard) this.rootView
				.findViewById(R.id.caiYuanStructurePie);

		this.sliceColors = new int[] {
				ChartUtils.getSkinColorId(activity, "_pie5_tc1"),
				ChartUtils.getSkinColorId(activity, "_pie5_tc2"),
				ChartUtils.getSkinColorId(activity, "_pie5_tc3"),
				ChartUtils.getSkinColorId(activity, "_pie5_tc4") };

		LinearLayout legendLayout = (LinearLayout) this.rootView
				.findViewById(R.id.moneySupplyLegendLayout);

		// The position of each label here is also the slice index its row's listener toggles: row
		// 0 controls slice 0, and so on.
		String[] labels = new String[] { "国外外汇资产", "国外货币黄金资产", "其他国外资产" };

		for (int i = 0; i < 3; i++) {
			View btnLayout = inflaterAux.inflate(
					R.layout.legend_item, null);
			ImageButton toggleButton = (ImageButton) btnLayout
					.findViewById(R.id.toggleBtn);

			CircleView clr = (CircleView) btnLayout
					.findViewById(R.id.chartLegendCircle);
			clr.setColor(this.sliceColors[i]);

			toggleButton.setFocusable(true);
			toggleButton.setFocusableInTouchMode(true);
			toggleButton.requestFocus();
			toggleButton.requestFocusFromTouch();

			TextView labelView = (TextView) btnLayout
					.findViewById(R.id.chartLgendLabel);

			if (this.darkMode == 1)
				labelView.setTextColor(activity.getResources().getColor(
						R.color.deep_gray));

			labelView.setText(labels[i]);

			if (i == 0) {
				toggleButton.setImageResource(R.drawable.select);
				toggleButton.setOnTouchListener(new FirstSliceToggleListener(
						this, toggleButton));
			} else if (i == 1) {
				toggleButton.setImageResource(R.drawable.unselected);
				toggleButton.setOnTouchListener(new SecondSliceToggleListener(
						this, toggleButton));
			} else if (i == 2) {
				toggleButton.setImageResource(R.drawable.unselected);
				toggleButton.setOnTouchListener(new ThirdSliceToggleListener(
						this, toggleButton));
			}
			legendLayout.addView(btnLayout);
		}

	}

	// 设置环形图数据与样式并显示
	static void applyPieData(PieChartPanel panel, BaseActivity activity,
			List list) {
		// The data is set before the size, colour and label settings, and the board is made
		// visible and redrawn only at the end.
		panel.pieBoard.setDataSets(list);
		panel.pieBoard.setPieSize(1.1f);
		panel.pieBoard.getLabelPaint().setStrokeWidth(2f);
		panel.pieBoard.setCirInSize(0.8f);
		panel.pieBoard.setCirInColor(-1);
		panel.pieBoard.setCirOutColor(0);
		panel.pieBoard.setCirOutSize(1.7f);
		panel.pieBoard.setTopAdjustment(1.5f);
		panel.pieBoard.setMiddleLineColor(0);
		panel.pieBoard.setMiddleLineWidth(13);
		panel.pieBoard.setShowMiddleLine(true);
		panel.pieBoard.setShowOutCir(true);
		panel.pieBoard.setShowInLabel(false);

		// A darkMode of 1 uses deep_gray for the label paint, the label lines and the label
		// colour. Any other value uses the resource colours in the else branch.
		if (panel.darkMode == 1) {
			panel.pieBoard.getLabelPaint().setColor(
					activity.getResources().getColor(R.color.deep_gray));
			panel.pieBoard.setLabelLineColor(activity.getResources()
					.getColor(R.color.deep_gray));
			panel.pieBoard.setLabelColor(activity.getResources().getColor(
					R.color.deep_gray));
		} else {
			panel.pieBoard.getLabelPaint().setColor(
					activity.getResources().getColor(2131427681));
			panel.pieBoard.setLabelLineColor(activity.getResources()
					.getColor(2131427414));
			panel.pieBoard.setLabelColor(activity.getResources().getColor(
					2131427681));
		}

		// The text size scales with AppConfig.getThirdScreenWidth(); a factor of 2, for example,
		// gives 60.
		panel.pieBoard.getLabelPaint().setTextSize(
				30f * AppConfig.getThirdScreenWidth());
		panel.pieBoard.setShowOutLabel(true);
		// This matches firstSliceState = 2 and the selected first button, so slice 0's label
		// starts visible in step with its legend row.
		panel.pieBoard.setShowLabelByIndex(0, true);
		panel.pieBoard.setVisibility(View.VISIBLE);
		panel.pieBoard.postInvalidate();
	}

}

/*
 * Builds the import and export chart panel. It inflates the layout, hides the board and adds three
 * legend rows with label toggles. It then starts ImportExportLoadTask, which fills the
 * package-visible fields and draws the charts. The toggle listeners read and write the state
 * fields and charts held here.
 */
package com.sy.shiye.st.charview.indexchart;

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

public final class ImportExportChartView {
	/**
	 * Hidden until the load task has added the charts; the toggle listeners redraw it.
	 */
	BaseBoard board;
	double maxValue;
	double minValue;
	double maxRatioValue;
	double minRatioValue;
	List xLabels;
	String sourceText;
	View rootView;
	int categoryCount = 0;
	String unit = "";
	BarChart barChart;
	LineChart exportGrowthChart;
	LineChart importGrowthChart;
	List exportGrowthPoints;
	List importGrowthPoints;
	/**
	 * A theme of 1 selects the alternative text colour here and in the load task.
	 */
	int theme;

	public ImportExportChartView(BaseActivity ctx, String jsonData,
			Handler parentHandler) {
		// The views must exist before the task starts, since its onPostExecute reads board and
		// rootView.
		initViews(ctx);
		new ImportExportLoadTask(this, ctx, parentHandler)
				.execute(new String[] { jsonData });
	}

	public final View getRootView() {
		return rootView;
	}

	private void initViews(BaseActivity ctx) {
		LayoutInflater inflater = LayoutInflater.from(ctx);
		rootView = inflater.inflate(R.layout.macro_chart04view, null);
		board = (BaseBoard) rootView.findViewById(2131165528);
		board.setVisibility(View.INVISIBLE);
		legendLayout = (LinearLayout) rootView.findViewById(2131165527);
		hiddenLayout = (LinearLayout) rootView.findViewById(2131166009);
		hiddenLayout.setVisibility(View.GONE);

		/* 生成图例 */
		for (int i = 0; i < 3; i++) {
			View itemView = inflater.inflate(R.layout.unify_legend_item, null);
			ImageButton toggleBtn = (ImageButton) itemView.findViewById(2131165551);
			CircleView colorBox = (CircleView) itemView.findViewById(2131165549);
			// Row i takes skin colour _twozl_bar(i+1), the same keys the load task uses for the
			// bars and the two lines.
			colorBox.setColor(ChartUtils.getSkinColorId(ctx,
					"_twozl_bar" + (i + 1)));
			TextView legendText = (TextView) itemView.findViewById(2131165550);
			if (theme == 1) {
				legendText.setTextColor(ctx.getResources().getColor(2131427330));
			}
			toggleBtn.setFocusable(true);
			toggleBtn.setFocusableInTouchMode(true);
			toggleBtn.requestFocus();
			toggleBtn.requestFocusFromTouch();
			if (i == 0) {
				legendText.setText("进出口总额(左轴)");
				toggleBtn.setImageResource(R.drawable.duigou_p);
				toggleBtn.setOnTouchListener(new BarLabelToggleListener(this, toggleBtn));
			} else if (i == 1) {
				legendText.setText("出口额同比增速(右轴)");
				toggleBtn.setImageResource(R.drawable.duigou);
				toggleBtn.setOnTouchListener(new ExportLabelToggleListener(this, toggleBtn));
			} else {
				toggleBtn.setImageResource(R.drawable.duigou);
				legendText.setText("进口额同比增速(右轴)");
				toggleBtn.setOnTouchListener(new ImportLabelToggleListener(this, toggleBtn));
			}
			legendLayout.addView(itemView);
		}
		// Touches that reach the legend layout itself are consumed here.
		legendLayout.setOnTouchListener(new ChartTouchConsumer(this));
	}

	/**
	 * 1 means labels hidden and 2 means shown. Bar labels start shown, matching the checked image
	 * above and setShowLabelByIndex(0, true) in the load task.
	 */
	int barLabelState = 2;
	int exportLabelState = 1;
	int importLabelState = 1;
	private LinearLayout legendLayout;
	private LinearLayout hiddenLayout;
}

/*
 * Builds the KDJ chart panel: the constructor inflates the layout and keeps it hidden, loadData
 * starts a request for a stock code and category, and applyKdjChart styles the board, installs the
 * K, D and J line charts and shows the view. KdjDataParser2 fills the response map with the lists
 * and bounds, and KdjResultCallback passes them to applyKdjChart and then marks the panel loaded.
 * Until that happens isLoaded reports false.
 */
package com.sy.shiye.st.charview.company;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.obbenor.chart.BaseBoard;
import com.obbenor.compoments.LineChart;
import com.obbenor.datalib.DataTxtLabel;
import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.DecimalRounding;
import com.sy.shiye.st.util.JSONObjectAsyncTasker;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.UrlConstants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * KDJ拍彩图
 * 
 * 
 */
public final class KdjPanel {
	View view;
	BaseBoard board;
	/**
	 * Set only through markLoaded, which KdjResultCallback calls after drawing.
	 */
	private boolean loaded;
	TextView title;
	BaseActivity activity;

	public KdjPanel(BaseActivity activity) {
		this.activity = activity;
		view = LayoutInflater.from(activity).inflate(
				R.layout.company_panel_kdj, null);
		this.board = (BaseBoard) view.findViewById(R.id.company_overview_zhibiao_kdj);
		title = (TextView) view
				.findViewById(R.id.company_overview_panel_kdj_source);
		// The panel stays invisible until applyKdjChart runs.
		view.setVisibility(View.INVISIBLE);
	}

	public final View getView() {
		return view;
	}

	public final boolean isLoaded() {
		return loaded;
	}

	public final void markLoaded() {
		this.loaded = true;
	}


	/**
	 * cycleIndex is sent as the category parameter alongside code. Each call creates a new tasker;
	 * the loaded flag is not checked here.
	 */
	public final void loadData(String code, String cycleIndex) {
		JSONObjectAsyncTasker tasker = new JSONObjectAsyncTasker(
				this.activity, UrlConstants.techDayIndexUrl, new KdjResultCallback(this),
				new KdjDataParser2(this), true);
		HashMap data = RequestParamUtil.toMap(new String[] { "code", "category" },
				new String[] { code, cycleIndex });
		tasker.execute(data);
	}

	/**
	 * 设置图表属性和数据
	 */
	static void applyKdjChart(KdjPanel panel, List kList, List dList, List jList,
			ArrayList xLabels, double max, double min) {
		// Sizes on this board and its charts are all multiplied by
		// AppConfig.getThirdScreenWidth().
		panel.board.setAxisWidth(7.0F * AppConfig.getThirdScreenWidth());
		panel.board.setDisplayLeftYAxis(true);
		panel.board.setLeftLabelPadding((int) (80.0F * AppConfig.getThirdScreenWidth()));
		panel.board.setAnnotationSize(45.0F * AppConfig.getThirdScreenWidth());
		panel.board.setLeftYAxisTopCir(10.0F * AppConfig.getThirdScreenWidth());
		// The x range 0..61 leaves room past index 59, the last row the parser labels.
		panel.board.setxMin(0);
		panel.board.setxMax(61);
		panel.board.setRightYAxisTopCir(10.0F * AppConfig.getThirdScreenWidth());
		panel.board.setDisplayRightYAxis(false);
		panel.board.setRightLabelPadding((int) (50.0F * AppConfig.getThirdScreenWidth()));
		panel.board.setRightYAnnotationColor(panel.activity.getResources()
				.getColor(2131427414));
		panel.board.setLeftLabelTxtSize(25.0F * AppConfig.getThirdScreenWidth());
		panel.board.setLeftYAxisColor(panel.activity.getResources().getColor(
				2131427384));
		panel.board.setRightYAxisColor(panel.activity.getResources().getColor(
				2131427384));
		panel.board.setRightYAxisTopCir(10.0F * AppConfig.getThirdScreenWidth());
		panel.board.setLeftYlabelColor(panel.activity.getResources().getColor(
				2131427414));
		panel.board.setRightYlabelColor(panel.activity.getResources().getColor(
				2131427414));
		panel.board.setxAxisColor(panel.activity.getResources().getColor(
				2131427384));
		panel.board.setXlabelColor(panel.activity.getResources().getColor(
				2131427414));
		panel.board.setxTxtLabel(xLabels);
		panel.board.setLeftYAnnotation("KDJ(9, 3, 3)");
		panel.board.setLeftYAnnotationColor(panel.activity.getResources()
				.getColor(2131427414));
		panel.board.setRightYAnnotation("");
		panel.board.setRightYAnnotationColor(panel.activity.getResources()
				.getColor(2131427414));
		panel.board.setxAnnotation("");
		panel.board.setLeftLabelTxtSize(23.0F * AppConfig.getThirdScreenWidth());
		panel.board.setRightLabelTxtSize(20.0F * AppConfig.getThirdScreenWidth());
		panel.board.setxLabelTxtSize(23.0F * AppConfig.getThirdScreenWidth());
		LineChart kLineChart = new LineChart();
		kLineChart.setPointSize((int) (7.0F * AppConfig.getThirdScreenWidth()));
		kLineChart.setLineWidth(3.0F * AppConfig.getThirdScreenWidth());
		kLineChart.setLineColor(panel.activity.getResources().getColor(
				2131427702));
		kLineChart.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
		kLineChart.setDataSets(kList);
		kLineChart.setPointInColor(panel.activity.getResources().getColor(
				2131427361));
		LineChart dLineChart = new LineChart();
		dLineChart.setPointSize((int) (7.0F * AppConfig.getThirdScreenWidth()));
		dLineChart.setLineWidth(3.0F * AppConfig.getThirdScreenWidth());
		dLineChart.setLineColor(panel.activity.getResources().getColor(
				2131427703));
		dLineChart.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
		dLineChart.setDataSets(dList);
		dLineChart.setPointInColor(panel.activity.getResources().getColor(
				2131427361));
		LineChart jLineChart = new LineChart();
		jLineChart.setPointSize((int) (7.0F * AppConfig.getThirdScreenWidth()));
		jLineChart.setLineWidth(3.0F * AppConfig.getThirdScreenWidth());
		jLineChart.setLineColor(panel.activity.getResources().getColor(
				2131427704));
		jLineChart.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
		jLineChart.setDataSets(jList);
		jLineChart.setPointInColor(panel.activity.getResources().getColor(
				2131427361));
		List ylabelList = new ArrayList();
		// Only the minimum and the maximum get y text labels.
		ylabelList.add(new DataTxtLabel((float) min, DecimalRounding.toTwoDecimalString(min)));
		ylabelList.add(new DataTxtLabel((float) max, DecimalRounding.toTwoDecimalString(max)));
		panel.board.setLeftYTextLabel(ylabelList);
		// The axis top adds a tenth of the range as headroom: min 0 and max 100 give a top of 110.
		panel.board.setLeftYAxisMax((float) (max + (max - min) / 10.0D));
		panel.board.setLeftYAxisMin((float) min);
		// Existing charts are cleared first, so a repeated call does not stack a second set of
		// lines.
		panel.board.getCharts().clear();
		List xLabels1 = new ArrayList();
		// Vertical mark lines sit at x 15, 30, 45 and 60.
		xLabels1.add(Float.valueOf(15.0F));
		xLabels1.add(Float.valueOf(30.0F));
		xLabels1.add(Float.valueOf(45.0F));
		xLabels1.add(Float.valueOf(60.0F));
		List yLabels = new ArrayList();
		// Horizontal mark lines split min..top into quarters; with min 0 and top 110 they fall at
		// 27.5, 55, 82.5 and 110. When min and max are both 0, as in the callback's fallback, all
		// four are 0.
		yLabels.add(Float
				.valueOf((float) ((max + (max - min) / 10.0D - min) / 4.0D + min)));
		yLabels.add(Float
				.valueOf((float) ((max + (max - min) / 10.0D - min) / 2.0D + min)));
		yLabels.add(Float
				.valueOf((float) ((max + (max - min) / 10.0D - min) / 4.0D
						* 3.0D + min)));
		yLabels.add(Float.valueOf((float) (max + (max - min) / 10.0D)));
		ChartUtils.addMarkLines(xLabels1, yLabels, 60, max + (max - min) / 10.0D,
				min,
				panel.activity.getResources().getColor(2131427723), panel.board,
				true);
		panel.board.addChart(kLineChart, 0);
		panel.board.addChart(dLineChart, 0);
		panel.board.addChart(jLineChart, 0);
		// The view becomes visible only here, once the charts are in place.
		panel.view.setVisibility(View.VISIBLE);
		panel.board.postInvalidate();
		panel.view.postInvalidate();
	}
}

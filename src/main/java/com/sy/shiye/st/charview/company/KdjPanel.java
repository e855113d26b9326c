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
	 * Set only by KdjResultCallback on errorcode "444"; nothing resets it.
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
		// Hidden until applyKdjChart makes it visible, so the panel is not seen empty while
		// loading.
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
	 * Loads asynchronously: KdjDataParser2 transforms the response, then KdjResultCallback draws
	 * it.
	 */
	public final void loadData(String code, String cycleIndex) {
		JSONObjectAsyncTasker tasker = new JSONObjectAsyncTasker(
				this.activity, UrlConstants.techDayIndexUrl, new KdjResultCallback(this),
				new KdjDataParser2(this), true);
		// The keys "code" and "category" pair in order with the two arguments.
		HashMap data = RequestParamUtil.toMap(new String[] { "code", "category" },
				new String[] { code, cycleIndex });
		tasker.execute(data);
	}

	/**
	 * 设置图表属性和数据
	 */
	static void applyKdjChart(KdjPanel obj, List kList, List dList, List jList,
			ArrayList xLabels, double max, double min) {
		obj.board.setAxisWidth(7.0F * AppConfig.getThirdScreenWidth());
		obj.board.setDisplayLeftYAxis(true);
		obj.board.setLeftLabelPadding((int) (80.0F * AppConfig.getThirdScreenWidth()));
		obj.board.setAnnotationSize(45.0F * AppConfig.getThirdScreenWidth());
		obj.board.setLeftYAxisTopCir(10.0F * AppConfig.getThirdScreenWidth());
		obj.board.setxMin(0);
		// The x range 0..61 covers indices 0..59 of a 60-point series, with a little room on the
		// right.
		obj.board.setxMax(61);
		obj.board.setRightYAxisTopCir(10.0F * AppConfig.getThirdScreenWidth());
		obj.board.setDisplayRightYAxis(false);
		obj.board.setRightLabelPadding((int) (50.0F * AppConfig.getThirdScreenWidth()));
		obj.board.setRightYAnnotationColor(obj.activity.getResources()
				.getColor(2131427414));
		obj.board.setLeftLabelTxtSize(25.0F * AppConfig.getThirdScreenWidth());
		obj.board.setLeftYAxisColor(obj.activity.getResources().getColor(
				2131427384));
		obj.board.setRightYAxisColor(obj.activity.getResources().getColor(
				2131427384));
		obj.board.setRightYAxisTopCir(10.0F * AppConfig.getThirdScreenWidth());
		obj.board.setLeftYlabelColor(obj.activity.getResources().getColor(
				2131427414));
		obj.board.setRightYlabelColor(obj.activity.getResources().getColor(
				2131427414));
		obj.board.setxAxisColor(obj.activity.getResources().getColor(
				2131427384));
		obj.board.setXlabelColor(obj.activity.getResources().getColor(
				2131427414));
		obj.board.setxTxtLabel(xLabels);
		obj.board.setLeftYAnnotation("KDJ(9, 3, 3)");
		obj.board.setLeftYAnnotationColor(obj.activity.getResources()
				.getColor(2131427414));
		obj.board.setRightYAnnotation("");
		obj.board.setRightYAnnotationColor(obj.activity.getResources()
				.getColor(2131427414));
		obj.board.setxAnnotation("");
		obj.board.setLeftLabelTxtSize(23.0F * AppConfig.getThirdScreenWidth());
		obj.board.setRightLabelTxtSize(20.0F * AppConfig.getThirdScreenWidth());
		obj.board.setxLabelTxtSize(23.0F * AppConfig.getThirdScreenWidth());
		LineChart pk_line_chart = new LineChart();
		pk_line_chart.setPointSize((int) (7.0F * AppConfig.getThirdScreenWidth()));
		pk_line_chart.setLineWidth(3.0F * AppConfig.getThirdScreenWidth());
		pk_line_chart.setLineColor(obj.activity.getResources().getColor(
				2131427702));
		pk_line_chart.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
		pk_line_chart.setDataSets(kList);
		pk_line_chart.setPointInColor(obj.activity.getResources().getColor(
				2131427361));
		LineChart bdp_line_chart = new LineChart();
		bdp_line_chart.setPointSize((int) (7.0F * AppConfig.getThirdScreenWidth()));
		bdp_line_chart.setLineWidth(3.0F * AppConfig.getThirdScreenWidth());
		bdp_line_chart.setLineColor(obj.activity.getResources().getColor(
				2131427703));
		bdp_line_chart.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
		bdp_line_chart.setDataSets(dList);
		bdp_line_chart.setPointInColor(obj.activity.getResources().getColor(
				2131427361));
		LineChart jLineChart = new LineChart();
		jLineChart.setPointSize((int) (7.0F * AppConfig.getThirdScreenWidth()));
		jLineChart.setLineWidth(3.0F * AppConfig.getThirdScreenWidth());
		jLineChart.setLineColor(obj.activity.getResources().getColor(
				2131427704));
		jLineChart.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
		jLineChart.setDataSets(jList);
		jLineChart.setPointInColor(obj.activity.getResources().getColor(
				2131427361));
		List ylabelList = new ArrayList();
		ylabelList.add(new DataTxtLabel((float) min, DecimalRounding.toTwoDecimalString(min)));
		ylabelList.add(new DataTxtLabel((float) max, DecimalRounding.toTwoDecimalString(max)));
		obj.board.setLeftYTextLabel(ylabelList);
		// The top of the axis gets 10% headroom above max: with min 0 and max 100 the axis runs
		// 0..110. With the 0, 0 fallback the range collapses to zero and every mark line sits at
		// 0.
		obj.board.setLeftYAxisMax((float) (max + (max - min) / 10.0D));
		obj.board.setLeftYAxisMin((float) min);
		// Old charts are cleared first, so repeated loads do not stack lines.
		obj.board.getCharts().clear();
		List xLabels1 = new ArrayList();
		// Vertical mark lines are drawn at x = 15, 30, 45 and 60.
		xLabels1.add(Float.valueOf(15.0F));
		xLabels1.add(Float.valueOf(30.0F));
		xLabels1.add(Float.valueOf(45.0F));
		xLabels1.add(Float.valueOf(60.0F));
		List yLabels = new ArrayList();
		// Horizontal mark lines are at quarter steps of the padded range: for 0..110 they fall at
		// 27.5, 55, 82.5 and 110.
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
				obj.activity.getResources().getColor(2131427723), obj.board,
				true);
		// The K, D and J lines are added in that order, all on layer 0.
		obj.board.addChart(pk_line_chart, 0);
		obj.board.addChart(bdp_line_chart, 0);
		obj.board.addChart(jLineChart, 0);
		obj.view.setVisibility(View.VISIBLE);
		// postInvalidate requests a redraw without requiring the UI thread.
		obj.board.postInvalidate();
		obj.view.postInvalidate();
	}
}

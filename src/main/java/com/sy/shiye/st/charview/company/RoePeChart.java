/*
 * Builds the ROE/PE bubble view for a stock. The constructor inflates the layout, hides the board
 * and starts RoePeLoadTask on the raw JSON. That task fills source, the four axis bounds and
 * matchedRows in the background, then calls buildChart on the UI thread. buildChart sets up the
 * axes, appends the current stock's bubble after the other stocks' bubbles and makes the board
 * visible.
 */
package com.sy.shiye.st.charview.company;

import android.graphics.Color;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;

import com.obbenor.chart.BaseBoard;
import com.obbenor.compoments.BobbleChart;
import com.obbenor.datalib.DataBobble;
import com.obbenor.datalib.DataTxtLabel;
import com.obbenor.utils.DivisionGetter;
import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.DecimalRounding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

//股票详情-ROE/PE气泡图


public final class RoePeChart {
	String source;
	double maxRoe;
	double minRoe;
	double maxPe;
	double minPe;
	/**
	 * Rows whose code matches the current stock; only the first is drawn.
	 */
	List matchedRows;
	BaseBoard board;
	View view;
	/**
	 * Read by the load task, which colors the source text red when it equals 1.
	 */
	int highlight;
	
	public RoePeChart(final BaseActivity ctx,String data, Handler successHandler,
			final String stockCode ) {
		
		View v = LayoutInflater.from(ctx).inflate(R.layout.roe_pe_item, null);
		board = (BaseBoard) v.findViewById(R.id.roe_pe_chart);
		// Stays hidden until buildChart finishes, so no half-configured axes are shown.
		board.setVisibility(View.GONE);
		// Must exist before the task starts, because loadData adds to it from the background
		// thread.
		this.matchedRows = new ArrayList<HashMap>();
		RoePeLoadTask roetask  = new RoePeLoadTask(this, ctx, stockCode, successHandler);
		roetask.execute(data);
		// onPostExecute looks up the source text through this field.
		view = v;
	}
	
	
	
	/**
	 * Returns the whole inflated item, which holds the board and the source text.
	 */
	public View getView() {
		return view;
	}

	//绘制气泡图，dataBobbles为其他股票的气泡，当前股票的气泡追加在其后
	void buildChart(BaseActivity activity, List dataBobbles) {
		List<DataTxtLabel> roeTxtLabels = null;

		// Sizes scale with AppConfig.getThirdScreenWidth so the chart keeps its proportions across
		// screen widths.
		board.setAxisWidth(AppConfig.getThirdScreenWidth() * 7f);
		board.setDisplayLeftYAxis(true);
		board.setLeftLabelPadding((int) (AppConfig
				.getThirdScreenWidth() * 120));
		board.setRightLabelPadding((int) (AppConfig
				.getThirdScreenWidth() * 60));

		board.setAnnotationSize(AppConfig.getThirdScreenWidth() * 50);
		board.setLeftYAxisTopCir(AppConfig.getThirdScreenWidth() * 10);
		board.setRightYAxisTopCir(AppConfig.getThirdScreenWidth() * 10);
		board.setLeftLabelTxtSize(AppConfig.getThirdScreenWidth() * 20);
		board.setLeftLabelTxtSize(AppConfig.getThirdScreenWidth() * 30);
		board.setRightLabelTxtSize(AppConfig.getThirdScreenWidth() * 30);
		board.setxLabelTxtSize(AppConfig.getThirdScreenWidth() * 30);
		//板子是否显示右侧y轴

		board.setDisplayRightYAxis(false);
		//左侧y轴线的颜色
		board.setLeftYAxisColor(activity.getResources().getColor(
				R.color.app_chart_black));
		//左侧y轴刻度的颜色
		board.setLeftYlabelColor(activity.getResources().getColor(
				R.color.app_chart_gray));
		//x轴轴线的颜色
		board.setxAxisColor(activity.getResources().getColor(
				R.color.app_chart_black));
		//x轴刻度的颜色
		board.setXlabelColor(activity.getResources().getColor(
				R.color.app_chart_gray));
		board.setLeftYAnnotationColor(activity.getResources().getColor(
				R.color.app_chart_gray));

		//roe为小数，纵轴按百分比取值并留出余量
		roeTxtLabels = DivisionGetter.getDivision(maxRoe > 0 ? maxRoe * 110
				: maxRoe * 90,
						minRoe > 0 ? minRoe * 90
										: minRoe * 110, "%");

		// PE gets a 5% outward margin, e.g. maxPe 40 → 42, minPe -10 → -10.5.
		List<DataTxtLabel> peTxtLabels = DivisionGetter.getDivision(
				maxPe > 0 ? maxPe * 1.05 : maxPe * 0.95,
						minPe > 0 ? minPe * 0.95 : minPe * 1.05,
								"");

		if (peTxtLabels != null) {
			// The first label is taken as the minimum and the last as the maximum, cast to int for
			// the x range.
			board.setxMin((int) peTxtLabels.get(0).getValue());
			board.setxMax((int) peTxtLabels.get(peTxtLabels.size() - 1)
					.getValue());
			board.setxTxtLabel(peTxtLabels);
		}

		if (roeTxtLabels != null) {
			board.setLeftYAxisMax(roeTxtLabels.get(roeTxtLabels.size() - 1)
					.getValue());
			board.setLeftYAxisMin(roeTxtLabels.get(0).getValue());

		}

		board.setLeftYTextLabel(roeTxtLabels);
		board.setLeftYAnnotation("净资产收益率(LTM)");
		board.setxAnnotation("市盈率(LTM)");


		BobbleChart chart = new BobbleChart();
		// Clearing first keeps a rebuild from stacking a second bubble chart on the old one.
		board.getCharts().clear();
		try{
			// The current stock's bubble uses the same units as the others: ROE ×100 and market
			// value /10000, e.g. 2500000 → 250. It gets its name as a label and its own skin
			// color, and it is appended to the caller's list. A bad value skips it and the other
			// bubbles are still drawn.
			if (matchedRows.size() != 0) {

				(dataBobbles ).add(
						new DataBobble((float) Double
								.parseDouble((String) ((HashMap) matchedRows.get(0))
										.get("pe")),

										(float) Double.parseDouble( (String) ((HashMap) matchedRows.get(0))
												.get("roe"))* 100,	

												DecimalRounding.toOneDecimalFloat( Double.parseDouble( (String) ((HashMap) matchedRows.get(0))
														.get("marketValue")) / 10000
												),

												(String) ((HashMap) matchedRows.get(0)).get("name"),
												ChartUtils.getSkinColorId(activity,
														"_pp_tc1")));

			}

		}catch(Exception e){
			e.printStackTrace();
		}


		chart.setLabelSize((int) (AppConfig.getThirdScreenWidth() * 30));
		chart.setDataSets(dataBobbles);
		chart.setDisplayLabel(true);
		chart.setDisplayValue(true);

		chart.setLabelArrow(2.0f);
		chart.setLabelColor(activity.getResources().getColor(
				R.color.app_red1));
		chart.setCirRadius(
				AppConfig.getThirdScreenWidth() * 60,
				AppConfig.getThirdScreenWidth() * 30);
		board.setBgColor(Color.WHITE);
		// Uses the same index-0 slot that was just cleared.
		board.addChart(chart, 0);
		board.setVisibility(View.VISIBLE);
		board.postInvalidate();
	}



}

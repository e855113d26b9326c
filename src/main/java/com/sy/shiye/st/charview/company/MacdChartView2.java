/*
 * Builds an MACD panel from a JSON string: loadData reads a series of dea, diff and macd values
 * and their extremes, turns them into line points, colored bars and date labels, and hands them to
 * drawMacdChart. That method configures the BaseBoard, sets a padded y range and grid lines, and
 * adds a narrow-line layer, the bars and two lines. The inflated root view starts invisible and
 * becomes visible only when drawMacdChart runs, so if reading the extremes fails it stays hidden
 * unless an earlier draw showed it. The x axis is fixed at 0 to 61 while points sit at x = 1, 2, 3
 * and so on.
 */
package com.sy.shiye.st.charview.company;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.obbenor.chart.BaseBoard;
import com.obbenor.compoments.BarChart;
import com.obbenor.compoments.LineChart;
import com.obbenor.datalib.DataBar;
import com.obbenor.datalib.DataPoint;
import com.obbenor.datalib.DataTxtLabel;
import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.DecimalRounding;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class MacdChartView2 {
	private BaseActivity activity;
	/**
	 * Board that receives all axis settings and chart layers on each draw.
	 */
	private BaseBoard kline;
	private TextView tvSource;
	private View rootView;

	/**
	 * The layout is inflated with no parent, so a caller places it through getRootView().
	 */
	public MacdChartView2(BaseActivity activity) {
		this.activity = activity;
		this.rootView = LayoutInflater.from(activity).inflate(R.layout.kline_chart_psy, null);
		kline = (BaseBoard) rootView.findViewById(R.id.kline);
		tvSource = (TextView)rootView.findViewById(R.id.tvSource);
		// Stays hidden until drawMacdChart has configured the board.
		rootView.setVisibility(View.INVISIBLE);
	}

	public View getRootView() {
		return rootView;
	}
	
	/**
	 * Configures and fills the board; topYIndices and bottomYIndices are the data's high and low,
	 * and the lists may be empty as on the empty-input path. Sizes are multiplied by
	 * AppConfig.getThirdScreenWidth() so they scale with the screen.
	 */
	private void drawMacdChart(BaseActivity activity, List<DataPoint> dea, List<DataPoint> diff, List<DataBar[]> bars, ArrayList<DataTxtLabel> stockDateLabelX,
			double topYIndices, double bottomYIndices) {
		
		//设置Y坐标轴的线宽
		kline.setAxisWidth(7f * AppConfig.getThirdScreenWidth());
		kline.setDisplayLeftYAxis(true);
		kline.setLeftLabelPadding((int) (80f * AppConfig.getThirdScreenWidth()));
		kline.setAnnotationSize(45f * AppConfig.getThirdScreenWidth());
		//设置左边Y坐标轴上面的空白高度
		kline.setLeftYAxisTopCir(10f * AppConfig.getThirdScreenWidth());
		// The range 0 to 61 leaves a margin around points placed at x = 1 to 60 by loadData.
		kline.setxMin(0);
		kline.setxMax(61);
		//设置右边Y坐标轴上面的空白高度
		kline.setRightYAxisTopCir(10f * AppConfig.getThirdScreenWidth());
		//设置是否显示右Y轴
		kline.setDisplayRightYAxis(false);
		//设置右边标签与边界的距离
		kline.setRightLabelPadding((int) (50f * AppConfig.getThirdScreenWidth()));
		kline.setRightYAnnotationColor(activity.getResources().getColor(R.color.compoment_common_axis_label));
		//设置Y轴上label文字的大小
		kline.setLeftLabelTxtSize(25f * AppConfig.getThirdScreenWidth());
		//设置左边Y轴的颜色
		kline.setLeftYAxisColor(activity.getResources().getColor(R.color.compoment_common_axis_color));
		kline.setRightYAxisColor(activity.getResources().getColor(R.color.compoment_common_axis_color));
		kline.setRightYAxisTopCir(10f * AppConfig.getThirdScreenWidth());
		//设置左边y轴上label的颜色
		kline.setLeftYlabelColor(activity.getResources().getColor(R.color.compoment_common_axis_label));
		kline.setRightYlabelColor(activity.getResources().getColor(R.color.compoment_common_axis_label));
		//设置X轴的颜色
		kline.setxAxisColor(activity.getResources().getColor(R.color.compoment_common_axis_color));
		//设置x轴上label的颜色
		kline.setXlabelColor(activity.getResources().getColor(R.color.compoment_common_axis_label));
		kline.setxTxtLabel(stockDateLabelX);
		kline.setLeftYAnnotation("MACD(26, 12, 9)");
		kline.setLeftYAnnotationColor(activity.getResources().getColor(R.color.compoment_common_axis_label));
		kline.setRightYAnnotation("");
		kline.setRightYAnnotationColor(activity.getResources().getColor(R.color.compoment_common_axis_label));
		kline.setxAnnotation("");
		//设置左边的y轴label字体大小
		kline.setLeftLabelTxtSize(23f * AppConfig.getThirdScreenWidth());
		kline.setRightLabelTxtSize(20f * AppConfig.getThirdScreenWidth());
		kline.setxLabelTxtSize(23f*AppConfig.getThirdScreenWidth());
		
		BarChart barChart = new BarChart();
		barChart.setDatasets(bars);
		barChart.setBarMinPadding(5f * AppConfig.getThirdScreenWidth());
		barChart.getLabelPaint().setTextSize(30f * AppConfig.getThirdScreenWidth());
		
		LineChart lineChart1 = new LineChart();
		lineChart1.setPointSize((int) (7f * AppConfig.getThirdScreenWidth()));
		lineChart1.setLineWidth(3f * AppConfig.getThirdScreenWidth());
		lineChart1.setLineColor(activity.getResources().getColor(R.color.fd_detail_macd_diff_color));
		lineChart1.getLabelPaint().setTextSize(30f * AppConfig.getThirdScreenWidth());
		
		lineChart1.setDataSets(diff);
		lineChart1.setPointInColor(activity.getResources().getColor(R.color.fulldisplaychart_line_pointin_color));
		

		LineChart lineChart2 = new LineChart();
		lineChart2.setPointSize((int) (7f * AppConfig.getThirdScreenWidth()));
		lineChart2.setLineWidth(3f * AppConfig.getThirdScreenWidth());
		lineChart2.setLineColor(activity.getResources().getColor(R.color.fd_detail_macd_dea_color));
		lineChart2.getLabelPaint().setTextSize(30f * AppConfig.getThirdScreenWidth());
	
		lineChart2.setDataSets(dea);
		lineChart2.setPointInColor(activity.getResources().getColor(R.color.fulldisplaychart_line_pointin_color));
		
		List<DataTxtLabel> yLabels = new ArrayList<DataTxtLabel>();
		// The bottom and top labels are both shown with one decimal.
		yLabels.add(new DataTxtLabel((float) bottomYIndices, DecimalRounding.toOneDecimalString(bottomYIndices)));
		yLabels.add(new DataTxtLabel((float) topYIndices, DecimalRounding.toOneDecimalString(topYIndices)));
		kline.setLeftYTextLabel(yLabels);
		
		// A tenth of the span is added above the top as headroom; e.g. top 2.0 and bottom -1.0
		// give a max of 2.3 and a min of -1.0.
		kline.setLeftYAxisMax((float) (topYIndices + (topYIndices - bottomYIndices) / 10.0));// 左侧Y坐标上边距
		kline.setLeftYAxisMin((float) bottomYIndices);// 左侧Y坐标下边距
		
		kline.getCharts().clear();
		
		// Vertical mark lines at x 15, 30, 45 and 60 line up with the date labels loadData places
		// there.
		List<Float> xAxisList = new ArrayList<Float>();
		int xstep = 15;
		xAxisList.add((float) (xstep));
		xAxisList.add((float) (xstep * (2)));
		xAxisList.add((float) (xstep * (3)));
		xAxisList.add((float) (xstep * (4)));
		// Horizontal mark lines sit at a quarter, half and three quarters of the padded range and
		// at its top; with bottom -1.0 and padded top 2.3 (span 3.3) they fall at -0.175, 0.65,
		// 1.475 and 2.3.
		List<Float> yAxisList = new ArrayList<Float>();
		yAxisList.add((float) (bottomYIndices + (topYIndices + (topYIndices - bottomYIndices) / 10.0 - bottomYIndices) / 4.0));
		yAxisList.add((float) (bottomYIndices + (topYIndices + (topYIndices - bottomYIndices) / 10.0 - bottomYIndices) / 2.0));
		yAxisList.add((float) (bottomYIndices + (topYIndices + (topYIndices - bottomYIndices) / 10.0 - bottomYIndices) / 4.0 * 3.0));
		yAxisList.add((float) (topYIndices + (topYIndices - bottomYIndices) / 10.0));
		// The same padded top and the bottom used for the axis are passed, so the mark lines cover
		// the drawn range.
		ChartUtils.addMarkLines(xAxisList, yAxisList, 60, topYIndices + (topYIndices - bottomYIndices) / 10.0, bottomYIndices,
				activity.getResources().getColor(R.color.compoment_common_vmarkline_color), kline, true);
		
		// Zero is labelled alongside the bottom and top labels set above.
		kline.getLeftYTextLabel().add(new DataTxtLabel(0, "0"));
		kline.addChart(ChartUtils.createNarrowLine(60,activity),0);
		kline.addChart(barChart, 0);
		kline.addChart(lineChart1, 0);
		kline.addChart(lineChart2, 0);
		
		// The view is shown only after every layer is added; postInvalidate requests a redraw and
		// may be called off the UI thread.
		rootView.setVisibility(View.VISIBLE);
		kline.postInvalidate();
		rootView.postInvalidate();
	}
	
	/**
	 * Empty input draws an empty chart with a 0 to 0 range. Otherwise the series is parsed into
	 * points and bars, the extremes give the y range, and the source text is set; a JSONException
	 * from the outer parsing is printed and caught here.
	 */
	public void loadData(String data) {
		if (CommonUtils.isEmpty(data)) {
			drawMacdChart(activity, new ArrayList<DataPoint>(), new ArrayList<DataPoint>(), new ArrayList<DataBar[]>(),
					new ArrayList<DataTxtLabel>(), 0.0D, 0.0D);
		} else {
			try {
				JSONObject dataObject = new JSONObject(data);
				JSONObject stockList = JsonHelper.getJsonObject(dataObject, "stockList");

				// Each index_series entry becomes a map keyed by the same four names.
				List<HashMap<String, String>> macdList = JsonListMapper.toMapList(new String[] { "dea", "trade_date", "diff", "macd" }, new String[] { "dea", "trade_date", "diff", "macd" },
						JsonHelper.getJsonArray(stockList, "index_series"));

				ArrayList<DataTxtLabel> stockDateLabelX = new ArrayList<DataTxtLabel>();

				List<DataPoint> dea = new ArrayList<DataPoint>();
				List<DataPoint> diff = new ArrayList<DataPoint>();
				List<DataBar[]> bars = new ArrayList<DataBar[]>();
				// Date labels go at x 1, 15, 30, 45 and 60 from entries 0, 14, 29, 44 and 59, each
				// only when the series is long enough; e.g. 32 entries give labels at 1, 15 and
				// 30.
				if (null != macdList && macdList.size() != 0) {
					stockDateLabelX.add(new DataTxtLabel(1, macdList.get(0).get("trade_date")));
					if(macdList.size()>=15)
					{
						stockDateLabelX.add(new DataTxtLabel(15, macdList.get(14).get("trade_date")));
					}
					if(macdList.size()>=30)
					{
						stockDateLabelX.add(new DataTxtLabel(30, macdList.get(29).get("trade_date")));
					}
					if(macdList.size()>=45)
					{
						stockDateLabelX.add(new DataTxtLabel(45, macdList.get(44).get("trade_date")));
					}
					if(macdList.size()>=60)
					{
						stockDateLabelX.add(new DataTxtLabel(60, macdList.get(59).get("trade_date")));
					}
					// Entry i is drawn at x = i + 1. An empty dea or diff skips only that line's
					// point, and an empty macd still gets a bar, with height 0.
					for (int i = 0; i < macdList.size(); i++) {
						HashMap<String, String> map = macdList.get(i);
						if(!CommonUtils.isEmpty(map.get("dea")))
						{
							dea.add(new DataPoint("", i + 1, Float.parseFloat(map.get("dea")), 2));
						}
						if(!CommonUtils.isEmpty(map.get("diff")))
						{
							diff.add(new DataPoint("", i + 1, Float.parseFloat(map.get("diff")), 2));
						}
						double macd;
						if(CommonUtils.isEmpty(map.get("macd")))
						{
							macd=0;
						}
						else
						{
							macd=Double.parseDouble(map.get("macd"));
						}
						// The sign picks the colour: zero and positive values use the pos colour,
						// negative ones the neg colour, and the bar label is the value with one
						// decimal.
						if (macd >= 0) {
							bars.add(new DataBar[] { new DataBar(i + 1, (float) macd, activity.getResources().getColor(R.color.fd_detail_macd_pos_color), DecimalRounding.toOneDecimalString(macd)) });
						} else {
							bars.add(new DataBar[] { new DataBar(i + 1, (float) macd, activity.getResources().getColor(R.color.fd_detail_macd_neg_color), DecimalRounding.toOneDecimalString(macd)) });
						}
					}

				}
				
				// The extremes are read in their own try, so a missing or non-numeric value skips
				// drawing but still lets the source text be set below.
				try
				{
					JSONObject indexExtreme = JsonHelper.getJsonObject(stockList, "index_extreme");
					JSONObject deaObject = JsonHelper.getJsonObject(indexExtreme, "dea");
					JSONObject deaMaxObject = JsonHelper.getJsonObject(deaObject, "max_value");
					JSONObject deaMinObject = JsonHelper.getJsonObject(deaObject, "min_value");
					String deaMaxValue = JsonHelper.getStringOrEmpty(deaMaxObject, "index_value");
					String deaMinValue = JsonHelper.getStringOrEmpty(deaMinObject, "index_value");
					
					JSONObject diffObject = JsonHelper.getJsonObject(indexExtreme, "diff");
					JSONObject diffMaxObject = JsonHelper.getJsonObject(diffObject, "max_value");
					JSONObject diffMinObject = JsonHelper.getJsonObject(diffObject, "min_value");
					String diffMaxValue = JsonHelper.getStringOrEmpty(diffMaxObject, "index_value");
					String diffMinValue = JsonHelper.getStringOrEmpty(diffMinObject, "index_value");
					
					JSONObject macdObject = JsonHelper.getJsonObject(indexExtreme, "macd");
					JSONObject macdMaxObject = JsonHelper.getJsonObject(macdObject, "max_value");
					JSONObject macdMinObject = JsonHelper.getJsonObject(macdObject, "min_value");
					String macdMaxValue = JsonHelper.getStringOrEmpty(macdMaxObject, "index_value");
					String macdMinValue = JsonHelper.getStringOrEmpty(macdMinObject, "index_value");
					
					// The top is the largest of the three max values, parsed with
					// Double.parseDouble; e.g. dea 1.2, diff 1.5 and macd 2.0 give 2.0.
					double topYIndices;
					if(Double.parseDouble(deaMaxValue)>Double.parseDouble(diffMaxValue))
					{
						topYIndices = Double.parseDouble(deaMaxValue);
						if(topYIndices<Double.parseDouble(macdMaxValue))
						{
							topYIndices = Double.parseDouble(macdMaxValue);
						}
					}
					else
					{
						topYIndices = Double.parseDouble(diffMaxValue);
						if(topYIndices<Double.parseDouble(macdMaxValue))
						{
							topYIndices = Double.parseDouble(macdMaxValue);
						}
					}

					// The bottom is the smallest of the three min values, each passed through
					// DecimalRounding.toTwoDecimalFloatFromString rather than parsed directly as
					// for the top; e.g. dea -0.8, diff -1.1 and macd -1.6 give -1.6.
					double bottomYIndices;
					if(DecimalRounding.toTwoDecimalFloatFromString(deaMinValue)>DecimalRounding.toTwoDecimalFloatFromString(diffMinValue))
					{
						bottomYIndices = DecimalRounding.toTwoDecimalFloatFromString(diffMinValue);
						if(bottomYIndices>DecimalRounding.toTwoDecimalFloatFromString(macdMinValue))
						{
							bottomYIndices = DecimalRounding.toTwoDecimalFloatFromString(macdMinValue);
						}
					}
					else
					{
						bottomYIndices = DecimalRounding.toTwoDecimalFloatFromString(deaMinValue);
						if(bottomYIndices>DecimalRounding.toTwoDecimalFloatFromString(macdMinValue))
						{
							bottomYIndices = DecimalRounding.toTwoDecimalFloatFromString(macdMinValue);
						}
					}
					
					// The y range comes from the reported extremes, not from the series values
					// parsed above.
					drawMacdChart(activity, dea, diff, bars, stockDateLabelX, topYIndices, bottomYIndices);
				}
				catch(Exception e)
				{
					e.printStackTrace();
				}
				String source = (JsonHelper.getStringOrEmpty(dataObject, "source"));
				tvSource.setText(source);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
}

/*
 * Parses a JSON object of per-trade rises on a background thread and draws them as a scrolling
 * percentage bar chart on the UI thread. parseStockData stores the range, source, count and labels
 * in the owning RiseBarChartLoader and returns one single-bar array per entry. onPostExecute reads
 * those fields, pads the range, builds the percent Y scale and adds the bars. A null result leaves
 * the board hidden and the handler unnotified.
 */
package com.sy.shiye.st.charview.chart2;

import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.obbenor.compoments.BarChartCanScroll;
import com.obbenor.datalib.DataBar;
import com.obbenor.datalib.DataTxtLabel;
import com.obbenor.utils.DivisionGetter;
import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.DecimalRounding;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 单个图表异步解析数据并绘图
 */
final class RiseBarChartTask extends AsyncTask<String, Void, List> {

	final RiseBarChartLoader owner;
	private final BaseActivity activity;
	private final Handler handler;

	RiseBarChartTask(RiseBarChartLoader owner, BaseActivity activity, Handler handler) {
		this.owner = owner;
		this.activity = activity;
		this.handler = handler;
	}

	@Override
	protected final List doInBackground(String... jsonStr) {

		return parseStockData(jsonStr);
	}

	// 解析数据完成后绘图
	@Override
	protected final void onPostExecute(List stockDatasets) {
		super.onPostExecute(stockDatasets);
		if (stockDatasets != null) {
						
			// count + 1 is passed, one more than the number of bars, whose x positions run from
			// 1.4 to count + 0.4.
			ChartUtils.applyScrollBoardStyle(activity, owner.chart, owner.count + 1, "百分比", "");
			
			
			BarChartCanScroll chart = new BarChartCanScroll(activity);			
			
			chart.getDatasets().clear();
			chart.setDatasets(stockDatasets);
			
			chart.setShowZeroY(true);
			
			
			chart.getZeroYPaint().setStrokeWidth(5 * AppConfig.getThirdScreenWidth());			
			chart.getZeroYPaint().setColor(activity.getResources().getColor(R.color.mainGrayColor));
			chart.setBarWidth(80 * AppConfig.getThirdScreenWidth());
			chart.setBarMinPadding(40 * AppConfig.getThirdScreenWidth());
			owner.chart.setxTxtLabel(owner.xLabels);
			chart.setxLabelColor(activity.getResources().getColor(R.color.mainWhiteColor));
			chart.getLabelPaint().setTextSize(28 * AppConfig.getThirdScreenWidth());
			chart.setIsShowLabels(0, true);
			if (owner.type == 1) {
				chart.getZeroYPaint().setColor(activity.getResources().getColor(R.color.mainGreenColor));
				chart.getLabelPaint().setColor(activity.getResources().getColor(R.color.mainGreenColor));
				chart.setLabelColor(activity.getResources().getColor(R.color.mainGreenColor));
				chart.setxLabelColor(activity.getResources().getColor(R.color.mainGreenColor));
			} else {
				chart.getZeroYPaint().setColor(activity.getResources().getColor(R.color.mainGrayColor));
				chart.getLabelPaint().setColor(activity.getResources().getColor(R.color.mainGrayColor));
				chart.setxLabelColor(activity.getResources().getColor(R.color.mainWhiteColor));
			}

			chart.setSplitLenght(8);
			owner.chart.setBottomPadding(40 * AppConfig.getThirdScreenWidth());

			// 修正极值，获取Y轴刻度文本
			if (owner.minValue > 0) {
				owner.minValue = owner.minValue * 0.8;
			} else {
				owner.minValue = owner.minValue * 1.2;
			}

			if (owner.maxValue > 0) {
				owner.maxValue = owner.maxValue * 1.2;
			} else {
				// With no positive maximum, the top becomes 1.2 times the padded span: min -0.1
				// and max -0.02 give min -0.12 and max |-0.12 + 0.02| × 1.2 = 0.12.
				owner.maxValue = Math.abs(owner.minValue - owner.maxValue) * 1.2;
			}
			// min and max are fractions, so both are scaled by 100 for the percent labels: a
			// padded range of -0.06 to 0.12 asks for -6 to 12.
			List Yscale = DivisionGetter.getDivision(owner.maxValue * 100, owner.minValue * 100, "%");
			// 设置Y轴的最大最小值
			if (Yscale == null || Yscale.size() == 0) {
			} else {
				// The outer labels bound the axis. A null or empty scale skips this step but is
				// still handed to setLeftYTextLabel.
				owner.chart.setLeftYAxisMax(((DataTxtLabel) Yscale.get(Yscale.size() - 1)).getValue());
				owner.chart.setLeftYAxisMin(((DataTxtLabel) Yscale.get(0)).getValue());
			}
			owner.chart.setLeftYTextLabel(Yscale);

			owner.chart.addChart(chart, 0);

			owner.chart.setVisibility(View.VISIBLE);
			owner.chart.postInvalidate();
			// 绘图完成后发送消息
			handler.sendEmptyMessage(0);

			// The source text is only set after a successful draw.
			TextView sourceTV = (TextView) owner.rootView.findViewById(R.id.sourceTextViewID);
			sourceTV.setText(owner.source);
			if (owner.type == 1) {
				sourceTV.setTextColor(activity.getResources().getColor(R.color.mainGreenColor));
			}
		}
	}

	private List parseStockData(String... jsonStr) {
		try {
			JSONObject wholeJson = new JSONObject(jsonStr[0]);
			try {
				// A failed parse of maxvalue skips minvalue and source as well, leaving their
				// previous values.
				owner.maxValue = Double.parseDouble(JsonHelper.getStringOrEmpty(wholeJson, "maxvalue"));
				owner.minValue = Double.parseDouble(JsonHelper.getStringOrEmpty(wholeJson, "minvalue"));
				owner.source = JsonHelper.getStringOrEmpty(wholeJson, "source");
			} catch (Exception e) {
				e.printStackTrace();
			}

			List<HashMap<String, Object>> list = JsonListMapper.toMapList(new String[] { "rise", "tradeName" }, new String[] { "rise", "tradeName" },
					JsonHelper.getJsonArray(wholeJson, "stockList"));

			if (list == null || list.size() == 0) {
				return null;
			}

			owner.xLabels = new ArrayList<DataTxtLabel>();
			List<DataBar[]> charts = new ArrayList<DataBar[]>();

			owner.count = list.size();

			List<DataBar> oneList;
			for (int i = 0; i < list.size(); i++) {
				oneList = new ArrayList<DataBar>();
				HashMap<String, Object> oneMap = list.get(i);
				double oneRaiseMoney = 0;
				try {
					// rise is a fraction shown in percent: 0.035 becomes a bar of height 3.5,
					// labelled to one decimal with a % sign. A missing or bad value gives 0.
					oneRaiseMoney = Double.parseDouble((String) oneMap.get("rise")) * 100;
				} catch (Exception e) {
					e.printStackTrace();
				}
				DataBar bar;
				int colorResId;

				colorResId = ChartUtils.getSkinColorId(activity, "_onebar");
				// Bars sit at i + 1.4 and labels at i + 1.5, within the count + 1 axis length set
				// on the board.
				bar = new DataBar((float) (i + 1.4), (float) oneRaiseMoney, colorResId, DecimalRounding.toOneDecimalString(oneRaiseMoney) + "%");
				oneList.add(bar);
				DataTxtLabel xLabel = new DataTxtLabel((float) (i + 1.5), (String) oneMap.get("tradeName"));
				owner.xLabels.add(xLabel);
				charts.add(oneList.toArray(new DataBar[] {}));
			}
			return charts;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}
}

/*
 * Parses a JSON object of profit averages on a background thread and draws them as a scrolling bar
 * chart on the UI thread. parseProfitData writes the range, unit, labels, count and source into
 * the owning ProfitBarChartLoader and returns one single-bar array per entry. onPostExecute then
 * reads those fields to style the board, set the Y scale and add the bars. A null result, from an
 * empty list or bad JSON, leaves the board invisible and sends no message to the handler.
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
import com.sy.shiye.st.util.CommonUtils;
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
final class ProfitBarChartTask extends AsyncTask<String, Void, List> {

	final ProfitBarChartLoader owner;
	private final Handler handler;
	private final BaseActivity activity;

	ProfitBarChartTask(ProfitBarChartLoader owner, BaseActivity activity, Handler handler) {
		this.owner = owner;
		this.activity = activity;
		this.handler = handler;
	}

	@Override
	protected final List doInBackground(String... jsonStr) {

		return parseProfitData(jsonStr);
	}

	// 解析数据完成后绘图
	@Override
	protected final void onPostExecute(List profitDatasets) {
		super.onPostExecute(profitDatasets);
		if (profitDatasets != null) {

			String unitStr;
			// unit stays null when the maximum is under 10000 in size, so the title then carries
			// no unit.
			if (CommonUtils.isEmpty(owner.unit)) {
				unitStr = "金额";
			} else {
				unitStr = "金额" + "(" + owner.unit + ")";
			}

			// count + 1 is passed, one more than the number of bars, whose x positions run from
			// 1.4 up to count + 0.4.
			ChartUtils.applyScrollBoardStyle(activity, owner.chart, owner.count + 1, unitStr, "");
			
			
			BarChartCanScroll chart = new BarChartCanScroll(activity);			
			
			chart.getDatasets().clear();
			chart.setDatasets(profitDatasets);
			
			
			chart.setShowZeroY(true);
			chart.setIsShowLabels(0, true);
			chart.setBarWidth(80 * AppConfig.getThirdScreenWidth());			
			chart.setBarMinPadding(40 * AppConfig.getThirdScreenWidth());
			
			owner.chart.setxTxtLabel(owner.xLabels);
			chart.getZeroYPaint().setStrokeWidth(5 * AppConfig.getThirdScreenWidth());
			chart.getZeroYPaint().setColor(activity.getResources().getColor(R.color.mainGrayColor));
			chart.setxLabelColor(activity.getResources().getColor(R.color.mainWhiteColor));
			chart.getLabelPaint().setTextSize(28 * AppConfig.getThirdScreenWidth());
			chart.setSplitLenght(8);
			owner.chart.setBottomPadding(40 * AppConfig.getThirdScreenWidth());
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

			// Y轴最小值留出余量
			double minValue = 0;
			// Pads the lower bound away from zero: 2 becomes 1.6 and -3 becomes -3.6. The upper
			// bound gets 20% more in the next call.
			if (owner.scaledMin > 0) {
				minValue = owner.scaledMin * 0.8;
			} else {
				minValue = owner.scaledMin * 1.2;
			}
			// 修正极值，获取Y轴刻度文本
			List Yscale = DivisionGetter.getDivision(owner.scaledMax * 1.2, minValue, "");
			// 设置Y轴的最大最小值
			if (Yscale == null || Yscale.size() == 0) {
			} else {
				// The first and last labels returned bound the axis. A null or empty scale leaves
				// the board's bounds untouched but is still passed on as the label list.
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

	private List parseProfitData(String... jsonStr) {

		try {
			JSONObject wholeJson = new JSONObject(jsonStr[0]);
			try {
				// An empty or non-numeric maxvalue throws here, which also skips minvalue and
				// source, so they keep their previous values (0 and null on a fresh loader).
				owner.maxValue = Double.parseDouble(JsonHelper.getStringOrEmpty(wholeJson, "maxvalue"));
				owner.minValue = Double.parseDouble(JsonHelper.getStringOrEmpty(wholeJson, "minvalue"));
				owner.source = JsonHelper.getStringOrEmpty(wholeJson, "source");
			} catch (Exception e) {
				e.printStackTrace();
			}

			// Entries are read back under the names in the second array, twoTradeName and avg.
			List<HashMap<String, Object>> list = JsonListMapper.toMapList(new String[] { "conceptName", "avg" }, new String[] { "twoTradeName", "avg" },
					JsonHelper.getJsonArray(wholeJson, "profitList"));

			if (list == null || list.size() == 0) {
				return null;
			}

			owner.xLabels = new ArrayList<DataTxtLabel>();
			List<DataBar[]> charts = new ArrayList<DataBar[]>();
			owner.count = list.size();

			// 最大值为负时修正最大值；只有一条数据时最小值取0
			if (owner.maxValue < 0) {
				if (Math.abs(owner.maxValue) * 2 < Math.abs(owner.minValue)) {
					owner.maxValue = Math.abs(owner.minValue) - Math.abs(owner.maxValue);
				}
				// A negative maximum ends up as two thirds of |min|: with min -90 the maximum
				// becomes 60, so the axis reaches above zero.
				owner.maxValue = Math.abs(owner.minValue) / 3 * 2;
			} else if (owner.maxValue > 0 && owner.count == 1) {
				owner.minValue = 0;
			}

			double unitRate = 1;

			// 根据最大值，分配单位
			
			if (Math.abs(owner.maxValue) >= 10000 && Math.abs(owner.maxValue) < 1000000) {
				unitRate = 10000;
				owner.unit = "万";
				owner.scaledMax = owner.maxValue / unitRate;
				owner.scaledMin = owner.minValue / unitRate;
			} else if (Math.abs(owner.maxValue) < 500000000 && Math.abs(owner.maxValue) >= 1000000) {
				unitRate = 1000000;
				owner.unit = "百万";
				owner.scaledMax = owner.maxValue / unitRate;
				owner.scaledMin = owner.minValue / unitRate;
			} else if (Math.abs(owner.maxValue) >= 500000000) {
				unitRate = 100000000;
				owner.unit = "亿";
				owner.scaledMax = owner.maxValue / unitRate;
				owner.scaledMin = owner.minValue / unitRate;
			} else {
				owner.scaledMax = owner.maxValue;
				owner.scaledMin = owner.minValue;
			}

			List<DataBar> oneList;
			for (int i = 0; i < list.size(); i++) {
				oneList = new ArrayList<DataBar>();
				HashMap<String, Object> oneMap = list.get(i);
				double oneArvMoney = 0;
				// A missing or empty avg, or one that fails to parse, draws a bar of height 0. The
				// bar's label is the scaled value to one decimal.
				if (!CommonUtils.isEmpty((String)oneMap.get("avg"))) {
					try {
						oneArvMoney = Double.parseDouble((String) oneMap.get("avg"))/unitRate;
					} catch (NumberFormatException e) {
						e.printStackTrace();
					}
				}
				// Bars sit at i + 1.4 and their labels at i + 1.5: for three entries, bars at 1.4,
				// 2.4, 3.4 and labels at 1.5, 2.5, 3.5.
				DataBar bar = new DataBar((float)(i + 1.4), (float)oneArvMoney, ChartUtils.getSkinColorId(activity, "_onebar"),DecimalRounding.toOneDecimalString(oneArvMoney));
				oneList.add(bar);
				DataTxtLabel xLabel = new DataTxtLabel((float) (i + 1.5), (String) oneMap.get("twoTradeName"));
				owner.xLabels.add(xLabel);
				// Each bar gets its own one-element array, so the returned list holds count
				// arrays.
				charts.add(oneList.toArray(new DataBar[] {}));
			}
			return charts;		
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}
}

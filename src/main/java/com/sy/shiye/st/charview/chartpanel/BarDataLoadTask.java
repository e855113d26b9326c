/*
 * Turns the bar JSON into one pair of DataBar per period and puts it on the owning AssetBarPanel.
 * doInBackground parses on a worker thread and writes bounds, unit, labels, index and source
 * straight into the owner's fields. onPostExecute then runs on the UI thread and reads those same
 * fields to style the board, build the BarChart and show it. A null result, from an empty list or
 * a parse failure, leaves the board hidden and sends no handler message.
 */
package com.sy.shiye.st.charview.chartpanel;

import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;

import com.obbenor.compoments.BarChart;
import com.obbenor.datalib.DataBar;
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

/** 数据处理 **/
final class BarDataLoadTask extends AsyncTask {
	private final Handler handler;
	private final BaseActivity activity;
	private final AssetBarPanel owner;

	BarDataLoadTask(AssetBarPanel owner, BaseActivity activity, Handler handler) {
		this.owner = owner;
		this.activity = activity;
		this.handler = handler;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		// execute is given a String array, so the varargs array can be cast back to String[].
		String[] jsonArr = (String[]) params;
		return this.parseBarData(jsonArr);
	}

	/**
	 * 数据转化
	 * 
	 * @return 柱图数据集
	 */
	private List parseBarData(String... params) {
		List amountList = null;
		JSONObject json;
		try {
			json = new JSONObject(params[0]);
			try {
				// A missing or non-numeric bound is only logged; the field keeps its earlier
				// value, zero by default, and parsing goes on.
				this.owner.maxValue = Double.parseDouble(JsonHelper
						.getStringOrEmpty(json, "maxvalue"));
				this.owner.minValue = Double.parseDouble(JsonHelper
						.getStringOrEmpty(json, "minvalue"));
				this.owner.source = JsonHelper.getStringOrEmpty(json, "source");
			} catch (Exception e) {
				e.printStackTrace();
			}

			// Each totalList element becomes a HashMap keyed by the same JSON names; its values
			// are read below as Strings.
			amountList = JsonListMapper.toMapList(new String[] {
					"customerTotalAssets", "totalAssets", "reportTime" },
					new String[] { "customerTotalAssets", "totalAssets",
							"reportTime" },
					JsonHelper.getJsonArray(json, "totalList"));
			// An absent or empty list returns null, so onPostExecute skips drawing.
			if (amountList == null || amountList.size() == 0) {
				amountList = null;
				return amountList;
			}
			this.owner.labels = new ArrayList();
			List dataset = new ArrayList();
			double rate;
			// index is the number of periods; the board later gets index + 1 columns so bars
			// placed at x = 1 to index fit inside it.
			this.owner.index = amountList.size();
			double max = this.owner.maxValue, min = this.owner.minValue;

			// The result holds, in order, the scaled max, the scaled min, a unit text and a
			// divisor; every bar value is divided by that divisor so bars and axis share one
			// scale.
			String[] sy = ChartUtils.splitAmountWithUnit(max, min);
			rate = Double.parseDouble(sy[3]);
			this.owner.maxValue = Double.parseDouble(sy[0]);
			this.owner.minValue = Double.parseDouble(sy[1]);
			this.owner.unit = sy[2];
			for (int i = 0; i < amountList.size(); i++) {
				DataBar[] bars = new DataBar[2];

				// 总资产
				HashMap map = (HashMap) amountList.get(i);
				// For example a divisor of 10000 turns a totalAssets of 25000 into 2.5, which is
				// both the bar height and its one-decimal label.
				double value = Double.parseDouble((String) map
						.get("totalAssets")) / rate;
				// Both bars of a period get x = i + 1; index 0 of the pair is the totalAssets bar
				// and index 1 the customerTotalAssets bar, the indexes the toggles switch.
				bars[0] = new DataBar(i + 1, (float) value,
						ChartUtils.getSkinColorId(activity, "_twobar1"),
						DecimalRounding.toOneDecimalString(value));
				// 客户贷款资产
				value = Double.parseDouble((String) map
						.get("customerTotalAssets"))
						/ rate;
				bars[1] = new DataBar(i + 1, (float) value,
						ChartUtils.getSkinColorId(activity, "_twobar2"),
						DecimalRounding.toOneDecimalString(value));
				// The offset of 1.0 matches bars starting at x = 1; the line panel passes 0.5 for
				// points at i + 0.5.
				this.owner.labels.add(ChartUtils.makeYearLabel(
						(String) map.get("reportTime"), i, amountList.size(),
						1.0d));

				dataset.add(bars);
			}
			return dataset;
		} catch (JSONException e) {
			amountList = null;
			e.printStackTrace();
		} catch (RuntimeException e) {
			amountList = null;
			e.printStackTrace();
		}
		return amountList;
	}

	@Override
	protected final void onPostExecute(Object result) {
		List dataset = (List) result;
		super.onPostExecute(dataset);
		// A null result means nothing to draw, so the board stays invisible.
		if (dataset != null) {
			// 配置边界
			ChartUtils.applyThickBoardStyle(
					activity,
					this.owner.board,
					this.owner.index + 1,
					CommonUtils.isEmpty(this.owner.unit) ? "\u91d1\u989d" : "\u91d1\u989d("
							+ this.owner.unit + ")", "", "", this.owner.labels);
			// 初始化数据
			this.owner.barChart = new BarChart();
			this.owner.barChart.setDatasets(dataset);

			// Sizes are multiplied by AppConfig.getThirdScreenWidth so text, padding and the zero
			// line keep their proportions on other screen widths.
			this.owner.barChart.setShowZeroY(true);
			this.owner.barChart.getLabelPaint().setTextSize(
					30 * AppConfig.getThirdScreenWidth());
			this.owner.barChart.setBarMinPadding(50 * AppConfig
					.getThirdScreenWidth());
			// Labels start on for series 0 only, matching the first toggle's active image and
			// toggleState0 = 2.
			this.owner.barChart.setShowLabelByIndex(0, true);
			this.owner.barChart.getZeroYPaint().setStrokeWidth(
					5 * AppConfig.getThirdScreenWidth());
			if (this.owner.theme == 1) {

				// 设置Y轴0点颜色
				this.owner.barChart.getZeroYPaint().setColor(
						activity.getResources().getColor(
								R.color.two_white_text_color));
				this.owner.barChart.getLabelPaint().setColor(
						activity.getResources().getColor(
								R.color.two_white_text_color));
				this.owner.barChart.setLabelColor(activity.getResources().getColor(
						R.color.two_white_text_color));
			} else {
				this.owner.barChart.getZeroYPaint().setColor(
						activity.getResources().getColor(R.color.zero_y_color));
				this.owner.barChart.getLabelPaint().setColor(
						activity.getResources().getColor(R.color.zero_y_color));

			}

			// 乘以一定的比例以形成一个空间
			boolean ispercent = false, permhund = false;
			// The top is raised by 20 percent, so a scaled max of 50 gives an axis top of 60 and
			// leaves room above the tallest bar.
			ChartUtils.setYAxisLabels(activity, this.owner.maxValue * 1.2d,
					this.owner.minValue, this.owner.index, this.owner.board,
					ispercent, permhund, 0.0d, 0.0d, false, false);
			this.owner.board.addChart(this.owner.barChart, 0);
			this.owner.board.setVisibility(View.VISIBLE);
			this.owner.board.postInvalidate();
			// Message 0 goes to the caller's handler only after a successful load, once the board
			// is visible.
			handler.sendEmptyMessage(0);
			// source may be empty if the JSON had none, leaving the title blank.
			this.owner.titleView.setText(this.owner.source);
			if (this.owner.theme == 1)
				this.owner.titleView.setTextColor(activity.getResources().getColor(
						R.color.two_white_text_color));
		}
	}
}

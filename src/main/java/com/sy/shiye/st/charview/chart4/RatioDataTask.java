/*
 * Loads the one series of a RatioChartCard. doInBackground parses the JSON string, choosing the
 * array and value key by the card's type, and writes range, source, labels and count into the
 * card. onPostExecute then builds and styles a LineChart from the resulting DataPoint list and
 * shows the board and the source text. An unknown type, a JSON error or an empty list gives null,
 * and the board then stays hidden.
 */
package com.sy.shiye.st.charview.chart4;

import android.os.AsyncTask;
import android.view.View;
import android.widget.TextView;

import com.obbenor.compoments.LineChart;
import com.obbenor.datalib.DataPoint;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class RatioDataTask extends AsyncTask {

	private final BaseActivity activity;
	final RatioChartCard owner;

	RatioDataTask(RatioChartCard parent, BaseActivity baseActivity) {
		owner = parent;
		activity = baseActivity;
	}

	@Override
	protected Object doInBackground(Object... param) {
		String data = (String) param[0];
		return parseData(data);
	}

	@Override
	protected void onPostExecute(Object result) {
		// This runs on the UI thread after parseData, so the card fields written in the background
		// are read here.
		List data = (List) result;
		super.onPostExecute(data);
		if (data != null) {
			final RatioChartCard card = owner;
			// The board gets count columns, and the points sit at x = 0.5 through count - 0.5, one
			// in the middle of each column.
			ChartUtils.applyThickBoardStyle(activity, card.board, card.count, "百分比", "", "",
					card.labels);
			card.lineChart = new LineChart();
			card.lineChart.setLineColor(ChartUtils
					.getSkinColorId(activity, "_linec1"));
			card.lineChart
					.setPointSize((int) (7 * AppConfig.getThirdScreenWidth()));
			card.lineChart.setLineWidth(5 * AppConfig.getThirdScreenWidth());
			card.lineChart.getLabelPaint().setTextSize(
					30 * AppConfig.getThirdScreenWidth());
			card.lineChart.setDisPlayGrid(true);
			card.lineChart.setDisplayUnderLineShadow(true);
			card.lineChart.setAlphaValue(100);
			card.lineChart.setUnderLineFromColor(ChartUtils.getSkinColorId(
					activity, "_one_shdowc1"));
			card.lineChart.setUnderLineToColor(ChartUtils.getSkinColorId(
					activity, "_one_shdowc2"));
			card.lineChart.getGridPaint().setColor(
					ChartUtils.getSkinColorId(activity, "_one_gridc"));
			card.lineChart.setDataSets(data);

			// Style 1 turns the labels white and fades the grid to alpha 30.
			if (card.style == 1) {
				card.lineChart.setLabelColor(activity.getResources().getColor(
						R.color.text_white));
				card.lineChart.getGridPaint().setAlpha(30);
			}
			card.lineChart.getGridPaint().setStrokeWidth(
					2 * AppConfig.getThirdScreenWidth());
			card.lineChart.setPointInColor(activity.getResources().getColor(
					R.color.white));
			// Labels are always shown, because this card has no legend toggle.
			card.lineChart.setShowLabel(true);
			// For the axis set below: with max 20 and min -4 the range runs from -4.2 to 21, and a
			// positive min of 10 drops to 9.5.
			card.board.addChart(card.lineChart, 0);
			// widen the Y range by 5% beyond both extremes
			ChartUtils.setYAxisLabels(
					activity,
					card.maxValue > 0 ? card.maxValue * 1.05 : card.maxValue * 0.95,
					card.minValue < 0 ? card.minValue * 1.05 : card.minValue * 0.95,
					card.count, card.board, true,
					false, 0.0, 0.0, true, false);
			card.board.setVisibility(View.VISIBLE);
			card.board.postInvalidate();
			TextView tvSource = (TextView) owner.rootView.findViewById(R.id.tv_source);
			tvSource.setText(owner.source);
			if (owner.style == 1) {
				tvSource.setTextColor(activity.getResources().getColor(R.color.text_white));
			}
		}
	}

	private List<DataPoint> parseData(String data) {
		try {
			JSONArray array = null;
			JSONObject json = new JSONObject(data);
			try {
				// A failed maxvalue parse skips minvalue and source as well, leaving their earlier
				// values; the JSON list is still read.
				owner.maxValue = Double.parseDouble(JsonHelper.getStringOrEmpty(json, "maxvalue"));
				owner.minValue = Double.parseDouble(JsonHelper.getStringOrEmpty(json, "minvalue"));
				owner.source = JsonHelper.getStringOrEmpty(json, "source");
			} catch (Exception e) {
				e.printStackTrace();
			}
			// every series is mapped onto the "withdrawRate" key
			switch (owner.type) {
			case 1:// 撤回率
				array = JsonHelper.getJsonArray(json, "withdrawRateList");
				String[] keys = { "withdrawRate", "reportTime" };
				String[] defaultKeys = { "withdrawRate", "reportTime" };
				List<HashMap<String, String>> list = JsonListMapper.toMapList(keys, defaultKeys, array);
				return makeData(list);
			case 2:// 偿债率
				array = JsonHelper.getJsonArray(json, "solvencyRatioList");
				String[] keys2 = { "solvencyRatio", "reportTime" };
				String[] defaultKeys2 = { "withdrawRate", "reportTime" };
				List<HashMap<String, String>> list2 = JsonListMapper.toMapList(keys2, defaultKeys2,
						array);
				return makeData(list2);
			case 3:
				array = JsonHelper.getJsonArray(json, "individualList");
				String[] keys3 = { "thirteenRate", "reportTime" };
				String[] defaultKeys3 = { "withdrawRate", "reportTime" };
				List<HashMap<String, String>> list3 = JsonListMapper.toMapList(keys3, defaultKeys3,
						array);
				return makeData(list3);
			case 4:
				array = JsonHelper.getJsonArray(json, "individualInsuranceList");
				String[] keys4 = { "twentyFiveRate", "reportTime" };
				String[] defaultKeys4 = { "withdrawRate", "reportTime" };
				List<HashMap<String, String>> list4 = JsonListMapper.toMapList(keys4, defaultKeys4,
						array);
				return makeData(list4);
			// Any type other than 1 to 4 returns null, so the card stays hidden.
			default:
				return null;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	List<DataPoint> makeData(List<HashMap<String, String>> list) {
		// A null or empty list returns null before labels or count are touched.
		if (list == null || list.size() == 0) {
			return null;
		} else {
			owner.labels = new ArrayList<Object>();
		}
		owner.count = list.size();
		List<DataPoint> data = new ArrayList<DataPoint>();
		for (int i = 0; i < list.size(); i++) {
			HashMap<String, String> map = list.get(i);
			owner.labels.add(ChartUtils.makeHalfYearLabel(map.get("reportTime"), i, 0.5d));
			double value;
			// A missing or empty rate plots as 0 instead of being parsed.
			if (!CommonUtils.isEmpty(map.get("withdrawRate"))) {
				value = Double.parseDouble(map.get("withdrawRate"));
			} else {
				value = 0;
			}
			// x is i + 0.5, so three periods plot at 0.5, 1.5 and 2.5.
			final double[] dataPoint = new double[] {0.5d + i, value};
			// Each point is drawn at (x, value), and its label is the value to one decimal
			// followed by a percent sign.
			data.add(new DataPoint(DecimalRounding.toOneDecimalString(value) + "%", (float) dataPoint[0], (float) dataPoint[1],
					1));
		}
		return data;
	}
}

/*
 * Builds the ASI chart data on a worker thread and then draws it. buildAsiData reads the
 * index_series rows of the 'index' object and keys each row's asi and asit strings by trade_date.
 * It then walks owner.pointList, so each point's x is its position in that list, and refills
 * owner.tradeCache (asi) and owner.klineCache (asit) at the same positions. It also takes the y
 * range from 'index_extreme'. onPostExecute unpacks the result map and passes it to
 * StockIndicatorView.drawAsiBoard; dates that are not in pointList are never plotted.
 */
package com.sy.shiye.st.charview.indicator;

import android.os.AsyncTask;

import com.obbenor.datalib.DataPoint;
import com.obbenor.datalib.DataTxtLabel;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.DecimalRounding;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

final class AsiLoadTask extends AsyncTask<Object, Integer, Object> {
	/**
	 * Supplies pointList and the two caches that this task clears and refills.
	 */
	final StockIndicatorView owner;
	private final JSONObject indexJson;
	private final BaseActivity activity;

	AsiLoadTask(StockIndicatorView owner, JSONObject indexJson,
			BaseActivity activity) {
		this.owner = owner;
		this.indexJson = indexJson;
		this.activity = activity;
	}

	/**
	 * Runs off the UI thread, so the owner caches are already filled before onPostExecute reads
	 * the map.
	 */
	protected Object doInBackground(Object... args) {
		return buildAsiData();
	}

	@Override
	protected void onPostExecute(Object result) {

		HashMap m = (HashMap) result;

		super.onPostExecute(m);
		// 初始化线图
		try {
			// When buildAsiData returns an empty map, every value here is null; any exception from
			// the casts or from drawAsiBoard is printed and not rethrown.
			StockIndicatorView.drawAsiBoard(owner, activity, (List) m.get("list_data1"),
					(List) m.get("list_data2"),
					(ArrayList<DataTxtLabel>) m.get("list_data3"),
					(Double) m.get("max"), (Double) m.get("min"));

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private HashMap buildAsiData() {
		JSONObject dataObj = JsonHelper.getJsonObject(indexJson, "index");

		// The rows read below are accessed by these same three names.
		String[] list_trade_date = { "asi", "asit", "trade_date" };

		String[] list_trade_text = { "asi", "asit", "trade_date" };

		JSONArray index_series = JsonHelper.getJsonArray(dataObj,
				"index_series");

		List<HashMap> list_data = JsonListMapper.toMapList(list_trade_date,
				list_trade_text, index_series);

		// Maps trade_date to {asi, asit}; when a trade_date repeats, the last row wins.
		HashMap<String, HashMap> hashMap_trade_date = new HashMap<String, HashMap>();

		for (HashMap m : list_data) {
			HashMap<String, String> data = new HashMap<String, String>();
			data.put("asi", (String) m.get("asi"));

			data.put("asit", (String) m.get("asit"));

			hashMap_trade_date.put((String) m.get("trade_date"), data);
		}

		// 更新x轴标注及数据
		ArrayList<DataTxtLabel> labels = new ArrayList<DataTxtLabel>();
		List<DataPoint> p = new ArrayList<DataPoint>();
		List<DataPoint> p1 = new ArrayList<DataPoint>();
		// Both caches are keyed by x index into pointList, so they are cleared first to stay
		// aligned with the points drawn in this pass.
		owner.tradeCache.clear();

		owner.klineCache.clear();
		// owner.pointList是k线股票的走势图上面的时间
		if (owner.pointList != null && owner.pointList.size() > 0) {
			// 开始时间

			if (owner.pointList.size() >= 2) {
				// Axis labels sit at indices 1, 15, 30, 45 and 60, and each one needs pointList to
				// be long enough for it. For example, with 40 dates the labels go at 1, 15 and 30
				// only.
				DataTxtLabel t0 = new DataTxtLabel(1, owner.pointList.get(1));

				labels.add(t0);
			}

			if (owner.pointList.size() >= 16) {
				DataTxtLabel tt = new DataTxtLabel(15, owner.pointList.get(15));
				labels.add(tt);

			}
			if (owner.pointList.size() >= 31) {

				DataTxtLabel tt = new DataTxtLabel(30, owner.pointList.get(30));
				labels.add(tt);
			}
			if (owner.pointList.size() >= 46) {
				DataTxtLabel tt = new DataTxtLabel(45, owner.pointList.get(45));
				labels.add(tt);
			}

			if (owner.pointList.size() >= 61) {
				// 结束时间
				DataTxtLabel t2 = new DataTxtLabel(60, owner.pointList.get(60));
				labels.add(t2);
			}

			// x is the position in pointList, not in index_series, so a date with no indicator row
			// leaves a gap instead of shifting the later points left.
			for (int i = 0; i < owner.pointList.size(); i++) {

				HashMap m = hashMap_trade_date.get(owner.pointList.get(i));
				if (m == null)
					continue;

				String lastPrice = (String) m.get("asi");

				String avgPrice = (String) m.get("asit");

				// Empty values are skipped. A value that Float.parseFloat cannot read throws
				// NumberFormatException, and nothing in this method catches it.
				if (!CommonUtils.isEmpty(lastPrice)) {
					DataPoint d1 = new DataPoint("", i,
							Float.parseFloat(lastPrice), 2);
					p.add(d1);

					// 添加缓存
					owner.tradeCache.put(i, lastPrice);

				}
				if (!CommonUtils.isEmpty(avgPrice)) {
					DataPoint dd1 = new DataPoint("", i,
							Float.parseFloat(avgPrice), 2);
					p1.add(dd1);

					// 添加缓存
					owner.klineCache.put(i, avgPrice);

				}

			}
		}

		try {
			JSONObject indexObj = JsonHelper.getJsonObject(dataObj,
					"index_extreme");

			JSONObject asiObj = JsonHelper.getJsonObject(indexObj, "asi");

			JSONObject asiMaxObj = JsonHelper.getJsonObject(asiObj, "max_value");
			JSONObject asiMinObj = JsonHelper.getJsonObject(asiObj, "min_value");

			String asiMaxValueString = JsonHelper.getStringOrEmpty(asiMaxObj,
					"index_value");
			String asiMinValueString = JsonHelper.getStringOrEmpty(asiMinObj,
					"index_value");

			JSONObject asitObj = JsonHelper.getJsonObject(indexObj, "asit");

			JSONObject asitMaxObj = JsonHelper.getJsonObject(asitObj,
					"max_value");
			JSONObject asitMinObj = JsonHelper.getJsonObject(asitObj,
					"min_value");

			String asitMaxValueString = JsonHelper.getStringOrEmpty(asitMaxObj,
					"index_value");
			String asitMinValueString = JsonHelper.getStringOrEmpty(asitMinObj,
					"index_value");

			// max_value is the larger of the asi and asit maxima, e.g. 120.5 against 98 gives
			// 120.5. min_value is the smaller of the two minima after each passes through
			// DecimalRounding.toTwoDecimalFloatFromString, so both lines fit in the range.
			double max_value = Double.parseDouble(asiMaxValueString) > Double
					.parseDouble(asitMaxValueString) ? Double
					.parseDouble(asiMaxValueString) : Double
					.parseDouble(asitMaxValueString);

			double min_value = DecimalRounding
					.toTwoDecimalFloatFromString(asiMinValueString) > DecimalRounding
					.toTwoDecimalFloatFromString(asitMinValueString) ? DecimalRounding
					.toTwoDecimalFloatFromString(asitMinValueString)
					: DecimalRounding
							.toTwoDecimalFloatFromString(asiMinValueString);

			HashMap<String, Object> hashMap = new HashMap<String, Object>();
			hashMap.put("list_data1", p);
			hashMap.put("list_data2", p1);
			hashMap.put("list_data3", labels);

			hashMap.put("max", max_value);
			hashMap.put("min", min_value);

			return hashMap;

		} catch (Exception e) {
			e.printStackTrace();
		}

		// Reached only when reading or parsing the extremes throws. The points and labels are then
		// left out of the result, but the caches keep what was put into them.
		return new HashMap();
	}
}

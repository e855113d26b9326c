/*
 * Loads and draws the single-line BIAS indicator. buildBiasData maps each trade_date to its bias
 * string and plots each value at its index in owner.pointList, scaled by 100. It caches the scaled
 * value to two decimals in owner.tradeCache. The extremes stay as strings in the result map;
 * onPostExecute parses them and multiplies them by 100 so the y range matches the scaled points
 * before it calls StockIndicatorView.drawBiasBoard.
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

final class BiasLoadTask extends AsyncTask<Object, Integer, Object> {
	final StockIndicatorView owner;
	private final JSONObject indexJson;
	private final BaseActivity activity;

	BiasLoadTask(StockIndicatorView owner, JSONObject indexJson,
			BaseActivity activity) {
		this.owner = owner;
		this.indexJson = indexJson;
		this.activity = activity;
	}

	protected Object doInBackground(Object... args) {
		return buildBiasData();
	}

	@Override
	protected void onPostExecute(Object result) {

		HashMap m = (HashMap) result;

		super.onPostExecute(m);
		// 初始化线图
		try {
			// Example: a max string of 0.0345 becomes 3.45 here, the same scale as a point built
			// from a bias of 0.0345. A null or unreadable extreme throws while the arguments are
			// evaluated, so drawBiasBoard is not called.
			StockIndicatorView.drawBiasBoard(owner, 
					activity,
					(List) m.get("list_data1"),
					(ArrayList<DataTxtLabel>) m.get("list_data2"),
					Double.parseDouble((String) m
							.get("max"))*100,
					Double.parseDouble((String) m
							.get("min"))*100);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private HashMap buildBiasData() {
		JSONObject dataObj = JsonHelper.getJsonObject(indexJson, "index");

		String[] list_trade_date = { "bias", "trade_date" };

		String[] list_trade_text = { "bias", "trade_date" };

		JSONArray index_series = JsonHelper.getJsonArray(dataObj,
				"index_series");

		List<HashMap> list_data = JsonListMapper.toMapList(list_trade_date,
				list_trade_text, index_series);

		HashMap<String, HashMap> hashMap_trade_date = new HashMap<String, HashMap>();

		for (HashMap m : list_data) {
			HashMap<String, String> data = new HashMap<String, String>();
			data.put("bias", (String) m.get("bias"));

			hashMap_trade_date.put((String) m.get("trade_date"), data);
		}

		ArrayList<DataTxtLabel> labels = new ArrayList<DataTxtLabel>();
		List<DataPoint> p = new ArrayList<DataPoint>();
		// Only tradeCache is reset, because this task fills no other cache.
		owner.tradeCache.clear();

		// pointList is not null-checked in this task, so it must be set before the task runs.
		if (owner.pointList.size() >= 2) {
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

		for (int i = 0; i < owner.pointList.size(); i++) {

			HashMap m1 = hashMap_trade_date.get(owner.pointList.get(i));
			if (m1 == null)
				continue;

			String max = (String) m1.get("bias");

			if (!CommonUtils.isEmpty(max)) {
				// Scaled by 100: a bias of 0.0125 plots at 1.25, and the cache stores the string
				// that DecimalRounding.toTwoDecimalString makes from 1.25.
				DataPoint d1 = new DataPoint("", i, Float.parseFloat(max) * 100,
						2);
				p.add(d1);

				// 添加缓存
				owner.tradeCache.put(i,
						DecimalRounding.toTwoDecimalString(Float.parseFloat(max) * 100));

			}

		}

		// The map is created before the try, and every put follows the reads that can throw. If
		// those reads fail, the returned map is empty and onPostExecute's parse of the null max
		// stops the drawing.
		HashMap hashMap = new HashMap();
		try {
			JSONObject indexObj = JsonHelper.getJsonObject(dataObj,
					"index_extreme");

			JSONObject biasObj = JsonHelper.getJsonObject(indexObj, "bias");

			JSONObject maxObj = JsonHelper.getJsonObject(biasObj, "max_value");
			JSONObject minObj = JsonHelper.getJsonObject(biasObj, "min_value");

			String maxValueString = JsonHelper.getStringOrEmpty(maxObj,
					"index_value");
			String minValueString = JsonHelper.getStringOrEmpty(minObj,
					"index_value");

			hashMap.put("list_data1", p);
			hashMap.put("list_data2", labels);

			hashMap.put("max", maxValueString);
			hashMap.put("min", minValueString);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return hashMap;
	}

}

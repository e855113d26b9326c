/*
 * Loads and draws the WR indicator. buildWrData maps each trade_date in index_series to its wr
 * string and plots the values at their index in owner.pointList, with axis labels at 1, 15, 30, 45
 * and 60. It refills owner.tradeCache with the raw strings. The result map also carries the
 * extremes as strings, but onPostExecute only parses them as a check;
 * StockIndicatorView.drawWrBoard receives just the points and labels.
 */
package com.sy.shiye.st.charview.indicator;

import android.os.AsyncTask;

import com.obbenor.datalib.DataPoint;
import com.obbenor.datalib.DataTxtLabel;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

final class WrLoadTask extends AsyncTask<Object, Integer, Object> {
	
	final StockIndicatorView owner;
	private final JSONObject indexJson;
	private final BaseActivity activity;

	/**
	 * Runs off the UI thread, so tradeCache is filled before onPostExecute reads the result.
	 */
	protected Object doInBackground(Object... args) {
		return buildWrData();
	}

	@Override
	protected void onPostExecute(Object result) {

		HashMap m = (HashMap) result;

		super.onPostExecute(m);
		// 初始化线图
		try {
			List list = (List) m.get("list_data1");
			ArrayList<DataTxtLabel> labels = (ArrayList<DataTxtLabel>) m.get("list_data2");
			// 最大、最小值须可解析，否则不绘制
			Double.parseDouble((String) m.get("max"));
			Double.parseDouble((String) m.get("min"));
			StockIndicatorView.drawWrBoard(owner, activity, list, labels);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private HashMap buildWrData() {
		JSONObject dataObj = JsonHelper.getJsonObject(indexJson, "index");

		String[] list_trade_date = { "wr", "trade_date" };

		String[] list_trade_text = { "wr", "trade_date" };

		JSONArray index_series = JsonHelper.getJsonArray(dataObj,
				"index_series");

		List<HashMap> list_data = JsonListMapper.toMapList(list_trade_date,
				list_trade_text, index_series);

		HashMap<String, HashMap> hashMap_trade_date = new HashMap<String, HashMap>();

		for (HashMap m : list_data) {
			HashMap<String, String> data = new HashMap<String, String>();
			data.put("wr", (String) m.get("wr"));

			hashMap_trade_date.put((String) m.get("trade_date"), data);
		}

		// 更新x轴标注及数据
		ArrayList<DataTxtLabel> labels = new ArrayList<DataTxtLabel>();

		List<DataPoint> p = new ArrayList<DataPoint>();

		// owner.pointList是k线股票的走势图上面的时间
		if (owner.pointList != null && owner.pointList.size() > 0) {
			// 开始时间

			owner.tradeCache.clear();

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

			// Example: if pointList[3] has no WR row, x 3 gets no point and no cache entry, and
			// the next point is still at x 4.
			for (int i = 0; i < owner.pointList.size(); i++) {

				HashMap m1 = hashMap_trade_date.get(owner.pointList.get(i));
				if (m1 == null)
					continue;

				String max = (String) m1.get("wr");

				// The raw wr string goes into the cache unscaled, and a value Float.parseFloat
				// cannot read throws out of this method.
				if (!CommonUtils.isEmpty(max)) {
					DataPoint d1 = new DataPoint("", i,
							Float.parseFloat(max), 2);
					p.add(d1);

					// 添加缓存
					owner.tradeCache.put(i, max);

				}

			}
		}

		// Every put comes after the reads that can throw, so on failure the returned map is empty
		// and onPostExecute draws nothing.
		HashMap hashMap = new HashMap();
		try {
			JSONObject indexObj = JsonHelper.getJsonObject(dataObj,
					"index_extreme");

			JSONObject wrObj = JsonHelper.getJsonObject(indexObj, "wr");

			JSONObject maxObj = JsonHelper.getJsonObject(wrObj, "max_value");
			JSONObject minObj = JsonHelper.getJsonObject(wrObj, "min_value");

			String maxValueString = JsonHelper.getStringOrEmpty(maxObj,
					"index_value");
			String minValueString = JsonHelper.getStringOrEmpty(minObj,
					"index_value");

			hashMap.put("max", maxValueString);
			hashMap.put("min", minValueString);

			hashMap.put("list_data1", p);
			hashMap.put("list_data2", labels);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return hashMap;
	}

	WrLoadTask(StockIndicatorView owner, JSONObject indexJson,
			BaseActivity activity) {
		this.owner = owner;
		this.indexJson = indexJson;
		this.activity = activity;
	}

}

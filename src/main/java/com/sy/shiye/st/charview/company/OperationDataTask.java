/*
 * Parses a JSON string off the main thread into three bars per period, for the inventoryDay,
 * receivablesDay and totalAssetsDay values, plus one text label per period. On the main thread it
 * then passes these to TurnoverChartView.applyChartData, sends message 0 to the handler and sets
 * the title to the source text. While parsing, it writes the parent's maxValue and minValue from
 * maxOperation and minOperation, and also its source, labels and chartIndex, all for the apply
 * step to read. A null result skips everything after the check.
 */
package com.sy.shiye.st.charview.company;

import android.os.AsyncTask;
import android.os.Handler;

import com.obbenor.datalib.DataBar;
import com.obbenor.datalib.DataTxtLabel;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.DecimalRounding;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

final class OperationDataTask extends AsyncTask {
	OperationDataTask(TurnoverChartView view, BaseActivity activity,
			Handler handle) {
		this.parent = view;
		this.activity = activity;
		this.handler = handle;
	}

	private final BaseActivity activity;

	final TurnoverChartView parent;

	private final Handler handler;

	@Override
	protected Object doInBackground(Object... params) {

		return parseOperation((String[]) params);
	}

	@Override
	protected void onPostExecute(Object result) {
		// The result is null after a JSON error or when operationInfo yields no rows.
		List<DataBar[]> dataSets = (List<DataBar[]>) result;
		super.onPostExecute(dataSets);
		if (dataSets == null)
			return;

		TurnoverChartView.applyChartData(parent, dataSets, activity);
		handler.sendEmptyMessage(0);
		parent.titleView.setText(parent.source);
	}

	private List parseOperation(String... params) {
		try {
			JSONObject result = new JSONObject(params[0]);
			// A missing or non-numeric range is only logged. Values set before the failure stay,
			// and the rest keep their earlier contents.
			try {
				parent.maxValue = Double.parseDouble(JsonHelper.getStringOrEmpty(result,
						"maxOperation"));
				parent.minValue = Double.parseDouble(JsonHelper.getStringOrEmpty(result,
						"minOperation"));
				parent.source = JsonHelper.getStringOrEmpty(result, "source");
			} catch (Exception e) {
				e.printStackTrace();
			}
			// The same key names serve as the source keys and as the map keys.
			List<HashMap<String, String>> listMaps = JsonListMapper.toMapList(
					new String[] { "inventoryDay", "receivablesDay",
							"totalAssetsDay", "endDate" }, new String[] {
							"inventoryDay", "receivablesDay",
							"totalAssetsDay", "endDate" },
					JsonHelper.getJsonArray(result, "operationInfo"));
			// When there are no rows, labels and chartIndex are not touched.
			if (null == listMaps || listMaps.size() == 0)
				return null;

			parent.labels = new ArrayList<DataTxtLabel>();
			List<DataBar[]> dataSets = new ArrayList<DataBar[]>();
			// chartIndex holds the number of rows, which is the number of bar groups.
			parent.chartIndex = listMaps.size();
			// No unit scaling happens here: the day values are plotted as they are and labelled as
			// whole numbers.
			for (int i = 0; i < listMaps.size(); i++) {
				DataBar[] databars = new DataBar[3];
				HashMap<String, String> maps = listMaps.get(i);
				// A missing value still yields a bar, with height 0 and an empty label. This keeps
				// all three slots of the array filled.
				if (!CommonUtils.isEmpty(maps.get("inventoryDay"))) {
					double inventoryDays = Double.parseDouble(maps
							.get("inventoryDay"));

					// Slot k uses skin colour _threebar(k + 1), so each series keeps its own
					// colour across every period.
					databars[0] = new DataBar(
							i + 1,
							(float) inventoryDays,
							ChartUtils.getSkinColorId(activity, "_threebar1"),
							DecimalRounding.toIntegerString(inventoryDays));
				} else
					databars[0] = new DataBar(i + 1, 0, ChartUtils
							.getSkinColorId(activity, "_threebar1"), "");

				if (!CommonUtils.isEmpty(maps.get("receivablesDay"))) {

					double receivablesDays = Double.parseDouble(maps
							.get("receivablesDay"));
					databars[1] = new DataBar(
							i + 1,
							(float) receivablesDays,
							ChartUtils.getSkinColorId(activity, "_threebar2"),
							DecimalRounding.toIntegerString(receivablesDays));
				} else
					databars[1] = new DataBar(i + 1, 0, ChartUtils
							.getSkinColorId(activity, "_threebar2"), "");

				if (!CommonUtils.isEmpty(maps.get("totalAssetsDay"))) {

					double totalAssetsDays = Double.parseDouble(maps.get("totalAssetsDay"));
					databars[2] = new DataBar(
							i + 1,
							(float) totalAssetsDays,
							ChartUtils.getSkinColorId(activity, "_threebar3"),
							DecimalRounding.toIntegerString(totalAssetsDays));
				} else
					databars[2] = new DataBar(i + 1, 0, ChartUtils
							.getSkinColorId(activity, "_threebar3"), "");

				// The label is the first four characters of endDate, or the whole value when it
				// is missing or shorter.
				String endDate = maps.get("endDate") == null ? "" : maps.get("endDate");
				// The label sits at x position i + 1, the same position as that row's bars.
				DataTxtLabel label = new DataTxtLabel(i + 1,
						endDate.length() < 4 ? endDate : endDate.substring(0, 4));
				parent.labels.add(label);
				dataSets.add(databars);

			}
			return dataSets;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

}

/*
 * Parses turnover JSON on a background thread into groups of three bars per period, then passes
 * them to the panel on the UI thread. While parsing, it writes unitSuffix, the value range,
 * seriesIndex and labels straight onto TurnoverPanel. On success, onPostExecute calls setDataSets,
 * notifies the handler and fills sourceView. A null result leaves the panel untouched.
 */
package com.sy.shiye.st.charview.indicator;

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

final class TurnoverLoadTask extends AsyncTask {
	final TurnoverPanel panel;
	private final BaseActivity activity;
	private final Handler handler;

	TurnoverLoadTask(TurnoverPanel panel, BaseActivity activity, Handler handler) {
		this.panel = panel;
		this.activity = activity;
		this.handler = handler;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		// Runs on the worker thread; params[0] is the JSON string passed to execute.
		return this.parseTurnovers((String[]) params);
	}

	@Override
	protected final void onPostExecute(Object result) {
		// On the UI thread; null means a JSON error or no detail rows.
		List barGroups = (List) result;
		super.onPostExecute(barGroups);
		if (barGroups != null) {
			this.panel.setDataSets(barGroups, this.activity);
			this.handler.sendEmptyMessage(0);
			// Shows the "source" string read in parseTurnovers.
			this.panel.sourceView.setText(this.panel.unitSuffix);
		}

	}

	private List parseTurnovers(String... params) {
		try {
			JSONObject root = new JSONObject(params[0]);
			// Despite its name, this field receives the "source" text that is later shown in
			// sourceView.
			this.panel.unitSuffix = JsonHelper.getStringOrEmpty(root, "source");
			JSONObject listObject = JsonHelper.getJsonObject(root, "yysp_list");

			// A missing or bad range is only logged; maxValue and minValue then keep whatever they
			// held before.
			try {
				JSONObject range = JsonHelper.getJsonObject(listObject, "range");
				JSONObject inventoryRange = JsonHelper.getJsonObject(range, "inventory_turnover");
				JSONObject assetRange = JsonHelper.getJsonObject(range, "asset_turnover");
				JSONObject receivablesRange = JsonHelper.getJsonObject(range, "receivables_turnover");
				String inventoryMax = JsonHelper.getStringOrEmpty(inventoryRange, "max");
				String assetMax = JsonHelper.getStringOrEmpty(assetRange, "max");
				String receivablesMax = JsonHelper.getStringOrEmpty(receivablesRange, "max");
				String inventoryMin = JsonHelper.getStringOrEmpty(inventoryRange, "min");
				String assetMin = JsonHelper.getStringOrEmpty(assetRange, "min");
				String receivablesMin = JsonHelper.getStringOrEmpty(receivablesRange, "min");
				// Three-way maximum and minimum over the series. For example, maxima 5, 8 and 3
				// give 8.
				this.panel.maxValue = Math.max(Double.parseDouble(inventoryMax), Double.parseDouble(assetMax));
				this.panel.maxValue = Math.max(this.panel.maxValue, Double.parseDouble(receivablesMax));
				this.panel.minValue = Math.min(Double.parseDouble(inventoryMin), Double.parseDouble(assetMin));
				this.panel.minValue = Math.min(this.panel.minValue, Double.parseDouble(receivablesMin));
			} catch (Exception e) {
				e.printStackTrace();
			}

			// Maps the three turnover keys and end_date onto the names the loop reads below.
			List rows = JsonListMapper.toMapList(
					new String[] { "inventory_turnover", "receivables_turnover", "asset_turnover", "end_date" },
					new String[] { "inventoryDay", "receivablesDay", "totalAssetsDay", "endDate" },
					JsonHelper.getJsonArray(listObject, "detail"));
			if (rows != null && rows.size() != 0) {
				this.panel.labels = new ArrayList<>();
				ArrayList barGroups;
				barGroups = new ArrayList<>();
				// Set to the number of rows, for example 6 for six periods.
				this.panel.seriesIndex = rows.size();

				for (int index = 0; index < rows.size(); ++index) {
					// Bar order is fixed: index 0 from inventory_turnover, 1 from
					// receivables_turnover and 2 from asset_turnover, with colours "_threebar1" to
					// "_threebar3".
					DataBar[] bars = new DataBar[3];
					HashMap row = (HashMap) rows.get(index);
					double value;
					// An empty cell gives a zero-height bar with an empty label, so no number is
					// drawn for it.
					if (!CommonUtils.isEmpty((String) row.get("inventoryDay"))) {
						// Turnover values are used as they come, without unit scaling, and
						// labelled with two decimals.
						value = Double.parseDouble((String) row.get("inventoryDay"));
						bars[0] = new DataBar(index + 1, (float) value,
								ChartUtils.getSkinColorId(this.activity, "_threebar1"),
								DecimalRounding.toTwoDecimalString(value));
					} else {
						bars[0] = new DataBar(index + 1, 0.0F, ChartUtils.getSkinColorId(this.activity, "_threebar1"),
								"");
					}

					if (!CommonUtils.isEmpty((String) row.get("receivablesDay"))) {
						value = Double.parseDouble((String) row.get("receivablesDay"));
						bars[1] = new DataBar(index + 1, (float) value,
								ChartUtils.getSkinColorId(this.activity, "_threebar2"),
								DecimalRounding.toTwoDecimalString(value));
					} else {
						bars[1] = new DataBar(index + 1, 0.0F, ChartUtils.getSkinColorId(this.activity, "_threebar2"),
								"");
					}

					if (!CommonUtils.isEmpty((String) row.get("totalAssetsDay"))) {
						value = Double.parseDouble((String) row.get("totalAssetsDay"));
						bars[2] = new DataBar(index + 1, (float) value,
								ChartUtils.getSkinColorId(this.activity, "_threebar3"),
								DecimalRounding.toTwoDecimalString(value));
					} else {
						bars[2] = new DataBar(index + 1, 0.0F, ChartUtils.getSkinColorId(this.activity, "_threebar3"),
								"");
					}

					String year = (String) row.get("endDate");
					// The label is the first four characters of endDate, or all of it when it is
					// shorter.
					year = year.substring(0, Math.min(4, year.length()));
					// Label positions start at 1, the same as the bar x positions.
					DataTxtLabel label = new DataTxtLabel(index + 1, year);
					this.panel.labels.add(label);
					barGroups.add(bars);
				}

				return barGroups;
			}

			return null;
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
	}
}

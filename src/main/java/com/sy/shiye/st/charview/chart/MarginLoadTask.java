/*
 * Parses capital-flow JSON in the background for CapitalFlowPanel. It stores the rescaled range,
 * unit text, point count and x labels on the panel, and returns one single-bar array per fundList
 * row. onPostExecute passes the list to CapitalFlowPanel.showChart and puts panel.unit in the
 * title. Bad JSON or an empty fundList returns null, and nothing is drawn.
 */
package com.sy.shiye.st.charview.chart;

import android.os.AsyncTask;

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

final class MarginLoadTask extends AsyncTask<String, Integer, List> {
	final CapitalFlowPanel panel;
	private final BaseActivity activity;

	MarginLoadTask(CapitalFlowPanel capitalFlowPanel, BaseActivity activity) {
		this.panel = capitalFlowPanel;
		this.activity = activity;
	}

	@Override
	protected List doInBackground(String... params) {

		return parseData(params);
	}

	@Override
	protected void onPostExecute(List result) {
		super.onPostExecute(result);
		if (result != null) {
			CapitalFlowPanel.showChart(this.panel, result, this.activity);
			this.panel.titleView.setText(this.panel.unit);

		}
	}

	private List parseData(String... params) {
		try {
			JSONObject jsonData = new JSONObject(params[0]);
			try {
				panel.maxValue = Double.parseDouble(JsonHelper
						.getStringOrEmpty(jsonData, "maxvalue"));
				panel.minValue = Double.parseDouble(JsonHelper
						.getStringOrEmpty(jsonData, "minvalue"));
				// unit holds the JSON source field, and it is what the title shows.
				panel.unit = JsonHelper.getStringOrEmpty(jsonData, "source");
			} catch (Exception e2) {
				e2.printStackTrace();
			}

			List dataList = JsonListMapper.toMapList(
					new String[] { "value", "date" },
					new String[] { "value", "date" },
					JsonHelper.getJsonArray(jsonData, "fundList"));
			if (dataList == null || dataList.size() == 0) {
				return null;
			}
			panel.xLabels = new ArrayList<DataTxtLabel>();
			List<DataBar[]> lineBarsList = new ArrayList<DataBar[]>();
			panel.pointCount = dataList.size();
			// The bounds and each value are multiplied by 10000 before scaling, so both share one
			// unit. With divisor "100", a value of "3.2" becomes 3.2 × 10000 / 100 = 320.
			String[] reValues = ChartUtils.splitAmountWithUnit(
					panel.maxValue * 10000, panel.minValue * 10000);
			double reSale = Double.parseDouble(reValues[3]);
			panel.maxValue = Double.parseDouble(reValues[0]);
			panel.minValue = Double.parseDouble(reValues[1]);
			panel.amountUnit = reValues[2];

			for (int i = 0; i < panel.pointCount; i++) {
				DataBar[] bars = new DataBar[1];
				HashMap<String, String> data = (HashMap<String, String>) dataList
						.get(i);
				double value = 0.0;
				// An empty value draws a zero-height bar.
				if (!CommonUtils.isEmpty((String) data.get("value")))
					value = Double.parseDouble(data.get("value")) * 10000
							/ reSale;

				bars[0] = new DataBar(i + 1, (float) value,
						ChartUtils.getSkinColorId(this.activity, "_twobar1"),
						DecimalRounding.toOneDecimalString(value));

				// Odd rows get a label at x = i + 1, taken from characters 5 to 9 of date. A date
				// shorter than 10 characters throws StringIndexOutOfBoundsException, which the
				// JSONException catch does not handle.
				if (i % 2 != 0) {
					panel.xLabels.add(new DataTxtLabel(i + 1, data.get("date")
							.substring(5, 10)));
				}
				lineBarsList.add(bars);
			}

			return lineBarsList;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}
}

/*
 * Parses a riseList JSON series off the main thread into line points and time labels for a
 * ShadowLineChartView. buildPoints writes maxValue, minValue, unit, unitIndex and dataList into
 * that view object. onPostExecute then passes the points to ShadowLineChartView.drawChart on the
 * main thread and shows the unit text. A null result draws nothing.
 */
package com.sy.shiye.st.charview.chart2;

import android.os.AsyncTask;
import android.widget.TextView;

import com.obbenor.datalib.DataPoint;
import com.obbenor.datalib.DataTxtLabel;
import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.DecimalRounding;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

final class RiseChartTask extends AsyncTask {
	private final BaseActivity activity;
	final ShadowLineChartView owner;

	RiseChartTask(ShadowLineChartView chartView, BaseActivity activity) {
		this.owner = chartView;
		this.activity = activity;
	}

	protected final Object doInBackground(Object[] params) {
		return buildPoints((String[]) params);
	}

	protected final void onPostExecute(Object result) {
		List dataPoints = (List) result;
		super.onPostExecute(dataPoints);

		if (dataPoints != null) {
			ShadowLineChartView.drawChart(this.owner, this.activity, dataPoints);

			TextView unitText = (TextView) this.owner.rootView
					.findViewById(R.id.chartSourceText);
			unitText.setText(this.owner.unit);

		}

	}

	private List buildPoints(String... strings) {
		try {
			JSONObject jsonObject = new JSONObject(strings[0]);

			// A bad bound is only logged here, and the points are still built; a field whose parse
			// fails keeps its earlier value.
			try {
				this.owner.maxValue = Double.parseDouble(JsonHelper
						.getStringOrEmpty(jsonObject, "maxvalue"));
				this.owner.minValue = Double.parseDouble(JsonHelper
						.getStringOrEmpty(jsonObject, "minvalue"));
				this.owner.unit = JsonHelper.getStringOrEmpty(jsonObject,
						"source");
			} catch (Exception e) {
				e.printStackTrace();
			}

			String[] sourceTextTemp = { "rise", "reportTime" };
			String[] desTextTemp = { "lastPrice", "reportTime" };

			List list = JsonListMapper.toMapList(sourceTextTemp, desTextTemp,
					JsonHelper.getJsonArray(jsonObject,
							"riseList"));

			if ((list == null) || (list.size() == 0)) {
				return null;
			}
			// unitIndex is the last index; the label spacing below divides it.
			this.owner.unitIndex = (list.size() - 1);
			this.owner.dataList = new ArrayList();
			List dataPoints = new ArrayList();

			for (int i = 0; i < list.size(); i++) {
				HashMap map = (HashMap) list.get(i);
				String time = (String) map.get("reportTime");

				// Labels use characters 11 to 15 of reportTime. Above 200, interior labels fall
				// every unitIndex / 3 steps below unitIndex - 2, so 300 gives 100 and 200 besides
				// 0 and 300. At 200 or fewer the step is unitIndex / 2, so 100 gives 50.
				if ((i == 0) || (i == list.size() - 1)) {
					DataTxtLabel txt = new DataTxtLabel(i,
							time.substring(11, 16));
					this.owner.dataList.add(txt);
				} else if (this.owner.unitIndex > 200) {
					if ((!CommonUtils.isEmpty(time))
							&& (i < this.owner.unitIndex - 2)
							&& (i % (this.owner.unitIndex / 3) == 0)) {
						DataTxtLabel txt = new DataTxtLabel(i,
								time.substring(11, 16));
						this.owner.dataList.add(txt);
					}
				} else if ((!CommonUtils.isEmpty(time))
						&& (i < this.owner.unitIndex - 2)
						&& (i % (this.owner.unitIndex / 2) == 0)) {
					DataTxtLabel txt = new DataTxtLabel(i,
							time.substring(11, 16));
					this.owner.dataList.add(txt);
				}

				double priceTag = 0.0D;
				if (!CommonUtils.isEmpty((String) map.get("lastPrice"))) {
					// A non-numeric value is reset to "0" in the map, so the step below replaces
					// it with the previous entry's value. Only the first entry stays at 0.
					try {
						priceTag = Double.parseDouble((String) map
								.get("lastPrice"));
					} catch (NumberFormatException e) {
						map.put("lastPrice", "0");
					}
				}

				// The previous map value has already been carried forward, so a run of zeros
				// repeats the last nonzero value.
				if ((priceTag == 0.0D) && (i > 0)) {
					priceTag = Double
							.parseDouble(CommonUtils.isEmpty((String) ((HashMap) list
									.get(i - 1)).get("lastPrice")) ? "0"
									: (String) ((HashMap) list.get(i - 1))
											.get("lastPrice"));
					map.put("lastPrice", priceTag + "");
				}

				DataPoint point = null;
				// End points show the one-decimal percent text. Interior points reread the map,
				// which now holds any carried value.
				if ((i == 0) || (i == list.size() - 1)) {
					point = new DataPoint(DecimalRounding.toOneDecimalString(priceTag)
							+ "%", i, (float) priceTag, 1);
				} else {
					point = new DataPoint("", i,
							(float) Double.parseDouble((String) map
									.get("lastPrice")), 2);
				}

				dataPoints.add(point);

			}

			return dataPoints;
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return null;
	}

}

/*
 * Parses a JSON string off the main thread into an income bar and a profit bar for each report
 * period. On the main thread it then hands these to OperationBarView.applyIncomeProfitData, sends
 * message 0 to the handler and sets the title to the source text. While parsing, it writes the
 * owner's range, unit, count, labels and source, which the apply step reads. A null result skips
 * all of this, so the board stays hidden.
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

final class IncomeProfitTask extends AsyncTask {
	final OperationBarView owner;

	IncomeProfitTask(OperationBarView owner, BaseActivity activity,
			Handler handle) {
		this.owner = owner;
		this.activity = activity;
		this.handler = handle;
	}

	private final BaseActivity activity;

	private final Handler handler;

	@Override
	protected Object doInBackground(Object... params) {

		return parseIncomeProfit((String[]) params);
	}

	@Override
	protected void onPostExecute(Object result) {
		// The result is null when the JSON cannot be parsed or when assetsList yields no rows.
		List<DataBar[]> dataSets = (List<DataBar[]>) result;
		super.onPostExecute(dataSets);
		if (dataSets == null)
			return;
		OperationBarView.applyIncomeProfitData(owner, dataSets, activity);
		handler.sendEmptyMessage(0);
		owner.titleView.setText(owner.source);
	}

	private List parseIncomeProfit(String... params) {
		try {
			JSONObject result = new JSONObject(params[0]);
			// A bad or empty maxvalue, minvalue or source is only logged. Fields assigned before
			// the failure keep their new values, and the rest keep their earlier ones.
			try {
				owner.maxValue = Double.parseDouble(JsonHelper.getStringOrEmpty(result,
						"maxvalue"));
				owner.minValue = Double.parseDouble(JsonHelper.getStringOrEmpty(result,
						"minvalue"));
				owner.source = JsonHelper.getStringOrEmpty(result, "source");
			} catch (Exception e) {
				e.printStackTrace();
			}
			List<HashMap<String, String>> listMaps = JsonListMapper.toMapList(new String[] {
					"income", "profit", "reportTime" }, new String[] {
					"income", "profit", "reportTime" }, JsonHelper
					.getJsonArray(result, "assetsList"));
			// With no rows, labels and count are left as they were and nothing is drawn.
			if (null == listMaps || listMaps.size() == 0)
				return null;

			owner.labels = new ArrayList<DataTxtLabel>();
			List<DataBar[]> dataSets = new ArrayList<DataBar[]>();

			owner.count = listMaps.size();
			// As used here, the returned array holds the scaled max, the scaled min, the unit and
			// the divisor. Every amount is divided by that divisor so the bars share the scaled
			// axis. For example, a divisor of 10000 turns an income of 2500000 into a bar height
			// of 250.0.
			String[] unitList = ChartUtils.splitAmountWithUnit(owner.maxValue,
					owner.minValue);
			double divided = Double.parseDouble(unitList[3]);
			owner.maxValue = Double.parseDouble(unitList[0]);
			owner.minValue = Double.parseDouble(unitList[1]);
			owner.unit = unitList[2];
			for (int i = 0; i < listMaps.size(); i++) {
				DataBar[] databars = new DataBar[2];
				HashMap<String, String> maps = listMaps.get(i);
				// A missing income or profit gives a bar of height 0 instead of being skipped, so
				// each period always has two bars.
				double income = 0;
				if (!CommonUtils.isEmpty(maps.get("income"))) {
					income = Double.parseDouble(maps.get("income")) / divided;
				}
				// The bars of row i sit at x position i + 1, so positions run from 1 to count.
				databars[0] = new DataBar(i + 1, (float) income, ChartUtils
						.getSkinColorId(activity, "_twobar1"),
						DecimalRounding.toOneDecimalString(income));

				double profit = 0;
				if (!CommonUtils.isEmpty(maps.get("profit")))
					profit = Double.parseDouble(maps.get("profit")) / divided;
				databars[1] = new DataBar(i + 1, (float) profit, ChartUtils
						.getSkinColorId(activity, "_twobar2"),
						DecimalRounding.toOneDecimalString(profit));

				owner.labels.add(ChartUtils.makeYearLabel(maps
						.get("reportTime"), i, listMaps.size(), 1));

				dataSets.add(databars);

			}
			return dataSets;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

}

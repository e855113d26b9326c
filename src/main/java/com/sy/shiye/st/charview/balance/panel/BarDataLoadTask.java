/*
 * Parses a JSON string of income and profit per report period off the UI thread into pairs of
 * bars, then draws them on the owning BarChartView. doInBackground writes the scaled bounds, unit
 * title, count and x labels straight into the owner's fields, and drawChart reads them once
 * onPostExecute runs on the UI thread. Any parse failure or an empty "assetsList" yields null, and
 * then nothing is drawn and the handler gets no message.
 */
package com.sy.shiye.st.charview.balance.panel;

import android.os.AsyncTask;
import android.os.Handler;
import android.widget.TextView;

import com.obbenor.datalib.DataBar;
import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.DecimalRounding;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * 收入/净利润柱状图的异步加载。
 */
final class BarDataLoadTask extends AsyncTask<String, Integer, List> {
	final BarChartView owner;
	private final BaseActivity activity;
	private final Handler handler;

	BarDataLoadTask(BarChartView owner, BaseActivity activity, Handler handler) {
		this.owner = owner;
		this.activity = activity;
		this.handler = handler;
	}

	@Override
	protected final List doInBackground(String... params) {
		try {
			JSONObject root = new JSONObject(params[0]);
			try {
				// A bad or missing bound only logs; the rows are still parsed, and
				// splitAmountWithUnit below then gets whatever maxValue and minValue the owner
				// already held.
				owner.maxValue = Double.parseDouble(JsonHelper.getStringOrEmpty(root, "maxvalue"));
				owner.minValue = Double.parseDouble(JsonHelper.getStringOrEmpty(root, "minvalue"));
				owner.label = JsonHelper.getStringOrEmpty(root, "source");
			} catch (Exception e) {
				e.printStackTrace();
			}
			List rows = JsonListMapper.toMapList(new String[] { "income", "profit", "reportTime" },
					new String[] { "income", "profit", "reportTime" }, JsonHelper.getJsonArray(root, "assetsList"));
			if (rows == null || rows.size() == 0) {
				return null;
			}
			// Result slots as used here: 0 and 1 are the scaled max and min, 2 is the unit title,
			// and 3 is the divisor applied to every bar value.
			String[] scaled = ChartUtils.splitAmountWithUnit(owner.maxValue, owner.minValue);
			double divisor = Double.parseDouble(scaled[3]);
			owner.maxValue = Double.parseDouble(scaled[0]);
			owner.minValue = Double.parseDouble(scaled[1]);
			owner.title = scaled[2];
			owner.count = rows.size();
			owner.dataList = new ArrayList();
			List result = new ArrayList();
			for (int i = 0; i < rows.size(); i++) {
				HashMap row = (HashMap) rows.get(i);
				// Each result entry is one period: bar 0 is income and bar 1 is profit, both at x
				// = i + 1, so the first period sits at 1, not 0.
				DataBar[] bars = new DataBar[2];
				double value = Double.parseDouble((String) row.get("income")) / divisor;
				bars[0] = new DataBar(i + 1, (float) value, ChartUtils.getSkinColorId(activity, "_twobar1"),
						DecimalRounding.toOneDecimalString(value));
				value = Double.parseDouble((String) row.get("profit")) / divisor;
				bars[1] = new DataBar(i + 1, (float) value, ChartUtils.getSkinColorId(activity, "_twobar2"),
						DecimalRounding.toOneDecimalString(value));
				owner.dataList.add(ChartUtils.makeYearLabel((String) row.get("reportTime"), i, rows.size(), 1));
				result.add(bars);
			}
			return result;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
	protected final void onPostExecute(List result) {
		super.onPostExecute(result);
		if (result != null) {
			BarChartView.drawChart(owner, result, activity);
			// Sent only for a non-null result and only after drawChart has run.
			handler.sendEmptyMessage(0);
			((TextView) owner.view.findViewById(R.id.chart_capinfo_txt)).setText(owner.label);
		}
	}
}

/*
 * Parses five years of expense ratios in the background and passes three point series to
 * ExpenseRatioPanel.drawCharts on the UI thread. parseRatios writes maxValue, minValue, unitName,
 * labelList and groupCount onto the panel as a side effect. onPostExecute then sends handler
 * message 0 and sets the title from unitName. A null result draws nothing.
 */
package com.sy.shiye.st.charview.us.finance;

import android.os.AsyncTask;
import android.os.Handler;

import com.obbenor.datalib.DataPoint;
import com.obbenor.datalib.DataTxtLabel;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.DecimalRounding;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

final class RatioTask extends AsyncTask {
	final ExpenseRatioPanel owner;
	private final BaseActivity activity;
	private final Handler handler;

	RatioTask(ExpenseRatioPanel expenseRatioPanel,BaseActivity baseActivity,Handler handler) {
		this.owner = expenseRatioPanel;
		this.activity = baseActivity;
		this.handler = handler;
	}

	/**
	 * The varargs array is the String[] passed to execute, so the cast holds.
	 */
	protected final Object doInBackground(Object [] params) {
		return parseRatios((String[]) params);
	}

	protected final void onPostExecute(Object result) {
		List list = (List) result;
		super.onPostExecute(list);
		if (list != null) {
			ExpenseRatioPanel.drawCharts(this.owner, list, this.activity);
			this.handler.sendEmptyMessage(0);
			this.owner.titleView.setText(this.owner.unitName);
		}
	}

	private List parseRatios(String... params) {
		try {
			JSONObject json = new JSONObject(params[0]);
			JSONObject jsonObj = JsonHelper.getJsonObject(json, "five_year_ratio");
			// A missing or non-numeric range entry is caught here alone. maxValue and minValue
			// then keep their previous values while the detail series is still parsed.
			try {
				JSONObject jsonRangeObj = JsonHelper.getJsonObject(jsonObj, "range");
				JSONObject jsonSgaObj = JsonHelper.getJsonObject(jsonRangeObj, "sga_expense_margin");
				JSONObject jsonFinObj = JsonHelper.getJsonObject(jsonRangeObj, "finance_expense_margin");
				JSONObject jsonRdObj = JsonHelper.getJsonObject(jsonRangeObj, "rd_expense_margin");
				String sgaMax = JsonHelper.getStringOrEmpty(jsonSgaObj, "max");
				String finMax = JsonHelper.getStringOrEmpty(jsonFinObj, "max");
				String rdMax = JsonHelper.getStringOrEmpty(jsonRdObj, "max");
				String sgaMin = JsonHelper.getStringOrEmpty(jsonSgaObj, "min");
				String finMin = JsonHelper.getStringOrEmpty(jsonFinObj, "min");
				String rdMin = JsonHelper.getStringOrEmpty(jsonRdObj, "min");
				// Takes the largest max and smallest min across the three margins. Example: max
				// values 30, 5 and 12 give maxValue 30.
				this.owner.maxValue = Math.max(Double.parseDouble(sgaMax), Double.parseDouble(finMax));
				this.owner.maxValue = Math.max(this.owner.maxValue, Double.parseDouble(rdMax));
				this.owner.minValue = Math.min(Double.parseDouble(sgaMin), Double.parseDouble(finMin));
				this.owner.minValue = Math.min(this.owner.minValue, Double.parseDouble(rdMin));
			} catch (Exception e2) {
				e2.printStackTrace();
			}
			this.owner.unitName = JsonHelper.getStringOrEmpty(json, "source");
			// The source keys are renamed: rd_expense_margin becomes sellCostRate and
			// sga_expense_margin becomes manageCostRate. The first dataset therefore holds the rd
			// margins.
			List list = JsonListMapper.toMapList(
					new String[] { "rd_expense_margin", "sga_expense_margin",
							"finance_expense_margin", "end_date" },
					new String[] { "sellCostRate", "manageCostRate",
							"financeCostRate", "reportTime" },
					JsonHelper.getJsonArray(jsonObj, "detail"));
			// An empty or null detail list falls through and returns null.
			if (list != null && list.size() != 0) {
				this.owner.labelList = new ArrayList();
				this.owner.groupCount = list.size();
				List datasets = new ArrayList();
				List sellData = new ArrayList();
				List mangeData = new ArrayList();
				List financeData = new ArrayList();
				for (int i = 0; i < list.size(); i++) {
					HashMap map = (HashMap) list.get(i);
					// Each period sits at x = 0.5 + i, so index 2 lands at 2.5. Its label is the
					// first four characters of end_date, so each reportTime needs at least four
					// characters.
					this.owner.labelList.add(new DataTxtLabel((float) (0.5 + i),
							((String) map.get("reportTime")).substring(0, 4)));
					double sell = Double.parseDouble((String) map
							.get("sellCostRate"));
					double mange = Double.parseDouble((String) map
							.get("manageCostRate"));
					double finance = Double.parseDouble((String) map
							.get("financeCostRate"));
					sellData.add(new DataPoint(DecimalRounding
							.toTwoDecimalString(sell), (float) (0.5 + i),
							(float) sell, 1));
					mangeData.add(new DataPoint(DecimalRounding
							.toTwoDecimalString(mange), (float) (0.5 + i),
							(float) mange, 1));
					financeData.add(new DataPoint(DecimalRounding
							.toTwoDecimalString(finance), (float) (0.5 + i),
							(float) finance, 1));
				}
				// Dataset order is rd, sga, then finance margins, and drawCharts receives them in
				// that order.
				datasets.add(sellData);
				datasets.add(mangeData);
				datasets.add(financeData);
				return datasets;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}
}

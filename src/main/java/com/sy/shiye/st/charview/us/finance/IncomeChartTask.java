/*
 * Parses a JSON cost-structure report off the UI thread and turns the first detail row into seven
 * single-segment pile bars: revenue, then each cost step, then operating income. doInBackground
 * passes the strings to parseCostReport, which builds the bar list and also writes axis and label
 * state (unitHint, cashMax, cashMin, unit, labels, topLabels, ratios) straight onto the owning
 * FundPileView. onPostExecute then runs on the UI thread, hands the list to
 * FundPileView.applyChartData, sends message 0 to the handler and shows unitHint as the title.
 */
package com.sy.shiye.st.charview.us.finance;

import android.os.AsyncTask;
import android.os.Handler;

import com.obbenor.datalib.DataPileBar;
import com.obbenor.datalib.DataTxtLabel;
import com.obbenor.utils.DivisionGetter;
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

/**
 * 后台解析成本结构数据，生成收入、成本费用及营业利润的堆叠柱数据
 */
final class IncomeChartTask extends AsyncTask {

	private final BaseActivity	activity;
	private final Handler		handler;
	/**
	 * Receives the parsed state as a side effect of parsing and is then passed back to
	 * applyChartData.
	 */
	final FundPileView owner;

	IncomeChartTask(FundPileView owner,BaseActivity activity, Handler handler) {
		this.owner = owner;
		this.activity = activity;
		this.handler = handler;
	}

	@Override
	protected final List doInBackground(Object... args) {
		// Only args[0] is read, and it must be the whole JSON report text.
		return parseCostReport((String[]) args);
	}

	@Override
	protected final void onPostExecute(Object cacheList) {
		List list = (List) cacheList;
		super.onPostExecute(list);
		// A null list means no detail rows were found or the JSON or a number in it failed to
		// parse. The chart is then left unchanged and no message is sent.
		if (null != list) {

			// The chart data is applied before message 0 is sent, so whatever the handler does
			// already sees the new bars.
			FundPileView.applyChartData(owner, list, activity);

			handler.sendEmptyMessage(0);
			owner.titleView.setText(owner.unitHint);
		}
	}

	/**
	 * 成本及费用
	 */
	private List parseCostReport(String... args) {
		List curveDataList = null;
		try {
			// Malformed text throws JSONException, which is caught at the end and yields a null
			// list.
			JSONObject jd = new JSONObject(args[0]);
			JSONObject cbjg = JsonHelper.getJsonObject(jd, "cbjg_list");
			// unitHint is written even if parsing fails later, but the title only shows it when a
			// list comes back.
			owner.unitHint = JsonHelper.getStringOrEmpty(jd, "source");
			// A missing range object or a non-numeric max is logged here, and parsing goes on with
			// the previous cashMax.
			try {
				JSONObject range = JsonHelper.getJsonObject(cbjg, "range");
				JSONObject revenue = JsonHelper.getJsonObject(range, "revenue");
				owner.cashMax = Double.parseDouble(JsonHelper.getStringOrEmpty(revenue, "max"));
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Source keys map by position to internal keys, e.g. rd_expense is read back as
			// sellCost and operating_income as businessProfit.
			List list = JsonListMapper.toMapList(new String[] { "revenue", "rd_expense", "sga_expense", "advertising", "operating_income", "cost_with_deprecate", "special_income_charge", "reportTime" }, new String[] { "income", "sellCost", "manageCost", "financeCost", "businessProfit", "costAndTax", "otherIncome", "reportTime" }, JsonHelper.getJsonArray(cbjg, "detail"));
			if (null != list && list.size() != 0) {
				owner.labels = new ArrayList<DataTxtLabel>();
				owner.topLabels = new ArrayList<DataTxtLabel>();
				owner.ratios = new ArrayList<Double>();
				curveDataList = new ArrayList();
				DataPileBar[] db = null;
				// Only the first detail row is charted.
				HashMap<String, String> map = (HashMap<String, String>) list.get(0);
				String[] months = { "收入", "成本含折旧", "研发费用", "销售管理费用", "广告费用", "特别收入支出", "营业利润" };
				// Category labels sit at x = 1 to 7, matching the bar x positions 1.0f to 7.0f
				// built below.
				for (int i = 0; i < months.length; i++) {
					DataTxtLabel label = new DataTxtLabel(i + 1, months[i]);
					owner.labels.add(label);
				}

				// Bounds are scaled by 1,000,000 before splitting; the result holds max, min, unit
				// and step at indexes 0 to 3. Every amount below gets the same scaling and is then
				// divided by step, so bar heights are in the returned unit.
				String[] str = ChartUtils.splitAmountWithUnit(owner.cashMax * 1000000, owner.cashMin * 1000000);
				double step = Double.parseDouble(str[3]);
				owner.cashMax = Double.parseDouble(str[0]);
				owner.cashMin = Double.parseDouble(str[1]);
				owner.unit = str[2];
				double inCome = 0.0;
				double sellCost = 0.0;
				double manageCost = 0.0;
				double financeCost = 0.0;
				double bizCost = 0.0;
				double bizAndTaxCost = 0.0;
				double otherCost = 0.0;

				// A blank field leaves its amount at 0 instead of failing the parse.
				if (!CommonUtils.isEmpty((String) map.get("income"))) {
					inCome = Double.parseDouble((String) map.get("income")) * 1000000;
				}
				if (!CommonUtils.isEmpty((String) map.get("businessProfit"))) {
					bizCost = Double.parseDouble((String) map.get("businessProfit")) * 1000000;
				}
				if (!CommonUtils.isEmpty((String) map.get("costAndTax"))) {
					bizAndTaxCost = Double.parseDouble((String) map.get("costAndTax")) * 1000000;
				}
				if (!CommonUtils.isEmpty((String) map.get("otherIncome"))) {
					otherCost = Double.parseDouble((String) map.get("otherIncome")) * 1000000;
				}
				if (!CommonUtils.isEmpty((String) map.get("sellCost"))) {
					sellCost = Double.parseDouble((String) map.get("sellCost")) * 1000000;
				}
				if (!CommonUtils.isEmpty((String) map.get("manageCost"))) {
					manageCost = Double.parseDouble((String) map.get("manageCost")) * 1000000;
				}
				if (!CommonUtils.isEmpty((String) map.get("financeCost"))) {
					financeCost = Double.parseDouble((String) map.get("financeCost")) * 1000000;
				}

				// cashMin becomes the lowest running total of the waterfall. Example with step 1:
				// income 100, costAndTax 60, sellCost 10, manageCost 20, financeCost 5 gives 5,
				// and otherCost -30 lowers it to -25.
				if (financeCost >= 0) {
					owner.cashMin = (Math.abs(inCome) - Math.abs(bizAndTaxCost) - Math.abs(sellCost) - Math.abs(manageCost) - Math.abs(financeCost)) / step;
					if (otherCost <= 0) {
						owner.cashMin = (Math.abs(inCome) - Math.abs(bizAndTaxCost) - Math.abs(sellCost) - Math.abs(manageCost) - Math.abs(financeCost) - Math.abs(otherCost)) / step;
					}
				} else {

					// A negative financeCost is not subtracted. With a negative otherCost, the
					// lower of the two running totals is kept.
					owner.cashMin = (Math.abs(inCome) - Math.abs(bizAndTaxCost) - Math.abs(sellCost) - Math.abs(manageCost)) / step;
					if (otherCost < 0) {
						owner.cashMin = Math.min(owner.cashMin, (Math.abs(inCome) - Math.abs(bizAndTaxCost) - Math.abs(sellCost) - Math.abs(manageCost) + Math.abs(financeCost) - Math.abs(otherCost)) / step);
					}
				}
	
			// Clamping to 0 keeps zero inside the axis range.
			if (owner.cashMin > 0) {
				owner.cashMin = 0;
			}

			// The value of the first division label is added to the top of every bar below.
			List<DataTxtLabel> cashNews = DivisionGetter.getDivision(owner.cashMax, owner.cashMin, "");
			float max = cashNews.get(0).getValue();
			db = new DataPileBar[1];
			// Each bar spans from its base to its size plus that offset. ratios records the
			// running total after each step, starting with the revenue height.
			DataPileBar pb = new DataPileBar(1.0f, new float[] { 0.0f, (float) Math.abs(inCome / step) + max }, new int[] { activity.getResources().getColor(2131427339), ChartUtils.getSkinColorId(activity, "_tz_bar1") }, "");
			owner.ratios.add(Math.abs(inCome / step));
			db[0] = pb;

			DataPileBar[] db1 = new DataPileBar[1];
			// Bar 2 starts where revenue minus cost with depreciation ends.
			DataPileBar pb1 = new DataPileBar(2.0f, new float[] { (float) ((Math.abs(inCome) - Math.abs(bizAndTaxCost)) / step), (float) Math.abs((bizAndTaxCost / step)) + max }, new int[] { activity.getResources().getColor(2131427339), ChartUtils.getSkinColorId(activity, "_tz_bar1") }, "");
			owner.ratios.add((Math.abs(inCome) - Math.abs(bizAndTaxCost)) / step);
			db1[0] = pb1;

			DataPileBar[] db2 = new DataPileBar[1];
			DataPileBar pb2 = new DataPileBar(3.0f, new float[] { (float) ((Math.abs(inCome) - Math.abs(bizAndTaxCost) - Math.abs(sellCost)) / step), (float) (Math.abs(sellCost) / step) + max }, new int[] { activity.getResources().getColor(2131427339), ChartUtils.getSkinColorId(activity, "_tz_bar1") }, "");
			owner.ratios.add((Math.abs(inCome) - Math.abs(bizAndTaxCost) - Math.abs(sellCost)) / step);
			db2[0] = pb2;

			DataPileBar[] db3 = new DataPileBar[1];
			DataPileBar pb3 = new DataPileBar(4.0f, new float[] { (float) ((Math.abs(inCome) - Math.abs(bizAndTaxCost) - Math.abs(sellCost) - Math.abs(manageCost)) / step), (float) ((Math.abs(manageCost) / step) + max) }, new int[] { activity.getResources().getColor(2131427339), ChartUtils.getSkinColorId(activity, "_tz_bar1") }, "");
			owner.ratios.add((Math.abs(inCome) - Math.abs(bizAndTaxCost) - Math.abs(sellCost) - Math.abs(manageCost)) / step);
			db3[0] = pb3;

			DataPileBar[] db4 = new DataPileBar[1];
			DataPileBar pb4;
			// A non-negative financeCost lowers the running total. A negative one raises the
			// recorded total, though the bar base stays at the previous total.
			if (financeCost >= 0) {
				pb4 = new DataPileBar(5.0f, new float[] { (float) ((Math.abs(inCome) - Math.abs(bizAndTaxCost) - Math.abs(sellCost) - Math.abs(manageCost) - Math.abs(financeCost)) / step), (float) (Math.abs(financeCost) / step + max) }, new int[] { activity.getResources().getColor(2131427339), ChartUtils.getSkinColorId(activity, "_tz_bar1") }, "");
				owner.ratios.add((Math.abs(inCome) - Math.abs(bizAndTaxCost) - Math.abs(sellCost) - Math.abs(manageCost) - Math.abs(financeCost)) / step);
			} else {
				pb4 = new DataPileBar(5.0f, new float[] { (float) ((Math.abs(inCome) - Math.abs(bizAndTaxCost) - Math.abs(sellCost) - Math.abs(manageCost)) / step), (float) (Math.abs(financeCost) / step + max) }, new int[] { activity.getResources().getColor(2131427339), ChartUtils.getSkinColorId(activity, "_tz_bar1") }, "");
				owner.ratios.add((Math.abs(inCome) - Math.abs(bizAndTaxCost) - Math.abs(sellCost) - Math.abs(manageCost) + Math.abs(financeCost)) / step);
			}
			db4[0] = pb4;

			DataPileBar[] db5 = new DataPileBar[1];
			DataPileBar pb5;
			// Bar 6 starts from the last recorded total, lowered by the size of otherCost when it
			// is negative. No ratio is added for this bar, so ratios ends with six entries.
			if (otherCost < 0) {
				pb5 = new DataPileBar(6.0f, new float[] { (float) ((owner.ratios.get(owner.ratios.size() - 1) - Math.abs(otherCost) / step)), (float) (Math.abs(otherCost) / step + max) }, new int[] { activity.getResources().getColor(2131427339), ChartUtils.getSkinColorId(activity, "_tz_bar1") }, "");
			} else {
				pb5 = new DataPileBar(6.0f, new float[] { owner.ratios.get(owner.ratios.size() - 1).floatValue(), (float) (Math.abs(otherCost) / step + max) }, new int[] { activity.getResources().getColor(2131427339), ChartUtils.getSkinColorId(activity, "_tz_bar1") }, "");
			}
			db5[0] = pb5;

			DataPileBar[] db6 = new DataPileBar[1];
			DataPileBar pb6;
			// The operating income bar starts at its own value only when the offset is negative,
			// and at 0 otherwise.
			if (max < 0) {
				pb6 = new DataPileBar(7.0f, new float[] { (float) (bizCost / step), (float) ((Math.abs(bizCost / step) + max)) }, new int[] { activity.getResources().getColor(2131427339), ChartUtils.getSkinColorId(activity, "_tz_bar1") }, "");
			} else {
				pb6 = new DataPileBar(7.0f, new float[] { (float) (0.0f), (float) ((Math.abs(bizCost / step) + max)) }, new int[] { activity.getResources().getColor(2131427339), ChartUtils.getSkinColorId(activity, "_tz_bar1") }, "");
			}
			// The last ratio is the signed operating income, not a running total.
			owner.ratios.add(bizCost / step);
			db6[0] = pb6;
			curveDataList.add(db);
			curveDataList.add(db1);
			curveDataList.add(db2);
			curveDataList.add(db3);
			curveDataList.add(db4);
			curveDataList.add(db5);
			curveDataList.add(db6);
			// Top labels show signed values rounded to one decimal. The first five sit at the
			// revenue height and the last two at the operating income height.
			owner.topLabels.add(new DataTxtLabel((float) (inCome / step), DecimalRounding.toOneDecimalString((inCome / step))));
			owner.topLabels.add(new DataTxtLabel((float) (inCome/ step), DecimalRounding.toOneDecimalString((bizAndTaxCost / step))));
			owner.topLabels.add(new DataTxtLabel((float) (inCome / step), DecimalRounding.toOneDecimalString((sellCost / step))));
			owner.topLabels.add(new DataTxtLabel((float) (inCome / step), DecimalRounding.toOneDecimalString((manageCost / step))));
			owner.topLabels.add(new DataTxtLabel((float) (inCome / step), DecimalRounding.toOneDecimalString((financeCost / step))));
			owner.topLabels.add(new DataTxtLabel((float) (bizCost / step), DecimalRounding.toOneDecimalString((otherCost / step))));
			owner.topLabels.add(new DataTxtLabel((float) (bizCost / step), DecimalRounding.toOneDecimalString((bizCost / step))));
		}
	} catch(JSONException e)
	{
		e.printStackTrace();
	} catch(NumberFormatException e)
	{
		e.printStackTrace();
		curveDataList = null;
	}
	return curveDataList;
	}
	

}

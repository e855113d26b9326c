/*
 * Turns a JSON report of revenue and cost items into seven stacked-bar columns that step down from
 * revenue to operating profit, for a BalanceChartView. doInBackground hands the first string to
 * parseReport, which writes subtitle, maxY, minY, unit, xLabels, topLabels and ratios straight
 * onto the owner and returns the bar list. onPostExecute then passes that list to
 * owner.setChartData, sends message 0 to the handler and sets the title. The owner fields are
 * written on the background thread and read after the list comes back, so parseReport must finish
 * before setChartData uses them. A null result leaves the chart untouched.
 */
package com.sy.shiye.st.charview.indicator;

import android.os.AsyncTask;
import android.os.Handler;

import com.obbenor.datalib.DataPileBar;
import com.obbenor.datalib.DataTxtLabel;
import com.obbenor.utils.DivisionGetter;
import com.sy.shiye.st.R;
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

final class ProfitLoadTask extends AsyncTask {
	private final Handler handler;
	private final BaseActivity activity;

	/**
	 * The handler is told with an empty message 0 once the chart data has been set.
	 */
	ProfitLoadTask(BalanceChartView chartView, BaseActivity activity,
			Handler handler) {
		this.owner = chartView;
		this.activity = activity;
		this.handler = handler;
	}

	@Override
	protected Object doInBackground(Object... params) {
		// Expects execute to be given a String array, since the cast fails otherwise; only element
		// 0 is read.
		return parseReport((String[]) params);
	}

	@Override
	protected void onPostExecute(Object result) {
		List list = (List) result;
		super.onPostExecute(list);
		// setChartData runs before the handler message, so whatever handles message 0 sees the new
		// data; the title text comes last.
		if (list != null) {
			owner.setChartData(list, activity);
			handler.sendEmptyMessage(0);
			owner.titleView.setText(owner.subtitle);
		}
	}

	/**
	 * Parses in two passes: it first finds the y range across all seven series, then builds each
	 * column from the first detail row.
	 */
	private List parseReport(String response[]) {
		JSONObject rs;
		JSONObject csh;
		List list;
		ArrayList ly;
		String str = response[0];
		{
			try {
				rs = new JSONObject(str);
				// cbjg_list holds both the range object and the detail array.
				csh = JsonHelper.getJsonObject(rs, "cbjg_list");

				owner.subtitle = JsonHelper.getStringOrEmpty(rs, "source");

				// Any exception in this block, such as a max or min that does not parse, is only
				// printed. maxY and minY keep whatever earlier steps assigned, and parsing carries
				// on.
				try {
					JSONObject range = JsonHelper.getJsonObject(csh,
							"range");

					// maxY starts at revenue's max and takes the larger of each other series in
					// turn; with revenue 120 and cost 90, it stays 120.
					owner.maxY = Double.parseDouble(JsonHelper
							.getStringOrEmpty(
									JsonHelper.getJsonObject(range,
											"revenue"), "max"));
					owner.maxY = Math
							.max(owner.maxY,
									Double.parseDouble(JsonHelper
											.getStringOrEmpty(JsonHelper
													.getJsonObject(range,
															"cost_with_deprecate"),
													"max")));
					owner.maxY = Math
							.max(owner.maxY,
									Double.parseDouble(JsonHelper
											.getStringOrEmpty(JsonHelper
													.getJsonObject(range,
															"rd_expense"),
													"max")));
					owner.maxY = Math
							.max(owner.maxY,
									Double.parseDouble(JsonHelper
											.getStringOrEmpty(JsonHelper
													.getJsonObject(range,
															"sga_expense"),
													"max")));
					owner.maxY = Math
							.max(owner.maxY,
									Double.parseDouble(JsonHelper
											.getStringOrEmpty(JsonHelper
													.getJsonObject(range,
															"advertising"),
													"max")));
					owner.maxY = Math.max(
							owner.maxY,
							Double.parseDouble(JsonHelper
									.getStringOrEmpty(JsonHelper
											.getJsonObject(range,
													"operating_income"),
											"max")));
					owner.maxY = Math.max(
							owner.maxY,
							Double.parseDouble(JsonHelper
									.getStringOrEmpty(JsonHelper
											.getJsonObject(range,
													"special_income_charge"),
											"max")));

					// minY is the smallest min over the same seven series.
					owner.minY = Double.parseDouble(JsonHelper
							.getStringOrEmpty(
									JsonHelper.getJsonObject(range,
											"revenue"), "min"));
					owner.minY = Math
							.min(owner.minY,
									Double.parseDouble(JsonHelper
											.getStringOrEmpty(JsonHelper
													.getJsonObject(range,
															"cost_with_deprecate"),
													"min")));
					owner.minY = Math
							.min(owner.minY,
									Double.parseDouble(JsonHelper
											.getStringOrEmpty(JsonHelper
													.getJsonObject(range,
															"rd_expense"),
													"min")));
					owner.minY = Math
							.min(owner.minY,
									Double.parseDouble(JsonHelper
											.getStringOrEmpty(JsonHelper
													.getJsonObject(range,
															"sga_expense"),
													"min")));
					owner.minY = Math
							.min(owner.minY,
									Double.parseDouble(JsonHelper
											.getStringOrEmpty(JsonHelper
													.getJsonObject(range,
															"advertising"),
													"min")));
					owner.minY = Math.min(
							owner.minY,
							Double.parseDouble(JsonHelper
									.getStringOrEmpty(JsonHelper
											.getJsonObject(range,
													"operating_income"),
											"min")));
					owner.minY = Math.min(
							owner.minY,
							Double.parseDouble(JsonHelper
									.getStringOrEmpty(JsonHelper
											.getJsonObject(range,
													"special_income_charge"),
											"min")));

				} catch (Exception e) {
					e.printStackTrace();
				}

				// The two key arrays line up by position: revenue→income, rd_expense→sellCost,
				// sga_expense→manageCost, advertising→financeCost,
				// operating_income→businessProfit, cost_with_deprecate→costAndTax,
				// special_income_charge→otherIncome.
				list = JsonListMapper
						.toMapList(
								new String[] { "revenue", "rd_expense",
										"sga_expense", "advertising",
										"operating_income",
										"cost_with_deprecate",
										"special_income_charge", "reportTime" },
								new String[] { "income", "sellCost",
										"manageCost", "financeCost",
										"businessProfit", "costAndTax",
										"otherIncome", "reportTime" },
								JsonHelper.getJsonArray(csh, "detail"));
				// No detail rows gives null, so nothing is drawn.
				if (list == null || list.size() == 0) {
					return null;
				}
				// Fresh lists on every run replace the owner's previous labels and totals.
				owner.xLabels = new ArrayList();
				owner.topLabels = new ArrayList();
				owner.ratios = new ArrayList();
				ly = new ArrayList();

				// Seven x labels at positions 1 to 7, in the same order as bars d1 to d7: revenue,
				// cost with depreciation, R&D, sales and admin, advertising, special items,
				// operating profit.
				String[] labs = new String[] { "收入", "成本含折旧", "研发费用",
						"销售管理费用", "广告费用", "特别收入支出", "营业利润" };
				for (int i = 0; i < labs.length; i++) {
					DataTxtLabel d = new DataTxtLabel(i + 1, labs[i]);
					owner.xLabels.add(d);
				}

				// Range values are multiplied by 1,000,000 before splitting. s[0] and s[1] become
				// the new max and min and s[2] the unit, while s[3] becomes temY, the divisor that
				// brings raw amounts to the same scale.
				String[] s = ChartUtils.splitAmountWithUnit(owner.maxY
						* 1000000, owner.minY * 1000000);

				double temY = Double.parseDouble(s[3]);

				owner.maxY = Double.parseDouble(s[0]);
				owner.minY = Double.parseDouble(s[1]);

				owner.unit = s[2];

				// Only the first detail row is charted.
				HashMap row = (HashMap) list.get(0);

				// Each amount stays 0 when its field is empty, so a missing item draws as a zero
				// step.
				double h0 = 0;
				double h1 = 0;
				double h2 = 0;
				double h3 = 0;
				double h4 = 0;
				double h5 = 0;
				double h6 = 0;
				if (!CommonUtils.isEmpty((String) row.get("income"))) {
					h0 = Double.parseDouble((String) row.get("income")) * 1000000;

				}
				if (!CommonUtils.isEmpty((String) row.get("businessProfit"))) {
					h4 = Double.parseDouble((String) row.get("businessProfit")) * 1000000;

				}
				if (!CommonUtils.isEmpty((String) row.get("costAndTax"))) {
					h5 = Double.parseDouble((String) row.get("costAndTax")) * 1000000;

				}
				if (!CommonUtils.isEmpty((String) row.get("otherIncome"))) {
					h6 = Double.parseDouble((String) row.get("otherIncome")) * 1000000;

				}

				if (!CommonUtils.isEmpty((String) row.get("sellCost"))) {
					h1 = Double.parseDouble((String) row.get("sellCost")) * 1000000;

				}
				if (!CommonUtils.isEmpty((String) row.get("manageCost"))) {
					h2 = Double.parseDouble((String) row.get("manageCost")) * 1000000;

				}
				if (!CommonUtils.isEmpty((String) row.get("financeCost"))) {
					h3 = Double.parseDouble((String) row.get("financeCost")) * 1000000;

				}

				// minY is replaced by the lowest running total. With scaled amounts revenue 100,
				// cost 60, R&D 20, sales and admin 15, advertising 10, the total falls to
				// 100-60-20-15-10 = -5, so minY is -5.
				if (h3 >= 0) {
					owner.minY = (Math.abs(h0) - Math.abs(h5) - Math.abs(h1)
							- Math.abs(h2) - Math.abs(h3))
							/ temY;
					
					// When the special item is zero or negative, its size is subtracted from the
					// total as well.
					if (h6 <= 0) {
				owner.minY = (Math.abs(h0) - Math.abs(h5) - Math.abs(h1)
						- Math.abs(h2) - Math.abs(h3) - Math.abs(h6))
						/ temY;
			}
				} else {
					// A negative advertising amount is not subtracted here; the total is added
					// back only when it is combined with a negative special item below.
					owner.minY = (Math.abs(h0) - Math.abs(h5) - Math.abs(h1) - Math
							.abs(h2)) / temY;
					if(h6 < 0)
					{
						owner.minY = Math.min(owner.minY, (Math.abs(h0) - Math.abs(h5)
								- Math.abs(h1) - Math.abs(h2) + Math.abs(h3) - Math.abs(h6))/ temY);
					}
				}
				
				

				// minY is held at 0 or below, so the axis always includes zero; a total that never
				// drops under 30 still gives minY 0.
				if (owner.minY > 0) {
					owner.minY = 0;
				}

				// temValue is the value of the first division label for the final range, and it is
				// added to the height part of every bar.
				float temValue = ((DataTxtLabel) DivisionGetter
						.getDivision(owner.maxY, owner.minY, "").get(0))
						.getValue();

				// In each DataPileBar, the first value is the running total after the item and the
				// second is the item's size plus temValue; revenue starts from 0.
				DataPileBar[] d1 = new DataPileBar[] { new DataPileBar(
						1f,
						new float[] {
								0,
								(float) Math.abs((h0 / temY)) + temValue },

						new int[] {
								activity.getResources().getColor(
										R.color.chartTxtColor),
								ChartUtils.getSkinColorId(activity,
										"_tz_bar1") }, "") };
				// ratios keeps the running total after each column, and d6 reads the last one.
				owner.ratios.add(Math.abs((h0 / temY)));

				DataPileBar[] d2 = new DataPileBar[] { new DataPileBar(
						2f,
						new float[] {
								(float) ((Math.abs(h0) - Math.abs(h5)) / temY),
								(float) Math.abs((h5 / temY)) + temValue },
						new int[] {
								activity.getResources().getColor(
										R.color.chartTxtColor),
								ChartUtils.getSkinColorId(activity,
										"_tz_bar1") }, "") };
				owner.ratios
						.add((Math.abs(h0) - Math.abs(h5)) / temY);

				DataPileBar[] d3 = new DataPileBar[] { new DataPileBar(
						3f,
						new float[] {
								(float) ((Math.abs(h0) - Math.abs(h5) - Math
										.abs(h1)) / temY),
								(float) (Math.abs(h1) / temY) + temValue },
						new int[] {
								activity.getResources().getColor(
										R.color.chartTxtColor),
								ChartUtils.getSkinColorId(activity,
										"_tz_bar1") }, "") };
				owner.ratios
						.add((Math.abs(h0) - Math.abs(h5) - Math.abs(h1))
								/ temY);

				DataPileBar[] d4 = new DataPileBar[] { new DataPileBar(
						4f,
						new float[] {
								(float) ((Math.abs(h0) - Math.abs(h5)
										- Math.abs(h1) - Math.abs(h2)) / temY),
								(float) (Math.abs(h2) / temY + temValue) },
						new int[] {
								activity.getResources().getColor(
										R.color.chartTxtColor),
								ChartUtils.getSkinColorId(activity,
										"_tz_bar1") }, "") };
				owner.ratios.add((Math.abs(h0) - Math.abs(h5) - Math
						.abs(h1) - Math.abs(h2))
						/ temY);

				DataPileBar[] d5 = null;
				// A non-negative advertising amount steps the total down. A negative one leaves
				// the bar base at the previous total and raises the stored total by its size, e.g.
				// 5 - (-3) gives 8.
				if (h3 >= 0) {
					d5 = new DataPileBar[] { new DataPileBar(
							5f,
							new float[] {
									(float) ((Math.abs(h0) - Math.abs(h5)
											- Math.abs(h1) - Math.abs(h2)
											- Math.abs(h3)) / temY),
									(float) (Math.abs(h3) / temY + temValue) },
							new int[] {
									activity.getResources().getColor(
											R.color.chartTxtColor),
									ChartUtils.getSkinColorId(activity,
											"_tz_bar1") }, "") };

					owner.ratios.add((Math.abs(h0) - Math.abs(h5)
							- Math.abs(h1) - Math.abs(h2) - Math.abs(h3))
							/ temY);
				} else {

					d5 = new DataPileBar[] { new DataPileBar(
							5f,
							new float[] {
									(float) ((Math.abs(h0) - Math.abs(h5)
											- Math.abs(h1) - Math.abs(h2)) / temY),
									(float) (Math.abs(h3) / temY + temValue) },
							new int[] {
									activity.getResources().getColor(
											R.color.chartTxtColor),
									ChartUtils.getSkinColorId(activity,
											"_tz_bar1") }, "") };
					owner.ratios.add((Math.abs(h0) - Math.abs(h5) - Math
							.abs(h1) - Math.abs(h2) + Math.abs(h3))
							/ temY);

				}

				DataPileBar[] d6 = null;
				// A negative special item lowers the base below the last total; otherwise the base
				// stays at the last total. No total is appended for this column, so ratios ends
				// with six entries.
				if (h6 < 0) {
					d6 = new DataPileBar[] { new DataPileBar(
							6f,
							new float[] {
									(float) (((Double) owner.ratios.get(owner.ratios
											.size() - 1)).doubleValue() - Math.abs(h6) / temY),
									(float) (Math.abs(h6) / temY + temValue) },
							new int[] {
									activity.getResources().getColor(
											R.color.chartTxtColor),
									ChartUtils.getSkinColorId(activity,
											"_tz_bar1") }, "") };
				} else {
					d6 = new DataPileBar[] { new DataPileBar(
							6f,
							new float[] {
									((Double) owner.ratios.get(owner.ratios
											.size() - 1)).floatValue(),
									(float) (Math.abs(h6) / temY + temValue) },
							new int[] {
									activity.getResources().getColor(
											R.color.chartTxtColor),
									ChartUtils.getSkinColorId(activity,
											"_tz_bar1") }, "") };
				}

				DataPileBar[] d7 = null;
				// A negative temValue starts the operating-profit bar at its own value instead of
				// at 0.
				if (temValue < 0) {

					d7 = new DataPileBar[] { new DataPileBar(
							7f,
							new float[] { (float) (h4 / temY),
									(float) (Math.abs(h4 / temY) + temValue) },
							new int[] {
									activity.getResources().getColor(
											R.color.chartTxtColor),
									ChartUtils.getSkinColorId(activity,
											"_tz_bar1") }, "") };

				} else {
					d7 = new DataPileBar[] { new DataPileBar(7f, new float[] {
							0, (float) (Math.abs(h4 / temY) + temValue) },
							new int[] {
									activity.getResources().getColor(
											R.color.chartTxtColor),
									ChartUtils.getSkinColorId(activity,
											"_tz_bar1") }, "") };
				}

				owner.ratios.add(h4 / temY);

				ly.add(d1);
				ly.add(d2);
				ly.add(d3);
				ly.add(d4);
				ly.add(d5);
				ly.add(d6);
				ly.add(d7);
				// Each top label's text is its item's scaled amount from
				// DecimalRounding.toOneDecimalString. The first five labels sit at the revenue
				// height and the last two at the operating-profit height.
				owner.topLabels.add(new DataTxtLabel((float) (h0 / temY),
						DecimalRounding.toOneDecimalString(h0 / temY)));
				owner.topLabels.add(new DataTxtLabel((float) (h0 / temY),
						DecimalRounding.toOneDecimalString(h5 / temY)));
				owner.topLabels.add(new DataTxtLabel((float) (h0 / temY),
						DecimalRounding.toOneDecimalString(h1 / temY)));
				owner.topLabels.add(new DataTxtLabel((float) (h0 / temY),
						DecimalRounding.toOneDecimalString(h2 / temY)));
				owner.topLabels.add(new DataTxtLabel((float) (h0 / temY),
						DecimalRounding.toOneDecimalString(h3 / temY)));
				owner.topLabels.add(new DataTxtLabel((float) (h4 / temY),
						DecimalRounding.toOneDecimalString(h6 / temY)));
				owner.topLabels.add(new DataTxtLabel((float) (h4 / temY),
						DecimalRounding.toOneDecimalString(h4 / temY)));

				// Seven arrays in x order, d1 to d7.
				return ly;

			}
			catch (JSONException ex) {
				ex.printStackTrace();
			}
			catch (NumberFormatException ex) {
				ex.printStackTrace();
			}
			// JSON or a number that fails to parse returns null, so onPostExecute draws nothing.
			return null;
		}
	}

	/**
	 * Chart whose fields parseReport fills and whose setChartData receives the result.
	 */
	final BalanceChartView owner;

}

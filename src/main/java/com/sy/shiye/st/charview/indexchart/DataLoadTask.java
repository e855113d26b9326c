/*
 * Turns the money-supply JSON string into chart data for a MoneySupplyView2, parsing in the
 * background and drawing on the UI thread. parseData writes the axis bounds, source text, unit, x
 * labels, period count and the M1/M2 point lists straight into the owner. It returns one
 * single-bar DataBar array per row of financeCurrencyList. onPostExecute draws only when the
 * result is non-null, then sends message 0 to the handler and fills the source text. Any JSON,
 * number-format or null-pointer error makes the result null, so nothing is drawn.
 */
package com.sy.shiye.st.charview.indexchart;

import android.os.AsyncTask;
import android.os.Handler;
import android.widget.TextView;

import com.obbenor.datalib.DataBar;
import com.obbenor.datalib.DataPoint;
import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.DecimalRounding;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class DataLoadTask extends AsyncTask {
	final MoneySupplyView2 owner;
	private final BaseActivity activity;
	private final Handler handler;

	DataLoadTask(MoneySupplyView2 moneysupplyview2, BaseActivity baseactivity, Handler handler2) {
		owner = moneysupplyview2;
		activity = baseactivity;
		handler = handler2;
	}

	@Override
	protected final Object doInBackground(Object aobj[]) {
		String as[] = (String[]) aobj;
		return parseData(as);
	}

	@Override
	protected final void onPostExecute(Object result) {
		List data = (List) result;
		super.onPostExecute(data);
		if (data != null) {
			// Charts are drawn before the handler is told, so whatever handles message 0 runs
			// after the owner's charts exist.
			MoneySupplyView2.showCharts(owner,data, activity);
			handler.sendEmptyMessage(0);
			TextView gtvSource = (TextView) owner.view.findViewById(R.id.tv_source);
			gtvSource.setText(owner.subtitle );
			// change based on owner skin theme setting, support night
			if (owner.themeMode == 1) {
				gtvSource.setTextColor(activity.getResources().getColor(
						R.color.title_night));
			}
		}
	}

	/**
	 * Only data[0] is read; a missing or malformed JSON object ends in the JSONException branch
	 * and a null result.
	 */
	private List parseData(String data[]) {
		List result = null;
		try {
			JSONObject jsonobject = new JSONObject(data[0]);
			// The bounds have their own catch for any Exception, so a missing or non-numeric bound
			// (an empty string fails parseDouble) only logs. Fields set before the failure keep
			// their new values, later ones keep their old values, and parsing of the list goes on.
			try {
				// The owner's maxRate and minRate come from "maxvalue" and "minvalue", while
				// maxValue and minValue come from the "maxratiovalue" and "minratiovalue" keys.
				owner.maxRate = Double.parseDouble(JsonHelper.getStringOrEmpty(
						jsonobject, "maxvalue"));
				owner.minRate = Double.parseDouble(JsonHelper.getStringOrEmpty(
						jsonobject, "minvalue"));

				owner.maxValue = Double.parseDouble(JsonHelper
						.getStringOrEmpty(jsonobject, "maxratiovalue"));
				owner.minValue = Double.parseDouble(JsonHelper
						.getStringOrEmpty(jsonobject, "minratiovalue"));
				owner.subtitle = JsonHelper.getStringOrEmpty(jsonobject, "source");
			} catch (Exception exception2) {
				exception2.printStackTrace();
			}

			// The two name arrays differ only in their last entry; the loop below reads rows by
			// "money2End", "money1YoYGrowth", "money2YoYGrowth" and "fdTime".
			String values[] = { "money2End", "money1YoYGrowth",
					"money2YoYGrowth", "reportTime" };
			
			String keys[] = { "money2End", "money1YoYGrowth",
					"money2YoYGrowth", "fdTime" };

			JSONArray jsonarray = JsonHelper.getJsonArray(jsonobject,
					"financeCurrencyList");
			List mapList = JsonListMapper.toMapList(values, keys,
					jsonarray);

			result = new ArrayList();
			// A null or empty list leaves result as an empty, non-null list, so onPostExecute
			// still calls showCharts with no bars.
			if( mapList !=null&& mapList.size() !=0 ){
				
				owner.xLabels = new ArrayList();
				// The row count becomes the owner's period count.
				owner.periodIndex = mapList.size();

				// The returned array is indexed up to 3: [0] and [1] replace maxValue and
				// minValue, [2] is the unit text, and [3] is the divisor applied to every
				// money2End value.
				String sflt[] = ChartUtils.splitAmountWithUnit(owner.maxValue,
						owner.minValue);

				double moneyLevel = (double) Double.parseDouble(sflt[3]);
				owner.maxValue = (double) Double.parseDouble(sflt[0]);
				owner.minValue = (double) Double.parseDouble(sflt[1]);

				owner.unit = sflt[2];

				owner.m1Points = new ArrayList();
				owner.m2Points = new ArrayList();
				// Row i is plotted at x = i + 1, so three rows land at 1, 2 and 3. A row with a
				// missing or non-numeric field throws here and the whole result becomes null.
				for (int i = 0; i < mapList.size(); ++i) {
					DataBar dbar[] = new DataBar[1];
					HashMap map = (HashMap) mapList.get(i);
					Double m1Rate = Double.parseDouble((String) map
							.get("money1YoYGrowth"));
					Double m2Rate = Double.parseDouble((String) map
							.get("money2YoYGrowth"));
					Double money2 = Double.parseDouble((String) map
							.get("money2End"));

					// Scales the raw amount into the chosen unit; with a divisor of 10000, a
					// money2End of 1200000 becomes 120.0.
					money2 = money2 / moneyLevel;
					// The first row always gets empty labels, even when it is also the only row,
					// so a one-row list shows no value labels at all.
					if (i == 0) {
						String label = "";
						owner.m1Points.add(new DataPoint(label, i + 1,
								m1Rate.floatValue(), 0));
						owner.m2Points.add(new DataPoint(label, i + 1,
								m2Rate.floatValue(), 0));
						DataBar bar = new DataBar(i + 1, money2.floatValue(),
								ChartUtils.getSkinColorId(activity,
										"_twozl_bar1"), "");
						dbar[0] = bar;

					} else {
						// Only the last row gets labels: the bar shows money2 to one decimal and
						// each point shows its rate to one decimal followed by "%".
						if (i == mapList.size() - 1) {
							DataBar bar = new DataBar(i + 1, money2
									.floatValue(), ChartUtils.getSkinColorId(
									activity, "_twozl_bar1"),
									DecimalRounding.toOneDecimalString(money2));
							dbar[0] = bar;

							String label = DecimalRounding
									.toOneDecimalString(m1Rate) + "%";
							owner.m1Points.add(new DataPoint(label, i + 1,
									m1Rate.floatValue(), 0));
							label = DecimalRounding.toOneDecimalString(m2Rate)
									+ "%";
							owner.m2Points.add(new DataPoint(label, i + 1,
									m2Rate.floatValue(), 0));

						} else {
							DataBar bar = new DataBar(i + 1, money2
									.floatValue(), ChartUtils.getSkinColorId(
									activity, "_twozl_bar1"), "");
							dbar[0] = bar;

							String label = "";
							owner.m1Points.add(new DataPoint(label, i + 1,
									m1Rate.floatValue(), 0));
							owner.m2Points.add(new DataPoint(label, i + 1,
									m2Rate.floatValue(), 0));

						}
					}
					// The x label is built from the row's "fdTime" value, its index, a step of 1.0
					// and the total row count.
					owner.xLabels.add(ChartUtils
							.makeSampledYearMonthLabel((String) map
									.get("fdTime"), i, 1.0D, mapList.size()));
					// Each result element is a one-element DataBar array holding that row's bar.
					result.add(dbar);
				}
			}

		} catch (JSONException jsonexception) {
			jsonexception.printStackTrace();
			// Each of the three caught exception types discards any bars built so far by returning
			// null, though owner fields already written keep their values.
			result = null;
		} catch (NumberFormatException numberexception) {
			numberexception.printStackTrace();
			result = null;
		} catch (NullPointerException nullexception) {
			nullexception.printStackTrace();
			result = null;
		}
		return result;
	}
}

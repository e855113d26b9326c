/*
 * Parses a JSON capital report off the UI thread and fills a CapitalChartView with two stacked
 * bars: one for current and non-current assets, one for liabilities and owner equity.
 * doInBackground writes subtitle, xLabels, minValue, maxValue and unit straight onto the owner
 * view while it parses. onPostExecute then passes the bar list to CapitalChartView.showChart,
 * sends message 0 to the handler and shows the subtitle. Only the first entry of capitalList is
 * read.
 */
package com.sy.shiye.st.charview.company;

import android.os.AsyncTask;
import android.os.Handler;

import com.obbenor.datalib.DataPileBar;
import com.obbenor.datalib.DataTxtLabel;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class CapitalStructureTask extends AsyncTask {
	private final Handler handler;
	final CapitalChartView owner;
	private final BaseActivity activity;

	CapitalStructureTask(CapitalChartView chartView, BaseActivity activity2,
			Handler viewHandler) {
		super();
		owner = chartView;
		activity = activity2;
		handler = viewHandler;
	}

	protected final Object doInBackground(Object params[]) {
		return parseData((String[]) params);
	}

	protected final void onPostExecute(Object result) {
		List list = (List) result;
		super.onPostExecute(list);
		// The result is null on a JSON or number error or an empty capitalList. In that case the
		// chart stays untouched and no message is sent.
		if (list != null) {
			CapitalChartView.showChart(owner, list, activity);
			handler.sendEmptyMessage(0);
			owner.titleView.setText(owner.subtitle);
		}
	}

	/**
	 * Returns a two-element list: a one-bar DataPileBar array for x = 1 and another for x = 2, or
	 * null. The source text is stored on the owner before the list is read, so it is kept even
	 * when parsing fails later.
	 */
	private List parseData(String... args) {
		List data = null;
		try {
			JSONObject json = new JSONObject(args[0]);
			owner.subtitle = JsonHelper.getStringOrEmpty(json, "source");
			JSONArray jarr = JsonHelper.getJsonArray(json, "capitalList");

			String keyArr[] = { "flowAssets", "noflowAssets", "liabilities",
					"ownerDroit", "reportTime" };
			String valArr[] = { "flowAssets", "noflowAssets", "liabilities",
					"ownerDroit", "reportTime" };

			List dataList = JsonListMapper.toMapList(keyArr, valArr, jarr);
			// A null or empty mapped list leaves data null, so onPostExecute draws nothing.
			if (dataList != null && dataList.size() != 0) {
				data = new ArrayList();
				owner.xLabels = new ArrayList();
				// Index 0 of each color set is white and pairs with the first stack segment. That
				// segment holds |equity| or 0 in bar 1 and is always 0 in bar 2.
				int colors[] = {
						activity.getResources().getColor(R.color.white),
						ChartUtils.getSkinColorId(activity, "_twodie_tc2"),
						ChartUtils.getSkinColorId(activity, "_twodie_tc1") };
				int colors2[] = {
						activity.getResources().getColor(R.color.white),
						ChartUtils.getSkinColorId(activity, "_twodie_tc4"),
						ChartUtils.getSkinColorId(activity, "_twodie_tc3") };
				HashMap hashmap = (HashMap) dataList.get(0);

				// A missing or empty field counts as 0. A non-numeric value throws
				// NumberFormatException, which is caught below and yields a null result.
				double flowAssets = CommonUtils.isEmpty((String) hashmap
						.get("flowAssets")) ? 0.0D : Double
						.parseDouble((String) hashmap.get("flowAssets"));

				double noFlowAssets = CommonUtils.isEmpty((String) hashmap
						.get("noflowAssets")) ? 0.0D : Double
						.parseDouble((String) hashmap.get("noflowAssets"));

				double ownerEquity = CommonUtils.isEmpty((String) hashmap
						.get("ownerDroit")) ? 0.0D : Double
						.parseDouble((String) hashmap.get("ownerDroit"));

				double liabilities = CommonUtils.isEmpty((String) hashmap
						.get("liabilities")) ? 0.0D : Double
						.parseDouble((String) hashmap.get("liabilities"));

				// minValue ends as the smallest of the four figures, clamped to at most 0, so the
				// axis reaches zero. Figures 600, 400, 1100 and -100 give -100, and all-positive
				// figures give 0.
				owner.minValue = Math.min(noFlowAssets, flowAssets);
				owner.minValue = Math.min(owner.minValue, liabilities);
				owner.minValue = Math.min(owner.minValue, ownerEquity);

				if (owner.minValue > 0)
					owner.minValue = 0;

				double totalAssets = flowAssets + noFlowAssets;

				// Total assets is passed as the top value. The result is read in order as the axis
				// maximum, the axis minimum, the unit text and the divisor applied to every
				// segment below.
				String values[] = ChartUtils.splitAmountWithUnit(totalAssets,
						owner.minValue);
				double factor = Double.parseDouble(values[3]);
				owner.maxValue = Double.parseDouble(values[0]);
				owner.minValue = Double.parseDouble(values[1]);
				owner.unit = values[2];
				DataPileBar dataBars[] = new DataPileBar[1];
				DataPileBar dataBars2[] = new DataPileBar[1];
				// With negative equity both stacks still end at the same height. Flow 600,
				// non-current 400, liabilities 1100, equity -100 and divisor 1 give bar 1 as
				// 100+400+600 and bar 2 as 0+100+1000, both 1100.
				if (ownerEquity < 0) {
					dataBars[0] = new DataPileBar(
							1.0F,
							(new float[] {
									DecimalRounding.toOneDecimalFloat(Math
											.abs(ownerEquity) / factor),
									DecimalRounding.toOneDecimalFloat(noFlowAssets
											/ factor),
									DecimalRounding.toOneDecimalFloat(flowAssets
											/ factor) }),
							colors, "");

					dataBars2[0] = new DataPileBar(
							2.0F,
							(new float[] {
									0,
									DecimalRounding.toOneDecimalFloat(Math
											.abs(ownerEquity) / factor),
									DecimalRounding
											.toOneDecimalFloat((liabilities + ownerEquity)
													/ factor) }), colors2, "");
				} else {
					// With equity of zero or more the stacks are plain: flow 600, non-current 400,
					// liabilities 700 and equity 300 give 0+400+600 and 0+300+700.
					dataBars[0] = new DataPileBar(1.0F,
							(new float[] {
									0,
									DecimalRounding.toOneDecimalFloat(noFlowAssets
											/ factor),
									DecimalRounding.toOneDecimalFloat(flowAssets
											/ factor) }), colors, "");

					dataBars2[0] = new DataPileBar(
							2.0F,
							(new float[] {
									0,
									DecimalRounding
											.toOneDecimalFloat(ownerEquity
													/ factor),
									DecimalRounding
											.toOneDecimalFloat(liabilities
													/ factor) }), colors2, "");
				}
				// The axis labels sit at x = 1 and x = 2, the same positions given to the two
				// bars.
				DataTxtLabel dt = new DataTxtLabel(1.0F, "\u8D44\u4EA7");
				owner.xLabels.add(dt);
				DataTxtLabel dt2 = new DataTxtLabel(2.0F,
						"\u8D1F\u503A&\u6240\u6709\u8005\u6743\u76CA");
				owner.xLabels.add(dt2);
				data.add(dataBars);
				data.add(dataBars2);
			}

		} catch (JSONException e) {
			e.printStackTrace();
			data = null;
		} catch (NumberFormatException e) {
			e.printStackTrace();
			data = null;
		}
		return data;
	}
}

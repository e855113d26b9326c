/*
 * Turns a balance-sheet response into two stacked bars off the UI thread and hands them to
 * BalanceSheetChartView when done. parseBalanceSheet reads current assets, non-current assets,
 * liabilities and equity from the first detail row. Before returning, it writes the axis state
 * (offset, maxValue, unitSuffix), the x labels and the source text onto chartView. onPostExecute
 * then runs on the UI thread: it calls drawChart with the bars, sends an empty message 0 to the
 * handler and shows unitText in the title. A null result skips all three steps.
 */
package com.sy.shiye.st.charview.indicator;

import android.os.AsyncTask;
import android.os.Handler;

import com.obbenor.datalib.DataPileBar;
import com.obbenor.datalib.DataTxtLabel;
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

/**
 * 资产负债表(双队列)
 * 
 */
final class BalanceSheetTask extends AsyncTask<String, Integer, List> {
	
	private final Handler handler;
	private final BaseActivity activity;
	final BalanceSheetChartView chartView;

	BalanceSheetTask(BalanceSheetChartView balanceSheetChartView1, BaseActivity activity, Handler handler) {
		super();
		chartView = balanceSheetChartView1;
		this.activity = activity;
		this.handler = handler;
	}

	@Override
	protected final List doInBackground(String... params) {
		String response = params[0];
		return parseBalanceSheet(response);
	}

	@Override
	protected final void onPostExecute(List result) {
		super.onPostExecute(result);
		if (result != null) {
			BalanceSheetChartView.drawChart(chartView, result, activity);
			handler.sendEmptyMessage(0);
			chartView.titleView.setText(chartView.unitText);
		}
	}

	private List parseBalanceSheet(String result) {
		List<DataPileBar[]> changeList = null;
		try {
			JSONObject jsonObject = new JSONObject(result);
			JSONObject zbjg_list_object = JsonHelper.getJsonObject(jsonObject, "zbjg_list");
			chartView.unitText = JsonHelper.getStringOrEmpty(jsonObject, "source");
			
			JSONArray second_array = JsonHelper.getJsonArray(zbjg_list_object, "detail");
			
			// Renames the JSON fields by position: current_asset becomes flowAssets,
			// non_current_asset becomes noflowAssets and equity becomes ownerDroit. The keys read
			// below are the new names.
			List<HashMap<String, String>> list_data = JsonListMapper.toMapList(
					new String[] { "current_asset", "non_current_asset", "liabilities", "equity", "reportTime" },
					new String[] { "flowAssets", "noflowAssets", "liabilities", "ownerDroit", "reportTime" }, second_array);
			
			// With no detail rows the method returns null, so onPostExecute draws nothing.
			if (null == list_data || 0 == list_data.size()) {
				return changeList;
			}
			
			chartView.xLabels = new ArrayList<DataTxtLabel>();
			int[] color1 = { activity.getResources().getColor(2131427339),
							ChartUtils.getSkinColorId(activity, "_twodie_tc2") ,
							ChartUtils.getSkinColorId(activity, "_twodie_tc1") };
			int[] color2 = { activity.getResources().getColor(2131427339),
					ChartUtils.getSkinColorId(activity, "_twodie_tc4") ,
					ChartUtils.getSkinColorId(activity, "_twodie_tc3") };
				changeList = new ArrayList<DataPileBar[]>();
			// Only the first row is charted, even when the response has several.
			HashMap data = list_data.get(0);

			double currentAsset = 0;
			double non_current_asset = 0;
			double liabilities = 0;
			double ownerDroit = 0;
			// Each amount is parsed on its own, so a missing or non-numeric field stays 0 and the
			// other amounts still chart.
			try {
				currentAsset = Double.parseDouble((String) data.get("flowAssets"));
			} catch (Exception e) {
				e.printStackTrace();
			}

			try {
				non_current_asset = Double.parseDouble((String) data.get("noflowAssets"));
			} catch (Exception e) {
				e.printStackTrace();
			}

			try {
				liabilities = Double.parseDouble((String) data.get("liabilities"));
			} catch (Exception e) {
				e.printStackTrace();
			}

			try {
				ownerDroit = Double.parseDouble((String) data.get("ownerDroit"));
			} catch (Exception e) {
				e.printStackTrace();
			}
			// offset is the lowest of the four amounts, capped at 0. If all four are positive it
			// is 0; an equity of -100 makes it -100.
			chartView.offset = Math.min(non_current_asset, currentAsset);
			chartView.offset = Math.min(chartView.offset, liabilities);
			chartView.offset = Math.min(chartView.offset, ownerDroit);
			if (chartView.offset > 0) {
				chartView.offset = 0;
			}
			// Amounts are multiplied by 1,000,000 before splitting, and each segment below is
			// divided by check1[3] after the same multiplication. Index 0 of the result becomes
			// maxValue, index 1 the rescaled offset and index 2 the unit suffix. The upper bound
			// passed in is total assets.
			final String check1[] = ChartUtils.splitAmountWithUnit(((currentAsset + non_current_asset) * 1000000),
													(chartView.offset * 1000000));
			double multiple1 = Double.parseDouble(check1[3]);

			chartView.maxValue = Double.parseDouble(check1[0]);
			chartView.offset = Double.parseDouble(check1[1]);
			chartView.unitSuffix = check1[2];

			DataPileBar data1[] = new DataPileBar[1];
			DataPileBar data2[] = new DataPileBar[1];
			// With negative equity, its absolute value is stacked under both bars so they stay
			// level. Example before scaling: non-current 300, current 200, liabilities 600, equity
			// -100. The left bar is 100+300+200 = 600; the right bar is 0+100+500 = 600, where 500
			// is equity plus liabilities.
			if (ownerDroit < 0) {
				data1[0] = new DataPileBar(
											1,
											new float[] {
															DecimalRounding.toOneDecimalFloat((Math.abs(ownerDroit) * 1000000)
																								/ multiple1),
															DecimalRounding.toOneDecimalFloat((non_current_asset * 1000000)
																								/ multiple1),
															DecimalRounding.toOneDecimalFloat((currentAsset * 1000000)
																								/ multiple1) },
											color1, "");
				data2[0] = new DataPileBar(
											2,
											new float[] {
															0,
															DecimalRounding.toOneDecimalFloat((Math.abs(ownerDroit) * 1000000)
																								/ multiple1),
															DecimalRounding.toOneDecimalFloat((ownerDroit + liabilities)
																								* 1000000 / multiple1) },
											color2, "");

			} else {
				// Otherwise the first segment of each bar is 0. The left bar stacks non-current
				// then current assets; the right bar stacks equity then liabilities.
				data1[0] = new DataPileBar(
											1,
											new float[] {
															0,
															DecimalRounding.toOneDecimalFloat((non_current_asset * 1000000)
																								/ multiple1),
															DecimalRounding.toOneDecimalFloat((currentAsset * 1000000)
																								/ multiple1) },
											color1, "");
				data2[0] = new DataPileBar(
											2,
											new float[] {
															0,
															DecimalRounding.toOneDecimalFloat((ownerDroit * 1000000)
																								/ multiple1),
															DecimalRounding.toOneDecimalFloat((liabilities * 1000000)
																								/ multiple1) },
											color2, "");
			}
			// x positions 1 and 2 match the first argument of data1 and data2: assets on the left,
			// liabilities and owner equity on the right.
			DataTxtLabel x1 = new DataTxtLabel(1, "资产");
			chartView.xLabels.add(x1);

			DataTxtLabel x2 = new DataTxtLabel(2, "负债&所有者权益");
			chartView.xLabels.add(x2);

			changeList.add(data1);
			changeList.add(data2);
			 
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return changeList;
	}
}

/*
 * Parses a trade_statistic response off the UI thread into bar data and a summary table for
 * TradeStatsPanel. parseTradeStats reads buy, sell, total and net counts for the last 3 and 12
 * months. It builds a buy series and a negated sell series at x = 1 (3 months) and x = 2 (12
 * months), and writes mXLabels, maxValue and minValue straight onto the panel. It returns the
 * series, table rows and source text in a map. onPostExecute then passes them to the panel on the
 * UI thread, under the keys list_data1, list_data2, list_data3 and source.
 */
package com.sy.shiye.st.charview.indicator;

import android.os.AsyncTask;

import com.obbenor.datalib.DataBar;
import com.obbenor.datalib.DataTxtLabel;
import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.JsonHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 交易统计异步加载
 */
final class TradeStatsTask extends AsyncTask<String, Void, HashMap> {

	final TradeStatsPanel panel;
	private final BaseActivity activity;

	TradeStatsTask(TradeStatsPanel panel, BaseActivity activity) {
		super();
		this.panel = panel;
		this.activity = activity;
	}

	@Override
	protected final HashMap doInBackground(String... params) {
		String str = params[0];
		HashMap maps = parseTradeStats(str);
		return maps;
	}

	@Override
	protected final void onPostExecute(HashMap result) {
		super.onPostExecute(result);
		// A null result means the response could not be parsed, and the panel is left as it was.
		if (result != null) {
			panel.setDataSets((ArrayList<DataBar[]>) result.get("list_data1"),
					(ArrayList<DataBar[]>) result.get("list_data2"), activity);
			panel.sourceView.setText((String) result.get("source"));
			panel.setStaicticData(activity, (List<HashMap<String, String>>) result.get("list_data3"));
		}
	}

	/**
	 * Returns null on a JSONException, or on a NumberFormatException from a buy or sell count that
	 * is empty or not a number. By then mXLabels may already have been replaced.
	 */
	private HashMap parseTradeStats(String result) {
		try {
			HashMap hashMap = new HashMap();
			JSONObject jsonObject = new JSONObject(result);
			List<DataBar[]> list1 = new ArrayList<DataBar[]>();
			List<DataBar[]> list2 = new ArrayList<DataBar[]>();
			JSONObject trade_statistic_object = JsonHelper.getJsonObject(jsonObject,
																			"trade_statistic");
			String net_activity_12m = JsonHelper
																.getStringOrEmpty(trade_statistic_object,
																					"net_activity_12m");
			String sell_num_3m = JsonHelper.getStringOrEmpty(trade_statistic_object,
																"sell_num_3m");
			String trade_num_12m = JsonHelper.getStringOrEmpty(trade_statistic_object,
																"trade_num_12m");
			String trade_num_3m = JsonHelper.getStringOrEmpty(trade_statistic_object,
																"trade_num_3m");
			String buy_num_12m = JsonHelper.getStringOrEmpty(trade_statistic_object,
																"buy_num_12m");
			String net_activity_3m = JsonHelper.getStringOrEmpty(trade_statistic_object,
																	"net_activity_3m");
			String buy_num_3m = JsonHelper.getStringOrEmpty(trade_statistic_object,
															"buy_num_3m");
			String sell_num_12m = JsonHelper.getStringOrEmpty(trade_statistic_object,
																"sell_num_12m");

			// Label x values 1 and 2 pair with the first DataBar argument used below.
			panel.mXLabels = new ArrayList<DataTxtLabel>();
			panel.mXLabels.add(new DataTxtLabel(1, "最近3个月"));
			panel.mXLabels.add(new DataTxtLabel(2, "最近12个月"));
			DataBar data2[] = new DataBar[1];
			DataBar data3[] = new DataBar[1];
			DataBar data4[] = new DataBar[1];
			DataBar data5[] = new DataBar[1];
			// Buys plot upward in red. A count of exactly 0 gets an empty label string.
			data2[0] = new DataBar(1, Float.parseFloat(buy_num_3m),
									activity.getResources().getColor(R.color.red),
									"0".equals(buy_num_3m) ? "" : buy_num_3m);
			data3[0] = new DataBar(2, Float.parseFloat(buy_num_12m),
									activity.getResources().getColor(R.color.red),
									"0".equals(buy_num_12m) ? "" : buy_num_12m);
			// Sells are negated so they hang below zero in green, at the same x as the buys; for
			// example, a sell_num_3m of 4 gives a bar of -4 labelled 4.
			data4[0] = new DataBar(1, -Float.parseFloat(sell_num_3m),
									activity.getResources().getColor(R.color.green),
									"0".equals(sell_num_3m) ? "" : sell_num_3m);
			data5[0] = new DataBar(2, -Float.parseFloat(sell_num_12m),
									activity.getResources().getColor(R.color.green),
									"0".equals(sell_num_12m) ? "" : sell_num_12m);
			list1.add(data2);
			list1.add(data3);
			list2.add(data4);
			list2.add(data5);

			hashMap.put("list_data1", list1);
			hashMap.put("list_data2", list2);
			// The range is symmetric around zero and uses only the 12-month counts; for example, 7
			// buys and 12 sells give a maxValue of 12 and a minValue of -12.
			try {
				panel.maxValue = Math.max(Float.parseFloat(buy_num_12m),
									Float.parseFloat(sell_num_12m));
			} catch (Exception e) {
			}

			try {
				panel.minValue = -panel.maxValue;
			} catch (Exception e) {
			}

			// Table rows are keyed by the columns one, two and three. The first row is a header;
			// then come buys, sells, total trades and net volume, each with the 3-month value in
			// two and the 12-month value in three.
			List<HashMap<String, String>> static_list = new ArrayList<HashMap<String, String>>();
			HashMap<String, String> data5_one = new HashMap<String, String>();
			HashMap<String, String> data5_two = new HashMap<String, String>();
			HashMap<String, String> data5_three = new HashMap<String, String>();
			HashMap<String, String> data5_four = new HashMap<String, String>();
			HashMap<String, String> data5_five = new HashMap<String, String>();
			data5_one.put("one", "");
			data5_one.put("two", "3个月");
			data5_one.put("three", "12个月");
			data5_two.put("one", "买入数");
			data5_two.put("two", buy_num_3m);
			data5_two.put("three", buy_num_12m);
			data5_three.put("one", "卖出数");
			data5_three.put("two", sell_num_3m);
			data5_three.put("three", sell_num_12m);
			data5_four.put("one", "内幕交易总数");
			data5_four.put("two", trade_num_3m);
			data5_four.put("three", trade_num_12m);
			data5_five.put("one", "净交易量");
			// Only net volume goes through formatLargeNumber; the counts above are shown as
			// received.
			data5_five.put("two", ChartUtils.formatLargeNumber(net_activity_3m));
			data5_five.put("three", ChartUtils.formatLargeNumber(net_activity_12m));
			static_list.add(data5_one);
			static_list.add(data5_two);
			static_list.add(data5_three);
			static_list.add(data5_four);
			static_list.add(data5_five);
			hashMap.put("source", JsonHelper.getStringOrEmpty(jsonObject, "source"));
			hashMap.put("list_data3", static_list);
			return hashMap;
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		return null;
	}
}

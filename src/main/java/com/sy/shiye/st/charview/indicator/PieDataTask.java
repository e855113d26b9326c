/*
 * Parses a cur_holders response into pie slices off the UI thread and fills PieChartPanel when
 * done. parseHolders returns a map holding the source text and, when holders exist, the slice
 * list, holder names and share volumes, under keys that onPostExecute reads back. Each holder with
 * a share_percent becomes a slice in the panel color for its index. A final gray slice takes
 * whatever is left of 100%.
 */
package com.sy.shiye.st.charview.indicator;

import android.os.AsyncTask;
import android.widget.TextView;

import com.obbenor.datalib.DataPie;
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

/**
 * 饼状图异步加载
 */
final class PieDataTask extends AsyncTask<String, Void, HashMap> {

	private final BaseActivity activity;
	final PieChartPanel panel;

	PieDataTask(PieChartPanel pieChartPanel, BaseActivity activity) {
		super();
		panel = pieChartPanel;
		this.activity = activity;
	}

	@Override
	protected final HashMap doInBackground(String... params) {
		String str = params[0];
		return parseHolders(str);
	}

	@Override
	protected final void onPostExecute(HashMap result) {
		super.onPostExecute(result);
		if (result != null) {
			// Without holders the result has no slices, and the pie stays empty.
			if (result.get("list_data1") != null) {
				panel.showPieData((List) result.get("list_data1"));
			}
			TextView titleName1 = (TextView) panel.view.findViewById(R.id.money_source);
			titleName1.setText((String) result.get("source"));
			// A mode of 1 switches the source line to the night text color.
			if (panel.mode == 1) {
				titleName1.setTextColor(panel.ba.getResources()
												.getColor(R.color.common_display_definitions_item_color_night));
			}
			String[] bZName = (String[]) result.get("titles");
			String[] bZZhiStr = (String[]) result.get("values");

			// titles is absent when no holders were parsed, so in that case the loop leaves the
			// legend text untouched.
			for (int i = 0; bZName != null && i < bZName.length; i++) {
				panel.mLabelTxts[i].setText(bZName[i]);
				panel.mMoneyTxts[i].setText(ChartUtils.formatLargeNumber(bZZhiStr[i]));
			}

		}

	}

	/**
	 * A JSONException yields null, which onPostExecute ignores. An empty holder list yields a map
	 * holding only source.
	 */
	private HashMap parseHolders(String result) {
		try {
			JSONObject jsonObject = new JSONObject(result);
			JSONArray first_array = JsonHelper.getJsonArray(jsonObject, "cur_holders");
			
			List<HashMap<String, String>> list_data = JsonListMapper.toMapList(
					new String[] { "holder_name", "share_volume", "share_percent" },
					new String[] { "holder_name", "share_volume", "share_percent" }, first_array);
			
			HashMap hashMap = new HashMap();
			hashMap.put("source", JsonHelper.getStringOrEmpty(jsonObject, "source"));
			if (null == list_data || 0 == list_data.size()) {
				return hashMap;
			}
			int len = list_data.size();
			String[] bZName = new String[len];
			String[] bZZhiStr = new String[len];
			List<DataPie> queueDatas = new ArrayList<DataPie>();
			double total = 0;
			for (int i = 0; i < len; i++) {
				HashMap<String, String> subMap = list_data.get(i);
				// A holder with an empty share_percent adds no slice but still fills its name and
				// volume at index i.
				if (!CommonUtils.isEmpty(subMap.get("share_percent"))) {
					// share_percent is a fraction scaled to a percent; for example, 0.1234 gives a
					// slice of 12.34 labelled 12.34%.
					double pTemp = Double.parseDouble(subMap.get("share_percent")) * 100;
					queueDatas.add(new DataPie(panel.mColorIds[i], (float) (pTemp), DecimalRounding
							.toTwoDecimalString(pTemp)
							+ "%"));
					total += pTemp;
				}
				bZName[i] = subMap.get("holder_name");
				bZZhiStr[i] = subMap.get("share_volume");

			}
			// Remainder slice: holders at 12.34 and 5.00 leave 82.66, shown in gray.
			double pTemp = 100 - total;
			queueDatas.add(new DataPie(activity.getResources().getColor(R.color.gray), (float) (pTemp),
										DecimalRounding.toTwoDecimalString(pTemp) + "%"));
			hashMap.put("list_data1", queueDatas);
			hashMap.put("titles", bZName);
			hashMap.put("values", bZZhiStr);
			return hashMap;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}
}

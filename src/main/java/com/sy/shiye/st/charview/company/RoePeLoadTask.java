/*
 * Parses the ROE/PE JSON in the background and feeds the RoePeChart that started it. loadData maps
 * the "roeInfo" array into rows and writes source and the four axis bounds into the chart's
 * fields. It puts the current stock's rows into matchedRows and turns every other row into a
 * bubble. The current stock is stockCode, or when that is empty, the code saved under
 * "STOCK_INFO"/"STOCK_CODE". onPostExecute then builds the chart on the UI thread, sends message 0
 * to successHandler and shows the source text.
 */
package com.sy.shiye.st.charview.company;

import android.os.AsyncTask;
import android.os.Handler;
import android.widget.TextView;

import com.obbenor.datalib.DataBobble;
import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.DecimalRounding;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;
import com.sy.shiye.st.util.SharedPrefsUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 解析ROE/PE数据并绘制气泡图
 */
final class RoePeLoadTask extends AsyncTask<String, String, List> {

	final RoePeChart roePeChart;
	private final BaseActivity activity;
	private final String stockCode;
	private final Handler successHandler;
	RoePeLoadTask(RoePeChart roePeChart, final BaseActivity activity, final String stockCode,
			Handler successHandler) {
		this.roePeChart = roePeChart;
		this.activity = activity;
		this.stockCode = stockCode;
		this.successHandler = successHandler;
	}


	@Override
	protected List doInBackground(String... params) {
		return loadData(params);

	}


	/**
	 * 返回其他股票的气泡数据，当前股票的数据行存入matchedRows；数据为空时返回null
	 */
	private List loadData(String... params) {
		// Returns null for empty input, bad JSON or a non-numeric value, otherwise a list that may
		// be empty.
		List result = null;
		try {
			if (!CommonUtils.isEmpty(params[0])) {

				JSONObject jsonObject;

				jsonObject = new JSONObject(params[0]);
				// Each row keeps the JSON field names unchanged as map keys.
				result = JsonListMapper.toMapList(new String[] { "pe", "roe",
						"name", "marketValue", "code" }, new String[] { "pe",
						"roe", "name", "marketValue", "code" },
						JsonHelper.getJsonArray(jsonObject,
								"roeInfo"));

				roePeChart.source = JsonHelper.getStringOrEmpty(jsonObject,"source");
				// A bound that doesn't parse throws NumberFormatException, caught below, so the
				// whole load returns null.
				roePeChart.maxRoe = Double.parseDouble( JsonHelper.getStringOrEmpty(jsonObject ,"maxroe") );
				roePeChart.minRoe = Double.parseDouble( JsonHelper.getStringOrEmpty(jsonObject ,"minroe") );
				roePeChart.maxPe = Double.parseDouble( JsonHelper.getStringOrEmpty(jsonObject ,"maxpe") );
				roePeChart.minPe = Double.parseDouble( JsonHelper.getStringOrEmpty(jsonObject ,"minpe") );

				List returnData = new ArrayList();		
				// No rows still returns an empty list, not null, so the chart is drawn with axes
				// only.
				if ( result != null  && result.size()!=0 ) {
					int defaultColor = ChartUtils.getSkinColorId(activity,
							"_pp_tc2");
					for (int i = 0; i < result.size(); i++) {
						HashMap row = (HashMap) result.get(i);
						double roe = 0;
						double marketValue = 0;
						double pe = 0;
						try {
							// Empty roe or pe count as 0. ROE ×100 gives a percent, e.g. "0.153" →
							// 15.3. If a parse fails, the values already set are kept and the rest
							// stay 0; a bad marketValue leaves pe at 0.
							roe = Double
									.parseDouble( (CommonUtils
											.isEmpty((String)row.get("roe")

											) ? "0" : (String)row.get("roe"))  )* 100 ;
							marketValue = Double.parseDouble((String) row
									.get("marketValue"));
							marketValue = marketValue / 10000;
							pe = Double
							.parseDouble( (CommonUtils
									.isEmpty((String)row.get("pe"))
									? "0" : (String)row.get("pe")) );
						} catch (Exception e) {
						}

						// A row without a code throws inside the next try and is dropped without a
						// bubble.
						String code = (String) row.get("code");
						try {
							if (CommonUtils.isEmpty(stockCode)) {
								if (code
										.equals(SharedPrefsUtil
												.getString2(
														activity.getApplicationContext(),
														"STOCK_INFO",
														"STOCK_CODE"))) {
									// Matched rows don't become bubbles here;
									// RoePeChart.buildChart draws the first one with its name.
									roePeChart.matchedRows.add(row);
								} else {
									// Other stocks get an empty label and the shared default
									// color.
									DataBobble dataBobble = new DataBobble(
											(float) pe, (float) roe,
											DecimalRounding
													.toOneDecimalFloat(marketValue),
											"", defaultColor);
									returnData.add(dataBobble);
								}
							} else {
								if (code.equals(stockCode)) {
									roePeChart.matchedRows.add(row);
								} else {
									DataBobble dataBobble = new DataBobble(
											(float) pe, (float) roe,
											DecimalRounding
													.toOneDecimalFloat(marketValue),
											"", defaultColor);
									returnData.add(dataBobble);
								}
							}
						} catch (Exception e) {
						}
					}
					return returnData;
				}else{
					return returnData;
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	protected void onPostExecute(List result) {
		super.onPostExecute(result);

		// A null result (bad input) still builds an empty chart, but the handler isn't notified
		// and the source text isn't set.
		if (result != null) {
			roePeChart.buildChart(activity, result);

			successHandler.sendEmptyMessage(0);
			TextView sourceText = (TextView)roePeChart.view.findViewById(R.id.source_text);
			sourceText.setText(roePeChart.source);
			if(roePeChart.highlight == 1){
				sourceText.setTextColor(activity.getResources().getColor(
						R.color.app_red1));
			}
		} else {
			roePeChart.buildChart(activity, new ArrayList());
		}

	}
}

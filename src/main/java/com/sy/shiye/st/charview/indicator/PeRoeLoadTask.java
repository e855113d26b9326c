/*
 * Parses the P/E–ROE JSON off the main thread and hands the bubbles to PeRoeBobbleView.
 * doInBackground writes the source, the bounds and the current-stock rows straight onto the owner,
 * and returns bubbles for every other stock. onPostExecute draws them, sends empty message 0 to
 * the caller's handler and shows the source text. A null result still draws an empty chart but
 * skips the message and the text. Causes include empty input, a missing roe_pe_list, and a JSON or
 * number error.
 */
package com.sy.shiye.st.charview.indicator;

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

final class PeRoeLoadTask extends AsyncTask {
	private final BaseActivity activity;
	private final Handler handler;
	private final String stockCode;
	final PeRoeBobbleView owner;

	PeRoeLoadTask(PeRoeBobbleView owner, BaseActivity activity, String stockCode,
			Handler handler) {
		this.owner = owner;
		this.activity = activity;
		this.stockCode = stockCode;
		this.handler = handler;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		// The view passes a String[] as the whole varargs array, so params is a String[] at
		// runtime and the cast holds.
		return (Object) parseResponse((String[]) params);
	}

	@Override
	protected final void onPostExecute(Object result1) {
		List result = (List) result1;
		super.onPostExecute(result);
		
		if(result != null){
			owner.drawChart(activity, result);
			
			// The caller is notified with what = 0 only after a successful parse.
			handler.sendEmptyMessage(0);
			
			TextView mRightTime= (TextView)owner.view.findViewById(R.id.usstock_detail_bobble_chart_time);
			mRightTime.setText(owner.source);
			
			// Only chartType 1 recolours the source text; otherwise the text keeps its layout
			// colour.
			if (owner.chartType == 1) {
				mRightTime.setTextColor(activity.getResources().getColor(R.color.stockDetail_redbg_color));
			} 
			
		}else{
			owner.drawChart(activity, new ArrayList());
		}

	}

	@SuppressWarnings("unchecked")
	private List parseResponse(String... params) {
		try {
			String jsonStr = params[0];
			if (!CommonUtils.isEmpty(jsonStr)) {
				JSONObject _data = new JSONObject(jsonStr);
				JSONObject roe_pe_list = JsonHelper.getJsonObject(_data, "roe_pe_list");
				// Without roe_pe_list the result is null, and onPostExecute draws an empty chart.
				if (roe_pe_list == null) {
					return null;
				}
				List result = JsonListMapper.toMapList(new String[] { "pe_ttm", "roe_ttm", "st_name",
						"market_cap", "st_code" }, new String[] { "pe", "roe", "name",
						"marketValue", "code" }, JsonHelper.getJsonArray(roe_pe_list, "content"));
				owner.source = JsonHelper.getStringOrEmpty(_data, "source");
				JSONObject pe_ttm = JsonHelper.getJsonObject(roe_pe_list, "pe_ttm");
				JSONObject roe_ttm = JsonHelper.getJsonObject(roe_pe_list, "roe_ttm");
				// A bound that doesn't parse throws a NumberFormatException, which is caught
				// below, so the whole result becomes null.
				owner.roeMax = Double.parseDouble(JsonHelper.getStringOrEmpty(roe_ttm, "max"));
				owner.roeMin = Double.parseDouble(JsonHelper.getStringOrEmpty(roe_ttm, "min"));
				owner.peMax = Double.parseDouble(JsonHelper.getStringOrEmpty(pe_ttm, "max"));
				owner.peMin = Double.parseDouble(JsonHelper.getStringOrEmpty(pe_ttm, "min"));

				List _result = new ArrayList();

				if (result != null && result.size() != 0) {
					int color = ChartUtils.getSkinColorId(activity, "_pp_tc2");
					for (int i = 0; i < result.size(); i++) {
						HashMap stock = (HashMap) result.get(i);
						double roe = 0.0, mk = 0.0, pe = 0.0;
						// An empty roe, market value or pe counts as 0. If one parse fails, the
						// values not yet parsed stay 0.
						try {
							roe = Double.parseDouble(CommonUtils.isEmpty(((String) stock.get("roe"))) ? "0"
									: ((String) stock.get("roe")));
							mk = Double.parseDouble(CommonUtils.isEmpty(((String) stock.get("marketValue"))) ? "0"
									: ((String) stock.get("marketValue")));
							pe = Double.parseDouble(CommonUtils.isEmpty(((String) stock.get("pe"))) ? "0"
									: ((String) stock.get("pe")));
						} catch (Exception e) {
						}

						String code = (String) stock.get("code");
						// the current stock is kept aside and labelled later; the others become plain bubbles
						try {
							// When the task has no stock code, the code saved under
							// STOCK_INFO/STOCK_CODE in shared preferences identifies the current
							// stock. Other rows get an empty label and the _pp_tc2 colour. A row
							// with a null code throws, is caught, and is left out entirely.
							if(CommonUtils.isEmpty(stockCode)){
								if (code.equals(SharedPrefsUtil.getString2(activity.getApplicationContext(),"STOCK_INFO",
												"STOCK_CODE"))) {
									owner.stocks.add(stock);
								} else {
									_result.add(new DataBobble((float) pe, (float) roe,
											DecimalRounding.toOneDecimalFloat(mk), "", color));
								}
							}else {
								if(code.equals(stockCode)){
									owner.stocks.add(stock);
								}else{
									_result.add(new DataBobble((float) pe, (float) roe,
											DecimalRounding.toOneDecimalFloat(mk), "", color));
								}
							}
						} catch (Exception e) {
							
						}

					}
				}
				// Even an empty list counts as success in onPostExecute.
				return _result;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		return null;
	}

}

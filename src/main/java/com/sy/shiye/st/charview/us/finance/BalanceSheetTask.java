/*
 * Parses balance-sheet JSON off the main thread into two stacked bars for BalanceSheetView: an
 * asset bar of current and non-current amounts, and a bar of liabilities and equity.
 * parseBalanceData writes source, labels, unit and the scaled min/max straight onto the owner.
 * onPostExecute then runs on the main thread, hands the bar list to applyBalanceChart, signals the
 * handler and shows the source in the title. Only the first detail record is charted.
 */
package com.sy.shiye.st.charview.us.finance;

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

import org.json.JSONException;
import org.json.JSONObject;

final class BalanceSheetTask extends AsyncTask{
	final BalanceSheetView owner;
	
	private final BaseActivity activity;
	private final Handler handler;
	
	BalanceSheetTask(BalanceSheetView owner, BaseActivity activity, Handler handler){
		this.owner = owner;
		this.activity = activity;
		this.handler = handler;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		// The cast holds only if execute receives a String[]; element 0 is the JSON text.
		return parseBalanceData((String[])params);
	}
	
	@Override
	protected final void onPostExecute(Object param) {
		List data = (List) param;
		super.onPostExecute(data);
		// A null result (bad JSON or no detail rows) leaves the owner's board untouched and sends
		// no message.
		if (data != null) {
			BalanceSheetView.applyBalanceChart(owner, data, activity);
			handler.sendEmptyMessage(0);
			owner.titleLabel.setText(owner.source);
		}
	}
	
	private List parseBalanceData(String... args){
		try {
			JSONObject rootObject = new JSONObject(args[0]);
			JSONObject zbjgObject = JsonHelper.getJsonObject(rootObject, "zbjg_list");
			owner.source = JsonHelper.getStringOrEmpty(rootObject, "source");
			String[] from = new String[]{
					"current_asset", "non_current_asset", "liabilities", "equity","reportTime"
			};
			String[] to = new String[]{
					"flowAssets","noflowAssets","liabilities","ownerDroit","reportTime"
			};
			List dataList = JsonListMapper.toMapList(from,to,JsonHelper.getJsonArray(zbjgObject, "detail"));
			if(dataList==null || dataList.size()==0){
				return null;
			}
			owner.labels = new ArrayList();
			int[] flowTextColors = {
					activity.getResources().getColor(2131427339),
					ChartUtils.getSkinColorId(activity, "_twodie_tc2"),
					ChartUtils.getSkinColorId(activity, "_twodie_tc1")
			};
			int[] nonflowTextColors = {
					activity.getResources().getColor(2131427339),
					ChartUtils.getSkinColorId(activity, "_twodie_tc4"),
					ChartUtils.getSkinColorId(activity, "_twodie_tc3")
			};
			List result = new ArrayList();
			// Only the first mapped record is used; each field that is missing or not numeric is
			// logged and stays 0.
			HashMap record = (HashMap) dataList.get(0);
			double flowAssets = 0;
			double nonflowAssets = 0;
			double liabilities = 0;
			double equity = 0;
			try {
				flowAssets = Double.parseDouble((String)record.get("flowAssets"));
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				nonflowAssets = Double.parseDouble((String)record.get("noflowAssets"));
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				liabilities = Double.parseDouble((String)record.get("liabilities"));
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				equity = Double.parseDouble((String)record.get("ownerDroit"));
			} catch (Exception e) {
				e.printStackTrace();
			}
			owner.minValue = Math.min(nonflowAssets, flowAssets);
			owner.minValue = Math.min(owner.minValue, liabilities);
			owner.minValue = Math.min(owner.minValue, equity);
			// The lower bound never rises above zero. Current 3, non-current 2, liabilities 4 and
			// equity 1 give a min of 1, which is reset to 0.
			if(owner.minValue>0){
				owner.minValue = 0;
			}
			// Amounts are multiplied by 1,000,000 before splitting, and the returned array is read
			// as max, min, unit and divisor. Every segment below is value*1,000,000/divisor, so a
			// divisor of 10,000 turns 3 into 300.
			String[] falgs = ChartUtils.splitAmountWithUnit((flowAssets+nonflowAssets)*1000000, owner.minValue*1000000);
			double mut = Double.parseDouble(falgs[3]);
			owner.maxValue = Double.parseDouble(falgs[0]);
			owner.minValue = Double.parseDouble(falgs[1]);
			owner.unit = falgs[2];
			DataPileBar[] flowBar = new DataPileBar[1];
			DataPileBar[] nonFlowBar = new DataPileBar[1];
			// With negative equity, its absolute value becomes the base of the asset bar and the
			// middle segment of the other bar, whose top segment is liabilities plus equity. With
			// equity -1, liabilities 4 and assets 2 and 3, the bars stack as {1, 2, 3} and {0, 1,
			// 3} before scaling.
			if(equity<0){
				flowBar[0] = new DataPileBar(1,new float[]{DecimalRounding.toOneDecimalFloat(Math.abs(equity)*1000000/mut),DecimalRounding.toOneDecimalFloat(nonflowAssets*1000000/mut),DecimalRounding.toOneDecimalFloat(flowAssets*1000000/mut)},flowTextColors,"");
				nonFlowBar[0] = new DataPileBar(2,new float[]{
						0,DecimalRounding.toOneDecimalFloat(Math.abs(equity)*1000000/mut),DecimalRounding.toOneDecimalFloat((equity+liabilities)*1000000/mut)
				},nonflowTextColors,"");
			}else{
				flowBar[0] = new DataPileBar(1,new float[]{0,DecimalRounding.toOneDecimalFloat(nonflowAssets*1000000/mut),DecimalRounding.toOneDecimalFloat(flowAssets*1000000/mut)},flowTextColors,"");
				nonFlowBar[0] = new DataPileBar(2,new float[]{0,DecimalRounding.toOneDecimalFloat(equity*1000000/mut),DecimalRounding.toOneDecimalFloat(liabilities*1000000/mut)},nonflowTextColors,"");
			}
			// Label positions 1 and 2 match the ids given to the two DataPileBar objects.
			DataTxtLabel flowLabel = new DataTxtLabel(1,"资产");
			owner.labels.add(flowLabel);
			DataTxtLabel nflowLabel = new DataTxtLabel(2,"负债&所有者权益");
			owner.labels.add(nflowLabel);
			result.add(flowBar);
			result.add(nonFlowBar);
			return result;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}
}

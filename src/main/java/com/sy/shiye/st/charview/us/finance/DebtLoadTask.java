/*
 * Turns the debt JSON into chart data for a DebtPanel. doInBackground runs parseDebt, which also
 * writes the panel's unit name, value and ratio ranges, unit suffix, labels and group count.
 * onPostExecute then runs on the UI thread: it hands the bar list to DebtPanel.drawCharts, sends
 * message 0 to the handler and shows the unit name as the title. A null result, from bad JSON or
 * an empty detail array, skips all three steps.
 */
package com.sy.shiye.st.charview.us.finance;

import android.os.AsyncTask;
import android.os.Handler;

import com.obbenor.datalib.DataBar;
import com.obbenor.datalib.DataPoint;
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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses the debt JSON into one long/short bar pair per quarter, plus debt-to-equity points stored
 * on owner.ratioList.
 */
final class DebtLoadTask extends AsyncTask
{
  private final String json;
  private final BaseActivity activity;
  private final Handler handler;
  final DebtPanel owner;
  
  DebtLoadTask(final DebtPanel owner, String json, BaseActivity context, Handler handler)
  {
	this.owner = owner;
    this.json = json;
    this.activity = context;
    this.handler = handler; 
  }

  /**
   * The params are ignored, because the JSON comes from the constructor.
   */
  protected Object doInBackground(Object[] params) {
	  return parseDebt();
  }

  protected final void onPostExecute(Object result){
    List list = (List)result;
    super.onPostExecute(list);
    if (list != null){            

        DebtPanel.drawCharts(owner, list, activity);
        
        handler.sendEmptyMessage(0);
        
        this.owner.titleView.setText(this.owner.unitName);
        // skinType 1 switches the title to the night color; otherwise the color is left unchanged.
        if (this.owner.skinType == 1)
          this.owner.titleView.setTextColor(this.activity.getResources().getColor(R.color.night_title_c));
    }
  }

	private List parseDebt() {
		JSONObject debtObj;
		try {
			debtObj = new JSONObject(this.json);
			owner.unitName = JsonHelper.getStringOrEmpty(debtObj, "source");
			debtObj = JsonHelper.getJsonObject(debtObj, "five_quarter_debt");

			// A missing range object or a non-numeric max or min is caught here. maxValue,
			// minValue, maxRatio and minRatio keep whatever they held, and parsing goes on to the
			// detail array.
			try {
				JSONObject rangeObj =  JsonHelper.getJsonObject(debtObj, "range");

				JSONObject shortObj = JsonHelper.getJsonObject(rangeObj, "short_debt");
				JSONObject longObj = JsonHelper.getJsonObject(rangeObj, "long_debt");
				JSONObject dutyObj = JsonHelper.getJsonObject(rangeObj, "debt_to_equity");
				
				String max1 =  JsonHelper.getStringOrEmpty(shortObj, "max");
				String max2 =  JsonHelper.getStringOrEmpty(longObj, "max");

				String min1 =  JsonHelper.getStringOrEmpty(shortObj, "min");
				String min2 =  JsonHelper.getStringOrEmpty(longObj, "min");
				owner.maxValue =  Math.max(Double.parseDouble(max1), Double.parseDouble(max2));
				owner.minValue =  Math.min(Double.parseDouble(min1), Double.parseDouble(min2));

				owner.maxRatio =  Double.parseDouble(JsonHelper.getStringOrEmpty(dutyObj, "max"));
				owner.minRatio =  Double.parseDouble(JsonHelper.getStringOrEmpty(dutyObj, "min"));

			} catch (Exception e) {
				e.printStackTrace();
			}

			// Renames each detail entry's keys to the names read below; for example, long_debt
			// becomes longDebt and short_debt becomes shortSum.
			List valueList = JsonListMapper.toMapList(new String[] { "long_debt", "short_debt", "debt_to_equity" ,"end_date","quarterly_indicator"},
					new String[] { "longDebt", "shortSum", "dERate" ,"reportTime","quarterly_indicator"},JsonHelper.getJsonArray(debtObj, "detail"));
			List<DataBar[]> list = new ArrayList<DataBar[]>();
			if (valueList == null)
				return null;
			if (valueList.size() == 0) {
				return null;
			}

			owner.labelList = new ArrayList();
			owner.groupCount = valueList.size();

			// The range is multiplied by 1,000,000 before splitting. The result holds the scaled
			// max and min at [0] and [1], the unit suffix at [2] and the divisor at [3], and every
			// bar value below is divided by that divisor.
			String barAmount[] = ChartUtils.splitAmountWithUnit(owner.maxValue * 1000000, owner.minValue * 1000000);
			double unitScale = Double.parseDouble(barAmount[3]);
			owner.maxValue= Double.parseDouble(barAmount[0]);
			owner.minValue = Double.parseDouble(barAmount[1]);
			owner.unitSuffix = barAmount[2];

			owner.ratioList = new ArrayList();
			for (int i = 0;i < owner.groupCount;i++){
				HashMap map = (HashMap)valueList.get(i);
				
				
				DataBar[] bar = new DataBar[2];
				if (!CommonUtils.isEmpty((String) map.get("longDebt"))) {
					// Bars use the same scaling as the range: a longDebt of 2.5 with a divisor of
					// 10000 gives 2.5 × 1,000,000 / 10000 = 250. An empty value leaves that slot
					// of the pair null, and a non-empty value must be numeric.
					double longDebt = Double.parseDouble((String)map.get("longDebt")) * 1000000 / unitScale;
					
					// Slot 0 holds long debt and slot 1 holds short debt, both at x = i + 1, so
					// the quarters sit at 1 to groupCount.
					bar[0] = new DataBar(i+1,(float)longDebt, ChartUtils.getSkinColorId(activity, "_twozl_bar1"), 
							DecimalRounding.toOneDecimalString(longDebt));
					
				}

				if (!CommonUtils.isEmpty((String) map.get("shortSum"))) {
					double shortDebt = Double.parseDouble((String)map.get("shortSum")) * 1000000 / unitScale;
					bar[1] = new DataBar(i+1,(float)shortDebt ,ChartUtils.getSkinColorId(activity, "_twozl_bar2"), 
							DecimalRounding.toOneDecimalString(shortDebt));
					
			    }
				
				// reportTime must hold at least four characters, since substring(0, 4) throws
				// otherwise. The label is those characters, then Q, then quarterly_indicator.
				DataTxtLabel label = new DataTxtLabel(i+1, ((String)map.get("reportTime")).substring(0, 4)+"Q"+(String)map.get("quarterly_indicator") );
				owner.labelList.add(label);
				list.add(bar);
				
				// An empty dERate skips the point, so owner.ratioList can be shorter than the bar
				// list and a point's index may not match its quarter.
				if (!CommonUtils.isEmpty((String) map.get("dERate"))) {
					double dERate = Double.parseDouble((String)map.get("dERate"));
					DataPoint data = new DataPoint(DecimalRounding.toOneDecimalString(dERate), i+1, (float)dERate , 1);
					owner.ratioList.add(data);
				}
			}
			return list;
		} catch (JSONException e1) {
			e1.printStackTrace();
		}

		return null;
	}
}

/*
 * Parses a cash-versus-debt JSON payload off the UI thread and hands the result to a
 * CashDebtChartPanel. doInBackground runs parseData on the JSON string given to the constructor.
 * parseData writes the axis ranges, unit, currency, year labels and line points straight into the
 * owner's fields, and returns one two-slot DataBar array per period. onPostExecute then, on the UI
 * thread, passes that list to CashDebtChartPanel.showChart, signals the handler and sets the
 * source text, so the owner's fields are complete only once it has run.
 */
package com.sy.shiye.st.charview.us.finance;

import android.os.AsyncTask;
import android.os.Handler;

import com.obbenor.datalib.DataBar;
import com.obbenor.datalib.DataPoint;
import com.obbenor.datalib.DataTxtLabel;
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

final class AssetDataLoadTask extends AsyncTask
{
	private final BaseActivity activity;
	private final String       jsonData;
	final CashDebtChartPanel    owner;
	private final Handler      handler;
	
	AssetDataLoadTask (CashDebtChartPanel owner, String jsonData, BaseActivity activity, Handler handler)
	{
		super();
		this.owner = owner;
		this.jsonData = jsonData;
		this.activity = activity;
		this.handler = handler;
	}
	
	@Override
	protected Object doInBackground (final Object... params)
	{
		// The params are ignored because the JSON comes from the constructor, so execute() needs
		// no arguments.
		return parseData();
	}
	
	@Override
	protected void onPostExecute (final Object result)
	{
		final List modules = (List) result;
		super.onPostExecute(modules);
		// The result is null only when a JSONException occurs; an empty detail array still yields
		// an empty list, so showChart runs with no bars.
		if (modules != null)
		{
			CashDebtChartPanel.showChart(this.owner, modules, this.activity);
			// Message 0 tells the caller's handler that the chart is in place, and it is sent only
			// when parsing produced a list.
			this.handler.sendEmptyMessage(0);
			// unit holds the "source" string that parseData read from the payload.
			this.owner.sourceText.setText(this.owner.unit);
		}
	}
	
	private List parseData()
	{
		List result = null;
		try
		{
			final JSONObject jsonObj = new JSONObject(this.jsonData);
			final JSONObject jsonChl = JsonHelper.getJsonObject(jsonObj, "chnl_list");
			// Range parsing has its own catch so that a missing or non-numeric bound does not stop
			// the bars from being built. Double.parseDouble throws on an empty string, so fields
			// assigned before the failing line keep their new values and later ones keep what they
			// held.
			try
			{
				final JSONObject jsonRange = JsonHelper.getJsonObject(jsonChl, "range");
				final JSONObject currentAsset = JsonHelper.getJsonObject(jsonRange, "current_asset");
				final JSONObject currentDebt = JsonHelper.getJsonObject(jsonRange, "current_liabilities");
				
				final double assetMax = Double.parseDouble(JsonHelper.getStringOrEmpty(currentAsset, "max"));
				final double debtMax = Double.parseDouble(JsonHelper.getStringOrEmpty(currentDebt, "max"));
				// The bar axis has to span both series, so the larger of the two maxima and the
				// smaller of the two minima are kept.
				this.owner.barMax = Math.max(assetMax, debtMax);
				
				final double assetMin = Double.parseDouble(JsonHelper.getStringOrEmpty(currentAsset, "min"));
				final double debtMin = Double.parseDouble(JsonHelper.getStringOrEmpty(currentDebt, "min"));
				this.owner.barMin = Math.min(assetMin, debtMin);
				
				final JSONObject jsonEBIT = JsonHelper.getJsonObject(jsonRange, "ebitda_to_interest_expense");
				this.owner.lineMin = Double.parseDouble(JsonHelper.getStringOrEmpty(jsonEBIT, "min"));
				this.owner.lineMax = Double.parseDouble(JsonHelper.getStringOrEmpty(jsonEBIT, "max"));
			}
			catch (final Exception ce)
			{
				ce.printStackTrace();
			}
			
			this.owner.unit = JsonHelper.getStringOrEmpty(jsonObj, "source");
			final List modules =
					JsonListMapper.toMapList(new String[]
					{ "current_asset", "current_liabilities", "ebitda_to_interest_expense", "end_date" }, new String[]
					{ "flowAssets", "flowDebt", "accrual", "reportTime" }, JsonHelper.getJsonArray(jsonChl, "detail"));
			result = new ArrayList();
			if ((modules != null) && (modules.size() != 0))
			{
				this.owner.labels = new ArrayList();
				this.owner.periodIndex = modules.size();
				
				// The bounds are scaled by 1,000,000 before splitAmountWithUnit, and each bar
				// below gets the same factor, so bars and axis share one scale.
				double unitPlus = this.owner.barMax * 1000000;
				double unitLast = this.owner.barMin * 1000000;
				final String[] splitedData = ChartUtils.splitAmountWithUnit(unitPlus, unitLast);
				// Element 3 divides every bar value, elements 0 and 1 replace the bar bounds, and
				// element 2 becomes the currency text. If element 3 were 100000000, a flowAssets
				// of "350" would become 350 × 1,000,000 / 100,000,000 = 3.5.
				final double UnitCharacter = Double.parseDouble(splitedData[3]);
				this.owner.barMax = Double.parseDouble(splitedData[0]);
				this.owner.barMin = Double.parseDouble(splitedData[1]);
				this.owner.currency = splitedData[2];
				
				this.owner.lineDataSets = new ArrayList();
				
				final int periodIdx = modules.size();
				for (int i = 0; i < periodIdx; i++)
				{
					// Slot 0 holds current assets and slot 1 current liabilities, and a slot whose
					// value is empty stays null.
					final DataBar[] bars = new DataBar[2];
					final HashMap module = (HashMap) modules.get(i);
					if (!CommonUtils.isEmpty((String) module.get("flowAssets")))
					{
						double assetCal = Double.parseDouble((String) module.get("flowAssets"));
						assetCal = (1000000 * assetCal) / UnitCharacter;
						bars[0] = new DataBar(i + 1, (float) assetCal, ChartUtils.getSkinColorId(this.activity, "_twozl_bar1"),
								DecimalRounding.toOneDecimalString(assetCal));
					}
					if (!CommonUtils.isEmpty((String) module.get("flowDebt")))
					{
						double debtCal = Double.parseDouble((String) module.get("flowDebt"));
						debtCal = (1000000 * debtCal) / UnitCharacter;
						bars[1] = new DataBar(i + 1, (float) debtCal, ChartUtils.getSkinColorId(this.activity, "_twozl_bar2"),
								DecimalRounding.toOneDecimalString(debtCal));
					}
					// Bars, labels and line points share x = i + 1, and the label is the first
					// four characters of reportTime.
					this.owner.labels.add(new DataTxtLabel(i + 1, ((String) module.get("reportTime")).substring(0, 4)));
					result.add(bars);
					
					// Only periods with an accrual value get a line point, so lineDataSets can
					// hold fewer entries than there are bars, while x = i + 1 keeps each point
					// over its period.
					if (!CommonUtils.isEmpty((String) module.get("accrual")))
					{
						final double lineCal = Double.parseDouble((String) module.get("accrual"));
						
						this.owner.lineDataSets.add(new DataPoint(DecimalRounding.toOneDecimalString(lineCal), i + 1, (float) lineCal,
								1));
					}
				}
			}
		}
		catch (final JSONException ex)
		{
			// Any JSONException from the payload or the detail array makes the task return null,
			// and onPostExecute then draws nothing.
			ex.printStackTrace();
			result = null;
		}
		
		return result;
	}
}

/*
 * Parses the rise data of a ValuationBoardView off the UI thread and then draws it. doInBackground
 * turns st_change, sector_avg_change and market_avg_change into three one-bar datasets, in that
 * order. As it goes, it writes the range, source text and legend labels to the owner.
 * onPostExecute then builds the chart and legend, or an empty chart plus the legend when parsing
 * gave null.
 */
package com.sy.shiye.st.charview.indicator;

import android.os.AsyncTask;
import android.view.LayoutInflater;

import com.obbenor.datalib.DataBar;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.DecimalRounding;
import com.sy.shiye.st.util.JsonHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

final class ValuationLoadTask extends AsyncTask
{
  final ValuationBoardView owner;
  private final BaseActivity activity;
  private final LayoutInflater inflater;

  ValuationLoadTask(ValuationBoardView chartView, BaseActivity activity, LayoutInflater inflater)
  {
    this.owner = chartView;
    this.activity = activity;
    this.inflater = inflater;
  }

  @Override
  protected final Object doInBackground(Object[] params)
  {
    // Each param is cast to String; only data[0] is read by parseRiseData.
    String[] data = new String[params.length];
    for (int i = 0; i < params.length; i++)
      data[i] = ((String)params[i]);
    return parseRiseData(data);
  }

  @Override
  protected final void onPostExecute(Object result)
  {
    List datasets = (List)result;
    super.onPostExecute(datasets);
    if (datasets != null)
    {
      ValuationBoardView.showBarChart(this.owner, datasets, this.activity);
      // Owner fields written in doInBackground are visible here, because AsyncTask publishes
      // background results to onPostExecute.
      this.owner.sourceLabel.setText(this.owner.sourceText);
      ValuationBoardView.addLegendItems(this.owner, this.activity, this.inflater);
    }
    else
    {
      // The failure path resets barLabels and leaves sourceLabel unchanged.
      this.owner.barLabels = new ArrayList();
      ValuationBoardView.showBarChart(this.owner, new ArrayList(), this.activity);
      ValuationBoardView.addLegendItems(this.owner, this.activity, this.inflater);
    }
  }

  private List parseRiseData(String[] data)
  {
    try
    {
      // The result is null for empty input, a missing rise_price object, or a JSON or number error
      // in the change values.
      if (CommonUtils.isEmpty(data[0]))
        return null;
      JSONObject json = new JSONObject(data[0]);
      JSONObject risePrice = JsonHelper.getJsonObject(json, "rise_price");
      if (risePrice != null)
      {
        // max, min and source are read in their own try, so a bad number is printed and parsing
        // goes on. Fields not yet reached keep their previous values; a bad max leaves maxChange,
        // minChange and sourceText untouched.
        try
        {
          this.owner.maxChange = Double.parseDouble(JsonHelper.getStringOrEmpty(risePrice, "max"));
          this.owner.minChange = Double.parseDouble(JsonHelper.getStringOrEmpty(risePrice, "min"));
          this.owner.sourceText = JsonHelper.getStringOrEmpty(json, "source");
        }
        catch (Exception e)
        {
          e.printStackTrace();
        }
        String stockText = JsonHelper.getStringOrEmpty(risePrice, "st_change");
        String sectorText = JsonHelper.getStringOrEmpty(risePrice, "sector_avg_change");
        String marketText = JsonHelper.getStringOrEmpty(risePrice, "market_avg_change");
        List datasets = new ArrayList();
        DataBar[] stockBar = new DataBar[1];
        DataBar[] sectorBar = new DataBar[1];
        DataBar[] marketBar = new DataBar[1];
        // A missing or empty change counts as 0.0. A non-numeric one throws NumberFormatException,
        // which is caught below, so the whole parse returns null.
        double stockChange;
        if (!CommonUtils.isEmpty(stockText))
          stockChange = Double.parseDouble(stockText);
        else
          stockChange = 0.0D;
        double sectorChange;
        if (!CommonUtils.isEmpty(sectorText))
          sectorChange = Double.parseDouble(sectorText);
        else
          sectorChange = 0.0D;
        double marketChange = 0.0D;
        if (!CommonUtils.isEmpty(marketText))
          marketChange = Double.parseDouble(marketText);
        // Bars sit at x positions 1, 2 and 3, and each label is the one-decimal string of the
        // value followed by "%".
        stockBar[0] = new DataBar(1.0F, (float)stockChange, ChartUtils.getSkinColorId(this.activity, "_twodie_tc1"), new StringBuilder(String.valueOf(DecimalRounding.toOneDecimalString(stockChange))).append("%").toString());
        sectorBar[0] = new DataBar(2.0F, (float)sectorChange, ChartUtils.getSkinColorId(this.activity, "_twodie_tc3"), new StringBuilder(String.valueOf(DecimalRounding.toOneDecimalString(sectorChange))).append("%").toString());
        marketBar[0] = new DataBar(3.0F, (float)marketChange, ChartUtils.getSkinColorId(this.activity, "_twodie_tc4"), new StringBuilder(String.valueOf(DecimalRounding.toOneDecimalString(marketChange))).append("%").toString());
        // Each dataset is a one-element DataBar array, which BarVisibilityToggleListener relies on
        // when it reads element 0.
        datasets.add(stockBar);
        datasets.add(sectorBar);
        datasets.add(marketBar);
        // Labels restored when a bar's label is toggled back on
        this.owner.legendLabels[0] = new StringBuilder(String.valueOf(DecimalRounding.toOneDecimalString(stockChange))).append("%").toString();
        this.owner.legendLabels[1] = new StringBuilder(String.valueOf(DecimalRounding.toOneDecimalString(sectorChange))).append("%").toString();
        this.owner.legendLabels[2] = new StringBuilder(String.valueOf(DecimalRounding.toOneDecimalString(marketChange))).append("%").toString();
        return datasets;
      }
    }
    catch (JSONException e)
    {
      e.printStackTrace();
    }
    catch (NumberFormatException e)
    {
      e.printStackTrace();
    }
    return null;
  }
}

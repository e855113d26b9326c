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

/**
 * Parses the board JSON off the UI thread, then draws on it. Parsing writes minChange, maxChange,
 * sourceText and legendLabels on the owner.
 */
final class ValuationLoadTask extends AsyncTask
{
  final ValuationBoardView owner;
  private final BaseActivity activity;
  private final LayoutInflater inflater;

  ValuationLoadTask(ValuationBoardView paramValuationBoardView, BaseActivity paramBaseActivity, LayoutInflater paramLayoutInflater)
  {
    this.owner = paramValuationBoardView;
    this.activity = paramBaseActivity;
    this.inflater = paramLayoutInflater;
  }

  @Override
  protected final Object doInBackground(Object[] paramArrayOfObject)
  {
    // The raw AsyncTask passes Object[], so the values are copied into a String[]. Only the first
    // is used.
    String[] arrayOfString = new String[paramArrayOfObject.length];
    for (int i = 0; i < paramArrayOfObject.length; i++)
      arrayOfString[i] = ((String)paramArrayOfObject[i]);
    return parseRiseData(arrayOfString);
  }

  @Override
  protected final void onPostExecute(Object paramObject)
  {
    List localList = (List)paramObject;
    super.onPostExecute(localList);
    // Null means empty input, malformed JSON or no "rise_price" object.
    if (localList != null)
    {
      ValuationBoardView.showBarChart(this.owner, localList, this.activity);
      this.owner.sourceLabel.setText(this.owner.sourceText);
      ValuationBoardView.addLegendItems(this.owner, this.activity, this.inflater);
    }
    else
    {
      // On failure the chart is drawn with no bars and the source label keeps its text. The legend
      // rows are still added.
      this.owner.barLabels = new ArrayList();
      ValuationBoardView.showBarChart(this.owner, new ArrayList(), this.activity);
      ValuationBoardView.addLegendItems(this.owner, this.activity, this.inflater);
    }
  }

  private List parseRiseData(String[] paramArrayOfString)
  {
    try
    {
      // Empty input returns null without parsing.
      if (CommonUtils.isEmpty(paramArrayOfString[0]))
        return null;
      JSONObject localJSONObject1 = new JSONObject(paramArrayOfString[0]);
      JSONObject localJSONObject2 = JsonHelper.getJsonObject(localJSONObject1, "rise_price");
      if (localJSONObject2 != null)
      {
        // A bad max stops min and sourceText from being set, and a bad min stops sourceText.
        // Fields not set keep their earlier values.
        try
        {
          this.owner.maxChange = Double.parseDouble(JsonHelper.getStringOrEmpty(localJSONObject2, "max"));
          this.owner.minChange = Double.parseDouble(JsonHelper.getStringOrEmpty(localJSONObject2, "min"));
          this.owner.sourceText = JsonHelper.getStringOrEmpty(localJSONObject1, "source");
        }
        catch (Exception localException)
        {
          localException.printStackTrace();
        }
        String str1 = JsonHelper.getStringOrEmpty(localJSONObject2, "st_change");
        String str2 = JsonHelper.getStringOrEmpty(localJSONObject2, "sector_avg_change");
        String str3 = JsonHelper.getStringOrEmpty(localJSONObject2, "market_avg_change");
        List localList = new ArrayList();
        DataBar[] arrayOfDataBar1 = new DataBar[1];
        DataBar[] arrayOfDataBar2 = new DataBar[1];
        DataBar[] arrayOfDataBar3 = new DataBar[1];
        double d1;
        // A missing change is drawn as a 0% bar.
        if (!CommonUtils.isEmpty(str1))
          d1 = Double.parseDouble(str1);
        else
          d1 = 0.0D;
        double d2;
        if (!CommonUtils.isEmpty(str2))
          d2 = Double.parseDouble(str2);
        else
          d2 = 0.0D;
        double d3 = 0.0D;
        if (!CommonUtils.isEmpty(str3))
          d3 = Double.parseDouble(str3);
        // Bars sit at x positions 1, 2 and 3 in legend order, each labelled with one decimal, so
        // 12.345 shows as "12.3%".
        arrayOfDataBar1[0] = new DataBar(1.0F, (float)d1, ChartUtils.getSkinColorId(this.activity, "_twodie_tc1"), new StringBuilder(String.valueOf(DecimalRounding.toOneDecimalString(d1))).append("%").toString());
        arrayOfDataBar2[0] = new DataBar(2.0F, (float)d2, ChartUtils.getSkinColorId(this.activity, "_twodie_tc3"), new StringBuilder(String.valueOf(DecimalRounding.toOneDecimalString(d2))).append("%").toString());
        arrayOfDataBar3[0] = new DataBar(3.0F, (float)d3, ChartUtils.getSkinColorId(this.activity, "_twodie_tc4"), new StringBuilder(String.valueOf(DecimalRounding.toOneDecimalString(d3))).append("%").toString());
        // Each dataset is a one-element DataBar array, which BarVisibilityToggleListener reads at
        // position 0.
        localList.add(arrayOfDataBar1);
        localList.add(arrayOfDataBar2);
        localList.add(arrayOfDataBar3);
        // Labels restored when a bar's label is toggled back on
        this.owner.legendLabels[0] = new StringBuilder(String.valueOf(DecimalRounding.toOneDecimalString(d1))).append("%").toString();
        this.owner.legendLabels[1] = new StringBuilder(String.valueOf(DecimalRounding.toOneDecimalString(d2))).append("%").toString();
        this.owner.legendLabels[2] = new StringBuilder(String.valueOf(DecimalRounding.toOneDecimalString(d3))).append("%").toString();
        return localList;
      }
    }
    catch (JSONException localJSONException)
    {
      localJSONException.printStackTrace();
    }
    catch (NumberFormatException localNumberFormatException)
    {
      localNumberFormatException.printStackTrace();
    }
    return null;
  }
}

package com.sy.shiye.st.charview.chart3;

import android.os.AsyncTask;
import android.os.Handler;
import android.widget.TextView;

import com.obbenor.chart.BaseBoard;
import com.obbenor.compoments.BarChart;
import com.obbenor.datalib.DataBar;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.AppConfig;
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
 * Parses income and profit per period in the background and scales them to one unit. It then
 * builds the bar chart on the UI thread.
 */
final class IncomeProfitLoader extends AsyncTask
{
  final IncomeProfitView owner;
  private final BaseActivity activity;
  private final Handler handler;

  IncomeProfitLoader(IncomeProfitView paramIncomeProfitView, BaseActivity paramBaseActivity, Handler paramHandler)
  {
    this.owner = paramIncomeProfitView;
    BaseActivity localBaseActivity = paramBaseActivity;
    this.activity = localBaseActivity;
    Handler localHandler = paramHandler;
    this.handler = localHandler;
  }

  @Override
  protected final Object doInBackground(Object[] paramArrayOfString)
  {
    return parseIncomeProfit((String[])paramArrayOfString);
  }

  @Override
  protected final void onPostExecute(Object paramObject)
  {
    List localList = (List)paramObject;
    super.onPostExecute(localList);
    // Null means bad JSON, an unreadable amount or no entries. The board stays invisible and the
    // handler gets no message.
    if (localList != null)
    {
      BaseBoard localBaseBoard = this.owner.board;
      IncomeProfitView localIncomeProfitView1 = this.owner;
      // One extra slot is needed because bars sit at x = i + 1. Three periods use four slots, with
      // bars at 1, 2 and 3.
      int i = localIncomeProfitView1.count + 1;
      IncomeProfitView localIncomeProfitView2 = this.owner;
      String str1;
      // Axis title carries the amount unit when one was chosen
      if (CommonUtils.isEmpty(localIncomeProfitView2.title))
        str1 = "金额";
      else
        str1 = "金额(" + this.owner.title + ")";
      IncomeProfitView localIncomeProfitView4 = this.owner;
      List localList1 = localIncomeProfitView4.labels;
      IncomeProfitView localIncomeProfitView3 = this.owner;
      int j = localIncomeProfitView3.mode;
      ChartUtils.applyThickBoardStyle(this.activity, localBaseBoard, i, str1, "", "", localList1);
      IncomeProfitView localIncomeProfitView5 = this.owner;
      BarChart localBarChart1 = new BarChart();
      localIncomeProfitView5.barChart = localBarChart1;
      BarChart localBarChart2 = this.owner.barChart;
      localBarChart2.setDatasets(localList);
      this.owner.barChart.setShowZeroY(true);
      float f1 = 30.0F * AppConfig.getThirdScreenWidth();
      this.owner.barChart.getLabelPaint().setTextSize(f1);
      BarChart localBarChart3 = this.owner.barChart;
      float f2 = 50.0F * AppConfig.getThirdScreenWidth();
      localBarChart3.setBarMinPadding(f2);
      // Income labels start out shown, matching incomeState 2. Profit labels stay off, as
      // profitState 1 expects.
      this.owner.barChart.setShowLabelByIndex(0, true);
      float f3 = 5.0F * AppConfig.getThirdScreenWidth();
      this.owner.barChart.getZeroYPaint().setStrokeWidth(f3);
      int k = this.owner.mode;
      int m = 1;
      int n;
      if (k == m)
      {
        n = this.activity.getResources().getColor(2131427330);
        this.owner.barChart.getZeroYPaint().setColor(n);
        this.owner.barChart.getLabelPaint().setColor(n);
        this.owner.barChart.setLabelColor(n);
      }
      else
      {
        n = this.activity.getResources().getColor(2131427384);
        this.owner.barChart.getZeroYPaint().setColor(n);
        int i5 = this.activity.getResources().getColor(2131427384);
        this.owner.barChart.getLabelPaint().setColor(i5);
      }
      // These bounds were already replaced in the background by the unit-adjusted values from
      // splitAmountWithUnit.
      double d1 = this.owner.maxValue;
      double d2 = this.owner.minValue;
      IncomeProfitView localIncomeProfitView6 = this.owner;
      int i1 = localIncomeProfitView6.count;
      IncomeProfitView localIncomeProfitView7 = this.owner;
      BaseBoard localBaseBoard2 = localIncomeProfitView7.board;
      ChartUtils.setYAxisLabels(this.activity, d1, d2, i1, localBaseBoard2, false, false, 0.0D, 0.0D, false, false);
      BaseBoard localBaseBoard3 = this.owner.board;
      BarChart localBarChart5 = this.owner.barChart;
      localBaseBoard3.addChart(localBarChart5, 0);
      this.owner.board.setVisibility(0);
      this.owner.board.postInvalidate();
      Handler localHandler = this.handler;
      // Message 0 tells the caller the chart is attached and visible.
      localHandler.sendEmptyMessage(0);
      int i2 = 2131165342;
      TextView localTextView = (TextView)this.owner.rootView.findViewById(i2);
      String str2 = this.owner.sourceLabel;
      localTextView.setText(str2);
      int i3 = this.owner.mode;
      if (i3 == m)
      {
        int i4 = this.activity.getResources().getColor(2131427330);
        localTextView.setTextColor(i4);
      }
    }
  }

  private List parseIncomeProfit(String[] paramArrayOfString)
  {
    try
    {
      JSONObject localJSONObject = new JSONObject(paramArrayOfString[0]);
      try
      {
        // If maxvalue or minvalue fails to parse, the exception is only logged, and fields not yet
        // assigned keep their previous values.
        this.owner.maxValue = Double.parseDouble(JsonHelper.getStringOrEmpty(localJSONObject, "maxvalue"));
        this.owner.minValue = Double.parseDouble(JsonHelper.getStringOrEmpty(localJSONObject, "minvalue"));
        this.owner.sourceLabel = JsonHelper.getStringOrEmpty(localJSONObject, "source");
      }
      catch (Exception localException)
      {
        localException.printStackTrace();
      }
      List localList = JsonListMapper.toMapList(new String[] { "income", "profit", "reportTime" },
          new String[] { "income", "profit", "reportTime" }, JsonHelper.getJsonArray(localJSONObject, "assetsList"));
      // An absent or empty assetsList returns null and leaves labels, count and title unchanged.
      if ((localList != null) && (localList.size() != 0))
      {
        this.owner.labels = new ArrayList();
        ArrayList localArrayList = new ArrayList();
        this.owner.count = localList.size();
        // [0] new max, [1] new min, [2] unit text, [3] divisor for the unit
        String[] arrayOfString = ChartUtils.splitAmountWithUnit(this.owner.maxValue, this.owner.minValue);
        // Every amount is divided by this value. With a divisor of 10000, an income of 250000 is
        // drawn as 25.0.
        double d = Double.parseDouble(arrayOfString[3]);
        this.owner.maxValue = Double.parseDouble(arrayOfString[0]);
        this.owner.minValue = Double.parseDouble(arrayOfString[1]);
        // Set here in the background and read by onPostExecute to build the axis title.
        this.owner.title = arrayOfString[2];
        for (int i = 0; i < localList.size(); i++)
        {
          // Index 0 is income and 1 is profit. The legend toggle listeners rely on this order.
          DataBar[] arrayOfDataBar = new DataBar[2];
          HashMap localHashMap = (HashMap)localList.get(i);
          double d1 = Double.parseDouble((String)localHashMap.get("income")) / d;
          arrayOfDataBar[0] = new DataBar(i + 1, (float)d1, ChartUtils.getSkinColorId(this.activity, "_twobar1"),
              DecimalRounding.toOneDecimalString(d1));
          double d2 = Double.parseDouble((String)localHashMap.get("profit")) / d;
          arrayOfDataBar[1] = new DataBar(i + 1, (float)d2, ChartUtils.getSkinColorId(this.activity, "_twobar2"),
              DecimalRounding.toOneDecimalString(d2));
          // An offset of 1.0 places each label under its bars at x = i + 1.
          this.owner.labels.add(ChartUtils.makeYearLabel((String)localHashMap.get("reportTime"), i, localList.size(), 1.0D));
          localArrayList.add(arrayOfDataBar);
        }
        return localArrayList;
      }
    }
    catch (JSONException localJSONException)
    {
      localJSONException.printStackTrace();
    }
    catch (RuntimeException localRuntimeException)
    {
      localRuntimeException.printStackTrace();
    }
    return null;
  }
}

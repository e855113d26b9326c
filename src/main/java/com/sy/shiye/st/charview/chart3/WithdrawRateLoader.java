package com.sy.shiye.st.charview.chart3;

import android.os.AsyncTask;
import android.widget.TextView;

import com.obbenor.chart.BaseBoard;
import com.obbenor.compoments.LineChart;
import com.obbenor.datalib.DataPoint;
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
 * Parses the JSON given to execute on a worker thread and builds the line chart on the UI thread.
 * Owner fields written in the background are read here only in onPostExecute.
 */
final class WithdrawRateLoader extends AsyncTask
{
  final WithdrawRateView owner;
  private final BaseActivity activity;

  WithdrawRateLoader(WithdrawRateView paramWithdrawRateView, BaseActivity paramBaseActivity)
  {
    this.owner = paramWithdrawRateView;
    BaseActivity localBaseActivity = paramBaseActivity;
    this.activity = localBaseActivity;
  }

  @Override
  protected final Object doInBackground(Object[] paramArrayOfString)
  {
    return parseDataPoints((String[])paramArrayOfString);
  }

  @Override
  protected final void onPostExecute(Object paramObject)
  {
    List localList = (List)paramObject;
    super.onPostExecute(localList);
    // Null means the JSON failed to parse or the list was absent or empty. The board then stays
    // invisible and nothing is drawn.
    if (localList != null)
    {
      BaseBoard localBaseBoard = this.owner.board;
      WithdrawRateView localWithdrawRateView1 = this.owner;
      int i = localWithdrawRateView1.count;
      WithdrawRateView localWithdrawRateView2 = this.owner;
      List localList1 = localWithdrawRateView2.labels;
      WithdrawRateView localWithdrawRateView3 = this.owner;
      int j = localWithdrawRateView3.mode;
      // count equals the size of labels, one x slot per period.
      ChartUtils.applyThickBoardStyle(this.activity, localBaseBoard, i, "百分比", "", "", localList1);
      WithdrawRateView localWithdrawRateView4 = this.owner;
      LineChart localLineChart1 = new LineChart();
      localWithdrawRateView4.chart = localLineChart1;
      LineChart localLineChart2 = this.owner.chart;
      BaseActivity localBaseActivity = this.activity;
      int k = ChartUtils.getSkinColorId(localBaseActivity, "_linec1");
      localLineChart2.setLineColor(k);
      LineChart localLineChart3 = this.owner.chart;
      int m = (int)(7.0F * AppConfig.getThirdScreenWidth());
      localLineChart3.setPointSize(m);
      LineChart localLineChart4 = this.owner.chart;
      float f1 = 5.0F * AppConfig.getThirdScreenWidth();
      localLineChart4.setLineWidth(f1);
      float f2 = 30.0F * AppConfig.getThirdScreenWidth();
      this.owner.chart.getLabelPaint().setTextSize(f2);
      this.owner.chart.setDisPlayGrid(true);
      this.owner.chart.setDisplayUnderLineShadow(true);
      this.owner.chart.setAlphaValue(100);
      LineChart localLineChart5 = this.owner.chart;
      BaseActivity localBaseActivity1 = this.activity;
      int n = ChartUtils.getSkinColorId(localBaseActivity1, "_one_shdowc1");
      localLineChart5.setUnderLineFromColor(n);
      LineChart localLineChart6 = this.owner.chart;
      BaseActivity localBaseActivity2 = this.activity;
      int i1 = ChartUtils.getSkinColorId(localBaseActivity2, "_one_shdowc2");
      localLineChart6.setUnderLineToColor(i1);
      BaseActivity localBaseActivity3 = this.activity;
      int i2 = ChartUtils.getSkinColorId(localBaseActivity3, "_one_gridc");
      this.owner.chart.getGridPaint().setColor(i2);
      this.owner.chart.setDataSets(localList);
      float f3 = 2.0F * AppConfig.getThirdScreenWidth();
      this.owner.chart.getGridPaint().setStrokeWidth(f3);
      LineChart localLineChart7 = this.owner.chart;
      int i3 = this.activity.getResources().getColor(2131427361);
      localLineChart7.setPointInColor(i3);
      // In mode 1 the point labels use another color resource and the grid is drawn at alpha 30.
      int i4 = this.owner.mode;
      int i5 = 1;
      if (i4 == i5)
      {
        LineChart localLineChart8 = this.owner.chart;
        int i6 = this.activity.getResources().getColor(2131427330);
        localLineChart8.setLabelColor(i6);
        this.owner.chart.getGridPaint().setAlpha(30);
      }
      this.owner.chart.setShowLabel(true);
      BaseBoard localBaseBoard2 = this.owner.board;
      LineChart localLineChart9 = this.owner.chart;
      localBaseBoard2.addChart(localLineChart9, 0);
      BaseActivity localBaseActivity4 = this.activity;
      // Leaves some room above the maximum and below the minimum
      double d1 = 1.2D * this.owner.maxValue;
      // With a maximum of 50 and a minimum of 10, the axis runs from 60 down to 8.
      double d2 = 0.8D * this.owner.minValue;
      WithdrawRateView localWithdrawRateView6 = this.owner;
      int i7 = localWithdrawRateView6.count;
      BaseBoard localBaseBoard3 = this.owner.board;
      ChartUtils.setYAxisLabels(localBaseActivity4, d1, d2, i7, localBaseBoard3, true, false, 0.0D, 0.0D, true, false);
      this.owner.board.setVisibility(0);
      this.owner.board.postInvalidate();
      TextView localTextView1 = (TextView)this.owner.rootView.findViewById(2131165342);
      String str = this.owner.sourceLabel;
      localTextView1.setText(str);
      int i8 = this.owner.mode;
      if (i8 == i5)
      {
        int i9 = this.activity.getResources().getColor(2131427330);
        localTextView1.setTextColor(i9);
      }
    }
  }

  private List parseDataPoints(String[] paramArrayOfString)
  {
    try
    {
      JSONObject localJSONObject = new JSONObject(paramArrayOfString[0]);
      try
      {
        // If maxvalue or minvalue fails to parse, the exception is only logged. Fields not yet
        // assigned keep their previous values, and the points are still built.
        this.owner.maxValue = Double.parseDouble(JsonHelper.getStringOrEmpty(localJSONObject, "maxvalue"));
        this.owner.minValue = Double.parseDouble(JsonHelper.getStringOrEmpty(localJSONObject, "minvalue"));
        this.owner.sourceLabel = JsonHelper.getStringOrEmpty(localJSONObject, "source");
      }
      catch (Exception localException)
      {
        localException.printStackTrace();
      }
      // Each entry becomes a HashMap whose values are read below as strings.
      List localList = JsonListMapper.toMapList(new String[] { "withdrawRate", "reportTime" },
          new String[] { "withdrawRate", "reportTime" }, JsonHelper.getJsonArray(localJSONObject, "withdrawRateList"));
      // An absent or empty list returns null and leaves labels and count unchanged.
      if ((localList != null) && (localList.size() != 0))
      {
        this.owner.labels = new ArrayList();
        this.owner.count = localList.size();
        ArrayList localArrayList = new ArrayList();
        for (int i = 0; i < localList.size(); i++)
        {
          HashMap localHashMap = (HashMap)localList.get(i);
          // The label offset of 0.5 matches the x positions of the points.
          this.owner.labels.add(ChartUtils.makeHalfYearLabel((String)localHashMap.get("reportTime"), i, 0.5D));
          double d;
          // Missing rates are drawn as zero
          if (!CommonUtils.isEmpty((String)localHashMap.get("withdrawRate")))
            d = Double.parseDouble((String)localHashMap.get("withdrawRate"));
          else
            d = 0.0D;
          // Point i sits at x = i + 0.5, centred in its slot, so the third period is drawn at 2.5.
          // The label is the value to one decimal place followed by %.
          localArrayList.add(new DataPoint(String.valueOf(DecimalRounding.toOneDecimalString(d)) + "%",
              (float)(i + 0.5D), (float)d, 1));
        }
        return localArrayList;
      }
    }
    catch (JSONException localJSONException)
    {
      localJSONException.printStackTrace();
    }
    return null;
  }
}

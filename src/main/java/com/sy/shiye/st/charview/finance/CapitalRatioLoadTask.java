/*
 * Turns a capital ratio JSON string into one percentage line chart on a CapitalRatioView.
 * doInBackground parses the JSON and, as a side effect, writes maxValue, minValue, sourceName,
 * dataList and dataCount into the view; it returns a list of DataPoints or null. onPostExecute
 * runs on the UI thread and reads those fields to style the board, build and configure the
 * LineChart, and set the Y axis. It then makes the board visible and shows the source text. A null
 * result skips all of that, so the board stays invisible as the view's constructor left it.
 */
package com.sy.shiye.st.charview.finance;

import android.os.AsyncTask;
import android.view.View;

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

final class CapitalRatioLoadTask extends AsyncTask
{
  final CapitalRatioView chartView;
  private final BaseActivity context;

  CapitalRatioLoadTask(CapitalRatioView chartView, BaseActivity context) {
    this.chartView = chartView;

    this.context = context;
  }

  @Override
  protected final Object doInBackground(Object[] params)
  {
    // The view passes a single-element String array holding the JSON, which the parser reads at
    // index 0.
    String[] source = (String[])params;

    return parseCapitalRatios(source);
  }

  @Override
  protected final void onPostExecute(Object result)
  {
    List result2 = (List)result;

    super.onPostExecute(result2);

    if (result2 != null)
    {
      // The column count is dataCount, one column per report, and dataList supplies the X labels
      // built during parsing.
      ChartUtils.applyThickBoardStyle(this.context, this.chartView.board, this.chartView.dataCount, "百分比", "", "", this.chartView.dataList);

      this.chartView.lineChart = new LineChart();
      this.chartView.lineChart.setLineColor(ChartUtils.getSkinColorId(this.context, "_linec1"));
      this.chartView.lineChart.setPointSize((int)(7.0F * AppConfig.getThirdScreenWidth()));
      this.chartView.lineChart.setLineWidth(5.0F * AppConfig.getThirdScreenWidth());
      this.chartView.lineChart.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
      this.chartView.lineChart.setDisPlayGrid(true);
      this.chartView.lineChart.setDisplayUnderLineShadow(true);
      this.chartView.lineChart.setAlphaValue(100);
      this.chartView.lineChart.setUnderLineFromColor(ChartUtils.getSkinColorId(this.context, "_one_shdowc1"));
      this.chartView.lineChart.setUnderLineToColor(ChartUtils.getSkinColorId(this.context, "_one_shdowc2"));
      this.chartView.lineChart.getGridPaint().setColor(ChartUtils.getSkinColorId(this.context, "_one_gridc"));
      this.chartView.lineChart.setDataSets(result2);
      this.chartView.lineChart.getGridPaint().setStrokeWidth(2.0F * AppConfig.getThirdScreenWidth());
      this.chartView.lineChart.setPointInColor(this.context.getResources().getColor(2131427361));

      // themeMode 1 swaps the label color and dims the grid to an alpha of 30 out of 255.
      if (this.chartView.themeMode == 1)
      {
        this.chartView.lineChart.setLabelColor(this.context.getResources().getColor(2131427330));
        this.chartView.lineChart.getGridPaint().setAlpha(30);
      }

      this.chartView.lineChart.setShowLabel(true);

      this.chartView.board.addChart(this.chartView.lineChart, 0);
      // axis bounds are scaled to percent with 5% headroom, matching the points
      double maxLimit = this.chartView.maxValue > 0.0D ? 105.0D * this.chartView.maxValue : 95.0D * this.chartView.maxValue;
      // For example, maxValue 0.12 gives a top of 12.6 and minValue 0.08 a bottom of 7.6. For
      // negative values the factors swap, so minValue -0.03 gives -3.15 and the bound still lies
      // beyond the data.
      double minLimit = this.chartView.minValue > 0.0D ? 95.0D * this.chartView.minValue : 105.0D * this.chartView.minValue;

      ChartUtils.setYAxisLabels(this.context, maxLimit, minLimit, this.chartView.dataCount, 
        this.chartView.board, true, false, 0.0D, 0.0D, true, false);

      this.chartView.board.setVisibility(View.VISIBLE);
      this.chartView.board.postInvalidate();

      this.chartView.valueLabel.setText(this.chartView.sourceName);
    }
  }

  private List parseCapitalRatios(String[] params)
  {
    JSONObject mainJson;
    List reportList = null;
    String jsonText = params[0];
    try {
      mainJson = new JSONObject(jsonText);

      try
      {
        // A failure in any of these three reads jumps to the catch, leaving that field and the
        // ones after it unchanged; parsing then goes on with whatever values the view already
        // held.
        this.chartView.maxValue = Double.parseDouble(JsonHelper.getStringOrEmpty(mainJson, "maxvalue"));
        this.chartView.minValue = Double.parseDouble(JsonHelper.getStringOrEmpty(mainJson, "minvalue"));
        this.chartView.sourceName = JsonHelper.getStringOrEmpty(mainJson, "source");
      } catch (Exception ex) {
        ex.printStackTrace();
      }

      // dataKind 2 reads coreCapitalList and any other value reads capitalRatioList. The second
      // key array is the same in both branches, so the loop below reads each row by
      // coreOneCapitalRatio and reportTime.
      if (this.chartView.dataKind == 2) {
        reportList = JsonListMapper.toMapList(new String[] { "coreOneCapitalRatio", "reportTime" }, 
          new String[] { "coreOneCapitalRatio", "reportTime" }, 
          JsonHelper.getJsonArray(mainJson, "coreCapitalList"));
      } else {
        reportList = JsonListMapper.toMapList(new String[] { "capitalRatio", "reportTime" }, 
          new String[] { "coreOneCapitalRatio", "reportTime" }, 
          JsonHelper.getJsonArray(mainJson, "capitalRatioList"));
      }

    }
    catch (JSONException e)
    {
      // Unparseable JSON returns null, which onPostExecute treats as nothing to draw.
      e.printStackTrace();
      return null;
    }

    // An absent or empty list also returns null before dataList and dataCount are touched, so they
    // keep their earlier values.
    if ((reportList == null) || (reportList.size() == 0)) {
      return null;
    }
    this.chartView.dataList = new ArrayList();
    this.chartView.dataCount = reportList.size();

    List dataSetList = new ArrayList();

    for (int i = 0; i < reportList.size(); i++) {
      HashMap item = (HashMap)reportList.get(i);

      // X labels come from makeHalfYearLabel with the same 0.5 offset that the points use.
      this.chartView.dataList.add(ChartUtils.makeHalfYearLabel((String)item.get("reportTime"), i, 0.5D));
      double coreValue = 0.0D;

      // A missing or non-numeric ratio plots as 0, since coreValue keeps its 0.0 starting value.
      if (!CommonUtils.isEmpty((String)item.get("coreOneCapitalRatio"))) {
        try {
          // The ratio is scaled to percent, e.g. 0.1152 becomes 11.52, which is why the axis
          // bounds above are also multiplied by about 100.
          coreValue = Double.parseDouble((String)item.get("coreOneCapitalRatio")) * 100.0D;
        } catch (NumberFormatException ex) {
          ex.printStackTrace();
        }
      }

      String displayText = DecimalRounding.toOneDecimalString(coreValue) + "%";
      // X is i + 0.5, so the third report sits at 2.5, centred in its column.
      dataSetList.add(new DataPoint(displayText, (float)(i + 0.5D), (float)coreValue, 1));
    }

    return dataSetList;
  }
}

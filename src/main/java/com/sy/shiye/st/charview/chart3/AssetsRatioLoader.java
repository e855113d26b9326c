/*
 * Parses a JSON payload of asset ratios off the main thread, then builds a percentage line chart
 * on the owning AssetsRatioView on the main thread. doInBackground hands the string to
 * parseAssetsRatios. That method writes the axis bounds, source text, x labels and point count
 * straight into the view's package-private fields and returns the data points. onPostExecute runs
 * after it and reads those same fields to style the board, attach the chart and show it. A null
 * result leaves the board as the view created it, invisible.
 */
package com.sy.shiye.st.charview.chart3;

import android.os.AsyncTask;
import android.view.View;
import android.widget.TextView;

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

final class AssetsRatioLoader extends AsyncTask
{
  /**
   * The view whose fields the background parse fills in and whose board, chart and source text the
   * main-thread step then uses.
   */
  final AssetsRatioView owner;
  private final BaseActivity activity;

  AssetsRatioLoader(AssetsRatioView owner, BaseActivity activity)
  {
    this.owner = owner;
    this.activity = activity;
  }

  @Override
  protected final Object doInBackground(Object[] args)
  {
    // Only the first string is read. AssetsRatioView passes a one-element array holding the JSON.
    return parseAssetsRatios((String[])args);
  }

  @Override
  protected final void onPostExecute(Object result)
  {
    List points = (List)result;
    super.onPostExecute(points);
    // Null comes from malformed JSON or an empty or absent ratio list. In that case nothing is
    // drawn and the board stays invisible.
    if (points != null)
    {
      // count is both the slot count given to the board and the number of points, so each point at
      // x = i + 0.5 sits in the middle of its slot.
      ChartUtils.applyThickBoardStyle(this.activity, this.owner.board, this.owner.count, "百分比", "", "", this.owner.labels);
      this.owner.chart = new LineChart();
      this.owner.chart.setLineColor(ChartUtils.getSkinColorId(this.activity, "_linec1"));
      this.owner.chart.setPointSize((int)(7.0F * AppConfig.getThirdScreenWidth()));
      this.owner.chart.setLineWidth(5.0F * AppConfig.getThirdScreenWidth());
      this.owner.chart.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
      this.owner.chart.setDisPlayGrid(true);
      this.owner.chart.setDisplayUnderLineShadow(true);
      this.owner.chart.setAlphaValue(100);
      this.owner.chart.setUnderLineFromColor(ChartUtils.getSkinColorId(this.activity, "_one_shdowc1"));
      this.owner.chart.setUnderLineToColor(ChartUtils.getSkinColorId(this.activity, "_one_shdowc2"));
      this.owner.chart.getGridPaint().setColor(ChartUtils.getSkinColorId(this.activity, "_one_gridc"));
      this.owner.chart.setDataSets(points);
      this.owner.chart.getGridPaint().setStrokeWidth(2.0F * AppConfig.getThirdScreenWidth());
      this.owner.chart.setPointInColor(this.activity.getResources().getColor(2131427361));
      // Mode 1 gets its own label colour and a grid alpha of 30 out of 255. Other modes keep the
      // chart's defaults.
      if (this.owner.mode == 1)
      {
        this.owner.chart.setLabelColor(this.activity.getResources().getColor(2131427330));
        this.owner.chart.getGridPaint().setAlpha(30);
      }
      this.owner.chart.setShowLabel(true);
      this.owner.board.addChart(this.owner.chart, 0);
      // The axis is given the raw maximum but only 0.8 times the minimum. A maximum of 50 and a
      // minimum of 10 pass 50 and 8.
      ChartUtils.setYAxisLabels(this.activity, this.owner.maxValue, 0.8D * this.owner.minValue, this.owner.count, this.owner.board, true, false, 0.0D, 0.0D, true, false);
      // The board is shown only after the chart and axis labels are in place.
      this.owner.board.setVisibility(View.VISIBLE);
      this.owner.board.postInvalidate();
      TextView sourceView = (TextView)this.owner.rootView.findViewById(2131165342);
      sourceView.setText(this.owner.sourceLabel);
      if (this.owner.mode == 1)
      {
        sourceView.setTextColor(this.activity.getResources().getColor(2131427330));
      }
    }
  }

  private List parseAssetsRatios(String[] args)
  {
    try
    {
      JSONObject json = new JSONObject(args[0]);
      try
      {
        // If maxvalue does not parse, the exception also skips the next two assignments. minValue
        // and sourceLabel then keep their earlier values, while the point list below is still
        // built.
        this.owner.maxValue = Double.parseDouble(JsonHelper.getStringOrEmpty(json, "maxvalue"));
        this.owner.minValue = Double.parseDouble(JsonHelper.getStringOrEmpty(json, "minvalue"));
        this.owner.sourceLabel = JsonHelper.getStringOrEmpty(json, "source");
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
      // Rows come back as HashMaps whose assetsRtatio and reportTime values are read below as
      // strings.
      List rows = JsonListMapper.toMapList(new String[] { "assetsRtatio", "reportTime" },
          new String[] { "assetsRtatio", "reportTime" }, JsonHelper.getJsonArray(json, "assetsRatioList"));
      if ((rows != null) && (rows.size() != 0))
      {
        this.owner.labels = new ArrayList();
        this.owner.count = rows.size();
        ArrayList points = new ArrayList();
        for (int i = 0; i < rows.size(); i++)
        {
          HashMap row = (HashMap)rows.get(i);
          // The 0.5 offset is the same one used for each point's x, so each label lines up with
          // its point.
          this.owner.labels.add(ChartUtils.makeYearLabel((String)row.get("reportTime"), i, rows.size(), 0.5D));
          double value;
          // Missing ratios are drawn as zero
          if (!CommonUtils.isEmpty((String)row.get("assetsRtatio")))
            value = Double.parseDouble((String)row.get("assetsRtatio"));
          else
            value = 0.0D;
          // With three rows the points land at x = 0.5, 1.5 and 2.5. The point text is the value
          // from DecimalRounding.toOneDecimalString followed by a percent sign.
          points.add(new DataPoint(String.valueOf(DecimalRounding.toOneDecimalString(value)) + "%",
              (float)(i + 0.5D), (float)value, 1));
        }
        return points;
      }
    }
    catch (JSONException e)
    {
      // A JSON error falls through to the null return, so nothing is drawn.
      e.printStackTrace();
    }
    return null;
  }
}

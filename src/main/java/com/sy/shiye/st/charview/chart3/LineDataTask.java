/*
 * Parses a JSON string into one percentage line for LineChartPanel. doInBackground reads the
 * range, source, labels and one point per row of profitRatioList off the UI thread, storing all
 * but the points in the owner's fields. onPostExecute styles a shaded line chart from those
 * fields, sets the y-axis range and makes the board visible. Malformed JSON or an empty row list
 * yields null, which leaves the board hidden.
 */
package com.sy.shiye.st.charview.chart3;

import android.os.AsyncTask;
import android.view.View;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class LineDataTask extends AsyncTask {
    final LineChartPanel owner;
    private final BaseActivity activity;

    LineDataTask(LineChartPanel panel, BaseActivity baseActivity) {
        this.owner = panel;
        this.activity = baseActivity;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        String[] args = (String[])params;
        return this.parseLineData(args);
    }

    @Override
    protected final void onPostExecute(Object result) {
        List points = (List)result;
        super.onPostExecute(points);
        // The result is null after a JSONException, or when the mapped row list is null or empty;
        // the board then stays invisible.
        if(points != null) {
            BaseBoard board = this.owner.board;
            int count = this.owner.count;
            List labels = this.owner.labels;
            int theme = this.owner.theme;
            // Points sit at x = 0.5, 1.5 and so on up to count - 0.5, so count label slots cover
            // them.
            ChartUtils.applyThickBoardStyle(this.activity, board, count, "百分比", "", "", labels);
            this.owner.lineChart = new LineChart();
            this.owner.lineChart.setLineColor(ChartUtils.getSkinColorId(this.activity, "_linec1"));
            this.owner.lineChart.setPointSize((int)(7.0F * AppConfig.getThirdScreenWidth()));
            this.owner.lineChart.setLineWidth(5.0F * AppConfig.getThirdScreenWidth());
            this.owner.lineChart.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
            this.owner.lineChart.setDisPlayGrid(true);
            this.owner.lineChart.setDisplayUnderLineShadow(true);
            this.owner.lineChart.setAlphaValue(100);
            this.owner.lineChart.setUnderLineFromColor(ChartUtils.getSkinColorId(this.activity, "_one_shdowc1"));
            this.owner.lineChart.setUnderLineToColor(ChartUtils.getSkinColorId(this.activity, "_one_shdowc2"));
            this.owner.lineChart.getGridPaint().setColor(ChartUtils.getSkinColorId(this.activity, "_one_gridc"));
            this.owner.lineChart.setDataSets(points);
            this.owner.lineChart.getGridPaint().setStrokeWidth(2.0F * AppConfig.getThirdScreenWidth());
            this.owner.lineChart.setPointInColor(this.activity.getResources().getColor(2131427361));
            // Theme 1 changes the label colour and fades the grid paint to alpha 30 out of 255.
            if(this.owner.theme == 1) {
                this.owner.lineChart.setLabelColor(this.activity.getResources().getColor(2131427330));
                this.owner.lineChart.getGridPaint().setAlpha(30);
            }

            this.owner.lineChart.setShowLabel(true);
            board.addChart(this.owner.lineChart, 0);
            // Pads each bound by 20 percent of its absolute value, so the range widens whatever
            // the signs. For example, max 10 gives 12, min -5 gives -6, and min 5 gives 4.
            ChartUtils.setYAxisLabels(this.activity, this.owner.maxValue + Math.abs(this.owner.maxValue) * 0.2D, this.owner.minValue - Math.abs(this.owner.minValue) * 0.2D, count, board, true, false, 0.0D, 0.0D, true, false);
            board.setVisibility(View.VISIBLE);
            board.postInvalidate();
            TextView sourceView = (TextView)this.owner.view.findViewById(2131165342);
            sourceView.setText(this.owner.source);
            if(this.owner.theme == 1) {
                sourceView.setTextColor(this.activity.getResources().getColor(2131427330));
            }
        }

    }

    private List parseLineData(String[] args) {
        try {
            JSONObject json = new JSONObject(args[0]);

            try {
                // A field that fails to parse skips the rest of this block; for example, a bad
                // maxvalue leaves minValue and source unset. The rows are still read.
                this.owner.maxValue = Double.parseDouble(JsonHelper.getStringOrEmpty(json, "maxvalue"));
                this.owner.minValue = Double.parseDouble(JsonHelper.getStringOrEmpty(json, "minvalue"));
                this.owner.source = JsonHelper.getStringOrEmpty(json, "source");
            } catch (Exception e) {
                e.printStackTrace();
            }

            JSONArray array = JsonHelper.getJsonArray(json, "profitRatioList");
            List rows = JsonListMapper.toMapList(new String[]{"profitRate", "reportTime"}, new String[]{"profitRate", "reportTime"}, array);
            if(rows != null && rows.size() != 0) {
                this.owner.labels = new ArrayList();
                this.owner.count = rows.size();
                ArrayList points = new ArrayList();

                for(int i = 0; i < rows.size(); ++i) {
                    HashMap row = (HashMap)rows.get(i);
                    // makeYearLabel gets the row index, the row count and the same 0.5 offset used
                    // for the point x positions.
                    this.owner.labels.add(ChartUtils.makeYearLabel((String)row.get("reportTime"), i, rows.size(), 0.5D));
                    // An empty or non-numeric profitRate plots as 0 instead of dropping the row,
                    // so every row has a point and points stay aligned with labels.
                    double rate = 0.0D;
                    if(!CommonUtils.isEmpty((String)row.get("profitRate"))) {
                        try {
                            rate = Double.parseDouble((String)row.get("profitRate"));
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }

                    // For example, row 2 with rate 8.5 becomes a point at x 2.5 labelled 8.5%.
                    points.add(new DataPoint(DecimalRounding.toOneDecimalString(rate) + "%", (float)((double)i + 0.5D), (float)rate, 1));
                }

                // Returns a list only when rows exist; every other path falls through to null.
                return points;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }
}

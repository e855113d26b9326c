/*
 * Background task that parses the concept chart JSON into two series of DataPoint plus x-axis
 * labels, then draws them on the owning ConceptChartPanel. parseConceptData runs off the UI thread
 * and writes maxValue, minValue, xLabels and lastIndex straight into the panel. onPostExecute runs
 * on the UI thread and reads those fields back, so it depends on the parse having set them. The
 * result map holds data1, data2, source, conceptName and indexName, or is null.
 */
package com.sy.shiye.st.charview.chart2;

import android.os.AsyncTask;
import android.view.View;
import android.widget.TextView;

import com.obbenor.chart.BaseBoard;
import com.obbenor.compoments.LineChart;
import com.obbenor.datalib.DataPoint;
import com.obbenor.datalib.DataTxtLabel;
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

final class ConceptDataLoader
extends AsyncTask {
    final ConceptChartPanel owner;
    private final BaseActivity activity;

    ConceptDataLoader(ConceptChartPanel chartPanel, BaseActivity activity) {
        this.owner = chartPanel;
        this.activity = activity;
    }

    protected final Object doInBackground(Object[] params) {
        return this.parseConceptData((String[])params);
    }

    protected final void onPostExecute(Object object) {
        HashMap hashMap = (HashMap)object;
        super.onPostExecute(hashMap);
        // A null result means the JSON or a row value could not be parsed or concept_list was
        // empty; the board then stays INVISIBLE.
        if (hashMap != null) {
            List list = (List)hashMap.get("data1");
            List list2 = (List)hashMap.get("data2");
            BaseBoard baseBoard = this.owner.chartBoard;
            int lastIndex = this.owner.lastIndex;
            List xLabels = this.owner.xLabels;
            int nightMode = this.owner.nightMode;
            // The board style uses the lastIndex and xLabels produced by the parse.
            ChartUtils.applyThickBoardStyle(this.activity, baseBoard, lastIndex, "百分比", "", "", xLabels);
            this.owner.primaryLine = new LineChart();
            this.owner.primaryLine.setLineColor(ChartUtils.getSkinColorId(this.activity, "_linec1"));
            this.owner.primaryLine.setPointSize((int)(7.0f * AppConfig.getThirdScreenWidth()));
            this.owner.primaryLine.setLineWidth(5.0f * AppConfig.getThirdScreenWidth());
            this.owner.primaryLine.getLabelPaint().setTextSize(30.0f * AppConfig.getThirdScreenWidth());
            this.owner.primaryLine.setDisPlayGrid(true);
            this.owner.primaryLine.getGridPaint().setColor(ChartUtils.getSkinColorId(this.activity, "_one_gridc"));
            this.owner.primaryLine.setDataSets(list);
            this.owner.primaryLine.getGridPaint().setStrokeWidth(2.0f * AppConfig.getThirdScreenWidth());
            this.owner.primaryLine.setPointInColor(this.activity.getResources().getColor(2131427361));
            this.owner.primaryLine.setShowLabel(true);
            this.owner.secondaryLine = new LineChart();
            this.owner.secondaryLine.setPointSize((int)(7.0f * AppConfig.getThirdScreenWidth()));
            this.owner.secondaryLine.setLineWidth(5.0f * AppConfig.getThirdScreenWidth());
            this.owner.secondaryLine.setLineColor(ChartUtils.getSkinColorId(this.activity, "_linec2"));
            this.owner.secondaryLine.setPointInColor(this.activity.getResources().getColor(2131427361));
            this.owner.secondaryLine.getLabelPaint().setTextSize(30.0f * AppConfig.getThirdScreenWidth());
            this.owner.secondaryLine.setDataSets(list2);
            // Night mode recolours the labels of both lines and fades the primary grid to alpha 30
            // out of 255.
            if (nightMode == 1) {
                this.owner.secondaryLine.setLabelColor(this.activity.getResources().getColor(2131427330));
                this.owner.primaryLine.setLabelColor(this.activity.getResources().getColor(2131427330));
                this.owner.primaryLine.getGridPaint().setAlpha(30);
            }
            baseBoard.addChart(this.owner.primaryLine, 0);
            baseBoard.addChart(this.owner.secondaryLine, 0);
            // Y labels are derived from the maxValue and minValue read during the parse, after
            // both lines are on the board.
            ChartUtils.setYAxisLabels(this.activity, this.owner.maxValue, this.owner.minValue, lastIndex, baseBoard, true, false, 0.0, 0.0, true, false);
            baseBoard.setVisibility(View.VISIBLE);
            baseBoard.postInvalidate();
            // This is the same text view that ConsumeLegendTouchListener is set on, and it
            // receives the source string.
            TextView textView = (TextView)this.owner.rootView.findViewById(2131165342);
            textView.setText((String)hashMap.get("source"));
            this.owner.legendLabels[0].setText((String)hashMap.get("conceptName"));
            this.owner.legendLabels[1].setText((String)hashMap.get("indexName"));
            if (this.owner.nightMode == 1) {
                textView.setTextColor(this.activity.getResources().getColor(2131427330));
            }
        }
    }

    /**
     * Only params[0] is parsed. maxvalue, minvalue and source are read in their own try block, so
     * a failure there is printed and parsing goes on with the panel's earlier values. The loop
     * then reads each row under the names grossProfitRate, profitMargin and reportTime. A
     * JSONException or NumberFormatException from the outer work prints its trace and returns
     * null.
     */
    private HashMap parseConceptData(String ... params) {
        try {
            JSONObject json = new JSONObject(params[0]);
            HashMap hashMap = new HashMap();
            try {
                this.owner.maxValue = Double.parseDouble(JsonHelper.getStringOrEmpty(json, "maxvalue"));
                this.owner.minValue = Double.parseDouble(JsonHelper.getStringOrEmpty(json, "minvalue"));
                hashMap.put("source", JsonHelper.getStringOrEmpty(json, "source"));
            }
            catch (Exception e) {
                e.printStackTrace();
            }
            List list = JsonListMapper.toMapList(new String[]{"conceptRise", "conceptName", "indexRise", "indexName", "reportTime"}, new String[]{"grossProfitRate", "conceptName", "profitMargin", "indexName", "reportTime"}, JsonHelper.getJsonArray(json, "concept_list"));
            if (list == null || list.size() == 0) return null;
            this.owner.xLabels = new ArrayList();
            this.owner.lastIndex = list.size() - 1;
            ArrayList arrayList = new ArrayList();
            ArrayList arrayList2 = new ArrayList();
            // The legend names come from the first row only.
            hashMap.put("conceptName", ((HashMap)list.get(0)).get("conceptName"));
            hashMap.put("indexName", ((HashMap)list.get(0)).get("indexName"));
            int index = 0;
            do {
                if (index > this.owner.lastIndex) {
                    hashMap.put("data1", arrayList);
                    hashMap.put("data2", arrayList2);
                    return hashMap;
                }
                HashMap row = (HashMap)list.get(index);
                String reportTime = (String)row.get("reportTime");
                // Empty values are plotted as 0.0. A non-numeric value throws
                // NumberFormatException, and the whole parse then returns null.
                double conceptValue = CommonUtils.isEmpty((String)row.get("grossProfitRate")) ? 0.0 : Double.parseDouble((String)row.get("grossProfitRate"));
                double indexValue = CommonUtils.isEmpty((String)row.get("profitMargin")) ? 0.0 : Double.parseDouble((String)row.get("profitMargin"));
                // The first and last points always get an x label taken from characters 2 to 9 of
                // reportTime. They also get a value label rounded to one decimal with a percent
                // sign, and type 1. Inner points get an empty label and type 2.
                if (index == 0 || index == this.owner.lastIndex) {
                    DataTxtLabel dataTxtLabel = new DataTxtLabel(index, reportTime.substring(2, 10));
                    this.owner.xLabels.add(dataTxtLabel);
                    arrayList.add(new DataPoint(DecimalRounding.toOneDecimalString(conceptValue) + "%", index, (float)conceptValue, 1));
                    arrayList2.add(new DataPoint(DecimalRounding.toOneDecimalString(indexValue) + "%", index, (float)indexValue, 1));
                } else if (this.owner.lastIndex > 300) {
                    if (!CommonUtils.isEmpty(reportTime) && index < this.owner.lastIndex - 2 && index % (this.owner.lastIndex / 4) == 0) {
                        DataTxtLabel dataTxtLabel = new DataTxtLabel(index, reportTime.substring(2, 10));
                        this.owner.xLabels.add(dataTxtLabel);
                    }
                    arrayList.add(new DataPoint("", index, (float)conceptValue, 2));
                    arrayList2.add(new DataPoint("", index, (float)indexValue, 2));
                } else {
                    if (!CommonUtils.isEmpty(reportTime) && index < this.owner.lastIndex - 2 && index % (this.owner.lastIndex / 3) == 0) {
                        DataTxtLabel dataTxtLabel = new DataTxtLabel(index, reportTime.substring(2, 10));
                        this.owner.xLabels.add(dataTxtLabel);
                    }
                    arrayList.add(new DataPoint("", index, (float)conceptValue, 2));
                    arrayList2.add(new DataPoint("", index, (float)indexValue, 2));
                }
                ++index;
            } while (true);
        }
        catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        catch (NumberFormatException e) {
            e.printStackTrace();
            return null;
        }
    }

}

/*
 * Parses the macro warning response off the main thread and then draws one line over coloured
 * zones. parseResponse writes the source text, max and min values, pointList thresholds, x labels
 * and point count into the MacroWarningPanel, and returns one DataPoint per entry of
 * economicIndexList. onPostExecute reads those fields on the main thread, turns the thresholds
 * into named zones and y-axis labels, and adds the chart to a board fixed at 50 to 152 before
 * showing it. A null result leaves the board invisible.
 */
package com.sy.shiye.st.charview.indexchart;

import android.os.AsyncTask;
import android.view.View;
import android.widget.TextView;

import com.obbenor.compoments.LineChart;
import com.obbenor.datalib.ColorLnked;
import com.obbenor.datalib.DataPoint;
import com.obbenor.datalib.DataTxtLabel;
import com.sy.shiye.st.R;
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

final class MacroLoadTask extends AsyncTask<String, String, List<DataPoint>> {
    private final BaseActivity activity;
    final MacroWarningPanel panel;

    MacroLoadTask(MacroWarningPanel panel, BaseActivity activity) {
        this.panel = panel;
        this.activity = activity;
    }

    @Override
    protected final List<DataPoint> doInBackground(String... responseJson) {
        return parseResponse(responseJson);
    }

    @Override
    protected final void onPostExecute(List<DataPoint> result) {
        super.onPostExecute(result);
        if (result != null) {
            // Points here sit at x = i with no half-slot offset, and pointCount - 1 is passed.
            // With 12 entries the last point is at x 11.
            ChartUtils.applyThickBoardStyle(this.activity, this.panel.board, this.panel.pointCount - 1, "度数", "", "", this.panel.xLabels);
            List labels = new ArrayList();
            this.panel.chart = new LineChart();
            // Zone names and colours are indexed by threshold position: position 0 is 热 with skin
            // colour _reli_c1, and position 4 is 冷 with _reli_c5. pointList may therefore hold at
            // most five entries.
            String[] strArr = new String[]{"热", "偏热", "稳定", "偏冷", "冷"};
            int[] zoneColors = new int[5];
            for (int i = 0; i < 5; i++) {
                zoneColors[i] = ChartUtils.getSkinColorId(this.activity, "_reli_c" + (i + 1));
            }
            if (this.panel.pointList != null && this.panel.pointList.length() > 0) {
                try {
                    List colorLnkeds = new ArrayList();
                    // Walks the thresholds from last to first. Each zone runs from the next
                    // threshold up to this one, and the last runs from 50. For
                    // ["140","120","100","80","65"], 冷 covers 50 to 65, 偏冷 65 to 80 and so on, up
                    // to 热 at 120 to 140.
                    for (int j = this.panel.pointList.length() - 1; j >= 0; j--) {
                        float topValue = Float.parseFloat(this.panel.pointList.getString(j));
                        ColorLnked colorLnked;
                        if (j == this.panel.pointList.length() - 1) {
                            colorLnked = new ColorLnked(50.0f, topValue, zoneColors[j], -1, (int) (AppConfig.getThirdScreenWidth() * 30.0f), strArr[j]);
                        } else {
                            colorLnked = new ColorLnked(Float.parseFloat(this.panel.pointList.getString(j + 1)), topValue, zoneColors[j], -1, (int) (AppConfig.getThirdScreenWidth() * 30.0f), strArr[j]);
                        }
                        // Each threshold also becomes a left y-axis label, using its raw string as
                        // the text.
                        labels.add(new DataTxtLabel(Float.parseFloat(this.panel.pointList.getString(j)), this.panel.pointList.getString(j)));
                        colorLnkeds.add(colorLnked);
                    }
                    // Zones are applied only after every threshold parsed. A JSONException part
                    // way leaves the chart without zones but keeps the labels already added.
                    this.panel.chart.setColorLnkedDatas(colorLnkeds);
                    this.panel.chart.setShowColorLnked(true);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // The 50 label is put first, at the bottom of the fixed axis and of the lowest zone.
            labels.add(0, new DataTxtLabel(50.0f, "50"));
            this.panel.board.setLeftYTextLabel(labels);
            this.panel.chart.setLineColor(this.activity.getResources().getColor(R.color.night_text_color));
            this.panel.chart.setPointSize((int) (AppConfig.getThirdScreenWidth() * 10.0f));
            this.panel.chart.setLineWidth(AppConfig.getThirdScreenWidth() * 8.0f);
            this.panel.chart.getLabelPaint().setTextSize(AppConfig.getThirdScreenWidth() * 30.0f);
            this.panel.chart.setDataSets(result);
            this.panel.chart.getGridPaint().setStrokeWidth(AppConfig.getThirdScreenWidth() * 2.0f);
            this.panel.chart.setPointInColor(this.activity.getResources().getColor(R.color.white));
            if (this.panel.mode == 1) {
                this.panel.chart.setLabelColor(this.activity.getResources().getColor(R.color.night_text_color));
                this.panel.chart.getGridPaint().setAlpha(30);
            }
            // Applies any toggle tapped before the data arrived.
            this.panel.chart.setShowLabel(this.panel.toggleState == 2);
            this.panel.board.addChart(this.panel.chart, 0);
            // The axis is fixed at 50 to 152 whatever maxvalue and minvalue held.
            this.panel.board.setLeftYAxisMax(152.0f);
            this.panel.board.setLeftYAxisMin(50.0f);
            this.panel.board.setVisibility(View.VISIBLE);
            this.panel.board.postInvalidate();
            TextView textView = (TextView) this.panel.rootView.findViewById(R.id.txt_board_title);
            textView.setText(this.panel.sourceText);
            if (this.panel.mode == 1) {
                textView.setTextColor(this.activity.getResources().getColor(R.color.night_text_color));
            }
        }
    }

    private List<DataPoint> parseResponse(String... responseJson) {
        try {
            JSONObject jsonObject = new JSONObject(responseJson[0]);
            try {
                // These three share one try. Source is read first, so if maxvalue fails, only
                // minvalue is skipped too. A failure here is logged and parsing continues.
                this.panel.sourceText = JsonHelper.getStringOrEmpty(jsonObject, "source");
                this.panel.maxValue = Double.parseDouble(JsonHelper.getStringOrEmpty(jsonObject, "maxvalue"));
                this.panel.minValue = Double.parseDouble(JsonHelper.getStringOrEmpty(jsonObject, "minvalue"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // pointList has its own try, so a failure here leaves it at its earlier value (null on
            // a new panel) and onPostExecute then draws no zones.
            try {
                this.panel.pointList = JsonHelper.getJsonArray(jsonObject, "pointList");
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            // Entries supply the date as reportTime, and it is stored under fdTime, which the loop
            // reads.
            List<HashMap<String, String>> arrayList = JsonListMapper.toMapList(new String[]{"index", "reportTime"}, new String[]{"index", "fdTime"}, JsonHelper.getJsonArray(jsonObject, "economicIndexList"));
            if (arrayList == null || arrayList.size() == 0) {
                return null;
            }
            this.panel.xLabels = new ArrayList();
            this.panel.pointCount = arrayList.size();
            List arrayList2 = new ArrayList();
            for (int i = 0; i < arrayList.size(); i++) {
                HashMap hashMap = (HashMap) arrayList.get(i);
                // The offset is 0.0 here, matching the x = i positions of the points.
                this.panel.xLabels.add(ChartUtils.makeSampledYearMonthLabel((String) hashMap.get("fdTime"), i, 0.0d, arrayList.size()));
                // A blank index becomes 0.0 instead of failing. A non-numeric one still throws and
                // makes the whole result null.
                double parseDouble = !CommonUtils.isEmpty((String) hashMap.get("index")) ? Double.parseDouble((String) hashMap.get("index")) : 0.0d;
                // Only the last point has a text label: its one-decimal string without a percent
                // sign.
                if (i == arrayList.size() - 1) {
                    arrayList2.add(new DataPoint(DecimalRounding.toOneDecimalString(parseDouble), i, (float) parseDouble, 1));
                } else {
                    arrayList2.add(new DataPoint("", i, (float) parseDouble, 1));
                }
            }
            return arrayList2;
        } catch (JSONException | NumberFormatException e3) {
            e3.printStackTrace();
            return null;
        }
    }
}

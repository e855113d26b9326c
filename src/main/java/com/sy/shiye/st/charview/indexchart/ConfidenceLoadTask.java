/*
 * Loads the three index series for a ConfidenceIndexPanel off the main thread and then draws them.
 * doInBackground parses the JSON string into three lists of DataPoint, in the order rate, value,
 * index, and writes the axis bounds, source text, x labels and point count straight into the
 * panel's fields. onPostExecute runs on the main thread, reads those fields, builds one LineChart
 * per list, sets the y axis, shows the board and sends message 0 to the handler. A null parse
 * result skips all of this, so the board stays invisible and the handler gets no message.
 */
package com.sy.shiye.st.charview.indexchart;

import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.obbenor.compoments.LineChart;
import com.obbenor.datalib.DataPoint;
import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.DecimalRounding;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

final class ConfidenceLoadTask extends AsyncTask<String, String, List<List<DataPoint>>> {
    private final BaseActivity activity;
    private final Handler handler;
    /**
     * The panel is both input and output: parseResponse fills its fields on the worker thread and
     * onPostExecute attaches the charts to it.
     */
    final ConfidenceIndexPanel panel;

    ConfidenceLoadTask(ConfidenceIndexPanel panel, BaseActivity activity, Handler handler) {
        this.panel = panel;
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    protected final List<List<DataPoint>> doInBackground(String... responseJson) {
        // Runs on the AsyncTask worker thread. Only the first string is read, so execute must be
        // given the response as its first argument.
        return parseResponse(responseJson);
    }

    @Override
    protected final void onPostExecute(List<List<DataPoint>> result) {
        super.onPostExecute(result);
        // Null means the JSON was invalid, the list was empty or an entry failed to parse; nothing
        // is drawn then.
        if (result != null) {
            // The board takes the pointCount and x labels built by parseResponse, so this relies
            // on a successful parse having just run.
            ChartUtils.applyThickBoardStyle(this.activity, this.panel.board, this.panel.pointCount, "百分比", "", "", this.panel.xLabels);
            this.panel.firstChart = new LineChart();
            // Index 0 of the result is the rate series, 1 the value series and 2 the index series,
            // matching the order parseResponse adds them.
            this.panel.firstChart.setDataSets(result.get(0));
            this.panel.firstChart.setLineWidth(AppConfig.getThirdScreenWidth() * 5.0f);
            this.panel.firstChart.setLineColor(ChartUtils.getSkinColorId(this.activity, "_linec1"));
            // Only the first chart draws the grid; the other two lines are drawn over it without
            // one.
            this.panel.firstChart.setDisPlayGrid(true);
            this.panel.firstChart.getGridPaint().setColor(ChartUtils.getSkinColorId(this.activity, "_one_gridc"));
            this.panel.firstChart.getGridPaint().setStrokeWidth(2.0f);
            this.panel.firstChart.setPointSize((int) (7.0f * AppConfig.getThirdScreenWidth()));
            this.panel.firstChart.setLineWidth(AppConfig.getThirdScreenWidth() * 5.0f);
            this.panel.firstChart.setPointInColor(this.activity.getResources().getColor(R.color.white));
            this.panel.firstChart.getLabelPaint().setTextSize(AppConfig.getThirdScreenWidth() * 30.0f);
            // Each chart's labels follow its toggle state, which a tap may have changed before
            // the data came.
            this.panel.firstChart.setShowLabel(this.panel.firstToggleState == 2);
            this.panel.secondChart = new LineChart();
            this.panel.secondChart.setDataSets(result.get(1));
            this.panel.secondChart.setLineColor(ChartUtils.getSkinColorId(this.activity, "_linec2"));
            this.panel.secondChart.setPointSize((int) (7.0f * AppConfig.getThirdScreenWidth()));
            this.panel.secondChart.setLineWidth(AppConfig.getThirdScreenWidth() * 5.0f);
            this.panel.secondChart.setPointInColor(this.activity.getResources().getColor(R.color.white));
            this.panel.secondChart.getLabelPaint().setTextSize(AppConfig.getThirdScreenWidth() * 30.0f);
            this.panel.secondChart.setShowLabel(this.panel.secondToggleState == 2);
            this.panel.thirdChart = new LineChart();
            this.panel.thirdChart.setDataSets(result.get(2));
            this.panel.thirdChart.setLineWidth(5.0f);
            this.panel.thirdChart.setLineColor(ChartUtils.getSkinColorId(this.activity, "_linec3"));
            this.panel.thirdChart.setPointSize((int) (7.0f * AppConfig.getThirdScreenWidth()));
            this.panel.thirdChart.setLineWidth(AppConfig.getThirdScreenWidth() * 5.0f);
            this.panel.thirdChart.setPointInColor(this.activity.getResources().getColor(R.color.white));
            this.panel.thirdChart.getLabelPaint().setTextSize(AppConfig.getThirdScreenWidth() * 30.0f);
            this.panel.thirdChart.setShowLabel(this.panel.thirdToggleState == 2);
            // In mode 1 all three label colours switch to the night text colour, and the grid,
            // which only the first chart draws, is faded to alpha 30 of 255.
            if (this.panel.mode == 1) {
                this.panel.firstChart.setLabelColor(this.activity.getResources().getColor(R.color.night_text_color));
                this.panel.secondChart.setLabelColor(this.activity.getResources().getColor(R.color.night_text_color));
                this.panel.thirdChart.setLabelColor(this.activity.getResources().getColor(R.color.night_text_color));
                this.panel.firstChart.getGridPaint().setAlpha(30);
            }
            this.panel.board.addChart(this.panel.firstChart, 0);
            this.panel.board.addChart(this.panel.secondChart, 0);
            this.panel.board.addChart(this.panel.thirdChart, 0);
            // Scaling maxValue by 1.2 leaves headroom above the top value: a max of 50 gives an
            // axis top of 60, and a max of -5 (scaled by 0.8) a top of -4. If maxvalue failed to
            // parse, the field keeps its earlier value, which is 0 on a new panel.
            ChartUtils.setYAxisLabels(this.activity, this.panel.maxValue > 0.0d ? this.panel.maxValue * 1.2d : this.panel.maxValue * 0.8d,
                    this.panel.minValue, this.panel.pointCount, this.panel.board, true, false, 0.0d, 0.0d, true, false);
            // The panel hid the board when it was built. It is shown only here, after the charts
            // and axes are in place, and the host hears of it only on this path.
            this.panel.board.setVisibility(View.VISIBLE);
            this.panel.board.postInvalidate();
            this.handler.sendEmptyMessage(0);
            TextView textView = (TextView) this.panel.rootView.findViewById(R.id.txt_board_title);
            // sourceText is set only if maxvalue and minvalue both parsed, because source is read
            // last in the same try. Otherwise it keeps its earlier value.
            textView.setText(this.panel.sourceText);
            if (this.panel.mode == 1) {
                textView.setTextColor(this.activity.getResources().getColor(R.color.night_text_color));
            }
        }
    }

    /**
     * Returns null if the JSON is invalid, the chosen list is missing or empty, or an entry's
     * rate, value or index is missing or not numeric. It also fills
     * the panel's maxValue, minValue, sourceText, xLabels, dataSets and pointCount.
     */
    private List<List<DataPoint>> parseResponse(String... responseJson) {
        try {
            // Invalid JSON throws JSONException here, which the outer catch turns into a null
            // result.
            JSONObject jsonObject = new JSONObject(responseJson[0]);
            try {
                // maxvalue, minvalue and source share one try. A failure on maxvalue also skips
                // minvalue and source, and a failure on minvalue skips source. The exception is
                // logged and the list is still parsed.
                this.panel.maxValue = Double.parseDouble(JsonHelper.getStringOrEmpty(jsonObject, "maxvalue"));
                this.panel.minValue = Double.parseDouble(JsonHelper.getStringOrEmpty(jsonObject, "minvalue"));
                this.panel.sourceText = JsonHelper.getStringOrEmpty(jsonObject, "source");
            } catch (Exception e) {
                e.printStackTrace();
            }
            List<HashMap<String, String>> arrayList;
            // Both branches store the date under fdTime, the key the loop reads. Macro entries
            // supply it as fdTime and confidence entries as reportTime.
            if (this.panel.type == 2) {
                arrayList = JsonListMapper.toMapList(new String[]{"rate", "value", "index", "fdTime"}, new String[]{"rate", "value", "index", "fdTime"}, JsonHelper.getJsonArray(jsonObject, "macroIndexList"));
            } else {
                arrayList = JsonListMapper.toMapList(new String[]{"rate", "value", "index", "reportTime"}, new String[]{"rate", "value", "index", "fdTime"}, JsonHelper.getJsonArray(jsonObject, "confidenceIndexList"));
            }
            // On an empty or absent list, xLabels and pointCount keep their earlier values.
            if (arrayList == null || arrayList.size() == 0) {
                return null;
            }
            this.panel.xLabels = new ArrayList();
            this.panel.dataSets = new ArrayList();
            // pointCount is the entry count, so 8 entries give 8. onPostExecute passes it to the
            // board style and the y-axis setup.
            this.panel.pointCount = arrayList.size();
            // arrayList2 holds the three series, and arrayList3, 4 and 5 collect the rate, value
            // and index points.
            List arrayList2 = new ArrayList();
            List arrayList3 = new ArrayList();
            List arrayList4 = new ArrayList();
            List arrayList5 = new ArrayList();
            for (int i = 0; i < arrayList.size(); i++) {
                HashMap<String, String> hashMap = arrayList.get(i);
                // Every entry must carry numeric rate, value and index fields. A missing or
                // non-numeric field ends parsing and the method returns null.
                double parseDouble = Double.parseDouble(hashMap.get("rate"));
                double val1 = Double.parseDouble(hashMap.get("value"));
                double val2 = Double.parseDouble(hashMap.get("index"));
                // Each point sits at x = i + 0.5, the middle of its slot, so entry 0 is at 0.5 and
                // entry 7 at 7.5.
                if (this.panel.type == 2) {
                    this.panel.xLabels.add(ChartUtils.makeSampledYearMonthLabel(hashMap.get("fdTime"), i, 0.5d, arrayList.size()));
                    // For type 2 only the last point has a text label: the value's one-decimal
                    // string plus %. The i == 0 test comes first, so a list of one entry gets no
                    // label at all.
                    if (i == 0) {
                        arrayList3.add(new DataPoint("", (float) (i + 0.5), (float) parseDouble, 0));
                        arrayList4.add(new DataPoint("", (float) (i + 0.5), (float) val1, 0));
                        arrayList5.add(new DataPoint("", (float) (i + 0.5), (float) val2, 0));
                    } else if (i == arrayList.size() - 1) {
                        arrayList3.add(new DataPoint(new StringBuilder(String.valueOf(DecimalRounding.toOneDecimalString(parseDouble))).append("%").toString(), (float) (i + 0.5), (float) parseDouble, 0));
                        arrayList4.add(new DataPoint(new StringBuilder(String.valueOf(DecimalRounding.toOneDecimalString(val1))).append("%").toString(), (float) (i + 0.5), (float) val1, 0));
                        arrayList5.add(new DataPoint(new StringBuilder(String.valueOf(DecimalRounding.toOneDecimalString(val2))).append("%").toString(), (float) (i + 0.5), (float) val2, 0));
                    } else {
                        arrayList3.add(new DataPoint("", (float) (i + 0.5), (float) parseDouble, 0));
                        arrayList4.add(new DataPoint("", (float) (i + 0.5), (float) val1, 0));
                        arrayList5.add(new DataPoint("", (float) (i + 0.5), (float) val2, 0));
                    }
                } else {
                    // For other types every point is labelled, and the two branches build
                    // identical points.
                    if (i == 0 || i == arrayList.size() - 1) {
                        arrayList3.add(new DataPoint(new StringBuilder(String.valueOf(DecimalRounding.toOneDecimalString(parseDouble))).append("%").toString(), (float) (i + 0.5), (float) parseDouble, 0));
                        arrayList4.add(new DataPoint(new StringBuilder(String.valueOf(DecimalRounding.toOneDecimalString(val1))).append("%").toString(), (float) (i + 0.5), (float) val1, 0));
                        arrayList5.add(new DataPoint(new StringBuilder(String.valueOf(DecimalRounding.toOneDecimalString(val2))).append("%").toString(), (float) (i + 0.5), (float) val2, 0));
                    } else {
                        arrayList3.add(new DataPoint(new StringBuilder(String.valueOf(DecimalRounding.toOneDecimalString(parseDouble))).append("%").toString(), (float) (i + 0.5), (float) parseDouble, 0));
                        arrayList4.add(new DataPoint(new StringBuilder(String.valueOf(DecimalRounding.toOneDecimalString(val1))).append("%").toString(), (float) (i + 0.5), (float) val1, 0));
                        arrayList5.add(new DataPoint(new StringBuilder(String.valueOf(DecimalRounding.toOneDecimalString(val2))).append("%").toString(), (float) (i + 0.5), (float) val2, 0));
                    }
                    // Here the x label is added after the points, but each entry still adds
                    // exactly one label, so xLabels stays as long as each series.
                    this.panel.xLabels.add(ChartUtils.makeOddQuarterLabel(hashMap.get("fdTime"), i, 0.5d));
                }
            }
            // The order rate, value, index decides which chart each series goes to.
            arrayList2.add(arrayList3);
            arrayList2.add(arrayList4);
            arrayList2.add(arrayList5);
            return arrayList2;
        } catch (JSONException | NumberFormatException | NullPointerException e2) {
            e2.printStackTrace();
            return null;
        }
    }
}

/*
 * Loads the data for a ProfitChartPanel. doInBackground picks a JSON array by owner.profitType,
 * fills the owner's ranges, unit, source, x labels and ratio points, and returns one DataBar array
 * per item. onPostExecute then styles the board, builds barChart (amounts, left axis) and
 * lineChart (ratios, right axis), sets both y ranges with headroom, shows the board and sends
 * message 0 to the handler. Both charts read data written during parsing, so the two steps rely on
 * AsyncTask running onPostExecute after doInBackground.
 */
package com.sy.shiye.st.charview.balance.panel;

import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.obbenor.chart.BaseBoard;
import com.obbenor.compoments.BarChart;
import com.obbenor.compoments.LineChart;
import com.obbenor.datalib.DataBar;
import com.obbenor.datalib.DataPoint;
import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.DecimalRounding;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;
import com.sy.shiye.st.charview.chart5.ChartUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

final class ProfitRatioLoadTask extends AsyncTask<String, Void, List> {
    final ProfitChartPanel owner;
    private final BaseActivity activity;
    private final Handler handler;

    ProfitRatioLoadTask(final ProfitChartPanel owner, final BaseActivity activity, final Handler handler) {
        super();
        this.owner = owner;
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    protected final List doInBackground(String... params) {
        return parseProfitRatioList(params);
    }


    @Override
    protected final void onPostExecute(List result) {
        super.onPostExecute(result);

        // A null result, from unparsable JSON, leaves the board hidden and no charts are created.
        if (result != null) {

            BaseBoard board = owner.board;
            // With four reports this gives 5, while the bars and points sit at x = 1 to 4.
            int labelCount = owner.labelCount + 1;


            // The axis title shows the unit from splitAmountWithUnit in parentheses, or no unit
            // when that string is empty.
            String title = CommonUtils.isEmpty(owner.unit) ? "金额" : "金额(" + owner.unit + ")";
            List xLabels = owner.labels;
            int nightMode = owner.nightMode;


            ChartUtils.applyThickBoardStyle(activity, board, labelCount, title, "百分比", "", xLabels);


            owner.barChart = new BarChart();
            owner.barChart.setDatasets(result);
            // Text sizes, padding, strokes and point sizes are multiplied by
            // AppConfig.getThirdScreenWidth() so that they scale with the screen.
            owner.barChart.getLabelPaint().setTextSize(30 * AppConfig.getThirdScreenWidth());
            owner.barChart.setBarMinPadding(80 * AppConfig.getThirdScreenWidth());
            // This matches the panel's starting barLabelState of 2 and the checked first legend
            // box.
            owner.barChart.setShowLabelByIndex(0, true);

            owner.barChart.getZeroYPaint().setStrokeWidth(5 * AppConfig.getThirdScreenWidth());

            owner.lineChart = new LineChart();
            owner.lineChart.setPointSize((int) (7 * AppConfig.getThirdScreenWidth()));
            owner.lineChart.setLineWidth(5 * AppConfig.getThirdScreenWidth());
            // Uses the same skin key as the second legend circle, so the line matches its legend
            // row.
            owner.lineChart.setLineColor(ChartUtils.getSkinColorId(activity, "_onezl_bar2"));
            owner.lineChart.getLabelPaint().setTextSize(30 * AppConfig.getThirdScreenWidth());





            // Night mode also recolours the bar and line value labels. Day mode sets only the zero
            // line and the bar label paint.
            if (owner.nightMode == 1) {
                owner.barChart.getZeroYPaint().setColor(activity.getResources().getColor(R.color.night_txt_txt2));
                owner.barChart.getLabelPaint().setColor(activity.getResources().getColor(R.color.night_txt_txt2));
                owner.barChart.setLabelColor(activity.getResources().getColor(R.color.night_txt_txt2));
                owner.lineChart.setLabelColor(activity.getResources().getColor(R.color.night_txt_txt2));

            } else {
                owner.barChart.getZeroYPaint().setColor(activity.getResources().getColor(R.color.title_txt_color));
                owner.barChart.getLabelPaint().setColor(activity.getResources().getColor(R.color.title_txt_color));
            }


            // ratioPoints holds unscaled percentages, which are plotted against the right axis.
            owner.lineChart.setDataSets(owner.ratioPoints);
            owner.lineChart.setPointInColor(activity.getResources().getColor(R.color.white));




            // Adds 20% headroom away from the data. A max of 50 becomes 60 and a max of -50
            // becomes -40; a min of 10 becomes 8 and a min of -10 becomes -12.
            double yMax = owner.maxValue > 0 ? owner.maxValue * 1.2 : owner.maxValue * 0.8;

            double yMin = owner.minValue > 0 ? owner.minValue * 0.8 : owner.minValue * 1.2;


            // Only the ratio maximum gets headroom; the ratio minimum is used as read.
            double y2Max = owner.maxRatioValue * 1.2;
            double y2Min = owner.minRatioValue;

            ChartUtils.setYAxisLabels(activity, yMax, yMin, labelCount, owner.board, true, true, y2Max, y2Min, false, true);
            owner.board.addChart(owner.barChart, 0);
            owner.board.addChart(owner.lineChart, 1);
            // The board has been hidden since initViews and becomes visible only once both charts
            // have been added.
            owner.board.setVisibility(View.VISIBLE);
            owner.board.postInvalidate();

            // Message 0 goes to the handler only after the board is visible and a redraw has been
            // queued.
            handler.sendEmptyMessage(0);


            // The source was read during parsing; it stays empty if that field failed to parse.
            TextView source = (TextView) owner.rootView.findViewById(R.id.tv_source);
            source.setText(owner.source);

            if (owner.nightMode == 1) {
                source.setTextColor(activity.getResources().getColor(R.color.night_txt_txt2));
            }

        }

    }

    private List parseProfitRatioList(String... params) {
        String json = params[0];
        try {
            JSONObject root = new JSONObject(json);
            try {
                // If any range value is missing or not numeric, the catch skips the later fields,
                // including source, but list parsing still continues.
                owner.maxValue = Double.parseDouble(JsonHelper.getStringOrEmpty(root, "maxvalue"));
                owner.minValue = Double.parseDouble(JsonHelper.getStringOrEmpty(root, "minvalue"));
                owner.maxRatioValue = Double.parseDouble(JsonHelper.getStringOrEmpty(root, "maxratiovalue"));
                owner.minRatioValue = Double.parseDouble(JsonHelper.getStringOrEmpty(root, "minratiovalue"));

                owner.source = JsonHelper.getStringOrEmpty(root, "source");
            } catch (Exception e) {
                e.printStackTrace();
            }
            List items = null;
            // Every profit type maps its array the same way: profit to one, profitRatio to two,
            // and reportTime kept as is. Types outside 2 to 5 leave items null.
            switch (owner.profitType) {
                case 2:
                    items = JsonListMapper.toMapList(new String[]{"profit", "profitRatio", "reportTime"}, new String[]{"one", "two", "reportTime"},
                            JsonHelper.getJsonArray(root, "profitRatioList"));
                    break;
                case 3:
                    items = JsonListMapper.toMapList(new String[]{"profit", "profitRatio", "reportTime"}, new String[]{"one", "two", "reportTime"},
                            JsonHelper.getJsonArray(root, "investmentBankingList"));
                    break;

                case 4:
                    items = JsonListMapper.toMapList(new String[]{"profit", "profitRatio", "reportTime"}, new String[]{"one", "two", "reportTime"},
                            JsonHelper.getJsonArray(root, "selfRatioList"));
                    break;

                case 5:
                    items = JsonListMapper.toMapList(new String[]{"profit", "profitRatio", "reportTime"}, new String[]{"one", "two", "reportTime"},
                            JsonHelper.getJsonArray(root, "investmentRatioList"));
                    break;
            }
            // set is created before the check, so a missing or empty array returns an empty list
            // instead of null, and onPostExecute still runs its chart setup.
            List set = new ArrayList();
            if (items != null && items.size() != 0) {



                owner.labels = new ArrayList();
                // The item count is stored here; onPostExecute adds one to it.
                owner.labelCount = items.size();


                // Indices 0 to 3 hold the scaled max, the scaled min, the unit and the divisor.
                // Amounts are divided by that divisor below; ratios are not.
                String[] parts = ChartUtils.splitAmountWithUnit(owner.maxValue, owner.minValue);
                double dividerVal = Double.parseDouble(parts[3]);
                owner.maxValue = Double.parseDouble(parts[0]);
                owner.minValue = Double.parseDouble(parts[1]);
                owner.unit = parts[2];


                owner.ratioPoints = new ArrayList();
                DataPoint point;
                for (int i = 0; i < items.size(); i++) {
                    DataBar bar;
                    HashMap dataObj = (HashMap) items.get(i);
                    // A value in two that is not numeric throws NumberFormatException, which the
                    // JSONException handler below does not catch.
                    double v2 = Double.parseDouble((String) dataObj.get("two"));
                    // Each point is labelled with the one-decimal string of the ratio plus "%". It
                    // sits at x = i + 1, the same x as the bar for that report.
                    point = new DataPoint(DecimalRounding.toOneDecimalString(v2) + "%", i + 1, (float) v2, 1);
                    owner.ratioPoints.add(point);

                    // Amounts are divided so that the bars share the left axis unit. With a
                    // divisor of 10000, a value of 250000 plots as 25.0.
                    double v1 = Double.parseDouble((String) dataObj.get("one")) / dividerVal;

                    bar = new DataBar(i + 1, (float) v1, ChartUtils.getSkinColorId(activity, "_onezl_bar1"), DecimalRounding.toOneDecimalString(v1));

                    // The 1.0 passed here equals the x offset used for the bars and points, so
                    // each label lines up with its report.
                    owner.labels.add(ChartUtils.makeHalfYearLabel((String) dataObj.get("reportTime"), i, 1.0));
                    set.add(new DataBar[]{bar});


                }
            }
            return set;
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Reached only when the JSON string itself cannot be parsed.
        return null;
    }
}

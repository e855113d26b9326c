/*
 * Turns a JSON text into two six-bar datasets, one per period, on a background thread, then builds
 * the two vertical bar charts of a BalanceSheetPanel on the UI thread. parseResponse writes
 * maxValue, minValue, source and labels straight into the panel, and onPostExecute reads them
 * afterwards. AsyncTask runs onPostExecute after doInBackground, so configureBoard sees the parsed
 * maxValue. The panel's category picks the JSON array and the six label texts. The charts built
 * here are the ones the two toggle listeners act on, and the handler gets message 0 once both
 * boards are laid out.
 */
package com.sy.shiye.st.charview.chart4;

import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obbenor.chart.BaseBoard;
import com.obbenor.compoments.BarChartVertical;
import com.obbenor.datalib.DataBar;
import com.obbenor.datalib.DataTxtLabel;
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
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A raw AsyncTask, so the params are cast back to String[] in doInBackground and the result to
 * List in onPostExecute.
 */
final class BalanceSheetLoader extends AsyncTask {
    /**
     * The task reads category and theme from this panel and writes maxValue, minValue, source,
     * labels and both charts into it.
     */
    final BalanceSheetPanel panel;
    private final BaseActivity activity;
    private final Handler handler;

    BalanceSheetLoader(BalanceSheetPanel aCtrl, BaseActivity theActivity, Handler aHandler) {
        this.panel = aCtrl;
        activity = theActivity;
        handler = aHandler;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        // The array handed to execute is a String[], so this cast holds; params[0] is parsed
        // directly as JSON text, not fetched.
        return parseResponse((java.lang.String[]) params);
    }

    @Override
    protected final void onPostExecute(Object result) {
        // A null result means the JSON failed, held a bad value or held no periods. In that case
        // nothing becomes visible and the handler gets no message.
        List<List<DataBar>> firstList = (List<List<DataBar>>) result;
        super.onPostExecute(firstList);
        if (firstList == null)
            return;

        // Board 1 gets left padding for the label texts and board 2 gets none. Both derive their x
        // range from the maxValue that parseResponse has just stored.
        panel.configureBoard(activity, panel.firstBoard, 1);
        panel.configureBoard(activity, panel.secondBoard, 2);

        // From here both charts are non-null, so the toggle listeners no longer ignore taps, even
        // if a dataset turns out empty.
        panel.firstChart = new BarChartVertical();
        panel.secondChart = new BarChartVertical();

        if (firstList != null && firstList.size() != 0) {

            panel.firstChart = new BarChartVertical();
            // Each bar slot is 120 units of the AppConfig.getThirdScreenWidth() factor, and the
            // board height below uses the same unit.
            panel.firstChart.setUnitBarHeight(AppConfig.getThirdScreenWidth() * 120f);
            panel.firstChart.setDatasets(firstList.get(0));
            panel.firstChart.setNoteSize((int) (AppConfig.getThirdScreenWidth() * 25));

            if (panel.theme == 1) {
                panel.firstChart.setNoteColor(activity.getResources().getColor(R.color.chart_axis_white_ys_color));
                panel.firstChart.setLabelColor(activity.getResources().getColor(R.color.chart_axis_white_ys_color));
            } else {
                panel.firstChart.setNoteColor(activity.getResources().getColor(R.color.chart_axis_txt_color));
                panel.firstChart.setLabelColor(Color.rgb(85, 92, 92));

            }

            panel.firstChart.setLabelSize((int) (AppConfig.getThirdScreenWidth() * 25));
            panel.firstChart.setNoteType(1);

            // The height is the bar count plus 1.5 slots of margin: six bars at a factor of 1.0
            // give 120 × 7.5 = 900 px. The layout params below repeat that height as an int.
            panel.firstBoard.setBoardHeight(120f * AppConfig.getThirdScreenWidth() * (firstList.get(0).size() + 1.5f));
            panel.firstBoard.addChart(panel.firstChart, 0);
            panel.firstBoard.setVisibility(BaseBoard.VISIBLE);
            panel.firstBoard.postInvalidate();

            // Integer division comes first, so a 1080 px screen gives 216 × 3 = 648 px here and
            // 432 px for the second board. A 1082 px screen gives the same two widths, which sum
            // to 1080.
            LinearLayout.LayoutParams layoutpra = new LinearLayout.LayoutParams(
                    activity.screenWidth / 5 * 3, (int) (120f * AppConfig.getThirdScreenWidth() * (firstList.get(0).size() + 1.5f)));
            panel.firstBoard.setLayoutParams(layoutpra);
        }

        if (firstList != null && firstList.size() != 0) {
            panel.secondChart = new BarChartVertical();
            panel.secondChart.setUnitBarHeight(AppConfig.getThirdScreenWidth() * 120f);
            // Index 1 exists because parseResponse always adds both lists. If the second period
            // was absent, this list is empty and the board shrinks to 1.5 slots (180 px at a
            // factor of 1.0).
            panel.secondChart.setDatasets(firstList.get(1));
            panel.secondChart.setNoteSize((int) (AppConfig.getThirdScreenWidth() * 25));
            panel.secondChart.setLabelSize((int) (AppConfig.getThirdScreenWidth() * 25));

            if (panel.theme == 1) {
                panel.secondChart.setNoteColor(activity.getResources().getColor(R.color.chart_axis_white_ys_color));
                panel.secondChart.setLabelColor(activity.getResources().getColor(R.color.chart_axis_white_ys_color));
            } else {
                panel.secondChart.setNoteColor(activity.getResources().getColor(R.color.chart_axis_txt_color));
                panel.secondChart.setLabelColor(Color.rgb(85, 92, 92));
            }

            panel.secondChart.setNoteType(1);

            panel.secondBoard.setBoardHeight(120f * AppConfig.getThirdScreenWidth() * (firstList.get(1).size() + 1.5f));
            panel.secondBoard.addChart(panel.secondChart, 0);
            panel.secondBoard.setVisibility(BaseBoard.VISIBLE);
            panel.secondBoard.postInvalidate();

            LinearLayout.LayoutParams layoutpra = new LinearLayout.LayoutParams(
                    activity.screenWidth / 5 * 2, (int) (120f * AppConfig.getThirdScreenWidth() * (firstList.get(1).size() + 1.5f)));
            panel.secondBoard.setLayoutParams(layoutpra);
        }
        // Sent only after both boards have their charts, sizes and visibility.
        handler.sendEmptyMessage(0);

        // source was written by parseResponse, but it keeps its earlier value if maxvalue or
        // minvalue failed to parse first.
        TextView textView = (TextView) panel.rootView.findViewById(R.id.source);
        textView.setText(panel.source);

        // Only theme 1 changes the text colour; any other theme keeps the layout's colour.
        if (panel.theme == 1)
            textView.setTextColor(activity.getResources().getColor(R.color.chart_axis_white_ys_color));
    }

    /**
     * Returns a two-element list: index 0 holds the first period's bars and index 1 the second's,
     * and either can be empty. It returns null when listMap is null or empty, or after a caught
     * JSON or number-format failure.
     */
    private List parseResponse(String... params) {
        try {
            JSONObject jObj = new JSONObject(params[0]);

            try {
                // maxvalue, minvalue and source are read in that order. A failure is printed and
                // parsing goes on, so a bad maxvalue leaves minValue and source with their earlier
                // values.
                panel.maxValue = Double
                        .parseDouble(JsonHelper.getStringOrEmpty(jObj, "maxvalue"));
                panel.minValue = Double
                        .parseDouble(JsonHelper.getStringOrEmpty(jObj, "minvalue"));
                panel.source = JsonHelper.getStringOrEmpty(jObj, "source");

            } catch (Exception e1) {
                e1.printStackTrace();
            }


            List listMap = null;
            String[] labelTxt = null;

            // Category 3 reads investRatioList and any other category reads liabilitiesList. Both
            // branches pass the same second key array, whose names are the ones looked up below,
            // so one parsing path serves both.
            if (panel.category == 3) {
                listMap = JsonListMapper.toMapList(new String[]{
                        "monetaryResources", "fixedDeposit", "bond", "fund", "stock",
                        "otherInvestment", "reportTime"},
                        new String[]{"monetaryResources", "fixedDeposit", "bond", "fund", "stock",
                                "otherInvestment", "reportTime"},
                        JsonHelper.getJsonArray(jObj, "investRatioList"));

                // Six texts, one per bar slot 0 to 5, in the same order as the values parsed
                // below.
                labelTxt = new String[]{"货币资金", "定期存款", "债券", "基金", "股票",
                        "其他投资"};
            } else {
                listMap = JsonListMapper.toMapList(new String[]{
                        "repurchase", "advancePremium", "reserves", "investment",
                        "lossReserve", "taxLiability", "reportTime"},
                        new String[]{"monetaryResources", "fixedDeposit", "bond", "fund", "stock",
                                "otherInvestment", "reportTime"},
                        JsonHelper.getJsonArray(jObj, "liabilitiesList"));

                // These texts are longer than category 3's, and configureBoard gives this category
                // 220 instead of 150 units of left padding.
                labelTxt = new String[]{"卖出回购金融资产款", "应付项目", "准备金", "保户储金及投资款",
                        "借款", "其他负债"};
            }

            // Parse the listMap
            List firstList = new ArrayList();

            if (listMap != null && listMap.size() != 0) {
                // Labels are rebuilt on every parse, but they are filled only when the first
                // period has data.
                panel.labels = new ArrayList();
                List<DataBar> fistList = new ArrayList<DataBar>();
                List<DataBar> secList = new ArrayList<DataBar>();

                // Index 0 is treated as the first period and index 1 as the second.
                Map<String, String> firstMap = (HashMap<String, String>) listMap.get(0);
                // the second period may be missing
                Map<String, String> secMap = listMap.size() > 1
                        ? (HashMap<String, String>) listMap.get(1) : null;

                DataBar dataBar;
                DataTxtLabel txtLabel;
                if (firstMap != null && firstMap.size() > 0) {
                    // Each field is parsed as a double. A non-numeric text throws
                    // NumberFormatException, which is caught below, and the whole result becomes
                    // null.
                    double monetaryResources = Double.parseDouble(firstMap
                            .get("monetaryResources"));
                    double fixedDeposit = Double.parseDouble(firstMap.get("fixedDeposit"));
                    double bond = Double.parseDouble(firstMap.get("bond"));
                    double fund = Double.parseDouble(firstMap.get("fund"));
                    double stock = Double.parseDouble(firstMap.get("stock"));
                    double otherInvestment = Double.parseDouble(firstMap
                            .get("otherInvestment"));

                    // 设置第一块的值
                    dataBar = new DataBar((float) monetaryResources, 0.0f, ChartUtils
                            .getSkinColorId(activity, "_h_z_tc1"),
                            DecimalRounding.toOneDecimalString(monetaryResources), labelTxt[0]);
                    // Each bar holds its value as a float, its slot 0 to 5, the "_h_z_tc1" skin
                    // colour that the panel also gives the first legend dot, its one-decimal text
                    // and its label.
                    fistList.add(dataBar);

                    dataBar = new DataBar((float) fixedDeposit, 1.0f, ChartUtils
                            .getSkinColorId(activity, "_h_z_tc1"),
                            DecimalRounding.toOneDecimalString(fixedDeposit), labelTxt[1]);
                    fistList.add(dataBar);

                    dataBar = new DataBar((float) bond, 2.0f, ChartUtils.getSkinColorId(activity,
                            "_h_z_tc1"),
                            DecimalRounding.toOneDecimalString(bond), labelTxt[2]);
                    fistList.add(dataBar);

                    dataBar = new DataBar((float) fund, 3.0f, ChartUtils.getSkinColorId(activity,
                            "_h_z_tc1"),
                            DecimalRounding.toOneDecimalString(fund), labelTxt[3]);
                    fistList.add(dataBar);

                    dataBar = new DataBar((float) stock, 4.0f, ChartUtils.getSkinColorId(activity,
                            "_h_z_tc1"),
                            DecimalRounding.toOneDecimalString(stock), labelTxt[4]);
                    fistList.add(dataBar);

                    dataBar = new DataBar((float) otherInvestment, 5.0f, ChartUtils
                            .getSkinColorId(activity, "_h_z_tc1"),
                            DecimalRounding.toOneDecimalString(otherInvestment), labelTxt[5]);
                    fistList.add(dataBar);

                    // Label i sits at slot i, matching the second argument of the bars above.
                    for (int in = 0; in < labelTxt.length; in++) {
                        txtLabel = new DataTxtLabel(in, labelTxt[in]);
                        panel.labels.add(txtLabel);
                    }


                }
                // The second period is built the same way with "_h_z_tc2", the second legend dot's
                // colour. When secMap is null, secList stays empty.
                if (secMap != null && secMap.size() > 0) {
                    double monetaryResources = Double.parseDouble(secMap
                            .get("monetaryResources"));
                    double fixedDeposit = Double.parseDouble(secMap.get("fixedDeposit"));
                    double bond = Double.parseDouble(secMap.get("bond"));
                    double fund = Double.parseDouble(secMap.get("fund"));
                    double stock = Double.parseDouble(secMap.get("stock"));
                    double otherInvestment = Double.parseDouble(secMap
                            .get("otherInvestment"));

                    // 设置第二块的值
                    dataBar = new DataBar((float) monetaryResources, 0.0f, ChartUtils
                            .getSkinColorId(activity, "_h_z_tc2"),
                            DecimalRounding.toOneDecimalString(monetaryResources), labelTxt[0]);
                    secList.add(dataBar);

                    dataBar = new DataBar((float) fixedDeposit, 1.0f, ChartUtils.getSkinColorId(
                            activity, "_h_z_tc2"),
                            DecimalRounding.toOneDecimalString(fixedDeposit), labelTxt[1]);
                    secList.add(dataBar);

                    dataBar = new DataBar((float) bond, 2.0f, ChartUtils.getSkinColorId(activity,
                            "_h_z_tc2"), DecimalRounding
                            .toOneDecimalString(bond), labelTxt[2]);
                    secList.add(dataBar);

                    dataBar = new DataBar((float) fund, 3.0f, ChartUtils.getSkinColorId(activity,
                            "_h_z_tc2"),
                            DecimalRounding.toOneDecimalString(fund), labelTxt[3]);
                    secList.add(dataBar);

                    dataBar = new DataBar((float) stock, 4.0f, ChartUtils.getSkinColorId(activity,
                            "_h_z_tc2"),
                            DecimalRounding.toOneDecimalString(stock), labelTxt[4]);
                    secList.add(dataBar);

                    dataBar = new DataBar((float) otherInvestment, 5.0f, ChartUtils
                            .getSkinColorId(activity, "_h_z_tc2"),
                            DecimalRounding.toOneDecimalString(otherInvestment), labelTxt[5]);
                    secList.add(dataBar);

                }

                // Both lists are always added, so onPostExecute can read index 1 without a size
                // check.
                firstList.add(fistList);
                firstList.add(secList);
                return firstList;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        return null;
    }
}

/*
 * Parses a JSON text on a background thread into one single-bar dataset per reporting period, then
 * builds a BarChart on the InvestmentAssetPanel's board on the UI thread. parseResponse rescales
 * every value by a divisor from ChartUtils.splitAmountWithUnit. It stores the scaled range, unit
 * text, period count and period labels on the panel. onPostExecute reads those fields for the axis
 * title, the y range and the labels. A bad maxvalue or minvalue aborts the whole parse.
 */
package com.sy.shiye.st.charview.chart4;

import android.os.AsyncTask;
import android.os.Handler;
import android.widget.TextView;

import com.obbenor.chart.BaseBoard;
import com.obbenor.compoments.BarChart;
import com.obbenor.datalib.DataBar;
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
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

final class InvestmentAssetLoader extends AsyncTask {
    final InvestmentAssetPanel owner;
    private final BaseActivity activity;
    private final Handler handler;

    InvestmentAssetLoader(InvestmentAssetPanel aPanel, BaseActivity theActivity, Handler aHandler) {
        this.owner = aPanel;
        activity = theActivity;
        handler = aHandler;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        return parseResponse((java.lang.String[]) params);
    }

    @Override
    protected final void onPostExecute(Object result) {
        List list = (List) result;
        super.onPostExecute(list);
        if (list != null) {
            // Passes index + 1, one more than the period count. The amount title gets the unit
            // appended in parentheses only when unit is non-empty.
            ChartUtils.applyThickBoardStyle(activity, owner.board, owner.index + 1, CommonUtils.isEmpty(owner.unit) ? "金额" : "金额(" + owner.unit + ")", "", "",
                    owner.assetLabels);


            owner.chart = new BarChart();
            owner.chart.setDatasets(list);

            owner.chart.setShowZeroY(true);

            owner.chart.getLabelPaint().setTextSize(30 * AppConfig.getThirdScreenWidth());
            owner.chart.setBarMinPadding(80 * AppConfig.getThirdScreenWidth());
            owner.chart.setShowLabelByIndex(0, true);
            owner.chart.getZeroYPaint().setStrokeWidth(5 * AppConfig.getThirdScreenWidth());
            if (owner.theme == 1) {
                owner.chart.getZeroYPaint().setColor(
                        activity.getResources().getColor(R.color.chart_axis_white_ys_color));
                owner.chart.getLabelPaint().setColor(
                        activity.getResources().getColor(R.color.chart_axis_white_ys_color));
                owner.chart.setLabelColor(
                        activity.getResources().getColor(R.color.chart_axis_white_ys_color));
            } else {
                owner.chart.getZeroYPaint().setColor(
                        activity.getResources().getColor(2131427384));
                owner.chart.getLabelPaint().setColor(
                        activity.getResources().getColor(2131427384));
            }

            // The y range is widened by 5% both ways: a max of 40 gives 42, a positive min of 20
            // gives 19, a negative min of -20 gives -21, and 0 stays 0. The values are the
            // rescaled ones stored by parseResponse.
            ChartUtils.setYAxisLabels(activity, owner.maxValue * 1.05,
                    (owner.minValue > 0 ? owner.minValue * 0.95 : owner.minValue * 1.05), owner.index, owner.board,
                    false, false, 0.0, 0.0, false, false);
            owner.board.addChart(owner.chart, 0);
            owner.board.setVisibility(BaseBoard.VISIBLE);
            owner.board.postInvalidate();

            handler.sendEmptyMessage(0);

            TextView textView = (TextView) owner.rootView.findViewById(R.id.source);
            textView.setText(owner.source);

            if (owner.theme == 1)
                textView.setTextColor(activity.getResources().getColor(R.color.chart_axis_white_ys_color));
        }

    }

    private List parseResponse(String... params) {
        try {
            JSONObject jObj = new JSONObject(params[0]);

            try {
                // A failure here returns null at once, so no chart is drawn even when the list
                // itself would parse.
                owner.maxValue = Double.parseDouble(JsonHelper.getStringOrEmpty(
                        jObj, "maxvalue"));
                owner.minValue = Double.parseDouble(JsonHelper.getStringOrEmpty(
                        jObj, "minvalue"));
                owner.source = JsonHelper.getStringOrEmpty(jObj, "source");
            } catch (Exception e1) {
                e1.printStackTrace();
                return null;
            }

            List listMap = JsonListMapper
                    .toMapList(new String[]{"investmentAssets", "reportTime",},
                            new String[]{"investmentAssets", "reportTime",},
                            JsonHelper.getJsonArray(jObj, "investmentAssetsList"));

            List dataLists = new ArrayList();
            if (listMap != null && listMap.size() != 0) {
                owner.assetLabels = new ArrayList();

                // Period count, which onPostExecute passes on plus one.
                owner.index = listMap.size();

                // As used here, thetxt holds the scaled max, the scaled min, the unit text and the
                // divisor, in that order.
                String[] thetxt = ChartUtils.splitAmountWithUnit(owner.maxValue,
                        owner.minValue);
                double unit = Double.parseDouble(thetxt[3]);
                owner.maxValue = Double.parseDouble(thetxt[0]);
                owner.minValue = Double.parseDouble(thetxt[1]);
                owner.unit = thetxt[2];

                for (int i = 0; i < listMap.size(); i++) {
                    DataBar[] listbars = new DataBar[1];

                    Map<String, String> tMap = (HashMap<String, String>) listMap.get(i);

                    DataBar dataBar;
                    double investmentAssets;
                    // Every raw value is divided by the same divisor: with a divisor of 10000,
                    // 250000 becomes 25.0 and is shown as "25.0".
                    investmentAssets = Double.parseDouble(tMap.get("investmentAssets"))
                            / unit;

                    // Bars sit at x = 1 to n in list order, each in its own one-element array.
                    dataBar = new DataBar(
                            i + 1, (float) investmentAssets, ChartUtils.getSkinColorId(activity,
                            "_onebar"), DecimalRounding
                            .toOneDecimalString(investmentAssets));
                    listbars[0] = dataBar;

                    // Label i is made from the period's reportTime at position i, with 1.0 as the
                    // third argument.
                    DataTxtLabel txtLabel = ChartUtils.makeHalfYearLabel(
                            tMap.get("reportTime"), i, 1.0);
                    owner.assetLabels.add(txtLabel);

                    dataLists.add(listbars);
                }
                return dataLists;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Returns null when the JSON or a value fails to parse, or the list is empty. onPostExecute
        // then leaves the board hidden and sends no message.
        return null;
    }
}

/*
 * Parses turnover-day JSON on a background thread into one group of three bars per period
 * (inventory, receivables, total assets). On the main thread it turns them into a single bar chart
 * with one left axis on the owner's board. parseData stores the value range, source, count and x
 * labels in the owner, and onPostExecute reads them afterwards. A null result leaves the board
 * hidden and sends no handler message; otherwise message 0 is sent once the board is visible.
 */
package com.sy.shiye.st.charview.company.chart;

import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;

import com.obbenor.chart.BaseBoard;
import com.obbenor.compoments.BarChart;
import com.obbenor.datalib.DataBar;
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

final class TurnoverDataTask extends AsyncTask {
    final TurnoverChart owner;
    private final BaseActivity activity;
    private final Handler handler;

    public TurnoverDataTask(final TurnoverChart owner,
            final BaseActivity activity, final Handler handler) {
        super();
        this.owner = owner;
        this.activity = activity;
        this.handler = handler;
    }

    protected final Object doInBackground(final Object... array) {
        // Only the first string, the JSON text, is read by parseData.
        return this.parseData((String[]) array);
    }

    protected final void onPostExecute(final Object o) {
        final List list = (List) o;
        super.onPostExecute(list);
        if (list == null) {
            return;
        }
        final BaseBoard board = this.owner.board;
        // Groups sit at x = 1 to count, so the board gets one extra slot.
        final int barCount = this.owner.count + 1;
        final List labels = this.owner.labels;
        final int nightMode = this.owner.nightMode;
        ChartUtils.applyThickBoardStyle(this.activity, board, barCount, "\u5468\u8f6c\u5929\u6570", "", "", labels);
        this.owner.barChart = new BarChart();
        this.owner.barChart.setDatasets(list);
        this.owner.barChart.getLabelPaint().setTextSize(AppConfig.getThirdScreenWidth() * 30.0f);
        this.owner.barChart.setBarMinPadding(AppConfig.getThirdScreenWidth() * 50.0f);
        // Series 0 labels start shown, matching inventoryToggle 2 in the owner. Series 1 and 2 are
        // left at the chart's default.
        this.owner.barChart.setShowLabelByIndex(0, true);
        this.owner.barChart.getZeroYPaint().setStrokeWidth(AppConfig.getThirdScreenWidth() * 5.0f);
        // Night mode uses one color for the zero line, label paint and labels; day mode sets only
        // the zero line and label paint.
        if (this.owner.nightMode == 1) {
            this.owner.barChart.getZeroYPaint().setColor(this.activity.getResources().getColor(2131427330));
            this.owner.barChart.getLabelPaint().setColor(this.activity.getResources().getColor(2131427330));
            this.owner.barChart.setLabelColor(this.activity.getResources().getColor(2131427330));
        }
        else {
            this.owner.barChart.getZeroYPaint().setColor(this.activity.getResources().getColor(2131427384));
            this.owner.barChart.getLabelPaint().setColor(this.activity.getResources().getColor(2131427384));
        }
        // The axis top is maxValue times 1.05, so 120 days becomes 126. The axis receives count
        // rather than the barCount used for the board style.
        ChartUtils.setYAxisLabels(this.activity, 1.05 * this.owner.maxValue, this.owner.minValue, this.owner.count, board, false, false, 0.0, 0.0, false, false);
        board.addChart(this.owner.barChart, 0);
        board.setVisibility(View.VISIBLE);
        board.postInvalidate();
        this.handler.sendEmptyMessage(0);
        this.owner.sourceText.setText((CharSequence) this.owner.source);
    }

    private List parseData(final String... array) {
        try {
            final JSONObject jsonObject = new JSONObject(array[0]);
            try {
                // A bad header value is only logged. Fields parsed before it keep their new
                // values, and the rest keep their previous ones, 0 on first run.
                this.owner.maxValue = Double.parseDouble(JsonHelper.getStringOrEmpty(jsonObject, "maxvalue"));
                this.owner.minValue = Double.parseDouble(JsonHelper.getStringOrEmpty(jsonObject, "minvalue"));
                this.owner.source = JsonHelper.getStringOrEmpty(jsonObject, "source");
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
            final List jsonMapList = JsonListMapper.toMapList(new String[]{"inventoryDay", "receivablesDay", "totalAssetsDay", "endDate"}, new String[]{"inventoryDay", "receivablesDay", "totalAssetsDay", "endDate"}, JsonHelper.getJsonArray(jsonObject, "operation"));
            // Unlike the fund task, an empty or missing row list returns null, so nothing is
            // drawn.
            if (jsonMapList == null || jsonMapList.size() == 0) {
                return null;
            }
            this.owner.labels = new ArrayList();
            final ArrayList<DataBar[]> list = new ArrayList<DataBar[]>();
            this.owner.count = jsonMapList.size();
            for (int i = 0; i < jsonMapList.size(); ++i) {
                // Each period gets exactly three bars at the same x, i + 1, one per series in
                // legend order.
                final DataBar[] dataBars = new DataBar[3];
                final HashMap<String, String> hashMap = (HashMap<String, String>) jsonMapList.get(i);
                // An empty or missing value still gets a bar of height 0 with an empty label. This
                // keeps three entries in every group, so series indices stay aligned with the
                // legend toggles.
                if (!CommonUtils.isEmpty(hashMap.get("inventoryDay"))) {
                    final double inventoryDays = Double.parseDouble(hashMap.get("inventoryDay"));
                    // Labels are whole-number day strings from toIntegerString.
                    dataBars[0] = new DataBar(i + 1, (float)inventoryDays, ChartUtils.getSkinColorId(this.activity, "_threebar1"), DecimalRounding.toIntegerString(inventoryDays));
                }
                else {
                    dataBars[0] = new DataBar(i + 1, 0.0f, ChartUtils.getSkinColorId(this.activity, "_threebar1"), "");
                }
                if (!CommonUtils.isEmpty(hashMap.get("receivablesDay"))) {
                    final double receivablesDays = Double.parseDouble(hashMap.get("receivablesDay"));
                    dataBars[1] = new DataBar(i + 1, (float)receivablesDays, ChartUtils.getSkinColorId(this.activity, "_threebar2"), DecimalRounding.toIntegerString(receivablesDays));
                }
                else {
                    dataBars[1] = new DataBar(i + 1, 0.0f, ChartUtils.getSkinColorId(this.activity, "_threebar2"), "");
                }
                if (!CommonUtils.isEmpty(hashMap.get("totalAssetsDay"))) {
                    final double totalAssetsDays = Double.parseDouble(hashMap.get("totalAssetsDay"));
                    dataBars[2] = new DataBar(i + 1, (float)totalAssetsDays, ChartUtils.getSkinColorId(this.activity, "_threebar3"), DecimalRounding.toIntegerString(totalAssetsDays));
                }
                else {
                    dataBars[2] = new DataBar(i + 1, 0.0f, ChartUtils.getSkinColorId(this.activity, "_threebar3"), "");
                }
                // The x label is the first four characters of endDate, placed at the group's x.
                this.owner.labels.add(new DataTxtLabel(i + 1, hashMap.get("endDate").substring(0, 4)));
                list.add(dataBars);
            }
            return list;
        }
        catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
}

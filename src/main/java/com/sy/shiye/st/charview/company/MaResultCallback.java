/*
 * Response handler that draws the main, sub and volume charts with MA5, MA10 and MA30 legends,
 * acting only when errorcode is "444". When isData is empty, the five lists and the volume data
 * from the map are drawn and the legends show owner.extraS, extraT and extraU; otherwise every
 * chart gets fresh empty lists and the legends show "--". owner.setReady() follows either branch
 * but is skipped if drawing throws.
 */
package com.sy.shiye.st.charview.company;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.MapHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

final class MaResultCallback implements MapHandler {
    final StockChartView owner;
    private final BaseActivity activity;

    MaResultCallback(StockChartView chartView, BaseActivity baseActivity) {
        owner = chartView;
        activity = baseActivity;
    }

    @Override
    public final void handle(HashMap hashMap) {
        // Any other errorcode, including a missing one, leaves the charts untouched and never
        // calls setReady.
        if ("444".equals((String) hashMap.get("errorcode"))) {
            try {
                // An empty isData selects the data branch; any non-empty value selects the
                // placeholder branch.
                if (CommonUtils.isEmpty((String) hashMap.get("isData"))) {
                    List list = (List) hashMap.get("list_data1");
                    List list1 = (List) hashMap.get("list_data2");
                    List list2 = (List) hashMap.get("list_data3");
                    ArrayList arraylist = (ArrayList) hashMap.get("list_data4");
                    List list3 = (List) hashMap.get("list_data5");
                    owner.legendLabel1
                            .setText((new StringBuilder("MA5 ")).append(
                                    owner.extraS).toString());
                    owner.legendLabel2
                            .setText((new StringBuilder("MA10  ")).append(
                                    owner.extraT).toString());
                    owner.legendLabel3
                            .setText((new StringBuilder("MA30  ")).append(
                                    owner.extraU).toString());
                    // Main and sub charts receive the same five lists in the same order; the
                    // volume chart uses its own keys from the map.
                    StockChartView.drawMainChart(owner, activity, list, list1, list2, arraylist,
                            list3);
                    StockChartView.drawSubChart(owner, activity, list, list1, list2, arraylist,
                            list3);
                    StockChartView.drawVolumeChart(owner, activity, (List) hashMap.get("barDatas"),
                            (ArrayList) hashMap.get("xTxtLabels2"),
                            (List) hashMap.get("datasets4"), (List) hashMap.get("datasets5"));
                } else {
                    owner.legendLabel1.setText("MA5 --");
                    owner.legendLabel2.setText("MA10 --");
                    owner.legendLabel3.setText("MA30 --");
                    // New empty lists are passed rather than null.
                    StockChartView.drawMainChart(owner, activity, new ArrayList(),
                            new ArrayList(), new ArrayList(), new ArrayList(),
                            new ArrayList());
                    StockChartView.drawSubChart(owner, activity, new ArrayList(),
                            new ArrayList(), new ArrayList(), new ArrayList(),
                            new ArrayList());
                    StockChartView.drawVolumeChart(owner, activity, new ArrayList(),
                            new ArrayList(), new ArrayList(),
                            new ArrayList());
                }
                // Reached only when all three draws return without throwing.
                owner.setReady();
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }
}

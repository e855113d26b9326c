/*
 * Reacts to the finished moving-average request. An errorcode of 444 counts as success; any other
 * code leaves the panel untouched. When isData is empty, the prepared lists in the map feed the
 * K-line, time and volume charts, and the legends show MA5, MA10 and MA30 with the panel's labels.
 * Otherwise every chart is redrawn from new empty lists and the legends show dashes. markReady
 * follows either branch, but only if all drawing returned without throwing.
 */
package com.sy.shiye.st.charview.company;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.MapHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Handles the response of the MA request; on success it fills or clears all
 * series of the panel and marks it ready.
 */
final class MaResultCallback2 implements MapHandler {

    private final StockChartPanel2 panel;
    private final BaseActivity activity;

    MaResultCallback2(StockChartPanel2 panel, BaseActivity activity) {
        this.panel = panel;
        this.activity = activity;
    }

    @Override
    public void handle(HashMap map) {
        boolean equals = "444".equals((String) map.get("errorcode"));
        try {
            if (equals) {
                // An empty isData selects the data branch. The map must then carry list_data1 to
                // list_data5, barDatas, xTxtLabels2, datasets4 and datasets5 with these types;
                // otherwise a cast throws and the catch skips markReady.
                if (CommonUtils.isEmpty((String) map.get("isData"))) {
                    List list = (List) map.get("list_data1");
                    List list2 = (List) map.get("list_data2");
                    List list3 = (List) map.get("list_data3");
                    ArrayList arrayList2 = (ArrayList) map.get("list_data4");
                    List list4 = (List) map.get("list_data5");
                    panel.legendText1.setText("MA5 " + panel.firstLabel);
                    panel.legendText2.setText("MA10  " + panel.secondLabel);
                    panel.legendText3.setText("MA30  " + panel.thirdLabel);
                    // Both price charts receive the same five lists, while the volume chart gets
                    // its own entries.
                    StockChartPanel2.drawKLineChart(panel, activity, list, list2, list3, arrayList2, list4);
                    StockChartPanel2.drawTimeChart(panel, activity, list, list2, list3, arrayList2, list4);
                    StockChartPanel2.drawVolumeChart(panel, activity,
                            (List) map.get("barDatas"),
                            (ArrayList) map.get("xTxtLabels2"),
                            (List) map.get("datasets4"),
                            (List) map.get("datasets5"));
                } else {
                    panel.legendText1.setText("MA5 --");
                    panel.legendText2.setText("MA10 --");
                    panel.legendText3.setText("MA30 --");
                    StockChartPanel2.drawKLineChart(panel, activity, new ArrayList(), new ArrayList(), new ArrayList(), new ArrayList(), new ArrayList());
                    StockChartPanel2.drawTimeChart(panel, activity, new ArrayList(), new ArrayList(), new ArrayList(), new ArrayList(), new ArrayList());
                    StockChartPanel2.drawVolumeChart(panel, activity, new ArrayList(), new ArrayList(), new ArrayList(), new ArrayList());
                }
                // This line is reached only after all three draw calls in the chosen branch have
                // returned; an exception jumps to the catch and leaves the panel not marked ready.
                panel.markReady();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

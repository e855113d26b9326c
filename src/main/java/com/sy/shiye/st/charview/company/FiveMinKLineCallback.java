/*
 * Draws the five-minute K-line candles that FiveMinKLineParser stored under list_data1, but only
 * when errorcode is "444". A missing or empty list is drawn as an empty one. Only a non-empty list
 * is followed by finishLoading on the owning chart, and other error codes do nothing.
 */
package com.sy.shiye.st.charview.company;

import com.obbenor.datalib.DataKLine;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.MapHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 五分钟K线回调:获取数据后进行绘图
 */
final class FiveMinKLineCallback implements MapHandler {
    final ValuetionChart_FiveMinKLine owner;
    private final BaseActivity activity;

    FiveMinKLineCallback(ValuetionChart_FiveMinKLine chart, BaseActivity activity) {
        owner = chart;
        this.activity = activity;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void handle(HashMap map) {
        try {
            String resultCode = (String) map.get("errorcode");
            if ("444".equals(resultCode)) {
                List<DataKLine> chartItem = (List<DataKLine>) map.get("list_data1");
                if ((chartItem == null) || (chartItem.size() == 0)) {
                    chartItem = new ArrayList<DataKLine>();
                    ValuetionChart_FiveMinKLine.drawChart(owner, activity,
                            chartItem);
                } else {
                    ValuetionChart_FiveMinKLine.drawChart(owner, activity,
                            chartItem);
                    ValuetionChart_FiveMinKLine.finishLoading(owner);
                }
            }
        } catch (Exception e) {
            // Failures in the cast or in drawing are logged, not rethrown.
            e.printStackTrace();
        }
    }
}

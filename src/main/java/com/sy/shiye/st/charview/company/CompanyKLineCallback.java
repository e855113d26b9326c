/*
 * Receives the parsed K-line response and draws it on the owning CompanyKLinePanel, but only when
 * errorcode is "444". A non-empty list_data1 passes the parser's three collections (close points,
 * lookup map, candles) to drawChart and then marks the panel loaded. A missing or empty list draws
 * fresh empty collections, so the panel still becomes visible but stays unmarked.
 */
package com.sy.shiye.st.charview.company;

import com.obbenor.datalib.DataKLine;
import com.obbenor.datalib.DataPoint;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.MapHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 公司K线回调:绘制获取到的数据
 */
final class CompanyKLineCallback implements MapHandler {
    final CompanyKLinePanel owner;
    private final BaseActivity activity;

    CompanyKLineCallback(CompanyKLinePanel panel, BaseActivity activity) {
        owner = panel;
        this.activity = activity;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void handle(HashMap map) {
        try {
            String resultCode = (String) map.get("errorcode");
            if ("444".equals(resultCode)) {
                final List<DataPoint> dataPoints = (List<DataPoint>) map.get("list_data1");
                if ((dataPoints != null) && (dataPoints.size() != 0)) {
                    CompanyKLinePanel.drawChart(owner, activity, dataPoints,
                            (HashMap<String, String>) map.get("list_data2"),
                            (List<DataKLine>) map.get("list_data3"));
                    owner.markLoaded();
                } else {
                    List<DataPoint> lineData = new ArrayList<DataPoint>();
                    List<DataKLine> chartItem = new ArrayList<DataKLine>();
                    HashMap<String, String> lineMap = new HashMap<String, String>();
                    CompanyKLinePanel.drawChart(owner, activity, lineData, lineMap, chartItem);
                }
            }
        } catch (Exception e) {
            // Any failure, including a ClassCastException from the unchecked casts, is only logged
            // and not rethrown.
            e.printStackTrace();
        }
    }
}

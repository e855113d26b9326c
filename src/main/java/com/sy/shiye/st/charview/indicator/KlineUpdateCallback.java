/*
 * Draws the K-line, timeline and volume boards from the map KlineParser filled, but only when
 * errorcode is "444". In that case the view is marked loaded whether real or empty boards were
 * drawn.
 */
package com.sy.shiye.st.charview.indicator;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.MapHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

final class KlineUpdateCallback implements MapHandler {
    private final BaseActivity activity;
    final StockIndicatorView fragment;

    KlineUpdateCallback(StockIndicatorView view, BaseActivity baseActivity) {
        this.fragment = view;
        this.activity = baseActivity;
    }

    @Override
    public final void handle(HashMap hashMap) {
        boolean equals = "444".equals((String) hashMap.get("errorcode"));
        try {
            if (equals) {
                // No isData marker means day_kline was present, so the parsed lists are drawn.
                // With the marker, legends fall back to "--" and all three boards are drawn from
                // empty lists.
                if (CommonUtils.isEmpty((String) hashMap.get("isData"))) {
                    ArrayList dateLabels = (ArrayList) hashMap.get("list_data4");
                    List kLines = (List) hashMap.get("list_data5");
                    // The same dateLabels and kLines feed both the K-line and timeline boards; the
                    // volume board uses its own labels.
                    StockIndicatorView.drawKLineBoard(this.fragment, this.activity, dateLabels, kLines);
                    StockIndicatorView.drawTimeLineBoard(this.fragment, this.activity, (List) hashMap.get("list_data1"), dateLabels, kLines);
                    StockIndicatorView.drawVolumeBoard(this.fragment, this.activity, (List) hashMap.get("barDatas"), (ArrayList) hashMap.get("xTxtLabels2"));
                } else {
                    this.fragment.legendText1.setText("MA5 --");
                    this.fragment.legendText2.setText("MA10 --");
                    this.fragment.legendText3.setText("MA30 --");
                    StockIndicatorView.drawKLineBoard(this.fragment, this.activity, new ArrayList(), new ArrayList());
                    StockIndicatorView.drawTimeLineBoard(this.fragment, this.activity, new ArrayList(), new ArrayList(), new ArrayList());
                    StockIndicatorView.drawVolumeBoard(this.fragment, this.activity, new ArrayList(), new ArrayList());
                }
                this.fragment.markDataLoaded();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

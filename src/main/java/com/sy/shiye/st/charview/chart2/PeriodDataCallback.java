/*
 * Handles the response to ChartTabView.requestPeriod. It acts only when errorcode is "444": it
 * clears tabContainer, then shows the panel for period "3" or "6". On first use that panel is
 * built from the list string and cached in chart3Panel or chart6Panel. Any other period leaves the
 * container empty.
 */
package com.sy.shiye.st.charview.chart2;

import com.sy.shiye.st.util.MapHandler;

import java.util.HashMap;

final class PeriodDataCallback
implements MapHandler {
    final ChartTabView owner;
    private final String period;

    PeriodDataCallback(ChartTabView chartTabView, String period) {
        this.owner = chartTabView;
        this.period = period;
    }

    @Override
    public final void handle(HashMap hashMap) {
        // Any other error code leaves the current tab content in place.
        if ("444".equals((String)hashMap.get("errorcode"))) {
            this.owner.tabContainer.removeAllViews();
            if ("3".equals(this.period)) {
                if (this.owner.chart3Panel == null) {
                    this.owner.chart3Panel = new ConceptChartPanel(this.owner.activity, (String)hashMap.get("list"));
                }
                this.owner.tabContainer.addView(this.owner.chart3Panel.getView());
            } else if ("6".equals(this.period)) {
                if (this.owner.chart6Panel == null) {
                    this.owner.chart6Panel = new ConceptChartPanel(this.owner.activity, (String)hashMap.get("list"));
                }
                this.owner.tabContainer.addView(this.owner.chart6Panel.getView());
            }
        }
    }
}

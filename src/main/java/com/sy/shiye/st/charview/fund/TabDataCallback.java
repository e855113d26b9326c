/*
 * Receives the response map for one tab's yield request and turns it into a cached
 * FundIncomePanel. Error code "444" with a non-empty data object builds the panel from
 * data.incomeRateMap and stores it in the slot for tabIndex 1, 2 or 3. Any other code, or missing
 * data, only dismisses the progress dialog.
 */
package com.sy.shiye.st.charview.fund;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.MapHandler;

import java.util.HashMap;

import org.json.JSONObject;

final class TabDataCallback implements MapHandler {
    final TabbedChartPanel owner;
    private final int tabIndex;

    TabDataCallback(final TabbedChartPanel tabbedChartPanel, final int tabIndex) {
        this.owner = tabbedChartPanel;
        this.tabIndex = tabIndex;
    }

    @Override
    public final void handle(final HashMap map) {
        // Only "444" takes the building path. Index 0 has no case because TabbedChartPanel builds
        // the first panel up front and TabClickListener never loads tab 0.
        if ("444".equals((String) map.get("errorcode"))) {
            final JSONObject jsonObject = (JSONObject) map.get("data");
            if (jsonObject == null || jsonObject.length() == 0) {
                this.owner.activity.dismissProgressDialog();
                return;
            }
            // The new panel is cached, and replaces what contentLayout holds only while its tab is
            // still selected.
            try {
                // If the panel constructor throws, the exception is logged and the slot keeps its
                // old value. A slot that stays null makes the next tap on that tab request the
                // data again.
                switch (tabIndex) {
                case 1:
                    owner.tab2Panel = new FundIncomePanel(owner.activity,
                            JsonHelper.getJsonObject(jsonObject, "incomeRateMap")
                                    .toString());
                    if (owner.selectedTab == tabIndex) {
                        owner.contentLayout.removeAllViews();
                        owner.contentLayout.addView(this.owner.tab2Panel.getView());
                    }
                    break;
                case 2:
                    owner.tab3Panel = new FundIncomePanel(owner.activity,
                            JsonHelper.getJsonObject(jsonObject, "incomeRateMap")
                                    .toString());
                    if (owner.selectedTab == tabIndex) {
                        owner.contentLayout.removeAllViews();
                        owner.contentLayout.addView(this.owner.tab3Panel.getView());
                    }
                    break;
                case 3:
                    owner.tab4Panel = new FundIncomePanel(owner.activity,
                            JsonHelper.getJsonObject(jsonObject, "incomeRateMap")
                                    .toString());
                    if (owner.selectedTab == tabIndex) {
                        owner.contentLayout.removeAllViews();
                        owner.contentLayout.addView(this.owner.tab4Panel.getView());
                    }
                    break;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            this.owner.activity.dismissProgressDialog();
        }
    }
}

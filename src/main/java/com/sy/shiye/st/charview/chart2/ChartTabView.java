/*
 * Hosts three tabs over one container that swaps between concept chart panels. Tab 0 shows the
 * panel built from the constructor's JSON, and tabs 1 and 2 show panels for periods "3" and "6".
 * createTabs attaches a TabTouchListener to each tab, and these share selectedTab for
 * highlighting. requestPeriod fetches one period's data, and PeriodDataCallback builds chart3Panel
 * or chart6Panel, caches it and places it in tabContainer.
 */
package com.sy.shiye.st.charview.chart2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.sy.shiye.st.R;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.JSONObjectAsyncTasker;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.UrlConstants;

import java.util.HashMap;

public final class ChartTabView {
    private String itemId;
    /**
     * Index of the highlighted tab. It starts at 0 to match the tab that createTabs highlights.
     */
    int selectedTab;
    RelativeLayout tabContainer;
    BaseActivity activity;
    private View rootView;
    /**
     * Panels are kept once built, so returning to a tab reuses its panel instead of loading it
     * again.
     */
    ConceptChartPanel defaultPanel, chart3Panel, chart6Panel;

    public ChartTabView(BaseActivity activity, String itemId, String chartJson) {
        this.activity = activity;
        this.itemId = itemId;
        createTabs();
        if (this.defaultPanel == null) {
            this.defaultPanel = new ConceptChartPanel(this.activity, chartJson);
        }
        this.tabContainer.addView(this.defaultPanel.getView());
    }

    public final View getView() {
        return this.rootView;
    }

    private void createTabs() {
        this.rootView = LayoutInflater.from(this.activity).inflate(R.layout.idea_detail_chartview, null);
        this.tabContainer = (RelativeLayout)this.rootView.findViewById(2131165528);
        TextView[] tabViews = new TextView[3];
        int index = 0;
        do {
            if (index >= 3) {
                tabViews[0].setBackgroundResource(ChartUtils.getSkinDrawableId(this.activity, "_val_chart_tabtvbg_p"));
                tabViews[0].setTextColor(ChartUtils.getSkinColorId(this.activity, "_ipo_ps_toptc"));
                return;
            }
            // Tabs are looked up by resource names val_tab_tv01 to val_tab_tv03. All three
            // listeners share this one array so each can restyle the others.
            tabViews[index] = (TextView)this.rootView.findViewById(this.activity.getResources().getIdentifier("val_tab_tv0" + (index + 1), "id", this.activity.getPackageName()));
            tabViews[index].setOnTouchListener(new TabTouchListener(this, index, tabViews));
            ++index;
        } while (true);
    }

    public final void requestPeriod(String period) {
        // Sends itemId as tId and the period as changeFlag. ConceptListFilter is passed as the
        // response transformer and PeriodDataCallback as the handler.
        new JSONObjectAsyncTasker(this.activity, UrlConstants.changeConceptHisRiseUrl, new PeriodDataCallback(this, period), new ConceptListFilter(this), true, (byte) 0).execute(new HashMap[]{RequestParamUtil.toMap(new String[]{"tId", "changeFlag"}, new String[]{this.itemId, period})});
    }

}

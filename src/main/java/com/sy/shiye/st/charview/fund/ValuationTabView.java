/*
 * Builds a four-tab income chart card. The first tab starts selected and shows an IncomeChartCard2
 * built from the initial JSON. loadTab fetches another tab's data from nonMonetaryIncomeRateUrl
 * through a JSONObjectAsyncTasker, which reports to a TabDataCallback2 that holds this view and
 * the tab index.
 */
package com.sy.shiye.st.charview.fund;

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

public final class ValuationTabView {
    BaseActivity activity;
    RelativeLayout tabContainer;
    private String productCode;
    IncomeChartCard2 chartPanel;
    private String orgId;
    TextView[] tabViews;
    IncomeChartCard2 thirdPanel;
    private View rootView;
    IncomeChartCard2 fourthPanel;
    IncomeChartCard2 secondPanel;
    int selectedTab = 0;

    public ValuationTabView(BaseActivity activity, String jsonData, String code) {
        this.activity = activity;
        try {
            // code is comma-separated, with the product code at index 1 and the org id at index 2.
            // Too few parts throw and the error is printed; any field not reached stays null and
            // is sent that way by loadTab.
            this.productCode = code.split(",")[1];
            this.orgId = code.split(",")[2];
        } catch (Exception e) {
            e.printStackTrace();
        }
        initView(jsonData);
    }

    public final View getRootView() {
        return this.rootView;
    }

    private void initView(String jsonData) {
        this.rootView = LayoutInflater.from(this.activity).inflate(R.layout.money_positions_item_two, null);
        this.tabContainer = (RelativeLayout) this.rootView.findViewById(2131165518);
        this.tabViews = new TextView[4];
        for (int i = 0; i < this.tabViews.length; i++) {
            // Tab views are looked up by resource name, val_tab_tv01 to val_tab_tv04, so the
            // layout must define all four or setOnTouchListener throws.
            this.tabViews[i] = (TextView) this.rootView.findViewById(this.activity.getResources().getIdentifier("val_tab_tv0" + (i + 1), "id", this.activity.getPackageName()));
            this.tabViews[i].setOnTouchListener(new TabTouchListener(this, i));
        }
        this.tabViews[0].setTextColor(ChartUtils.getSkinColorId(this.activity, "_ipo_ps_toptc"));
        this.tabViews[0].setBackgroundResource(ChartUtils.getSkinDrawableId(this.activity, "_val_chart_tabtvbg_p"));
        this.chartPanel = new IncomeChartCard2(this.activity, jsonData);
        this.tabContainer.addView(this.chartPanel.getView());
    }

    public final void loadTab(int tabIndex) {
        // changeFlag is the tab index plus one, so loadTab(2) sends "3" along with the product
        // code and org id parsed in the constructor.
        new JSONObjectAsyncTasker(this.activity, UrlConstants.nonMonetaryIncomeRateUrl, new TabDataCallback2(this, tabIndex), true)
                .execute(new HashMap[]{RequestParamUtil.toMap(new String[]{"code", "orgid", "changeFlag"}, new String[]{this.productCode, this.orgId, new StringBuilder(String.valueOf(tabIndex + 1)).toString()})});
    }
}

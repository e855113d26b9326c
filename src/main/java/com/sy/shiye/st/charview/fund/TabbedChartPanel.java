/*
 * Holds four tabs over one content area, each showing a FundIncomePanel. The first panel is built
 * at once from the given JSON. The other three are requested through loadTab and cached by
 * TabDataCallback, while TabClickListener swaps panels and moves the highlight. selectedTab,
 * contentLayout, tabViews and the four panel fields are shared with both of those classes.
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

public final class TabbedChartPanel {
    BaseActivity activity;
    TextView[] tabViews;
    int selectedTab;
    RelativeLayout contentLayout;
    FundIncomePanel tab1Panel;
    FundIncomePanel tab2Panel;
    FundIncomePanel tab3Panel;
    FundIncomePanel tab4Panel;
    private View rootView;
    private String fundCode;
    private String orgId;

    public TabbedChartPanel(final BaseActivity baseActivity,
	    final String info, final String otherCodes) {
	this.selectedTab = 0;
	this.activity = baseActivity;
	try {
	    // otherCodes is split on commas and fields 1 and 2 are used, so "x,F01,O9" gives fundCode
	    // F01 and orgId O9. With fewer fields the exception is swallowed and both stay null.
	    fundCode = otherCodes.split(",")[1];
	    orgId = otherCodes.split(",")[2];
	} catch (Exception e) {
	}
	this.buildTabs(info);
    }

    public final View getView() {
	return this.rootView;
    }

    private void buildTabs(final String info) {
	this.rootView = LayoutInflater.from(this.activity).inflate(
		R.layout.fund_consumer_val_chart, null);
	this.contentLayout = (RelativeLayout) this.rootView
		.findViewById(R.id.chart_lay);
	this.tabViews = new TextView[4];
	for (int i = 0; i < 4; ++i) {
	    // Each tab view is looked up by resource name, val_tab_tv01 to val_tab_tv04, so the loop
	    // index 0 to 3 matches the indices TabClickListener and loadTab use.
	    tabViews[i] = (TextView) this.rootView.findViewById(activity.getResources().getIdentifier("val_tab_tv0" + (i + 1), "id", activity.getPackageName()));
	    tabViews[i].setOnTouchListener(new TabClickListener(this, i));
	}
	tabViews[0].setTextColor(ChartUtils.getSkinColorId(activity, "_ipo_ps_toptc"));
	tabViews[0].setBackgroundResource(ChartUtils.getSkinDrawableId(activity, "_val_chart_tabtvbg_p"));
	this.tab1Panel = new FundIncomePanel(this.activity, info);
	this.contentLayout.addView(this.tab1Panel.getView());
    }

    /**
     * 获取七日年化收益数据
     */
    public final void loadTab(final int i) {
	// changeFlag is the tab index plus one, so index 1 sends "2" and index 3 sends "4".
	new JSONObjectAsyncTasker(activity, UrlConstants.fundIncomeRateChangeUrl,
		new TabDataCallback(this, i), true).execute(RequestParamUtil
		.toMap(new String[] { "code", "orgid", "changeFlag" },
			new String[] { fundCode, orgId, (i + 1) + "" }));
    }
}

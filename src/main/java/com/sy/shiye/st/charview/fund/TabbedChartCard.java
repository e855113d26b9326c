/*
 * Shows a fund chart card with four tabs. Tab 0 is built at once from the card data; tabs 1 to 3
 * are fetched on first selection through loadTab and cached by TabDataCallback3. TabTouchListener2
 * shares container, tabViews, selectedTab and the four FundChartView fields with that callback.
 * The request URL depends on period.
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

public final class TabbedChartCard {
   private View view;
   RelativeLayout container;
   TextView[] tabViews;
   int selectedTab = 0;
   FundChartView overviewList;
   FundChartView tab1List;
   FundChartView tab2List;
   FundChartView tab3List;
   BaseActivity activity;
   private String fundCode;
   private String orgId;
   private String requestUrl;

   public TabbedChartCard(BaseActivity activity, String cardData, int period, String fundCodeAndOrgId){
      this.activity = activity;
      try {
         // Parts 1 and 2 of the comma-separated string are used. Example: "a,000001,77" gives
         // fundCode "000001" and orgId "77". Too few parts or a null string leaves both null, and
         // the exception is swallowed.
         this.fundCode = fundCodeAndOrgId.split(",")[1];
         this.orgId = fundCodeAndOrgId.split(",")[2];
      } catch (Exception e) {}
      
      initViews(cardData, period);
      // Period 1 uses fundIncomeNavUrl; every other period uses nonMonetaryIncomeChangeUrl. This
      // is only read by loadTab, so setting it after initViews is fine.
      if (period == 1) {
         requestUrl = UrlConstants.fundIncomeNavUrl;
      } else {
         requestUrl = UrlConstants.nonMonetaryIncomeChangeUrl;
      }
   }
   
   public final View getView(){
      return this.view;
   }

   private void initViews(String cardData, int period){
      view = LayoutInflater.from(activity).inflate(R.layout.val_chartview_tab, null);
      container = (RelativeLayout) view.findViewById(R.id.val_tab_container);
      tabViews = new TextView[4];
      for (int i = 0; i < 4; ++i) {
          // Tab ids are looked up by name, val_tab_tv01 to val_tab_tv04, for indexes 0 to 3.
          tabViews[i] = (TextView) view.findViewById(activity.getResources()
                  .getIdentifier("val_tab_tv0" + (i + 1), "id", activity.getPackageName()));
          tabViews[i].setOnTouchListener(new TabTouchListener2(this, i, period));
      }
      // Tab 0 starts highlighted, matching selectedTab 0.
      tabViews[0].setTextColor(ChartUtils.getSkinColorId(activity, "_ipo_ps_toptc"));
      tabViews[0].setBackgroundResource(ChartUtils.getSkinDrawableId(activity, "_val_chart_tabtvbg_p"));
      overviewList = new FundChartView(activity, cardData, period);
      container.addView(overviewList.getView());
   }

   public final void loadTab(int tab, int period) {
      // changeFlag is the tab index plus one. Example: tab 2 sends "3".
      new JSONObjectAsyncTasker(activity, requestUrl, new TabDataCallback3(this, tab, period), true).execute(
         new HashMap[]{RequestParamUtil.toMap(new String[]{"code", "orgid", "changeFlag"}, 
                                              new String[]{fundCode, orgId, (tab+1)+""})
      });
   }
}

/*
 * Builds a five-tab panel for one stock code. Tab 0 shows a ValuationBoardView built at once from
 * the constructor's JSON. Tabs 1 to 4 fetch their data on first selection and keep the resulting
 * boards in boardTab1 to boardTab4. ChartTabTouchListener drives switching and updates
 * selectedTab, which starts at 0 to match the tab highlighted in initTabs.
 */
package com.sy.shiye.st.charview.indicator;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.sy.shiye.st.R;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.JSONObjectAsyncTasker;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.UrlConstants;

import java.util.HashMap;

public final class ValuationTabView
{
  BaseActivity activity;
  RelativeLayout contentContainer;
  ValuationBoardView defaultBoard;
  ValuationBoardView boardTab1;
  ValuationBoardView boardTab2;
  ValuationBoardView boardTab3;
  ValuationBoardView boardTab4;
  int selectedTab;
  String stockCode;
  private View rootView;

  public ValuationTabView(BaseActivity activity, String dataJson, String code)
  {
    this.activity = activity;
    this.stockCode = code;
    // initTabs runs first because it inflates rootView and sets contentContainer, which the next
    // lines use.
    initTabs(this.activity);
    this.defaultBoard = new ValuationBoardView(this.activity, dataJson);
    this.contentContainer.addView(this.defaultBoard.getRootView());
  }

  public final View getRootView()
  {
    return this.rootView;
  }

  private void initTabs(BaseActivity activity)
  {
    this.rootView = LayoutInflater.from(activity).inflate(R.layout.us_valuetion_chartlayout2, null);
    this.contentContainer = ((RelativeLayout)this.rootView.findViewById(2131165518));
    TextView[] tabViews = new TextView[5];
    for (int i = 0; i < 5; i++)
    {
      // Tab views are looked up by the resource names val_tab_tv01 to val_tab_tv05, so i = 0 finds
      // val_tab_tv01. All five listeners share this one array.
      tabViews[i] = ((TextView)this.rootView.findViewById(activity.getResources().getIdentifier("val_tab_tv0" + (i + 1), "id", activity.getPackageName())));
      tabViews[i].requestFocus();
      tabViews[i].requestFocusFromTouch();
      tabViews[i].setOnTouchListener(new ChartTabTouchListener(this, i, tabViews, activity));
    }
    tabViews[0].setBackgroundResource(ChartUtils.getSkinDrawableId(activity, "_val_chart_tabtvbg_p"));
    tabViews[0].setTextColor(ChartUtils.getSkinColorId(activity, "_ipo_ps_toptc"));
  }

  // Loads the rise/fall data of the given tab; the request flag is the tab index plus one
  static void requestTabData(ValuationTabView tabView, int tabIndex)
  {
    // The user id comes from the USER_INFO preferences. Called from the tab listener, tabs 1 to 4
    // send flags "2" to "5", and TabDataCallback handles the response for this tab index.
    new JSONObjectAsyncTasker(tabView.activity, UrlConstants.usStockRiseChangeUrl, new TabDataCallback(tabView, tabIndex), true).execute(new HashMap[] { RequestParamUtil.toMap(new String[] { "userId", "code", "changeRiseFlag" }, new String[] { SharedPrefsUtil.getString2(tabView.activity.getApplicationContext(), "USER_INFO", "USER_ID"), tabView.stockCode, new StringBuilder(String.valueOf(tabIndex + 1)).toString() }) });
  }
}

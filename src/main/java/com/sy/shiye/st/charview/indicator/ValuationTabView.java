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

/**
 * Five tabs over one content container. Tab 0 shows the board built from the constructor's JSON,
 * and the others load on first selection.
 */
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

  public ValuationTabView(BaseActivity paramBaseActivity, String dataJson, String code)
  {
    this.activity = paramBaseActivity;
    this.stockCode = code;
    initTabs(this.activity);
    // initTabs must run first because it creates the container this board is added to.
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
    TextView[] arrayOfTextView = new TextView[5];
    for (int i = 0; i < 5; i++)
    {
      // Tab views are found by the names val_tab_tv01 to val_tab_tv05, so all five ids must exist
      // in the layout.
      arrayOfTextView[i] = ((TextView)this.rootView.findViewById(activity.getResources().getIdentifier("val_tab_tv0" + (i + 1), "id", activity.getPackageName())));
      arrayOfTextView[i].requestFocus();
      arrayOfTextView[i].requestFocusFromTouch();
      arrayOfTextView[i].setOnTouchListener(new ChartTabTouchListener(this, i, arrayOfTextView, activity));
    }
    // Only tab 0 starts highlighted, which matches selectedTab's initial value of zero.
    arrayOfTextView[0].setBackgroundResource(ChartUtils.getSkinDrawableId(activity, "_val_chart_tabtvbg_p"));
    arrayOfTextView[0].setTextColor(ChartUtils.getSkinColorId(activity, "_ipo_ps_toptc"));
  }

  // Loads the rise/fall data of the given tab; the request flag is the tab index plus one
  static void requestTabData(ValuationTabView paramValuationTabView, int paramInt)
  {
    new JSONObjectAsyncTasker(paramValuationTabView.activity, UrlConstants.usStockRiseChangeUrl, new TabDataCallback(paramValuationTabView, paramInt), true).execute(new HashMap[] { RequestParamUtil.toMap(new String[] { "userId", "code", "changeRiseFlag" }, new String[] { SharedPrefsUtil.getString2(paramValuationTabView.activity.getApplicationContext(), "USER_INFO", "USER_ID"), paramValuationTabView.stockCode, new StringBuilder(String.valueOf(paramInt + 1)).toString() }) });
  }
}

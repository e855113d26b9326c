/*
 * Switches the ranking panel between its eleven metrics. A tab claims the gesture on ACTION_DOWN.
 * On ACTION_UP, unless the tab is already selected, it becomes the selected tab and is
 * highlighted, while the previously selected tab is reset to the plain style. A refresh request
 * then goes through JSONObjectAsyncTasker to UrlConstants.topTenRefreshUrl, carrying a flag code
 * chosen by the tab index. TopTenProcessor turns the reply into a row list, and ResultHandler
 * redraws the table with it. selectedIndex and selectedTab on the shared panel carry the selection
 * across all the tab listeners.
 */
package com.sy.shiye.st.charview.stocktable;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import com.sy.shiye.st.R;

import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.JSONObjectAsyncTasker;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.UrlConstants;

import java.util.HashMap;

final class TabTouchListener implements android.view.View.OnTouchListener
{

    /**
     * Position of this tab in panel.actionTabs, from 0 to 10 as assigned in
     * StockRankPanel.initViews.
     */
    private final int index;
    private final LayoutInflater inflater;
    private final Handler handler;
    final StockRankPanel panel;

    TabTouchListener(StockRankPanel tsp, int i, LayoutInflater layoutinflater, Handler handler1)
    {
        panel = tsp;
        index = i;
        inflater = layoutinflater;
        handler = handler1;
    }

    /**
     * Consuming ACTION_DOWN lets this view receive the ACTION_UP of the same gesture, which is
     * where the work is done.
     */
    public final boolean onTouch(View view, MotionEvent event)
    {
        boolean flag = false;
        if(event.getAction() == MotionEvent.ACTION_DOWN)
        {
            flag = true;
        } else
        if(event.getAction() == MotionEvent.ACTION_UP)
        {
            // A repeat tap on the tab already shown is consumed without sending another request.
            if(panel.selectedIndex == index)
            {
                return true;
            } else
            {
                // Set before the switch, so the next tap on this same tab hits the early return
                // above.
                panel.selectedIndex = index;
                // Holds the flag parameter of the request sent after the switch. That request also
                // carries logoId from STOCK_INFO/STOCK_TRADE_CODE and userId from
                // USER_INFO/USER_ID; the default branch leaves the flag empty and changes no tab
                // styles.
                String s = "";
                switch(index)
                {
                default:
                    break;

                case 0:
                    // Each case runs the same steps and differs only in the flag string. It
                    // highlights the tapped tab, resets the old selectedTab to i_cf_tabbg and a
                    // fixed color, and then records the tapped tab. For example, tapping tab 4
                    // while tab 0 is selected highlights tab 4, resets tab 0 and sends "ROE".
                    panel.actionTabs[index].setBackgroundResource(ChartUtils.getSkinDrawableId(panel.activity, "_i_cf_tabbg_p"));
                    panel.actionTabs[index].setTextColor(ChartUtils.getSkinColorId(panel.activity, "_ipo_ps_toptc"));
                    // The early return makes selectedTab a different view from the tapped one, so
                    // this reset cannot undo the highlight just applied.
                    if(panel.selectedTab != null)
                    {
                        panel.selectedTab.setBackgroundResource(R.drawable.i_cf_tabbg);
                        panel.selectedTab.setTextColor(panel.activity.getResources().getColor(0x7f0b000c));
                    }
                    panel.selectedTab = panel.actionTabs[index];
                    s = "SR";
                    break;

                case 1:
                    panel.actionTabs[index].setBackgroundResource(ChartUtils.getSkinDrawableId(panel.activity, "_i_cf_tabbg_p"));
                    panel.actionTabs[index].setTextColor(ChartUtils.getSkinColorId(panel.activity, "_ipo_ps_toptc"));
                    if(panel.selectedTab != null)
                    {
                        panel.selectedTab.setBackgroundResource(R.drawable.i_cf_tabbg);
                        panel.selectedTab.setTextColor(panel.activity.getResources().getColor(0x7f0b000c));
                    }
                    panel.selectedTab = panel.actionTabs[index];
                    s = "JLR";
                    break;

                case 2:
                    panel.actionTabs[index].setBackgroundResource(ChartUtils.getSkinDrawableId(panel.activity, "_i_cf_tabbg_p"));
                    panel.actionTabs[index].setTextColor(ChartUtils.getSkinColorId(panel.activity, "_ipo_ps_toptc"));
                    if(panel.selectedTab != null)
                    {
                        panel.selectedTab.setBackgroundResource(R.drawable.i_cf_tabbg);
                        panel.selectedTab.setTextColor(panel.activity.getResources().getColor(0x7f0b000c));
                    }
                    panel.selectedTab = panel.actionTabs[index];
                    s = "MLL";
                    break;

                case 3:
                    panel.actionTabs[index].setBackgroundResource(ChartUtils.getSkinDrawableId(panel.activity, "_i_cf_tabbg_p"));
                    panel.actionTabs[index].setTextColor(ChartUtils.getSkinColorId(panel.activity, "_ipo_ps_toptc"));
                    if(panel.selectedTab != null)
                    {
                        panel.selectedTab.setBackgroundResource(R.drawable.i_cf_tabbg);
                        panel.selectedTab.setTextColor(panel.activity.getResources().getColor(0x7f0b000c));
                    }
                    panel.selectedTab = panel.actionTabs[index];
                    s = "JLL";
                    break;

                case 4:
                    panel.actionTabs[index].setBackgroundResource(ChartUtils.getSkinDrawableId(panel.activity, "_i_cf_tabbg_p"));
                    panel.actionTabs[index].setTextColor(ChartUtils.getSkinColorId(panel.activity, "_ipo_ps_toptc"));
                    if(panel.selectedTab != null)
                    {
                        panel.selectedTab.setBackgroundResource(R.drawable.i_cf_tabbg);
                        panel.selectedTab.setTextColor(panel.activity.getResources().getColor(0x7f0b000c));
                    }
                    panel.selectedTab = panel.actionTabs[index];
                    s = "ROE";
                    break;

                case 5:
                    panel.actionTabs[index].setBackgroundResource(ChartUtils.getSkinDrawableId(panel.activity, "_i_cf_tabbg_p"));
                    panel.actionTabs[index].setTextColor(ChartUtils.getSkinColorId(panel.activity, "_ipo_ps_toptc"));
                    if(panel.selectedTab != null)
                    {
                        panel.selectedTab.setBackgroundResource(R.drawable.i_cf_tabbg);
                        panel.selectedTab.setTextColor(panel.activity.getResources().getColor(0x7f0b000c));
                    }
                    panel.selectedTab = panel.actionTabs[index];
                    s = "ROIC";
                    break;

                case 6:
                    panel.actionTabs[index].setBackgroundResource(ChartUtils.getSkinDrawableId(panel.activity, "_i_cf_tabbg_p"));
                    panel.actionTabs[index].setTextColor(ChartUtils.getSkinColorId(panel.activity, "_ipo_ps_toptc"));
                    if(panel.selectedTab != null)
                    {
                        panel.selectedTab.setBackgroundResource(R.drawable.i_cf_tabbg);
                        panel.selectedTab.setTextColor(panel.activity.getResources().getColor(0x7f0b000c));
                    }
                    panel.selectedTab = panel.actionTabs[index];
                    s = "XJ";
                    break;

                // Tabs 7, 8 and 10 may be set GONE by LoadTask, and a GONE view receives no
                // touches, so these cases run only while the tabs are shown.
                case 7:
                    panel.actionTabs[index].setBackgroundResource(ChartUtils.getSkinDrawableId(panel.activity, "_i_cf_tabbg_p"));
                    panel.actionTabs[index].setTextColor(ChartUtils.getSkinColorId(panel.activity, "_ipo_ps_toptc"));
                    if(panel.selectedTab != null)
                    {
                        panel.selectedTab.setBackgroundResource(R.drawable.i_cf_tabbg);
                        panel.selectedTab.setTextColor(panel.activity.getResources().getColor(0x7f0b000c));
                    }
                    panel.selectedTab = panel.actionTabs[index];
                    s = "LDBL";
                    break;

                case 8:
                    panel.actionTabs[index].setBackgroundResource(ChartUtils.getSkinDrawableId(panel.activity, "_i_cf_tabbg_p"));
                    panel.actionTabs[index].setTextColor(ChartUtils.getSkinColorId(panel.activity, "_ipo_ps_toptc"));
                    if(panel.selectedTab != null)
                    {
                        panel.selectedTab.setBackgroundResource(R.drawable.i_cf_tabbg);
                        panel.selectedTab.setTextColor(panel.activity.getResources().getColor(0x7f0b000c));
                    }
                    panel.selectedTab = panel.actionTabs[index];
                    s = "ZZCZZTS";
                    break;

                case 9:
                    panel.actionTabs[index].setBackgroundResource(ChartUtils.getSkinDrawableId(panel.activity, "_i_cf_tabbg_p"));
                    panel.actionTabs[index].setTextColor(ChartUtils.getSkinColorId(panel.activity, "_ipo_ps_toptc"));
                    if(panel.selectedTab != null)
                    {
                        panel.selectedTab.setBackgroundResource(R.drawable.i_cf_tabbg);
                        panel.selectedTab.setTextColor(panel.activity.getResources().getColor(0x7f0b000c));
                    }
                    panel.selectedTab = panel.actionTabs[index];
                    s = "ZCFZL";
                    break;

                case 10:
                    panel.actionTabs[index].setBackgroundResource(ChartUtils.getSkinDrawableId(panel.activity, "_i_cf_tabbg_p"));
                    panel.actionTabs[index].setTextColor(ChartUtils.getSkinColorId(panel.activity, "_ipo_ps_toptc"));
                    if(panel.selectedTab != null)
                    {
                        panel.selectedTab.setBackgroundResource(R.drawable.i_cf_tabbg);
                        panel.selectedTab.setTextColor(panel.activity.getResources().getColor(0x7f0b000c));
                    }
                    panel.selectedTab = panel.actionTabs[index];
                    s = "JYXJL";
                    break;
                }
                (new JSONObjectAsyncTasker(panel.activity,UrlConstants.topTenRefreshUrl, new ResultHandler(panel,inflater, handler), new TopTenProcessor(panel), true)).execute(new HashMap[] {
                    RequestParamUtil.toMap(new String[] {
                        "flag", "logoId", "userId"
                    }, new String[] {
                        s, SharedPrefsUtil.getString2(panel.activity.getApplicationContext(), "STOCK_INFO", "STOCK_TRADE_CODE"), SharedPrefsUtil.getString2(panel.activity.getApplicationContext(), "USER_INFO", "USER_ID")
                    })
                });
                // The UP event is consumed once a request has been started.
                return true;
            }
        } else
        if(event.getAction() == MotionEvent.ACTION_CANCEL)
        {
        }
        // flag is true only for ACTION_DOWN; ACTION_CANCEL and any other action return false.
        return flag;
    }
}

/*
 * Applies a loaded industry result to MyViewIndustryView. With errorcode "444" it reads five
 * lists, sends message 513, shows the report time, activates the poller if present, enables
 * editing and fills the main list and five tabs. On a refresh it also schedules the spinner stop
 * and refreshes only the current tab's adapter. Any other code sends message 512 and detaches
 * every list's adapter.
 */
package com.sy.shiye.st.view.myattentionview;

import java.util.HashMap;
import java.util.List;

/** 行业数据加载回调 */
final class IndustryDataCallback implements com.sy.shiye.st.util.MapHandler {

    final MyViewIndustryView view;
    private final boolean isRefresh;

    IndustryDataCallback(MyViewIndustryView view, boolean isRefresh) {
        this.view = view;
        this.isRefresh = isRefresh;
    }

    @Override
    public final void handle(HashMap resultMap) {
        String errorcode = (String) resultMap.get("errorcode");
        if ("444".equals(errorcode)) {
            // Missing keys give null lists, which are passed on unchanged.
            List data1 = (List) resultMap.get("list_data1");
            List data2 = (List) resultMap.get("list_data2");
            List data3 = (List) resultMap.get("list_data3");
            List data4 = (List) resultMap.get("list_data4");
            List data5 = (List) resultMap.get("list_data5");
            // Message 513 goes out before any view is updated.
            MyViewIndustryView.parentHandler.sendEmptyMessage(513);
            view.titleView.setText((String) resultMap.get("reportTime"));
            if (view.poller != null) {
                view.poller.setActive(true);
            }
            view.setEditable(true);
            // data1 feeds both the main list and table "1".
            MyViewIndustryView.showIndustryList(view, data1);
            MyViewIndustryView.showTabList(view, data1, "1");
            MyViewIndustryView.showTabList(view, data2, "2");
            MyViewIndustryView.showTabList(view, data3, "3");
            MyViewIndustryView.showTabList(view, data4, "4");
            MyViewIndustryView.showTabList(view, data5, "5");
            if (isRefresh) {
                // The spinner stops 2000 ms later through StopRefreshRunnable, which reaches the
                // view through this callback.
                MyViewIndustryView.parentHandler.postDelayed(
                        new StopRefreshRunnable(this), 2000);
                // currentTab values 1 to 5 select tabAdapter1 to tabAdapter5; any other value
                // refreshes none of them.
                switch (view.currentTab) {
                    case 1:
                        view.tabAdapter1.notifyDataSetChangedAndClearCachedViews();
                        break;
                    case 2:
                        view.tabAdapter2.notifyDataSetChangedAndClearCachedViews();
                        break;
                    case 3:
                        view.tabAdapter3.notifyDataSetChangedAndClearCachedViews();
                        break;
                    case 4:
                        view.tabAdapter4.notifyDataSetChangedAndClearCachedViews();
                        break;
                    case 5:
                        view.tabAdapter5.notifyDataSetChangedAndClearCachedViews();
                        break;
                    default:
                        break;
                }
            }
        } else {
            MyViewIndustryView.parentHandler.sendEmptyMessage(512);
            // Setting null adapters empties the main list and all five tabs.
            view.mainList.setAdapter(null);
            view.tabList1.setAdapter(null);
            view.tabList2.setAdapter(null);
            view.tabList3.setAdapter(null);
            view.tabList4.setAdapter(null);
            view.tabList5.setAdapter(null);
        }
    }
}

/*
 * Applies a parsed response map to a MoneyGeneralView. A "444" errorcode leads to a module flag
 * being built and the loading and refresh widgets being set by whether list_data1 has rows; the
 * list is then handed to the view's append or replace method. Any other errorcode stops the swipe
 * refresh and shows the refresh button.
 */
package com.sy.shiye.st.view.money;

import android.view.View;
import com.sy.shiye.st.util.MapHandler;

import java.util.HashMap;
import java.util.List;

/** 理财-综合专用回调：处理数据绑定和 UI 状态更新。 */
final class GeneralListCallback implements MapHandler {
    /**
     * This is fixed at construction: true routes the list to updateData, and false routes it to
     * showData.
     */
    private final boolean appendMode;
    final MoneyGeneralView view;

    GeneralListCallback(MoneyGeneralView view, boolean appendMode) {
        this.view = view;
        this.appendMode = appendMode;
    }

    @Override
    public final void handle(HashMap map) {
        if ("444".equals((String) map.get("errorcode"))) {
            String moduleFlag = (String) map.get("moduleFlag");
            if (moduleFlag == null || "".equals(moduleFlag)) {
                moduleFlag = "null";
            }
            // For example, flag "7" with a non-empty list, name "A", code "001" and orgId "9"
            // becomes "7,13@A,001,9". A missing or empty flag with an empty list gives "null,13".
            moduleFlag = moduleFlag + ",13";
            List list = (List) map.get("list_data1");
            if (list != null && list.size() != 0) {
                moduleFlag = moduleFlag + "@" + view.name + "," + view.code + "," + view.orgId;
                view.loadingLayout.setVisibility(View.GONE);
                view.markLoaded();
            } else {
                view.loadingLayout.setVisibility(View.VISIBLE);
                view.refreshButton.setVisibility(View.VISIBLE);
                view.refreshButton.setImageResource(2130838572);
                view.mContext.dismissProgressDialog();
            }
            // This is reached even when the list is null or empty, so updateData and showData
            // receive such lists too.
            if (appendMode) {
                MoneyGeneralView.updateData(view, list, moduleFlag);
            } else {
                MoneyGeneralView.showData(view, list, moduleFlag);
            }
        } else {
            // Only this branch resets the swipe-refresh indicator here.
            view.refreshLayout.setRefreshing(false);
            view.loadingLayout.setVisibility(View.VISIBLE);
            view.refreshButton.setVisibility(View.VISIBLE);
            view.refreshButton.setImageResource(2130838573);
            view.mContext.dismissProgressDialog();
        }
    }
}

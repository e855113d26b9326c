/*
 * Applies the valuation response to USValuetionView. For error code "444", the cvalid and
 * us_trade_open_flag values first go to the static uiHandler as message 10. It then builds headUrl
 * and either refills the existing list in place (firstPage) or replaces it through setData. Other
 * codes only stop the refresh spinner.
 */
package com.sy.shiye.st.view.usnews;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.MapHandler;

import java.util.HashMap;
import java.util.List;

final class ValuationDataCallback implements MapHandler {

    final USValuetionView view;

    private final boolean firstPage;

    ValuationDataCallback(USValuetionView view, boolean firstPage) {
        this.view = view;
        this.firstPage = firstPage;
    }

    @Override
    public final void handle(HashMap data) {
        if ("444".equals(data.get("errorcode"))) {
            String moduleFlag = (String) data.get("moduleFlag");
            String typeFlag = (String) data.get("typeFlag");
            String userType = null;
            // headUrl starts with "moduleFlag,typeFlag", or nothing when either flag is empty,
            // then "@" and the stock fields, with commas and @ removed from the name. For example,
            // flags "2" and "5", name "A,B" and code "X" give "2,5@AB,X,orgid,type".
            if (CommonUtils.isEmpty(moduleFlag) || CommonUtils.isEmpty(typeFlag)) {
                userType = "";
            } else {
                userType = moduleFlag + "," + typeFlag;
            }
            // Message 10 is sent before the list is touched, so it still goes out when the
            // callback returns early.
            Message msg = Message.obtain();
            Bundle b = new Bundle();
            b.putString("cvalid", (String) data.get("cvalid"));
            b.putString("us_trade_open_flag", (String) data.get("us_trade_open_flag"));
            msg.setData(b);
            msg.what = 10;
            USValuetionView.uiHandler.sendMessage(msg);

            view.setLoadingMore(true);
            view.emptyLayout.setVisibility(View.GONE);
            // headUrl: 模块标记,类型标记@股票名称,股票代码,股票oid,股票类型
            String headUrl = userType + "@" + view.stockName.replaceAll(",", "").replaceAll("@", "") + "," + view.stockCode
                    + "," + view.stockOrgid + "," + view.stockType;
            {
                List dataList = (List) data.get("list_data1");

                // 下拉刷新时需要关闭及重置
                if (firstPage) {
                    // A refresh stops and drops both timers. ValuationHandler only stores a timer
                    // into a null field, so this lets it accept new ones.
                    view.pauseRealtime();
                    view.pauseSecondView();
                    view.realtimeView = null;
                    view.secondView = null;

                    if (view.dataList != null) {
                        view.dataList.clear();
                    }
                    // The refreshed rows are followed by any earlier load-more rows from
                    // extraList, keeping those modules at the end.
                    if (view.dataList != null && dataList != null) {
                        view.dataList.addAll(dataList);

                        if (view.extraList != null) {
                            view.dataList.addAll(view.extraList);
                        }
                    } else if (view.dataList == null && dataList != null) {
                        // Without an existing list, the rows go through setData, and the method
                        // returns before the shared notify call.
                        view.setData(dataList, headUrl);
                        view.refreshLayout.setRefreshing(false);
                        return;
                    }
                    if (view.adapter != null && view.listView != null) {
                        view.adapter.notifyDataSetChangedAndClearCachedViews();
                    }
                    view.refreshLayout.setRefreshing(false);
                } else {
                    // A non-first load replaces the rows and headUrl without touching the timers
                    // or the spinner.
                    view.setData(dataList, headUrl);
                }

            }

        } else {
            view.refreshLayout.setRefreshing(false);
        }
    }
}

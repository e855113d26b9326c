/*
 * Applies a finished finance load to the view. With errorcode "444", it builds a key from the
 * flags and the stock's name, code, org id and type, then dismisses the progress dialog, hides the
 * empty layout and marks the view loaded. It passes "list_data1" to showData when loading more, or
 * to refreshData otherwise, and returns early. Any other errorcode shows the empty image on a
 * fresh load; on load-more it only stops the spinner.
 */
package com.sy.shiye.st.view.usnews;

import android.view.View;

import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.MapHandler;

import java.util.HashMap;
import java.util.List;

/**
 * 财务数据加载结果处理
 */
final class FinanceResultCallback implements MapHandler {
    final USFinanceView view;
    private final boolean loadMore;

    FinanceResultCallback(USFinanceView view, boolean loadMore) {
        this.view = view;
        this.loadMore = loadMore;
    }

    @Override
    public void handle(HashMap result) {
        String errCode = (String) result.get("errorcode");
        if ("444".equals(errCode)) {
            // 获取moduleFlag和typeFlag，组成唯一标识符
            String moduleFlag = (String) result.get("moduleFlag");
            String typeFlag = (String) result.get("typeFlag");
            if (CommonUtils.isEmpty(moduleFlag) || CommonUtils.isEmpty(typeFlag)) {
                moduleFlag = "";
            } else {
                moduleFlag = moduleFlag + "," + typeFlag;
            }
            try {
                // Unlike the equity key, this one ends with stockType. For example, flags "A" and
                // "B", name "X@Y", code 1, org 2 and type 3 give "A,B@XY,1,2,3".
                moduleFlag = (moduleFlag + "@" + view.stockName.replaceAll(",", "").replaceAll("@", "") + "," + view.stockCode + "," + view.stockOrgId + "," + view.stockType);
                List<HashMap<String, String>> listData = (List<HashMap<String, String>>) result.get("list_data1");
                view.mContext.dismissProgressDialog();
                view.emptyLayout.setVisibility(View.GONE);
                view.setLoaded();
                if (loadMore) {
                    USFinanceView.showData(view, listData, moduleFlag);
                } else {
                    USFinanceView.refreshData(view, listData, moduleFlag);
                }
                return;
            } catch (Exception e) {
                e.printStackTrace();
                view.mContext.dismissProgressDialog();
                view.emptyLayout.setVisibility(View.VISIBLE);
                view.emptyImage.setVisibility(View.VISIBLE);
                view.emptyImage.setImageResource(com.sy.shiye.st.R.drawable.no_pic);

            }
        } else if (!loadMore) {
            // This fresh-load error branch returns before the last line and leaves the refresh
            // spinner as it is.
            view.emptyLayout.setVisibility(View.VISIBLE);
            view.emptyImage.setVisibility(View.VISIBLE);
            view.emptyImage.setImageResource(com.sy.shiye.st.R.drawable.no_pic);
            return;
        }
        view.refreshLayout.setRefreshing(false);
    }
}

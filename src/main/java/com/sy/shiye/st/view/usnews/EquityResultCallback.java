/*
 * Applies a finished equity load to the view. When errorcode is "444", it builds a key from the
 * module and type flags plus the stock name, code and org id. It then marks the view loaded and
 * hands the "list_data1" rows to showData or refreshData. Otherwise, or when that step throws, it
 * shows the empty layout with the no_pic image, dismisses the progress dialog and stops the
 * refresh spinner.
 */
package com.sy.shiye.st.view.usnews;

import android.view.View;

import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.MapHandler;

import java.util.HashMap;
import java.util.List;

/**
 * 股权数据加载结果处理
 */
final class EquityResultCallback implements MapHandler {
    final USEquityView view;
    private final boolean loadMore;

    EquityResultCallback(USEquityView view, boolean loadMore) {
        this.view = view;
        this.loadMore = loadMore;
    }

    /**
     * loadMore picks showData, otherwise refreshData. Both get the same key built below.
     */
    @Override
    public void handle(HashMap result) {
        String errCode = (String) result.get("errorcode");
        if ("444".equals(errCode)) {
            // 获取moduleFlag和typeFlag，组成唯一标识符
            String moduleFlag = (String) result.get("moduleFlag");
            String typeFlag = (String) result.get("typeFlag");
            // If either flag is missing, both are dropped and the key starts directly with "@".
            if (CommonUtils.isEmpty(moduleFlag)||CommonUtils.isEmpty(typeFlag)) {
                moduleFlag = "";
            } else {
                moduleFlag = moduleFlag + "," + typeFlag;
            }
            try {
                // Commas and "@" are stripped from the stock name because the key uses them as
                // separators. For example, flags "A" and "B" with name "X,Y", code 1 and org 2
                // give "A,B@XY,1,2".
                moduleFlag = (moduleFlag + "@" + view.stockName.replaceAll(",", "").replaceAll("@", "") + "," + view.stockCode + "," + view.stockOrgId);
                List<HashMap<String, String>> listData = (List<HashMap<String, String>>) result.get("list_data1");
                view.setLoaded();
                if (loadMore) {
                    USEquityView.showData(view, listData, moduleFlag);
                } else {
                    USEquityView.refreshData(view, listData, moduleFlag);
                }
                // The empty layout is hidden only after the data call returns. An exception inside
                // showData or refreshData therefore lands in the catch, which shows the empty
                // layout instead.
                view.emptyLayout.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
                view.mContext.dismissProgressDialog();
                view.emptyLayout.setVisibility(View.VISIBLE);
                view.emptyImage.setVisibility(View.VISIBLE);
                view.emptyImage.setImageResource(com.sy.shiye.st.R.drawable.no_pic);
                view.refreshLayout.setRefreshing(false);
            }
        } else {
            view.emptyLayout.setVisibility(View.VISIBLE);
            view.emptyImage.setVisibility(View.VISIBLE);
            view.emptyImage.setImageResource(com.sy.shiye.st.R.drawable.no_pic);
            view.mContext.dismissProgressDialog();
            view.refreshLayout.setRefreshing(false);
        }
    }
}

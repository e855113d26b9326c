/*
 * Applies a loaded company-news result to MyViewCpNewsView. With errorcode "444" it sets the
 * placeholder by list size, then passes the list to refreshNews on a refresh or to bindAdapter
 * otherwise. Any other code shows the network-error image and stops both the progress dialog and
 * the refresh spinner.
 */
package com.sy.shiye.st.view.myattentionview;

import android.view.View;

import com.sy.shiye.st.R;

import java.util.HashMap;
import java.util.List;

/** 新闻数据加载回调 */
final class CpNewsDataCallback implements com.sy.shiye.st.util.MapHandler {

    final MyViewCpNewsView view;
    private final boolean isRefresh;

    CpNewsDataCallback(MyViewCpNewsView view, boolean isRefresh) {
        this.view = view;
        this.isRefresh = isRefresh;
    }

    @Override
    public final void handle(HashMap resultMap) {
        String errorcode = (String) resultMap.get("errorcode");
        if ("444".equals(errorcode)) {
            List newsData = (List) resultMap.get("list_data1");
            // A null or empty list still reaches refreshNews or bindAdapter below; only the
            // placeholder and progress dialog change.
            if (newsData == null || newsData.size() == 0) {
                view.loadingView.setVisibility(View.VISIBLE);
                view.actionButton.setVisibility(View.VISIBLE);
                view.actionButton.setImageResource(R.drawable.myview_no_info);
                view.mContext.dismissProgressDialog();
            } else {
                view.loadingView.setVisibility(View.GONE);
                view.setLoaded(true);
            }
            if (isRefresh) {
                MyViewCpNewsView.refreshNews(view, newsData);
            } else {
                MyViewCpNewsView.bindAdapter(view, newsData);
            }
        } else {
            view.loadingView.setVisibility(View.VISIBLE);
            view.actionButton.setVisibility(View.VISIBLE);
            view.actionButton.setImageResource(R.drawable.myview_net_error);
            view.mContext.dismissProgressDialog();
            // Only this branch stops the refresh spinner here.
            view.refreshLayout.setRefreshing(false);
        }
    }
}

/*
 * Fragment listing today's entrust orders for one user. initView builds a pull-to-refresh list
 * with a column-title header. initData registers the refresh and load-more listeners and reads
 * "userId" from the arguments. loadData sends userId and cookie to the today-entrust endpoint.
 * Results reach the list through bindList on first binding, refreshList to replace rows or
 * appendList to add a page; these keep dataList, the adapter and the layout's load state in step.
 */
package com.sy.shiye.st.view.sns.roomman.myspace.query;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseFragment;
import com.sy.shiye.st.adapter.MyViewAdapter;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.ui.RefreshLayout;
import com.sy.shiye.st.util.JSONObjectAsyncTasker;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.SwipeRefreshHelper;
import com.sy.shiye.st.util.UrlConstants;

import java.util.HashMap;
import java.util.List;

/**
 * 当日委托单
 */
public class QueryDayEntrustView extends BaseFragment {

    /**
     * Filled from the "userId" argument in initData and sent with every request.
     */
    private String userId;
    public int pageIndex = 1;
    /**
     * Null until the first binding; refreshList uses that to choose between first binding and
     * in-place refill.
     */
    List dataList = null;
    /**
     * Sent as the "cookie" parameter; it stays empty unless set from outside.
     */
    public String cookie = "";
    /**
     * refreshLayout is assigned in initView, so initView must have run first or these calls throw.
     * getArguments() must return a Bundle, otherwise data.getString throws. No request is started
     * here.
     */
    @Override
    protected void initData() {
            refreshLayout.setOnRefreshListener(new QueryDayEntrustRefreshListener(this));
            refreshLayout.setOnLoadListener(new QueryDayEntrustLoadListener(this));
            Bundle data = getArguments();
            userId = data.getString("userId");
    }
    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.simple_listview, null);
        refreshLayout = (RefreshLayout) view.findViewById(R.id.refresh);
        listView = (ListView) view.findViewById(R.id.list_view);
        // The title row reuses the list item layout, so its four columns line up with the data
        // rows.
        View head = inflater.inflate(R.layout.query_day_item, null);
        TextView buyTime = (TextView) head
                .findViewById(R.id.query_buy_time);
        TextView entrustPrice=(TextView)head.findViewById(R.id.query_price);
        TextView volume=(TextView)head.findViewById(R.id.query_volume);
        TextView status=(TextView)head.findViewById(R.id.query_status);
        buyTime.setTextColor(mContext.getResources().getColor(R.color.trade_title_text));
        entrustPrice.setTextColor(mContext.getResources().getColor(R.color.trade_title_text));
        volume.setTextColor(mContext.getResources().getColor(R.color.trade_title_text));
        status.setTextColor(mContext.getResources().getColor(R.color.trade_title_text));

        buyTime.setText("委托时间");
        entrustPrice.setText("委托/均价");
        volume.setText("委托/成交");
        status.setText("状态");
        buyTime.setGravity(Gravity.CENTER);

        head.setBackgroundColor(ChartUtils.getSkinColorId(mContext,
                "_ipo_ps_toptc"));
        // The header is added as not selectable before any adapter is set, which older ListView
        // versions require.
        listView.addHeaderView(head, null, false);
        SwipeRefreshHelper.showColorScheme(refreshLayout);
        return view;
    }

    /***
     *当日委托单
     */
    public final void loadData(boolean loadMore, boolean is_refresher) {
        // The loadMore flag goes to QueryDayEntrustResultCallback and is_refresher to the task.
        // The request map pairs the key array with the value array by position.
        new JSONObjectAsyncTasker(mContext,
                UrlConstants.todayEntrustOrderUrl, new QueryDayEntrustResultCallback(
                this,loadMore),
                new QueryDayEntrustParser(this), is_refresher)
                .execute(new HashMap[]{RequestParamUtil.toMap(
                        new String[]{"userId", "cookie"},
                        new String[]{userId,cookie})});
    }

    public boolean hasMore;
    RefreshLayout refreshLayout;
    ListView listView;
    MyViewAdapter adapter;

    /**
     * dataList is set to the same list object handed to the adapter. refreshList and appendList
     * later edit dataList in place and then notify the adapter. isCanLoad2 gets the row count,
     * which is 0 for a null list.
     */
    final void bindList(List list) {
        dataList = list;
        adapter = new MyViewAdapter(mContext, list,15,
                mContext.baseHandler, "", "",7);
        listView.setAdapter(adapter);
        refreshLayout.isCanLoad2(list != null ? list.size() : 0);
        refreshLayout.removeFooterView();
    }

    /** Replaces the list content after a pull-to-refresh. */
    static void refreshList(QueryDayEntrustView view, List list) {
        // There are three cases. An existing dataList is cleared and refilled in place, and a null
        // list leaves it empty. With no dataList and a non-null list, the first binding happens.
        // With both null, only the load state is reset with 0.
        if (view.dataList != null) {
            view.dataList.clear();
        }
        // Example: 10 rows are shown and a refresh returns 3. dataList is cleared, the 3 are
        // added, the adapter is notified and isCanLoad2(3) runs.
        if (view.dataList != null && list != null) {
            view.dataList.addAll(list);
        } else if (view.dataList == null && list != null) {
            // bindList already sets the load state, so only the spinner still needs stopping
            // before returning.
            view.bindList(list);
            view.refreshLayout.setRefreshing(false);
            return;
        }
        if (view.adapter != null && view.listView != null) {
            view.adapter.notifyDataSetChangedAndClearCachedViews();
        }
        view.refreshLayout.isCanLoad2(list != null ? list.size() : 0);
        view.refreshLayout.setRefreshing(false);
    }

    /** Appends a loaded page to the list. */
    static void appendList(QueryDayEntrustView view, List list) {
        // Needs a prior bindList. With a non-null page but a null dataList or adapter, this
        // throws. A null page only resets the load state with 0 and ends loading.
        if (list != null) {
            view.dataList.addAll(list);
            view.adapter.notifyDataSetChanged();
        }
        view.refreshLayout.isCanLoad2(list == null ? 0 : list.size());
        view.refreshLayout.setLoading(false);
    }

    /**
     * No arguments are set, so the caller must add a Bundle with "userId" before the fragment
     * reaches initData.
     */
    public static QueryDayEntrustView newInstance() {
        QueryDayEntrustView newFragment = new QueryDayEntrustView();
        return newFragment;
    }
}

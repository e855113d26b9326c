/*
 * Fragment listing today's completed trades for one user. initView builds a pull-to-refresh list
 * whose header names the time, price, volume and turnover columns. initData registers the refresh
 * and load-more listeners, reads "userId" and immediately starts the first load. loadData sends
 * userId and cookie to the today-trade endpoint. Results reach the list through bindList for the
 * first binding, refreshList to replace rows and appendList to add a page.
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
 * 当日成交单
 */
public class QueryDayTransactionView extends BaseFragment {

    /**
     * Filled from the "userId" argument in initData; every request sends it.
     */
    private String userId;
    public int pageIndex = 1;
    /**
     * Stays null until bindList runs; refreshList checks this to decide whether to bind for the
     * first time.
     */
    List dataList = null;
    /**
     * Sent as the "cookie" parameter; empty unless assigned from outside.
     */
    public String cookie = "";
    /**
     * Relies on initView having assigned refreshLayout and on a non-null arguments Bundle. userId
     * is read before loadData(false, true), so the first request carries it.
     */
    @Override
    protected void initData() {
            refreshLayout.setOnRefreshListener(new QueryDayTransactionRefreshListener(this));
            refreshLayout.setOnLoadListener(new QueryDayTransactionLoadListener(this));
            Bundle data = getArguments();
            userId = data.getString("userId");
            // The first load is a non-paging call with is_refresher set to true.
            loadData(false,true);
    }
    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.simple_listview, null);
        refreshLayout = (RefreshLayout) view.findViewById(R.id.refresh);
        listView = (ListView) view.findViewById(R.id.list_view);
        // The header reuses the list item layout so its four columns align with the rows below.
        View head = inflater.inflate(R.layout.query_day_item, null);
        TextView buyTime = (TextView) head
                .findViewById(R.id.query_buy_time);
        TextView entrustPrice=(TextView)head.findViewById(R.id.query_price);
        TextView volume=(TextView)head.findViewById(R.id.query_volume);
        TextView status=(TextView)head.findViewById(R.id.query_status);
        buyTime.setText("成交时间");
        entrustPrice.setText("成交价");
        volume.setText("成交量");
        status.setText("成交额");
        buyTime.setTextColor(mContext.getResources().getColor(R.color.trade_title_text));
        entrustPrice.setTextColor(mContext.getResources().getColor(R.color.trade_title_text));
        volume.setTextColor(mContext.getResources().getColor(R.color.trade_title_text));
        status.setTextColor(mContext.getResources().getColor(R.color.trade_title_text));
        buyTime.setGravity(Gravity.CENTER);

        head.setBackgroundColor(ChartUtils.getSkinColorId(mContext,
                "_ipo_ps_toptc"));
        // The title row is added as a non-selectable header before any adapter is set, as older
        // ListView versions require.
        listView.addHeaderView(head, null, false);
        SwipeRefreshHelper.showColorScheme(refreshLayout);
        return view;
    }

    /***
     *当日成交单
     */
    public final void loadData(boolean loadMore, boolean is_refresher) {
        // QueryDayTransactionResultCallback receives the loadMore flag. The parameter map pairs
        // the key array with the value array by position.
        new JSONObjectAsyncTasker(mContext,
                UrlConstants.todayTradeSuccessOrderUrl, new QueryDayTransactionResultCallback(
                this,loadMore),
                new QueryDayTransactionParser(this), is_refresher)
                .execute(new HashMap[]{RequestParamUtil.toMap(
                        new String[]{"userId", "cookie"},
                        new String[]{userId, cookie})});
    }

    public boolean hasMore;
    RefreshLayout refreshLayout;
    ListView listView;
    MyViewAdapter adapter;

    /**
     * The adapter is built over the same list object stored in dataList, so later in-place edits
     * to dataList plus a notify change the shown rows. The load state gets the row count, or 0 for
     * null.
     */
    final void bindList(List list) {
        dataList = list;
        adapter = new MyViewAdapter(mContext, list,14,
                mContext.baseHandler, "", "",7);
        listView.setAdapter(adapter);
        refreshLayout.isCanLoad2(list != null ? list.size() : 0);
        refreshLayout.removeFooterView();
    }

    /** Replaces the list content after a pull-to-refresh. */
    static void refreshList(QueryDayTransactionView view, List list) {
        // An existing dataList is cleared and refilled in place, and a null result leaves it
        // empty. If there was none, a non-null result is bound fresh. If both are null, only the
        // load state changes.
        if (view.dataList != null) {
            view.dataList.clear();
        }
        // Example: 8 rows shown, refresh returns 5 → clear, add 5, notify, isCanLoad2(5), spinner
        // off.
        if (view.dataList != null && list != null) {
            view.dataList.addAll(list);
        } else if (view.dataList == null && list != null) {
            // First binding already sets the load state, so the method only stops refreshing and
            // returns.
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
    static void appendList(QueryDayTransactionView view, List list) {
        // Assumes bindList has run. A non-null page with a null dataList or adapter throws. A null
        // page just passes 0 to isCanLoad2 and ends loading.
        if (list != null) {
            view.dataList.addAll(list);
            view.adapter.notifyDataSetChanged();
        }
        view.refreshLayout.isCanLoad2(list == null ? 0 : list.size());
        view.refreshLayout.setLoading(false);
    }

    /**
     * Creates the fragment without arguments; a Bundle holding "userId" must be added before
     * initData runs.
     */
    public static QueryDayTransactionView newInstance() {
        QueryDayTransactionView newFragment = new QueryDayTransactionView();
        return newFragment;
    }
}

/*
 * Fragment that shows the user's own stock-picking conditions as a paged list of 10 items per
 * page. Pull-to-refresh resets pageNum to 1 and reloads. Reaching the end increments pageNum and
 * requests the next page. OnwChanageResultCallback then replaces, appends or installs rows
 * depending on the refresh flag and pageNum. initData sends nothing, so the list stays empty until
 * requestData is called or the user pulls to refresh.
 */
package com.sy.shiye.st.view.bigdata;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseFragment;
import com.sy.shiye.st.adapter.MyViewAdapter;
import com.sy.shiye.st.ui.RefreshLayout;
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.JSONObjectAsyncTaskerForNews;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.SwipeRefreshHelper;
import com.sy.shiye.st.util.UrlConstants;

import java.util.List;

public class BigDataOnwChanageView extends BaseFragment {

    RefreshLayout refreshLayout;
    ListView listView;
    private RelativeLayout policyLayout;

    List dataList = null;
    /**
     * One-based page number sent to the server. The load-more listener increments it before
     * requesting, and the callback decrements it if that request fails, so it follows the last
     * page actually loaded.
     */
    int pageNum = 1;
    MyViewAdapter adapter;
    /**
     * The result callback only ever sets this to true, on each 444 response.
     */
    private boolean loadingMore;
    /**
     * Static, so each newInstance call replaces the value shared by all instances.
     */
    private static Handler handler;

    public static BigDataOnwChanageView newInstance(Handler handler) {
        BigDataOnwChanageView.handler =handler;
        return new BigDataOnwChanageView();
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.main_inner_market_sub, null);
        policyLayout = (RelativeLayout) view.findViewById(R.id.dynamical_create_rl_btn);
        refreshLayout = (RefreshLayout) view.findViewById(R.id.dynamical_refresh);
        listView = (ListView) view.findViewById(R.id.dynamical_listview);

        listView.setDivider(mContext.getResources().getDrawable(R.color.color_eeeeee_100));
        listView.setDividerHeight((int) (AppConfig.getThirdScreenWidth() * 20));

        // 设置listview的下拉箭头颜色及动画
        SwipeRefreshHelper.showColorScheme(refreshLayout);

        policyLayout.setVisibility(View.VISIBLE);
        policyLayout.setOnClickListener(new OnwChanageCreateClickListener(this));
        refreshLayout.setOnRefreshListener(new OnwChanageRefreshListener(this));
        refreshLayout.setOnLoadListener(new OnwChanageLoadMoreListener(this));
        return view;
    }

    /**
     * Intentionally empty: no request is made when the fragment initializes its data.
     */
    @Override
    protected void initData() {

    }

    public final void requestData(boolean refresh, boolean showProgressDialog) {
        // pageNum is read when the call is made, so listeners must update it first; numPerPage is
        // always 10.
        new JSONObjectAsyncTaskerForNews(
                mContext,
                UrlConstants.myStockPickListUrl,
                new OnwChanageResultCallback(this, refresh),
                new OnwChanageDataParser(this),
                showProgressDialog)
                .execute(RequestParamUtil.toMap(
                        new String[]{"userId", "pageNum", "numPerPage"},
                        new String[]{SharedPrefsUtil.getString2(
                                mContext.getApplicationContext(),
                                "USER_INFO", "USER_ID"), pageNum + "", "10"}));
    }

    void setData(List dataList) {
        this.dataList = dataList;
        // Unlike the all-conditions list, the adapter receives the host context's baseHandler and
        // different constructor arguments.
        adapter = new MyViewAdapter(mContext, dataList, 5, mContext.baseHandler, "1", "", 7);
        listView.setAdapter(adapter);
        // The first page's row count decides whether load-more is allowed; a null list counts as
        // zero.
        refreshLayout.isCanLoad(dataList == null ? 0 : dataList.size());
        refreshLayout.removeFooterView();

    }

    public final boolean isLoadingMore() {
        return loadingMore;
    }
    public final void setLoadingMore(boolean loadingMore) {
        this.loadingMore = loadingMore;
    }
    /**
     * Guarded because setData may not have created the adapter yet.
     */
    public final void refreshAdapter() {
        if (adapter != null) {
            adapter.notifyDataSetChangedAndClearCachedViews();
        }
    }
    /**
     * Has the same effect as the refresh listener's direct pageNum = 1.
     */
    public final void resetPage(){
        this.pageNum = 1;
    }
}

/*
 * Fragment that lists stock-picking condition categories. initView builds the pull-to-refresh list
 * and the create button. initData sends the first request with a progress dialog. Each request
 * runs through JSONObjectAsyncTaskerForNews, with AllConditionDataParser shaping the response and
 * AllConditionResultCallback putting list_data1 into dataList and the adapter. The helper classes
 * read and write the package-private fields refreshLayout, listView, adapter and dataList
 * directly.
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

public class BigDataAllConditionView extends BaseFragment {

    RefreshLayout refreshLayout;
    ListView listView;
    private RelativeLayout policyLayout;
    MyViewAdapter adapter;
    /**
     * Null until the first successful load; the callback uses null to tell a first load from a
     * refresh. Because setData shares this list with the adapter, refreshes change it in place.
     */
    List dataList = null;
    /**
     * Set only by the result callback after a 444 response.
     */
    private boolean loaded;

    /**
     * Static, so each newInstance call replaces the value shared by all instances.
     */
    private static Handler handler;


    /**
     * Passed to every adapter built in setData, so row add and remove messages come back to
     * AllConditionMessageHandler.
     */
    private Handler messageHandler = new AllConditionMessageHandler(this);

    public static BigDataAllConditionView newInstance(Handler handler) {
        BigDataAllConditionView.handler =handler;
        return new BigDataAllConditionView();
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.main_inner_market_sub, null);
        policyLayout = (RelativeLayout) view.findViewById(R.id.dynamical_create_rl_btn);
        refreshLayout = (RefreshLayout) view.findViewById(R.id.dynamical_refresh);
        listView = (ListView) view.findViewById(R.id.dynamical_listview);

        listView.setDivider(mContext.getResources().getDrawable(R.color.color_eeeeee_100));
        // Divider height is 20 times AppConfig.getThirdScreenWidth(), truncated to int.
        listView.setDividerHeight((int) (AppConfig.getThirdScreenWidth() * 20));

        // 设置listview的下拉箭头颜色及动画
        SwipeRefreshHelper.showColorScheme(refreshLayout);
        policyLayout.setVisibility(View.VISIBLE);
        refreshLayout.setOnRefreshListener(new AllConditionRefreshListener(this));
        policyLayout.setOnClickListener(new AllConditionCreateClickListener(this));
        return view;
    }

    @Override
    protected void initData() {
        // The first load is a non-refresh request, so the callback installs the list through
        // setData.
        requestData(false, true);
    }

    /**
     * 获取主题策略分类
     */
    public final void requestData(boolean refresh, boolean showProgressDialog) {
        // The user id is read from USER_INFO preferences on every call, so each request uses the
        // value stored at that moment.
        new JSONObjectAsyncTaskerForNews(
                mContext,
                UrlConstants.allStockPickUrl,
                new AllConditionResultCallback(this, refresh),
                new AllConditionDataParser(this),
                showProgressDialog)
                .execute(RequestParamUtil.toMap(
                        new String[]{"userId"},
                        new String[]{SharedPrefsUtil.getString2(
                                mContext.getApplicationContext(),
                                "USER_INFO", "USER_ID")}));


    }

    void setData(List dataList) {
        this.dataList = dataList;
        // A new adapter is built on every call, bound to this list and to messageHandler.
        adapter = new MyViewAdapter(mContext, dataList, 4, messageHandler, "0", "", 7);
        listView.setAdapter(adapter);
        refreshLayout.removeFooterView();
        // The row count decides whether load-more is allowed; a null list counts as zero.
        refreshLayout.isCanLoad(dataList == null ? 0 : dataList.size());

    }
    public final boolean isLoaded() {
        return loaded;
    }
    public final void markLoaded() {
        this.loaded = true;
    }
}

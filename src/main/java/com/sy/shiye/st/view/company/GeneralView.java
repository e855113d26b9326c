/*
 * A fragment that fetches one stock's general information and shows it in a ListView with
 * swipe-to-refresh. It follows the finance view's sequence: initView caches the views, initData
 * reads stockName, stockCode and the org id from the arguments and wires the empty button and
 * swipe gesture to loadData, and loadData posts orgid, code and userId to structureInfoUrl with a
 * GeneralResultCallback and GeneralDataParser built on this fragment. bindList installs the first
 * list, and refreshList later replaces its contents in place.
 */
package com.sy.shiye.st.view.company;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseFragment;
import com.sy.shiye.st.adapter.MyListViewAdapter;
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.JSONObjectAsyncTasker;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.SwipeRefreshHelper;
import com.sy.shiye.st.util.UrlConstants;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GeneralView extends BaseFragment {
    MyListViewAdapter adapter;
    /**
     * Static: newInstance replaces it for every instance of the class.
     */
    static Handler handler;
    private ListView listView;
    SwipeRefreshLayout refreshLayout;
    RelativeLayout emptyLayout;
    ImageButton emptyButton;
    String stockName;
    String stockCode;
    String stockOrgId;
    private boolean loaded = false;
    /**
     * The list object given to the adapter in bindList; null until then.
     */
    List dataList = null;

    public static GeneralView newInstance(Handler aHandler) {
        handler = aHandler;
        return new GeneralView();
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container,
                            Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.empty_list_layout, null);
        refreshLayout = (SwipeRefreshLayout) mView.findViewById(R.id.srh_layout);
        listView = (ListView) mView.findViewById(R.id.lv_message);
        emptyLayout = (RelativeLayout) mView.findViewById(R.id.empty_layout);
        emptyButton = (ImageButton) mView.findViewById(R.id.empty_btn);
        listView.setFocusable(true);
        listView.setFocusableInTouchMode(true);
        SwipeRefreshHelper.showColorScheme(refreshLayout);
        return mView;
    }

    @Override
    protected void initData() {

        Bundle bundle = this.getArguments();
        stockName = bundle.getString("stockName");
        stockCode = bundle.getString("stockCode");
        stockOrgId = bundle.getString("stockOrgid");

        emptyButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                loadData(false,true);
            }

        });

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData(true, true);
            }
        });

        // Only a non-empty skipIndex triggers an immediate load and sets loaded; otherwise loading
        // is left to the caller.
        String skipIndex = bundle.getString("skipIndex");
        if(!CommonUtils.isEmpty(skipIndex)) {
            loaded = true;
            loadData(false, true);
        }

    }

    /**
     * Unlike the finance view, no stockType is sent. userId is read from the USER_INFO preferences
     * on each call, and the divider height is 20 times AppConfig.getThirdScreenWidth(), truncated
     * to int.
     */
    public final void loadData(boolean isRefresh,boolean toShow) {
        JSONObjectAsyncTasker async = new JSONObjectAsyncTasker(mContext,
                UrlConstants.structureInfoUrl, new GeneralResultCallback(this,isRefresh),
                new GeneralDataParser(this),toShow,(byte) 0);
        String userId = SharedPrefsUtil.getString2(
                mContext.getApplicationContext(), "USER_INFO", "USER_ID");
        async.execute(new HashMap[] { RequestParamUtil.toMap(new String[] { "orgid", "code", "userId" }, new String[] { stockOrgId, stockCode,userId}) });
        listView.setDivider(mContext.getResources().getDrawable(R.drawable.dot_fgdivide));
        listView.setDividerHeight((int) (20.0F * AppConfig.getThirdScreenWidth()));
    }

    /**
     * Uses a fixed adapter view type of 29 and the context's baseHandler; unlike the finance view
     * it leaves the empty layout untouched when list is null or empty.
     */
    void bindList(List<Map<String, Object>> list, String type) {
        dataList = list;
        adapter = new MyListViewAdapter(
                mContext, list, 29, mContext.baseHandler, type, "");
        listView.setAdapter(adapter);
    }

    // Replaces the shown items after a refresh, binding the list if no adapter exists yet
    void refreshList(List<Map<String, Object>> list, String type) {
        // list must be non-null once dataList is set, because addAll throws on null.
        if (dataList != null) {
            dataList.clear();
            dataList.addAll(list);
        }
        if (adapter != null) {
            adapter.notifyDataSetChangedAndClearCachedViews();
        } else {
            bindList(list, type);
        }
        // Stops the swipe indicator whichever path ran.
        refreshLayout.setRefreshing(false);
    }

    public final boolean isLoaded() {
        return loaded;
    }

    public final void markLoaded() {
        this.loaded = true;
    }
}

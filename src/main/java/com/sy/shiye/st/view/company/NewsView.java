/*
 * A fragment that shows two news lists for one stock, each in its own section with a title and a
 * more button, inside a swipe-to-refresh layout. initView caches the views and makes both lists
 * non-focusable; initData reads only stockCode, attaches NewsCompanyMoreListener and
 * NewsTradeMoreListener to the two buttons and ties a swipe to a refreshing load. loadData sends
 * one request to companyNewsListUrl through JSONObjectAsyncTaskerForNews with a NewsResultCallback
 * and NewsDataParser built on this fragment, and bindTopList and bindBottomList show or hide each
 * section depending on the list they get.
 */
package com.sy.shiye.st.view.company;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseFragment;
import com.sy.shiye.st.adapter.MyViewAdapter;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.ui.MyScrollListView;
import com.sy.shiye.st.util.JSONObjectAsyncTaskerForNews;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.SwipeRefreshHelper;
import com.sy.shiye.st.util.UrlConstants;

import java.util.HashMap;
import java.util.List;

public class NewsView extends BaseFragment {
    MyScrollListView topList;
    MyScrollListView bottomList;
    private ImageButton topButton;
    private ImageButton bottomButton;
    RelativeLayout topLayout;
    RelativeLayout bottomLayout;
    SwipeRefreshLayout refreshLayout;

    private TextView topTitle;
    private TextView bottomTitle;
    String stockCode;
    String extraText;
    private boolean loaded = false;


    /**
     * Takes no handler; arguments holding stockCode must be set before initData, which reads
     * getArguments() directly.
     */
    public static NewsView newInstance() {
        return new NewsView();
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container,
                            Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.tab_company_news, null);
        topList = (MyScrollListView) root.findViewById(R.id.mylist);
        bottomList = (MyScrollListView) root.findViewById(R.id.mylist01);
        topButton = (ImageButton) root.findViewById(R.id.more_btn01);
        bottomButton = (ImageButton) root.findViewById(R.id.more_btn02);
        topLayout = (RelativeLayout) root.findViewById(R.id.st_lay1);
        bottomLayout = (RelativeLayout) root.findViewById(R.id.st_lay2);
        topTitle = (TextView)root.findViewById(R.id.tv1);
        bottomTitle = (TextView)root.findViewById(R.id.tv2);
        refreshLayout = (SwipeRefreshLayout) root.findViewById(R.id.srh_layout);
        SwipeRefreshHelper.showColorScheme(refreshLayout);
        topList.setFocusable(false);
        topList.setFocusableInTouchMode(false);
        bottomList.setFocusable(false);
        bottomList.setFocusableInTouchMode(false);
        return root;
    }

    @Override
    protected void initData() {

        Bundle bundle = this.getArguments();
        stockCode = bundle.getString("stockCode");

        topButton.setOnClickListener(new NewsCompanyMoreListener(this));
        bottomButton.setOnClickListener(new NewsTradeMoreListener(this));

        // No load starts in initData; the first load must come from a caller of loadData, and
        // after that a swipe reloads with isRefresh true.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData(true, true);
            }
        });
    }

    // Shows the upper news list, or hides its section when there is nothing to show
    void bindTopList(List list) {
        // Each call makes a new adapter with view type 5 and the context's baseHandler, turns off
        // its no-content display and makes the section visible.
        if (list != null && list.size() != 0) {
            MyViewAdapter adapter = new MyViewAdapter(mContext, list, 5, mContext.baseHandler);
            adapter.isShowListNoContent(false);
            topList.setAdapter(adapter);
            topLayout.setVisibility(View.VISIBLE);
        } else {
            // For a null or empty list, leftover rows are removed and the section is set to GONE
            // so it takes no space.
            if (topList.getChildCount() != 0) {
                topList.removeAllViewsInLayout();
            }
            topLayout.setVisibility(View.GONE);
        }
    }

    // Shows the lower news list, or hides its section when there is nothing to show
    void bindBottomList(List list) {
        // Same rule as bindTopList, applied to the lower list and its section.
        if (list != null && list.size() != 0) {
            MyViewAdapter adapter = new MyViewAdapter(mContext, list, 5, mContext.baseHandler);
            adapter.isShowListNoContent(false);
            bottomList.setAdapter(adapter);
            bottomLayout.setVisibility(View.VISIBLE);
        } else {
            if (bottomList.getChildCount() != 0) {
                bottomList.removeAllViewsInLayout();
            }
            bottomLayout.setVisibility(View.GONE);
        }
    }

    /**
     * withProgress goes to the tasker and isRefresh only into NewsResultCallback; each call starts
     * a new request.
     */
    public final void loadData(boolean isRefresh, boolean withProgress) {
        JSONObjectAsyncTaskerForNews async = new JSONObjectAsyncTaskerForNews(mContext,
                UrlConstants.companyNewsListUrl, new NewsResultCallback(this,isRefresh),
                new NewsDataParser(this), withProgress,(byte) 0);
        // The map holds fixed values for type, companyCount and tradeCount and puts stockCode
        // under content; unlike the other company views, no user id is sent.
        async.execute(new HashMap[] { RequestParamUtil.toMap(new String[] { "type", "companyCount", "tradeCount", "content" }, new String[] { "1", "3", "3", stockCode }) });
        // Both title backgrounds are looked up through ChartUtils.getSkinDrawableId on every load,
        // right after the request starts.
        topTitle.setBackgroundResource(ChartUtils.getSkinDrawableId(mContext, "_news_tvbg01"));
        bottomTitle.setBackgroundResource(ChartUtils.getSkinDrawableId(mContext, "_news_tvbg01"));

    }

    /**
     * Changed only by markLoaded here, since initData has no skipIndex path.
     */
    public final boolean isLoaded() {
        return loaded;
    }

    public final void markLoaded() {
        this.loaded = true;
    }
}

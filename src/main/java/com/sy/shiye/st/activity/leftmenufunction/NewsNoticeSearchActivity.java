/*
 * Lists news and notice results in a pull-to-refresh list that can load more pages from the
 * bottom. loadResults sends only the pageNum field to the list URL, and its parser and handler
 * feed the data back into showResults, refreshResults or appendResults. The results list and
 * adapter are shared by these three methods: the first result set creates them, and later calls
 * change the same list in place and notify the adapter. RefreshLayout.isCanLoad gets each batch
 * size and decides whether loading more stays enabled.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.adapter.MyViewAdapter;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.ui.RefreshLayout;
import com.sy.shiye.st.util.JSONObjectAsyncTasker;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.SwipeRefreshHelper;
import com.sy.shiye.st.util.UrlConstants;

import java.util.List;

/**
 * 新闻公告搜索界面
 *
 */
public class NewsNoticeSearchActivity extends BaseActivity {

    private ImageButton backButton;
    EditText searchInput;
    private ImageButton searchButton;
    ListView resultList;
    MyViewAdapter adapter;
    List results = null;
    /**
     * Page index sent by loadResults, starting at 1.
     */
    int pageNum = 1;
    RefreshLayout refreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        setContentView(R.layout.news_notice_search_layout);
        initComponets();
        addListener();
        // The first search runs on open with a progress indicator and is not treated as a refresh.
        loadResults(false, true);
    }

    @Override
    protected void initComponets() {
        backButton = (ImageButton) findViewById(R.id.backBtn);
        searchButton = (ImageButton) findViewById(R.id.btn_search);
        resultList = (ListView) findViewById(R.id.resultList);
        refreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        SwipeRefreshHelper.showColorScheme(refreshLayout);
        searchInput = (EditText) findViewById(R.id.et_filter);
        // 标题部分
        TextView textViewDate = (TextView) findViewById(R.id.title_text_date);
        textViewDate.setText(getResources().getString(R.string.searchtitle));
        RelativeLayout title_layout = (RelativeLayout) findViewById(R.id.title_layout);
        RelativeLayout refreshRel = (RelativeLayout) findViewById(R.id.RefreshRel);
        title_layout.setBackgroundResource(ChartUtils.getSkinDrawableId(this, "_titlebg"));
        title_layout.setLayoutParams(new LinearLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, screenHeight / 11));
        refreshRel.setLayoutParams(new LinearLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT));
    }

    @Override
    protected void addListener() {
        backButton.setOnClickListener(new NewsNoticeSearchBackListener(this));
        searchButton.setOnClickListener(new NewsNoticeSearchClickListener(this));
        refreshLayout.setOnRefreshListener(new NewsNoticeRefreshListener(this));
        refreshLayout.setOnLoadListener(new NewsNoticeLoadMoreListener(this));
    }

    /**
     * Keeps the given list as results and wraps it in a new adapter, so later refreshes and
     * appends change the list that the adapter shows. A null list counts as size 0 for loading
     * more.
     */
    final void showResults(List data) {
        results = data;
        adapter = new MyViewAdapter(this, data, 4, baseHandler, "",
                "未检索到数据", 3);
        resultList.setAdapter(adapter);
        refreshLayout.isCanLoad(data == null ? 0 : data.size());
        refreshLayout.removeFooterView();
    }

    // 刷新结果
    void refreshResults(List list) {
        // An existing list is cleared and refilled in place, so the adapter keeps the same object.
        // If list is null, the old results stay cleared and the screen shows empty.
        if (results != null) {
            results.clear();
        }
        if (results != null && list != null) {
            results.addAll(list);
        } else if (results == null && list != null) {
            showResults(list);
            refreshLayout.setRefreshing(false);
            return;
        }
        if (adapter != null && resultList != null) {
            adapter.notifyDataSetChangedAndClearCachedViews();
        }
        refreshLayout.isCanLoad(list == null ? 0 : list.size());
        refreshLayout.setRefreshing(false);
    }

    // 加载更多结果
    void appendResults(List list) {
        // results and adapter must already exist when list is non-null, because both are used
        // without a null check.
        if (list != null) {
            results.addAll(list);
            adapter.notifyDataSetChanged();
        }
        // A null batch counts as 0 items; isCanLoad gets the batch size either way, and the
        // loading indicator is always stopped.
        refreshLayout.isCanLoad(list == null ? 0 : list.size());
        refreshLayout.setLoading(false);
    }

    // 搜索新闻公告
    public final void loadResults(final boolean isRefresh, boolean isShowProgress) {
        JSONObjectAsyncTasker resultLoadTask = new JSONObjectAsyncTasker(this,
                UrlConstants.selectPlacardListUrl, new NewsNoticeResponseHandler(this, isRefresh),
                new NewsNoticeDataParser(this), isShowProgress);

        resultLoadTask.execute(RequestParamUtil.toMap(new String[] { "pageNum" }, new String[] { pageNum + "" }));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                finish();
                // Back closes with a slide animation that plays the opening transition in reverse.
                overridePendingTransition(R.anim.left_slide_in, R.anim.right_slide_out);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}

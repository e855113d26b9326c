/*
 * Lists news items fetched page by page from the economy news URL, with pull-to-refresh and
 * load-more from a custom RefreshLayout. loadNews sends fixed type and pageNumber values along
 * with showType and helpInfo. Results come back through MroNewsDataCallback and
 * MroNewsResponseParser. refreshNews binds or replaces the list and appendNews adds a page; both
 * tell the layout through isCanLoad how many items arrived. The back key closes the screen with a
 * custom transition.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.adapter.MyViewAdapter;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.ui.RefreshLayout;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.JSONObjectAsyncTaskerForNews;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.SwipeRefreshHelper;
import com.sy.shiye.st.util.UrlConstants;

import java.util.HashMap;
import java.util.List;

public class MroNewsActivity extends BaseActivity {

    private ImageButton backButton;

    RefreshLayout refreshLayout;

    ListView listView;

    MyViewAdapter adapter;

    private TextView titleText;

    List newsList = null;

    /**
     * Sent as showType with every request.
     */
    String showType = "1";

    /**
     * Sent as helpInfo with every request; an empty value is sent as an empty string.
     */
    String helpInfo = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The keyboard is hidden on entry, and the window resizes when it opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        setContentView(R.layout.host_layout);
        initComponets();
        addListener();

        // First load: not a manual load-more, and a progress dialog is shown.
        loadNews(false, true);
    }

    @Override
    protected void initComponets() {
        backButton = (ImageButton) findViewById(R.id.btn_back);
        listView = (ListView) findViewById(R.id.lv_list);
        refreshLayout = (RefreshLayout) findViewById(R.id.swipe_container);
        listView.setDivider(getResources().getDrawable(2130838575));
        titleText = (TextView) findViewById(R.id.title_text);
        ((RelativeLayout) findViewById(R.id.title_relation)).setBackgroundResource(ChartUtils.getSkinDrawableId(this,"_titlebg"));
        SwipeRefreshHelper.showColorScheme(refreshLayout);
        titleText.setText("宏观新闻");

    }

    @Override
    protected void addListener() {
        backButton.setOnClickListener(new MroNewsBackClickListener(this));
        refreshLayout.setOnRefreshListener(new MroNewsRefreshListener(this));
        refreshLayout.setOnLoadListener(new MroNewsLoadMoreListener(this));
    }

    final void bindNews(List movs) {
        this.newsList = movs;
        adapter = new MyViewAdapter(this, movs, 14, baseHandler, "", "未检索到数据");
        listView.setAdapter(adapter);
        // isCanLoad gets the item count, 0 for a null list; the footer is then removed.
        refreshLayout.isCanLoad(movs == null ? 0 : movs.size());
        refreshLayout.removeFooterView();
    }

    // Replaces the shown news with a freshly loaded page; creates the adapter on first load
    static void refreshNews(MroNewsActivity activity, List list) {
        // On the first load it binds and returns, and bindNews already calls isCanLoad. Later
        // loads clear and refill the bound list, so a null result leaves it empty and reports a
        // count of 0.
        if (activity.newsList != null) {
            activity.newsList.clear();
        }
        if (activity.newsList != null && list != null) {
            activity.newsList.addAll(list);
        } else if (activity.newsList == null && list != null) {
            activity.bindNews(list);
            activity.refreshLayout.setRefreshing(false);
            return;
        }
        if (activity.adapter != null && activity.listView != null) {
            activity.adapter.notifyDataSetChangedAndClearCachedViews();
        }
        activity.refreshLayout.isCanLoad(list == null ? 0 : list.size());
        activity.refreshLayout.setRefreshing(false);
    }

    // Appends the next loaded page to the shown news
    static void appendNews(MroNewsActivity activity, List list) {
        // Needs a bound list and adapter, since both are used without checks when data arrives. A
        // null page only updates isCanLoad with 0 and ends the loading state.
        if (list != null) {
            activity.newsList.addAll(list);
            activity.adapter.notifyDataSetChanged();
        }
        activity.refreshLayout.isCanLoad(list == null ? 0 : list.size());
        // Ends the load-more state; the refresh spinner is not touched here.
        activity.refreshLayout.setLoading(false);
    }

    public final void loadNews(boolean isManualLoadMore, boolean isShowProgressDialog) {
        // Every request sends type "4" and pageNumber "10". helpInfo falls back to "" when
        // CommonUtils.isEmpty reports it empty.
        new JSONObjectAsyncTaskerForNews(this, UrlConstants.chinaEconomyNewsUrl,
                new MroNewsDataCallback(this, isManualLoadMore),
                new MroNewsResponseParser(MroNewsActivity.this), isShowProgressDialog).execute(RequestParamUtil.toMap(
                new String[]{"type", "pageNumber","showType","helpInfo"},
                new String[]{"4", "10",showType, CommonUtils.isEmpty(helpInfo)?"":helpInfo}));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the key-down of Back is handled: the activity finishes with custom enter and exit
        // animations, and the event is consumed.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            overridePendingTransition(2130968585, 2130968581);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}

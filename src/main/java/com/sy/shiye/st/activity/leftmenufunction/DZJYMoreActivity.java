/*
 * Shows a paged table from the dzjy list service, with pull-to-refresh and load-more. loadData
 * sends the request. fillTabs builds the header and adapter for the first set of rows, refreshData
 * replaces the rows and appendData adds a page. items and extras keep the lists handed to the
 * adapter, so later loads change them in place and call notifyDataSetChanged. scrollViews holds
 * the header scroll view plus any added through addScrollView, so scrollAllTabs can move them
 * together.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.ui.DZJYScrollView;
import com.sy.shiye.st.ui.RefreshLayout;
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.JSONObjectAsyncTasker;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.SwipeRefreshHelper;
import com.sy.shiye.st.util.UrlConstants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DZJYMoreActivity extends BaseActivity {
    private ImageView backImage;
    RelativeLayout headerLayout;
    ImageButton moreButton;
    LayoutInflater inflater;
    RefreshLayout refreshLayout;
    ListView listView;
    private LinearLayout tabContainer;
    private DZJYScrollView headScrollView;
    StockListAdapter adapter;
    TextView firstTabView;
    LinearLayout.LayoutParams narrowParams;
    LinearLayout.LayoutParams wideParams;
    public HorizontalScrollView scrollView;
    /**
     * The last offset applied by scrollAllTabs; fillTabs resets it to 0.
     */
    int scrollX;
    /**
     * Goes out as the cookie parameter, or as "" when CommonUtils.isEmpty reports it empty.
     */
    String cookie = "";
    String showType = "1";
    protected List scrollViews = new ArrayList();
    List items = null;
    List extras = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.blocktrade_layout);
        initComponets();
        addListener();
        loadData(false, true);
    }

    @Override
    protected void initComponets() {
        this.inflater = LayoutInflater.from(this);
        this.backImage = (ImageView) findViewById(R.id.ct_back_btn);
        TextView tcView = (TextView) findViewById(R.id.ct_name);
        this.headerLayout = (RelativeLayout) findViewById(R.id.headerLayout);
        this.moreButton = (ImageButton) findViewById(R.id.btn_right_imagebtn);
        tcView.setText(getResources().getString(R.string.market_tv04));
        this.headScrollView = (DZJYScrollView) findViewById(R.id.scrollTab);
        this.tabContainer = (LinearLayout) findViewById(R.id.scrollTabContainer);
        this.firstTabView = (TextView) findViewById(R.id.tab_first);
        this.scrollViews.add(this.headScrollView);
        this.refreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        this.listView = (ListView) findViewById(R.id.dzjy_list);
        // Tab cells are a quarter of the screen wide (wide cells half) and
        // AppConfig.getThirdScreenWidth() times 140 tall, cut to an int. On a 1080 px screen that
        // gives 270 px and 540 px.
        this.narrowParams = new LinearLayout.LayoutParams(screenWidth / 4, (int) (((float) AppConfig.getThirdScreenWidth()) * 140.0f));
        this.wideParams = new LinearLayout.LayoutParams(screenWidth / 2, (int) (((float) AppConfig.getThirdScreenWidth()) * 140.0f));
        this.narrowParams.gravity = Gravity.CENTER;
        this.wideParams.gravity = Gravity.CENTER;
        this.firstTabView.setLayoutParams(this.narrowParams);
        SwipeRefreshHelper.showColorScheme(this.refreshLayout);
        setTitleBackground();
        setTitleBackground();
    }

    @Override
    protected void addListener() {
        this.backImage.setOnClickListener(new DZJYMoreBackListener(this));
        this.moreButton.setOnClickListener(new DZJYMoreReloadClickListener(this));
        this.refreshLayout.setOnRefreshListener(new DZJYMoreRefreshListener(this));
        this.refreshLayout.setOnLoadListener(new ReloadListener(this));
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    public final void loadData(boolean append, boolean showLoading) {
        // append goes to ListLoadCallback and showLoading to the tasker. onCreate starts with a
        // non-appending load that shows loading.
        JSONObjectAsyncTasker tasker = new JSONObjectAsyncTasker(this, UrlConstants.dzjyMoreListUrl, new ListLoadCallback(this, append), new TopListCallback(this), showLoading);
        HashMap[] hashMapArr = new HashMap[1];
        hashMapArr[0] = RequestParamUtil.toMap(new String[]{"userId", "showType", "cookie"}, new String[]{SharedPrefsUtil.getString2(getApplicationContext(), "USER_INFO", "USER_ID"), this.showType, CommonUtils.isEmpty(this.cookie) ? "" : this.cookie});
        tasker.execute(hashMapArr);
    }

    final void fillTabs(List titles, List items, List datas) {
        // Header columns are built only while the container is empty, so later calls only swap the
        // rows. The last six titles get no column: 10 titles give 4 columns, with indexes 2 and 3
        // half-width and the rest quarter-width. Six or fewer titles give no columns.
        if (this.tabContainer.getChildCount() == 0) {
            int length = titles.size() - 6;
            for (int i = 0; i < length; i++) {
                TextView col = (TextView) this.inflater.inflate(R.layout.data_itemtv, null);
                if (i == length - 1 || i == length - 2) {
                    col.setLayoutParams(this.wideParams);
                } else {
                    col.setLayoutParams(this.narrowParams);
                }
                col.setText((CharSequence) titles.get(i));
                this.tabContainer.addView(col);
            }
            this.tabContainer.setBackgroundResource(ChartUtils.getSkinDrawableId(this, "_myatteniontab_topbg"));
            this.firstTabView.setBackgroundResource(ChartUtils.getSkinDrawableId(this, "_myatteniontab_topbg"));
            this.firstTabView.setVisibility(View.VISIBLE);
        }
        this.scrollX = 0;
        this.items = items;
        this.extras = datas;
        // Each call makes a new adapter over the lists just stored as items and extras.
        this.adapter = new StockListAdapter(this, this, items, datas);
        this.listView.setAdapter(this.adapter);
        // Passes the new row count to isCanLoad2, or 0 when datas is null.
        this.refreshLayout.isCanLoad2(datas == null ? 0 : datas.size());
        this.refreshLayout.removeFooterView();
    }

    // Replaces the shown rows after a pull-to-refresh; builds the list on first load
    static void refreshData(DZJYMoreActivity activity, List titles, List items, List datas) {
        // The lists are cleared rather than reassigned, so they stay the same lists that were
        // given to the adapter.
        if (activity.items != null) {
            activity.items.clear();
        }
        if (activity.extras != null) {
            activity.extras.clear();
        }
        // Assumes items is set whenever extras is, since fillTabs sets both. With nothing loaded
        // yet, fillTabs handles the first rows, and the method returns after ending the refresh.
        if (activity.extras != null && datas != null) {
            activity.extras.addAll(datas);
            activity.items.addAll(items);
        } else if (activity.items == null && items != null) {
            activity.fillTabs(titles, items, datas);
            activity.refreshLayout.setRefreshing(false);
            return;
        }
        // Also reached when datas is null. The rows then stay cleared and isCanLoad2 gets 0.
        if (activity.adapter != null && activity.listView != null) {
            activity.adapter.notifyDataSetChanged();
        }
        activity.refreshLayout.isCanLoad2(datas == null ? 0 : datas.size());
        activity.refreshLayout.setRefreshing(false);
    }

    // Appends the next loaded page of rows
    static void appendData(DZJYMoreActivity activity, List items, List datas) {
        // Needs fillTabs to have run first, because items, extras and adapter are used without
        // null checks.
        if (datas != null) {
            activity.items.addAll(items);
            activity.extras.addAll(datas);
            activity.adapter.notifyDataSetChanged();
        }
        activity.refreshLayout.isCanLoad2(datas == null ? 0 : datas.size());
        // Ends the load-more state whether or not any rows arrived.
        activity.refreshLayout.setLoading(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void setTitleBackground() {
        ((RelativeLayout) findViewById(R.id.rootLayout)).setBackgroundResource(ChartUtils.getSkinDrawableId(this, "_titlebg"));
    }

    @SuppressLint({"NewApi"})
    public final void addScrollView(DZJYScrollView scrollView, int currentPage) {
        // Inserts the view at index currentPage; index 0 starts as the header scroll view, and
        // List.add throws if currentPage is larger than the list size. ScrollRestorer is posted,
        // so it runs on a later message.
        scrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        this.scrollViews.add(currentPage, scrollView);
        this.baseHandler.post(new ScrollRestorer(this, scrollView));
    }

    public final void scrollAllTabs(int newScrollX, int scrollY) {
        // Scrolls every entry except the one held in scrollView. With [header, rowA] and
        // scrollView set to rowA, only the header moves. If no other entry is in the list, scrollX
        // stays unchanged.
        for (DZJYScrollView scroll : (List<DZJYScrollView>) this.scrollViews) {
            if (this.scrollView != scroll) {
                scroll.smoothScrollTo(newScrollX, scrollY);
                if (this.scrollX != newScrollX) {
                    this.scrollX = newScrollX;
                }
            }
        }
    }
}

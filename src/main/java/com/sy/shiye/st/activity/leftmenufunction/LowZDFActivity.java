/*
 * Shows a list of stocks loaded from the fall-data URL, with pull-to-refresh and a reload button.
 * onCreate starts the first load with a progress dialog, then creates a MarketTimer on the shared
 * handler and posts message 10 after HttpUtil.getRequestCount() milliseconds. Loaded data comes
 * back through LowZDFDataCallback and LowZDFResponseParser. refreshStocks binds or refills the
 * list, and updateStocks rewrites fields of the rows already shown. The timer is stopped in
 * onPause and restarted in onResume.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.adapter.MyViewAdapter;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.HttpUtil;
import com.sy.shiye.st.util.JSONObjectAsyncTasker;
import com.sy.shiye.st.util.MarketTimer;
import com.sy.shiye.st.util.SwipeRefreshHelper;
import com.sy.shiye.st.util.UrlConstants;

import java.util.HashMap;
import java.util.List;

/*低位跌幅*/
public class LowZDFActivity extends BaseActivity {

    private ImageButton backButton;

    SwipeRefreshLayout refreshLayout;

    ListView listView;

    MyViewAdapter adapter;

    private TextView titleText;
    private TextView hintText;
    /**
     * Null until the first load binds it; later loads clear and refill this same object.
     */
    List stockList = null;
    RelativeLayout bottomBar;
    ImageButton bottomButton;
    MarketTimer refreshTimer;
    private RelativeLayout tabBar;
    private Handler handler = new LowZDFHandler(this);   // 默认Handler处理逻辑

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ashareindex_ranking_onechartdetail_layout);
        initComponets();
        addListener();

        // First load: no page reset, a progress dialog is shown, and it is not a manual load. It
        // starts before the timer and the delayed message 10 are set up.
        loadStocks(false, true, false);
        refreshTimer = new MarketTimer(handler);
        Message msg = Message.obtain();
        msg.what = 10;
        // The delay is in milliseconds and taken from HttpUtil.getRequestCount(); message 10 is
        // handled by LowZDFHandler.
        handler.sendMessageDelayed(msg, HttpUtil.getRequestCount());

    }

    @Override
    protected void initComponets() {

        backButton = (ImageButton) findViewById(R.id.btn_back);
        listView = (ListView) findViewById(R.id.lv_list);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_container);
        SwipeRefreshHelper.showColorScheme(refreshLayout);
        titleText = (TextView) findViewById(R.id.title_text);
        tabBar = (RelativeLayout) findViewById(R.id.mainmenu_tab_main_morning_top_Layout);
        hintText = (TextView) findViewById(R.id.mainmmenu_tab_main_morning_top_forcast);
        bottomBar = (RelativeLayout) findViewById(R.id.rl_listFoot);
        bottomButton = (ImageButton) findViewById(R.id.imgBtn_pullUpLoadMore);
        ((RelativeLayout) findViewById(R.id.title_relation)).setBackgroundColor(ChartUtils.getSkinColorId(this, "_ipo_ps_toptc"));
        titleText.setText(getResources().getString(R.string.as_marketbtn_tv9));
        hintText.setText(getResources().getString(R.string.as_marketbtn_tv10));
        tabBar.setBackgroundResource(ChartUtils.getSkinDrawableId(this, "_myatteniontab_topbg"));

    }

    @Override
    protected void addListener() {
        backButton.setOnClickListener(new LowZDFBackClickListener(this));
        refreshLayout.setOnRefreshListener(new LowZDFRefreshListener(this));
        bottomButton.setOnClickListener(new LowZDFMoreClickListener(this));
    }

    /**
     * Builds an adapter of kind 24 with a fixed title string. A new adapter is made only when
     * refreshStocks finds no bound list.
     */
    final void bindStocks(List sbs) {
        this.stockList = sbs;
        adapter = new MyViewAdapter(this, sbs, 24, baseHandler,
                "跌停股票", "", 4);
        listView.setAdapter(adapter);
    }

    // Replaces the shown stocks with a freshly loaded list; creates the adapter on first load
    static void refreshStocks(LowZDFActivity activity, List list) {
        // A first load binds the list and returns. A later load clears the bound list and re-adds
        // the new items, so a null result leaves it empty.
        if (activity.stockList != null) {
            activity.stockList.clear();
        }
        if (activity.stockList != null && list != null) {
            activity.stockList.addAll(list);
        } else if (activity.stockList == null && list != null) {
            activity.bindStocks(list);
            activity.refreshLayout.setRefreshing(false);
            return;
        }
        if (activity.adapter != null && activity.listView != null) {
            activity.adapter.notifyDataSetChangedAndClearCachedViews();
        }
        // The spinner is stopped on every path, so pull-to-refresh does not stay spinning.
        activity.refreshLayout.setRefreshing(false);
    }

    public final void loadStocks(boolean resetPageNumber, boolean isShowDialog, boolean isManualLoad) {
        // resetPageNumber and isManualLoad are only passed to the callback; the task gets no
        // request parameters (a null map).
        new JSONObjectAsyncTasker(this, UrlConstants.fallDataInfoUrl,
                new LowZDFDataCallback(this, resetPageNumber, isManualLoad),
                new LowZDFResponseParser(LowZDFActivity.this), isShowDialog).execute((HashMap<String, String>) null);
    }

    // Copies the values of the received list into the adapter's existing rows
    static void updateStocks(LowZDFActivity activity, List list) {
        // Skipped for a null or empty list, or before an adapter exists. Unlike refreshStocks, it
        // keeps the rows and only overwrites six fields in each.
        if (list != null && list.size() != 0 && activity.adapter != null) {
            int i = 0;
            for (HashMap map : (List<HashMap>) list) {
                // Entry i is written to adapter item i + 1, and entries beyond getCount() are
                // ignored. For example, 4 entries with a count of 2 update items 1 and 2 only.
                if (i < activity.adapter.getCount()) {
                    HashMap mapItem = activity.adapter.getMapItem(i + 1);
                    // Values are cast to String; a missing key stores null.
                    mapItem.put("typeFlag", (String) map.get("typeFlag"));
                    mapItem.put("logoFlag", (String) map.get("logoFlag"));
                    mapItem.put("logoName", (String) map.get("logoName"));
                    mapItem.put("logoId", (String) map.get("logoId"));
                    mapItem.put("stockType", (String) map.get("stockType"));
                    mapItem.put("number", (String) map.get("number"));
                    i++;
                }
            }
            activity.adapter.notifyDataSetChangedAndClearCachedViews();
            return;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the timer while paused; onResume re-enables it and starts a session with the
        // request-count delay.
        if (refreshTimer != null)
            refreshTimer.stop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (refreshTimer != null)
            refreshTimer.enable();
        if (refreshTimer != null) {
            refreshTimer.startSessionTimer(HttpUtil.getRequestCount());
        }
    }

}

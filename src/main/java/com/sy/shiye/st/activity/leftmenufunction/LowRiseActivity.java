/*
 * Shows a list of stocks loaded from the low-rise list URL and lets the user re-sort it. onCreate
 * sets up the views and listeners, starts a MarketTimer on the shared handler, posts message 10
 * after HttpUtil.getRequestCount() milliseconds and starts the first load with a progress dialog.
 * Results come back through the callback and parser classes to the static helpers: refreshStocks
 * binds or refills the list, and sortStocks reorders it and rewrites the adapter rows. The timer
 * is stopped in onPause and restarted in onResume.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.graphics.drawable.Drawable;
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

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

/*低位上涨股票*/
public class LowRiseActivity extends BaseActivity {

    private ImageButton backButton;

    SwipeRefreshLayout refreshLayout;

    ListView listView;

    MyViewAdapter adapter;
    private TextView titleText;
    TextView sortButton;

    /**
     * Null until the first successful load. After that it is the same list object handed to the
     * adapter, and later loads refill it in place rather than replace it.
     */
    List stocks = null;
    /**
     * Read by sortStocks: 0 sorts with ascendingComparator and shows the up icon, and any other
     * value sorts descending with the down icon.
     */
    int sortOrder = 0;

    private RelativeLayout tabBar;

    RelativeLayout bottomBar;
    ImageButton bottomButton;

    MarketTimer refreshTimer;

    /**
     * Both comparators receive this activity; sortStocks chooses between them by sortOrder.
     */
    Comparator descendingComparator = new LowRiseRiseDescComparator(this);
    Comparator ascendingComparator = new LowRiseRiseAscComparator(this);
    /**
     * Shared by the MarketTimer and the delayed message 10 sent in onCreate, so both are handled
     * by LowRiseHandler.
     */
    private Handler handler = new LowRiseHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lowrise_layout);

        initComponets();
        addListener();
        refreshTimer = new MarketTimer(handler);
        Message msg = Message.obtain();
        msg.what = 10;
        // sendMessageDelayed takes milliseconds, so the value from HttpUtil.getRequestCount() is
        // the delay before message 10 is handled.
        handler.sendMessageDelayed(msg, HttpUtil.getRequestCount());
        // First load: the page number is not reset, a progress dialog is shown, and it is not a
        // manual load.
        loadStocks(false, true, false);

    }

    @Override
    protected void initComponets() {
        backButton = (ImageButton) findViewById(R.id.btn_back);
        listView = (ListView) findViewById(R.id.lv_list);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_container);
        SwipeRefreshHelper.showColorScheme(refreshLayout);
        titleText = (TextView) findViewById(R.id.title_text);
        sortButton = (TextView) findViewById(2131165863);
        bottomBar = (RelativeLayout) findViewById(R.id.rl_listFoot);
        bottomButton = (ImageButton) findViewById(R.id.imgBtn_pullUpLoadMore);
        tabBar = (RelativeLayout) findViewById(R.id.mainmenu_tab_main_morning_top_Layout);
        titleText.setText(getResources().getString(R.string.ranking_tv02));
        ((RelativeLayout) findViewById(R.id.title_relation)).setBackgroundResource(ChartUtils.getSkinDrawableId(this, "_titlebg"));
        tabBar.setBackgroundResource(ChartUtils.getSkinDrawableId(this, "_myatteniontab_topbg"));

    }

    @Override
    protected void addListener() {
        backButton.setOnClickListener(new LowRiseBackListener(this));
        refreshLayout.setOnRefreshListener(new LowRiseRefreshListener(this));
        bottomButton.setOnClickListener(new LowRiseReloadListener(this));
        sortButton.setOnClickListener(new LowRiseSortClickListener(this));

    }

    /**
     * Creates a new adapter on each call. refreshStocks calls this only when no list is bound yet;
     * later loads reuse the adapter.
     */
    final void bindStocks(List sbs) {
        this.stocks = sbs;
        adapter = new MyViewAdapter(this, sbs, 8, baseHandler, "", "", 3);
        listView.setAdapter(adapter);
    }

    // Replaces the shown stocks with a freshly loaded list; creates the adapter on first load
    static void refreshStocks(LowRiseActivity activity, List list) {
        // Three cases: with no list yet and data arrived, the data is bound and the spinner stops;
        // with a list bound, it is cleared and the new items are added, so a null result leaves it
        // empty; with nothing bound and a null result, only the spinner stops.
        if (activity.stocks != null) {
            activity.stocks.clear();
        }
        if (activity.stocks != null && list != null) {
            activity.stocks.addAll(list);
        } else if (activity.stocks == null && list != null) {
            activity.bindStocks(list);
            activity.refreshLayout.setRefreshing(false);
            return;
        }
        // The notify call is skipped when no adapter exists, but the spinner is stopped on every
        // path.
        if (activity.adapter != null && activity.listView != null) {
            activity.adapter.notifyDataSetChangedAndClearCachedViews();
        }
        activity.refreshLayout.setRefreshing(false);
    }

    public final void loadStocks(boolean resetPageNumber, boolean isShowProgressDialog, boolean isManualLoad) {
        // resetPageNumber and isManualLoad are only forwarded to LowRiseDataCallback. The dialog
        // flag goes to the task, and the request carries no parameters (a null map).
        new JSONObjectAsyncTasker(this, UrlConstants.lowRiseListUrl,
                     new LowRiseDataCallback(this, resetPageNumber, isManualLoad),
                new LowRiseResponseParser(LowRiseActivity.this), isShowProgressDialog).execute((HashMap<String, String>) null);
    }

    // Sorts the list by the current sort order, updates the sort icon and copies the values into the adapter's rows
    static void sortStocks(LowRiseActivity activity, List sorted) {
        // Does nothing for a null or empty list, or before the first bind.
        if (sorted != null && sorted.size() != 0 && activity.adapter != null) {
            Drawable drawable;
            if (activity.sortOrder == 0) {
                drawable = activity.getResources().getDrawable(R.drawable.skin2_rinking_upicon);
                // Collections.sort reorders the passed list in place.
                Collections.sort(sorted, activity.ascendingComparator);
            } else {
                drawable = activity.getResources().getDrawable(R.drawable.skin2_rinking_dwicon);
                Collections.sort(sorted, activity.descendingComparator);
            }
            // setCompoundDrawables draws nothing unless bounds are set, so the icon's minimum size
            // is applied first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            activity.sortButton.setCompoundDrawables(null, null, drawable, null);
            // Adapter rows are addressed from index 1, so sorted entry i goes into getMapItem(i +
            // 1). For example, with 5 sorted entries and a getCount() of 3, entries 0 to 2 fill
            // items 1 to 3 and the last two are skipped.
            int i = 0;
            for (HashMap map : (List<HashMap>) sorted) {
                if (i < activity.adapter.getCount()) {
                    HashMap mapItem = activity.adapter.getMapItem(i + 1);
                    // Each value is cast to String, so a non-String value in the source map throws
                    // ClassCastException; a missing key is stored as null.
                    mapItem.put("code", (String) map.get("code"));
                    mapItem.put("logoId", (String) map.get("logoId"));
                    mapItem.put("logoName", (String) map.get("logoName"));
                    mapItem.put("currPrice", (String) map.get("currPrice"));
                    mapItem.put("stockType", (String) map.get("stockType"));
                    mapItem.put("orgid", (String) map.get("orgid"));
                    mapItem.put("rise", (String) map.get("rise"));
                    mapItem.put("name", (String) map.get("name"));
                    mapItem.put("logoFlag", (String) map.get("logoFlag"));
                    mapItem.put("changeRate", (String) map.get("changeRate"));
                    mapItem.put("reportTime", (String) map.get("reportTime"));
                    i++;
                }
            }
            // The rows were changed in place, so the adapter must be told to redraw them.
            activity.adapter.notifyDataSetChangedAndClearCachedViews();
            return;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the periodic refresh while the screen is not visible; onResume restarts it.
        if (refreshTimer != null)
            refreshTimer.stop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-enables the timer and starts a new session with the same delay value that onCreate
        // uses.
        if (refreshTimer != null)
            refreshTimer.enable();
        if (refreshTimer != null) {
            refreshTimer.startSessionTimer(HttpUtil.getRequestCount());
        }
    }

}

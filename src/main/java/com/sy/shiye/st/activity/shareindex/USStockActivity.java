/*
 * US stock screen. A header shows three index rows, and below it a list whose rows hold hot-stock
 * sub-lists. onCreate loads the data once with a loading indicator, creates a MarketTimer on
 * dataHandler, and posts a delayed message 0 to start the refresh loop. Callbacks feed the results
 * into bindIndexPrices, refreshList and updateHotLists. Swipe-to-refresh calls loadData again. The
 * timer stops in onPause and restarts on each onResume except the first.
 */
package com.sy.shiye.st.activity.shareindex;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.adapter.MyListViewAdapter;
import com.sy.shiye.st.adapter.shareindex.UsStockItemListAdapter;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.ui.MyScrollListView;
import com.sy.shiye.st.util.UrlConstants;
import com.sy.shiye.st.util.HttpUtil;
import com.sy.shiye.st.util.MarketTimer;
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.JSONObjectAsyncTasker;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.SwipeRefreshHelper;
import com.sy.shiye.st.util.RequestParamUtil;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class USStockActivity extends BaseActivity {
    private ImageButton backButton;
    /**
     * The first onResume follows onCreate, which has already scheduled the delayed start, so that
     * one resume must not restart the timer.
     */
    private boolean firstResume = true;

    ListView listView;
    MyListViewAdapter adapter;
    SwipeRefreshLayout refreshLayout;

    /**
     * Parallel arrays with one slot for each of the three header index rows, filled in
     * initComponets.
     */
    RelativeLayout[] rowLayouts;
    List indexData = null;
    TextView[] nameViews;
    TextView[] priceViews;
    TextView[] changeViews;
    TextView[] percentViews;
    MarketTimer refreshTimer;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_us_stock);
        initComponets();
        addListener();
        // First load: no timer-driven refresh, with the loading indicator, and not a pull refresh.
        loadData(false, true, false);

        refreshTimer = new MarketTimer(dataHandler);
        // Message 0 is delivered to dataHandler after HttpUtil.getRequestCount() milliseconds.
        Message message = Message.obtain();
        message.what = 0;
        dataHandler.sendMessageDelayed(message, HttpUtil.getRequestCount());

    }


    @Override
    protected void initComponets() {
         
        backButton = (ImageButton)findViewById(R.id.left_btn);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh_layout);
        listView = (ListView) findViewById(R.id.stock_list);
        SwipeRefreshHelper.showColorScheme(refreshLayout);
        
        ((TextView)findViewById(R.id.title_name)).setText("美股");
        ((RelativeLayout)findViewById(R.id.title_bar)).setBackgroundResource(ChartUtils.getSkinDrawableId(this, "_titlebg"));

        listView.setDivider(getResources().getDrawable(R.color.divider));
        // The divider height scales with AppConfig.getThirdScreenWidth().
        listView.setDividerHeight((int)(20.0f * AppConfig.getThirdScreenWidth()));

        //美股指数
        LayoutInflater inflater = LayoutInflater.from(getApplicationContext());
        View indexContainer = inflater.inflate(R.layout.adapter_us_stock_header,null);
        nameViews = new TextView[3];
        priceViews = new TextView[3];
        changeViews = new TextView[3];
        percentViews = new TextView[3];
        rowLayouts = new RelativeLayout[3];

        TextView indexTitle = (TextView) indexContainer.findViewById(R.id.index);
        indexTitle.setTextColor(ChartUtils.getSkinColorId(this, "_ipo_ps_toptc"));

        TextView [] buttons = new TextView[3];
        for (int i=0;i<3;i++){
            // Ids are built by name; for i=0 these are market2_indexname0 and so on, with row
            // layout money_toplayout2 and button money_btn1, because those names are offset by 2
            // and 1.
            nameViews[i] = (TextView) indexContainer.findViewById(getResources().getIdentifier("market2_indexname"+i,"id",getPackageName()));
            priceViews[i] = (TextView) indexContainer.findViewById(getResources().getIdentifier("market2_indexprice"+i,"id",getPackageName()));
            changeViews[i] = (TextView) indexContainer.findViewById(getResources().getIdentifier("market2_indexzd"+i,"id",getPackageName()));
            percentViews[i] = (TextView) indexContainer.findViewById(getResources().getIdentifier("market2_indexzdf"+i,"id",getPackageName()));
            rowLayouts[i] = (RelativeLayout) indexContainer.findViewById(getResources().getIdentifier("money_toplayout"+(i+2),"id",getPackageName()));
            buttons[i] = (TextView) indexContainer.findViewById(getResources().getIdentifier("money_btn"+(i+1),"id",getPackageName()));
            buttons[i].setOnClickListener(new IndexButtonListener(this,i));
        }

        // The header is added before any adapter is set, since older ListView versions reject
        // headers added afterwards; false keeps it from being selected.
        listView.addHeaderView(indexContainer,null,false);

    }


    @Override
    protected void addListener() {
         
        backButton.setOnClickListener(new USStockBackListener(this));
        
        refreshLayout.setOnRefreshListener(new USStockRefreshListener(this));

    }



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isHandled = false;

        if (keyCode==KeyEvent.KEYCODE_BACK) {
            this.finish();
            overridePendingTransition(R.anim.tran_right_in,R.anim.tran_left);
            isHandled = true;
        }

        else {
            isHandled = super.onKeyDown(keyCode, event);
        }

        return isHandled;
    }


    final void bindIndexData(List data) {
        indexData = data;
        // 19 and 6 are passed to the adapter as is.
        adapter = new MyListViewAdapter(this, data, 19, baseHandler, "", "", 6);
        listView.setAdapter(adapter);

    }


    /**
     * With an existing list it empties it, refills it in place from list (or leaves it empty when
     * list is null) and redraws. With no list yet and a non-null list it binds a new adapter
     * instead. In every case the refresh spinner is stopped.
     */
    void refreshList(List list) {
        if (indexData != null) {
            indexData.clear();
        }
        if (indexData != null && list != null) {
            indexData.addAll(list);
        } else if (indexData == null && list != null) {
            bindIndexData(list);
            refreshLayout.setRefreshing(false);
            return;
        }
        if (adapter != null && listView != null) {
            adapter.notifyDataSetChangedAndClearCachedViews();
        }
        refreshLayout.setRefreshing(false);
    }


    public final void loadData(boolean autoTimer, boolean showLoading, boolean refresh) {
    	// The request goes out first and the timer is then made inactive; the callback gets
    	// autoTimer and refresh to decide what follows the response.
    	new JSONObjectAsyncTasker(this, UrlConstants.usStockInfoListUrl, new USStockLoadCallback(this, autoTimer, refresh), new USStockErrorCallback(this), showLoading).execute(RequestParamUtil.toMap(new String[]{"userId"}, new String[]{SharedPrefsUtil.getString2(getApplicationContext(),"USER_INFO","USER_ID")}));
        if (refreshTimer != null) {
            refreshTimer.setActive(false);
        }
    }


    void bindIndexPrices(List list) {
        // Needs at least three entries and only the first three are shown; with fewer, the header
        // keeps its old values.
        if (list != null && list.size() >= 3) {
            for (int i = 0; i < 3; i++) {
                HashMap map = (HashMap) list.get(i);
                nameViews[i].setText((CharSequence) map.get("name"));
                priceViews[i].setText((CharSequence) map.get("currentPrice"));
                percentViews[i].setText((CharSequence) map.get("fd"));
                changeViews[i].setText((CharSequence) map.get("zd"));
                // The row colour comes from the sign of "zd": "-1.25" gives stock_fall, and
                // anything without a minus gives stock_rise.
                if (((String) map.get("zd")).contains("-")) {
                    rowLayouts[i].setBackgroundColor(getResources().getColor(R.color.stock_fall));
                } else {
                    rowLayouts[i].setBackgroundColor(getResources().getColor(R.color.stock_rise));
                }
            }
        }
    }
    


    /**
     * Created at construction, so it is ready before onCreate gives it to the MarketTimer.
     */
    private Handler dataHandler = new USStockHandler(this);


    final void restartTimer() {
        if (refreshTimer != null) {
            refreshTimer.enable();
            refreshTimer.setActive(true);
            // Does nothing when no timer exists; otherwise it re-enables the timer, marks it
            // active and starts it with the same delay used in onCreate.
            refreshTimer.startFullDayTimer(HttpUtil.getRequestCount());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (!firstResume){
            restartTimer();
        }
        firstResume = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (refreshTimer != null) {
            // Stops refreshing while the screen is hidden; onResume starts it again.
            refreshTimer.stop();
        }
    }


    // refills the hot list of each row, picked by the row's "type"
    void updateHotLists(List list) {
        // position pairs each entry with the list row of the same index, and it advances even when
        // a row is skipped.
        int position = 0;
        for (HashMap map : (List<HashMap>) list) {
            // Rows whose view has not been created are skipped, and their data is not kept for
            // later.
            if (adapter != null && adapter.getItemView(position) != null) {
                UsStockItemListAdapter itemAdapter = (UsStockItemListAdapter) ((MyScrollListView) adapter.getItemView(position)
                        .findViewById(2131165443)).getAdapter();
                // A missing or non-numeric "type" throws out of this method, since parseInt is
                // outside the try blocks.
                switch (Integer.parseInt((String) map.get("type"))) {
                    case 1:
                        try {
                            // Type 1 reads hot_usstock_rise_list, 2 hot_usstock_fall_list, 3
                            // hot_concept_rise_list and 4 hot_concept_fall_list, copying the same
                            // five fields under the same names.
                            itemAdapter.setArray(JsonListMapper.toMapList(new String[]{"stockCode", "company", "rise",
                                    "stockType", "currentPrice"},
                                    new String[]{"stockCode", "company", "rise", "stockType", "currentPrice"},
                                    JsonHelper.getJsonArray(new JSONObject((String) map.get("data")),
                                    "hot_usstock_rise_list")));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        break;
                    case 2:
                        try {
                            itemAdapter.setArray(JsonListMapper.toMapList(new String[]{"stockCode", "company", "rise",
                                    "stockType", "currentPrice"},
                                    new String[]{"stockCode", "company", "rise", "stockType", "currentPrice"},
                                    JsonHelper.getJsonArray(new JSONObject((String) map.get("data")),
                                    "hot_usstock_fall_list")));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        break;
                    case 3:
                        try {
                            itemAdapter.setArray(JsonListMapper.toMapList(new String[]{"stockCode", "company", "rise",
                                    "stockType", "currentPrice"},
                                    new String[]{"stockCode", "company", "rise", "stockType", "currentPrice"},
                                    JsonHelper.getJsonArray(new JSONObject((String) map.get("data")),
                                    "hot_concept_rise_list")));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        break;
                    case 4:
                        try {
                            itemAdapter.setArray(JsonListMapper.toMapList(new String[]{"stockCode", "company", "rise",
                                    "stockType", "currentPrice"},
                                    new String[]{"stockCode", "company", "rise", "stockType", "currentPrice"},
                                    JsonHelper.getJsonArray(new JSONObject((String) map.get("data")),
                                    "hot_concept_fall_list")));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        break;
                    // For any other type the array is not changed, but the notify below still
                    // runs.
                    default:
                        break;
                }
                itemAdapter.notifyDataSetChanged();
            }
            position++;
        }
    }




}

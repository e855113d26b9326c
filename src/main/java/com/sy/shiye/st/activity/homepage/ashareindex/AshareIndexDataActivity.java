/*
 * Shows a refreshable list of market data fetched from the server. onCreate wires the views and
 * listeners, then loadData starts a request whose colour code follows the saved skin, with a
 * callback built from this activity and the append flag. The static refreshList either builds the
 * adapter or refills dataList in place, and always ends the refresh spinner. Pull-to-refresh goes
 * through RefreshListener, and both the back button and the back key close the screen.
 */
package com.sy.shiye.st.activity.homepage.ashareindex;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.adapter.MyListViewAdapterObj;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.ui.RefreshLayout;
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.JSONObjectAsyncTasker;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.SwipeRefreshHelper;
import com.sy.shiye.st.util.UrlConstants;

import java.util.List;

/**
 * 大盘数据
 */

public class AshareIndexDataActivity extends BaseActivity {
    private ImageButton backButton;
    RefreshLayout refreshLayout;
    MyListViewAdapterObj adapter;
    ListView listView;
    List dataList = null;
    private TextView titleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The window resizes for the soft keyboard and opens with the keyboard hidden.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        setContentView(R.layout.ae_ashare_index_data);

        initComponets();
        addListener();
        // First load passes append false and needModal true to the request task and its callback.
        loadData(false, true);
    }

    @Override
    protected void initComponets() {
        backButton = (ImageButton) findViewById(R.id.btn_close);
        listView = (ListView) findViewById(R.id.left_listview);
        refreshLayout = (RefreshLayout) findViewById(R.id.refresh_layout);
        titleView = (TextView) findViewById(R.id.ivTitleName);
        
        RelativeLayout title = (RelativeLayout) findViewById(R.id.title_layout);
        title.setBackgroundResource(ChartUtils.getSkinDrawableId(this, "_titlebg"));

        SwipeRefreshHelper.showColorScheme(refreshLayout);
        titleView.setText("大盘数据");

    }

    @Override
    protected void addListener() {
        backButton.setOnClickListener(new FinishActivityListener(this));
        refreshLayout.setOnRefreshListener(new RefreshListener(this));

    }

    private void showList(List dataList, String colorType) {
        // The adapter is built around the list passed in, not around the dataList field; 81 and
        // the empty string are passed as they stand.
        adapter = new MyListViewAdapterObj(AshareIndexDataActivity.this, dataList, 81, baseHandler, colorType, "");
        listView.setAdapter(adapter);
        refreshLayout.isCanLoad(0);
        refreshLayout.removeFooterView();
    }

    // 刷新列表数据；尚无数据列表时新建适配器
    static void refreshList(AshareIndexDataActivity activity, List list, String colorType) {
        // Cases: if dataList is set, it is cleared and refilled from list (or left empty when list
        // is null) and the adapter is redrawn. If dataList is null and list is not, showList
        // builds a new adapter and the method returns early. If both are null, only the spinner is
        // stopped. Every path ends with setRefreshing(false).
        if (activity.dataList != null) {
            activity.dataList.clear();
        }
        if (activity.dataList != null && list != null) {
            activity.dataList.addAll(list);
        } else if (activity.dataList == null && list != null) {
            activity.showList(list, colorType);
            activity.refreshLayout.setRefreshing(false);
            return;
        }
        if (activity.adapter != null && activity.listView != null) {
            // After the in-place refill, the cached row views are dropped so each row is rebuilt
            // from the new contents.
            activity.adapter.notifyDataSetChangedAndClearCachedViews();
        }
        activity.refreshLayout.isCanLoad(0);
        activity.refreshLayout.setRefreshing(false);
    }

    public final void loadData(boolean append, boolean needModal) {
        // Skin index "skin2" sends colorType 3, "skin3" sends 2, and any other value, null
        // included, keeps 1.
        String colorType = "1";
        if ("skin2".equals(SharedPrefsUtil.getString2(getApplicationContext(), "SKIN_FILE", "SKIN_INDEX"))) {
            colorType = "3";
        } else if ("skin3".equals(SharedPrefsUtil.getString2(getApplicationContext(), "SKIN_FILE", "SKIN_INDEX"))) {
            colorType = "2";
        }
        String[] keys = {"colorType", "zipFlag"};
        String[] values = {colorType, "1"};
        JSONObjectAsyncTasker task = new JSONObjectAsyncTasker(AshareIndexDataActivity.this, UrlConstants.aShareDataListUrl, new AshareIndexDataCallback(this, append), needModal);
        task.execute(RequestParamUtil.toMap(keys, values));

        listView.setDivider(this.getResources().getDrawable(R.drawable.press_listitem_without_press));
        // Divider height is AppConfig.getThirdScreenWidth() times 20, truncated to int, and is
        // applied again on every call to loadData.
        listView.setDividerHeight((int) (AppConfig.getThirdScreenWidth() * 20));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the down event of the back key closes the screen. The slide-out animation plays as
        // it finishes, and returning true consumes the key.
        if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_BACK)) {
            finish();
            overridePendingTransition(R.anim.slide_no_move, R.anim.slide_out_right);

            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}

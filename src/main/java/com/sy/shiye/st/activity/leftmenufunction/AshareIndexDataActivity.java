/*
 * Shows a single list of data fetched from the server, with pull-to-refresh but no load-more
 * paging. onCreate sets the layout, finds and skins the views and attaches the back and refresh
 * listeners before calling loadData, which needs listView to exist already. loadData sends the
 * request through JSONObjectAsyncTasker and hands the outcome to a DataResultCallback that holds
 * this activity and the manual-refresh flag. refreshList and bindList then put a result on screen.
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
import com.sy.shiye.st.adapter.MyListViewAdapterObj;
import com.sy.shiye.st.ui.RefreshLayout;
import com.sy.shiye.st.util.UrlConstants;
import com.sy.shiye.st.util.HttpUtil;
import com.sy.shiye.st.util.JSONObjectAsyncTasker;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.SwipeRefreshHelper;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.charview.chart5.ChartUtils;

import java.util.HashMap;
import java.util.List;

public class AshareIndexDataActivity extends BaseActivity {
	private ImageButton backButton;
	RefreshLayout refreshLayout;
	ListView listView;
	MyListViewAdapterObj adapter;
	private TextView titleView;
	/**
	 * Checked by refreshList to choose between filling an existing list in place and binding a new
	 * adapter.
	 */
	List dataList = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN| WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		setContentView(R.layout.history_layout);
		initComponets();
		addListener();

		loadData(false, true);
	}

	@Override
	protected void initComponets() {
		backButton = (ImageButton) findViewById(R.id.backButton);
		listView = (ListView) findViewById(R.id.listView);
		refreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
		titleView = (TextView) findViewById(R.id.titleView);
		
		RelativeLayout titlebarRLayout = (RelativeLayout) findViewById(R.id.titlebarRLayout);
		titlebarRLayout.setBackgroundResource(ChartUtils.getSkinDrawableId(this, "_titlebg"));
		SwipeRefreshHelper.showColorScheme(refreshLayout);
		titleView.setText("大盘数据");
	}

	@Override
	protected void addListener() {
		backButton.setOnClickListener(new DataBackListener(this));
		refreshLayout.setOnRefreshListener(new DataRefreshListener(this));
	}

	/**
	 * Builds a new adapter over the list with the fixed argument 81 and the given logoId. It
	 * passes 0 to isCanLoad, where the news and report screens pass the page size, and then
	 * removes the footer view.
	 */
	private void bindList(List list, String logoId) {
		adapter = new MyListViewAdapterObj(this, list, 81, baseHandler, logoId, "");
		listView.setAdapter(adapter);
		refreshLayout.isCanLoad(0);
		refreshLayout.removeFooterView();
	}

	// Replaces the shown data with a refreshed result
	void refreshList(List list, String logoId) {
		// Four cases. With no list yet and a non-null result, it binds a fresh adapter and stops
		// the spinner. With an existing list, it clears it, refills it if the result is non-null
		// and notifies the adapter. With both null, it only calls isCanLoad and stops the spinner.
		if (dataList != null) {
			dataList.clear();
		}
		if (dataList != null && list != null) {
			dataList.addAll(list);
		} else if (dataList == null && list != null) {
			bindList(list, logoId);
			refreshLayout.setRefreshing(false);
			return;
		}
		if (adapter != null && listView != null) {
			adapter.notifyDataSetChangedAndClearCachedViews();
		}
		refreshLayout.isCanLoad(0);
		refreshLayout.setRefreshing(false);
	}

	public final void loadData(boolean isManulRefresh, boolean showProgressDialog) {
		// colorType follows the saved skin: skin2 sends 3, skin3 sends 2, and any other value,
		// including none, sends 1.
		String colorType = "1";
		if ("skin2".equals(SharedPrefsUtil.getString2(getApplicationContext(), "SKIN_FILE", "SKIN_INDEX"))) {
			colorType = "3";
		} else if ("skin3".equals(SharedPrefsUtil.getString2(getApplicationContext(), "SKIN_FILE", "SKIN_INDEX"))) {
			colorType = "2";
		}
		// The request sends the stored stock trade code as logoId, the stored user id, the
		// colorType and zipFlag 1. The divider settings below do not depend on the result.
		new JSONObjectAsyncTasker(AshareIndexDataActivity.this, UrlConstants.aShareDataListUrl, new DataResultCallback(this, isManulRefresh), showProgressDialog)
		.execute(new HashMap[] { RequestParamUtil.toMap(new String[] { "logoId", "userId", "colorType", "zipFlag" }, 
				new String[] { SharedPrefsUtil.getString2(this, "STOCK_INFO", "STOCK_TRADE_CODE"), SharedPrefsUtil.getString2(this, "USER_INFO", "USER_ID"), colorType, "1" }) });
		listView.setDivider(getResources().getDrawable(R.drawable.cpindex_itemdropicon_p));
	    // The height is 20 times the scale factor from HttpUtil, truncated by the int cast: a
	    // factor of 1.5 gives 30, and 1.33 gives 26.
	    listView.setDividerHeight((int)(20 * HttpUtil.getScale()));
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    // Only the key-down of Back is handled here. It finishes the activity, swaps in the given
	    // enter and exit animations and consumes the event. Every other key goes to the base
	    // class.
	    if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
	    	finish();
	    	overridePendingTransition(2130968585, 2130968581);
			return true;
	    }
	     return super.onKeyDown(keyCode, event);
	}
}

/*
 * Shows a horizontally scrollable table of rows loaded from the rzrq more-list endpoint, with
 * pull-to-refresh and load-more. loadData posts the stored user id, showType and cookie, and the
 * response handler and parser receive this activity. showTabs builds the tab labels once and
 * installs an adapter over items and extraItems; refreshItems and appendItems then change those
 * lists in place. Scroll views registered through addScrollView join scrollViews, and scrollAllTo
 * moves each one to the same offset and records x in scrollX.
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
import com.sy.shiye.st.ui.RZRQScrollView;
import com.sy.shiye.st.ui.RefreshLayout;
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.JSONObjectAsyncTasker;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.SwipeRefreshHelper;
import com.sy.shiye.st.util.UrlConstants;

import java.util.ArrayList;
import java.util.List;

public class RZRQMoreActivity extends BaseActivity {
	
	public HorizontalScrollView tabScrollView;
	private ImageView backImage;
	
	RelativeLayout titleBar;
	ImageButton backButton;
	
	LayoutInflater inflater;
	RefreshLayout refreshLayout;
	ListView listView;
	RzrqStockAdapter adapter;
	
	private LinearLayout tabContainer;
	private RZRQScrollView mainScrollView;
	String cookie = "";
	String showType = "1";
	/**
	 * Starts with mainScrollView, added in initComponets. scrollAllTo casts every element to
	 * RZRQScrollView, so only that type may be added.
	 */
	protected List scrollViews = new ArrayList();
	
	TextView tabTitle;
	
	/**
	 * Both lists are shared with the adapter. items being null means showTabs has not run yet.
	 */
	List items = null;
	List extraItems = null;
	
	LinearLayout.LayoutParams tabLayoutParams;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.blocktrade_layout3);
		
		initComponets();
		
		addListener();
		
		loadData(false, true);
		
	}
	
	@Override
	protected void onResume() {
		
		super.onResume();
	}
	
	@Override
	protected void onPause() {
		
		super.onPause();
	}
	
	@Override
	protected void initComponets() {
		
		inflater = LayoutInflater.from(this);
		backImage = (ImageView) findViewById(2131165251);
		
		TextView titleTextView = (TextView) findViewById(2131165252);
		titleBar = (RelativeLayout) this.findViewById(2131165230);
		backButton = (ImageButton) this.findViewById(2131165231);
		
		titleTextView.setText(this.getResources().getString(R.string.market_tv05));
		mainScrollView = (RZRQScrollView) findViewById(2131165355);
		tabContainer = (LinearLayout) findViewById(2131165356);
		tabTitle = (TextView) findViewById(2131165354);
		
		scrollViews.add(mainScrollView);
		refreshLayout = (RefreshLayout) findViewById(2131165255);
		listView = (ListView) findViewById(2131165256);
		
		// Each tab is a quarter of the screen width wide, and its height is 140 scaled by
		// AppConfig.getThirdScreenWidth().
		tabLayoutParams = new LinearLayout.LayoutParams(screenWidth / 4, (int) (140 * AppConfig.getThirdScreenWidth()));
		
		tabLayoutParams.gravity = Gravity.CENTER;
		tabTitle.setLayoutParams(tabLayoutParams);
		
		SwipeRefreshHelper.showColorScheme(refreshLayout);
		
		setTitleBackground();
		setTitleBackground();
		
	}
	
	@Override
	protected void addListener() {
		backImage.setOnClickListener(new RzrqBackListener(this));
		backButton.setOnClickListener(new RzrqReloadClickListener(this));
		refreshLayout.setOnRefreshListener(new RzrqRefreshListener(RZRQMoreActivity.this));
		refreshLayout.setOnLoadListener(new RzrqLoadMoreListener(RZRQMoreActivity.this));
	}
	
	public final void loadData(boolean realoadLayout, boolean showProgress) {
		
		new JSONObjectAsyncTasker(RZRQMoreActivity.this, UrlConstants.rzrqMoreListUrl, new RzrqListResultHandler(
		        RZRQMoreActivity.this, realoadLayout), new RzrqResponseParser(RZRQMoreActivity.this), showProgress).execute(RequestParamUtil.toMap(
		        new String[] {
		                "userId", "showType", "cookie" }, new String[] {
		                SharedPrefsUtil.getString2(getApplicationContext(), "USER_INFO", "USER_ID"),
		                showType, CommonUtils.isEmpty(cookie) ? "" : cookie }));
	}
	
	@SuppressWarnings("deprecation")
	@SuppressLint("NewApi")
	final void showTabs(List tabs, List items, List extraItems) {
		
		// Labels are built only while the container is empty, so a later showTabs call does not
		// add them twice. One label is added per entry of tabs except the last six: with 10
		// entries, labels 0 to 3 are added, and with six or fewer, none are.
		if (tabContainer.getChildCount() == 0) {
			int count = tabs.size() - 6;
			
			for (int i = 0; i < count; i++) {
				TextView view = (TextView) inflater.inflate(R.layout.data_itemtv, null);
				view.setLayoutParams(tabLayoutParams);
				view.setText((CharSequence) tabs.get(i));
				tabContainer.addView(view);
			}
			
			tabContainer.setBackgroundResource(ChartUtils.getSkinDrawableId(RZRQMoreActivity.this,
			        "_myatteniontab_topbg"));
			tabTitle.setBackgroundResource(ChartUtils.getSkinDrawableId(RZRQMoreActivity.this,
			        "_myatteniontab_topbg"));
			tabTitle.setVisibility(View.VISIBLE);
		}
		
		// Resets the recorded shared offset when a new adapter is installed.
		scrollX = 0;
		
		this.items = items;
		this.extraItems = extraItems;
		adapter = new RzrqStockAdapter(RZRQMoreActivity.this, RZRQMoreActivity.this, items, extraItems);
		
		listView.setAdapter(adapter);
		// The size of extraItems, not items, is what gets passed to isCanLoad2.
		refreshLayout.isCanLoad2(extraItems == null ? 0 : extraItems.size());
		
		refreshLayout.removeFooterView();
		
	}
	
	// Replaces the shown rows with freshly loaded data.
	static void refreshItems(RZRQMoreActivity activity, List tabs, List items, List extraItems) {
		
		// Clears both lists, then refills both only when the current and the new extraItems are
		// both non-null. When nothing was shown yet and items arrived, showTabs installs them and
		// the method returns early. Otherwise the adapter is notified and isCanLoad2 gets the new
		// extraItems size, or 0 when it is null.
		if (activity.items != null) {
			activity.items.clear();
		}
		if (activity.extraItems != null) {
			activity.extraItems.clear();
		}
		if (activity.extraItems != null && extraItems != null) {
			activity.extraItems.addAll(extraItems);
			activity.items.addAll(items);
		} else if (activity.items == null && items != null) {
			activity.showTabs(tabs, items, extraItems);
			activity.refreshLayout.setRefreshing(false);
			return;
		}
		if (activity.adapter != null && activity.listView != null) {
			activity.adapter.notifyDataSetChanged();
		}
		activity.refreshLayout.isCanLoad2(extraItems == null ? 0 : extraItems.size());
		activity.refreshLayout.setRefreshing(false);
	}
	
	// Appends the next loaded page of rows.
	static void appendItems(RZRQMoreActivity activity, List items, List extraItems) {
		
		// Only the new extraItems is checked. When it is non-null, items is added too, so both new
		// lists and both shown lists must be non-null.
		if (extraItems != null) {
			activity.items.addAll(items);
			activity.extraItems.addAll(extraItems);
			activity.adapter.notifyDataSetChanged();
		}
		activity.refreshLayout.isCanLoad2(extraItems == null ? 0 : extraItems.size());
		activity.refreshLayout.setLoading(false);
	}
	
	int scrollX;
	
	/**
	 * Overscroll is turned off, and the view is inserted at pos, which must lie between 0 and the
	 * current list size. The posted ScrollRestoreTask runs later on the handler's thread, after
	 * the insert.
	 */
	@SuppressLint("NewApi")
	public final void addScrollView(RZRQScrollView sc, int pos) {
		
		sc.setOverScrollMode(View.OVER_SCROLL_NEVER);
		
		scrollViews.add(pos, sc);
		baseHandler.post(new ScrollRestoreTask(RZRQMoreActivity.this, sc));
	}
	
	private void setTitleBackground() {
		RelativeLayout title = (RelativeLayout) findViewById(2131165486);
		int _id = ChartUtils.getSkinDrawableId(RZRQMoreActivity.this, "_titlebg");
		title.setBackgroundResource(_id);
		
	}
	
	/**
	 * Moves every registered view except tabScrollView to (x, y). scrollX is updated only when at
	 * least one such view is registered.
	 */
	public final void scrollAllTo(int x, int y) {
		
		for (RZRQScrollView sc : (Iterable<RZRQScrollView>) scrollViews) {
			if (tabScrollView != sc) {
				sc.smoothScrollTo(x, y);
				if (this.scrollX != x) {
					this.scrollX = x;
				}
			}
		}
	}
}

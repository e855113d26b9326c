/*
 * Shows one fund group: a header with a fund's name, rate and buy button, above a list fetched
 * from the money box endpoint. onCreate finds the views and builds the header, registers the back,
 * refresh and load-more listeners, then starts the first request through loadData. Each request
 * sends the stored user id plus the group id and flag from the launching intent. The static
 * helpers take the activity explicitly and update its header, list and refresh state. showList
 * must run before loadMoreList, because appending relies on the dataList and adapter that showList
 * creates.
 */
package com.sy.shiye.st.activity.homepage.money;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.adapter.MyListViewAdapter;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.ui.RefreshLayout;
import com.sy.shiye.st.util.JSONObjectAsyncTasker;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.SwipeRefreshHelper;
import com.sy.shiye.st.util.UrlConstants;

import java.util.HashMap;
import java.util.List;

public class MoneyBoxActivity extends BaseActivity {
	private ImageButton backButton;
	RefreshLayout refreshLayout;
	ListView listView;
	/**
	 * Stays null until showList first runs; refreshList uses that null to decide between creating
	 * the adapter and updating the existing list.
	 */
	List dataList = null;
	
	MyListViewAdapter adapter;
	int pageIndex = 1;
	
	String fundId;
	String fundName;
	String fundRiskLevel;
	
	private String groupId;
	private String groupFlag;
	
	TextView fundNameView;
	TextView rateView;
	TextView rateNameView;
	
	/**
	 * Holds the last map passed to showFundInfo, so the fund's full record outlives the call.
	 */
	HashMap fundData;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_list_layout);
		
		initComponets();
		addListener();
		// The first load is not a load-more, and it shows the progress indicator.
		loadData(false, true);
		
	}

	@Override
	protected void initComponets() {
		backButton = (ImageButton) findViewById(R.id.back_btn);
		listView = (ListView) findViewById(R.id.my_list);
		refreshLayout = (RefreshLayout) findViewById(R.id.refresh_layout);
		TextView titleView = (TextView) findViewById(R.id.title_text);
		
		listView.setDivider(getResources().getDrawable(R.drawable.listview_line_bg));
		
		Intent intent = getIntent();
		// The title, group id and group flag all come from the launching intent; groupId and
		// groupFlag are then sent with every loadData request.
		titleView.setText(intent.getStringExtra("groupName"));
		groupId = intent.getStringExtra("groupId");
		groupFlag = intent.getStringExtra("groupFlag");
		
		SwipeRefreshHelper.showColorScheme(refreshLayout);
		RelativeLayout topLayout = (RelativeLayout) findViewById(R.id.top_layout);
		topLayout.setBackgroundResource(ChartUtils.getSkinDrawableId(this, "_titlebg"));
		
		// The header is inflated without a parent; its views are kept in fields so showFundInfo
		// can fill them once data arrives.
		View headerView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.listview_money_box_layout,
				null);
		fundNameView = (TextView) headerView.findViewById(R.id.fund_name);
		rateView = (TextView) headerView.findViewById(R.id.fund_rate);
		rateNameView = (TextView) headerView.findViewById(R.id.fund_rate_name);
		
		TextView buyBtn = (TextView) headerView.findViewById(R.id.buy_btn);
		ImageView buyBoxImageView = (ImageView) headerView.findViewById(R.id.buy_box_image);
		buyBoxImageView.setImageResource(ChartUtils.getSkinDrawableId(this, "_money_boxicon"));
		buyBtn.setBackgroundResource(ChartUtils.getSkinDrawableId(this, "_transaction_buy_bg"));
		buyBtn.setOnClickListener(new BuyFundClickListener(this));
		headerView.setOnClickListener(new BoxStockClickListener(this));
		headerView.setBackgroundColor(ChartUtils.getSkinColorId(this, "_bgcolor"));
		// The header is added here, before any adapter is set in showList, because older ListView
		// versions reject addHeaderView after setAdapter.
		listView.addHeaderView(headerView);
	}

	
	
	@Override
	protected void addListener() {
		backButton.setOnClickListener(new BoxCloseListener(this));
		refreshLayout.setOnRefreshListener(new BoxRefreshListener(this));
		refreshLayout.setOnLoadListener(new BoxLoadMoreListener(this));

	}

	// Fills the header with the fund's name and rate; negative rates use the fall color
	static void showFundInfo(MoneyBoxActivity activity, HashMap fundData) {
		activity.fundData = fundData;
		activity.fundNameView.setText((CharSequence) fundData.get("fundName"));
		// rate must be a non-null String. Any "-" in it picks the fall color. For example,
		// "-1.25%" becomes "-1.25", bold and enlarged four steps by the nested big tags, followed
		// by a plain "%".
		if (((String) fundData.get("rate")).contains("-")) {
			activity.rateView.setText(Html.fromHtml("<font color=" + activity.getResources().getColor(R.color.fall_color)
					+ "><b><big><big><big><big>" + ((String) fundData.get("rate")).replace("%", "")
					+ "</big></big></big></big></b></font>%"));
			// The view's own text color is also set, so the trailing "%" outside the font tag
			// matches the number's color.
			activity.rateView.setTextColor(activity.getResources().getColor(R.color.fall_color));
		} else {
			activity.rateView.setText(Html.fromHtml("<font color=" + activity.getResources().getColor(R.color.rise_color)
					+ "><b><big><big><big><big>" + ((String) fundData.get("rate")).replace("%", "")
					+ "</big></big></big></big></b></font>%"));
			activity.rateView.setTextColor(activity.getResources().getColor(R.color.rise_color));
		}
		activity.rateNameView.setText((CharSequence) fundData.get("rateName"));
		// The id, name and risk level are copied into fields so other members can use them without
		// reading the map again.
		activity.fundId = (String) fundData.get("fundId");
		activity.fundName = (String) fundData.get("fundName");
		activity.fundRiskLevel = (String) fundData.get("fundRiskLevel");
	}

	final void showList(List moneyList) {
		dataList = moneyList;
		adapter = new MyListViewAdapter(this, moneyList, 17,
				baseHandler, "", "", 6);

		listView.setAdapter(adapter);
		
		// The size of this page is passed to isCanLoad, with a null list counted as 0, to decide
		// whether load-more stays available.
		refreshLayout.isCanLoad(moneyList == null ? 0 : moneyList.size());
		refreshLayout.removeFooterView();
		
	}

	// Replaces the list contents after a pull-to-refresh
	static void refreshList(MoneyBoxActivity activity, List list) {
		// The existing list is cleared in place, so the adapter keeps the same list object. If the
		// new list is null, the old rows disappear and nothing is added.
		if (activity.dataList != null) {
			activity.dataList.clear();
		}
		if (activity.dataList != null && list != null) {
			activity.dataList.addAll(list);
		} else if (activity.dataList == null && list != null) {
			activity.showList(list);
			activity.refreshLayout.setRefreshing(false);
			return;
		}
		// notifyDataSetChangedAndClearCachedViews also drops the adapter's cached row views, so
		// refreshed rows are rebuilt.
		if (activity.adapter != null && activity.listView != null) {
			activity.adapter.notifyDataSetChangedAndClearCachedViews();
		}
		activity.refreshLayout.isCanLoad(list == null ? 0 : list.size());
		activity.refreshLayout.setRefreshing(false);
	}

	// Appends the next page of items
	static void loadMoreList(MoneyBoxActivity activity, List list) {
		if (list != null) {
			// Requires an earlier showList, since dataList and adapter are used without null
			// checks. A null page leaves the list as it is but still ends the loading state.
			activity.dataList.addAll(list);
			activity.adapter.notifyDataSetChanged();
		}
		activity.refreshLayout.isCanLoad(list == null ? 0 : list.size());
		activity.refreshLayout.setLoading(false);
	}
	
	public final void loadData(boolean isLoadMore, boolean isShowProgress){
		// isLoadMore goes to the callback and isShowProgress to the tasker. The user id is read
		// from the USER_INFO preferences on each call.
		new JSONObjectAsyncTasker(this,
				UrlConstants.moneyBoxUrl,
				new BoxDataCallback(this, isLoadMore),
				new BoxDataParser(this), isShowProgress)
				.execute(RequestParamUtil
						.toMap(new String[] { "userId", "groupId", "groupFlag"}, new String[] {
								SharedPrefsUtil.getString2(getApplicationContext(), "USER_INFO", "USER_ID"),
								groupId, groupFlag}));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean ret = false;
		// Only the down action of the back key closes the screen, which then plays the reverse
		// slide animation; other keys go to the base class.
		if (event.getAction() == KeyEvent.ACTION_DOWN
				&& keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			overridePendingTransition(R.anim.left_in, R.anim.right_out);
			ret = true;
		} else {
			ret = super.onKeyDown(keyCode, event);
		}

		return ret;
	}
	
}

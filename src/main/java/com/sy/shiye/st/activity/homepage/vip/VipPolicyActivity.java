/*
 * Shows a pull-to-refresh list of VIP strategies with a rolling image banner placed in a
 * non-selectable list header. onCreate builds the views, wires the back and refresh listeners,
 * then calls loadData, which posts the stored user id to the strategy-list URL through
 * JSONObjectAsyncTasker with a load callback and a parser. refreshList, showBanner and
 * markRefreshed are static, package-visible and take the activity as a parameter, so helper
 * classes in this package can update the screen's fields. The list object held in dataList is also
 * given to the adapter, so a refresh clears and refills it in place. A result code 224 from any
 * child screen is remembered and passed back to the caller when the user presses back.
 */
package com.sy.shiye.st.activity.homepage.vip;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.sy.shiye.st.R;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.adapter.MyListViewAdapter;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.ui.RollViewPager;
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.ImageLoaderHelper;
import com.sy.shiye.st.util.BitmapUtil2;
import com.sy.shiye.st.util.JSONObjectAsyncTasker;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.SwipeRefreshHelper;
import com.sy.shiye.st.util.UrlConstants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * VIP策略列表
 */
public class VipPolicyActivity extends BaseActivity {

	private ImageButton backButton;
	/**
	 * Package-visible so the refresh listener and the static helpers below can stop the spinner.
	 */
	SwipeRefreshLayout swipeRefresh;
	ListView listView;
	MyListViewAdapter adapter;

	/**
	 * Null until the first showList; refreshList uses this null to choose between building the
	 * adapter and updating the existing list in place.
	 */
	List dataList = null;
	RollViewPager rollViewPager;
	RelativeLayout bannerContainer;
	LinearLayout dotContainer;
	/**
	 * One dot per banner page, in page order; rebuilt by each showBanner call and handed to
	 * RollViewPager.
	 */
	List dotList;
	private ImageView headerImage;
	FrameLayout headerFrame;
	TextView headerText;

	/**
	 * Set in initComponets and reused by showBanner to inflate banner pages, so showBanner must
	 * run after initComponets.
	 */
	LayoutInflater inflater;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.host_layout2);
		initComponets();
		addListener();
		
		// addListener has already run, so the listeners are in place before this first request,
		// which is not load-more and shows a progress indicator.
		loadData(false, true);
	}

	private boolean initialized = false;

	protected void initComponets() {
		backButton = (ImageButton) findViewById(2131165251);
		swipeRefresh = (SwipeRefreshLayout) findViewById(2131165255);
		listView = (ListView) findViewById(2131165256);
		listView.setDivider(getResources().getDrawable(R.drawable.chart_list_linebg));
		// Divider height scales with screen width, e.g. a factor of 1.5 gives 20 * 1.5 = 30 px;
		// the int cast drops any fraction.
		listView.setDividerHeight((int) (20 * AppConfig.getThirdScreenWidth()));
		/** 标题 **/
		TextView titleText = (TextView) findViewById(2131165252);
		titleText.setText("VIP策略");
		/** 主题背景色 **/
		RelativeLayout header = (RelativeLayout) findViewById(2131165486);
		header.setBackgroundResource(ChartUtils.getSkinDrawableId(this,
				"_titlebg"));

		SwipeRefreshHelper.showColorScheme(swipeRefresh);

		inflater = LayoutInflater.from(getApplicationContext());
		View headerView = inflater.inflate(R.layout.vippage_headview, null);

		bannerContainer = (RelativeLayout) headerView
				.findViewById(2131165362);
		dotContainer = (LinearLayout) headerView
				.findViewById(2131165361);
		headerImage = (ImageView) headerView
				.findViewById(2131165360);
		headerFrame = (FrameLayout) headerView
				.findViewById(2131165363);
		headerText = (TextView) headerView.findViewById(2131165446);

		headerImage.setVisibility(View.GONE);
		// Added with isSelectable false so taps on the banner area are not list item clicks; it is
		// added here, before showList calls setAdapter.
		listView.addHeaderView(headerView, null, false);
	}

	String extra;

	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Switches on the result code, not the request code, so any child returning 224 sets the
		// flag.
		switch (resultCode) {
		case 224:
			resultChanged = true;
			break;
		}
	};

	boolean refreshed = false;
	boolean resultChanged = false;

	/**
	 * Static so package helper classes can set the flag without reaching the field directly.
	 */
	static void markRefreshed(VipPolicyActivity activity) {
		activity.refreshed = true;
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// A result is set only when a child reported 224 during this visit.
			if (resultChanged) {
				setResult(224);
			}
			finish();
			// Called right after finish so this exit animation replaces the default one.
			overridePendingTransition(2130968585, 2130968581);
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

	protected void addListener() {
		backButton.setOnClickListener(new VipPolicyCloseClickListener(this));
		swipeRefresh.setOnRefreshListener(new VipPolicyRefreshListener(this));
	}

	final void showList(List list) {
		// The same list object goes to both dataList and the adapter; refreshList later mutates it
		// and notifies the adapter.
		dataList = list;
		adapter = new MyListViewAdapter(this, list, 22, baseHandler, "", "",
				6);
		listView.setAdapter(adapter);
	}

	/**
	 * 刷新列表数据
	 */
	static void refreshList(VipPolicyActivity activity, List list) {
		// Cases: existing list and new list of 5 gives cleared then 5 added and a notify; no list
		// yet and a new list calls showList and returns; existing list and a null list leaves the
		// screen empty; both null only stops the spinner.
		if (activity.dataList != null) {
			activity.dataList.clear();
		}
		if (activity.dataList != null && list != null) {
			activity.dataList.addAll(list);
		} else if (activity.dataList == null && list != null) {
			activity.showList(list);
			activity.swipeRefresh.setRefreshing(false);
			return;
		}
		if (activity.adapter != null && activity.listView != null) {
			activity.adapter.notifyDataSetChangedAndClearCachedViews();
		}
		// Reached on every path except the early return, which stops the spinner itself.
		activity.swipeRefresh.setRefreshing(false);
	}

	/**
	 * 获取VIP策略列表数据
	 */
	public final void loadData(boolean isLoadMore, boolean showProgress) {
		// isLoadMore goes only to the callback; the request always carries just userId, read from
		// the USER_INFO preferences.
		new JSONObjectAsyncTasker(this, UrlConstants.vipStrategyUrl,
				new VipPolicyLoadCallback(this, isLoadMore),
				new VipPolicyListParser(this), showProgress).execute(new HashMap[] { RequestParamUtil.toMap(
				new String[] { "userId" },
				new String[] {
						SharedPrefsUtil.getString2(getApplicationContext(), "USER_INFO", "USER_ID")}
				) });
	}

	/**
	 * 设置顶部轮播图及指示点
	 */
	static void showBanner(VipPolicyActivity activity, List imageUrls,
			List clickDataList) {
		// A null or empty url list leaves the current banner untouched.
		if (imageUrls != null && imageUrls.size() != 0) {
			int size = imageUrls.size();
			// Dots list and dot container are rebuilt so repeated calls don't accumulate dots.
			activity.dotList = new ArrayList();
			activity.dotList.clear();
			activity.dotContainer.removeAllViews();
			for (int i = 0; i < size; i++) {
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
						BitmapUtil2.dip2px(activity, 6.0F),
						BitmapUtil2.dip2px(activity, 6.0F));
				View dot = new View(activity.getApplicationContext());
				// Margins are raw pixel values, unlike the dot size, which is converted from 6 dp.
				params.setMargins(5, 0, 5, 0);
				dot.setLayoutParams(params);
				// 第一个指示点为选中状态
				if (i == 0) {
					dot.setBackgroundResource(R.drawable.dot_focus);
				} else {
					dot.setBackgroundResource(R.drawable.dot_normal);
				}
				activity.dotList.add(dot);
				activity.dotContainer.addView(dot);
			}
			// The pager gets the dots list and a click listener built with clickDataList.
			activity.rollViewPager = new RollViewPager(activity,
					activity.dotList, new VipPolicyItemClickListener(activity,
							clickDataList));
			List pageViews = new ArrayList();
			// One page per url, so the page count equals the dot count created above.
			for (String url : (List<String>) imageUrls) {
				View page = activity.inflater.inflate(R.layout.ad_viewpager_itemlayout, null);
				ImageLoaderHelper.displayImage(
						(ImageView) page.findViewById(2131165834), url);
				pageViews.add(page);
			}
			activity.rollViewPager.setSwipeRefreshLayout(activity.swipeRefresh);
			activity.rollViewPager.setPages(pageViews);
			activity.rollViewPager.startRoll();
			// Old pager views are removed first so the new pager replaces rather than stacks on
			// the previous one.
			activity.bannerContainer.removeAllViews();
			activity.bannerContainer.addView(activity.rollViewPager);
		}
	}

}

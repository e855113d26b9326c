/*
 * Builds the fund finance home screen: a list whose header holds three top buttons, four icon
 * buttons, a headline row and a rolling picture banner with indicator dots. onCreate inflates and
 * wires the header, registers listeners on the back button, refresh layout, arrow, headline tag
 * and headline title, then loads fund data with the stored user id. showBanner, showList and
 * refreshList take results and update the header and list. setLoaded flips the loaded flag from
 * outside the instance.
 */
package com.sy.shiye.st.activity.homepage.money;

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
import com.sy.shiye.st.adapter.MyViewAdapter;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.ui.RollViewPager;
import com.sy.shiye.st.util.ImageLoaderHelper;
import com.sy.shiye.st.util.BitmapUtil2;
import com.sy.shiye.st.util.JSONObjectAsyncTasker;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.SwipeRefreshHelper;
import com.sy.shiye.st.util.UrlConstants;

import java.util.ArrayList;
import java.util.List;

/**
 * 理财活动
 */
public class MoneyLCActivity extends BaseActivity {

	private ImageButton backButton;
	SwipeRefreshLayout refreshLayout;
	ListView listView;
	List dataList = null;

	MyViewAdapter adapter;

	TextView firstTextView;
	TextView secondTextView;
	TextView thirdTextView;

	ImageView firstImageView;
	ImageView secondImageView;
	ImageView thirdImageView;

	private TextView titleView;
	private TextView rateView;

	private ImageView arrowImageView;

	RelativeLayout bannerContainer;
	RollViewPager bannerPager;

	LinearLayout indicatorLayout;
	List dotViews;

	LinearLayout dotLayout;

	List bannerItems;
	String bannerTitle;

	TextView touchView;

	TextView[] titleViews;
	ImageView[] iconViews;

	FrameLayout frameLayout;

	String fundType;
	String fundCode;
	String fundSubtype;
	String fundCategory;
	String fundStatus;

	/**
	 * False from creation until setLoaded is called; nothing in this class resets it.
	 */
	boolean loaded = false;

	static void setLoaded(MoneyLCActivity activity) {
		activity.loaded = true;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_money_lc_activity);

		initComponets();
		addListener();

		loadData(false, true);

	}

	@Override
	protected void initComponets() {
		backButton = (ImageButton) findViewById(R.id.back_btn);
		refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh_layout);
		listView = (ListView) findViewById(R.id.my_list);

		SwipeRefreshHelper.showColorScheme(refreshLayout);

		TextView titleView = (TextView) findViewById(R.id.title_text);
		titleView.setText("基金理财");

		RelativeLayout topLayout = (RelativeLayout) findViewById(R.id.top_layout);
		topLayout
				.setBackgroundResource(ChartUtils.getSkinDrawableId(this, "_titlebg"));

		listView.setDivider(getResources().getDrawable(
				R.drawable.listview_line_bg));

		View headerView = LayoutInflater.from(getApplicationContext())
				.inflate(R.layout.listview_money_lc_header_layout, null);

		firstTextView = (TextView) headerView.findViewById(R.id.fund_name);
		secondTextView = (TextView) headerView.findViewById(R.id.fund_rate);
		thirdTextView = (TextView) headerView.findViewById(R.id.fund_rate_name);

		firstImageView = (ImageView) headerView.findViewById(R.id.lc_img01);
		secondImageView = (ImageView) headerView.findViewById(R.id.lc_img02);
		thirdImageView = (ImageView) headerView.findViewById(R.id.lc_img03);

		this.titleView = (TextView) headerView.findViewById(R.id.headline_text);
		rateView = (TextView) headerView.findViewById(R.id.headline_rate);
		touchView = (TextView) headerView.findViewById(R.id.headline_tag);

		indicatorLayout = (LinearLayout) headerView.findViewById(R.id.indicator_layout);
		bannerContainer = (RelativeLayout) headerView.findViewById(R.id.banner_container);

		dotLayout = (LinearLayout) headerView.findViewById(R.id.dot_linearlayout);
		arrowImageView = (ImageView) headerView.findViewById(R.id.arrow_img);

		// The arrow starts hidden even though addListener later gives it a click listener.
		arrowImageView.setVisibility(View.GONE);

		frameLayout = (FrameLayout) headerView.findViewById(R.id.ad_frm);

		rateView.setTextColor(ChartUtils.getSkinColorId(this, "_ipo_ps_toptc"));

		RelativeLayout btn01 = (RelativeLayout) headerView
				.findViewById(R.id.top_lc_btn01);
		RelativeLayout btn02 = (RelativeLayout) headerView
				.findViewById(R.id.top_lc_btn02);
		RelativeLayout btn03 = (RelativeLayout) headerView
				.findViewById(R.id.top_lc_btn03);

		btn01.setOnClickListener(new LcClickListener(this));
		btn02.setOnClickListener(new GroupOneClickListener(this));
		btn03.setOnClickListener(new GroupTwoClickListener(this));

		// Four slots are built by resource name. The title and icon ids are 1-based while the
		// button ids are 0-based: for i = 2 the code looks up money_btn3, money_iv3 and
		// middle_btn02.
		titleViews = new TextView[4];

		iconViews = new ImageView[4];
		RelativeLayout[] middleBtns = new RelativeLayout[4];
		for (int i = 0; i < 4; i++) {
			titleViews[i] = (TextView) headerView.findViewById(this
					.getResources().getIdentifier("money_btn" + (i + 1), "id",
							this.getPackageName()));
			iconViews[i] = (ImageView) headerView.findViewById(this
					.getResources().getIdentifier("money_iv" + (i + 1), "id",
							this.getPackageName()));
			middleBtns[i] = (RelativeLayout) headerView.findViewById(this
					.getResources().getIdentifier("middle_btn0" + i, "id",
							this.getPackageName()));
			// Each icon listener gets its slot index 0 to 3. All four middle_btn0N ids must exist
			// in the layout, or the lookup yields null and this call throws.
			middleBtns[i].setOnClickListener(new IconClickListener(this, i));
		}

		// The header is added with isSelectable false, so taps on it are not treated as list item
		// clicks.
		listView.addHeaderView(headerView, null, false);

	}

	@Override
	protected void addListener() {
		backButton.setOnClickListener(new BackClickListener(this));
		refreshLayout.setOnRefreshListener(new RefreshListener(this));
		arrowImageView.setOnClickListener(new PolicyHideClickListener(this));
		touchView.setOnTouchListener(new PolicyTouchListener(this));
		titleView.setOnClickListener(new PolicyClickListener(this));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		boolean ret = false;
		// Any back key event closes the screen with the reverse slide animation.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			overridePendingTransition(R.anim.left_in, R.anim.right_out);
			ret = true;
		} else {
			ret = super.onKeyDown(keyCode, event);
		}

		return ret;
	}

	// Builds the banner: one indicator dot per picture, then the rolling pager
	static void showBanner(MoneyLCActivity activity, List picUrls, List bannerData) {
		// A null or empty URL list leaves the current banner and dots unchanged.
		if (picUrls != null && picUrls.size() != 0) {
			int size = picUrls.size();
			activity.dotViews = new ArrayList();
			activity.dotViews.clear();
			activity.dotLayout.removeAllViews();
			for (int i = 0; i < size; i++) {
				// Each dot is a 6dp square with 5 pixel side margins; the first starts focused and
				// the rest normal.
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
						BitmapUtil2.dip2px(activity, 6.0F), BitmapUtil2.dip2px(activity, 6.0F));
				View dotView = new View(activity);
				params.setMargins(5, 0, 5, 0);
				dotView.setLayoutParams(params);
				if (i == 0) {
					dotView.setBackgroundResource(R.drawable.dot_focused);
				} else {
					dotView.setBackgroundResource(R.drawable.dot_normal);
				}
				activity.dotViews.add(dotView);
				activity.dotLayout.addView(dotView);
			}
			// The pager is given the dot views and a click listener holding bannerData for the
			// banner taps.
			activity.bannerPager = new RollViewPager(activity, activity.dotViews,
					new BannerItemClickListener(activity, bannerData));
			List pageViews = new ArrayList();
			LayoutInflater inflater = LayoutInflater.from(activity.getApplicationContext());
			// Each element must be a String URL; each one becomes one page, in the same order as
			// the dots.
			for (String picUrl : (List<String>) picUrls) {
				View itemView = inflater.inflate(R.layout.roll_item_layout, null);
				ImageLoaderHelper.displayImage((ImageView) itemView.findViewById(R.id.roll_image), picUrl);
				pageViews.add(itemView);
			}
			activity.bannerPager.setPages(pageViews);
			activity.bannerPager.startRoll();
			// Old content is removed before the new pager is added, so a repeat call replaces the
			// banner rather than stacking it.
			activity.bannerContainer.removeAllViews();
			activity.bannerContainer.addView(activity.bannerPager);
		}
	}

	final void showList(List moneyList) {
		dataList = moneyList;

		// The adapter takes the shared baseHandler and a section label string along with the list.
		adapter = new MyViewAdapter(this, moneyList, 17, baseHandler, "理财区",
				"", 6);

		listView.setAdapter(adapter);
		
	}

	// Replaces the list contents after a pull-to-refresh
	static void refreshList(MoneyLCActivity activity, List list) {
		// The list is cleared in place; with no list yet, showList builds the adapter and the
		// spinner stops before returning. A null result leaves the list empty.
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
		// Cached row views are dropped along with the change notice, so every row is rebuilt from
		// the new data.
		if (activity.adapter != null && activity.listView != null) {
			activity.adapter.notifyDataSetChangedAndClearCachedViews();
		}
		activity.refreshLayout.setRefreshing(false);
	}

	public final void loadData(boolean isLoadMore, boolean isShowProgress) {
		// isLoadMore goes to MoneyDataCallback and the parser gets the activity; only the user id
		// from USER_INFO is sent.
		new JSONObjectAsyncTasker(
				this,
				UrlConstants.fundFinanceUrl,
				new MoneyDataCallback(this, isLoadMore),
				new MoneyDataParser(this), isShowProgress).execute(RequestParamUtil
				.toMap(new String[] { "userId" }, new String[] { SharedPrefsUtil
						.getString2(getApplicationContext(),
								"USER_INFO", "USER_ID") }));
	}

}

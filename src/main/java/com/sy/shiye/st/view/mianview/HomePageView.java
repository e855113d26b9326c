/*
 * Builds the home screen as a pull-to-refresh list. Its header carries a rolling image banner with
 * indicator dots, seven menu text cells, three image cells and a 12-cell stock ticker that slides
 * sideways. Its footer is a nested list under a fixed label. Three requests, each sending the
 * stored user id, feed the screen: loadData fills the main list, while loadBanner and loadRanking
 * call two other endpoints with their own parsers, and results come back through the static
 * helpers that take the fragment as an argument. Repeated work is timer-driven: pollTimer every 10
 * s, rateTimer at a period read from HttpUtil, and a MarketTimer on mainHandler. pause cancels
 * them all, and resume schedules reloads and restarts the MarketTimer.
 */
package com.sy.shiye.st.view.mianview;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.sy.shiye.st.R;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.activity.BaseFragment;
import com.sy.shiye.st.adapter.MyListViewAdapter;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.ui.MyScrollListView;
import com.sy.shiye.st.ui.RollViewPager;
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.ImageLoaderHelper;
import com.sy.shiye.st.util.BitmapUtil2;
import com.sy.shiye.st.util.HttpUtil;
import com.sy.shiye.st.util.JSONObjectAsyncTasker;
import com.sy.shiye.st.util.MarketTimer;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.SwipeRefreshHelper;
import com.sy.shiye.st.util.UrlConstants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

@SuppressLint("HandlerLeak")
public class HomePageView extends BaseFragment {

	private boolean loading = false;
	SwipeRefreshLayout refreshLayout;
	ListView listView;
	LayoutInflater inflater;
	LinearLayout rollLayout;
	/**
	 * Static, so every call to newInstance overwrites it for all instances.
	 */
	static Handler handlerRef;
	RollViewPager rollViewPager;
	RelativeLayout bannerLayout;
	LinearLayout dotContainer;
	/**
	 * One indicator view per banner image, handed to the RollViewPager together with the pages.
	 */
	List dotViews;
	/**
	 * Ticker rows as maps read by updateRollTexts through the keys stockName, rise and
	 * currentPrice.
	 */
	List dataList;
	boolean initialized;
	FrameLayout bannerContainer;
	MyScrollListView footerListView;
	/**
	 * The list the main adapter was built on; refreshList refills this same object in place so the
	 * existing adapter sees the new rows.
	 */
	List cachedList;
	TextView moreTextView;
	TextView[] moneyTexts;
	MyListViewAdapter adapter;
	MyListViewAdapter footerAdapter;
	/**
	 * Whole footer result; only its first element is given to the footer adapter, and
	 * startFooterTimer requires it to be non-empty.
	 */
	List footerData;
	int pageIndex;
	/**
	 * Offset into dataList of the row shown in the first ticker cell.
	 */
	int scrollIndex;
	TextView[] nameTexts;
	TextView[] riseTexts;
	TextView[] priceTexts;
	/**
	 * Gate checked by startFooterTimer before it creates the poll timer.
	 */
	boolean autoRollEnabled;
	/**
	 * Set by pause and stopTimers, cleared by resume and clearStopped.
	 */
	boolean stopped;
	Timer pollTimer;
	TimerTask pollTask;
	MarketTimer dataLoader;
	TranslateAnimation scrollAnimation;
	private Timer rateTimer;
	private TimerTask rateTask;
	private ImageView[] imageViews;
	private ImageView bannerImage;
	/**
	 * Handed to the main list adapter and to the MarketTimer, so their messages arrive here.
	 */
	Handler mainHandler;

	{
		loading = false;
		inflater = null;
		rollLayout = null;
		initialized = false;
		cachedList = null;
		footerData = null;
		pageIndex = 0;
		scrollIndex = 0;
		nameTexts = new TextView[12];
		riseTexts = new TextView[12];
		priceTexts = new TextView[12];
		autoRollEnabled = false;
		stopped = false;
		mainHandler = new HomeHandler(this);
	}

	/**
	 * Static setters let the nested callback classes change private state through the fragment
	 * reference.
	 */
	static void setInitialized(HomePageView view) {
		view.initialized = true;
	}

	static void clearStopped(HomePageView view) {
		view.stopped = false;
	}

	public static HomePageView newInstance(Handler handler) {
		// The handler is stored statically before the fragment exists, so it applies to any
		// instance created afterwards.
		handlerRef = handler;
		HomePageView fragment = new HomePageView();
		return fragment;
	}

	@Override
	protected View initView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		this.inflater = inflater;
		View view = inflater.inflate(R.layout.freshlistview_layout2, null);
		refreshLayout = (SwipeRefreshLayout) view
				.findViewById(2131165255);
		listView = (ListView) view.findViewById(2131165256);
		listView.setDivider(mContext.getResources().getDrawable(
				R.drawable.chart_list_linebg));
		// Divider height scales 20 by the screen factor from AppConfig; for example, a factor of
		// 1.5 gives 30 pixels after the int cast.
		listView.setDividerHeight((int) (20.0F * AppConfig.getThirdScreenWidth()));
		SwipeRefreshHelper.showColorScheme(refreshLayout);

		View header = this.inflater.inflate(R.layout.homepage_headview, null);
		bannerLayout = (RelativeLayout) header
				.findViewById(2131165362);
		dotContainer = (LinearLayout) header
				.findViewById(2131165361);
		bannerImage = (ImageView) header.findViewById(2131165360);
		moreTextView = (TextView) header.findViewById(2131165472);
		// The banner image starts hidden; HideBannerClickListener is attached to it at the end of
		// initView.
		bannerImage.setVisibility(View.GONE);
		bannerContainer = (FrameLayout) header
				.findViewById(2131165363);

		moneyTexts = new TextView[7];
		imageViews = new ImageView[3];
		for (int i = 0; i < 7; i++) {
			moneyTexts[i] = (TextView) header.findViewById(mContext
					.getResources().getIdentifier("money_toptv" + (i + 1),
							"id", mContext.getPackageName()));
			// Ids money_toptv1 to money_toptv7; each listener receives its cell index 0 to 6.
			moneyTexts[i].setOnClickListener(new MenuClickListener(this, i));
		}

		for (int i = 0; i < 3; i++) {
			imageViews[i] = (ImageView) header.findViewById(mContext
					.getResources().getIdentifier("money_toptv" + (i + 1 + 7),
							"id", mContext.getPackageName()));
			// The offset 7 continues the same id series, so i = 0 to 2 resolves money_toptv8 to
			// money_toptv10.
			imageViews[i].setOnClickListener(new HomePageClickListener(this,i));
		}
		// The stored BIGDATANEWS_FLAG equal to 1 hides the "more" text; any other value shows it.
		if (SharedPrefsUtil.getInt2(mContext, "STOCK_INFO",
				"BIGDATANEWS_FLAG") == 1) {
			moreTextView.setVisibility(View.GONE);
		} else {
			moreTextView.setVisibility(View.VISIBLE);
		}
		// Header and footer are attached here, before any adapter is set, because showList only
		// sets the adapter once data arrives.
		listView.addHeaderView(header, null, false);
		initHeaderViews(header);
		// The nested footer list stays hidden until showFooterList receives a non-empty result.
		footerListView = new MyScrollListView(getActivity());
		View listLabel = this.inflater.inflate(R.layout.homepage_listitemtoplayout, null);
		TextView questionLabel = (TextView) listLabel
				.findViewById(2131165446);
		questionLabel.setText("热门问答");
		questionLabel.setTextColor(ChartUtils.getSkinColorId(mContext,
				"_ipo_ps_toptc"));
		TextView answerLabel = (TextView) listLabel
				.findViewById(2131165447);
		answerLabel.setVisibility(View.GONE);
		listView.addFooterView(footerListView, null, false);
		footerListView.addHeaderView(listLabel, null, false);
		footerListView.setVisibility(View.GONE);

		refreshLayout
				.setOnRefreshListener(new HomePageRefreshListener(this));
		listView.setOnScrollListener(new HomePageScrollListener(this));
		bannerImage.setOnClickListener(new HideBannerClickListener(this));
		return view;
	}

	@Override
	protected void initData() {
        loadData(false,true);
		dataLoader = new MarketTimer(mainHandler);
	}

	/**
	 * Looks up the ticker's 12 cells by name and gives each a quarter of the screen width and a
	 * twelfth of its height; for example, a 1080 by 1920 screen yields 270 by 160 pixel cells, all
	 * sharing one LayoutParams object.
	 */
	private void initHeaderViews(View view) {
		rollLayout = (LinearLayout) view
				.findViewById(2131165434);

		RelativeLayout[] rl = new RelativeLayout[12];
		LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(mContext.screenWidth/4, mContext.screenHeight/12);
		for (int i = 0; i < 12; i++) {
			rl[i] = (RelativeLayout) view.findViewById(mContext.getResources().getIdentifier("homepager_rs_layout" + (i + 1),
					"id", mContext.getPackageName()));
			nameTexts[i] = (TextView)view.findViewById(mContext.getResources()
					.getIdentifier("homepager_rs_tv" + (i + 1), "id", mContext.getPackageName()));
			priceTexts[i] = (TextView)view.findViewById(mContext.getResources()
					.getIdentifier("homepager_rs_rstv" + (i + 1), "id", mContext.getPackageName()));
			riseTexts[i] = (TextView)view.findViewById(mContext.getResources()
					.getIdentifier("homepager_rs_pstv" + (i + 1), "id", mContext.getPackageName()));
			rl[i].setLayoutParams(param);
		}

		HorizontalScrollView hsView = (HorizontalScrollView)view.findViewById(2131165431);
		hsView.setOnTouchListener(new ConsumeTouchListener(this));
	}

	// Fills the 12 ticker cells starting at scrollIndex, wrapping around the end of the list
	static void updateRollTexts(HomePageView view) {
		// The empty-list guard also protects the modulo below from a division by zero.
		if (view.dataList != null && view.dataList.size() != 0) {
			try {
				int size = view.dataList.size();
				for (int i = 0; i < 12; i++) {
					// The index wraps as often as needed. Example: size 5 and scrollIndex 3 give 3, 4,
					// 0..4, 0..4.
					HashMap map = (HashMap) view.dataList.get((view.scrollIndex + i) % size);
					view.nameTexts[i].setText((CharSequence) map.get("stockName"));
					// A rise string containing a minus sign picks one color for both rise and
					// price; any other value picks the second color.
					if (((String) map.get("rise")).contains("-")) {
						view.riseTexts[i].setTextColor(view.mContext.getResources().getColor(2131427691));
						view.priceTexts[i].setTextColor(view.mContext.getResources().getColor(2131427691));
					} else {
						view.riseTexts[i].setTextColor(view.mContext.getResources().getColor(2131427690));
						view.priceTexts[i].setTextColor(view.mContext.getResources().getColor(2131427690));
					}
					view.riseTexts[i].setText((CharSequence) map.get("rise"));
					view.priceTexts[i].setText((CharSequence) map.get("currentPrice"));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	// Scrolls the ticker row to the left over two screen widths, repeating endlessly
	static void startRollAnimation(HomePageView view) {
		// Moves the row from 0 to minus two screen widths over 15 s; with a 1080-pixel screen that
		// is 2160 pixels, or 144 pixels per second, restarting from 0 each cycle.
		view.scrollAnimation = new TranslateAnimation(0.0F, -view.mContext.screenWidth * 2, 0.0F, 0.0F);
		view.scrollAnimation.setRepeatMode(Animation.RESTART);
		view.scrollAnimation.setRepeatCount(Animation.INFINITE);
		view.scrollAnimation.setInterpolator(view.mContext, android.R.anim.linear_interpolator);
		view.scrollAnimation.setDuration(15000L);
		view.scrollAnimation.setAnimationListener(new BannerAnimationListener(view));
		view.rollLayout.startAnimation(view.scrollAnimation);
	}

	/**
	 * Does nothing before initData has created the MarketTimer; otherwise it re-enables it and
	 * starts it with the current request count from HttpUtil.
	 */
	final void reloadStockData() {
		if (dataLoader != null) {
			dataLoader.enable();
			dataLoader.startAllSessionsTimer(HttpUtil.getRequestCount());
		}
	}

	/**
	 * Cancels and nulls each task and timer, so startFooterTimer and startRateTimer, which check
	 * for null, can create fresh ones later.
	 */
	public final void pause() {
		stopped = true;
		stopTimers();
		if (rateTask != null) {
			rateTask.cancel();
			rateTask = null;
		}
		if (rateTimer != null) {
			rateTimer.cancel();
			rateTimer = null;
		}
		if (dataLoader != null) {
			dataLoader.stop();
		}
	}

	/**
	 * Each call posts its own RefreshRunnable after 30 s and LoadDataRunnable after 10 s, restarts
	 * the MarketTimer, and only then clears stopped.
	 */
	public final void resume() {
		mainHandler.postDelayed(new RefreshRunnable(this), 30000L);
		mainHandler.postDelayed(new LoadDataRunnable(this), 10000L);
		reloadStockData();
		stopped = false;
	}

	static void setListData(HomePageView view, List list) {
		view.showList(list);
	}

	/**
	 * Builds a new adapter every time and keeps its list as cachedList for later in-place
	 * refreshes.
	 */
	private void showList(List list) {
		cachedList = list;
		adapter = new MyListViewAdapter(mContext, list,
				15, mainHandler, "", "", 6);
		listView.setAdapter(adapter);
	}

	/**
	 * With a cached list, its contents are replaced by the new rows, or simply emptied if the new
	 * list is null, and the adapter is notified. With no cached list but new data, the adapter is
	 * built instead. In every path the refresh indicator is stopped.
	 */
	static void refreshList(HomePageView view, List list) {
		if (view.cachedList != null) {
			view.cachedList.clear();
		}
		if (view.cachedList != null && list != null) {
			view.cachedList.addAll(list);
		} else if (view.cachedList == null && list != null) {
			view.showList(list);
			view.refreshLayout.setRefreshing(false);
			return;
		}
		if (view.adapter != null && view.listView != null) {
			view.adapter.notifyDataSetChangedAndClearCachedViews();
		}
		view.refreshLayout.setRefreshing(false);
	}

	/**
	 * The request runs asynchronously, so the MarketTimer is set inactive right after it is
	 * issued, before any result arrives. On the first call from initData the MarketTimer does not
	 * exist yet and that step is skipped.
	 */
	public final void loadData(boolean refreshOnly, boolean showProgress) {
		new JSONObjectAsyncTasker(mContext, UrlConstants.threeListUrl,
				new HomeDataCallback(this,refreshOnly), new HomeDataParser(this),showProgress)
				.execute(new HashMap[]{RequestParamUtil.toMap(new String[]{"userId"},
						new String[]{SharedPrefsUtil.getString2(mContext.getApplicationContext(), "USER_INFO", "USER_ID")})});
		if (dataLoader != null) {
			dataLoader.setActive(false);
		}
	}

	/**
	 * Fetches from refreshAStockEntityUrl with StockListParser and HomeRefreshCallback, without a
	 * progress display.
	 */
	public final void loadBanner() {
		new JSONObjectAsyncTasker(mContext, UrlConstants.refreshAStockEntityUrl,
				new HomeRefreshCallback(this),
				new StockListParser(this), false)
				.execute(new HashMap[]{RequestParamUtil.toMap(new String[]{"userId"},
						new String[]{SharedPrefsUtil.getString2(mContext.getApplicationContext(), "USER_INFO", "USER_ID")})});
	}

	// Builds the indicator dots and the image pages of the banner
	static void showBanner(HomePageView view, List list, List list1) {
		// list holds image URLs, giving one dot and one page each, and list1 goes to the click
		// listener; a null or empty list leaves the current banner untouched.
		if (list != null && list.size() != 0) {
			int size = list.size();
			view.dotViews = new ArrayList();
			view.dotViews.clear();
			view.dotContainer.removeAllViews();
			for (int i = 0; i < size; i++) {
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(BitmapUtil2.dip2px(view.mContext,
						6.0F), BitmapUtil2.dip2px(view.mContext, 6.0F));
				View dot = new View(view.mContext);
				params.setMargins(5, 0, 5, 0);
				dot.setLayoutParams(params);
				// Only the first dot starts focused, matching the first page.
				if (i == 0) {
					dot.setBackgroundResource(R.drawable.dot_focus);
				} else {
					dot.setBackgroundResource(R.drawable.dot_normal);
				}
				view.dotViews.add(dot);
				view.dotContainer.addView(dot);
			}
			view.rollViewPager = new RollViewPager(view.mContext, view.dotViews, new HomeItemClickListener(view, list1));
			List pages = new ArrayList();
			for (String url : (List<String>) list) {
				View page = view.inflater.inflate(R.layout.ad_viewpager_itemlayout, null);
				ImageView image = (ImageView) page.findViewById(2131165834);
				BaseActivity mContext = view.mContext;
				ImageLoaderHelper.displayImage(image, url);
				pages.add(page);
			}
			view.rollViewPager.setSwipeRefreshLayout(view.refreshLayout);
			view.rollViewPager.setPages(pages);
			view.rollViewPager.startRoll();
			// The old pager is removed before the new one is added, so repeated results do not
			// stack banners.
			view.bannerLayout.removeAllViews();
			view.bannerLayout.addView(view.rollViewPager);
			return;
		}
	}

	/**
	 * Fetches newInvestAnswerUrl with QaListParser and BannerDataCallback; refreshOnly and
	 * showProgress are passed through.
	 */
	public final void loadRanking(boolean refreshOnly, boolean showProgress) {
		new JSONObjectAsyncTasker(mContext, UrlConstants.newInvestAnswerUrl,
				new BannerDataCallback(this,refreshOnly),
				new QaListParser(this), showProgress)
				.execute(new HashMap[]{RequestParamUtil.toMap(new String[]{"userId"},
						new String[]{SharedPrefsUtil.getString2(mContext.getApplicationContext(), "USER_INFO", "USER_ID")})});
	}

	/**
	 * Keeps the whole result but shows only its first element, and reveals the footer list only
	 * when that result is non-empty.
	 */
	static void showFooterList(HomePageView view, List list) {
		if (list != null && list.size() != 0) {
			view.footerData = list;
			view.footerAdapter = new MyListViewAdapter(view.mContext, (List) list.get(0), 6, view.mContext.baseHandler, "", "", 5);
			view.footerListView.setAdapter(view.footerAdapter);
			view.footerListView.setVisibility(View.VISIBLE);
		}
	}

	static void startFooterTimer(HomePageView view) {
		// All conditions must hold, and a non-null pollTask prevents a second timer; the first run
		// is after 100 ms and then every 10 s.
		if (view.autoRollEnabled && view.pollTask == null && view.footerData != null && view.footerData.size() != 0
				&& HttpUtil.getRequestCount() != 0) {
			view.pollTask = new BannerSwitchTask(view);
			view.pollTimer = new Timer();
			view.pollTimer.schedule(view.pollTask, 100L, 10000L);
		}
	}

	public final void stopTimers() {
		stopped = true;
		if (pollTask != null) {
			pollTask.cancel();
			pollTask = null;
		}
		if (pollTimer != null) {
			pollTimer.cancel();
			pollTimer = null;
		}
	}

	/**
	 * The period is HttpUtil.getRetryCount() in milliseconds, so 5000 means a run every 5 s after
	 * a 100 ms start; a zero period is skipped because Timer.schedule rejects it, and an existing
	 * task blocks a second timer.
	 */
	public final void startRateTimer() {
		if (rateTask != null || HttpUtil.getRetryCount() == 0)
			return;
		else {
			rateTask = new RefreshTimerTask(this);
			rateTimer = new Timer();
			rateTimer.schedule(rateTask, 100L, HttpUtil.getRetryCount());
			return;
		}
	}

	public final void refreshAdapter() {
		if (adapter != null) {
			adapter.notifyDataSetChangedAndClearCachedViews();
		}
	}
}

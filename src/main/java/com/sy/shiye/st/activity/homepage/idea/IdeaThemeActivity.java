/*
 * Shows the concept theme home screen with three lists, bound to the rise, fall and flush list
 * views. onCreate fetches all three through loadData. The messageHandler maps message 250 to
 * loadConcepts, which refreshes the left and middle lists. loadLeftChanges and loadRightChanges
 * re-request one side for its current change flag. loadData and loadConcepts deactivate
 * autoRefresher, and ConceptDataCallback activates it again. onResume starts the timer and onPause
 * stops it.
 */
package com.sy.shiye.st.activity.homepage.idea;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.KeyEvent;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.adapter.MyListViewAdapterObj2;
import com.sy.shiye.st.adapter.MyViewAdapter;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.ui.MyScrollListView;
import com.sy.shiye.st.util.HttpUtil;
import com.sy.shiye.st.util.JSONObjectAsyncTasker;
import com.sy.shiye.st.util.MarketTimer;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.SwipeRefreshHelper;
import com.sy.shiye.st.util.UrlConstants;

import java.util.HashMap;
import java.util.List;

/**
 * 首页->概念题材
 */
public class IdeaThemeActivity extends BaseActivity {
	/**
	 * The callbacks swap in new left and middle lists. refreshRightList clears and refills
	 * rightData in place. leftCache and rightCache receive lists from ChangeFlagCallback for flags
	 * 1 and 2.
	 */
	List rightData = null, leftData = null, middleData = null,
			leftCache = null, middleCache = null, rightCache = null,
			extraData = null;

	/**
	 * Created in onCreate only after the first loadData, so that first call skips setActive. The
	 * null checks elsewhere cover this window.
	 */
	MarketTimer autoRefresher;

	private ImageButton backButton;

	MyScrollListView leftList;

	MyScrollListView middleList;

	MyScrollListView rightList;

	SwipeRefreshLayout refreshLayout;

	MyViewAdapter leftAdapter;

	MyViewAdapter middleAdapter;

	MyListViewAdapterObj2 rightAdapter;

	private TextView leftLink;

	private TextView rightLink;

	/**
	 * Three tabs per side. Index i is the value given to that tab's touch listener, and index 0
	 * starts highlighted.
	 */
	TextView[] leftTabViews, rightTabViews;

	/**
	 * The current change flag per side, 0 at start. The change loaders send it as changeFlag, and
	 * ConceptDataCallback only updates a side whose flag is 0.
	 */
	int leftChangeFlag = 0, rightChangeFlag = 0;

	/**
	 * Handles message 250 by calling loadConcepts. It is the handler given to autoRefresher.
	 */
	private Handler messageHandler = new IdeaThemeHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_idea_theme);
		initComponets();
		addListener();
		// Views are bound before this first load so the callback can fill them. isDelayed is false
		// and autoHide is true.
		loadData(false, true);
		autoRefresher = new MarketTimer(this.messageHandler);
	}

	@Override
	protected void initComponets() {
		backButton = (ImageButton) findViewById(R.id.theme_back);
		TextView titleView = (TextView) findViewById(R.id.theme_title);
		titleView.setText("概念题材");
		RelativeLayout serachTitle = (RelativeLayout) findViewById(R.id.all_title);
		serachTitle.setBackgroundResource(ChartUtils.getSkinDrawableId(this,
				"_titlebg"));
		refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh_parent);
		TextView rtotal = (TextView) findViewById(R.id.concept_rise_total_num);
		TextView mtotal = (TextView) findViewById(R.id.concept_fall_total_num);
		TextView ftotal = (TextView) findViewById(R.id.concept_flush_total_num);
		rtotal.setTextColor(ChartUtils.getSkinColorId(this, "_ipo_ps_toptc"));
		mtotal.setTextColor(ChartUtils.getSkinColorId(this, "_ipo_ps_toptc"));
		ftotal.setTextColor(ChartUtils.getSkinColorId(this, "_ipo_ps_toptc"));
		SwipeRefreshHelper.showColorScheme(refreshLayout);
		leftLink = (TextView) findViewById(R.id.left_rise_more);
		rightLink = (TextView) findViewById(R.id.right_fall_more);
		leftList = (MyScrollListView) findViewById(R.id.concept_rise_list);
		middleList = (MyScrollListView) findViewById(R.id.concept_fall_list);
		rightList = (MyScrollListView) findViewById(R.id.concept_flush_list);

		RelativeLayout tv1tab = (RelativeLayout) findViewById(R.id.concept_rise_tv01);
		RelativeLayout tv2tab = (RelativeLayout) findViewById(R.id.concept_flush_tv01);
		tv1tab.setBackgroundResource(ChartUtils.getSkinDrawableId(this,
				"_myatteniontab_topbg"));
		tv2tab.setBackgroundResource(ChartUtils.getSkinDrawableId(this,
				"_myatteniontab_topbg"));

		leftTabViews = new TextView[3];
		rightTabViews = new TextView[3];

		// Ids are built from the index. For i = 0 the lookups are val_tab_tv01 on the left and
		// val_tab_tv04 on the right, up to 03 and 06, so the layout must define all six.
		for (int i = 0; i < 3; i++) {
			leftTabViews[i] = ((TextView) findViewById(getResources()
					.getIdentifier("val_tab_tv0" + (i + 1), "id",
							getPackageName())));
			rightTabViews[i] = ((TextView) findViewById(getResources()
					.getIdentifier("val_tab_tv0" + (i + 4), "id",
							getPackageName())));

			leftTabViews[i]
					.setOnTouchListener(new ChartTypeTabTouchListener(this, i));
			rightTabViews[i]
					.setOnTouchListener(new ConceptTabTouchListener(this, i));

		}

		leftTabViews[0].setBackgroundResource(ChartUtils.getSkinDrawableId(
				this, "_val_chart_tabtvbg_p"));
		rightTabViews[0].setBackgroundResource(ChartUtils.getSkinDrawableId(
				this, "_val_chart_tabtvbg_p"));

		leftTabViews[0].setTextColor(ChartUtils.getSkinColorId(this,
				"_ipo_ps_toptc"));
		rightTabViews[0].setTextColor(ChartUtils.getSkinColorId(this,
				"_ipo_ps_toptc"));

	}

	@Override
	protected void addListener() {
		backButton.setOnClickListener(new BackClickListener(this));

		refreshLayout.setOnRefreshListener(new IdeaRefreshListener(this));

		leftLink.setOnClickListener(new RiseMoreClickListener(this));
		rightLink.setOnClickListener(new FallMoreClickListener(this));
	}

	public final void loadData(final boolean isDelayed, boolean autoHide) {
		// Fetches all three lists for the user id saved under USER_INFO/USER_ID. isDelayed only
		// travels to the callback.
		JSONObjectAsyncTasker simpleAsyncTask = new JSONObjectAsyncTasker(this,
				UrlConstants.threeConceptListUrl, new IdeaThemeLoadCallback(
						this, isDelayed), new ConceptAllParser(this), autoHide);
		simpleAsyncTask.execute(new HashMap[] { RequestParamUtil.toMap(
				new String[] { "userId" },
				new String[] { SharedPrefsUtil.getString2(
						getApplicationContext(), "USER_INFO",
						"USER_ID") }) });
		// Holds back periodic refresh while this request runs.
		if (autoRefresher != null) {
			autoRefresher.setActive(false);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = true;
		switch (keyCode) {
		// Back finishes the screen with a slide-out animation and consumes the key. Other keys get
		// the default handling.
		case KeyEvent.KEYCODE_BACK:
			finish();
			overridePendingTransition(R.anim.set, R.anim.out_to_right);
			break;
		default:
			result = super.onKeyDown(keyCode, event);
			break;
		}
		return result;
	}

	final void showRightList(List mapList) {
		this.rightData = mapList;
		// Each call installs a new adapter that replaces any earlier one.
		rightAdapter = new MyListViewAdapterObj2(this, mapList,
				2, this.baseHandler,
				"",
				"");
		rightList.setAdapter(rightAdapter);
	}

	/**
	 * Sets leftData and installs a fresh adapter. Later setData calls on leftAdapter act on this
	 * adapter.
	 */
	static void showLeftList(IdeaThemeActivity activity, List mapList) {
		activity.leftData = mapList;
		activity.leftAdapter = new MyViewAdapter(activity, mapList, 20,
				activity.baseHandler, "", "", 6);
		activity.leftList.setAdapter(activity.leftAdapter);
	}

	static void showMiddleList(IdeaThemeActivity activity, List mapList) {
		activity.middleData = mapList;
		activity.middleAdapter = new MyViewAdapter(activity, mapList, 20,
				activity.baseHandler, "", "", 6);
		activity.middleList.setAdapter(activity.middleAdapter);
	}

	// 用新数据替换右侧列表内容，列表尚未创建时先创建
	static void refreshRightList(IdeaThemeActivity activity, List list) {
		// With no rightData yet and a non-null list, showRightList builds the view. With both
		// null, only the spinner stops. With existing data and a null list, the list ends up
		// empty.
		if (activity.rightData != null) {
			activity.rightData.clear();
		}
		// Example: rightData [a, b] and list [c] leave rightData as [c], still the same list
		// object, and then the adapter is notified.
		if (activity.rightData != null && list != null) {
			activity.rightData.addAll(list);
		} else if (activity.rightData == null && list != null) {
			activity.showRightList(list);
			activity.refreshLayout.setRefreshing(false);
			return;
		}
		if (activity.rightAdapter != null && activity.rightList != null) {
			activity.rightAdapter.notifyDataSetChangedAndClearCachedViews();
		}
		activity.refreshLayout.setRefreshing(false);
	}

	public final void loadConcepts() {
		// Sends no parameters and uses autoHide false. ConceptDataParser decodes the reply and
		// ConceptDataCallback applies it.
		JSONObjectAsyncTasker simpleAsyncTask = new JSONObjectAsyncTasker(this,
				UrlConstants.refreshConceptUrl,
				new ConceptDataCallback(this),
				new ConceptDataParser(this), false);
		simpleAsyncTask.execute(new HashMap[] { null });

		if (autoRefresher != null) {
			autoRefresher.setActive(false);
		}
	}

	public final void loadLeftChanges() {
		// Sends the left flag as text, for example leftChangeFlag 1 gives changeFlag "1".
		// ChangeFlagCallback stores the result by that flag. Unlike loadData, this leaves
		// autoRefresher as it is.
		JSONObjectAsyncTasker simpleAsyncTask = new JSONObjectAsyncTasker(this,
				UrlConstants.changeConceptRiseUrl, new ChangeFlagCallback(
						this), new RiseListParser(this), true);
		simpleAsyncTask.execute(new HashMap[] { RequestParamUtil.toMap(
				new String[] { "changeFlag" },
				new String[] { leftChangeFlag + "" }) });
	}

	public final void loadRightChanges() {
		// The right-side counterpart. It sends rightChangeFlag and is handled by
		// RiseListLoadCallback and FallListParser.
		JSONObjectAsyncTasker simpleAsyncTask = new JSONObjectAsyncTasker(this,
				UrlConstants.changeConceptFallUrl, new RiseListLoadCallback(
						this), new FallListParser(this), true);
		simpleAsyncTask.execute(new HashMap[] { RequestParamUtil.toMap(
				new String[] { "changeFlag" },
				new String[] { rightChangeFlag + "" }) });
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Runs on every return to the screen, including the first resume after onCreate.
		// HttpUtil.getRequestCount() is passed to startSessionTimer.
		if (autoRefresher != null) {
			autoRefresher.enable();
			autoRefresher.startSessionTimer(HttpUtil.getRequestCount());
		}
	}

	@Override
	protected void onPause() {
		super.onPause();

		// Stops periodic refresh while the screen is not in front.
		if (autoRefresher != null) {
			autoRefresher.stop();
		}
	}
}

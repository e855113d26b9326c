/*
 * Shows the stocks picked by one strategy, with an inflated header above the list. The header
 * holds the name, categories, update date, period, description lines, pick count and two rows of
 * tab labels. Intent extras fill the header and choose condition mode (type "0") or group mode.
 * That mode decides the request URL, the query key and value, and whether the action button is
 * shown. loadData sends the user id, the condition or group id, the date, cookie and the current
 * orderBy and sortField. The static helpers receive the activity and install, refill or append
 * data through the shared items and secondaryItems lists. A confirmation dialog and a group post
 * request are also provided.
 */
package com.sy.shiye.st.activity.homepage.bigdata;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.adapter.bigdata.BigDataDetailListItem3Adapter;
import com.sy.shiye.st.adapter.bigdata.BigDataDetailListItem4Adapter;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.ui.LEDView;
import com.sy.shiye.st.ui.RefreshLayout;
import com.sy.shiye.st.util.JSONObjectAsyncTaskerForNews;
import com.sy.shiye.st.util.PostImgAsyncTasker;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.SwipeRefreshHelper;
import com.sy.shiye.st.util.UrlConstants;

import java.util.List;

import org.json.JSONArray;

/**
 * 首页-大数据-策略个股列表页
 * 
 */
public class BigDataStockDetailActivity extends BaseActivity {
	private ImageButton backButton;
	private ImageButton actionButton;
	RefreshLayout refreshLayout;
	ListView listView;

	LinearLayout tabLayoutLeft;
	LinearLayout tabLayoutRight;
	TextView[] leftMoneyTexts;
	TextView[] rightMoneyTexts;

	private TextView category1View;
	private TextView category2View;
	TextView conditionName;
	private LEDView ledView;
	private TextView periodView;
	TextView descView;
	private TextView explainView;
	private TextView recommendView;
	private TextView selectNumView;
	private TextView actionTextView;
	private RelativeLayout moreLayout;
	private TextView moreTextView;
	TextView extraTextView;
	Drawable arrowIcon;
	Drawable highIcon;
	Drawable lowIcon;

	BigDataDetailListItem3Adapter item3Adapter;
	BigDataDetailListItem4Adapter item4Adapter;

	List items = null;
	/**
	 * Points at the notificationImages list handed to the current adapter, and is refilled in
	 * place on refresh together with items.
	 */
	List secondaryItems = null;
	List thirdItems = null;

	// 加载数据相关
	private String requestUrl;
	String cookie = ""; // 客户端保持会话连接

	int page = 1;

	/** 得到数据的列表排序 */
	String orderBy = "";
	/** 要排序的字段 */
	String sortField = "";
	int selectedIndex = -1;

	String condition = ""; // 筛选条件
	String compositeId;
	String type; // "0"时按条件查询，否则按组合查询
	String requestDate; // 日期

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.host_layout);

		//初始化组件
		initComponets();
		//添加监听器
		addListener();
		// Runs after initComponets, since it needs requestUrl, type, condition, compositeId and
		// requestDate read from the intent there.
		loadData(false, true, false);
	}

	@Override
	protected void initComponets() {
		backButton = (ImageButton) findViewById(R.id.backbutton);
		actionButton = (ImageButton) findViewById(R.id.action_price_button);
		listView = (ListView) findViewById(R.id.listview);
		refreshLayout = (RefreshLayout) findViewById(R.id.refreshlayout);

		TextView titleTextView = (TextView) this.findViewById(R.id.activity_title);
		titleTextView.setText(getResources().getString(R.string.bigdata_tv15));
		RelativeLayout titleLayout = (RelativeLayout) findViewById(R.id.relativeLayout);
		titleLayout.setBackgroundColor(ChartUtils.getSkinColorId(this, "_ipo_ps_toptc"));

		// 设置加载动画颜色
		SwipeRefreshHelper.showColorScheme(refreshLayout);

		// This layout becomes a list header (see addHeaderView below), so every header widget is
		// looked up in it rather than in the activity layout.
		View footerViews = LayoutInflater.from(getApplicationContext()).inflate(
				R.layout.bigdata_selectstock_detail_headlayout2, null);
		conditionName = (TextView) footerViews.findViewById(R.id.condition_name);
		category1View = (TextView) footerViews.findViewById(R.id.category_name1);
		category2View = (TextView) footerViews.findViewById(R.id.category_name2);
		ledView = (LEDView) footerViews.findViewById(R.id.udate_time);
		periodView = (TextView) footerViews.findViewById(R.id.period);
		descView = (TextView) footerViews.findViewById(R.id.condition_desc);
		explainView = (TextView) footerViews.findViewById(R.id.explain);
		recommendView = (TextView) footerViews.findViewById(R.id.recommend);
		tabLayoutLeft = (LinearLayout) footerViews.findViewById(R.id.tab_layout_left);
		tabLayoutRight = (LinearLayout) footerViews.findViewById(R.id.tab_layout_right);
		selectNumView = (TextView) footerViews.findViewById(R.id.select_num);
		actionTextView = (TextView) footerViews.findViewById(R.id.action_txt);
		moreTextView = (TextView) footerViews.findViewById(R.id.more_txt);
		extraTextView = (TextView) footerViews.findViewById(R.id.txt_extra);
		moreLayout = (RelativeLayout) footerViews.findViewById(R.id.more_layout);
		ledView.setTextSize(18);
		ledView.setTextColor(ChartUtils.getSkinColorId(this, "_ipo_ps_toptc"));

		// 设置文字颜色和图标
		explainView.setTextColor(ChartUtils.getSkinColorId(this, "_ipo_ps_toptc"));
		recommendView.setTextColor(ChartUtils.getSkinColorId(this, "_ipo_ps_toptc"));
		actionTextView.setTextColor(ChartUtils.getSkinColorId(this, "_ipo_ps_toptc"));
		selectNumView.setBackgroundColor(ChartUtils.getSkinColorId(this, "_ipo_ps_toptc"));
		// setCompoundDrawables draws nothing for a drawable without bounds, so each icon gets
		// bounds from its own minimum width and height.
		Drawable drawable = getResources().getDrawable(
				ChartUtils.getSkinDrawableId(this, "_icon_details_explain"));
		drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
		explainView.setCompoundDrawables(drawable, null, null, null);
		Drawable drawable2 = getResources().getDrawable(
				ChartUtils.getSkinDrawableId(this, "_icon_details_recommend"));
		drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
		recommendView.setCompoundDrawables(drawable2, null, null, null);

		Intent intent = getIntent();
		requestDate = intent.getStringExtra("u_time");
		condition = intent.getStringExtra("condition");
		compositeId = intent.getStringExtra("composite_id");
		type = intent.getStringExtra("type");
		// Any type other than "0", including a missing extra, selects group mode, which also
		// reveals the action button with its own image.
		if ("0".equals(type)) {
			requestUrl = UrlConstants.stockPickInfoUrl;
		} else {
			requestUrl = UrlConstants.myStockPickInfoUrl;

			actionButton.setVisibility(View.VISIBLE);
			actionButton.setImageResource(R.drawable.bigdata_pl_dlbtn_bg);
		}
		conditionName.setText(intent.getStringExtra("condition_name"));
		category1View.setText(intent.getStringExtra("category_1_name"));
		category2View.setText(intent.getStringExtra("category_2_name"));
		ledView.setText(requestDate);
		periodView.setText(intent.getStringExtra("u_period"));
		descView.setText(intent.getStringExtra("condition_desc"));
		selectNumView.setText(intent.getStringExtra("select_num"));
		moreLayout.setVisibility(View.GONE);
		// condition_desc is first set as raw text and is replaced only if it parses as a JSON
		// array. For example, ["a","b","c"] becomes three lines with no trailing newline, a
		// one-element array shows that element, and an empty array shows empty text. Parse errors
		// are swallowed, which leaves the raw text in place.
		try {
			JSONArray jsonArray = new JSONArray(intent.getStringExtra("condition_desc"));
			if (jsonArray.length() != 1) {
				StringBuffer sb = new StringBuffer();
				for (int i = 0; i < jsonArray.length(); i++) {
					if (i == jsonArray.length() - 1) {
						sb.append(jsonArray.getString(i));
					} else {
						sb.append(jsonArray.getString(i) + "\n");
					}
				}
				descView.setText(sb.toString());
			} else {
				descView.setText(jsonArray.getString(0));
			}
			// The more layout, hidden just above, is shown only for five or more description
			// entries.
			if (jsonArray.length() > 4) {
				moreLayout.setVisibility(View.VISIBLE);
			}
		} catch (Exception e) {
		}

		// 金钱榜
		leftMoneyTexts = new TextView[3];
		rightMoneyTexts = new TextView[4];
		for (int i = 0; i < 4; i++) {
			if (i < 3) {
				leftMoneyTexts[i] = (TextView) footerViews.findViewById(getResources()
						.getIdentifier("money_toptv" + (i + 2), "id", getPackageName()));
				leftMoneyTexts[i].setOnClickListener(new StockSortClickListener(this, i));
			}
			rightMoneyTexts[i] = (TextView) footerViews.findViewById(getResources().getIdentifier(
					"money_toptv" + (i + 5), "id", getPackageName()));
			rightMoneyTexts[i].setOnClickListener(new CategoryClickListener(this, i));
		}
		tabLayoutLeft.setBackgroundResource(ChartUtils.getSkinDrawableId(this,
				"_myatteniontab_topbg"));
		tabLayoutRight.setBackgroundResource(ChartUtils.getSkinDrawableId(this,
				"_myatteniontab_topbg"));

		// The false argument makes the header non-selectable. It is added before any adapter is
		// set, which older Android versions require of addHeaderView.
		listView.addHeaderView(footerViews, null, false);

		// The sort icons get their bounds once here, so the same instances can be reused with
		// setCompoundDrawables.
		arrowIcon = getResources().getDrawable(R.drawable.high_low);
		arrowIcon.setBounds(0, 0, arrowIcon.getMinimumWidth(), arrowIcon.getMinimumHeight());
		highIcon = getResources().getDrawable(
				ChartUtils.getSkinDrawableId(BigDataStockDetailActivity.this, "_high2"));
		highIcon.setBounds(0, 0, highIcon.getMinimumWidth(), highIcon.getMinimumHeight());
		lowIcon = getResources().getDrawable(
				ChartUtils.getSkinDrawableId(BigDataStockDetailActivity.this, "_low2"));
		lowIcon.setBounds(0, 0, lowIcon.getMinimumWidth(), lowIcon.getMinimumHeight());
	}

	@Override
	protected void addListener() {
		// 返回
		backButton.setOnClickListener(new CloseActivityListener(this));
		actionButton.setOnClickListener(new RetryClickListener(this));

		// 刷新
		refreshLayout.setOnRefreshListener(new StockDetailRefreshListener(this));

		// 加载更多
		refreshLayout.setOnLoadListener(new StockDetailLoadMoreListener(this));

		moreLayout.setOnClickListener(new ExpandToggleListener(BigDataStockDetailActivity.this));
		moreTextView.setOnClickListener(new HistoryClickListener(BigDataStockDetailActivity.this));
	}

	/**
	 * 用列表项3适配器显示列表
	 */
	static void applyItem3List(BigDataStockDetailActivity activity, List itemList,
			List notificationImages, List sendTimes) {
		// A package-level static wrapper, because showItem3List itself is private.
		activity.showItem3List(itemList, notificationImages, sendTimes);
	}

	/**
	 * 用列表项3适配器显示列表
	 *
	 * @param itemList
	 * @param notificationImages
	 * @param sendTimes
	 */
	private void showItem3List(List itemList, List notificationImages, List sendTimes) {
		// Both fields now point at the lists given to the adapter, so a refresh can update them in
		// place.
		items = itemList;
		secondaryItems = notificationImages;

		item3Adapter = new BigDataDetailListItem3Adapter(BigDataStockDetailActivity.this,
				itemList, notificationImages, sendTimes);
		listView.setAdapter(item3Adapter);

		refreshLayout.isCanLoad2(items == null ? 0 : items.size());
		// 去掉“加载完成”
		refreshLayout.removeFooterView();
	}

	/**
	 * 刷新后用新数据替换列表项3的数据
	 */
	static void onItem3Refreshed(BigDataStockDetailActivity activity, List itemList,
			List notificationImages, List sendTimes) {
		if (activity.items != null) {
			activity.items.clear();
		}
		// When secondaryItems exists, notificationImages must be non-null, because addAll on null
		// throws before items is refilled.
		if (activity.secondaryItems != null) {
			activity.secondaryItems.clear();
			activity.secondaryItems.addAll(notificationImages);
		}
		// With an existing list, new data is added in place. With no list yet, the show method
		// installs an adapter and returns early after ending refreshing. With null new data, the
		// cleared list stays empty and isCanLoad2 receives 0.
		if (activity.items != null && itemList != null) {
			activity.items.addAll(itemList);
		} else if (activity.items == null && itemList != null) {
			activity.showItem3List(itemList, notificationImages, sendTimes);
			activity.refreshLayout.setRefreshing(false);
			return;
		}
		if (activity.item3Adapter != null && activity.listView != null) {
			activity.item3Adapter.notifyDataSetChanged();
		}
		activity.refreshLayout.isCanLoad2(itemList == null ? 0 : itemList.size());
		activity.refreshLayout.setRefreshing(false);
	}

	/**
	 * 加载更多后追加列表项3的数据
	 */
	static void onItem3LoadedMore(BigDataStockDetailActivity activity, List itemList) {
		// Requires that item3Adapter was installed by the item3 show path, because it is used here
		// without a null check.
		if (activity.items != null && itemList != null) {
			activity.items.addAll(itemList);
			activity.item3Adapter.notifyDataSetChanged();
		}
		// Passes the size of this page only, so a null page counts as 0.
		activity.refreshLayout.isCanLoad2(itemList != null ? itemList.size() : 0);
		activity.refreshLayout.setLoading(false);
	}

    /**
     * 用列表项4适配器显示列表
     *
     * @param itemList
     * @param notificationImages
     * @param sendTimes
     */
    final void showItem4List(final List itemList, final List notificationImages, final List sendTimes) {
        // Replaces both shared list references and the adapter. Refresh and load-more must then
        // use the item4 helpers.
        items = itemList;
        secondaryItems = notificationImages;

        item4Adapter = new BigDataDetailListItem4Adapter(BigDataStockDetailActivity.this,
                itemList, notificationImages, sendTimes);
        listView.setAdapter(item4Adapter);

        refreshLayout.isCanLoad2(items == null ? 0 : items.size());
        // 去掉“加载完成”
        refreshLayout.removeFooterView();
    }

	/**
	 * 刷新后用新数据替换列表项4的数据
	 */
	static void onItem4Refreshed(BigDataStockDetailActivity activity, List itemList,
			List notificationImages, List sendTimes) {
		// Same cases as the item3 refresh, but it falls back to showItem4List and notifies
		// item4Adapter.
		if (activity.items != null) {
			activity.items.clear();
		}
		if (activity.secondaryItems != null) {
			activity.secondaryItems.clear();
			activity.secondaryItems.addAll(notificationImages);
		}
		if (activity.items != null && itemList != null) {
			activity.items.addAll(itemList);
		} else if (activity.items == null && itemList != null) {
			activity.showItem4List(itemList, notificationImages, sendTimes);
			activity.refreshLayout.setRefreshing(false);
			return;
		}
		if (activity.item4Adapter != null && activity.listView != null) {
			activity.item4Adapter.notifyDataSetChanged();
		}
		activity.refreshLayout.isCanLoad2(itemList == null ? 0 : itemList.size());
		activity.refreshLayout.setRefreshing(false);
	}

	/**
	 * 加载更多后追加列表项4的数据
	 */
	static void onItem4LoadedMore(BigDataStockDetailActivity activity, List itemList) {
		// Requires item4Adapter to exist already, because it is used here without a null check.
		if (activity.items != null && itemList != null) {
			activity.items.addAll(itemList);
			activity.item4Adapter.notifyDataSetChanged();
		}
		activity.refreshLayout.isCanLoad2(itemList != null ? itemList.size() : 0);
		activity.refreshLayout.setLoading(false);
	}

	/**
	 * 加载数据
	 */
	static void requestData(BigDataStockDetailActivity activity, boolean refresh,
			boolean showProgress, boolean isSort) {
		// Both refresh and isSort are captured in the StockDetailDataCallback created by loadData.
		activity.loadData(refresh, showProgress, isSort);
	}

	/**
	 * 获取策略个股列表
	 * 
	 * @param refresh
	 * @param showProgress
	 * @param isSort
	 */
	private void loadData(boolean refresh, boolean showProgress, boolean isSort) {
		// The second key and its value both switch on type: groupId with compositeId in group
		// mode, condition with condition otherwise. orderBy and sortField are read at call time
		// and start empty. Setting them before calling loadData therefore changes the order
		// requested.
		new JSONObjectAsyncTaskerForNews(BigDataStockDetailActivity.this, requestUrl,
				new StockDetailDataCallback(BigDataStockDetailActivity.this, refresh, isSort),
				new StockDetailParser(BigDataStockDetailActivity.this), showProgress)
				.execute(RequestParamUtil.toMap(new String[] { "userId",
						!"0".equals(type) ? "groupId" : "condition", "requestDate",
						"cookie", "orderBy", "sortField" }, new String[] {
						SharedPrefsUtil.getString2(getApplicationContext(), "USER_INFO",
								"USER_ID"),
						!"0".equals(type) ? compositeId : condition, requestDate, cookie, orderBy,
						sortField }));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
		// Only the key-down event of the back key finishes the activity, with a custom transition.
		// Every other key event goes to the default handling.
		if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {// 是否是返回键
			finish();
			overridePendingTransition(2130968580, 2130968586);

			return true;
		} else {
			return super.onKeyDown(keyCode, keyEvent);
		}
	}

	/**
	 * 显示组合操作确认对话框
	 */
	static void showGroupActionDialog(BigDataStockDetailActivity activity) {
		// Inflates R.layout.logout_dialog_c and sets its message to R.string.bigdata_deletetip.
		// Confirm and cancel each get a listener bound to this dialog. Touches on the outer view
		// go to OutsideTouchDismissListener, while the content layout's own touches go to
		// ConsumeTouchListener.
		Dialog dialog = new Dialog(activity, 2131361799);
		View view = LayoutInflater.from(activity).inflate(R.layout.logout_dialog_c, null);
		LinearLayout contentLayout = (LinearLayout) view.findViewById(2131166385);
		((TextView) view.findViewById(2131166386)).setText(activity.getResources().getString(
				R.string.bigdata_deletetip));
		Button confirmButton = (Button) view.findViewById(2131166388);
		Button cancelButton = (Button) view.findViewById(2131166387);
		dialog.setContentView(view);
		dialog.show();
		confirmButton.setOnClickListener(new ConfirmDismissListener(activity, dialog));
		cancelButton.setOnClickListener(new DismissDialogListener(activity, dialog));
		view.setOnTouchListener(new OutsideTouchDismissListener(activity, contentLayout, dialog));
		contentLayout.setOnTouchListener(new ConsumeTouchListener(activity));
		dialog.show();
	}

	/**
	 * 提交当前组合的操作请求
	 */
	static void postGroupAction(BigDataStockDetailActivity activity) {
		// Sends the stored user id with compositeId; StockDetailResultCallback handles the reply.
		new PostImgAsyncTasker(activity, UrlConstants.saveMyStockPickPolicyGroupUrl,
				new StockDetailResultCallback(activity)).execute(RequestParamUtil.toNameValuePairs(
				new String[] { "userId", "groupId" },
				new String[] {
						SharedPrefsUtil.getString2(activity.getApplicationContext(),
								"USER_INFO", "USER_ID"), activity.compositeId }));
	}
}

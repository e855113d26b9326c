/*
 * Fragment that lists a blogger's watch-list stocks as a table whose columns scroll sideways in
 * step. The header row holds a CHScrollRoommanView, and every view registered through
 * addScrollView is kept in scrollViews, so syncScroll can move all of them to the same offset.
 * bindLists and updateLists cut that list back to the header alone. loadOptional and
 * reloadOptional fetch the stock list for userId. saveCode, deleteCode and addCode post changes
 * for the stock held in code and orgId. A MarketTimer bound to messageHandler is started by
 * refreshAll, stopped by stopLoading and onPause, and marked inactive whenever a request is sent.
 */
package com.sy.shiye.st.view.sns.roomman;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseFragment;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.ui.CHScrollRoommanView;
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.HttpUtil;
import com.sy.shiye.st.util.JSONObjectAsyncTasker;
import com.sy.shiye.st.util.MarketTimer;
import com.sy.shiye.st.util.PostImgAsyncTasker;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.SwipeRefreshHelper;
import com.sy.shiye.st.util.UrlConstants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class MyOptionalView extends BaseFragment {

	/**
	 * 下拉刷新组件
	 */
	SwipeRefreshLayout refreshLayout;
	/**
	 * Header tab last chosen for sorting; loadOptional puts the plain arrow back on it and clears
	 * this field.
	 */
	TextView selectedView;
	public boolean initialized = false;
	/**
	 * Cleared at the start of every loadOptional call.
	 */
	public boolean needsRefresh = false;
	/**
	 * 弹出框
	 */
	PopupWindow popupWindow;
	/**
	 * 弹出框View
	 */
	private View popupView;
	/**
	 * 弹出框第一项文本
	 */
	private TextView popupFirstText;
	/**
	 * 弹出框第二项文本
	 */
	private TextView popupSecondText;
	/**
	 * 当前LayoutInflater
	 */
	LayoutInflater inflater;
	/**
	 * ListView 自选股列表ListView
	 */
	ListView listView;
	/**
	 * 适配器
	 */
	OptionalRecordAdapter adapter;
	/**
	 * 传入的用户Id
	 */
	String userId;
	/**
	 * 自选股列表中的当前项的机构Id
	 */
	String orgId;
	/**
	 * 当前选择股票代码
	 */
	String code;
	/**
	 * 箭头 > 图片显示
	 */
	Drawable arrowIcon;
	/**
	 * 上升显示的 前缀表示符
	 */
	Drawable highIcon;
	/**
	 * 下降显示的前缀表示符
	 */
	Drawable lowIcon;
	boolean sortAscending = false;
	/**
	 * 当前选择的Tab
	 */
	int selectedIndex = 0;
	/**
	 * Json解析list
	 */
	List items;
	/**
	 * Created only on the first initData call, behind a null check, so running initData again does
	 * not replace it.
	 */
	MarketTimer loader;
	/**
	 * 滚动标志位
	 */
	private boolean scrollLocked;
	/**
	 * 自选股Tab栏外层Layout
	 */
	LinearLayout headerLayout;
	/**
	 * 自选股Tab栏中的Text View
	 */
	TextView headerText;
	/**
	 * Width is the screen width divided by 3.5 and height is 140 scaled units; on a 1080 px wide
	 * screen the width is 1080 / 3.5 = 308.57, truncated to 308.
	 */
	LinearLayout.LayoutParams headerParams;
	/**
	 * 股票滚动View(表头)
	 */
	CHScrollRoommanView headerScrollView;
	/**
	 * 股票滚动View
	 */
	protected List scrollViews = new ArrayList();
	/**
	 * Company count from the last bind: updateLists compares against it to pick an in-place
	 * update, and bindLists compares against it to decide on message 19.
	 */
	int listSize;
	/**
	 * Horizontal offset last broadcast by syncScroll; bindLists resets it to 0 along with the
	 * header.
	 */
	int scrollX;
	/**
	 * 最后更新时间
	 */
	long lastUpdateTime;
    public HorizontalScrollView scrollView;

	private Handler messageHandler = new MyOptionalViewHandler(this);

	/**
	 * Static and replaced by every newInstance call; bindLists and addScrollView send through it,
	 * so newInstance must run before either.
	 */
	static Handler callbackHandler;

	public static MyOptionalView newInstance(Handler handler) {
        callbackHandler = handler;
        return new MyOptionalView();
    }

	@Override
	protected View initView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Kept because initData inflates the footer with it later.
		this.inflater = inflater;
		View view = inflater.inflate(R.layout.sns_roomman_optional_view, null);
		refreshLayout = (SwipeRefreshLayout) view
				.findViewById(R.id.my_optional_swip_refresh_layout);

		// 弹出窗口的布局及其中的两个TextView
		popupView = inflater.inflate(R.layout.optional_popup_view, null);
		// The final true makes the popup focusable, so it takes focus while shown.
		popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		popupFirstText = (TextView) popupView
				.findViewById(R.id.optional_type_popup_branch_text);
		popupSecondText = (TextView) popupView
				.findViewById(R.id.optional_type_popup_user_text);

		listView = (ListView) view.findViewById(R.id.sns_optional_list_view);
		listView.setFocusable(false);
    	listView.setFocusableInTouchMode(false);
		headerParams = new LinearLayout.LayoutParams((int) (mContext.screenWidth / 3.5),
						(int) (140 * AppConfig.getThirdScreenWidth()));
		headerParams.gravity = Gravity.CENTER;
		
		// 切换为旧版归并排序实现
		System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
		SwipeRefreshHelper.showColorScheme(refreshLayout);
		// 表头
		View headerView = this.inflater.inflate(
				R.layout.roomman_myoptional_scrollview, null);
		// 表头水平滚动View
		headerScrollView = (CHScrollRoommanView) headerView
				.findViewById(R.id.sns_roomman_optional_horizontal_scrollview);
		// 表头中部Layout
		headerLayout = (LinearLayout) headerView
				.findViewById(R.id.sns_my_optional_roomman_header_layout);
		// 第一列textView
		headerText = (TextView) headerView
				.findViewById(R.id.sns_roomman_optional_header_text);
		// The header scroll view is always the first entry, so it follows syncScroll like the rows
		// do.
		scrollViews.add(headerScrollView);
		headerText.setLayoutParams(headerParams);
		// Added as a non-selectable header, so it is not clickable and adapter row positions shift
		// down by one.
		listView.addHeaderView(headerView, null, false);

		// 自选股箭头 >
		arrowIcon = mContext.getResources().getDrawable(
				R.drawable._arrow_disclosure_indicator_dark);
		// setCompoundDrawables draws by the drawable's bounds, so each icon is sized to its
		// minimum size here before loadOptional puts arrowIcon on a tab.
		arrowIcon.setBounds(0, 0, arrowIcon.getMinimumWidth(),
				arrowIcon.getMinimumHeight());
		// 上涨幅显示图标
		highIcon = mContext.getResources().getDrawable(
				ChartUtils.getSkinDrawableId(mContext, "_high2"));
		highIcon.setBounds(0, 0, highIcon.getMinimumWidth(),
				highIcon.getMinimumHeight());
		// 下降幅显示图标
		lowIcon = mContext.getResources().getDrawable(
				ChartUtils.getSkinDrawableId(mContext, "_low2"));
		lowIcon.setBounds(0, 0, lowIcon.getMinimumWidth(),
				lowIcon.getMinimumHeight());
		return view;
	}

	@Override
	protected void initData() {
		Bundle args = getArguments();
		userId = args.getString("userId");
		
		// The footer is added only when the stored user id equals userId, and always before this
		// class sets any adapter on the list.
		if (SharedPrefsUtil.getString2(mContext, "USER_INFO",
                "USER_ID").equals(userId)) {
		// 仅查看自己的自选股时显示底部footer
		View footerView = inflater.inflate(
				R.layout.sns_roomman_myoptional_footer_view, null);
		footerView.setOnClickListener(new OpenStockListener(this));
		listView.addFooterView(footerView, null, false);
		}
		// Must exist before loadOptional below, which clears it.
		items = new ArrayList();
		popupFirstText.setOnClickListener(new DismissListener(this));
		popupSecondText
				.setOnClickListener(new OptionalDismissListener(this));
		// 定义listView的 refreshLayout的监听事件
		refreshLayout
				.setOnRefreshListener(new OptionalRefreshListener(this));
		popupView.setOnTouchListener(new OptionalTouchListener(this));
		listView.setOnScrollListener(new OptionalScrollListener(this));
		// The first load shows the waiting indicator and is not treated as a refresh.
		loadOptional(false, true);

		headerLayout.setBackgroundResource(ChartUtils.getSkinDrawableId(
				mContext, "_myatteniontab_topbg"));
		headerText.setBackgroundResource(ChartUtils.getSkinDrawableId(mContext,
				"_myatteniontab_topbg"));
		initialized = true;

		// Only on the first initData call is a timer built and a message with what = 20 queued on
		// messageHandler 5000 ms later.
		if (loader == null) {
			loader = new MarketTimer(messageHandler);
			Message msg = Message.obtain();
			msg.what = 20;
			messageHandler.sendMessageDelayed(msg, 5000);
		}
	}

	/**
	 * 弹出确认对话框
	 */
	void showConfirmDialog() {
		Dialog dialog = new Dialog(mContext, 2131361799);
		View dialogView = LayoutInflater.from(mContext).inflate(R.layout.logout_dialog_c, null);
		LinearLayout contentLayout = (LinearLayout) dialogView.findViewById(2131166385);
		((TextView) dialogView.findViewById(2131166386)).setText(mContext
				.getResources().getString(R.string.attention_company_del_dialog));
		Button confirmButton = (Button) dialogView.findViewById(2131166388);
		Button cancelButton = (Button) dialogView.findViewById(2131166387);
		dialog.setContentView(dialogView);
		dialog.show();
		// Both buttons get the dialog so their listeners can act on it; the outer view's touch
		// listener also receives contentLayout, which has its own touch listener.
		confirmButton.setOnClickListener(new OptionalConfirmListener(this, dialog));
		cancelButton.setOnClickListener(new OptionalCancelListener(this, dialog));
		dialogView.setOnTouchListener(new OutsideTouchDismissListener(this,
				contentLayout, dialog));
		contentLayout.setOnTouchListener(new ConsumeTouchListener(this));
		dialog.show();
	}

	/**
	 * 刷新所有数据（自选股）
	 */
	public final void refreshAll() {
		// Reactivates the timer that the request methods mark inactive, then starts its session
		// with the current HttpUtil request count.
		if (loader != null) {
			loader.setActive(true);
			loader.enable();
			loader.startSessionTimer(HttpUtil.getRequestCount());
		}
	}

	/**
	 * 停止加载数据（停止自选股Timer）
	 */
	public final void stopLoading() {
		if (loader != null) {
			loader.stop();
		}
	}
	
	/**
	 * 加载自选股行情信息
	 */
	public final void loadOptional(boolean isRefresh, boolean showWaiting) {
		// Resets the sort state: the previously chosen tab gets the plain arrow back and
		// selectedIndex returns to 0, before items is emptied for the new result.
		needsRefresh = false;
		if (this.selectedView != null) {
			this.selectedView.setCompoundDrawables(null, null, arrowIcon, null);
			this.selectedIndex = 0;
			this.selectedView = null;
		}
		if (items != null) {
			items.clear();
		}
		// zipFlag is always "1"; the result goes to MyOptionalDataCallback with isRefresh and is
		// parsed by CompanyListParser.
		new JSONObjectAsyncTasker(mContext, UrlConstants.bloggerStockListUrl,
				new MyOptionalDataCallback(this, isRefresh),
				new CompanyListParser(this), showWaiting)
				.execute(RequestParamUtil.toMap(new String[] { "bloggerId",
						"zipFlag" }, new String[] { userId, "1" }));
		// The timer stays inactive until refreshAll, which updateLists calls.
		if (loader != null) {
			loader.setActive(false);
		}
	}

	/**
	 * 显示自选股头部标签布局
	 * 
	 * @param headerTexts
	 * @param bodyList
	 */
	final void bindLists(List headerTexts, List bodyList, List companys) {
		// Tabs are built only once, when the header layout is still empty and there are header
		// texts, and the builder runs on the UI thread.
		if (headerLayout.getChildCount() == 0 && headerTexts.size() > 0) {
			mContext.runOnUiThread(new TabViewBuilder(this, headerTexts,
					bodyList, companys));
		}

		// For example, a first bind of 8 companies finds listSize at 0 and sends 19, and a later
		// bind with 8 again sends nothing. An empty first result sends nothing either, since 0
		// equals 0.
		if (listSize != companys.size()) {
			callbackHandler.sendEmptyMessage(19);
		}

		// A new adapter brings new row views, so the list is cut back to the header and the header
		// scrolls back to offset 0.
		scrollViews.clear();
		scrollViews.add(headerScrollView);
		headerScrollView.scrollTo(0, 0);
		scrollX = 0;
		listSize = companys.size();
		adapter = new OptionalRecordAdapter(this, mContext, bodyList, companys);
		listView.setAdapter(adapter);
	}

	/**
	 * 条数不变时只更新适配器数据，否则重新绑定列表
	 */
	void updateLists(List headerTexts, List bodyList, List companys) {
		// The timer is stopped and restarted on every result. With the same count as before, for
		// example 12 and 12, only the adapter data is swapped and the header keeps its offset. A
		// changed count, or no adapter yet, goes through bindLists.
		stopLoading();
		refreshAll();
		if (adapter != null && listSize == companys.size()) {
			scrollViews.clear();
			scrollViews.add(headerScrollView);
			adapter.setDatas(bodyList);
			adapter.setOneDatas(companys);
			adapter.notifyDataSetChanged();
			refreshLayout.setRefreshing(false);
		} else {
			bindLists(headerTexts, bodyList, companys);
		}
	}

	/**
	 * 重新加载自选股列表
	 */
	public final void reloadOptional() {
		// Same endpoint and parameters as loadOptional, but with a different callback and parser,
		// no waiting indicator, no tab reset and no change to the timer.
		if (items != null) {
			items.clear();
		}
		new JSONObjectAsyncTasker(mContext, UrlConstants.bloggerStockListUrl,
				new CompanyListCallback(this), new CompanyTabParser(
						this), false).execute(RequestParamUtil.toMap(
				new String[] { "bloggerId", "zipFlag" }, new String[] {
						userId, "1" }));
	}

	/**
	 * 提交当前选择的股票代码
	 */
	protected final void saveCode() {
		// code and orgId must be set before this call; an empty orgId is sent as an empty string.
		new PostImgAsyncTasker(mContext, UrlConstants.topMyStockUrl,
				new DelayedRefreshCallback(this))
				.execute(RequestParamUtil
						.toNameValuePairs(new String[] { "userId", "code",
								"orgid" }, new String[] { userId, code,
								CommonUtils.isEmpty(this.orgId) ? "" : orgId }));
		if (loader != null) {
			loader.setActive(false);
		}
	}

	/**
	 * 删除当前选择的股票
	 */
	void deleteCode() {
		new PostImgAsyncTasker(mContext, UrlConstants.subtractMyStockUrl,
				new ResultRefreshCallback(this))
				.execute(RequestParamUtil
						.toNameValuePairs(new String[] { "code", "orgid",
								"userId" }, new String[] { code, orgId, userId }));
		if (loader != null) {
			loader.setActive(false);
		}
	}

	/**
	 * 将当前选择的股票提交到登录用户名下
	 */
	void addCode() {
		// Posts the logged-in user's id from shared preferences, not userId, so the stock goes to
		// the viewer's own list.
		new PostImgAsyncTasker(mContext, UrlConstants.addMyStockUrl,
				new AttentionCallback(this))
				.execute(RequestParamUtil
						.toNameValuePairs(new String[] { "code", "userId" },
								new String[] { code, SharedPrefsUtil.getString2(
										mContext.getApplicationContext(),
										"USER_INFO", "USER_ID") }));
		if (loader != null) {
			loader.setActive(false);
		}
	}

	public final void setScrollLocked(boolean scrollLocked) {
		this.scrollLocked = scrollLocked;
	}

	@SuppressLint("NewApi")
	public final void addScrollView(CHScrollRoommanView scrollView) {
		// The contains check keeps a view from being registered twice when the same row view is
		// passed again.
		if (!scrollViews.contains(scrollView)) {
			scrollViews.add(scrollView);
		}
		callbackHandler.post(new ScrollToRunnable(this, scrollView));
	}

	public final void syncScroll(int y, int scrollX, int i, int oldX) {
		// Pull-to-refresh is switched off during a mainly sideways drag. Example: y = 100, i =
		// 120, scrollX = 5 and oldX = 0 give a difference of 20 > 10 and 5 < 50, so it is
		// disabled; any other mix re-enables it.
		if (Math.abs(i - y) > 10 && Math.abs(scrollX - oldX) < 50) {
			refreshLayout.setEnabled(false);
		} else {
			refreshLayout.setEnabled(true);
		}

		CHScrollRoommanView scrollView;
		for (Iterator iterator = scrollViews.iterator(); iterator
				.hasNext();) {
			scrollView = (CHScrollRoommanView) iterator.next();
			// Every registered view except the one held in the scrollView field is moved, with y
			// as the x offset and scrollX as the y offset, and y is stored as the shared offset.
			if (this.scrollView != scrollView) {
				scrollView.smoothScrollTo(y, scrollX);
				if (this.scrollX != y) {
					this.scrollX = y;
				}
			}
		}
	}
	
	@Override
	public void onPause() {
		super.onPause();
		// The timer stops whenever the fragment pauses; only refreshAll starts it again.
		stopLoading();
	}
	
}

/*
 * Fragment that shows the user's funds in a ListView under a header, where the header and each row
 * scroll sideways through CHScrollMoneyView. Every registered CHScrollMoneyView goes into
 * scrollViews, and syncScroll moves all of them to the same x while turning pull-to-refresh off
 * during sideways drags. Rows come from myFundListUrl through CompanyListParser2 and are shown by
 * populateTable or updateTable. loadFilterData and postFundCode send the current code and orgId to
 * other fund endpoints.
 */
package com.sy.shiye.st.view.myattentionview;

import android.view.Gravity;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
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
import com.sy.shiye.st.ui.CHScrollMoneyView;
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.JSONObjectAsyncTasker;
import com.sy.shiye.st.util.PostImgAsyncTasker;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.SwipeRefreshHelper;
import com.sy.shiye.st.util.UrlConstants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class MyViewMoneyView extends BaseFragment {

	ListView listView;
	/**
	 * Static and set by newInstance; registerScrollView posts through it, so it must be set before
	 * rows register.
	 */
	static Handler parentHandler;
	/**
	 * syncScroll skips this view when it passes a scroll on.
	 */
	public HorizontalScrollView scrollView;

	// ----------------定义头
	// 通用变量--------------
	SwipeRefreshLayout refreshLayout;
	CHScrollMoneyView headerScroll;
	/** 表头文本 */
	TextView filterText;
	LinearLayout headerContainer;
	LinearLayout.LayoutParams headerParams;
	PopupWindow popupWindow;
	private View popupView;
	private TextView popupTitle;
	private TextView popupSubtitle;
	List rows;
	/**
	 * Last x applied by syncScroll; reset to 0 whenever a new adapter is set.
	 */
	int lastScrollX;
	MoneyListAdapter adapter;
	/**
	 * code and orgId are sent by loadFilterData and postFundCode and are null until assigned.
	 */
	String code;
	String orgId;

	int activeIndex = 0;
	/**
	 * Holds the header scroll view first, then each registered row view; it is cut back to just
	 * the header whenever the table data is replaced.
	 */
	protected List scrollViews = new ArrayList();

	public static MyViewMoneyView newInstance(Handler parent) {
		parentHandler = parent;
		MyViewMoneyView fragment = new MyViewMoneyView();
		return fragment;
	}

	@Override
	protected View initView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		this.inflater = inflater;
		View view = inflater.inflate(R.layout.myview_main_view6, null);
		this.refreshLayout = ((SwipeRefreshLayout) view
				.findViewById(R.id.money_refreshLayout));
		this.popupView = inflater.inflate(R.layout.popup_menu_item, null);
		this.popupWindow = new PopupWindow(this.popupView, -2, -2, true);
		this.popupTitle = (TextView) this.popupView
				.findViewById(R.id.popup_title);
		this.popupSubtitle = (TextView) this.popupView
				.findViewById(R.id.popup_subtitle);
		listView = (ListView) view.findViewById(R.id.money_stockList);
		listView.setFocusable(false);
		listView.setFocusableInTouchMode(false);

		// Header cell width is screenWidth / 3.4, truncated; for example, 1080 / 3.4 = 317.6 gives
		// 317. The height scales 140 by AppConfig.getThirdScreenWidth().
		this.headerParams = new LinearLayout.LayoutParams(
				(int) (mContext.screenWidth / 3.4),
				(int) (140.0F * AppConfig.getThirdScreenWidth()));
		this.headerParams.gravity = Gravity.CENTER;
		// Asks java.util.Arrays to use the legacy merge sort on runtimes that read this property;
		// that sort does not throw when a comparator breaks the Comparator contract.
		System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
		SwipeRefreshHelper.showColorScheme(this.refreshLayout);
		return view;
	}

	@Override
	protected void initData() {
		View header = inflater.inflate(
				R.layout.myattention_list_stock_money_header, null);
		headerScroll = (CHScrollMoneyView) header
				.findViewById(R.id.nameTableHeader);
		headerContainer = (LinearLayout) header
				.findViewById(R.id.nameTableContainer);
		filterText = (TextView) header.findViewById(R.id.financeTableHeader);
		Drawable drawable = this.getResources().getDrawable(
				ChartUtils.getSkinDrawableId(mContext, "_edit_btn"));
		// setBounds is needed because setCompoundDrawables, unlike its WithIntrinsicBounds
		// variant, draws with the bounds as given.
		drawable.setBounds(0, 0, drawable.getMinimumWidth(),
				drawable.getMinimumHeight());
		filterText.setCompoundDrawables(drawable, null, null, null);
		filterText.setLayoutParams(this.headerParams);
		// Added as a non-selectable header, so positions reported by list callbacks are shifted by
		// one.
		this.listView.addHeaderView(header, null, false);
		View profession = this.inflater.inflate(
				R.layout.fund_entrance_item_get_more, null);
		profession.setOnClickListener(new MoneyProfessionClickListener(this));
		this.listView.addFooterView(profession, null, false);

		this.popupTitle.setOnClickListener(new MoneyDismissAndReloadClick(this));
		this.popupSubtitle.setOnClickListener(new MoneyDismissAndLoadClick(
				this));
		this.refreshLayout.setOnRefreshListener(new MoneyRefreshListener(this));
		this.popupView.setOnTouchListener(new MoneyPopupTouchListener(this));
		this.listView.setOnScrollListener(new MoneyListScrollListener(this));
		this.filterText.setOnClickListener(new MoneyEditCompanyClick(this));
		this.rows = new ArrayList();
	}

	/**
	 * Shows a dialog with the attention_money_del_dialog text. The confirm and cancel buttons each
	 * get a listener that holds the dialog, and touch listeners go on both the outer view and its
	 * content layout.
	 */
	static void showConfirmDialog(MyViewMoneyView view) {
		Dialog dialog = new Dialog(view.mContext, 2131361799);
		View dialogView = LayoutInflater.from(view.mContext).inflate(
				R.layout.logout_dialog_c, null);
		LinearLayout contentLayout = (LinearLayout) dialogView
				.findViewById(2131166385);
		((TextView) dialogView.findViewById(2131166386)).setText(view.mContext
				.getResources().getString(R.string.attention_money_del_dialog));
		Button confirmButton = (Button) dialogView.findViewById(2131166388);
		Button cancelButton = (Button) dialogView.findViewById(2131166387);
		dialog.setContentView(dialogView);
		dialog.show();
		confirmButton.setOnClickListener(new MoneyResetDismissClick(view,
				dialog));
		cancelButton.setOnClickListener(new MoneyDismissClick(view,
				dialog));
		dialogView.setOnTouchListener(new OutsideTouchDismissListener(view,
				contentLayout, dialog));
		contentLayout.setOnTouchListener(new ConsumeTouchListener(
				view));
		dialog.show();
	}

	public final void loadMoneyData(boolean refresh, boolean cancelable) {

		// Posts userId and zipFlag "1" to myFundListUrl; CompanyListParser2 transforms the reply,
		// and MoneyDataCallback, given refresh, handles the result.
		JSONObjectAsyncTasker asyncTasker = new JSONObjectAsyncTasker(
				mContext, UrlConstants.myFundListUrl, new MoneyDataCallback(this, refresh),
				new CompanyListParser2(this), cancelable);
		HashMap businessParams = RequestParamUtil.toMap(new String[] {
				"userId", "zipFlag" }, new String[] {
				SharedPrefsUtil.getString2(mContext.getApplicationContext(),
						"USER_INFO", "USER_ID"), "1" });
		HashMap[] params = new HashMap[] { businessParams };
		asyncTasker.execute(params);
	}

	final void populateTable(List names, List datas, List oneDatas) {
		// Header name cells are built once, on the UI thread, and only while the header container
		// is empty and there are names to show.
		if (this.headerContainer.getChildCount() == 0 && names.size() > 0) {
			mContext.runOnUiThread(new TopNameViewsTask(this, names));
		}

		// Row views registered for the old adapter are dropped; the header stays so that new rows
		// sync with it.
		this.scrollViews.clear();
		this.scrollViews.add(this.headerScroll);

		adapter = new MoneyListAdapter(this, this.mContext, datas, oneDatas);
		// The header and lastScrollX start at 0, so freshly bound rows line up with the header.
		this.lastScrollX = 0;
		this.listView.setAdapter(adapter);
		this.headerScroll.scrollTo(0, 0);
	}

	/** 已有适配器时只更新数据，否则重新建表 */
	static void updateTable(MyViewMoneyView view, List names, List datas,
			List oneDatas) {
		// With an adapter already set, the data is swapped in place and the refresh indicator is
		// stopped; otherwise populateTable builds the whole table.
		if (view.adapter != null) {
			view.scrollViews.clear();
			view.scrollViews.add(view.headerScroll);
			view.adapter.setDatas(datas);
			view.adapter.setOneDatas(oneDatas);
			view.adapter.notifyDataSetChanged();
			view.refreshLayout.setRefreshing(false);
		} else {
			view.populateTable(names, datas, oneDatas);
		}
	}

	protected final void loadFilterData() {
		// Posts userId, code and orgid to topMyFundUrl; MoneyRefreshCallback handles the reply.
		PostImgAsyncTasker asyncTasker = new PostImgAsyncTasker(this.mContext,
				UrlConstants.topMyFundUrl, new MoneyRefreshCallback(this));

		ArrayList parameter = RequestParamUtil.toNameValuePairs(new String[] {
				"userId", "code", "orgid" },
				new String[] {
						SharedPrefsUtil.getString2(
								mContext.getApplicationContext(), "USER_INFO",
								"USER_ID"), this.code, this.orgId });
		asyncTasker
				.execute(new ArrayList[] { parameter });
	}

	static void postFundCode(MyViewMoneyView view) {
		// Sends the same three fields as loadFilterData, in a different order, to addMyFundUrl
		// with MoneyResultCallback.
		PostImgAsyncTasker asyncTasker = new PostImgAsyncTasker(view.mContext,
				UrlConstants.addMyFundUrl, new MoneyResultCallback(view));

		ArrayList parameter = RequestParamUtil.toNameValuePairs(new String[] {
				"code", "orgid", "userId" },
				new String[] {
						view.code,
						view.orgId,
						SharedPrefsUtil.getString2(
								view.mContext.getApplicationContext(),
								"USER_INFO", "USER_ID") });
		asyncTasker
				.execute(new ArrayList[] { parameter });
	}

	LayoutInflater inflater;

	public final boolean isEditable() {
		return editable;
	}

	private boolean editable;

	public final void setEditable(boolean editable) {
		this.editable = editable;
	}

	public final void applyTheme() {
		// Redraws for the current skin: header and filter backgrounds, adapter rows and the edit
		// icon.
		this.headerContainer.setBackgroundResource(ChartUtils
				.getSkinDrawableId(mContext, "_myatteniontab_topbg"));
		this.filterText.setBackgroundResource(ChartUtils.getSkinDrawableId(
				mContext, "_myatteniontab_topbg"));
		if (this.adapter != null) {
			this.adapter.notifyDataSetChanged();
		}
		Drawable drawable = this.getResources().getDrawable(
				ChartUtils.getSkinDrawableId(mContext, "_edit_btn"));
		drawable.setBounds(0, 0, drawable.getMinimumWidth(),
				drawable.getMinimumHeight());
		this.filterText.setCompoundDrawables(drawable, null, null, null);
	}

	/** 登记需要同步横向滚动的视图 */
	@SuppressLint("NewApi")
	public final void registerScrollView(CHScrollMoneyView scrollMoneyView) {
		// A view is added only once, but a MoneyScrollToPositionTask for it is posted to
		// parentHandler on every call.
		if (!this.scrollViews.contains(scrollMoneyView)) {
			this.scrollViews.add(scrollMoneyView);
		}
		parentHandler
				.post(new MoneyScrollToPositionTask(this, scrollMoneyView));
	}

	public final void syncScroll(int newX, int newY, int oldX, int oldY) {
		int start = 0;
		// A move counts as sideways when x changes by more than 10 and y by less than 50. For
		// example, (100, 0) to (130, 20) gives 30 and 20, so pull-to-refresh is disabled during
		// the drag; any other move enables it again.
		if (Math.abs(oldX - newX) > 10 && Math.abs(oldY - newY) < 50) {
			start = 1;
		}
		if (start != 0) {
			this.refreshLayout.setEnabled(false);
		} else {
			this.refreshLayout.setEnabled(true);
		}
		// Every registered view except scrollView is smooth-scrolled to the new position, and
		// lastScrollX records the new x.
		Iterator list = this.scrollViews.iterator();
		while (list.hasNext()) {
			CHScrollMoneyView view = (CHScrollMoneyView) list.next();
			if (this.scrollView != view) {
				view.smoothScrollTo(newX, newY);
				if (this.lastScrollX != newX) {
					this.lastScrollX = newX;
				}
			}
		}
	}
}

/*
 * Builds a stock comparison table view: a list with a horizontally scrolling header row, footers,
 * and trade and help buttons, filled by ParseTableTask from the JSON string passed to the
 * constructor. Header taps sort through SortTask using the shared currentIndex, ascending and
 * selectedTitle fields. rows, datas and oneDatas hold the full rows, value lists and row names
 * that the parse, add and sort code update. Registered CHMainScrollViews keep one horizontal
 * offset through syncScroll, registerScrollView and scrollX.
 */
package com.sy.shiye.st.charview.stocktable;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.ui.CHMainScrollView;
import com.sy.shiye.st.ui.MyScrollListView;
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.JSONObjectAsyncTasker;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.UrlConstants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class StockTableView {

	/**
	 * Sent as codeFlag with add requests.
	 */
	String codeFlag;
	BaseActivity activity;
	private Handler handler;
	LayoutInflater inflater;
	View rootView;
	MyScrollListView listView;
	private ImageView icon;
	TextView titleView;
	TextView valueView;
	ImageButton tradeButton;
	ImageButton helpButton;
	StockListAdapter adapter;
	TextView sourceView;
	/**
	 * Shared by all header cells. The width is the screen width divided by 3.5, so 308 px on a
	 * 1080 px screen.
	 */
	LinearLayout.LayoutParams itemParams;
	Drawable upArrow;
	Drawable downArrow;
	Drawable neutralArrow;
	String source;
	CHMainScrollView mainScroll;
	LinearLayout rowContainer;
	/**
	 * The last offset stored by syncScroll, reset to 0 each time a table is parsed.
	 */
	int scrollX;
	/**
	 * CHMainScrollViews kept at a common horizontal offset.
	 */
	protected List scrollViews = new ArrayList();
	public boolean expanded = false;
	/**
	 * Full rows, with the name at index 0, that RowComparator sorts.
	 */
	List rows;
	/**
	 * Row names for the first column, kept as the same object the adapter holds.
	 */
	List oneDatas;
	/**
	 * Value lists without the name, kept as the same object the adapter holds.
	 */
	List datas;
	/**
	 * The header cell currently showing a sort arrow.
	 */
	TextView selectedTitle;
	/**
	 * The header column last sorted. Cell currentIndex + 1 of each row is compared.
	 */
	int currentIndex;
	boolean ascending = false;

	public StockTableView(BaseActivity act, String json, Handler han, int type,
			final String flag, String title, String param1, String param2,
			String tradeUrl, String helpUrl) {
		this.codeFlag = flag;
		this.activity = act;
		this.handler = han;
		inflater = LayoutInflater.from(activity);
		rootView = inflater.inflate(R.layout.stock_table_view_big_ui, null);
		listView = (MyScrollListView) rootView.findViewById(R.id.tab_list);

		// 表头设置
		icon = (ImageView) rootView.findViewById(R.id.icon);
		titleView = (TextView) rootView.findViewById(R.id.name);
		valueView = (TextView) rootView.findViewById(R.id.last);
		titleView
				.setTextColor(ChartUtils.getSkinColorId(activity, "_ipo_ps_toptc"));
		tradeButton = (ImageButton) rootView.findViewById(R.id.trade_btn);
		helpButton = (ImageButton) rootView.findViewById(R.id.help_btn);

		icon.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon09"));
		titleView.setText(title);

		// Type 1 tables get no add button. Other types pass their type to TableAddClickListener as
		// the request position.
		if (type != 1) {
			ImageButton addView = (ImageButton) inflater.inflate(
					R.layout.stock_add_item, null);
			addView.setImageResource(ChartUtils.getSkinDrawableId(activity, "_val_addbtn_bg"));
			listView.addFooterView(addView, null, false);
			addView.setOnClickListener(new TableAddClickListener(this, type));
		}

		ImageView splitView = new ImageView(activity);
		splitView.setImageResource(R.drawable.small_view_line);
		splitView.setScaleType(ScaleType.FIT_XY);
		splitView.setPadding(20, 0, 20, 0);
		listView.addFooterView(splitView, null, false);

		sourceView = new TextView(activity);
		sourceView.setPadding(20, 20, 0, 20);
		sourceView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
		sourceView.setTextColor(activity.getResources().getColor(
				R.color.text_color_deep_gray));
		sourceView.setGravity(Gravity.CENTER_VERTICAL);
		sourceView.setBackgroundColor(activity.getResources().getColor(
				R.color.white_3));
		Drawable drawable1 = activity.getResources().getDrawable(
				R.drawable.tip_icon);
		drawable1.setBounds(0, 0, drawable1.getMinimumWidth(),
				drawable1.getMinimumHeight());
		sourceView.setCompoundDrawables(drawable1, null, null, null);
		// Footer order is the add button when present, then the divider, then the source text.
		listView.addFooterView(sourceView, null, false);

		itemParams = new LinearLayout.LayoutParams(
				(int) (activity.screenWidth / 3.5),
				(int) (140 * AppConfig.getThirdScreenWidth()));
		itemParams.gravity = Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL;

		neutralArrow = activity.getResources().getDrawable(
				R.drawable.col_neutral_arrow);
		neutralArrow.setBounds(0, 0, neutralArrow.getMinimumWidth(),
				neutralArrow.getMinimumHeight());
		upArrow = activity.getResources().getDrawable(
				ChartUtils.getSkinDrawableId(activity,"_high"));

		upArrow.setBounds(0, 0, upArrow.getMinimumWidth(),
				upArrow.getMinimumHeight());
		downArrow = activity.getResources().getDrawable(
				ChartUtils.getSkinDrawableId(activity,"_low"));
		downArrow.setBounds(0, 0, downArrow.getMinimumWidth(),
				downArrow.getMinimumHeight());

		View headerView = inflater.inflate(R.layout.stock_table_header, null);
		mainScroll = (CHMainScrollView) headerView
				.findViewById(R.id.stock_main_head_horizontalScrollView);
		rowContainer = (LinearLayout) headerView
				.findViewById(R.id.stock_main_head);
		headerTitle = (TextView) headerView
				.findViewById(R.id.stock_table_header_name);
		RelativeLayout bgLayout = (RelativeLayout) headerView
				.findViewById(R.id.rl_head_bg);
		bgLayout.setBackgroundResource(ChartUtils.getSkinDrawableId(activity,"_middle_ls_itembg01"));
		scrollViews.add(mainScroll);
		bgLayout.setLayoutParams(itemParams);
		listView.addHeaderView(headerView, null, false);
		tradeButton.setOnTouchListener(new TradeTouchListener(this, type,
				tradeUrl, param1, param2));
		// The listener is attached either way, but the button is made visible only for a non-empty
		// url.
		if (!CommonUtils.isEmpty(helpUrl)) {
			helpButton.setVisibility(View.VISIBLE);
		}
		helpButton.setOnTouchListener(new HelpTouchListener(this, helpUrl));
		// This list must exist before the parse task starts, because parseJson appends every data
		// row to it.
		rows = new ArrayList();
		ParseTableTask task = new ParseTableTask(this);
		task.execute(new String[] { json });

	}

	public final View getView() {
		return rootView;
	}

	@SuppressLint("NewApi")
	public final void registerScrollView(CHMainScrollView mainScrollView) {
		// Duplicates are skipped. The posted ScrollSyncRunnable then moves the view to the
		// remembered offset.
		if (!this.scrollViews.contains(mainScrollView))
			this.scrollViews.add(mainScrollView);
		this.handler.post(new ScrollSyncRunnable(this,mainScrollView));
	}

	/**
	 * Scrolls every registered view except touchedView to the given offset. The offset is
	 * remembered for views registered later.
	 */
	public final void syncScroll(int scrollX, int y) {
		Iterator iterator = this.scrollViews.iterator();
		while (true) {
			if (!iterator.hasNext())
				return;
			CHMainScrollView scrollView = (CHMainScrollView) iterator.next();
			if (touchedView == scrollView)
				continue;
			scrollView.smoothScrollTo(scrollX, y);
			// scrollX is updated only inside the loop, so when no view other than touchedView is
			// registered, the offset is not remembered.
			if (this.scrollX == scrollX)
				continue;
			this.scrollX = scrollX;
		}
	}

	final void submitCode(BaseActivity context, String code, String orgId) {
		// Sends the userId from the USER_INFO preferences, together with code, orgId and codeFlag,
		// to addMyUrl. MsgResponseCallback gets the reply.
		new JSONObjectAsyncTasker(context, UrlConstants.addMyUrl,
				new MsgResponseCallback(this), true)
				.execute(new HashMap[] {
						RequestParamUtil.toMap(
										new String[] { "userId", "code",
												"orgid", "codeFlag" },
										new String[] {
												SharedPrefsUtil.getString2(
														context.getApplicationContext(),
														"USER_INFO", "USER_ID"),
												code, orgId, codeFlag }) });
	}

	/**
	 * The view syncScroll leaves alone. When it is null, every registered view is scrolled.
	 */
	public HorizontalScrollView touchedView;
	private TextView headerTitle;

}

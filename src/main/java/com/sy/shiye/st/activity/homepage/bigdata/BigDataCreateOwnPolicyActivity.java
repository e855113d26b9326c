/*
 * Screen for building a custom stock-picking policy, laid out as two ViewPager pages. Page one
 * shows a condition grid, a policy list and a search box. Page two shows a second grid over a
 * result list with swipe refresh and load-more. loadData posts the user id and searchContent,
 * while requestStockList posts the user id, dataStr and cookie to the same stock-pick URL; their
 * callbacks fill the pages through showPolicyList and the showItem3/4, refresh and append methods.
 * Shared state includes gridList, which feeds both grid adapters, dataList, which backs whichever
 * result adapter was built last, currentPage, kept by the page listener, and needRefresh, which
 * decides whether result 224 is returned on leaving.
 */
package com.sy.shiye.st.activity.homepage.bigdata;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.Spanned;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.adapter.MyViewAdapter;
import com.sy.shiye.st.adapter.bigdata.BigDataDetailListItem3Adapter;
import com.sy.shiye.st.adapter.bigdata.BigDataDetailListItem4Adapter;
import com.sy.shiye.st.adapter.bigdata.BigDataOwnGridAdapter2;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.ui.MyViewPager2;
import com.sy.shiye.st.ui.RefreshLayout;
import com.sy.shiye.st.ui.library_emoji.TextSanitizer;
import com.sy.shiye.st.ui.library_emoji.EmojiconEditText;
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.PostImgAsyncTasker;
import com.sy.shiye.st.util.PostImgAsyncTaskerObj;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.SwipeRefreshHelper;
import com.sy.shiye.st.util.UrlConstants;
import com.sy.shiye.st.util.CryptoUtils;

import java.util.ArrayList;
import java.util.List;

public class BigDataCreateOwnPolicyActivity extends BaseActivity {

	MyViewPager2 viewPager;// 翻转的页面
	List pageViews;// 页面数组
	/**
	 * Holds the list last shown on page one by showPolicyList.
	 */
	List pageList = null;
	/**
	 * Backing list of the current page-two adapter. Refresh clears and refills it in place, append
	 * adds to it, and somethingScreenFinish sets it to null so the next refresh builds a new
	 * adapter.
	 */
	List dataList = null;
	/**
	 * One list given to both grid adapters, so both grids show the same items.
	 */
	List gridList = null;
	MyViewAdapter listAdapter;// listview的Adapter
	int pageIndex = 1;// 列表页数
	/**
	 * Sent as the dataStr parameter by requestStockList; it starts as the text of an empty JSON
	 * array.
	 */
	String dataStr = "[]";
	private ImageButton backButton;// 后退抬头按钮
	private ImageButton rightButton;
	String cookie = "";// cookie
	ListView listView1;
	ListView listView2;
	private View page1;// 第一个翻转实例
	private View page2;// 第二个翻转实例
	BigDataOwnGridAdapter2 gridAdapter1;
	BigDataOwnGridAdapter2 gridAdapter2;
	BigDataDetailListItem3Adapter item3Adapter;
	BigDataDetailListItem4Adapter item4Adapter;
	TextView summaryText1;
	TextView summaryText2;
	private GridView gridView1;
	private GridView gridView2;
	private LinearLayout topLayout1;
	private LinearLayout topLayout2;
	private RelativeLayout rootLayout1;
	private RelativeLayout rootLayout2;
	private TextView buyButton1;
	private TextView buyButton2;
	LinearLayout moneyTopLayout1;
	LinearLayout moneyTopLayout2;
	TextView[] moneyTopTexts;
	private TextView[] moneyBottomTexts;

	/**
	 * Set when a child screen returns result 224, and passed back as 224 when this screen is left
	 * with the back key.
	 */
	boolean needRefresh = false;
	RefreshLayout refreshLayout;
	/**
	 * ViewPager position kept by MyOnPageChangeListener; the back key uses it to decide between
	 * going to page 0 and finishing.
	 */
	int currentPage = 0;
	/**
	 * Sent by loadData as the searchContent parameter.
	 */
	String searchContent = "";
	EditText searchEdit;
	private TextView tipText;
	TextView searchButton;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pb_manager_main);

		// 初始化控件
		initComponets();

		// 添加监听器
		addListener();
		// Runs last so every view and listener exists before the first request goes out.
		loadData(true);

	}

	/** 初始化控件的方法 */
	@Override
	protected void initComponets() {

		backButton = (ImageButton) findViewById(R.id.titleimageleftbutton_pb);
		rightButton = (ImageButton) findViewById(R.id.titleimagerightbutton_pb);
		// The right button is hidden here but still gets an icon and a click listener in
		// addListener.
		rightButton.setVisibility(View.GONE);
		rightButton.setImageResource(R.drawable.alter_icon_night);
		// 获取ViewPager的对象
		viewPager = (MyViewPager2) findViewById(R.id.vPager_pb);
		viewPager.setBackgroundColor(getResources().getColor(
				R.color.login_main_bg));
		RelativeLayout titleLayout = (RelativeLayout) findViewById(R.id.title_include);
		titleLayout.setBackgroundResource(ChartUtils.getSkinDrawableId(
				BigDataCreateOwnPolicyActivity.this, "_titlebg"));
		((TextView) findViewById(R.id.middtv_pb)).setText(getResources()
				.getString(R.string.createpolicy_title));

		// 实例化LayoutInflater
		LayoutInflater skinInflater = LayoutInflater.from(getApplicationContext());

		// 实例化list
		pageViews = new ArrayList();

		page1 = skinInflater.inflate(R.layout.victor_bd_created_own_policy,
				null);
		summaryText1 = (TextView) page1.findViewById(R.id.sumary_tv);
		gridView1 = (GridView) page1.findViewById(R.id.gridView1);
		listView1 = (ListView) page1.findViewById(R.id.listview_bd);
		rootLayout1 = (RelativeLayout) page1.findViewById(R.id.board_condbg);
		topLayout1 = (LinearLayout) page1.findViewById(R.id.board_topbg);
		buyButton1 = (TextView) page1.findViewById(R.id.manage_btn_submit);
		tipText = (TextView) page1.findViewById(R.id.foot_tv);
		searchButton = (TextView) page1.findViewById(R.id.search_clear_btn_id);
		searchEdit = (EditText) page1.findViewById(R.id.title_search_et_id);

		page1.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT));
		// Grid height is 200 times AppConfig.getThirdScreenWidth(), truncated to int; for example,
		// a factor of 1.5 gives 300.
		gridView1.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				(int) (200.0F * AppConfig.getThirdScreenWidth())));
		pageViews.add(page1);

		buyButton1.setBackgroundResource(ChartUtils.getSkinDrawableId(
				BigDataCreateOwnPolicyActivity.this,
				"_transaction_buy_bg"));

		// Must run before summaryText2 and gridView2 are used below, and before addListener
		// touches buyButton2, refreshLayout and the page-two layouts. It also adds page2 after
		// page1, so pageViews is ordered 0 then 1.
		initSecondPage(skinInflater);
		// 绑定Adapter
		viewPager.setAdapter(new TabPagerAdapter(this));
		viewPager.setOnPageChangeListener(new MyOnPageChangeListener(this));
		String moneySign = "0";

		// The count starts at "0", drawn big and bold in the skin color. The same Spanned is set
		// on both pages' summaries.
		Spanned summarySpan1 = Html.fromHtml("符合条件的股票有 <font color="
				+ ChartUtils.getSkinColorId(BigDataCreateOwnPolicyActivity.this,
						"_ipo_ps_toptc") + "><big><b>" + moneySign
				+ "</b></big></font> 支");

		summaryText1.setText(summarySpan1);
		summaryText2.setText(summarySpan1);

		// Both grid adapters get the same gridList and handler, so page one and page two grids
		// stay in step.
		gridList = new ArrayList();
		dataList = new ArrayList();
		gridAdapter1 = new BigDataOwnGridAdapter2(this, gridList, handler);
		gridView1.setAdapter(gridAdapter1);
		gridAdapter2 = new BigDataOwnGridAdapter2(this, gridList, handler);
		gridView2.setAdapter(gridAdapter2);

	}

	/**
	 * Field initializers run at construction, before onCreate, so handler is already set when
	 * initComponets passes it to the adapters.
	 */
	Handler handler = new OwnPolicyHandler(this);

	/** 给各个控件添加监听器的方法 */
	@Override
	protected void addListener() {

		backButton.setOnClickListener(new PolicyBackClickListener(this));
		rightButton.setOnClickListener(new PolicySubmitClickListener(this));
		buyButton1.setOnClickListener(new ConditionSubmitListener(this));
		buyButton2.setOnClickListener(new ConfirmSelectionListener(this));
		tipText.setOnClickListener(new TabSwitchListener(this));
		refreshLayout.setOnRefreshListener(new OwnPolicyRefreshListener(this));
		refreshLayout.setOnLoadListener(new OwnPolicyLoadMoreListener(this));

		topLayout2.setOnTouchListener(new ActivityTouchBlocker(this));
		moneyTopLayout1.setOnTouchListener(new DialogTouchBlocker(this));
		moneyTopLayout2.setOnTouchListener(new OptionTouchBlocker(this));
		searchEdit.addTextChangedListener(new TitleSearchWatcher(this));
		searchButton.setOnClickListener(new ClearTitleClickListener(this));
	}

	private void initSecondPage(LayoutInflater skinInflater) {
		page2 = skinInflater.inflate(R.layout.victor_bd_created_own_policy_2,
				null);
		summaryText2 = (TextView) page2.findViewById(R.id.sumary_tv);
		gridView2 = (GridView) page2.findViewById(R.id.gridView1);
		topLayout2 = (LinearLayout) page2.findViewById(R.id.board_topbg);
		rootLayout2 = (RelativeLayout) page2.findViewById(R.id.board_condbg);
		buyButton2 = (TextView) page2.findViewById(R.id.manage_btn_submit);
		listView2 = (ListView) page2.findViewById(2131165256);
		refreshLayout = (RefreshLayout) page2.findViewById(R.id.swipe_container);
		moneyTopLayout1 = (LinearLayout) page2.findViewById(R.id.img_layout_1);
		moneyTopLayout2 = (LinearLayout) page2.findViewById(R.id.world_info_ll);
		moneyTopTexts = new TextView[3];
		moneyBottomTexts = new TextView[4];

		gridView2.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				(int) (200.0F * AppConfig.getThirdScreenWidth())));
		// One loop fills both arrays. When i < 3 it looks up moneyTopTexts from ids money_toptv3
		// to money_toptv5, and on every pass it looks up moneyBottomTexts from money_toptv6 to
		// money_toptv9; i = 0, for example, gives money_toptv3 and money_toptv6.
		for (int i = 0; i < 4; i++) {
			if (i < 3) {
				moneyTopTexts[i] = (TextView) page2
						.findViewById(getResources().getIdentifier(
								"money_toptv" + (i + 3), "id", getPackageName()));
			}
			moneyBottomTexts[i] = (TextView) page2.findViewById(getResources()
					.getIdentifier("money_toptv" + (i + 6), "id",
							getPackageName()));
		}
		moneyTopLayout1.setBackgroundResource(ChartUtils.getSkinDrawableId(
				BigDataCreateOwnPolicyActivity.this, "_myatteniontab_topbg"));
		moneyTopLayout2.setBackgroundResource(ChartUtils.getSkinDrawableId(
				BigDataCreateOwnPolicyActivity.this, "_myatteniontab_topbg"));
		page2.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT));
		pageViews.add(page2);

		SwipeRefreshHelper.showColorScheme(refreshLayout);
		buyButton2.setBackgroundResource(ChartUtils.getSkinDrawableId(
				BigDataCreateOwnPolicyActivity.this,
				"_transaction_buy_bg"));
	}

	/*
	 * 网络请求数据
	 */
	public final void loadData(boolean isLoading) {
		// PolicyListParser transforms the response and PolicyListLoadCallback handles it;
		// isLoading is passed straight to the task.
		PostImgAsyncTaskerObj soRequest = new PostImgAsyncTaskerObj(
				BigDataCreateOwnPolicyActivity.this, UrlConstants.buildStockPickListUrl,
				new PolicyListLoadCallback(this), new PolicyListParser(this), isLoading);
		String userId = SharedPrefsUtil.getString2(getApplicationContext(),
				"USER_INFO", "USER_ID");
		ArrayList parameters = RequestParamUtil.toNameValuePairs(
				new String[] { "userId", "searchContent" },
				new String[] { userId, searchContent });
		soRequest.execute(parameters);

	}

	// 显示第一页的策略列表
	void showPolicyList(List list) {
		pageList = list;
		// Each call replaces both pageList and the adapter; rows are not appended.
		listAdapter = new MyViewAdapter(this, list, 8, handler, "", "", 5);
		listView1.setAdapter(listAdapter);
	}

	void startLoadTask() {
		new ConditionCollectTask(this).execute(new Void[0]);
	}

	// 按条件请求股票列表
	void requestStockList(boolean isRefresh, boolean isLoading) {
		// Uses the same URL as loadData but sends the current dataStr and cookie; isRefresh goes
		// to StockResultCallback so the result can refresh or append.
		new PostImgAsyncTasker(this, UrlConstants.buildStockPickListUrl,
				new StockResultCallback(this, isRefresh), isLoading)
				.execute(new ArrayList[] { RequestParamUtil.toNameValuePairs(
						new String[] { "userId", "dataStr", "cookie" },
						new String[] {
								SharedPrefsUtil.getString2(getApplicationContext(), "USER_INFO", "USER_ID"),
								dataStr, cookie }) });
	}

	// 保存自建策略
	void savePolicy(String title, String data) {
		try {
			// The title is sent twice: once as "title", with invalid characters removed and
			// trimmed, and once as "baseTitle", the Base64 of the raw title's bytes in the
			// platform default charset. Any exception is only printed, so no request is made.
			new PostImgAsyncTasker(this, UrlConstants.savePolicyUrl, new SubmitResultCallback(this))
					.execute(new ArrayList[] { RequestParamUtil.toNameValuePairs(
							new String[] { "userId", "title", "dataStr", "baseTitle" },
							new String[] {
									SharedPrefsUtil.getString2(getApplicationContext(), "USER_INFO", "USER_ID"),
									TextSanitizer.removeInvalidChars(title).trim(), data,
									CryptoUtils.base64Encode(title.getBytes()) }) });
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// 弹出输入策略标题的对话框
	void showTitleDialog(String title, String data) {
		Dialog dialog = new Dialog(this, 2131361799);
		View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.bigdata_policy_dialoglayout, null);
		EmojiconEditText titleEdit = (EmojiconEditText) view.findViewById(2131165923);
		TextView cancelText = (TextView) view.findViewById(R.id.manage_btn_submit);
		TextView confirmText = (TextView) view.findViewById(R.id.foot_tv);
		ImageButton clearButton = (ImageButton) view.findViewById(2131165922);
		RelativeLayout contentLayout = (RelativeLayout) view.findViewById(2131165920);
		((RelativeLayout) view.findViewById(2131165921)).setBackgroundResource(
				ChartUtils.getSkinDrawableId(this, "_bigdata_owndialog_etbg"));
		confirmText.setBackgroundResource(ChartUtils.getSkinDrawableId(this, "_transaction_buy_bg"));
		titleEdit.setPadding(20, 0, 20, 0);
		titleEdit.setText(title);
		// Moves the cursor after the prefilled title.
		titleEdit.setSelection(titleEdit.getText().length());
		dialog.setContentView(view);
		dialog.show();
		cancelText.setOnClickListener(new HideKeyboardDismissListener(this, dialog));
		clearButton.setOnClickListener(new ClearTextClickListener(this, titleEdit));
		titleEdit.addTextChangedListener(new ClearButtonVisibilityWatcher(this, clearButton));
		confirmText.setOnClickListener(new TitleConfirmClickListener(this, titleEdit, data, dialog));
		view.setOnTouchListener(new OutsideTouchDismissListener2(this, contentLayout, dialog));
		contentLayout.setOnTouchListener(new PolicyTouchListener(this));
		dialog.setOnDismissListener(new DialogDismissKeyboardListener(this, titleEdit));
	}

	/**
	 * Takes the given list as dataList and builds a fresh item-3 adapter on listView2. isCanLoad2
	 * gets the row count, or 0 for null.
	 */
	final void showItem3List(List dataList, List dateList, List bottomText) {
		this.dataList = dataList;
		item3Adapter = new BigDataDetailListItem3Adapter(this, dataList,
				dateList, bottomText);
		listView2.setAdapter(item3Adapter);
		refreshLayout.isCanLoad2(dataList == null ? 0 : dataList.size());
		refreshLayout.removeFooterView();
	}

	// 下拉刷新后替换列表数据
	void refreshItem3List(List list, List dateList, List bottomText) {
		// There are three cases. An existing dataList is cleared and refilled in place so the
		// current adapter sees the new rows; for example, 20 old rows and 10 new ones leave 10 and
		// call isCanLoad2(10). With no dataList but a new list, the adapter is rebuilt through
		// showItem3List. With both null, only the refresh spinner stops.
		if (dataList != null) {
			dataList.clear();
		}
		if (dataList != null && list != null) {
			dataList.addAll(list);
		} else if (dataList == null && list != null) {
			showItem3List(list, dateList, bottomText);
			refreshLayout.setRefreshing(false);
			return;
		}
		if (item3Adapter != null && listView2 != null) {
			item3Adapter.notifyDataSetChanged();
		}
		refreshLayout.isCanLoad2(list == null ? 0 : list.size());
		refreshLayout.setRefreshing(false);
	}

	// 上拉加载后追加列表数据
	void appendItem3List(List list) {
		// When dataList is null, as after somethingScreenFinish, the new rows are dropped but
		// loading still stops.
		if (dataList != null) {
			dataList.addAll(list);
			item3Adapter.notifyDataSetChanged();
		}
		refreshLayout.isCanLoad2(list != null ? list.size() : 0);
		refreshLayout.setLoading(false);
	}

	// 筛选结束，没有结果
	void somethingScreenFinish() {
		// A null dataList makes the next refresh go through showItem3List or showItem4List and
		// build a new adapter.
		dataList = null;
		refreshLayout.setLoading(false);
	}

	void showEmptyView() {
		refreshLayout.isCanLoad2(0);
		refreshLayout.removeFooterView();
	}

	/**
	 * Same as showItem3List but with the item-4 adapter; whichever of the two ran last owns
	 * dataList and listView2.
	 */
	final void showItem4List(List dataList, List dateList, List bottomText) {
		this.dataList = dataList;
		item4Adapter = new BigDataDetailListItem4Adapter(this, dataList, dateList,
				bottomText);
		listView2.setAdapter(item4Adapter);
		refreshLayout.isCanLoad2(dataList == null ? 0 : dataList.size());
		refreshLayout.removeFooterView();
	}

	// 下拉刷新后替换列表数据
	void refreshItem4List(List list, List dateList, List bottomText) {
		// Same three cases as refreshItem3List, notifying item4Adapter only when one exists.
		if (dataList != null) {
			dataList.clear();
		}
		if (dataList != null && list != null) {
			dataList.addAll(list);
		} else if (dataList == null && list != null) {
			showItem4List(list, dateList, bottomText);
			refreshLayout.setRefreshing(false);
			return;
		}
		if (item4Adapter != null && listView2 != null) {
			item4Adapter.notifyDataSetChanged();
		}
		refreshLayout.isCanLoad2(list == null ? 0 : list.size());
		refreshLayout.setRefreshing(false);
	}

	// 上拉加载后追加列表数据
	void appendItem4List(List list) {
		// As in appendItem3List, rows are dropped while dataList is null.
		if (dataList != null) {
			dataList.addAll(list);
			item4Adapter.notifyDataSetChanged();
		}
		refreshLayout.isCanLoad2(list != null ? list.size() : 0);
		refreshLayout.setLoading(false);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		String tip = "resultCode------" + resultCode;
		switch (resultCode) {
		// Only result 224 is acted on; it marks that the caller should refresh.
		case 224:
			needRefresh = true;
			break;

		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// On page two, back jumps to page one without animation and consumes the key.
			// Otherwise the screen returns 224 if needed, finishes, and still passes the key to
			// super.
			if (currentPage == 1) {
				viewPager.setCurrentItem(0, false);
				return true;
			} else {
				if (needRefresh)
					setResult(224);
				finish();
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	// 弹出确认对话框
	void showConfirmDialog() {
		Dialog dialog = new Dialog(this, 2131361799);
		View view = LayoutInflater.from(this).inflate(R.layout.logout_dialog_c, null);
		LinearLayout contentLayout = (LinearLayout) view.findViewById(2131166385);
		((TextView) view.findViewById(2131166386)).setText(getResources().getString(R.string.vippolicy_tv25));
		Button sureButton = (Button) view.findViewById(2131166388);
		Button cancelButton = (Button) view.findViewById(2131166387);
		dialog.setContentView(view);
		dialog.show();
		// The sure button goes to FinishClickListener and the cancel button dismisses the dialog.
		sureButton.setOnClickListener(new FinishClickListener(this, dialog));
		cancelButton.setOnClickListener(new DismissClickListener(this, dialog));
		view.setOnTouchListener(new LinearOutsideTouchDismissListener(this, contentLayout, dialog));
		contentLayout.setOnTouchListener(new PanelTouchBlocker(this));
		dialog.show();
	}

	/**
	 * Only records the selected position into currentPage, which onKeyDown reads.
	 */
	public static class MyOnPageChangeListener
	  implements ViewPager.OnPageChangeListener
	{
	  final BigDataCreateOwnPolicyActivity activity;

	  public MyOnPageChangeListener(BigDataCreateOwnPolicyActivity ownPolicyActivity)
	  {
	    this.activity = ownPolicyActivity;
	  }

	  @Override
	  public void onPageScrollStateChanged(int state)
	  {
	  }

	  @Override
	  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
	  {
	  }

	  @Override
	  public void onPageSelected(int position)
	  {
	    this.activity.currentPage = position;
	  }
	}
}

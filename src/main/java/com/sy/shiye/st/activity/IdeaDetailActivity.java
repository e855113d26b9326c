/*
 * Shows the detail page of one idea, whose code and title are read from the "STOCK_INFO"
 * preferences when the activity is created. onCreate sets the layout, binds views, wires
 * listeners, stores ideaCode, sets the title and calls loadIdeaData, which queues a request
 * carrying tId, userId and zipFlag. buildDetailList turns a response object into at most three
 * typed rows. showDetailList gives rows to a MyListViewAdapter and shows the empty tip when there
 * are none. A RightMenuView supplies the sliding menu that the back key closes first, and onResume
 * refreshes that menu according to a channel name held in AppConfig.
 */
package com.sy.shiye.st.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.sy.shiye.st.R;
import com.sy.shiye.st.adapter.MyListViewAdapter;
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.HttpUtil;
import com.sy.shiye.st.util.JSONObjectAsyncTasker;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.PostImgAsyncTasker;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.UrlConstants;
import com.sy.shiye.st.view.company.RightMenuView;
import com.sy.shiye.st.charview.chart5.ChartUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * @ClassName: IdeaDetailActivity
 * @Description:android应用程序研报详细视图
 */
public class IdeaDetailActivity extends BaseActivity {

	/**
	 * 后退按钮
	 */
	private ImageButton backButton;

	/**
	 * 列表视图显示
	 */
	ListView listView;

	/**
	 * LOGO点击事件
	 */
	private ImageView logoImage;

	/**
	 * 标题
	 */
	private TextView titleText;

	/**
	 * 加载失败
	 */
	RelativeLayout emptyLayout;

	/**
	 * 刷新当前数据
	 */
	ImageButton refreshButton;

	/**
	 * 分享当前股票信息
	 */
	ImageButton shareButton;

	/**
	 * 右侧菜单视图
	 */
	RightMenuView rightMenuView;

	/**
	 * 滑动菜单对象
	 */
	SlidingMenu slidingMenu;

	/**
	 * 研报ID
	 */
	String ideaCode;

	/**
	 * 当解析加载完数据后Handler发送通知到更新列表视图数据
	 */
	private Handler ideaHandler = new IdeaDetailMessageHandler(this);

	/**
	 * @Title: loadIdeaData
	 * @Description: 加载数据
	 */
	public final void loadIdeaData() {
		// tId is read again from preferences here rather than taken from ideaCode, so the request
		// follows whatever value is stored when it is called; zipFlag is always "1".
		HashMap params = RequestParamUtil.toMap(
				// 请求参数key字段
				new String[] { "tId", "userId", "zipFlag" },
				// 请求参数值字段
				new String[] {
						SharedPrefsUtil.getString2(
								getApplicationContext(), "STOCK_INFO",
								"STOCK_IDEA_CODE"),
						SharedPrefsUtil.getString2(getApplicationContext(),
								"USER_INFO", "USER_ID"), "1" });
		// 加入队列请求相应的研报数据
		new JSONObjectAsyncTasker(this, UrlConstants.conceptListUrl, new IdeaDetailListCallback(this), new IdeaDetailDataParser(this), true, (byte) 0).execute(params);
		// Divider styling is reapplied on each call; the height is 20 scaled by
		// AppConfig.getThirdScreenWidth() and truncated, e.g. a factor of 1.5 gives 30 px.
		listView.setDivider(getResources().getDrawable(R.drawable.line_bg_idea));
		listView.setDividerHeight((int) (20.0F * AppConfig.getThirdScreenWidth()));
	}

	/**
	 * 将数据集合显示到列表，无数据时显示提示视图
	 */
	static void showDetailList(IdeaDetailActivity activity, List list, String key) {
		// A null or empty list reveals the empty tip and swaps the refresh button image, but the
		// adapter below is still created and set with that same list.
		if (list == null || list.size() == 0) {
			activity.emptyLayout.setVisibility(View.VISIBLE);
			activity.refreshButton.setImageResource(2130838572);
		}
		// Each call builds a fresh adapter that replaces any earlier one, passing the base handler
		// inherited from BaseActivity and the caller's key.
		MyListViewAdapter adapter = new MyListViewAdapter(activity, list, 16, activity.baseHandler, key, "", 3);
		activity.listView.setAdapter(adapter);
	}

	/**
	 * 封装列表中item所需的数据集合
	 * 
	 * @param json
	 * @return 列表使用的数据集合
	 */
	final List buildDetailList(JSONObject json) {
		// Rows are appended in a fixed order: rise info as type "1", concept list as "2", company
		// list as "3".
		List list = new ArrayList();
		// Each section has its own try block, so a failure reading one section is printed and the
		// other sections are still added.
		try {
			JSONObject temp = JsonHelper.getJsonObject(json, "riseLisInfo");
			// A missing (null) or empty section adds no row; e.g. if only companyList is present,
			// the result holds one row of type "3".
			if (temp != null && temp.length() != 0) {
				HashMap dto = new HashMap();
				dto.put("type", "1");
				dto.put("iconFlag", "");
				dto.put("moduleKey", JsonHelper.getStringOrEmpty(temp,"moduleKey"));
				// The whole section is stored back as a JSON string, so the adapter parses its own
				// data.
				dto.put("data", temp.toString());
				list.add(dto);
			}
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		try {
			JSONObject temp = JsonHelper.getJsonObject(json, "conceptListInfo");
			if (temp != null && temp.length() != 0) {
				HashMap dto = new HashMap();
				dto.put("type", "2");
				// Only the concept row carries tId, copied from ideaCode, so ideaCode must be
				// assigned before the response is parsed.
				dto.put("tId", this.ideaCode);
				dto.put("moduleKey",JsonHelper.getStringOrEmpty(temp, "moduleKey"));
				dto.put("iconFlag",JsonHelper.getStringOrEmpty(temp, "iconFlag"));
				dto.put("data", temp.toString());
				list.add(dto);
			}
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		try {
			JSONObject temp = JsonHelper.getJsonObject(json, "companyList");
			if (temp != null && temp.length() != 0) {
				HashMap dto = new HashMap();
				dto.put("type", "3");
				dto.put("iconFlag",JsonHelper.getStringOrEmpty(temp, "iconFlag"));
				dto.put("moduleKey",JsonHelper.getStringOrEmpty(temp, "moduleKey"));
				dto.put("data", temp.toString());
				list.add(dto);
			}
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		return list;
	}

	/**
	 * 提交当前用户和研报ID
	 */
	static void postIdeaInfo(IdeaDetailActivity activity) {
		// Sends userId and ideaCode as name-value pairs, and IdeaDetailAttentionCallback receives
		// the result.
		new PostImgAsyncTasker(activity, UrlConstants.addConceptUrl, new IdeaDetailAttentionCallback(activity))
				.execute(new ArrayList[] { RequestParamUtil.toNameValuePairs(
						new String[] { "userId", "tId" },
						new String[] {
								SharedPrefsUtil.getString2(activity.getApplicationContext(),
										"USER_INFO", "USER_ID"),
								activity.ideaCode }) });
	}

	/**
	 * 定义对象需要的组件和对象
	 */
	@Override
	protected void initComponets() {
		// 初始化窗体布局
		backButton = (ImageButton) findViewById(R.id.ideadetail_top_left_back);
		logoImage = (ImageView) findViewById(R.id.ideadetail_top_menu);
		listView = (ListView) findViewById(R.id.ideadetail_alllist);
		titleText = (TextView) findViewById(R.id.ideadetail_title);
		shareButton = (ImageButton) findViewById(R.id.weather_share);
		emptyLayout = (RelativeLayout) findViewById(R.id.ideadetail_empty_tip_view);
		refreshButton = (ImageButton) findViewById(R.id.ideadetail_page_refresh_btn);
		// 修改标题栏背景图片
		((RelativeLayout) findViewById(R.id.ideadetail_top_bar_layout))
				.setBackgroundResource(ChartUtils
						.getSkinDrawableId(this, "_titlebg"));
		// 加载右侧的可以滚动的菜单视图
		rightMenuView = new RightMenuView(this, ideaHandler);
		// 初始菜单视图对象
		slidingMenu = rightMenuView.initSlidingMenu();
	}

	/**
	 * 调用获取数据的方法，键加载数据到集合
	 * 
	 * @param savedInstanceState
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// setContentView must come before initComponets, because findViewById only finds views
		// once the layout is set; addListener must follow initComponets, because it uses the
		// fields initComponets fills.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ideadetail_layout);
		// 初始化相应的组件和事件
		initComponets();
		addListener();
		try {
			// ideaCode is set before loadIdeaData so rows built from the response can copy it; any
			// exception in this block is only printed, leaving the page without data.
			this.ideaCode = SharedPrefsUtil.getString2(
					getApplicationContext(), "STOCK_INFO", "STOCK_IDEA_CODE");
			this.titleText.setText(SharedPrefsUtil.getString2(
					getApplicationContext(), "STOCK_INFO", "STOCK_IDEA"));
			this.loadIdeaData();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 定义按钮监听事件
	 */
	@Override
	protected void addListener() {
		backButton.setOnClickListener(new IdeaDetailCloseClickListener(this));
		this.refreshButton.setOnClickListener(new IdeaDetailActionClickListener(this));
		this.shareButton.setOnClickListener(new IdeaDetailLoginClickListener(this));
		this.logoImage.setOnClickListener(new IdeaDetailMenuToggleClickListener(this));
	}

	/**
	 * @Title: onKeyDown
	 * @Description:响应返回按钮，菜单显示时隐藏菜单，否则关闭当前页面
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is always consumed: it closes an open primary or secondary menu, otherwise
		// it finishes the activity with its exit animation. Other keys return false without
		// calling super.
		boolean onKeyDown = false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (slidingMenu.isMenuShowing()|| slidingMenu.isSecondaryMenuShowing()) {
				//隐藏左右滑动菜单
				slidingMenu.showContent();
			} else {
				finish();
				overridePendingTransition(R.anim.actionbar_transition_alpha, R.anim.actionbar_transition_out_left);
			}
			onKeyDown = true;
		} 
		return onKeyDown;
	}

	/**
	 * 加载页面场景时触发
	 */
	@Override
	protected void onResume() {
		// Dispatches on the global channel name in AppConfig. Several branches rewrite the name,
		// so the next resume takes a lighter branch; e.g. "IDEA_CHANGE_RESUME" becomes
		// "IDEA_FOR_RESUME", which on later resumes only reformats the menu from
		// HttpUtil.getActivities().
		super.onResume();
		if (!CommonUtils.isEmpty(AppConfig.getChannelName())) {
			if ("attention".equals(AppConfig.getChannelName())) {
				System.out.println("requesAllStockData");
				// After the request, the name becomes "MYVIEW_MAIN_FOR_RESUME", which matches no
				// branch here, so later resumes do nothing until the name changes again.
				this.rightMenuView.requesAllStockData(false, false);
				AppConfig.setChannelName("MYVIEW_MAIN_FOR_RESUME");
			} else if ("INDUSTRY_CHANGE_RESUME"
					.equals(AppConfig.getChannelName())) {
				// The name is left unchanged, so this industry request repeats on every resume
				// while it stays set.
				this.rightMenuView.requesIndustryData(false);
			} else if ("IDEA_CHANGE_RESUME"
					.equals(AppConfig.getChannelName())) {
				AppConfig
						.setChannelName("IDEA_FOR_RESUME");
				this.rightMenuView
						.formartRightNextData(HttpUtil.getActivities());
			} else if ("IDEA_FOR_RESUME"
					.equals(AppConfig.getChannelName())) {
				this.rightMenuView
						.formartRightNextData(HttpUtil.getActivities());
			} else if ("IDEA_FOR_RESUME_HAS"
					.equals(AppConfig.getChannelName())) {
				this.rightMenuView.formartRightNextDataForNotifer();
			} else if ("IDEA_FORRESUME"
					.equals(AppConfig.getChannelName())) {
				// The history list is cleared before the menu is reformatted; the name then moves
				// to "IDEA_FOR_RESUME".
				HttpUtil.getHistoryList().clear();
				this.rightMenuView
						.formartRightNextData(HttpUtil.getActivities());
				AppConfig
						.setChannelName("IDEA_FOR_RESUME");
			} else if ("ATTENTION_MONEY"
					.equals(AppConfig.getChannelName())) {
				this.rightMenuView.requesMoneyData(false);
				AppConfig
						.setChannelName("ATTENTION_MONEY_FORRESUME");
			} else if ("ATTENTION_STOCKANDMONEY"
					.equals(AppConfig.getChannelName())) {
				// Bookmarks are cleared before all stock data is re-requested; the new name makes
				// later resumes call only formartRightNextDataForNotifer.
				HttpUtil.getBookmarks().clear();
				this.rightMenuView.requesAllStockData(false, false);
				AppConfig
						.setChannelName("ATTENTION_STAOCKANMDMONEY_FORRESUME");
			} else if ("ATTENTION_MONEY_FORRESUME"
					.equals(AppConfig.getChannelName())) {
				this.rightMenuView.formartRightNextDataForNotifer();
			} else if ("ATTENTION_STAOCKANMDMONEY_FORRESUME"
					.equals(AppConfig.getChannelName())) {
				this.rightMenuView.formartRightNextDataForNotifer();
			} else if ("INDUSTRY_IDEA_CHANGE_RESUME"
					.equals(AppConfig.getChannelName())) {
				// Clears history and re-requests industry data, then sets
				// "INDUSTRY_CHANGE_RESUME_FOR_IDS", which no branch here matches.
				HttpUtil.getHistoryList().clear();
				this.rightMenuView
						.requesIndustryData(false);
				AppConfig
						.setChannelName("INDUSTRY_CHANGE_RESUME_FOR_IDS");
			}
		}
	}

}

/*
 * Shows a personal activity dashboard: nine action tiles, each opening MyViewWatchActivity, plus
 * today's date split across a date label and two single-digit labels. onCreate binds views and
 * applies skin resources in initComponets, wires clicks in addListener, then calls loadData.
 * loadData fetches statistics for the stored USER_ID and writes nine counts into numberViews. The
 * refresh button (actionButton) doubles as a retry control: loadData hides it, and the callback
 * shows it again only when the response is null or parsing throws. onResume reads the shared
 * AppConfig channel name to decide which right-menu data to reload, and replaces that flag in some
 * branches.
 */
package com.sy.shiye.st.activity.myview;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.JSONObjectAsyncTasker;
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.HttpUtil;
import com.sy.shiye.st.util.OnResultListener;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.UrlConstants;
import com.sy.shiye.st.util.UIHelper;
import com.sy.shiye.st.view.profession.ProfessionRightMenuView;

import org.json.JSONObject;

import java.util.HashMap;

public class MyNewsGuideActivity extends BaseActivity {

	private ImageView backView; // 返回视图
	private ImageView menuImage; // 菜单视图
	private TextView dateView; // 日期视图
	private TextView digitView1; // 数字视图1
	private TextView digitView2; // 数字视图2
	private String skinIndex; // 换肤index
	RelativeLayout emptyLayout; // 无内容layout
	/**
	 * Parallel arrays of nine entries: index i is the tile layout, its icon (drawable suffix i +
	 * 1) and the "type" extra sent to MyViewWatchActivity.
	 */
	private RelativeLayout actionLayouts[];
	ImageButton actionButton; // 该位置为刷新按钮
	private ImageView actionIcons[];
	/**
	 * Nine count labels filled by loadData: indices 0 to 5 come from statisticsAll, 6 to 8 from
	 * statisticsSet.
	 */
	TextView[] numberViews;

	private ImageButton menuButton;

	String title;

	SlidingMenu slidingMenu;
	private ProfessionRightMenuView rightMenuView;

	/**
	 * 辅助线程
	 */
	private Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			// The handler is only handed to ProfessionRightMenuView; no message code leads to any
			// work in this class.
			switch (msg.what) {
			case 200:

				break;
			default:
				break;
			}
		}
	};

	/**
	 * Called from onCreate, from the refresh button and from onResume's "attention" branch; each
	 * call starts a new request with the current user id.
	 */
	final void loadData() {
		// 获取个人行动统计
		JSONObjectAsyncTasker asyncTasker = new JSONObjectAsyncTasker(this, UrlConstants.userActionStatisticsUrl,
				new OnResultListener() {

					@Override
					public void onTaskComplete(JSONObject json, String failureMessage) {
						boolean loaded = false;
						if (json != null) {
							try {
								// 数据统计对象
								JSONObject statisticsAll = json.optJSONObject("statisticsAll");

								// optJSONObject returns null when "statisticsAll" is absent, so
								// the optString call throws here and the catch leaves loaded
								// false; a missing count key gives an empty string and a blank
								// label.
								numberViews[0].setText(statisticsAll.optString("stcokCount"));
								numberViews[1].setText(statisticsAll.optString("industryCount"));
								numberViews[2].setText(statisticsAll.optString("cRateCount"));
								numberViews[3].setText(statisticsAll.optString("cFactCount"));
								numberViews[4].setText(statisticsAll.optString("focusCount"));
								numberViews[5].setText(statisticsAll.optString("IPOCount"));

								// 数据统计对象
								JSONObject statisticsSet = json.optJSONObject("statisticsSet");

								numberViews[6].setText(statisticsSet.optString("RateSUR"));

								numberViews[7].setText(statisticsSet.optString("IPOSCR"));

								numberViews[8].setText(statisticsSet.optString("focusLimit"));
								// Set only after all nine labels are written, so a failure partway
								// still counts as failure even though earlier labels keep their
								// new text.
								loaded = true;
							} catch (Exception e) {
								e.printStackTrace();
							}

						}
						// Closes the progress dialog that the refresh click opens; it runs on both
						// success and failure.
						UIHelper.dismissDialog();
						actionButton.setVisibility(loaded ? View.GONE : View.VISIBLE);

					}
				}, true);
		// The refresh button is hidden before the request starts. The callback shows it again
		// only when loading did not succeed.
		actionButton.setVisibility(View.GONE);

		// The request map holds one key, userId, read from the USER_INFO prefs file under USER_ID.
		asyncTasker.execute(new HashMap[] { RequestParamUtil.toMap(new String[] { "userId" }, new String[] { SharedPrefsUtil.getString2(getApplicationContext(), "USER_INFO", "USER_ID") }) });
	}

	@Override
	protected void addListener() {
		// 返回按钮监听器
		backView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
				overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
			}
		});

		// 底部菜单按钮
		menuImage.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				slidingMenu.showSecondaryMenu();
			}
		});

		// 刷新按钮监听器
		actionButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				UIHelper.showDialog(MyNewsGuideActivity.this);
				loadData();
			}
		});

		//编辑权限
		menuButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MyNewsGuideActivity.this, MyNewsGuideSettingActivity.class);
				intent.putExtra("Auth", 8);
				startActivity(intent);
				// No branch of this class's onResume matches MYVIEW_MAIN_FOR_RESUME, so returning
				// from the settings screen does not reload this screen; MyViewAttentionActivity
				// does act on that value.
				AppConfig.setChannelName("MYVIEW_MAIN_FOR_RESUME");
				overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);

			}
		});
	}

	@Override
	protected void initComponets() {
		// 获取返回视图
		backView = (ImageView) findViewById(R.id.profess_back_iv);
		// 菜单视图
		menuImage = (ImageView) findViewById(R.id.profess_menu_iv);

		dateView = (TextView) findViewById(R.id.news_guide_date);
		digitView2 = (TextView) findViewById(R.id.news_guide_time2);
		digitView1 = (TextView) findViewById(R.id.news_guide_time1);

		emptyLayout = (RelativeLayout) findViewById(R.id.profess_info_load_empty_layout);
		actionButton = (ImageButton) findViewById(R.id.profess_info_load_empty_bt);

		menuButton = (ImageButton) findViewById(R.id.menu_button);
		actionLayouts = new RelativeLayout[9];
		actionIcons = new ImageView[9];
		numberViews = new TextView[9];

		// Views are found by generated names: for i = 0 this looks up news_guide_action0,
		// news_guide_iv01 and news_guide_num0. getIdentifier returns 0 for an unknown name,
		// findViewById then returns null and the calls that follow throw.
		for (int i = 0; i < actionLayouts.length; i++) {
			actionLayouts[i] = (RelativeLayout) findViewById(getResources().getIdentifier(
					"news_guide_action" + i, "id", getPackageName()));

			actionIcons[i] = (ImageView) findViewById(getResources().getIdentifier(
					"news_guide_iv0" + (i + 1), "id", getPackageName()));
			// 动作数字显示
			if (i < numberViews.length) {
				numberViews[i] = (TextView) findViewById(getResources().getIdentifier(
						"news_guide_num" + i, "id", getPackageName()));
				numberViews[i].setTextColor(ChartUtils.getSkinColorId(this, "_ipo_ps_toptc"));
			}

			actionIcons[i].setImageResource(ChartUtils.getSkinDrawableId(this, ("_myview_guide_icon" + (i + 1))));
			// A final copy of i for the listener; tile i opens MyViewWatchActivity with "type" =
			// i.
			final int index = i;

			actionLayouts[i].setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intent = new Intent(MyNewsGuideActivity.this, MyViewWatchActivity.class);
					intent.putExtra("type", index);
					startActivity(intent);
					overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);

				}
			});
		}

		// slidingMenu must exist before setMenuSkin below and before menuImage's click or
		// onKeyDown use it.
		rightMenuView = new ProfessionRightMenuView(this, handler);
		slidingMenu = rightMenuView.initSlidingMenu();

		// 获取当前的皮肤id
		skinIndex = SharedPrefsUtil.getString2(getApplicationContext(), "SKIN_FILE",
				"SKIN_INDEX");

		RelativeLayout titleLayout = (RelativeLayout) findViewById(R.id.profess_info_title_layout);
		titleLayout.setBackgroundResource(ChartUtils.getSkinDrawableId(this, "_titlebg"));
		digitView1.setBackgroundResource(ChartUtils.getSkinDrawableId(this, "_myview_guide_timebg"));
		digitView2.setBackgroundResource(ChartUtils.getSkinDrawableId(this, "_myview_guide_timebg"));
		rightMenuView.setMenuSkin();

		digitView1.setTextColor(ChartUtils.getSkinColorId(this, "_ipo_ps_toptc"));
		digitView2.setTextColor(ChartUtils.getSkinColorId(this, "_ipo_ps_toptc"));

		// 获取系统时间
		String timeStr = CommonUtils.formatDate(System.currentTimeMillis());

		// The formatted time is split by position: characters 0 to 7 go to the date label,
		// character 8 and character 9 to the two digit labels, so the string needs at least ten
		// characters or substring throws.
		dateView.setText(timeStr.substring(0, 8));
		digitView1.setText(timeStr.substring(8, 9));
		digitView2.setText(timeStr.substring(9, 10));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.news_guide_layout);

		// Order matters: views must be bound before addListener sets listeners and before loadData
		// touches actionButton and numberViews.
		initComponets();
		addListener();
		loadData();
	}

	// 监听对系统返回键按下
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean ret = false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back first closes whichever menu is open; only with both menus hidden does it
			// finish. Other keys return false so the default handling still runs.
			if (!slidingMenu.isMenuShowing() && !slidingMenu.isSecondaryMenuShowing()) {
				finish();
				overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
				ret = true;
			} else {
				slidingMenu.showContent();
				ret = true;
			}

		}
		return ret;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Other screens set this shared flag before returning here; an empty flag skips all
		// branches.
		if (!CommonUtils.isEmpty(AppConfig.getChannelName())) {
			if ("attention".equals(AppConfig.getChannelName())) {
				// 更新数据 强制刷新 并关闭菜单
				System.out.println("requesAllStockData");
				// After reloading, "attention" is replaced by MYVIEW_MAIN_FOR_RESUME, so this
				// reload runs once per flag set.
				rightMenuView.requesAllStockData(false, false);
				// 重置flag
				AppConfig.setChannelName("MYVIEW_MAIN_FOR_RESUME");
				/**
				 * 刷新数据
				 */
				loadData();
			} else if ("INDUSTRY_CHANGE_RESUME".equals(AppConfig.getChannelName())) {
				// 更新数据 强制刷新 并关闭菜单
				rightMenuView.requesIndustryData(false, null);

			} else if ("IDEA_CHANGE_RESUME".equals(AppConfig.getChannelName())) {
				// 强制刷新 并关闭菜单
				// 重置flag
				AppConfig.setChannelName("IDEA_FOR_RESUME");
				// IDEA_CHANGE_RESUME is turned into IDEA_FOR_RESUME, which the next branch handles
				// on every later resume without changing the flag.
				rightMenuView.formartRightNextData(HttpUtil.getActivities());

			} else if ("IDEA_FOR_RESUME".equals(AppConfig.getChannelName())) {
				// 强制刷新 并关闭菜单
				rightMenuView.formartRightNextData(HttpUtil.getActivities());

			} else if ("IDEA_FORRESUME".equals(AppConfig.getChannelName())) {
				// IDEA_FORRESUME also empties the shared history list before rebuilding the menu,
				// then switches the flag to IDEA_FOR_RESUME.
				HttpUtil.getHistoryList().clear();
				rightMenuView.formartRightNextData(HttpUtil.getActivities());

				AppConfig.setChannelName("IDEA_FOR_RESUME");
			}

		}

	}

}

/*
 * Shows the user's watched items under five tabs that share one container: stocks (0), industries
 * (1), charts (2), a fourth tab (3) that only hides the edit button, and ideas (4). Each tab view
 * is built on its first selection, kept in a field and swapped into container; the stock list is
 * built up front in initComponets. currentTab decides which view the edit button toggles and which
 * one onResume re-animates. A one-time guide image is dismissed by a click and remembered in
 * SharedPrefs. onResume reads the AppConfig channel name, set by this and other screens, to choose
 * which lists and right-menu data to refresh.
 */
package com.sy.shiye.st.activity.myview;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.HttpUtil;
import com.sy.shiye.st.util.SharedPrefsWriter;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.view.myattentionview.ChartView;
import com.sy.shiye.st.view.myattentionview.IdeaListView;
import com.sy.shiye.st.view.myattentionview.IndustryListView;
import com.sy.shiye.st.view.myattentionview.StockListView;
import com.sy.shiye.st.view.profession.ProfessionRightMenuView;

public class MyViewAttentionActivity extends BaseActivity {

	private ImageButton backButton; // 返回按钮
	private ImageButton menuButton; // 菜单按钮
	SlidingMenu slidingMenu;
	ProfessionRightMenuView rightMenuView;
	RelativeLayout container; // 显示容器
	StockListView stockListView; // 股票列表视图
	IndustryListView industryListView; // 行业列表视图
	IdeaListView ideaListView; // 观点列表视图
	ChartView chartView; // 图表视图

	View headerView; // 头部视图
	TextView tabView1; // 选项卡视图1
	TextView tabView2; // 选项卡视图2
	TextView tabView3; // 选项卡视图3
	TextView tabView4; // 选项卡视图4
	private TextView tabView5;
	/**
	 * Opens stock search; its click hides it, and onResume shows it again only while currentTab is
	 * 0.
	 */
	TextView addButton; // 增加按钮

	TextView editButton; // 编辑按钮

	/**
	 * Shown until the FRIST_INDEX_4 preference holds 99; see the click listener in addListener.
	 */
	ImageView guideImage; // 指引图片

	LinearLayout touchLayout; // 触摸容器

	/**
	 * 0 stocks, 1 industries, 2 charts, 3 fourth tab, 4 ideas; read by the edit button and by
	 * onResume.
	 */
	int currentTab = 0; // 当前tab下标

	/**
	 * 辅助线程
	 */
	Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			// Shared by the right menu and every tab view; no message code leads to any work in
			// this class.
			switch (msg.what) {
			case 200:

				break;
			default:
				break;
			}
		}
	};

	@Override
	protected void addListener() {

		// 增加按钮
		addButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MyViewAttentionActivity.this, StockSearchActivity.class);
				startActivity(intent);
				overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
				// The "attention" flag makes onResume refresh the stock list and the right-menu
				// stock data when the search screen closes; onResume here does not change that
				// flag, so later resumes repeat the refresh until some screen sets another value.
				AppConfig.setChannelName("attention");
				addButton.setVisibility(View.GONE);
			}
		});

		// 返回按钮监听器
		backButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
				overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
			}
		});

		// 底部菜单按钮
		menuButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				slidingMenu.showSecondaryMenu();
			}
		});

		editButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				// Toggles edit mode on the view for currentTab: if it is editing, resetAlpha and
				// the animation return it to normal and the label goes back to 编辑; otherwise
				// refresh(true, true) plus the animation and the label becomes 完成. currentTab 3
				// has no case, so the button does nothing there.
				switch (currentTab) {
				case 0: // 进入编辑
					if (stockListView != null) {
						if (stockListView.isEdit()) {
							stockListView.resetAlpha();
							stockListView.startAlphaAnimation();
							editButton.setText("编辑");
						} else {
							stockListView.refresh(true, true);
							stockListView.startAlphaAnimation();
							editButton.setText("完成");
						}
					}

					break;
				case 1:
					if (industryListView != null) {
						if (industryListView.isEdit()) {
							industryListView.resetAlpha();
							industryListView.startAlphaAnimation();
							editButton.setText("编辑");
						} else {
							industryListView.refresh(true, true);
							industryListView.startAlphaAnimation();
							editButton.setText("完成");
						}
					}
					break;
				case 2:
					if (chartView != null) {
						if (chartView.isEdit()) {
							chartView.resetAlpha();
							chartView.startAlphaAnimation();
							editButton.setText("编辑");
						} else {
							chartView.refresh(true, true);
							chartView.startAlphaAnimation();
							editButton.setText("完成");
						}
					}
					break;
				case 4:
					if (ideaListView != null) {
						if (ideaListView.isEdit()) {
							ideaListView.resetAlpha();
							ideaListView.startAlphaAnimation();
							editButton.setText("编辑");
						} else {
							ideaListView.refresh(true, true);
							ideaListView.startAlphaAnimation();
							editButton.setText("完成");
						}
					}
				}

			}
		});

		/**
		 * 处理tab跳转
		 */
		tabView1.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// A tab is selected only on ACTION_UP; returning true consumes every event, so the
				// TextView gets no click callbacks.
				if (event.getAction() == event.ACTION_UP) {
					tabView1.setBackgroundResource(R.drawable.ps_new_left_press);
					tabView2.setBackgroundResource(R.drawable.ps_new_center_normal);
					tabView3.setBackgroundResource(R.drawable.ps_new_center_normal);
					tabView4.setBackgroundResource(R.drawable.ps_new_right_normal);
					tabView5.setBackgroundResource(R.drawable.ps_new_right_normal);
					tabView1.setTextColor(getResources().getColor(R.color.white));
					tabView2.setTextColor(getResources().getColor(R.color.more_text_color));
					tabView3.setTextColor(getResources().getColor(R.color.more_text_color));
					tabView4.setTextColor(getResources().getColor(R.color.more_text_color));
					tabView5.setTextColor(getResources().getColor(R.color.more_text_color));
					// 显示编辑按钮
					editButton.setVisibility(View.VISIBLE);
					// 选择tab
					currentTab = 0;
					// Built on first selection and reused; removeAllViews before addView keeps
					// exactly one tab view in container, since adding a view that still has a
					// parent throws IllegalStateException.
					if (stockListView == null) {
						stockListView = new StockListView(MyViewAttentionActivity.this, handler);
					}
					// 添加到容器
					container.removeAllViews();
					container.addView(stockListView.getView());
				}
				return true;
			}
		});

		tabView2.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				if (event.getAction() == event.ACTION_UP) {
					tabView2.setBackgroundResource(R.drawable.ps_new_center_press);
					tabView1.setBackgroundResource(R.drawable.ps_new_left_normal);
					tabView3.setBackgroundResource(R.drawable.ps_new_center_normal);
					tabView4.setBackgroundResource(R.drawable.ps_new_right_normal);
					tabView5.setBackgroundResource(R.drawable.ps_new_right_normal);
					tabView2.setTextColor(getResources().getColor(R.color.white));
					tabView1.setTextColor(getResources().getColor(R.color.more_text_color));
					tabView3.setTextColor(getResources().getColor(R.color.more_text_color));
					tabView4.setTextColor(getResources().getColor(R.color.more_text_color));
					tabView5.setTextColor(getResources().getColor(R.color.more_text_color));
					// 显示编辑按钮
					editButton.setVisibility(View.VISIBLE);
					// 选择tab
					currentTab = 1;
					if (industryListView == null) {
						industryListView = new IndustryListView(MyViewAttentionActivity.this,
								handler);
					}
					// 添加到容器
					container.removeAllViews();
					container.addView(industryListView.getView());
				}
				return true;
			}
		});

		tabView3.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				if (event.getAction() == event.ACTION_UP) {
					tabView3.setBackgroundResource(R.drawable.ps_new_center_press);
					tabView1.setBackgroundResource(R.drawable.ps_new_left_normal);
					tabView2.setBackgroundResource(R.drawable.ps_new_center_normal);
					tabView4.setBackgroundResource(R.drawable.ps_new_right_normal);
					tabView5.setBackgroundResource(R.drawable.ps_new_right_normal);
					tabView3.setTextColor(getResources().getColor(R.color.white));
					tabView1.setTextColor(getResources().getColor(R.color.more_text_color));
					tabView2.setTextColor(getResources().getColor(R.color.more_text_color));
					tabView4.setTextColor(getResources().getColor(R.color.more_text_color));
					tabView5.setTextColor(getResources().getColor(R.color.more_text_color));
					// 显示编辑按钮
					editButton.setVisibility(View.VISIBLE);
					// Unlike the stock and industry tabs, the chart tab resets the label to 编辑 and
					// calls refresh(true, true) on every selection, not just at creation.
					editButton.setText("编辑");
					// 选择tab
					currentTab = 2;
					if (chartView == null) {
						chartView = new ChartView(MyViewAttentionActivity.this, handler);

					}
					// 添加到容器
					container.removeAllViews();
					container.addView(chartView.getView());
					chartView.refresh(true, true);
				}
				return true;
			}
		});

		tabView4.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				if (event.getAction() == event.ACTION_UP) {
					tabView4.setBackgroundResource(R.drawable.ps_new_right_press);
					tabView1.setBackgroundResource(R.drawable.ps_new_left_normal);
					tabView2.setBackgroundResource(R.drawable.ps_new_center_normal);
					tabView3.setBackgroundResource(R.drawable.ps_new_center_normal);
					tabView5.setBackgroundResource(R.drawable.ps_new_right_normal);
					tabView4.setTextColor(getResources().getColor(R.color.white));
					tabView1.setTextColor(getResources().getColor(R.color.more_text_color));
					tabView2.setTextColor(getResources().getColor(R.color.more_text_color));
					tabView3.setTextColor(getResources().getColor(R.color.more_text_color));
					tabView5.setTextColor(getResources().getColor(R.color.more_text_color));
					// 隐藏编辑按钮
					editButton.setVisibility(View.GONE);
					// The fourth tab leaves whatever view container already holds; currentTab 3
					// falls to no case in both the edit switch and onResume.
					editButton.setText("编辑");

					// 选择tab
					currentTab = 3;

				}
				return true;
			}
		});

		tabView5.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == event.ACTION_UP) {
					tabView5.setBackgroundResource(R.drawable.ps_new_right_press);
					tabView1.setBackgroundResource(R.drawable.ps_new_left_normal);
					tabView2.setBackgroundResource(R.drawable.ps_new_center_normal);
					tabView3.setBackgroundResource(R.drawable.ps_new_center_normal);
					tabView4.setBackgroundResource(R.drawable.ps_new_right_normal);
					tabView5.setTextColor(getResources().getColor(R.color.white));
					tabView1.setTextColor(getResources().getColor(R.color.more_text_color));
					tabView2.setTextColor(getResources().getColor(R.color.more_text_color));
					tabView3.setTextColor(getResources().getColor(R.color.more_text_color));
					tabView4.setTextColor(getResources().getColor(R.color.more_text_color));
					// The ideas tab shows the edit button without resetting its label and calls
					// refresh(true) on every selection.
					editButton.setVisibility(View.VISIBLE);
					// 选择tab
					currentTab = 4;
					if (ideaListView == null) {
						ideaListView = new IdeaListView(MyViewAttentionActivity.this, handler);
					}
					// 添加到容器
					container.removeAllViews();
					container.addView(ideaListView.getView());
					ideaListView.refresh(true);
				}
				return true;
			}
		});
		/**
		 * 单击指引图片
		 */
		guideImage.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {

						// Only a stored value of 4 dismisses the guide: 99 is written so
						// initComponets no longer shows it, and both the image and the touch layer
						// are hidden. Any other value leaves the guide as it is.
						int tempIndex = SharedPrefsUtil.getInt2(MyViewAttentionActivity.this,
								"FRIST_TIME_INFO", "FRIST_INDEX_4");
						switch (tempIndex) {
						case 4:
							SharedPrefsWriter.putInt(MyViewAttentionActivity.this,
									"FRIST_TIME_INFO", "FRIST_INDEX_4", 99);

							guideImage.setVisibility(View.GONE);
							touchLayout.setVisibility(View.GONE);
							break;
						default:
							break;

						}

					}
				});

		touchLayout.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Consumes every touch so the content under the layer cannot be reached while it
				// is visible.
				return true;
			}
		});
	}

	@Override
	protected void initComponets() {

		backButton = (ImageButton) findViewById(R.id.m_v_i_back);

		menuButton = (ImageButton) findViewById(R.id.profess_menu_iv);
		container = (RelativeLayout) findViewById(R.id.m_v_i_container);
		// slidingMenu must exist before menuButton's click calls showSecondaryMenu.
		rightMenuView = new ProfessionRightMenuView(this, handler);
		slidingMenu = rightMenuView.initSlidingMenu();

		editButton = (TextView) findViewById(R.id.m_v_i_edit);

		headerView = (View) findViewById(R.id.header);

		tabView1 = (TextView) headerView.findViewById(R.id.m_v_i_tab_button_1);
		tabView2 = (TextView) headerView.findViewById(R.id.m_v_i_tab_button_2);
		tabView3 = (TextView) headerView.findViewById(R.id.m_v_i_tab_button_3);
		tabView4 = (TextView) headerView.findViewById(R.id.m_v_i_tab_button_4);
		tabView5 = (TextView) headerView.findViewById(R.id.m_v_i_tab_button_5);

		guideImage = (ImageView) findViewById(R.id.m_v_i_guide_image);

		touchLayout = (LinearLayout) findViewById(R.id.m_v_i_guide_touch_layout);

		addButton = (TextView) findViewById(R.id.m_v_new_idea_add);

		RelativeLayout titleLayout = (RelativeLayout) findViewById(R.id.profess_info_title_layout);
		titleLayout.setBackgroundResource(ChartUtils.getSkinDrawableId(this, "_titlebg"));

		// The stock view is always built here, which is why onResume's case 0 can use
		// stockListView without a null check.
		if (stockListView == null) {
			stockListView = new StockListView(MyViewAttentionActivity.this, handler);
		}

		// 添加到容器
		container.addView(stockListView.getView());

		// 未看过指引时显示指引图片
		if (SharedPrefsUtil.getInt2(MyViewAttentionActivity.this, "FRIST_TIME_INFO",
				"FRIST_INDEX_4") != 99) {
			// The guide stays at the layout's default visibility once FRIST_INDEX_4 holds 99.
			guideImage.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int from, Intent intent) {

		super.onActivityResult(requestCode, from, intent);
		// Request code 201 refreshes the stock list and the right-menu stock data; the result code
		// (the from parameter) is not checked.
		switch (requestCode) {
		case 201:
			if (stockListView != null) {
				stockListView.refresh(false, true);
				rightMenuView.requesAllStockData(false, false);
			}

			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.myview_attention_activity);

		initComponets();
		addListener();
	}

	@Override
	protected void onDestroy() {
		// 解绑定
		super.onDestroy();
		// Each tab view may still be null if its tab was never opened, hence the checks before
		// release.
		if (stockListView != null) {
			stockListView.release();
		}
		if (chartView != null) {
			chartView.release();
		}
		if (industryListView != null) {
			industryListView.release();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The same releases run on every pause; the view objects stay in their fields and are
		// reused when the activity resumes.
		if (stockListView != null) {
			stockListView.release();
		}
		if (chartView != null) {
			chartView.release();
		}
		if (industryListView != null) {
			industryListView.release();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// 根据flag动态刷新界面
		if (!CommonUtils.isEmpty(AppConfig.getChannelName())) {
			// Only the IDEA_CHANGE_RESUME, IDEA_FORRESUME and DATA_CHARGE_FALG branches change the
			// flag; the others act again on every resume until another screen sets a new value.
			if ("attention".equals(AppConfig.getChannelName())) {
				// 更新数据 强制刷新 并关闭菜单
				System.out.println("requesAllStockData");
				rightMenuView.requesAllStockData(false, false);
				if (stockListView != null) {
					stockListView.refresh(false, true); // 刷新列表数据
				}

			} else if ("INDUSTRY_CHANGE_RESUME".equals(AppConfig.getChannelName())) {
				// 更新数据 强制刷新 并关闭菜单
				rightMenuView.requesIndustryData(false, null);

				if (industryListView != null) {
					industryListView.refresh(false, true); // 刷新列表数据
				}
			} else if ("IDEA_CHANGE_RESUME".equals(AppConfig.getChannelName())) {
				// 强制刷新 并关闭菜单
				// 重置flag
				AppConfig.setChannelName("IDEA_FOR_RESUME");
				rightMenuView.formartRightNextData(HttpUtil.getActivities());
			} else if ("IDEA_FOR_RESUME".equals(AppConfig.getChannelName())) {
				// 强制刷新 并关闭菜单
				rightMenuView.formartRightNextData(HttpUtil.getActivities());

			} else if ("IDEA_FORRESUME".equals(AppConfig.getChannelName())) {
				HttpUtil.getHistoryList().clear();
				rightMenuView.formartRightNextData(HttpUtil.getActivities());

				AppConfig.setChannelName("IDEA_FOR_RESUME");
			} else if ("DATA_CHARGE_FALG".equals(AppConfig.getChannelName())) {
				// 观点
				if (ideaListView != null) {
					// After refreshing ideas the flag is cleared to "", so the next resume skips
					// this whole block.
					ideaListView.refresh(false); // 刷新列表数据
				}
				AppConfig.setChannelName("");
			} else if ("IDEA_CHANGE_RESUME".equals(AppConfig.getChannelName())) {
				// 重置数据 并刷新界面
				HttpUtil.getHistoryList().clear();

				// 重置flag
				AppConfig.setChannelName("IDEA_FOR_RESUME");
				rightMenuView.formartRightNextData(HttpUtil.getActivities());
			} else if ("IDEA_FOR_RESUME".equals(AppConfig.getChannelName())) { // 刷新界面
				HttpUtil.getHistoryList().clear();
				rightMenuView.formartRightNextData(HttpUtil.getActivities());

			} else if ("MYVIEW_MAIN_FOR_RESUME".equals(AppConfig.getChannelName())) { // 重置数据 并刷新界面
				// 重置个股列表数据
				if (stockListView != null) {
					// MYVIEW_MAIN_FOR_RESUME, also set by MyNewsGuideActivity's edit-permission
					// button, reloads the stock list and the right-menu adapter data.
					stockListView.refresh(false, true); // 刷新列表数据
				}
				rightMenuView.initAdapterDataForResume();
			}
		}

		// After the flag handling, the current tab's view is re-animated; tab 0 shows addButton
		// again and tabs 1 and 2 hide it, while tabs 3 and 4 leave it as it was.
		switch (currentTab) {
		case 0: // 个股（股票)
			addButton.setVisibility(View.VISIBLE);

			stockListView.resetAlpha(); // 设置为非alpha View
			stockListView.startAlphaAnimation(); // alpha动画

			break;
		case 1: // 行业
			addButton.setVisibility(View.GONE);

			if (industryListView != null) {
				industryListView.resetAlpha(); // 设置为非alpha View
				industryListView.startAlphaAnimation(); // alpha动画
				industryListView.startNextAlphaAnimation(); // 下一个View alpha 动画
				// 重置默认数据
				industryListView.resetDefaultData();
			}
			break;
		case 2: // 图表分析
			addButton.setVisibility(View.GONE);

			if (chartView != null) {
				chartView.resetAlpha(); // 设置为非alpha View
				chartView.startAlphaAnimation(); // alpha动画
			}
			break;
		default:
			break;
		}
	}

}

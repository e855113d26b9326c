/*
 * Runs the app's main screen: a skinned top bar, a five-button bottom tab group, a message bar, a
 * SlidingMenu built by MyViewMenuView, and a fragment area that starts on the home page fragment.
 * onCreate builds the views, attaches listener classes that each get the activity, registers a
 * broadcast receiver and a ConnectionWatcher, and finishes any LoginActivity in the app's activity
 * stack. The callbacks share currentTab, currentFragment, the module views and two flags,
 * needResetTab and firstResumeDone. onResume reads a one-shot channel name from AppConfig to
 * choose what to reload, then clears it. Static helpers take the activity as a parameter, so
 * handlers, receivers and async callbacks can refresh the avatar, skin and messages or show the
 * update dialog.
 */
package com.sy.shiye.st.activity.myview;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.activity.LoginActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.ui.CircleImageView;
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.ConnectionWatcher;
import com.sy.shiye.st.util.FragmentSwitcher;
import com.sy.shiye.st.util.HttpUtil;
import com.sy.shiye.st.util.ImageLoaderHelper;
import com.sy.shiye.st.util.JSONObjectAsyncTasker;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.SharedPrefsWriter;
import com.sy.shiye.st.util.UrlConstants;
import com.sy.shiye.st.view.mianview.BigDataView;
import com.sy.shiye.st.view.mianview.HomePageView;
import com.sy.shiye.st.view.mianview.OptionalView;
import com.sy.shiye.st.view.mianview.SNSMainView;
import com.sy.shiye.st.view.mianview.TransactionView;
import com.sy.shiye.st.view.myattentionview.MyViewMenuView;
import com.sy.shiye.st.xmpp.task.XmppDisconnector;

import java.util.HashMap;

import org.json.JSONArray;

/**
 * 主界面主Activity
 */
public class MainTabActivity extends BaseActivity {
	//左右菜单图标
	ImageView menuButton, rightButton;
	
	/**
	 * Title-bar avatar; loadUserAvatar fills it, and addListener gives it a MenuToggleListener.
	 */
	private CircleImageView userAvatar;
	//顶部标题栏
	RelativeLayout topBar;
	//导航的五个按钮放进一个数组里
	RadioButton[] tabButtons;
	//底部导航栏的5个按钮
	private RadioGroup tabGroup;
	//消息栏
	public View titleBar;
	/**
	 * Index 0 to 4 into tabButtons for the selected bottom tab. selectTab reads it as the previous
	 * tab when it turns that tab's text black, so it must still hold the old value when selectTab
	 * runs.
	 */
	int currentTab = 0;
	//左右菜单的内容
	MyViewMenuView menuView;
	//主界面的5个模块
	public OptionalView optionalView;
	/**
	 * Only homePageView is created in this class, in initComponets. The other modules may be null,
	 * so refreshSkin and most other callers check them first.
	 */
	BigDataView bigDataView;
	SNSMainView snsMainView;
	HomePageView homePageView;
	TransactionView transactionView;
	//碎片处理管理者
	FragmentManager fragmentManager;
	//碎片事务处理类
	FragmentTransaction fragmentTransaction;
	//当前的碎片
	Fragment currentFragment;
	//显示左右菜单的布局
	SlidingMenu slidingMenu;
	
	/**
	 * Clicks go to TabExpandToggleListener; on the social tab, selectTab puts a dropdown arrow on
	 * its right side.
	 */
	TextView titleText;
	
	//消息栏中的文本
	TextView firstMsgText, secondMsgText;
	/**
	 * Touches on this text go to PanelHideTouchListener, which addListener attaches.
	 */
	private TextView msgCountText;
	//当前皮肤
	String skinIndex;

	/**
	 * Shared with MyViewMenuView and HomePageView. The receiver and onActivityResult send it empty
	 * messages, and selectTab and onResume post delayed runnables to it.
	 */
	Handler handler = new MainTabHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// initComponets must run before addListener, because the listeners attach to the views it
		// finds.
		setContentView(R.layout.main_tab_layout);
		initComponets();
		addListener();
		// Saves screenWidth (a field inherited from BaseActivity) under STOCK_INFO / SCREENWIDTH
		// so other screens can read it.
		SharedPrefsWriter.putInt(getApplicationContext(), "STOCK_INFO", "SCREENWIDTH", screenWidth);
		//消息标记的广播接收器
		msgFlagReceiver = new MsgFlagReciver(this);  
        // Listens for one custom action. The receiver is unregistered in onDestroy, which keeps
        // registration and removal paired for this activity's life.
        IntentFilter intentFilter = new IntentFilter();  
        intentFilter.addAction("com.sy.shiye.st.msgflagreciver");  
        registerReceiver(msgFlagReceiver, intentFilter);
        
        // onDestroy stops the watcher; PowerKeyListener gets the activity so it can act on it.
        connectionWatcher = new ConnectionWatcher(this);      
        connectionWatcher.setListener(new PowerKeyListener(this));
    	
    	// Finishes every LoginActivity still in the app's stack. An empty stack skips the loop.
    	if(AppConfig.getActivityStack().size() != 0){
    		for(Activity activity : AppConfig.getActivityStack()){
    			if(activity instanceof LoginActivity){
    				activity.finish();
    			}
    		}
    	}
	}
	



	private ConnectionWatcher connectionWatcher;

	/**
	 * Saves nothing: the body is empty and super is not called, so neither fragment nor view state
	 * goes into the bundle.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
	}

	@Override
	protected void initComponets() {
		//顶部标题栏的控件
		menuButton =(ImageView) findViewById(R.id.layout_main_top_icon);
		// loadUserAvatar, called later in this method, needs this field to be set first.
		userAvatar = (CircleImageView)findViewById(R.id.layout_main_top_logo);
		rightButton = (ImageView)findViewById(R.id.layout_main_top_logo_end);
		titleText = (TextView)findViewById(R.id.layout_main_top_title);

		titleText.setCompoundDrawablePadding(10);
		topBar = (RelativeLayout)findViewById(R.id.rl_title_bar);
		tabGroup = (RadioGroup) findViewById(R.id.tab_group);
		//获取底部导航的5个按钮
		tabButtons = new RadioButton[5];
		for(int i=0; i<5;i++) {
			// Finds ids by name, middle_btn00 to middle_btn04. Icons come from the skin as
			// _maintab_icon01 to _maintab_icon05; for example, i = 2 gives id middle_btn02 and
			// icon _maintab_icon03.
			tabButtons[i] = (RadioButton)findViewById(getResources().getIdentifier("middle_btn0" + i, "id", getPackageName()));
			Drawable d = getResources().getDrawable(ChartUtils.getSkinDrawableId(this, "_maintab_icon0" + (i+1)));  
            // setCompoundDrawables draws with the bounds already on the drawable. Without
            // setBounds the icon would have zero size and not show.
            d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());  
            tabButtons[i].setCompoundDrawables(null,d,null,null);  
		}
		//初始化左右菜单
		menuView = new MyViewMenuView(this, handler);
		// The returned menu is kept because onKeyDown asks it whether a side menu is open.
		slidingMenu = menuView.initSlidingMenu();
		//进入界面时先把用户图像设置
		loadUserAvatar();
		// The message bar's three texts are looked up inside titleBar, not the whole layout.
		titleBar = findViewById(R.id.rl_message_bar);
		firstMsgText = (TextView) titleBar.findViewById(R.id.bar_message_friendnews_text);
		secondMsgText = (TextView) titleBar.findViewById(R.id.bar_message_othernews_text);
		msgCountText = (TextView) titleBar.findViewById(R.id.bar_message_ideanews_text);
        
		firstMsgText.setText(getResources().getString(R.string.reflect_attention));
		secondMsgText.setText(getResources().getString(R.string.reflect_all));
		
		// On a new activity homePageView is still null, so the home fragment is added, committed
		// and recorded as currentFragment. That is the starting state for later fragment switches.
		fragmentManager=getSupportFragmentManager();
		fragmentTransaction=fragmentManager.beginTransaction();
		//默认显示首页
		if (homePageView==null) {
			homePageView=HomePageView.newInstance(handler);
			currentFragment=homePageView;
			fragmentTransaction.add(R.id.main_content,homePageView);
			fragmentTransaction.commit();
		}
		// This runs before addListener, so no tab listener exists yet and checking button 00 here
		// fires no tab change.
		tabGroup.check(R.id.middle_btn00);
        // Runs last, after tabButtons is filled and while currentTab is still 0.
        applySkin();
	}

	@Override
	protected void addListener() {
		// Each listener gets a reference to this activity and works through its fields and static
		// helpers.
		tabGroup.setOnCheckedChangeListener(new TabCheckListener(MainTabActivity.this));
		userAvatar.setOnClickListener(new MenuToggleListener(MainTabActivity.this));
		menuButton.setOnClickListener(new SecondaryMenuClickListener(MainTabActivity.this));
		titleText.setOnClickListener(new TabExpandToggleListener(MainTabActivity.this));
		firstMsgText.setOnTouchListener(new AllMsgTouchListener(MainTabActivity.this));
		secondMsgText.setOnTouchListener(new OneMsgTouchListener(MainTabActivity.this));
		msgCountText.setOnTouchListener(new PanelHideTouchListener(MainTabActivity.this));
	}

	//是否需要重置
	boolean needResetTab = false;
	//是否已经执行过第一次onResume
	private boolean firstResumeDone = false;

	/**
	 * Only sets the flag. The next onResume reads it, clears it and brings the screen back to the
	 * home tab.
	 */
	static void markNeedResetTab(MainTabActivity activity) {
		activity.needResetTab = true;
	}

	/**
	 * 改变关于选中tab的改变
	 *
	 * @param tab
	 */
	final void selectTab(int tab) {
		//把该选中的tab颜色设置
		tabButtons[tab].setTextColor(ChartUtils.getSkinColorId(this, "_ipo_ps_toptc"));
		// Runs after the new tab was colored. When tab equals currentTab, this line turns that
		// same tab black again.
		tabButtons[currentTab].setTextColor(getResources().getColor(R.color.black));
		// Each case sets the left menu icon and title for its module. Every case except 0 pauses
		// the home page; case 0 resumes it instead.
		switch (tab) {
			//改变顶部左右图标，以及各个标题,
			case 0:
				// Going home resumes homePageView. Cases 0, 2, 3 and 4 each call
				// optionalView.reloadAll when it exists.
				menuButton.setImageResource(R.drawable.rightbtnbg);
				if(optionalView != null){
					optionalView. reloadAll();
				}
				homePageView.resume();
				titleText.setCompoundDrawables(null, null, null, null);
				titleText.setText(getResources().getString(R.string.main_title1));
				break;
			case 1:
				titleText.setCompoundDrawables(null, null, null, null);
				titleText.setText(getResources().getString(R.string.optional_view_title));
				homePageView.pause();
				menuButton.setImageResource(R.drawable.rightbtnbg);
				// Sub-tab 1 has no branch here. onResume clears the pending-update, editable and
				// loaded flags checked below, and that is what makes a sub-tab refresh the next
				// time this case runs.
				switch(optionalView.getCurrentTab()) {
					case 0:
						if(optionalView != null && optionalView.companyView != null && optionalView.companyView.initialized) {
							// Refreshes the company list only when no update is pending; otherwise
							// it just reloads in sorted order. The company view must already be
							// initialized.
							if(!optionalView.companyView.isPendingUpdate()) {
								optionalView.refreshCompany();
							}else{
								optionalView.companyView.reloadSorted();
							}
						}
						break;
					case 2: 
						// The industry list is refreshed only when it is not in the editable
						// state.
						if(optionalView != null && optionalView.industryView != null && !optionalView.industryView.isEditable()) {
							optionalView.refreshIndustry();
						}
						break;
					case 3:
						// The idea list is refreshed only while ideaView reports it is not loaded.
						if(optionalView != null && optionalView.ideaView != null && !optionalView.ideaView.isLoaded()) {
							optionalView.refreshIdea();
						}
					break;
	
					default:
						break;
				}
				// After any optional-tab selection, TabRefreshTask runs one second later on the
				// handler.
				handler.postDelayed(new TabRefreshTask(this), 1000);
				break;
			case 2:
				if(optionalView != null){
					optionalView.reloadAll();
				}
				homePageView.pause();
				menuButton.setImageResource(R.drawable.rightbtnbg);
				titleText.setText(getResources().getString(R.string.bigdata_title));
				break;
			case 3:
				if(optionalView != null){
					optionalView.reloadAll();
				}
				homePageView.pause();
				//根据圈子当前显示的页面设置标题和图标
				int sign = snsMainView.getCurrentIndex();
				// Index 0 of the social module gets a plain title. Any other index uses
				// specialView's tab: 0 shows reflect_attention, otherwise reflect_all, with a
				// dropdown arrow and the write-notes menu icon.
				if(sign == 0){
					menuButton.setImageResource(R.drawable.rightbtnbg);
					titleText.setText(getResources().getString(R.string.main_title_attion_sns));
				}else{
					int signSec = snsMainView.specialView.getTabIndex();
					if(signSec == 0){
						titleText.setText(getResources().getString(R.string.reflect_attention));
					}else{
						titleText.setText(getResources().getString(R.string.reflect_all));
					}
					// Bounds are needed for the same reason as the tab icons in initComponets.
					Drawable d = getResources().getDrawable(R.drawable.icon_dropdown_arrow);  
		            d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());  
					titleText.setCompoundDrawables(null,null, d, null);
					
					menuButton.setImageResource(R.drawable.write_notes_buttont);
				}
				break;
			// The account tab clears any leftover dropdown arrow from the social tab.
			case 4:
				homePageView.pause();
				menuButton.setImageResource(R.drawable.rightbtnbg);
				titleText.setText(getResources().getString(R.string.account_title_main));
				titleText.setCompoundDrawables(null, null, null, null);
				if(optionalView != null){
					optionalView.reloadAll();
				}
				break;
		}
	}



	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Undoes the registrations made in onCreate. unregisterReceiver throws
		// IllegalArgumentException for a receiver that was never registered.
		if(connectionWatcher != null){
			connectionWatcher.stop();
		}
		if(msgFlagReceiver != null){
			unregisterReceiver(msgFlagReceiver);
		}
	}

	/**
	 * 加载用户头像
	 */
	final void loadUserAvatar() {
		// Two-step lookup: the email from USER_INFO is the key for the picture path in USER_PIC. A
		// path such as a/b.jpg is appended to apiBaseUrl. An empty path leaves the current avatar
		// unchanged.
		String email = SharedPrefsUtil.getString2(getApplicationContext(), "USER_INFO", "USER_EMAIL");
		String pic_url = SharedPrefsUtil.getString2(getApplicationContext(), "USER_PIC", email);
		if(!CommonUtils.isEmpty(pic_url)){
			String resultStr = UrlConstants.apiBaseUrl + pic_url;
			ImageLoaderHelper.displayImage(userAvatar, resultStr);
		}
	}

	//刷新菜单栏个人信息
	static void refreshUserInfo(MainTabActivity activity) {
		// Updates both the title-bar avatar and the picture in the side menu.
		activity.loadUserAvatar();
		activity.menuView.reSetPic();
	}

	static void refreshMessages(MainTabActivity activity) {
		// Starts three separate async requests; each result arrives through its own callback, in
		// no fixed order.
		requestUserData(activity);
		requestUserExtraData(activity);
		requestVersionInfo(activity);
	}
	
    private MsgFlagReciver msgFlagReceiver;


	/**
	 * Starts at 0, so the first back press always falls in the toast branch.
	 */
	long lastBackPressTime;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// While a side menu is open, back only closes it.
			if(slidingMenu.isMenuShowing() || slidingMenu.isSecondaryMenuShowing()){
				slidingMenu.showContent();
			}else{
		        // Two presses within 2000 ms exit. For example, a press at 10,000 ms stores the
		        // time; a press at 11,500 ms (1,500 apart) exits; a press at 12,500 ms shows the
		        // toast again and restarts the window.
		        if (System.currentTimeMillis() - lastBackPressTime > 2000){
		             Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show();
		             lastBackPressTime = System.currentTimeMillis();
	            	// Every toast press starts a new background thread running NewsIdsSaveTask.
	            	new Thread(new NewsIdsSaveTask(this))
	            	.start();
		        } else {
		        		// Disconnects XMPP, then kills this app's own process.
		        		XmppDisconnector.disconnect(this);
	            	  	int pid = android.os.Process.myPid();   //获取当前程序的PID  
	            	  	android.os.Process.killProcess(pid);
		            	finish();  
		        }
			}
			// Back is always consumed. Other keys return false, so they are reported as unhandled.
			return true;
		}
		return false;
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		String aa = "getSearchStock = "+AppConfig.getChannelName();
		// The channel name is a one-shot marker read on return to this screen. Each branch reloads
		// menu data, refreshes the shown optional sub-tab at once when currentTab is 1, and
		// otherwise clears the flags that selectTab case 1 checks. Example: IDEA_CHANGE_RESUME
		// with currentTab 0 sets ideaView loaded to false, so opening the optional tab on sub-tab
		// 3 then calls refreshIdea.
		if(!CommonUtils.isEmpty(AppConfig.getChannelName())){
			if("attention".equals(AppConfig.getChannelName())){
				// Reloads all stock data for the menu; the company list is refreshed now only when
				// sub-tab 0 of the optional tab is showing.
				menuView.requesAllStockData(false, false);
				if (optionalView != null) {
					optionalView.companyView.setPendingUpdate(false);
				}
				if(currentTab==1) {
					if(optionalView!=null){
						if (optionalView.getCurrentTab()==0) {
							optionalView.refreshCompany();
						}
					}
				}
			}else if("INDUSTRY_TO_COMPANY_RESUME".equals(AppConfig.getChannelName())){
				menuView.initAdapterDataForResume();
				if (optionalView != null) {
					optionalView.companyView.setPendingUpdate(false);
				}
				if(currentTab==1) {
					if(optionalView!=null){
						if (optionalView.getCurrentTab()==0) {
							optionalView.refreshCompany();
						}
					}
				}
			}else if("MYVIEW_MAIN_FOR_RESUME".equals(AppConfig.getChannelName())){
				menuView.initAdapterDataForResume();
				if (optionalView != null) {
					optionalView.companyView.setPendingUpdate(false);
					if(currentTab==1) {
						if (optionalView.getCurrentTab()==0) {
							optionalView.refreshCompany();
						}
					}
				}
			}else if("INDUSTRY_CHANGE_RESUME".equals(AppConfig.getChannelName())){
				// The industry view leaves its editable state on every path, but is refreshed only
				// when sub-tab 2 is the one showing.
				menuView.requesIndustryData(false);
				if(optionalView!=null) {
					if(currentTab==1) {
						if(optionalView!=null){
							if (optionalView.getCurrentTab()==2) {
								if(optionalView !=null && optionalView.industryView !=null ){
									optionalView.industryView.setEditable(false);
									optionalView.refreshIndustry();
								}
							}else{
								if (optionalView.industryView != null) {
									optionalView.industryView.setEditable(false);
								}
							}
						}
		            }else{
		            	if (optionalView.industryView != null) {
							optionalView.industryView.setEditable(false);
						}
		            }
		       }

			}else if("INDUSTRY_IDEA_CHANGE_RESUME".equals(AppConfig.getChannelName())){
					// Clears the shared history list before reloading industry data. Sub-tabs 2
					// and 3 each refresh themselves and reset the other's flag.
					HttpUtil.getHistoryList().clear();
					menuView.requesIndustryData(false);
					if(optionalView!=null) {
						if(currentTab==1) {
							switch (optionalView.getCurrentTab()) {
							case 2: 
								if(optionalView != null && optionalView.industryView != null) {
									optionalView.industryView.setEditable(false);
									optionalView.refreshIndustry();
								}
								if(optionalView != null && optionalView.ideaView != null) {
									optionalView.ideaView.setLoaded(false);
								}
								break;
							case 3:
								if(optionalView != null && optionalView.ideaView != null) {
									optionalView.ideaView.setLoaded(false);
									optionalView.refreshIdea();
								}
								if(optionalView != null && optionalView.industryView != null) {
									optionalView.industryView.setEditable(false);
								}
								break;

							default:
								break;
							}
						}
		            }
				
			}else if("INDUSTRY_CHANGE_RESUME_FOR_IDS".equals(AppConfig.getChannelName())){
				// Only the menu adapter data is rebuilt; no module list is touched.
				menuView.initAdapterDataForResume();
			}else if("STOCK_MAIN_TO_PROFESSION".equals(AppConfig.getChannelName())){
				menuView.initAdapterDataForResume();
				if(optionalView != null) {
					// Clears the optional view's refreshing state before the company pending flag
					// is reset.
					optionalView.clearRefreshing();
					optionalView.companyView.setPendingUpdate(false);
					if(currentTab==1) {
						if(optionalView.getCurrentTab()==0) {
								optionalView.refreshCompany();
						}
					}
				}
			}else if("STOCK_ATTENTION_TO_TRADE".equals(AppConfig.getChannelName())){
				menuView.initAdapterDataForResume();
			}else if("CHANGE_PIC".equals(AppConfig.getChannelName())){
				// Reloads the picture in both the side menu and the title bar.
				menuView.reSetPic();
				loadUserAvatar();
			}else if("IDEA_CHANGE_RESUME".equals(AppConfig.getChannelName())){
				// Rebuilds the menu's idea data from the shared activities list, then refreshes or
				// marks the idea list as not loaded.
				menuView.formartrequesIdeaData(HttpUtil.getActivities());
				if(optionalView!=null){
					if(currentTab==1) {
						if(optionalView.getCurrentTab()==3) {
								optionalView.refreshIdea();
						}else{
							if (optionalView.ideaView != null) {
								optionalView.ideaView.setLoaded(false);
							}
						}
					}else{
						if (optionalView.ideaView != null) {
							optionalView.ideaView.setLoaded(false);
						}
					}
				}
			}else if("IDEA_FOR_RESUME".equals(AppConfig.getChannelName())){
				menuView.formartrequesIdeaData(HttpUtil.getActivities());
				if(optionalView!=null) {
					if(optionalView.ideaView != null) {
						optionalView.ideaView.setLoaded(false);
					}
					if(currentTab==1) {
						if(optionalView.getCurrentTab()==3) {
								optionalView.refreshIdea();
						}
					}
				}
			}else if("IDEA_FOR_RESUME_HAS".equals(AppConfig.getChannelName())){
				menuView.formartRightNextDataForNotifer();
				if(optionalView!=null){
					if(currentTab==1) {
						if(optionalView.getCurrentTab()==3) {
								optionalView.refreshIdea();
						}else{
							if (optionalView.ideaView != null) {
								optionalView.ideaView.setLoaded(false);
							}
						}
					}else{
						if (optionalView.ideaView != null) {
							optionalView.ideaView.setLoaded(false);
						}
					}
				}
			}else if("IDEA_FORRESUME".equals(AppConfig.getChannelName())){
				// Clears the history list, rebuilds the menu from the activities list, and forces
				// a reload of the idea view.
				HttpUtil.getHistoryList().clear();
				menuView.formartRightNextData(HttpUtil.getActivities());
				if(optionalView!=null) {
					if(currentTab==1) {
						if(optionalView.getCurrentTab()==3) {
								optionalView.ideaView.setLoaded(false);
								optionalView.refreshIdea();
						}else{
							if (optionalView.ideaView != null) {
								optionalView.ideaView.setLoaded(false);
							}
						}
					}else{
						if (optionalView.ideaView != null) {
							optionalView.ideaView.setLoaded(false);
						}
					}
				}
			}else if("ATTENTION_MONEY".equals(AppConfig.getChannelName())){
				// Only sub-tab 1 is refreshed; loadMoneyData gets (false, true).
				menuView.requesMoneyData(false);
				if(currentTab==1) {
					if(optionalView!=null){
						if (optionalView.getCurrentTab()==1) {
							optionalView.moneyView.loadMoneyData(false, true);
						}
					}
				}
			}else if("ATTENTION_STOCKANDMONEY".equals(AppConfig.getChannelName())){
				// Clears the shared bookmarks before reloading stocks. Both the company and money
				// lists are reset, and whichever of sub-tabs 0 and 1 is showing reloads now.
				HttpUtil.getBookmarks().clear();
				menuView.requesAllStockData(false, false);
				if (optionalView != null) {
					optionalView.companyView.setPendingUpdate(false);
					if (optionalView.moneyView != null){
						optionalView.moneyView.setEditable(false);
					}
					if(currentTab==1) {
						switch(optionalView.getCurrentTab()) {
							case 0: 
								optionalView.refreshCompany();
								break;
							case 1: 
								optionalView.moneyView.loadMoneyData(false, true);
								break;
						}
					}
				}
			}else if("ATTENTION_MONEY_FORRESUME".equals(AppConfig.getChannelName())){
				// Same as the branch above for money, but the menu is rebuilt with
				// formartRightNextDataForNotifer instead of a money request.
				menuView.formartRightNextDataForNotifer();
        		if (optionalView != null) {
					if (optionalView.moneyView != null){
						optionalView.moneyView.setEditable(false);
					}
					if(currentTab==1) {
						if (optionalView.getCurrentTab()==1) {
							optionalView.moneyView.loadMoneyData(false, true);
						}
					}
        		}
			}else if("ATTENTION_STAOCKANMDMONEY_FORRESUME".equals(AppConfig.getChannelName())){
				menuView.formartRightNextDataForNotifer();
        		if (optionalView != null) {
					optionalView.companyView.setPendingUpdate(false);
					if (optionalView.moneyView != null){
						optionalView.moneyView.setEditable(false);
					}
					if(currentTab==1) {
						switch(optionalView.getCurrentTab()) {
							case 0: 
								optionalView.refreshCompany();
								break;
							case 1: 
								optionalView.moneyView.loadMoneyData(false, true);
								break;
						}
					}
        		}
			}else if("attention_roomain".equals(AppConfig.getChannelName())){
				// Same steps as the attention branch at the top.
				menuView.requesAllStockData(false, false);
				if (optionalView != null) {
					optionalView.companyView.setPendingUpdate(false);
				}
				if(currentTab==1) {
					if(optionalView!=null){
						if (optionalView.getCurrentTab()==0) {
							optionalView.refreshCompany();
						}
					}
				}
			}
			// Cleared inside the non-empty check so the same branch runs only once per marker.
			AppConfig.setChannelName("");
		}

		// Resets the optional view's flags when leaving tab 1, so its lists reload when it is
		// opened again. It then switches the fragment back to home and selects tab 0.
		if (needResetTab) {
			needResetTab = false;
			switch (currentTab) {
			case 1 :
				if(optionalView!=null){
					optionalView.companyView.setPendingUpdate(false);
					if (optionalView.industryView != null) {
						optionalView.industryView.setEditable(false);
					}
					if (optionalView.ideaView != null) {
						optionalView.ideaView.setLoaded(false);
					}
					if (optionalView.moneyView != null) {
						optionalView.moneyView.setEditable(false);
					}
				}
				break;
			default :
				break;
			}
			// A new transaction is started because a FragmentTransaction can be committed only
			// once.
			fragmentTransaction = fragmentManager.beginTransaction();
			FragmentSwitcher.switchFragment(currentFragment, homePageView, fragmentTransaction, R.id.main_content);
			currentFragment = homePageView;
			tabButtons[currentTab].setChecked(true);
			tabButtons[0].setChecked(true);
			// If currentTab was already 0, selectTab(0) turns tab 0 black after coloring it. The
			// skin color is set again after currentTab is updated for that reason. Example: coming
			// from tab 3, tab 3 turns black and tab 0 gets the skin color.
			selectTab(0);
			currentTab = 0;
			//把该选中的tab颜色设置
			tabButtons[0].setTextColor(ChartUtils.getSkinColorId(this, "_ipo_ps_toptc"));
		}
		// Skipped on the first resume, since onCreate has just set things up. Later resumes wake
		// the home page or the shown optional sub-tab; sub-tab 1 gets no call.
		if (firstResumeDone) {
			switch (currentTab) {
			case	0:
				homePageView.resume();
				break;
			case 	1:
				if (optionalView!=null) {
					switch (optionalView.getCurrentTab()) {
						case 0:
							optionalView.onCompanyTabSelected(currentTab);
							break;
						case 2:
							optionalView.onIndustryTabSelected(currentTab);
							break;
						case 3:
							optionalView.onIdeaTabSelected(currentTab);
							break;
					}
				}
				break;
			}
		}else {
			firstResumeDone = true;
		}
		// MainTabUpdateRunnable runs one second after every resume.
		handler.postDelayed(new MainTabUpdateRunnable(this), 1000);
	}
	
	@SuppressWarnings("deprecation")
	private void applySkin(){
        // Reads the saved skin index, then recolors the top bar and reloads the tab icons under
        // the current skin.
        skinIndex =  SharedPrefsUtil.getString2(getApplicationContext(), "SKIN_FILE", "SKIN_INDEX");
        topBar.setBackgroundColor(ChartUtils.getSkinColorId(this, "_ipo_ps_toptc"));
        for(int i =0; i< tabButtons.length; i++) {
        	Drawable d = getResources().getDrawable(ChartUtils.getSkinDrawableId(this, "_maintab_icon0" + (i+1)));
            d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());  
        	tabButtons[i].setCompoundDrawables(null,d,null,null);
        }
        // Only the current tab gets the skin text color; the other buttons keep the color they
        // already have.
        tabButtons[currentTab].setTextColor(ChartUtils.getSkinColorId(this, "_ipo_ps_toptc"));
	}

	/**
	 * 切换皮肤后刷新主界面及各个模块
	 */
	@SuppressWarnings("deprecation")
	static void refreshSkin(MainTabActivity activity) {
		// Applies the skin to this activity, the side menu and each module that exists, then to
		// the message bar and the VIP state.
		activity.applySkin();
		activity.menuView.setMenuSkin();
		if (activity.optionalView != null) {
			activity.optionalView.updateTabStyle();
		}
		if (activity.transactionView != null) {
			activity.transactionView.refreshTabState();
		}
		if (activity.homePageView != null) {
			activity.homePageView.refreshAdapter();
		}
		if (activity.bigDataView != null) {
			activity.bigDataView.refreshTabs();
		}
		if (activity.snsMainView != null) {
			activity.snsMainView.refreshTabState();
		}
		if (activity.snsMainView != null) {
			//消息栏的图标和文字颜色
			if (activity.snsMainView.specialView.getTabIndex() == 0) {
				Drawable left = activity.getResources().getDrawable(ChartUtils.getSkinDrawableId(activity, "_stairs_allmsgicon_p"));
				Drawable right = activity.getResources().getDrawable(R.drawable.stairs_onemsgicon);
				left.setBounds(0, 0, left.getMinimumWidth(), left.getMinimumHeight());
				right.setBounds(0, 0, right.getMinimumWidth(), right.getMinimumHeight());
				activity.firstMsgText.setCompoundDrawables(left, null, null, null);
				activity.secondMsgText.setCompoundDrawables(right, null, null, null);
				activity.secondMsgText.setTextColor(ChartUtils.getSkinColorId(activity, "_stairs_toptv"));
				activity.firstMsgText.setTextColor(ChartUtils.getSkinColorId(activity, "_ipo_ps_toptc"));
			} else {
				Drawable left = activity.getResources().getDrawable(R.drawable.stairs_allmsgicon);
				Drawable right = activity.getResources().getDrawable(ChartUtils.getSkinDrawableId(activity, "_stairs_onemsgicon_p"));
				left.setBounds(0, 0, left.getMinimumWidth(), left.getMinimumHeight());
				right.setBounds(0, 0, right.getMinimumWidth(), right.getMinimumHeight());
				activity.firstMsgText.setCompoundDrawables(left, null, null, null);
				activity.secondMsgText.setCompoundDrawables(right, null, null, null);
				activity.firstMsgText.setTextColor(ChartUtils.getSkinColorId(activity, "_stairs_toptv"));
				activity.secondMsgText.setTextColor(ChartUtils.getSkinColorId(activity, "_ipo_ps_toptc"));
			}
		}
		activity.menuView.setVipState();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// Matches onResume: the home page pauses, and the optional view reloads so a later resume
		// can refresh it.
		switch (currentTab) {
		case 	0:
			if(homePageView != null){
				homePageView.pause();
			}
			break;
		case 	1:
			if(optionalView !=null) {
				optionalView.reloadAll();
			}
			break;
		}
	}

	static void requestUserData(MainTabActivity activity) {
		// Sends the stored USER_ID to isVipUserUrl; VipInfoCallback gets the JSON result.
		new JSONObjectAsyncTasker(activity, UrlConstants.isVipUserUrl, new VipInfoCallback(activity), false)
				.execute(new HashMap[]{RequestParamUtil.toMap(new String[]{"userId"},
						new String[]{SharedPrefsUtil.getString2(activity.getApplicationContext(), "USER_INFO", "USER_ID")})});
	}

	static void requestUserExtraData(MainTabActivity activity) {
		// Same request shape as requestUserData, but to checkMyMessageUrl, with NewsCountCallback
		// receiving the result.
		new JSONObjectAsyncTasker(activity, UrlConstants.checkMyMessageUrl, new NewsCountCallback(activity), false)
				.execute(new HashMap[]{RequestParamUtil.toMap(new String[]{"userId"},
						new String[]{SharedPrefsUtil.getString2(activity.getApplicationContext(), "USER_INFO", "USER_ID")})});
	}

	//检查新版本
	static void requestVersionInfo(MainTabActivity activity) {
		// Sends type "2" and this installed version code as level; VersionCheckCallback handles
		// the reply.
		new JSONObjectAsyncTasker(activity, UrlConstants.versionListUrl, new VersionCheckCallback(activity), false)
				.execute(new HashMap[]{RequestParamUtil.toMap(new String[]{"type", "level"},
						new String[]{"2", String.valueOf(CommonUtils.getVersionCode(activity.getApplicationContext()))})});
	}

	/**
	 * 显示新版本更新的对话框
	 */
	static void showUpdateDialog(MainTabActivity activity, String size, String notesJson, String downloadUrl, String version, int updateType) {
		// The dialog theme and the child views inside version_dialog are looked up by numeric
		// resource ids.
		Dialog dialog = new Dialog(activity, 2131361799);
		View view = LayoutInflater.from(activity).inflate(R.layout.version_dialog, null);
		RelativeLayout dialogLayout = (RelativeLayout) view.findViewById(2131167031);
		TextView versionText = (TextView) view.findViewById(2131165446);
		TextView sizeText = (TextView) view.findViewById(2131165447);
		ListView notesList = (ListView) view.findViewById(2131165449);
		TextView confirmButton = (TextView) view.findViewById(2131165463);
		TextView cancelButton = (TextView) view.findViewById(2131165464);
		versionText.setText("最新版本：" + version);
		sizeText.setText("新版本大小：" + size);
		// Dialog height is screenHeight / 1.5, for example 1920 gives 1280. Side margins are 60
		// times HttpUtil's scale, for example 90 at scale 1.5.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int) (activity.screenHeight / 1.5));
		params.addRule(RelativeLayout.CENTER_VERTICAL);
		params.leftMargin = (int) (60.0F * HttpUtil.getScale());
		params.rightMargin = (int) (60.0F * HttpUtil.getScale());
		dialogLayout.setLayoutParams(params);
		notesList.setDivider(null);
		// notesJson must be a JSON array of strings, one per list row. If parsing fails, the list
		// stays empty and the dialog still shows.
		try {
			JSONArray array = new JSONArray(notesJson);
			ArrayAdapter<String> adapter = new ArrayAdapter<>(activity.getApplicationContext(), R.layout.version_dialog_itemlayout);
			for (int i = 0; i < array.length(); i++) {
				adapter.add(array.getString(i));
			}
			notesList.setAdapter(adapter);
		} catch (Exception e) {
		}
		dialog.setContentView(view);
		dialog.show();
		// Outside touches and the back key do not close the dialog, so it is left to the two
		// button listeners.
		dialog.setCanceledOnTouchOutside(false);
		dialog.setCancelable(false);
		dialogLayout.setOnTouchListener(new NoTouchListener(activity));
		// Both listeners get updateType and the dialog; only the confirm listener also gets
		// downloadUrl.
		confirmButton.setOnClickListener(new VersionUpdateClickListener(activity, updateType, dialog, downloadUrl));
		cancelButton.setOnClickListener(new VersionCancelClickListener(activity, updateType, dialog));
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		String aa = "main ---->>> resultCode = "+resultCode+"-----requestCode-----"+requestCode;
		
		// The switch is on resultCode, not requestCode, so a result code of 200, 201, 216, 218 or
		// 224 is handled the same way whoever started the activity.
		switch (resultCode){
		case 200:
			// The special view is reloaded by user only when its tab 1 is selected.
			if( snsMainView != null) {
				if(snsMainView.specialView.getTabIndex() == 1) {
					snsMainView.specialView.loadPageByUser(false, true, false);
				}
			}
			break;
		case 201:	
			// Reloads the shown optional sub-tab and then the matching menu data. Nothing happens
			// while that sub-tab's view is null.
			if(optionalView != null) {
				switch(optionalView.getCurrentTab()) {
					case 0:
						if(optionalView.companyView != null) {
							optionalView.companyView.loadCompanies(false, true);
							menuView.requesAllStockData(false,false);
						}
						break;
					case 1:
						if(optionalView.moneyView != null) {
							optionalView.moneyView.loadMoneyData(false, true);
							menuView.requesMoneyData(false);
						}
						break;
					case 2:
						if(optionalView.industryView != null) {
							optionalView.industryView.loadIndustryData(false, true);
							menuView.requesIndustryData(true);
						}
						break;
					case 3:
						if(optionalView.ideaView != null) {
							optionalView.ideaView.loadIdeas(false,true,false);
							menuView.formartrequesIdeaData(HttpUtil.getActivities());
						}
						break;
				}
				
			}

			break;		
		case 216:
			// Needs a non-null intent with a position extra; otherwise nothing is updated.
			if(snsMainView !=null && snsMainView.groupRoomView!=null){
				if(data!=null){
					if(data.getStringExtra("position")!=null){
						snsMainView.groupRoomView.updateNotifyCount(data.getStringExtra("position"));
					}
				}
			}
			break;
		case 218:
			// When big-data tab 1 is showing, the page is reset and reloaded now. Otherwise
			// loading-more is turned off, the page is reset, and refreshAfterDelay is called.
			if (bigDataView.onwChangeView != null && bigDataView.getCurrentTab() == 1) {
				bigDataView.onwChangeView.resetPage();
				bigDataView.onwChangeView.requestData(false, true);
			}else if (bigDataView.onwChangeView != null) {
				bigDataView.onwChangeView.setLoadingMore(false);
				bigDataView.onwChangeView.resetPage();
				bigDataView.refreshAfterDelay();
			}
			break;
		case 224:
			// Result 224 is only passed to the handler as message 11.
			handler.sendEmptyMessage(11);
			break;
		}
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		// Any exception from the default restore is dropped, so the activity keeps the state
		// onCreate built.
		try {
			super.onRestoreInstanceState(savedInstanceState);
		} catch (Exception e) {
		}
	}

	/**
	 * 消息标记的广播接收器: a skin change ("skinWay") reloads the skin, any other broadcast shows the
	 * red dot.
	 */
	static final class MsgFlagReciver extends BroadcastReceiver {
		/**
		 * Holds the activity and sends its work to the activity's handler. onCreate registers it
		 * and onDestroy unregisters it.
		 */
		final MainTabActivity activity;

		MsgFlagReciver(MainTabActivity activity) {
			this.activity = activity;
		}

		@Override
		public final void onReceive(Context context, Intent intent) {
			// Only whether the extra is present matters; its value is never read.
			if (intent.getStringExtra("skinWay") != null) {
				activity.handler.sendEmptyMessage(15);
			} else {
				activity.handler.sendEmptyMessage(17);
			}
		}
	}
}

/*
 * Builds a room screen of four fragment pages in a pager, driven by a row of four tab buttons.
 * onCreate reads room and user values from the launching Intent, gives all four page fragments one
 * shared argument Bundle, and wires each tab to its page. MyOnPageChangeListener restyles the
 * tabs, title and action button on each page switch and starts lazy loads, using currentPage as
 * the page being left. Server requests send the stored user id, and onActivityResult dispatches
 * returned result codes and then forwards every result to the group chat page. Lifecycle hooks
 * pause the group chat page and reconnect it after the app has been in the background.
 */
package com.sy.shiye.st.activity.sns;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.adapter.MyFragmentPagerAdapter;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.ui.MyViewPager2;
import com.sy.shiye.st.util.AppUtils;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.JSONObjectAsyncTasker;
import com.sy.shiye.st.util.PostImgAsyncTaskerForHttps2;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.UrlConstants;
import com.sy.shiye.st.view.sns.SNSAnswerView;
import com.sy.shiye.st.view.sns.SNSGroupChatingView;
import com.sy.shiye.st.view.sns.SNSIntegralView;
import com.sy.shiye.st.view.sns.SNSNewViewView;

import org.jivesoftware.smack.XMPPException;

import java.util.ArrayList;
import java.util.HashMap;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import java.util.List;

public class SNSMainActivity extends BaseActivity {

	ImageView topIcon;

	View sideTabBar;
	TextView modelTabFirst;
	TextView modelTabSecond;
	TextView modelTabThird;
	private TextView modelTabFourth;

	/**
	 * Compared with "1" when page 0 is selected; only that value makes the action button visible
	 * there.
	 */
	String redDotFlag;

	private ImageView backButton;
	ImageView actionButton;
	/**
	 * Holds the four page fragments in pager order: group chat, new posts, answers, members; tab
	 * index i maps to fragments.get(i).
	 */
	private ArrayList fragments;
	MyViewPager2 viewPager;
	/**
	 * Filled from layout ids middle_btn00 to middle_btn03 in setupFragments, so it is null until
	 * initComponets has run.
	 */
	TextView[] tabButtons;
	SNSGroupChatingView groupChatView;
	SNSNewViewView newViewView;
	SNSAnswerView answerView;
	SNSIntegralView integralView;

	String userName;
	String roomName;
	String roomId;
	String roomMan;
	String briefIntroText;
	String userNickname;
	String roomJid;
	/**
	 * Launch position from the Intent, handed back to the group chat page when Back is pressed.
	 */
	String position;

	TextView titleView;

	View topTabBar;
	TextView topTab1;
	TextView topTab2;
	TextView topTab3;
	private TextView topTab4;

	private LinearLayout tabBar;
	/**
	 * Page 1's highlighted background is drawn on this layout instead of on tabButtons[1], which
	 * is why every page switch checks for page 1 separately.
	 */
	RelativeLayout selectedTabBg;
	/**
	 * Index of the page currently shown; starts at 0 to match the highlight initComponets gives
	 * tabButtons[0].
	 */
	int currentPage = 0;
	/**
	 * Set in onStop when the app has left the foreground and consumed by the next onResume.
	 */
	private boolean needRefresh = false;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
						| WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

		// Views must exist before initComponets looks them up, and initComponets must run before
		// addListener and loadUserInfo, since both use fields it fills (loadUserInfo sends
		// userName, read from the Intent in setupFragments).
		setContentView(R.layout.sns_main_panel);

		initComponets();
		addListener();
		loadUserInfo();
	}

	/**
	 * Passed to the group chat page when it is created, giving that page a way back to this
	 * activity.
	 */
	private Handler uiHandler = new MainHandler(this);

	@Override
	protected void initComponets()
	{
		backButton = (ImageView) findViewById(R.id.back_button);
		actionButton = (ImageView) findViewById(R.id.action_button);
		actionButton.setImageResource(R.drawable.host_gobtn);

		viewPager = (MyViewPager2) findViewById(R.id.all_pagers);
		selectedTabBg = (RelativeLayout) findViewById(R.id.selected_tab_bg);
		topIcon = (ImageView) findViewById(R.id.sns_top_icon);
		// Pages are switched through setCurrentItem calls from the tab listeners.
		viewPager.disableTouch();

		// Must be found before setupFragments, which resizes it.
		tabBar = (LinearLayout) findViewById(R.id.iv_bottom_line);

		RelativeLayout top_tab_bar_rl = (RelativeLayout) findViewById(R.id.main_top_bar_rl);
		RelativeLayout content = (RelativeLayout) findViewById(R.id.main_content_rl);

		top_tab_bar_rl.setBackgroundColor(ChartUtils.getSkinColorId(this, "_ipo_ps_toptc"));
		// Top bar height is one eleventh of screenHeight with integer division; for example 1920
		// gives 174 px.
		top_tab_bar_rl.setLayoutParams(new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, screenHeight / 11));
		content.setLayoutParams(new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

		// Reads roomName and the other Intent values and creates tabButtons, so it has to come
		// before titleView.setText(roomName) and the tabButtons[0] styling below.
		setupFragments();

		RelativeLayout relativeLayout = ((RelativeLayout) findViewById(R.id.main_top_bar_rl));
		relativeLayout.setBackgroundColor(ChartUtils.getSkinColorId(this,
				"_ipo_ps_toptc"));

		// Initial highlight for page 0, matching currentPage = 0; later changes are done only by
		// MyOnPageChangeListener.
		tabButtons[0].setBackgroundResource(ChartUtils.getSkinDrawableId(this,
				"_maintab_topbg_p"));
		tabButtons[0].setTextColor(ChartUtils.getSkinColorId(this,
				"_ipo_ps_toptc"));

		// 标题
		titleView = (TextView) findViewById(R.id.title_text);
		titleView.setCompoundDrawablePadding(10);
		titleView.setText(roomName);

		topTabBar = findViewById(R.id.top_tab_bar);
		topTab1 = (TextView) topTabBar
				.findViewById(R.id.res_modle_tab_bar_btn1);
		topTab2 = (TextView) topTabBar
				.findViewById(R.id.res_modle_tab_bar_btn2);
		topTab3 = (TextView) topTabBar
				.findViewById(R.id.res_modle_tab_bar_btn3);
		topTab4 = (TextView) topTabBar.findViewById(R.id.res_modle_tab_bar_btn4);
		// Both tab bars start hidden; each is styled so that its first entry is selected.
		topTabBar.setVisibility(View.GONE);
		updateTopTabStyle();

		// 侧边列表
		sideTabBar = findViewById(R.id.side_tab_bar);
		modelTabFirst = (TextView) sideTabBar
				.findViewById(R.id.res_modle_tab_bar_btn1);
		modelTabSecond = (TextView) sideTabBar
				.findViewById(R.id.res_modle_tab_bar_btn2);
		modelTabThird = (TextView) sideTabBar
				.findViewById(R.id.res_modle_tab_bar_btn3);
		modelTabFourth = (TextView) sideTabBar.findViewById(R.id.res_modle_tab_bar_btn4);
		sideTabBar.setVisibility(View.GONE);

		updateSideTabStyle();
	}

	/**
	 * Every page receives the same Bundle, so all four see identical roomId, roomManId (the
	 * username extra), uname, roomJID and roomName values.
	 */
	private void setupFragments()
	{
		Intent intent = getIntent();
		userName = intent.getStringExtra("username");
		roomMan = intent.getStringExtra("roomMan");
		roomName = intent.getStringExtra("roomName");
		userNickname = intent.getStringExtra("uname");
		roomId = intent.getStringExtra("roomId");
		roomJid = intent.getStringExtra("roomJID");
		briefIntroText = intent.getStringExtra("briefIntroText");
		position = intent.getStringExtra("position");
		String logText = "roomManId===" + userName + "---uname---" + userNickname;
		fragments = new ArrayList();

		groupChatView = SNSGroupChatingView.newInstance(uiHandler);
		Bundle bundleGroupChat = new Bundle();
		bundleGroupChat.putString("roomId", roomId);
		bundleGroupChat.putString("roomManId", userName);
		bundleGroupChat.putString("uname", userNickname);
		bundleGroupChat.putString("roomJID", roomJid);
		bundleGroupChat.putString("roomName", roomName);
		groupChatView.setArguments(bundleGroupChat);

		newViewView = SNSNewViewView.newInstance();
		newViewView.setArguments(bundleGroupChat);

		answerView = SNSAnswerView.newInstance();
		answerView.setArguments(bundleGroupChat);

		integralView = SNSIntegralView.newInstance();
		integralView.setArguments(bundleGroupChat);

		fragments.add(groupChatView);
		fragments.add(newViewView);
		fragments.add(answerView);
		fragments.add(integralView);

		tabButtons = new TextView[4];
		// Each tab i gets a listener that jumps to page i without animation.
		for (int i = 0; i < tabButtons.length; i++) {
			tabButtons[i] = (TextView) findViewById(getResources()
					.getIdentifier("middle_btn0" + i, "id", getPackageName()));
			tabButtons[i]
					.setOnClickListener(new MyOnClickListener(this, i));
		}

		// Tab bar is 80% of the top bar height; with screenHeight 1920 that is (int)(174 * 0.8) =
		// 139 px.
		tabBar.setLayoutParams(new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, (int) (((screenHeight / 11) * 0.8))));

		// A limit of 4 with only four pages keeps every page alive instead of recreating it when
		// switching.
		viewPager.setOffscreenPageLimit(4);// 设置预加载数量

		viewPager.setAdapter(new MyFragmentPagerAdapter(
				getSupportFragmentManager(), fragments));
		// Registered after the adapter so that page selection drives tab and title styling.
		viewPager
				.setOnPageChangeListener(new MyOnPageChangeListener(this));

	}

	/**
	 * Wires the back, action and title views and the top and side tab entries; each listener is
	 * given the activity so it can reach its fields.
	 */
	@Override
	protected void addListener()
	{

		backButton.setOnClickListener(new CloseWithResultClickListener(this));

		actionButton.setOnClickListener(new ModeClickListener(this));

		titleView.setOnClickListener(new PanelToggleClickListener(this));

		topTab1.setOnTouchListener(new SnsMainTabOneTouchListener(this));

		topTab2.setOnTouchListener(new SnsMainTabTwoTouchListener(this));

		topTab3.setOnTouchListener(new SnsMainTabThreeTouchListener(this));

		topTab4.setOnTouchListener(new SnsMainPanelTouchListener(this));

		modelTabFourth.setOnTouchListener(new SnsMainPanelBTouchListener(this));

		modelTabFirst.setOnTouchListener(new TabOneTouchListener(this));

		modelTabSecond.setOnTouchListener(new TabTwoTouchListener(this));

		modelTabThird.setOnClickListener(new OpenGroupInfoClickListener(this));

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		boolean handled = false;
		// Back is consumed and passed to the group chat page with the
		// launch position, so the activity never finishes here on its own. Other keys return false
		// without calling super.
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			switch (keyCode) {
				default:
					break;
				case KeyEvent.KEYCODE_BACK:
					groupChatView.onBackKey(position);
					handled = true;
					break;
			}
		}
		return handled;

	}

	@Override
	protected void onResume()
	{
		super.onResume();
		if (needRefresh) {
			needRefresh = false;
			if (groupChatView != null) {
				try {
					groupChatView.reconnect();
				} catch (XMPPException e) {
					e.printStackTrace();
				}
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data)
	{
		String logText = "resultCode ==== " + resultCode;
		super.onActivityResult(requestCode, resultCode, data);
		boolean refreshVipInfo = false;
		switch (resultCode)
		{
			case 214:
				// Code 214 reloads the user info and updates one new-post item, but only when at
				// least one of rpCount, readCount or goodFlag is non-empty; a null data Intent
				// lands in the catch.
				try
				{
					String rpCount = data.getStringExtra("rpCount");
					String readCount = data.getStringExtra("readCount");
					String position = data.getStringExtra("position");
					String goodFlag = data.getStringExtra("goodFlag");

					loadUserInfo();

					if ((!CommonUtils.isEmpty(rpCount)
							|| !CommonUtils.isEmpty(readCount) || !CommonUtils
								.isEmpty(goodFlag)) && newViewView != null)
					{
						newViewView.updateItem(rpCount, readCount, goodFlag, position);
					}
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
				break;

			// Code 215 reloads the new-post list.
			case 215:
				if (newViewView != null)
				{
					newViewView.loadItems(false, true);
				}
				break;

			// Code 216 reloads answers from position 0, resets the top tab styling and sets the
			// title to the send-answer string.
			case 216:
				if (answerView != null)
				{
					// 获取回答列表
					answerView.setPosition(0);
					answerView.loadAnswers(false, true);

					updateTopTabStyle();
					this.titleView.setText(getResources()
							.getString(R.string.send_answer));
					refreshVipInfo = true;
				}
				break;

			// Code 223 refreshes the group chat page.
			case 223:
				if (groupChatView != null)
				{
					groupChatView.refresh();
				}
				break;
			case 224:
				refreshVipInfo = true;
				break;
			default:
		}

		// Posts isReduce=1 and type=3 to the VIP end-date URL; VipEndDateCallback handles the
		// reply.
		if (refreshVipInfo)
		{
			PostImgAsyncTaskerForHttps2 postImgAsyncTasker = new PostImgAsyncTaskerForHttps2(
					SNSMainActivity.this, UrlConstants.userVipEndDateUrl,
					new VipEndDateCallback(this), false);
			String[] paramName = new String[] { "isReduce", "type" };
			String[] paramValue = new String[] { "1", "3" };
			postImgAsyncTasker.execute(new ArrayList[] { RequestParamUtil.toNameValuePairs(paramName, paramValue) });
		}

		if (groupChatView != null)
		{
			groupChatView.onActivityResult(requestCode, resultCode, data);
		}
	}

	/**
	 * Highlights the first top tab with the skin color and skin icon and leaves tabs two and three
	 * white. Icons two and three take their width from the first icon's minimum width, so all
	 * three are laid out the same width.
	 */
	private void updateTopTabStyle()
	{
		topTab2.setTextColor(getResources().getColor(R.color.white));
		topTab3.setTextColor(getResources().getColor(R.color.white));

		topTab1.setTextColor(ChartUtils.getSkinColorId(this, "_ipo_ps_toptc"));

		Drawable drawable = getResources().getDrawable(
				ChartUtils.getSkinDrawableId(this, "_sns_answer_toptypeicon1"));
		drawable.setBounds(0, 0, drawable.getMinimumWidth(),
				drawable.getMinimumHeight());
		topTab1.setCompoundDrawables(drawable, null, null, null);

		Drawable replyTopDrawable = getResources().getDrawable(
				R.drawable.sns_answer_toptypeicon2);
		replyTopDrawable.setBounds(0, 0, drawable.getMinimumWidth(),
				replyTopDrawable.getMinimumHeight());
		topTab2.setCompoundDrawables(replyTopDrawable, null, null, null);

		Drawable allTopDrawable = getResources().getDrawable(
				R.drawable.sns_answer_toptypeicon3);
		allTopDrawable.setBounds(0, 0, drawable.getMinimumWidth(),
				allTopDrawable.getMinimumHeight());

		topTab3.setCompoundDrawables(allTopDrawable, null, null, null);
	}

	/**
	 * Sets the three side tab labels and styles them like the top tabs, first one highlighted,
	 * then puts the dropdown arrow on the right of the title; titleView must already be found.
	 */
	final void updateSideTabStyle()
	{
		modelTabFirst.setText(getResources().getString(R.string.all_answer));
		modelTabSecond.setText(getResources().getString(R.string.atme_answer));
		modelTabThird.setText(getResources()
				.getString(R.string.my_answer_label));

		modelTabSecond.setTextColor(getResources().getColor(R.color.white));
		modelTabThird.setTextColor(getResources().getColor(R.color.white));
		modelTabFirst
				.setTextColor(ChartUtils.getSkinColorId(this, "_ipo_ps_toptc"));

		Drawable drawable = getResources().getDrawable(
				ChartUtils.getSkinDrawableId(this, "_sns_modle_icon1"));
		drawable.setBounds(0, 0, drawable.getMinimumWidth(),
				drawable.getMinimumHeight());
		modelTabFirst.setCompoundDrawables(drawable, null, null, null);

		Drawable replyTopDrawable = getResources().getDrawable(
				R.drawable.sns_modle_icon2);
		replyTopDrawable.setBounds(0, 0, drawable.getMinimumWidth(),
				replyTopDrawable.getMinimumHeight());
		modelTabSecond.setCompoundDrawables(replyTopDrawable, null, null, null);

		Drawable allTopDrawable = getResources().getDrawable(
				R.drawable.sns_modle_icon3);
		allTopDrawable.setBounds(0, 0, drawable.getMinimumWidth(),
				allTopDrawable.getMinimumHeight());

		modelTabThird.setCompoundDrawables(allTopDrawable, null, null, null);

		// 顶部三角图标
		Drawable popIcon = getResources().getDrawable(
				R.drawable.sns_main_title_icon);
		popIcon.setBounds(0, 0, popIcon.getMinimumWidth(),
				popIcon.getMinimumHeight());
		titleView.setCompoundDrawables(null, null, popIcon, null);
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		if (groupChatView != null)
		{
			groupChatView.pause();
		}
	}

	@Override
	protected void onStop()
	{
		super.onStop();
		// 如果不是前台应用，则需要刷新页面
		if (!AppUtils.isAppOnForeground(this))
		{
			needRefresh = true;
		}
	}

	/**
	 * Sends the stored user id together with userName as bloggerId; ReadFlagCallback handles the
	 * reply. Also called again for result code 214.
	 */
	private void loadUserInfo()
	{
		JSONObjectAsyncTasker objectAsyncTasker = new JSONObjectAsyncTasker(
				this, UrlConstants.checkViewReadUrl, new ReadFlagCallback(this),
				false);

		String[] paramName = new String[] { "userId", "bloggerId" };

		String userId = SharedPrefsUtil.getString2(getApplicationContext(),
				"USER_INFO", "USER_ID");
		String[] paramValue = new String[] { userId, userName };

		objectAsyncTasker.execute(new HashMap[] { RequestParamUtil.toMap(paramName, paramValue) });
	}

	/**
	 * Sends roomJid, not roomId, as the roomId parameter; ViewAuthCallback handles the reply.
	 */
	public final void loadRoomInfo()
	{
		JSONObjectAsyncTasker objectAsyncTasker = new JSONObjectAsyncTasker(
				this, UrlConstants.viewBloggerAssetUrl, new ViewAuthCallback(
						this), true);

		String[] paramName = new String[] { "userId", "roomId" };

		String userId = SharedPrefsUtil.getString2(getApplicationContext(),
				"USER_INFO", "USER_ID");
		String[] paramValue = new String[] { userId, roomJid };

		objectAsyncTasker.execute(new HashMap[] { RequestParamUtil.toMap(paramName, paramValue) });
	}

	/**
	 * 显示带标题、内容和确认/取消按钮的对话框，确认时带上金币数
	 */
	static void showBuyDialog(SNSMainActivity activity, String titlePrefix,
			String titleSuffix, String message, String goldCount)
	{
		Dialog dialog = new Dialog(activity, 2131361799);
		View dialogView = LayoutInflater.from(activity).inflate(R.layout.sns_roomman_iscanin_dialog, null);
		LinearLayout contentLayout = (LinearLayout) dialogView.findViewById(2131165431);
		TextView titleText = (TextView) dialogView.findViewById(2131165446);
		TextView messageText = (TextView) dialogView.findViewById(2131165447);
		titleText.setText(titlePrefix + titleSuffix);
		messageText.setText(message);
		TextView confirmButton = (TextView) dialogView.findViewById(2131165463);
		TextView cancelButton = (TextView) dialogView.findViewById(2131165464);
		dialog.setContentView(dialogView);
		dialog.show();
		confirmButton.setOnClickListener(new ConfirmTextClickListener(activity, goldCount, dialog));
		cancelButton.setOnClickListener(new DismissClickListener(activity, dialog));
		// Touches on the outer dialog view go to OutsideTouchDismissListener, while the inner
		// content layout takes its own touches so that taps inside never reach the outer listener.
		dialogView.setOnTouchListener(new OutsideTouchDismissListener(activity, contentLayout, dialog));
		contentLayout.setOnTouchListener(new ConsumeTouchListener(activity));
		dialog.show();
	}

	/**
	 * Sends the stored user id, roomJid as roomId and the given gold amount; BuyRoomManCallback
	 * handles the reply.
	 */
	public final void sendGold(String goldNum)
	{
		JSONObjectAsyncTasker objectAsyncTasker = new JSONObjectAsyncTasker(
				this, UrlConstants.buyBloggerAssetAuthUrl, new BuyRoomManCallback(
						this), true);

		String[] paramName = new String[] { "userId", "roomId", "goldCount" };

		String userId = SharedPrefsUtil.getString2(getApplicationContext(),
				"USER_INFO", "USER_ID");
		String[] paramValue = new String[] { userId, roomJid, goldNum };

		objectAsyncTasker.execute(new HashMap[] { RequestParamUtil.toMap(paramName, paramValue) });
	}

	/**
	 * 显示不可取消的图片提示对话框，点击图片后处理
	 */
	static void showGuideDialog(SNSMainActivity activity)
	{
		Dialog dialog = new Dialog(activity, 2131361799);
		ImageView guideImage = new ImageView(activity.getApplicationContext());
		dialog.setContentView(guideImage);
		guideImage.setBackgroundResource(R.drawable.roomman_btn_guidebg);
		dialog.show();
		guideImage.setOnClickListener(new ConfirmRoomManFlagClickListener(activity, dialog));
		// Neither an outside tap nor Back closes this dialog, so ConfirmRoomManFlagClickListener
		// on the image is its only way out.
		dialog.setCanceledOnTouchOutside(false);
		dialog.setCancelable(false);
	}

	public static class MyOnClickListener implements View.OnClickListener
	{
	  final SNSMainActivity activity;
	  /**
	   * Page index this tab opens, fixed at construction.
	   */
	  private int tabIndex = 0;

	  public MyOnClickListener(SNSMainActivity activity, int index)
	  {
	    this.activity = activity;
	    this.tabIndex = index;
	  }

	  public void onClick(View v)
	  {
		  activity.viewPager.setCurrentItem(this.tabIndex, false);
	  }
	}

	/**
	 * Adapter over plain Views rather than fragments; pageViews must be assigned before the
	 * adapter is attached, because getCount reads its size.
	 */
	public static class MyPagerAdapter extends PagerAdapter
	{
	  public List pageViews;

	  public void destroyItem(View container, int position, Object object)
	  {
	    ((ViewPager)container).removeView((View)this.pageViews.get(position));
	  }

	  public void finishUpdate(View container)
	  {
	  }

	  public int getCount()
	  {
	    return this.pageViews.size();
	  }

	  /**
	   * Adds the page view at child index 0 and returns the view itself as the key, which is why
	   * isViewFromObject can compare by identity.
	   */
	  public Object instantiateItem(View container, int position)
	  {
	    ((ViewPager)container).addView((View)this.pageViews.get(position), 0);
	    return this.pageViews.get(position);
	  }

	  public boolean isViewFromObject(View view, Object object)
	  {
	    return view == object;
	  }

	  public void restoreState(Parcelable state, ClassLoader loader)
	  {
	  }

	  /**
	   * Returns null, so no pager state is saved, and restoreState ignores whatever it is given.
	   */
	  public Parcelable saveState()
	  {
	    return null;
	  }

	  public void startUpdate(View container)
	  {
	  }
	}

	public static class MyOnPageChangeListener
	  implements ViewPager.OnPageChangeListener
	{
	  final SNSMainActivity activity;

	  public MyOnPageChangeListener(SNSMainActivity activity)
	  {
	    this.activity = activity;
	  }

	  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
	  {
	  }

	  /**
	   * Each case runs only when the selected page differs from currentPage, so selecting the page
	   * already shown changes nothing. In every case the new tab gets the skin color and
	   * highlight, and the tab being left goes back to tab_textcolor and the plain background. For
	   * example, going from page 2 to page 1 highlights selectedTabBg and resets tabButtons[2].
	   */
	  public void onPageSelected(int position)
	  {
	    switch (position)
	    {
	    default:
	      break;
	    case 0:
	    	if (this.activity.currentPage != 0) {
	    		activity.tabButtons[0].setTextColor(ChartUtils.getSkinColorId(
						activity,
						"_ipo_ps_toptc"));
	    		activity.tabButtons[this.activity.currentPage].setTextColor(activity.getResources().getColor(R.color.tab_textcolor));

	    		activity.tabButtons[0].setBackgroundResource(ChartUtils.getSkinDrawableId(
						activity,
	    				"_maintab_topbg_p"));
	    		// Leaving page 1 means its highlight sits on selectedTabBg, so that is what gets
	    		// reset; any other page resets its own button.
	    		if (this.activity.currentPage == 1)
	    		{
	    			activity.selectedTabBg.setBackgroundResource(R.drawable.vote_title_tabbg);
	    		}
	    		else
	    		{
	    			activity.tabButtons[this.activity.currentPage].setBackgroundResource(R.drawable.vote_title_tabbg);
	    		}

	    		// Display mode 1 shows the room name; any other mode shows the at-me answers
	    		// title.
	    		if (activity.groupChatView.getDisplayMode() == 1)
	    		{
	    			activity.titleView.setText(activity.roomName);
	    		}
	    		else
	    		{
	    			activity.titleView.setText(activity.getResources().getString(R.string.atme_answer));
	    		}

	    		// 箭头
		    	Drawable popIcon = activity.getResources().getDrawable(R.drawable.sns_main_title_icon);
				popIcon.setBounds(0, 0, popIcon.getMinimumWidth(), popIcon.getMinimumHeight());
				activity.titleView.setCompoundDrawables(null, null, popIcon, null);

				if ("1".equals(activity.redDotFlag)) 
				{
					activity.actionButton.setVisibility(View.VISIBLE);
					activity.actionButton.setImageResource(R.drawable.host_gobtn);
				} 
				else 
				{
					activity.actionButton.setVisibility(View.GONE);
				}
				// Called last, after the title and action button for page 0 are set.
				activity.groupChatView.onPageShown();
	    	}
	    	break;


	    	//新鲜事页面
	    case 1:
	    	if (this.activity.currentPage != 1) 
	    	{
	    		activity.selectedTabBg.setBackgroundResource(ChartUtils.getSkinDrawableId(
						activity,
	    				"_maintab_topbg_p"));

	    		activity.tabButtons[this.activity.currentPage].setBackgroundResource(R.drawable.vote_title_tabbg);
	    		activity.tabButtons[1].setTextColor(ChartUtils.getSkinColorId(
						activity,
	    				"_ipo_ps_toptc"));
	    		activity.tabButtons[this.activity.currentPage].setTextColor(activity.getResources().getColor(R.color.tab_textcolor));

	    		// The action button with the unread image appears only when the stored user id
	    		// equals userName from the Intent.
	    		String uid = SharedPrefsUtil.getString2(this.activity.getApplicationContext(), "USER_INFO", "USER_ID");

	    		//不是自己的证券圈，则隐藏按钮
	    		if (uid.equals(this.activity.userName)) 
	    		{
	    			this.activity.actionButton.setImageResource(R.drawable.newvew_unread);
	    			this.activity.actionButton.setVisibility(View.VISIBLE);
	    		} 
	    		else 
	    		{
	    			this.activity.actionButton.setVisibility(View.GONE);
	    		}

	    		// Page 1 drops the title arrow and shows the room name.
	    		this.activity.titleView.setCompoundDrawables(null, null, null, null);
	    		this.activity.titleView.setText(this.activity.roomName);

	    		// Items load only the first time the page is shown with no data; result code 215
	    		// reloads them in onActivityResult.
	    		if ((this.activity.newViewView != null) && (!this.activity.newViewView.isDataLoaded()))
	    		{
	    			this.activity.newViewView.loadItems(false, true);
	    		}
	    	}
	    	break;

		   case 2:

		         if (this.activity.currentPage != 2)
		         {
		           activity.tabButtons[2].setBackgroundResource(ChartUtils.getSkinDrawableId(
		 					activity,
		 					"_maintab_topbg_p"));

		           if (this.activity.currentPage == 1) 
		           {
		        	   activity.selectedTabBg.setBackgroundResource(R.drawable.vote_title_tabbg);
		           } 
		           else 
		           {
		             activity.tabButtons[this.activity.currentPage].setBackgroundResource(R.drawable.vote_title_tabbg);
		           }

		           this.activity.tabButtons[2].setTextColor(ChartUtils.getSkinColorId(
		 					activity,
		 					"_ipo_ps_toptc"));

		           this.activity.tabButtons[this.activity.currentPage].setTextColor(activity.getResources().getColor(R.color.tab_textcolor));

		           //箭头
		           Drawable popIcon = activity.getResources().getDrawable(R.drawable.sns_main_title_icon);
					popIcon.setBounds(0, 0, popIcon.getMinimumWidth(), popIcon.getMinimumHeight());
					activity.titleView.setCompoundDrawables(null, null, popIcon, null);

		           // Title takes the text of tab 2 and keeps the arrow; answers load only if not
		           // yet loaded.
		           this.activity.titleView.setText(this.activity.tabButtons[2].getText().toString());

		           this.activity.actionButton.setVisibility(View.GONE);
		           if ((this.activity.answerView != null) && (!this.activity.answerView.isLoaded())) 
		           {
		        	   this.activity.answerView.loadAnswers(false, true);
		           }
		         }

		         break;

		       case 3:

		            // Going from page 1 to page 3, for example, resets selectedTabBg rather than
		            // tabButtons[1] before highlighting tabButtons[3].
		            if (this.activity.currentPage != 3)
		            {
		              activity.tabButtons[3].setBackgroundResource(ChartUtils.getSkinDrawableId(
		 					activity,
		 					"_maintab_topbg_p"));

		              if (this.activity.currentPage == 1) 
		              {
		            	  activity.selectedTabBg.setBackgroundResource(R.drawable.vote_title_tabbg);
		              } 
		              else 
		              {
		                activity.tabButtons[this.activity.currentPage].setBackgroundResource(R.drawable.vote_title_tabbg);
		              }
		              activity.tabButtons[3].setTextColor(ChartUtils.getSkinColorId(
		 					activity,
		 					"_ipo_ps_toptc"));

		              activity.tabButtons[this.activity.currentPage].setTextColor(activity.getResources().getColor(R.color.tab_textcolor));

			          this.activity.titleView.setCompoundDrawables(null, null, null, null);
			          this.activity.titleView.setText(this.activity.roomName);
			          this.activity.actionButton.setVisibility(View.GONE);

			          // Unlike pages 1 and 2, members reload on every switch to page 3, with no
			          // loaded check.
			          this.activity.integralView.loadMembers(false, true);
		               }

		            break;
	    }
	    // Updated after the switch so that the next selection knows which tab to reset.
	    this.activity.currentPage = position;
	  }

	  public void onPageScrollStateChanged(int state)
	  {
	  }
	}
}

/*
 * Shows one user's profile header and two pages in a pager, a message tab and an answer tab, both
 * built for the userId taken from the launching intent. initComponets reads the intent extras
 * (nickname, profession, flag, userId, headPic) and then calls setupPages, which needs flag and
 * userId to be set first. A flag of "2" opens on the answer page; anything else opens on the
 * message page, and the other tab loads its data the first time it is selected. currentPage
 * decides which tab receives a result with code 214. On back, code 216 is returned only when the
 * tab matching flag reports a change.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.ui.CircleImageView;
import com.sy.shiye.st.ui.MyViewPager2;
import com.sy.shiye.st.util.UrlConstants;
import com.sy.shiye.st.util.ImageLoaderHelper;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.view.leftactionview.ReleaseAnswerTabView;
import com.sy.shiye.st.view.leftactionview.ReleaseMessageTabView;

import java.util.ArrayList;
import java.util.List;

public class ReleaseAllMessagesActivity extends BaseActivity{

	private ImageButton backButton;//返回按钮
	/**
	 * Index 0 holds the message tab view and index 1 the answer tab view, matching tabButtons and
	 * the pager positions.
	 */
	private List pageViews;//页面列表
	
	MyViewPager2 viewPager;//viewPager
	TextView[] tabButtons;//标签按钮
	ReleaseMessageTabView messageTab;//第一页
	ReleaseAnswerTabView answerTab;//第二页
	private String userId;//用户id
	private CircleImageView avatarImage;//用户头像
	private TextView nicknameText;//昵称
	private TextView professionText;//职业
	private TextView titleText;//title
	private String flag;//进入来源标识
	/**
	 * Set only in onPageSelected, so it stays 0 until a page change is reported.
	 */
	int currentPage;//当前页
	
	
	/**
	 * 设置视图。
	 */
	private void setupPages() {
		pageViews = new ArrayList();
		messageTab = new ReleaseMessageTabView(this,userId);
		answerTab = new ReleaseAnswerTabView(this,userId);
		pageViews.add(messageTab.getView());
		pageViews.add(answerTab.getView());
		// Exactly two tabs, matching the two views added to pageViews.
		tabButtons = new TextView[2];

		for (int i = 0; i < tabButtons.length; i++) {
			// Ids are found by name, "release_btntv0" and "release_btntv1", so the layout must
			// define both or findViewById returns null and the next line fails.
			tabButtons[i] = ((TextView)this.findViewById(getResources()
					.getIdentifier("release_btntv" + i, "id", getPackageName())));
			tabButtons[i]
					.setOnClickListener(new MyOnClickListener(this, i));
		}

		// The page listener is attached before setCurrentItem below.
		viewPager.setAdapter(new MyPagerAdapter(this,pageViews));
		viewPager
				.setOnPageChangeListener(new MyOnPageChangeListener(this));
		

		// Loads the first tab shown directly and styles both buttons; a null or "1" flag opens the
		// message page the same way any value other than "2" does.
		if(!"2".equals(flag)){
			viewPager.setCurrentItem(0);
			messageTab.loadData(false,true);
			tabButtons[0].setBackgroundResource(ChartUtils.getSkinDrawableId(this, "_release_msg_topbg01_p"));
			tabButtons[1].setBackgroundResource(ChartUtils.getSkinDrawableId(this, "_release_msg_topbg02"));
			tabButtons[0].setTextColor(ChartUtils.getSkinColorId(this, "_ipo_ps_toptc"));
			tabButtons[1].setTextColor(getResources().getColor(R.color.black_dampap));
		}else{
			viewPager.setCurrentItem(1);
			answerTab.loadData(false,true);
			tabButtons[1].setBackgroundResource(ChartUtils.getSkinDrawableId(this, "_release_msg_topbg02_p"));
			tabButtons[0].setBackgroundResource(ChartUtils.getSkinDrawableId(this, "_release_msg_topbg01"));
			tabButtons[1].setTextColor(ChartUtils.getSkinColorId(this, "_ipo_ps_toptc"));
			tabButtons[0].setTextColor(getResources().getColor(R.color.black_dampap));
		}
	}
	
	@Override
	protected void addListener() {
		
		backButton.setOnClickListener(new ReleaseBackClickListener(this));
	}

	@Override
	protected void initComponets() {
		backButton = (ImageButton)findViewById(R.id.back_btn);
		viewPager = (MyViewPager2)findViewById(R.id.rpviewPager);
		avatarImage = (CircleImageView) findViewById(R.id.user_avatar_img);
		professionText = (TextView)findViewById(R.id.userduty_text);
		nicknameText = (TextView)findViewById(R.id.title_nickname);
		titleText = (TextView) this.findViewById(R.id.titleTxt);
		//设置皮肤
		RelativeLayout titlelLayout = (RelativeLayout ) findViewById(R.id.title_layout);
		titlelLayout.setBackgroundResource(ChartUtils.getSkinDrawableId(this, "_titlebg"));
		Intent intent = getIntent();
		nicknameText.setText(intent.getStringExtra("nickname"));
		// Falls back to "匿名" when the nickname is empty; the nickname field itself shows the raw
		// extra.
		titleText.setText(CommonUtils.isEmpty(intent.getStringExtra("nickname"))?"匿名":intent.getStringExtra("nickname"));
		professionText.setText(intent.getStringExtra("profession"));
		nicknameText.setTextColor(ChartUtils.getSkinColorId(this, "_ipo_ps_toptc"));
		// Both are read before setupPages, which passes userId to the tabs and branches on flag.
		flag = intent.getStringExtra("flag");
		userId = intent.getStringExtra("userId");
		try {
			getApplicationContext();
			// Avatar URL is apiBaseUrl followed by the headPic extra; a failure is printed and the
			// screen carries on.
			ImageLoaderHelper.displayImage(avatarImage, UrlConstants.apiBaseUrl+intent.getStringExtra("headPic"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		setupPages();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch(resultCode){
		case 214:
			// The message tab gets three extras; the answer tab also gets index and isChange, with
			// isChange false by default.
			if(currentPage==0){//根据当前页回调
				messageTab.updateItem(data.getStringExtra("rpCount"), data.getStringExtra("readCount"), data.getStringExtra("position"));
			}else{
				answerTab.updateItem(data.getStringExtra("rpCount"), data.getStringExtra("readCount"), data.getStringExtra("position"),data.getStringExtra("index"),data.getBooleanExtra("isChange", false));
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.release_all_message_activity);
		initComponets();
		addListener();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(event.getAction() == KeyEvent.ACTION_DOWN){
			if(keyCode == KeyEvent.KEYCODE_BACK){
				// Flags other than "1" and "2" close without setting a result. NewViewActivity
				// reloads from page one when it gets 216.
				if("1".equals(flag)){
					if(messageTab.hasChanged()){
						this.setResult(216);
					}
				}else if("2".equals(flag)){
					if(answerTab.hasChanged()){
						this.setResult(216);
					}
				}
				this.finish();
				// super.onKeyDown still runs after finish.
				overridePendingTransition(R.anim.fade_in,R.anim.push_right_out);
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * 顶部切换按钮点击事件。
	 */
	public static class MyOnClickListener implements View.OnClickListener {

		final ReleaseAllMessagesActivity activity;
		/**
		 * The page index in the pager that this button selects.
		 */
		private int index = 0;

		public MyOnClickListener(final ReleaseAllMessagesActivity activity ,int i) {
			this.activity = activity;
			this.index = i;
		}

		@Override
		public void onClick(View v) {
			// Only switches the page; button styling and first-time loading happen in
			// MyOnPageChangeListener.
			activity.viewPager.setCurrentItem(index);
		}

	}

	/**
	 * viewPage滑动监听。
	 */
	public static class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
		final ReleaseAllMessagesActivity activity;

		public MyOnPageChangeListener(final ReleaseAllMessagesActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onPageScrollStateChanged(int state) {
		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		}

		@Override
		public void onPageSelected(int position) {
			// The selected button gets the pressed skin background and the skin text color, the
			// other gets the normal background and black_dampap; isLoaded stops a tab from
			// reloading on later visits.
			switch(position){
			case 0:
				activity.tabButtons[0].setBackgroundResource(ChartUtils.getSkinDrawableId(activity, "_release_msg_topbg01_p"));
				activity.tabButtons[1].setBackgroundResource(ChartUtils.getSkinDrawableId(activity, "_release_msg_topbg02"));
				activity.tabButtons[0].setTextColor(ChartUtils.getSkinColorId(activity, "_ipo_ps_toptc"));
				activity.tabButtons[1].setTextColor(activity.getResources().getColor(R.color.black_dampap));
				if(activity.messageTab!=null&&!activity.messageTab.isLoaded()){//第一次切换加载数据用到
					activity.messageTab.loadData(false,true);
				}
				break;
			case 1:
				activity.tabButtons[1].setBackgroundResource(ChartUtils.getSkinDrawableId(activity, "_release_msg_topbg02_p"));
				activity.tabButtons[0].setBackgroundResource(ChartUtils.getSkinDrawableId(activity, "_release_msg_topbg01"));
				activity.tabButtons[1].setTextColor(ChartUtils.getSkinColorId(activity, "_ipo_ps_toptc"));
				activity.tabButtons[0].setTextColor(activity.getResources().getColor(R.color.black_dampap));
				if(activity.answerTab!=null&&!activity.answerTab.isLoaded()){//第一次切换加载数据用到
					activity.answerTab.loadData(false,true);
				}
				break;
			}
			activity.currentPage = position;//设置当前页
		}
	}

	/**
	 * 适配器。
	 */
	public static class MyPagerAdapter extends PagerAdapter {

		public List pages = null;
		final ReleaseAllMessagesActivity activity;

		public MyPagerAdapter(final ReleaseAllMessagesActivity activity,
				List pages) {
			super();
			this.activity = activity;
			this.pages = pages;
		}

		@Override
		public void destroyItem(View container, int position, Object object) {
			((ViewPager) container).removeView((View) pages.get(position));
		}

		@Override
		public void finishUpdate(View container) {

		}

		@Override
		public int getCount() {
			return pages.size();
		}

		@Override
		public Object instantiateItem(View container, int position) {
			((ViewPager) container).addView((View) pages.get(position), 0);
			return pages.get(position);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public void restoreState(Parcelable state, ClassLoader loader) {

		}

		@Override
		public Parcelable saveState() {
			// No pager state is saved, and restoreState ignores whatever it is given.
			return null;
		}

		@Override
		public void startUpdate(View container) {

		}
	}
}

/*
 * Shows a five-page swipeable screen with a bottom tab bar and a right sliding menu. initComponets
 * finds the tabs, builds the sliding menu, applies the skin, creates the five page views and puts
 * them in the pager, and can jump to page 2 or 3 when the intent asks. Swipes and tab taps both
 * end in onPageSelected, which restyles every tab, loads a page's data on its first visit, and
 * starts or stops refreshing on pages 0 and 1. onResume acts on a channel-name signal in AppConfig
 * to update the right menu, re-applies the skin if the stored skin changed, and returns to page 0
 * when HttpUtil's request count moved. currentPage, skinName and lastSkinState carry state between
 * page selection, applySkin and onResume.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.ui.MyViewPager2;
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.HttpUtil;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.view.ipo.IPORightMenuView;
import com.sy.shiye.st.view.leftactionview.ShareChartView;
import com.sy.shiye.st.view.leftactionview.ShareDataView;
import com.sy.shiye.st.view.leftactionview.ShareInfoView;
import com.sy.shiye.st.view.leftactionview.ShareNewsView;
import com.sy.shiye.st.view.leftactionview.ShareRankView;

import java.util.ArrayList;
import java.util.List;

public class AShareIndexActivity extends BaseActivity {
	private List<View> pageViews;// 用来保存ShareDataView、ShareChartView、ShareNewsView、ShareInfoView、ShareRankView控件
	private ImageView rightButton, leftButton; // 导航条
	/**
	 * Its pages come from pageViews through MyPagerAdapter, and page changes are reported to
	 * MyOnPageChangeListener.
	 */
	MyViewPager2 viewPager; // 中间内容分开的ViewPager
	private ImageButton addButton;// 添加按钮
	SlidingMenu slidingMenu;
	private IPORightMenuView rightMenuView;
	/**
	 * Skin key read by the last applySkin call; onResume compares it with the stored value to tell
	 * whether the skin changed while this screen was in the background.
	 */
	private String skinName;

	/**
	 * The digit in each field name equals its pager position, because the views are added to
	 * pageViews in numeric order, so page2View (info) sits at position 2 and page3View (news) at
	 * position 3.
	 */
	ShareDataView page0View;// 数据
	ShareChartView page1View;// 走势
	ShareNewsView page3View;// 新闻
	ShareInfoView page2View;// 资料
	ShareRankView page4View;// 排行

	/**
	 * Both arrays are indexed by pager position 0 to 4, so tab i always styles page i.
	 */
	TextView[] tabTexts;// 底部导航图片的文字
	ImageView[] tabFlags;// 底部导航条的图片

	/**
	 * Written at the end of onPageSelected and read by onResume to decide which page's refresh to
	 * restart.
	 */
	int currentPage = 0;// 记住当前页
	/**
	 * Holds a snapshot of HttpUtil.getRequestCount(); onResume compares it with the live count and
	 * jumps back to page 0 when they differ.
	 */
	private int lastSkinState;

	/**
	 * Inflates the layout before initComponets, because every findViewById there needs it;
	 * addListener comes last because it uses the buttons that initComponets looks up.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_ipo);
		initComponets();
		addListener();
	}

	/**
	 * Only the back key is handled, and the method returns true for it. Every other key returns
	 * false, which reports it as not handled here.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean flag = false;

		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			flag = true;
			// An open menu on either side is closed first, so one back press hides the menu and
			// the next press leaves the screen.
			if (slidingMenu.isMenuShowing()
					|| slidingMenu.isSecondaryMenuShowing()) {
				slidingMenu.showContent();
			} else {
				this.finish();
				// The exit animation is applied right after finish so that it replaces the default
				// transition.
				overridePendingTransition(2130968580, R.anim.slide_out_right);
			}
			break;
		}
		return flag;
	}

	/**
	 * The three listener classes receive this activity; their behaviour is defined elsewhere.
	 */
	@Override
	protected void addListener() {
		leftButton.setOnClickListener(new LeftButtonListener(this));
		rightButton.setOnClickListener(new RightButtonListener(this));
		addButton.setOnClickListener(new AddButtonListener(this));
	}

	@Override
	protected void initComponets() {
		leftButton = (ImageView) findViewById(R.id.shared_head_left);
		rightButton = (ImageView) findViewById(R.id.shared_head_right);
		viewPager = (MyViewPager2) findViewById(R.id.middle_viewpager);
		addButton = (ImageButton) findViewById(R.id.addme_button);

		// Five slots, one for each pager page.
		tabTexts = new TextView[5];
		tabFlags = new ImageView[5];
		for (int i = 0; i < tabTexts.length; i++) {
			// Ids are looked up by name, so with i = 3 the views are "middle_btn03" and
			// "m_flag03"; the layout must define all five pairs or the setOnClickListener call
			// below throws.
			tabTexts[i] = (TextView) findViewById(getResources().getIdentifier(
					"middle_btn0" + i, "id", getPackageName()));
			tabFlags[i] = (ImageView) findViewById(getResources()
					.getIdentifier("m_flag0" + i, "id", getPackageName()));
			// A tap only changes the pager page; the tab styling then follows through
			// onPageSelected.
			tabTexts[i].setOnClickListener(new MyOnClickListener(i));
		}

		// 配置右边滑动菜单
		rightMenuView = new IPORightMenuView(this, baseHandler);
		// The menu must exist before applySkin runs, because applySkin calls
		// rightMenuView.setMenuSkin().
		slidingMenu = rightMenuView.initSlidingMenu();

		// applySkin styles tab 0 as selected, so this call has to follow the lookup of tabTexts
		// and tabFlags above.
		applySkin();

		// 初始化ViewPager
		pageViews = new ArrayList<View>();
		page0View = new ShareDataView(this);
		page1View = new ShareChartView(this);
		page3View = new ShareNewsView(this);
		page2View = new ShareInfoView(this);
		page4View = new ShareRankView(this);

		// Order matters: list position becomes pager position and tab index, and onPageSelected
		// assumes 0 = data, 1 = chart, 2 = info, 3 = news, 4 = rank.
		pageViews.add(page0View.getView());
		pageViews.add(page1View.getView());
		pageViews.add(page2View.getView());
		pageViews.add(page3View.getView());
		pageViews.add(page4View.getView());

		MyPagerAdapter myPagerAdapter = new MyPagerAdapter(pageViews);
		viewPager.setAdapter(myPagerAdapter);
		viewPager.setOnPageChangeListener(new MyOnPageChangeListener());

		// 导航跳转
		String skipId = getIntent().getStringExtra("SKIP_INDEX");
		// An empty or missing extra opens page 0; an unknown non-empty value changes nothing here
		// and leaves the pager where it is.
		if (!CommonUtils.isEmpty(skipId)) {
			if ("SKIP_ID_ASHAREDATA".equals(skipId)) {
				// Opens the info page. The lines below then restyle the tabs: tab 2 is marked as
				// selected and tab 0 loses the selected look that applySkin gave it.
				viewPager.setCurrentItem(2);

				// 更新页签显示
				Drawable lightImage = getResources().getDrawable(
						ChartUtils.getSkinDrawableId(this, "_m_icon8_p"));
				// Compound drawables draw only when they have bounds, so each one gets its own
				// minimum size before it is attached.
				lightImage.setBounds(0, 0, lightImage.getMinimumWidth(),
						lightImage.getMinimumHeight());
				tabTexts[2]
						.setCompoundDrawables(null, lightImage, null, null);

				Drawable darkImage = getResources().getDrawable(2130839417);
				darkImage.setBounds(0, 0, darkImage.getMinimumWidth(), darkImage
						.getMinimumHeight());
				tabTexts[0].setCompoundDrawables(null, darkImage, null, null);

				tabTexts[2].setTextColor(ChartUtils.getSkinColorId(this,
						"_ipo_ps_toptc"));
				tabTexts[0].setTextColor(getResources().getColor(
						R.color.skin_ashare_font_select));

				tabFlags[0].setImageResource(R.drawable.xuanz_2);
				tabFlags[2].setImageResource(ChartUtils.getSkinDrawableId(this,
						"_m_flagicon_p"));

			} else {
				if ("SKIP_NEWS_ASHAREDATA".equals(skipId)) {
					// Same pattern as the branch above, but it opens page 3, the news view.
					viewPager.setCurrentItem(3);

					// 更新页签显示
					Drawable lightImage = getResources().getDrawable(
							ChartUtils.getSkinDrawableId(this, "_m_icon3_p"));
					lightImage.setBounds(0, 0, lightImage.getMinimumWidth(),
							lightImage.getMinimumHeight());
					tabTexts[3].setCompoundDrawables(null, lightImage, null,
							null);

					Drawable darkImage = getResources().getDrawable(2130839417);
					darkImage.setBounds(0, 0, darkImage.getMinimumWidth(),
							darkImage.getMinimumHeight());
					tabTexts[0]
							.setCompoundDrawables(null, darkImage, null, null);

					tabTexts[3].setTextColor(ChartUtils.getSkinColorId(this,
							"_ipo_ps_toptc"));
					tabTexts[0].setTextColor(getResources().getColor(
							R.color.skin_ashare_font_select));

					tabFlags[0].setImageResource(R.drawable.xuanz_2);
					tabFlags[3].setImageResource(ChartUtils.getSkinDrawableId(this,
							"_m_flagicon_p"));
				}
			}
		} else {
			// With no jump requested, page 0's data is loaded directly here.
			viewPager.setCurrentItem(0);
			page0View.loadData(false, true);
		}

		// First snapshot of the request count; onResume compares against it.
		lastSkinState = HttpUtil.getRequestCount();
	}

	/**
	 * Click handler for a bottom tab; it stores the tab's index and sends the pager to that page.
	 */
	public class MyOnClickListener implements View.OnClickListener {
		private int pageIndex = 0; // 按钮下标

		public MyOnClickListener(int i) {
			pageIndex = i;
		}

		@Override
		public void onClick(View v) {
			viewPager.setCurrentItem(pageIndex);
		}
	}

	/**
	 * Serves the five prebuilt views without recreating them. Each view object is also its own
	 * page key.
	 */
	public class MyPagerAdapter extends PagerAdapter {
		public List<View> views;

		public MyPagerAdapter(List<View> views) {
			// Keeps the caller's list as is, so the pager sees any later change to pageViews.
			this.views = views;
		}

		/**
		 * Removes the page from the pager but keeps it in the list, so instantiateItem can add the
		 * same view again later.
		 */
		@Override
		public void destroyItem(View arg0, int arg1, Object arg2) {
			((ViewPager) arg0).removeView(views.get(arg1));
		}

		@Override
		public void finishUpdate(View arg0) {
		}

		@Override
		public int getCount() {
			return views.size();
		}

		/**
		 * Adds the view at child index 0 and returns that same view as the page key, which
		 * isViewFromObject then matches by identity.
		 */
		@Override
		public Object instantiateItem(View arg0, int arg1) {
			((ViewPager) arg0).addView(views.get(arg1), 0);
			return views.get(arg1);
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			// Identity check, which works because instantiateItem returns the view itself as the
			// key.
			return arg0 == arg1;
		}

		@Override
		public void restoreState(Parcelable arg0, ClassLoader arg1) {
		}

		@Override
		public Parcelable saveState() {
			// Returning null means the adapter saves no state of its own.
			return null;
		}

		@Override
		public void startUpdate(View arg0) {
		}
	}

	public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
		@Override
		public void onPageScrollStateChanged(int arg0) {
		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
		}

		/**
		 * Every case follows one pattern: the selected tab gets the skin's highlighted icon, text
		 * colour and flag, and the other four get their fixed unselected icons, the common
		 * unselected colour and the xuanz_2 flag. The page's data loads only on its first visit,
		 * and refreshing runs only on the page in view among pages 0 and 1.
		 */
		@Override
		public void onPageSelected(int arg0) {
			switch (arg0) {
			case 0:
				// Uses the same highlighted icon as applySkin, so tab 0 looks the same whether it
				// was chosen at startup or by swiping back.
				Drawable lightImage0 = getResources().getDrawable(
						ChartUtils.getSkinDrawableId(AShareIndexActivity.this,
								"_m_icon9_p"));
				lightImage0.setBounds(0, 0, lightImage0.getMinimumWidth(),
						lightImage0.getMinimumHeight());
				tabTexts[0].setCompoundDrawables(null, lightImage0, null, null);

				Drawable darkImage0 = getResources().getDrawable(
						R.drawable.img_m_goxs_0102);
				darkImage0.setBounds(0, 0, darkImage0.getMinimumWidth(),
						darkImage0.getMinimumHeight());
				tabTexts[1].setCompoundDrawables(null, darkImage0, null, null);

				Drawable darkImage1 = getResources().getDrawable(
						R.drawable.img_m_goxs_0105);
				darkImage1.setBounds(0, 0, darkImage1.getMinimumWidth(),
						darkImage1.getMinimumHeight());
				tabTexts[2].setCompoundDrawables(null, darkImage1, null, null);

				Drawable darkImage2 = getResources().getDrawable(
						R.drawable.img_m_goxs_0203);
				darkImage2.setBounds(0, 0, darkImage2.getMinimumWidth(),
						darkImage2.getMinimumHeight());
				tabTexts[3].setCompoundDrawables(null, darkImage2, null, null);

				Drawable darkImage3 = getResources().getDrawable(
						R.drawable.img_m_goxs_0303);
				darkImage3.setBounds(0, 0, darkImage3.getMinimumWidth(),
						darkImage3.getMinimumHeight());
				tabTexts[4].setCompoundDrawables(null, darkImage3, null, null);

				// 设置字体颜色
				tabTexts[0].setTextColor(ChartUtils.getSkinColorId(
						AShareIndexActivity.this,
						"_ipo_ps_toptc"));
				tabTexts[1].setTextColor(getResources().getColor(
						R.color.skin_ashare_font_select));
				tabTexts[2].setTextColor(getResources().getColor(
						R.color.skin_ashare_font_select));
				tabTexts[3].setTextColor(getResources().getColor(
						R.color.skin_ashare_font_select));
				tabTexts[4].setTextColor(getResources().getColor(
						R.color.skin_ashare_font_select));

				// 显示页签
				tabFlags[0].setImageResource(ChartUtils.getSkinDrawableId(
						AShareIndexActivity.this,
						"_m_flagicon_p"));
				tabFlags[1].setImageResource(R.drawable.xuanz_2);
				tabFlags[2].setImageResource(R.drawable.xuanz_2);
				tabFlags[3].setImageResource(R.drawable.xuanz_2);
				tabFlags[4].setImageResource(R.drawable.xuanz_2);

				// The isLoaded check keeps data from loading again on each revisit.
				if (page0View != null && !page0View.isLoaded()) {
					page0View.loadData(false, true);
				}

				// The refresh is reset before it starts, and the chart page stops so that only one
				// of pages 0 and 1 refreshes at a time.
				page0View.resetRefresh();
				page0View.startRefresh();
				page1View.stopRefresh();
				break;
			case 1:
				Drawable darkImage10 = getResources().getDrawable(2130839417);
				darkImage10.setBounds(0, 0, darkImage10.getMinimumWidth(),
						darkImage10.getMinimumHeight());
				tabTexts[0].setCompoundDrawables(null, darkImage10, null, null);

				Drawable lightImage1 = getResources().getDrawable(
						ChartUtils.getSkinDrawableId(AShareIndexActivity.this,
								"_m_icon10_p"));
				lightImage1.setBounds(0, 0, lightImage1.getMinimumWidth(),
						lightImage1.getMinimumHeight());
				tabTexts[1].setCompoundDrawables(null, lightImage1, null, null);

				Drawable darkImage11 = getResources().getDrawable(
						R.drawable.img_m_goxs_0105);
				darkImage11.setBounds(0, 0, darkImage11.getMinimumWidth(),
						darkImage11.getMinimumHeight());
				tabTexts[2].setCompoundDrawables(null, darkImage11, null, null);

				Drawable darkImage12 = getResources().getDrawable(
						R.drawable.img_m_goxs_0203);
				darkImage12.setBounds(0, 0, darkImage12.getMinimumWidth(),
						darkImage12.getMinimumHeight());
				tabTexts[3].setCompoundDrawables(null, darkImage12, null, null);

				Drawable darkImage13 = getResources().getDrawable(
						R.drawable.img_m_goxs_0303);
				darkImage13.setBounds(0, 0, darkImage13.getMinimumWidth(),
						darkImage13.getMinimumHeight());
				tabTexts[4].setCompoundDrawables(null, darkImage13, null, null);

				// 设置字体颜色
				tabTexts[1].setTextColor(ChartUtils.getSkinColorId(
						AShareIndexActivity.this,
						"_ipo_ps_toptc"));
				tabTexts[0].setTextColor(getResources().getColor(
						R.color.skin_ashare_font_select));
				tabTexts[2].setTextColor(getResources().getColor(
						R.color.skin_ashare_font_select));
				tabTexts[3].setTextColor(getResources().getColor(
						R.color.skin_ashare_font_select));
				tabTexts[4].setTextColor(getResources().getColor(
						R.color.skin_ashare_font_select));

				// 显示页签
				tabFlags[1].setImageResource(ChartUtils.getSkinDrawableId(
						AShareIndexActivity.this,
						"_m_flagicon_p"));
				tabFlags[0].setImageResource(R.drawable.xuanz_2);
				tabFlags[2].setImageResource(R.drawable.xuanz_2);
				tabFlags[3].setImageResource(R.drawable.xuanz_2);
				tabFlags[4].setImageResource(R.drawable.xuanz_2);

				// Same first-visit check as for page 0.
				if (page1View != null && !page1View.isLoaded()) {
					page1View.loadData(false, true);
				}

				// Mirror of page 0: the data page stops and the chart page resets and starts
				// refreshing.
				page0View.stopRefresh();
				page1View.resetRefresh();
				page1View.startRefresh();
				break;
			case 2:
				Drawable darkImage20 = getResources().getDrawable(2130839417);
				darkImage20.setBounds(0, 0, darkImage20.getMinimumWidth(),
						darkImage20.getMinimumHeight());
				tabTexts[0].setCompoundDrawables(null, darkImage20, null, null);

				Drawable darkImage21 = getResources().getDrawable(
						R.drawable.img_m_goxs_0102);
				darkImage21.setBounds(0, 0, darkImage21.getMinimumWidth(),
						darkImage21.getMinimumHeight());
				tabTexts[1].setCompoundDrawables(null, darkImage21, null, null);

				Drawable lightImage2 = getResources().getDrawable(
						ChartUtils.getSkinDrawableId(AShareIndexActivity.this,
								"_m_icon8_p"));
				lightImage2.setBounds(0, 0, lightImage2.getMinimumWidth(),
						lightImage2.getMinimumHeight());
				tabTexts[2].setCompoundDrawables(null, lightImage2, null, null);

				Drawable darkImage23 = getResources().getDrawable(
						R.drawable.img_m_goxs_0203);
				darkImage23.setBounds(0, 0, darkImage23.getMinimumWidth(),
						darkImage23.getMinimumHeight());
				tabTexts[3].setCompoundDrawables(null, darkImage23, null, null);

				Drawable darkImage24 = getResources().getDrawable(
						R.drawable.img_m_goxs_0303);
				darkImage24.setBounds(0, 0, darkImage24.getMinimumWidth(),
						darkImage24.getMinimumHeight());
				tabTexts[4].setCompoundDrawables(null, darkImage24, null, null);

				// 设置字体颜色
				tabTexts[2].setTextColor(ChartUtils.getSkinColorId(
						AShareIndexActivity.this,
						"_ipo_ps_toptc"));
				tabTexts[1].setTextColor(getResources().getColor(
						R.color.skin_ashare_font_select));
				tabTexts[0].setTextColor(getResources().getColor(
						R.color.skin_ashare_font_select));
				tabTexts[3].setTextColor(getResources().getColor(
						R.color.skin_ashare_font_select));
				tabTexts[4].setTextColor(getResources().getColor(
						R.color.skin_ashare_font_select));

				// 显示页签
				tabFlags[2].setImageResource(ChartUtils.getSkinDrawableId(
						AShareIndexActivity.this,
						"_m_flagicon_p"));
				tabFlags[1].setImageResource(R.drawable.xuanz_2);
				tabFlags[0].setImageResource(R.drawable.xuanz_2);
				tabFlags[3].setImageResource(R.drawable.xuanz_2);
				tabFlags[4].setImageResource(R.drawable.xuanz_2);

				// The info page uses loadData with no arguments, unlike the other pages.
				if (page2View != null && !page2View.isLoaded()) {
					page2View.loadData();
				}

				// Pages 2 to 4 do not refresh, so leaving pages 0 and 1 stops both of them.
				page0View.stopRefresh();
				page1View.stopRefresh();
				break;
			case 3:
				Drawable darkImage30 = getResources().getDrawable(2130839417);
				darkImage30.setBounds(0, 0, darkImage30.getMinimumWidth(),
						darkImage30.getMinimumHeight());
				tabTexts[0].setCompoundDrawables(null, darkImage30, null, null);

				Drawable darkImage31 = getResources().getDrawable(
						R.drawable.img_m_goxs_0102);
				darkImage31.setBounds(0, 0, darkImage31.getMinimumWidth(),
						darkImage31.getMinimumHeight());
				tabTexts[1].setCompoundDrawables(null, darkImage31, null, null);

				Drawable darkImage32 = getResources().getDrawable(
						R.drawable.img_m_goxs_0105);
				darkImage32.setBounds(0, 0, darkImage32.getMinimumWidth(),
						darkImage32.getMinimumHeight());
				tabTexts[2].setCompoundDrawables(null, darkImage32, null, null);

				Drawable lightImage3 = getResources().getDrawable(
						ChartUtils.getSkinDrawableId(AShareIndexActivity.this,
								"_m_icon3_p"));
				lightImage3.setBounds(0, 0, lightImage3.getMinimumWidth(),
						lightImage3.getMinimumHeight());
				tabTexts[3].setCompoundDrawables(null, lightImage3, null, null);

				Drawable darkImage34 = getResources().getDrawable(
						R.drawable.img_m_goxs_0303);
				darkImage34.setBounds(0, 0, darkImage34.getMinimumWidth(),
						darkImage34.getMinimumHeight());
				tabTexts[4].setCompoundDrawables(null, darkImage34, null, null);

				// 设置字体颜色
				tabTexts[3].setTextColor(ChartUtils.getSkinColorId(
						AShareIndexActivity.this,
						"_ipo_ps_toptc"));
				tabTexts[1].setTextColor(getResources().getColor(
						R.color.skin_ashare_font_select));
				tabTexts[0].setTextColor(getResources().getColor(
						R.color.skin_ashare_font_select));
				tabTexts[2].setTextColor(getResources().getColor(
						R.color.skin_ashare_font_select));
				tabTexts[4].setTextColor(getResources().getColor(
						R.color.skin_ashare_font_select));

				// 显示页签
				tabFlags[3].setImageResource(ChartUtils.getSkinDrawableId(
						AShareIndexActivity.this,
						"_m_flagicon_p"));
				tabFlags[1].setImageResource(R.drawable.xuanz_2);
				tabFlags[0].setImageResource(R.drawable.xuanz_2);
				tabFlags[2].setImageResource(R.drawable.xuanz_2);
				tabFlags[4].setImageResource(R.drawable.xuanz_2);

				// First-visit load of the news page.
				if (page3View != null && !page3View.isLoaded()) {
					page3View.loadData(false, true);
				}

				page0View.stopRefresh();
				page1View.stopRefresh();
				break;
			case 4:
				Drawable darkImage40 = getResources().getDrawable(2130839417);
				darkImage40.setBounds(0, 0, darkImage40.getMinimumWidth(),
						darkImage40.getMinimumHeight());
				tabTexts[0].setCompoundDrawables(null, darkImage40, null, null);

				Drawable darkImage41 = getResources().getDrawable(
						R.drawable.img_m_goxs_0102);
				darkImage41.setBounds(0, 0, darkImage41.getMinimumWidth(),
						darkImage41.getMinimumHeight());
				tabTexts[1].setCompoundDrawables(null, darkImage41, null, null);

				Drawable darkImage42 = getResources().getDrawable(
						R.drawable.img_m_goxs_0105);
				darkImage42.setBounds(0, 0, darkImage42.getMinimumWidth(),
						darkImage42.getMinimumHeight());
				tabTexts[2].setCompoundDrawables(null, darkImage42, null, null);

				Drawable darkImage43 = getResources().getDrawable(
						R.drawable.img_m_goxs_0203);
				darkImage43.setBounds(0, 0, darkImage43.getMinimumWidth(),
						darkImage43.getMinimumHeight());
				tabTexts[3].setCompoundDrawables(null, darkImage43, null, null);

				Drawable lightImage4 = getResources().getDrawable(
						ChartUtils.getSkinDrawableId(AShareIndexActivity.this,
								"_m_icon5_p"));
				lightImage4.setBounds(0, 0, lightImage4.getMinimumWidth(),
						lightImage4.getMinimumHeight());
				tabTexts[4].setCompoundDrawables(null, lightImage4, null, null);

				// 设置字体颜色
				tabTexts[4].setTextColor(ChartUtils.getSkinColorId(
						AShareIndexActivity.this,
						"_ipo_ps_toptc"));
				tabTexts[1].setTextColor(getResources().getColor(
						R.color.skin_ashare_font_select));
				tabTexts[0].setTextColor(getResources().getColor(
						R.color.skin_ashare_font_select));
				tabTexts[2].setTextColor(getResources().getColor(
						R.color.skin_ashare_font_select));
				tabTexts[3].setTextColor(getResources().getColor(
						R.color.skin_ashare_font_select));

				// 显示页签
				tabFlags[4].setImageResource(ChartUtils.getSkinDrawableId(
						AShareIndexActivity.this,
						"_m_flagicon_p"));
				tabFlags[1].setImageResource(R.drawable.xuanz_2);
				tabFlags[0].setImageResource(R.drawable.xuanz_2);
				tabFlags[2].setImageResource(R.drawable.xuanz_2);
				tabFlags[3].setImageResource(R.drawable.xuanz_2);

				// First-visit load of the rank page.
				if (page4View != null && !page4View.isLoaded()) {
					page4View.loadData(false, true);
				}

				page0View.stopRefresh();
				page1View.stopRefresh();
				break;
			}
			// Recorded after the switch, so any other value still updates currentPage even though
			// no tab changes.
			currentPage = arg0;
		}
	}

	/**
	 * Stops refreshing on pages 0 and 1 when the screen leaves the foreground; onResume restarts
	 * it only for the current page.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		page0View.stopRefresh();
		page1View.stopRefresh();
	}

	@Override
	protected void onResume() {
		super.onResume();

		// The channel name acts as a signal that other screens set. Each branch does its work and
		// then usually moves the name on, so "IDEA_CHANGE_RESUME" becomes "IDEA_FOR_RESUME". Later
		// resumes keep reformatting the right menu with no further change.
		if ("IDEA_CHANGE_RESUME".equals(AppConfig.getChannelName())) {
			AppConfig.setChannelName("IDEA_FOR_RESUME");
			rightMenuView.formartRightNextData(HttpUtil.getActivities());
		} else if ("IDEA_FOR_RESUME".equals(AppConfig.getChannelName())) {
			rightMenuView.formartRightNextData(HttpUtil.getActivities());
		} else if ("INDUSTRY_CHANGE_RESUME"
				.equals(AppConfig.getChannelName())) {

			// The industry data is requested, and the name moves to a value that no branch here
			// matches, so the request runs once.
			rightMenuView.requesIndustryData(false, null);
			AppConfig.setChannelName("INDUSTRY_CHANGE_RESUME_FOR_IDS");

		} else if ("attention"
				.equals(AppConfig.getChannelName())) {
			System.out.println("requesAllStockData");
			// Loads all stock data for the right menu, then moves the name to a value not handled
			// here, so it also runs once.
			rightMenuView.requesAllStockData(false, false);
			AppConfig.setChannelName("MYVIEW_MAIN_FOR_RESUME");
		} else if ("IDEA_FORRESUME".equals(AppConfig.getChannelName())) {
			HttpUtil.getHistoryList().clear();
			rightMenuView.formartRightNextData(HttpUtil.getActivities());
			AppConfig.setChannelName("IDEA_FOR_RESUME");
		}

		// Compares the stored skin with the one cached by the last applySkin; a difference means
		// the skin changed while this screen was in the background.
		if (!skinName.equals(SharedPrefsUtil.getString2(getApplicationContext(),
				"SKIN_FILE", "SKIN_INDEX"))) {

			// 应用皮肤切换
			applySkin();
			// After a skin change, the pager goes back to page 0 and the info page reloads. The
			// request count snapshot is taken again so the next check does not count this as a
			// change.
			viewPager.setCurrentItem(0);
			page2View.reload(false);
			lastSkinState = HttpUtil.getRequestCount();
		} else if (lastSkinState != HttpUtil.getRequestCount()) {

			// The skin is the same but the request count moved since the last snapshot: the count
			// was 3 and is now 5, so the pager returns to page 0 and the snapshot becomes 5.
			viewPager.setCurrentItem(0);
			lastSkinState = HttpUtil.getRequestCount();
		}

		// A zero snapshot skips the restart. Otherwise only pages 0 and 1 restart the refreshing
		// that onPause stopped; other pages need none.
		if (lastSkinState != 0) {
			switch (currentPage) {
			case 0:
				page0View.resetRefresh();
				page0View.startRefresh();
				break;
			case 1:
				page1View.resetRefresh();
				page1View.startRefresh();
				break;
			}
		}

	}

	/**
	 * 将当前皮肤应用到标题栏、第一个页签和右边菜单
	 */
	private void applySkin() {
		// Caches the skin key for onResume, then repaints the title bar, the first tab and the
		// right menu from that skin. It restyles tab 0 as selected whichever page is showing, so
		// callers move to page 0 or restyle the tabs afterwards, as initComponets and onResume do.
		skinName = SharedPrefsUtil.getString2(getApplicationContext(), "SKIN_FILE",
				"SKIN_INDEX");
		RelativeLayout topLayout = (RelativeLayout) findViewById(R.id.layout);
		topLayout.setBackgroundResource(ChartUtils.getSkinDrawableId(this,
				"_titlebg"));
		// 底部导航条的第一个页签
		Drawable darkImage = getResources().getDrawable(
				ChartUtils.getSkinDrawableId(this, "_m_icon9_p"));
		darkImage.setBounds(0, 0, darkImage.getMinimumWidth(),
				darkImage.getMinimumHeight());
		tabTexts[0].setCompoundDrawables(null, darkImage, null, null);
		tabTexts[0].setTextColor(ChartUtils.getSkinColorId(this,
				"_ipo_ps_toptc"));
		tabFlags[0].setImageResource(ChartUtils.getSkinDrawableId(this,
				"_m_flagicon_p"));
		// 将皮肤应用到IPO的右边菜单的皮肤中
		rightMenuView.setMenuSkin();
	}
}

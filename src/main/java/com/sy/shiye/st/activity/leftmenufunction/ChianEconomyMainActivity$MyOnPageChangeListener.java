/*
 * Keeps the three tab buttons in step with the activity's view pager and loads each page's content
 * lazily. When a page is selected, its tab gets the skin-dependent highlighted background, icon
 * and text colour, while the other two tabs get fixed drawables and the plain tab text colour. It
 * reads and writes the activity's package-private tab arrays and page views directly, so those
 * must be set up before the listener is attached.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import com.sy.shiye.st.R;
import com.sy.shiye.st.charview.chart5.ChartUtils;


public class ChianEconomyMainActivity$MyOnPageChangeListener implements android.support.v4.view.ViewPager.OnPageChangeListener {
	public ChianEconomyMainActivity$MyOnPageChangeListener(ChianEconomyMainActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onPageScrollStateChanged(int state)
	{
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
	{
	}

	/**
	 * Only pages 0 to 2 are handled, and the three cases follow one pattern: style the selected
	 * tab from the skin, reset the other two, then load that page if it has not loaded yet.
	 */
	@Override
	public void onPageSelected(int page)
	{
		switch (page) {
		case 0:
		{
			this.activity.tabLayouts[0].setBackgroundResource(ChartUtils.getSkinDrawableId(activity, "_chinaeconomy_btbg_p"));
			this.activity.tabLayouts[1].setBackgroundResource(R.drawable.cloud_red);
			this.activity.tabLayouts[2].setBackgroundResource(R.drawable.cloud_red);
			this.activity.tabIcons[0].setImageResource(ChartUtils.getSkinDrawableId(activity, "_chinaeconomy_bticon01_p"));
			// Unselected icons are not uniform: the drawable an unselected tab gets depends on
			// which page is selected, so each case must be edited on its own.
			this.activity.tabIcons[1].setImageResource(R.drawable.com_sina_weibo_sdk_button_blue);
			this.activity.tabIcons[2].setImageResource(R.drawable.com_sina_weibo_sdk_button_grey);
			this.activity.tabTexts[0].setTextColor(ChartUtils.getSkinColorId(activity, "_ipo_ps_toptc"));
			this.activity.tabTexts[1].setTextColor(this.activity.getResources().getColor(com.sy.shiye.st.R.color.tab_textcolor));
			this.activity.tabTexts[2].setTextColor(this.activity.getResources().getColor(com.sy.shiye.st.R.color.tab_textcolor));
			// Data is loaded on first selection only, with loadData(false, true); page 0 checks
			// its loaded field while pages 1 and 2 call isLoaded().
			if(activity.firstPageView != null && !activity.firstPageView.loaded){
				activity.firstPageView.loadData(false,true);
			}
		}
		break;
		case 1:
		{
			this.activity.tabLayouts[1].setBackgroundResource(ChartUtils.getSkinDrawableId(activity, "_chinaeconomy_btbg_p"));
			this.activity.tabLayouts[0].setBackgroundResource(R.drawable.cloud_red);
			this.activity.tabLayouts[2].setBackgroundResource(R.drawable.cloud_red);
			this.activity.tabIcons[1].setImageResource(ChartUtils.getSkinDrawableId(activity, "_chinaeconomy_bticon02_p"));
			this.activity.tabIcons[0].setImageResource(R.drawable.code_btn_null);
			this.activity.tabIcons[2].setImageResource(R.drawable.com_sina_weibo_sdk_button_grey);
			this.activity.tabTexts[1].setTextColor(ChartUtils.getSkinColorId(activity, "_ipo_ps_toptc"));
			this.activity.tabTexts[0].setTextColor(this.activity.getResources().getColor(com.sy.shiye.st.R.color.tab_textcolor));
			this.activity.tabTexts[2].setTextColor(this.activity.getResources().getColor(com.sy.shiye.st.R.color.tab_textcolor));
			if(activity.secondPageView != null && !activity.secondPageView.isLoaded()){
				activity.secondPageView.loadData(false, true);
			}

		}
		break;
		case 2:
		{
			this.activity.tabLayouts[2].setBackgroundResource(ChartUtils.getSkinDrawableId(activity, "_chinaeconomy_btbg_p"));
			this.activity.tabLayouts[1].setBackgroundResource(R.drawable.cloud_red);
			this.activity.tabLayouts[0].setBackgroundResource(R.drawable.cloud_red);
			this.activity.tabIcons[2].setImageResource(ChartUtils.getSkinDrawableId(activity, "_chinaeconomy_bticon03_p"));
			this.activity.tabIcons[1].setImageResource(R.drawable.com_sina_weibo_sdk_button_blue);
			this.activity.tabIcons[0].setImageResource(R.drawable.code_btn_null);
			this.activity.tabTexts[2].setTextColor(ChartUtils.getSkinColorId(activity, "_ipo_ps_toptc"));
			this.activity.tabTexts[1].setTextColor(this.activity.getResources().getColor(com.sy.shiye.st.R.color.tab_textcolor));
			this.activity.tabTexts[0].setTextColor(this.activity.getResources().getColor(com.sy.shiye.st.R.color.tab_textcolor));
			if(activity.thirdPageView != null && !activity.thirdPageView.isLoaded())
				activity.thirdPageView.loadData(false, true);
		}
		break;
		// Any other index changes nothing, so adding a page needs a new case as well as larger tab
		// arrays.
		default:
			break;
		}
	}

	final ChianEconomyMainActivity activity;
}

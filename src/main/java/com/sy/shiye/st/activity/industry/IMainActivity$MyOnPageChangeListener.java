package com.sy.shiye.st.activity.industry;

import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import com.sy.shiye.st.R;

import com.sy.shiye.st.charview.chart5.ChartUtils;

/**
 * Restyles all five tabs on every page change and starts the selected page's first load. Selected
 * tabs use skinned icons: 0 "_m_icon1_p", 1 "_m_icon7_p", 2 "_m_icon8_p", 3 "_m_icon2_p", 4
 * "_m_icon6_p". Unselected tabs get fixed icons, the shared plain text colour and the plain flag
 * image.
 */
public class IMainActivity$MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
	final IMainActivity activity;

	public IMainActivity$MyOnPageChangeListener(IMainActivity activity)
	{
		super();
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
		// The previous page is not read here, so each case writes all five icons, colours and
		// flags. A new page needs its own case doing the same.
		switch (position) {
			case 0:
				Drawable drawable0 = activity.getResources().getDrawable(ChartUtils.getSkinDrawableId(activity, "_m_icon1_p"));
				drawable0.setBounds(0, 0, drawable0.getMinimumWidth(), drawable0.getMinimumHeight());
				activity.tabTextViews[0].setCompoundDrawables(null, drawable0, null, null);
				Drawable drawable11 = activity.getResources().getDrawable(R.drawable.m_icon7);
				drawable11.setBounds(0, 0, drawable11.getMinimumWidth(), drawable11.getMinimumHeight());
				activity.tabTextViews[1].setCompoundDrawables(null, drawable11, null, null);
				Drawable drawable12 = activity.getResources().getDrawable(R.drawable.m_icon8);
				drawable12.setBounds(0, 0, drawable12.getMinimumWidth(), drawable12.getMinimumHeight());
				activity.tabTextViews[2].setCompoundDrawables(null, drawable12, null, null);
				Drawable drawable13 = activity.getResources().getDrawable(R.drawable.m_icon2);
				drawable13.setBounds(0, 0, drawable13.getMinimumWidth(), drawable13.getMinimumHeight());
				activity.tabTextViews[3].setCompoundDrawables(null, drawable13, null, null);
				Drawable drawable14 = activity.getResources().getDrawable(R.drawable.m_icon6);
				drawable14.setBounds(0, 0, drawable14.getMinimumWidth(), drawable14.getMinimumHeight());
				activity.tabTextViews[4].setCompoundDrawables(null, drawable14, null, null);
				activity.tabTextViews[0].setTextColor(ChartUtils.getSkinColorId(activity, "_ipo_ps_toptc"));
				activity.tabTextViews[1].setTextColor(activity.getResources().getColor(2131427733));
				activity.tabTextViews[2].setTextColor(activity.getResources().getColor(2131427733));
				activity.tabTextViews[3].setTextColor(activity.getResources().getColor(2131427733));
				activity.tabTextViews[4].setTextColor(activity.getResources().getColor(2131427733));
				activity.tabFlagViews[0].setImageResource(ChartUtils.getSkinDrawableId(activity, "_m_flagicon_p"));
				activity.tabFlagViews[1].setImageResource(2130839431);
				activity.tabFlagViews[2].setImageResource(2130839431);
				activity.tabFlagViews[3].setImageResource(2130839431);
				activity.tabFlagViews[4].setImageResource(2130839431);
				//第一页（估值指标）数据为空，加载数据
				if (activity.valuationView != null && !activity.valuationView.isLoaded()) {
					activity.valuationView.loadData(false, true);
					// The title reset and history save happen only when a load is actually
					// started.
					IMainActivity.showTradeTitle(activity);
				}
				break;
			case 1:
				Drawable drawable1 = activity.getResources().getDrawable(R.drawable.m_icon1);
				drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
				activity.tabTextViews[0].setCompoundDrawables(null, drawable1, null, null);
				Drawable drawable2 = activity.getResources().getDrawable(ChartUtils.getSkinDrawableId(activity, "_m_icon7_p"));
				drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
				activity.tabTextViews[1].setCompoundDrawables(null, drawable2, null, null);
				Drawable drawable3 = activity.getResources().getDrawable(R.drawable.m_icon8);
				drawable3.setBounds(0, 0, drawable3.getMinimumWidth(), drawable3.getMinimumHeight());
				activity.tabTextViews[2].setCompoundDrawables(null, drawable3, null, null);
				Drawable drawable4 = activity.getResources().getDrawable(R.drawable.m_icon2);
				drawable4.setBounds(0, 0, drawable4.getMinimumWidth(), drawable4.getMinimumHeight());
				activity.tabTextViews[3].setCompoundDrawables(null,drawable4,null,null);
				Drawable drawable5 = activity.getResources().getDrawable(R.drawable.m_icon6);
				drawable5.setBounds(0, 0, drawable5.getMinimumWidth(), drawable5.getMinimumHeight());
				activity.tabTextViews[4].setCompoundDrawables(null,drawable5,null,null);
				activity.tabTextViews[1].setTextColor(ChartUtils.getSkinColorId(activity, "_ipo_ps_toptc"));
				activity.tabTextViews[0].setTextColor(activity.getResources().getColor(2131427733));
				activity.tabTextViews[2].setTextColor(activity.getResources().getColor(2131427733));
				activity.tabTextViews[3].setTextColor(activity.getResources().getColor(2131427733));
				activity.tabTextViews[4].setTextColor(activity.getResources().getColor(2131427733));
				activity.tabFlagViews[1].setImageResource(ChartUtils.getSkinDrawableId(activity, "_m_flagicon_p"));
				activity.tabFlagViews[0].setImageResource(2130839431);
				activity.tabFlagViews[2].setImageResource(2130839431);
				activity.tabFlagViews[3].setImageResource(2130839431);
				activity.tabFlagViews[4].setImageResource(2130839431);
				// The news load starts only while messageView reports not loaded; onResume clears
				// that flag when the skin changes.
				if (activity.messageView != null && !activity.messageView.isLoaded()) {
					activity.messageView.loadNews();
				}
				break;
			case 2:
				Drawable drawable6 = activity.getResources().getDrawable(R.drawable.m_icon1);
				drawable6.setBounds(0, 0, drawable6.getMinimumWidth(), drawable6.getMinimumHeight());
				activity.tabTextViews[0].setCompoundDrawables(null,drawable6,null,null);
				Drawable drawable7 = activity.getResources().getDrawable(R.drawable.m_icon7);
				drawable7.setBounds(0, 0, drawable7.getMinimumWidth(), drawable7.getMinimumHeight());
				activity.tabTextViews[1].setCompoundDrawables(null,drawable7,null,null);
				Drawable drawable8 = activity.getResources().getDrawable(ChartUtils.getSkinDrawableId(activity, "_m_icon8_p"));
				drawable8.setBounds(0, 0, drawable8.getMinimumWidth(), drawable8.getMinimumHeight());
				activity.tabTextViews[2].setCompoundDrawables(null,drawable8,null,null);
				Drawable drawable9 = activity.getResources().getDrawable(R.drawable.m_icon2);
				drawable9.setBounds(0, 0, drawable9.getMinimumWidth(), drawable9.getMinimumHeight());
				activity.tabTextViews[3].setCompoundDrawables(null,drawable9,null,null);
				Drawable drawable10 = activity.getResources().getDrawable(R.drawable.m_icon6);
				drawable10.setBounds(0, 0, drawable10.getMinimumWidth(), drawable10.getMinimumHeight());
				activity.tabTextViews[4].setCompoundDrawables(null,drawable10,null,null);
				activity.tabTextViews[2].setTextColor(ChartUtils.getSkinColorId(activity, "_ipo_ps_toptc"));
				activity.tabTextViews[1].setTextColor(activity.getResources().getColor(2131427733));
				activity.tabTextViews[0].setTextColor(activity.getResources().getColor(2131427733));
				activity.tabTextViews[3].setTextColor(activity.getResources().getColor(2131427733));
				activity.tabTextViews[4].setTextColor(activity.getResources().getColor(2131427733));
				activity.tabFlagViews[0].setImageResource(2130839431);
				activity.tabFlagViews[1].setImageResource(2130839431);
				activity.tabFlagViews[3].setImageResource(2130839431);
				activity.tabFlagViews[4].setImageResource(2130839431);
				activity.tabFlagViews[2].setImageResource(ChartUtils.getSkinDrawableId(activity, "_m_flagicon_p"));
				// Guarded by the refreshing flag rather than a loaded flag, so page 2 reloads on
				// every selection unless a refresh is in progress. The skip jump in onCreate sets
				// refreshing first so this load is skipped.
				if (activity.dataView != null && !activity.dataView.getRefreshing()) {
					// The progress dialog is shown before the load starts; this listener never
					// dismisses it.
					activity.showProgressDialog("", "加载中", true, true);
					activity.dataView.loadData(false,false);
				}
				break;
			case 3:
				Drawable drawable15 = activity.getResources().getDrawable(R.drawable.m_icon1);
				drawable15.setBounds(0, 0, drawable15.getMinimumWidth(), drawable15.getMinimumHeight());
				activity.tabTextViews[0].setCompoundDrawables(null, drawable15,null,null);
				Drawable drawable16 = activity.getResources().getDrawable(R.drawable.m_icon7);
				drawable16.setBounds(0, 0, drawable16.getMinimumWidth(), drawable16.getMinimumHeight());
				activity.tabTextViews[1].setCompoundDrawables(null, drawable16, null, null);
				Drawable drawable17 = activity.getResources().getDrawable(R.drawable.m_icon8);
				drawable17.setBounds(0,0,drawable17.getMinimumWidth(),drawable17.getMinimumHeight());
				activity.tabTextViews[2].setCompoundDrawables(null,drawable17,null,null);
				Drawable drawable18 = activity.getResources().getDrawable(ChartUtils.getSkinDrawableId(activity, "_m_icon2_p"));
				drawable18.setBounds(0,0,drawable18.getMinimumWidth(),drawable18.getMinimumHeight());
				activity.tabTextViews[3].setCompoundDrawables(null,drawable18,null,null);
				Drawable drawable19 = activity.getResources().getDrawable(R.drawable.m_icon6);
				drawable19.setBounds(0,0,drawable19.getMinimumWidth(),drawable19.getMinimumHeight());
				activity.tabTextViews[4].setCompoundDrawables(null,drawable19,null,null);
				activity.tabTextViews[3].setTextColor(ChartUtils.getSkinColorId(activity, "_ipo_ps_toptc"));
				activity.tabTextViews[1].setTextColor(activity.getResources().getColor(2131427733));
				activity.tabTextViews[0].setTextColor(activity.getResources().getColor(2131427733));
				activity.tabTextViews[2].setTextColor(activity.getResources().getColor(2131427733));
				activity.tabTextViews[4].setTextColor(activity.getResources().getColor(2131427733));
				activity.tabFlagViews[0].setImageResource(2130839431);
				activity.tabFlagViews[1].setImageResource(2130839431);
				activity.tabFlagViews[3].setImageResource(ChartUtils.getSkinDrawableId(activity, "_m_flagicon_p"));
				activity.tabFlagViews[2].setImageResource(2130839431);
				activity.tabFlagViews[4].setImageResource(2130839431);
				// Same refreshing guard as page 2, but without a progress dialog.
				if (activity.financeView != null && !activity.financeView.getRefreshing()) {
					activity.financeView.loadData(false,true);
				}
				break;
			case 4:
				Drawable drawable20 = activity.getResources().getDrawable(R.drawable.m_icon1);
				drawable20.setBounds(0, 0, drawable20.getMinimumWidth(), drawable20.getMinimumHeight());
				activity.tabTextViews[0].setCompoundDrawables(null,drawable20,null,null);
				Drawable drawable21 = activity.getResources().getDrawable(R.drawable.m_icon7);
				drawable21.setBounds(0, 0, drawable21.getMinimumWidth(), drawable21.getMinimumHeight());
				activity.tabTextViews[1].setCompoundDrawables(null,drawable21,null,null);
				Drawable drawable22 = activity.getResources().getDrawable(R.drawable.m_icon8);
				drawable22.setBounds(0, 0, drawable22.getMinimumWidth(), drawable22.getMinimumHeight());
				activity.tabTextViews[2].setCompoundDrawables(null,drawable22,null,null);
				Drawable drawable23 = activity.getResources().getDrawable(R.drawable.m_icon2);
				drawable23.setBounds(0, 0, drawable23.getMinimumWidth(), drawable23.getMinimumHeight());
				activity.tabTextViews[3].setCompoundDrawables(null,drawable23,null,null);
				Drawable drawable24 = activity.getResources().getDrawable(ChartUtils.getSkinDrawableId(activity, "_m_icon6_p"));
				drawable24.setBounds(0, 0, drawable24.getMinimumWidth(), drawable24.getMinimumHeight());
				activity.tabTextViews[4].setCompoundDrawables(null,drawable24,null,null);
				activity.tabTextViews[4].setTextColor(ChartUtils.getSkinColorId(activity, "_ipo_ps_toptc"));
				activity.tabTextViews[1].setTextColor(activity.getResources().getColor(2131427733));
				activity.tabTextViews[0].setTextColor(activity.getResources().getColor(2131427733));
				activity.tabTextViews[2].setTextColor(activity.getResources().getColor(2131427733));
				activity.tabTextViews[3].setTextColor(activity.getResources().getColor(2131427733));
				activity.tabFlagViews[0].setImageResource(2130839431);
				activity.tabFlagViews[1].setImageResource(2130839431);
				activity.tabFlagViews[2].setImageResource(2130839431);
				activity.tabFlagViews[4].setImageResource(ChartUtils.getSkinDrawableId(activity, "_m_flagicon_p"));
				activity.tabFlagViews[3].setImageResource(2130839431);
				// Company data loads only while isHasNull() returns false.
				if (activity.companyView != null && !activity.companyView.isHasNull()) {
					activity.companyView.getIndustryCpData(false,true);
				}
				break;
		}
		// Set after the switch for every position, including any outside 0 to 4, which restyle
		// nothing.
		activity.currentPage = position;
	}
}

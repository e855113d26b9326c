package com.sy.shiye.st.activity.money;

import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import com.sy.shiye.st.R;

import com.sy.shiye.st.charview.chart5.ChartUtils;

/**
 * Keeps the tab bar in step with the pager. The selected tab gets its skin icon and colour, and
 * the others get fixed icons. Each page's data is loaded on its first visit.
 */
public class MoneyCurrencyActivity$MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

	public MoneyCurrencyActivity$MyOnPageChangeListener(MoneyCurrencyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrollStateChanged(int i) {
	}

	@Override
	public void onPageScrolled(int i, float f, int j) {
	}

	@Override
	public void onPageSelected(int i) {
		switch (i) {
		// Only 0 to 3 may arrive here, because the lines after the switch index tabButtons with i.
		default:
			break;

		case 0:
			Drawable drawable = activity.getResources().getDrawable(ChartUtils.getSkinDrawableId(activity, "_money_micon1"));
			drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
			activity.tabButtons[0].setCompoundDrawables(null, drawable, null, null);
			drawable = activity.getResources().getDrawable(R.drawable.money_micon2);
			drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
			activity.tabButtons[1].setCompoundDrawables(null, drawable, null, null);
			drawable = activity.getResources().getDrawable(R.drawable.money_micon3);
			drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
			activity.tabButtons[2].setCompoundDrawables(null, drawable, null, null);
			drawable = activity.getResources().getDrawable(R.drawable.money_micon4);
			drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
			activity.tabButtons[3].setCompoundDrawables(null, drawable, null, null);
			// The isLoaded check stops a page from reloading every time it is reselected. The same
			// guard appears in each case.
			if (!activity.incomeView.isLoaded())
				activity.incomeView.loadData(false, true);
			break;

		case 1:
			Drawable drawable1 = activity.getResources().getDrawable(R.drawable.money_micon1);
			drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
			activity.tabButtons[0].setCompoundDrawables(null, drawable1, null, null);
			drawable1 = activity.getResources().getDrawable(ChartUtils.getSkinDrawableId(activity, "_money_micon2"));
			drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
			activity.tabButtons[1].setCompoundDrawables(null, drawable1, null, null);
			drawable1 = activity.getResources().getDrawable(R.drawable.money_micon3);
			drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
			activity.tabButtons[2].setCompoundDrawables(null, drawable1, null, null);
			drawable1 = activity.getResources().getDrawable(R.drawable.money_micon4);
			drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
			activity.tabButtons[3].setCompoundDrawables(null, drawable1, null, null);
			if (!activity.positionsView.isLoaded())
				activity.positionsView.loadData(false, true);
			break;

		case 2:
			Drawable drawable2 = activity.getResources().getDrawable(R.drawable.money_micon1);
			drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
			activity.tabButtons[0].setCompoundDrawables(null, drawable2, null, null);
			drawable2 = activity.getResources().getDrawable(R.drawable.money_micon2);
			drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
			activity.tabButtons[1].setCompoundDrawables(null, drawable2, null, null);
			drawable2 = activity.getResources().getDrawable(ChartUtils.getSkinDrawableId(activity, "_money_micon3"));
			drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
			activity.tabButtons[2].setCompoundDrawables(null, drawable2, null, null);
			drawable2 = activity.getResources().getDrawable(R.drawable.money_micon4);
			drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
			activity.tabButtons[3].setCompoundDrawables(null, drawable2, null, null);
			if (!activity.generalView.isLoaded())
				activity.generalView.loadData(false, true);
			break;

		case 3:
			Drawable drawable3 = activity.getResources().getDrawable(R.drawable.money_micon1);
			drawable3.setBounds(0, 0, drawable3.getMinimumWidth(), drawable3.getMinimumHeight());
			activity.tabButtons[0].setCompoundDrawables(null, drawable3, null, null);
			drawable3 = activity.getResources().getDrawable(R.drawable.money_micon2);
			drawable3.setBounds(0, 0, drawable3.getMinimumWidth(), drawable3.getMinimumHeight());
			activity.tabButtons[1].setCompoundDrawables(null, drawable3, null, null);
			drawable3 = activity.getResources().getDrawable(R.drawable.money_micon3);
			drawable3.setBounds(0, 0, drawable3.getMinimumWidth(), drawable3.getMinimumHeight());
			activity.tabButtons[2].setCompoundDrawables(null, drawable3, null, null);
			drawable3 = activity.getResources().getDrawable(ChartUtils.getSkinDrawableId(activity, "_money_micon4"));
			drawable3.setBounds(0, 0, drawable3.getMinimumWidth(), drawable3.getMinimumHeight());
			activity.tabButtons[3].setCompoundDrawables(null, drawable3, null, null);
			if (!activity.managerView.isLoaded())
				activity.managerView.loadData(false, true);
			break;
		}
		// Colour the new tab first, then reset the previous one, then record i. currentPage must
		// still hold the old index when the reset runs.
		activity.tabButtons[i].setTextColor(ChartUtils.getSkinColorId(activity, "_ipo_ps_toptc"));
		activity.tabButtons[activity.currentPage].setTextColor(activity.getResources().getColor(0x7f0b0195));
		activity.currentPage = i;
	}

	final MoneyCurrencyActivity activity;
}

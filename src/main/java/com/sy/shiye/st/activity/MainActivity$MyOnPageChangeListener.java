package com.sy.shiye.st.activity;

import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;

import com.sy.shiye.st.R;
import com.sy.shiye.st.charview.chart5.ChartUtils;

/**
 * 监听图标滑动事件
 */
public class MainActivity$MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

	/**
	 * This listener keeps the tab icons, text colour and indicators in step with the pager. It
	 * loads a page's data when that page is shown and not yet loaded.
	 */
	final MainActivity activity;

	public MainActivity$MyOnPageChangeListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageSelected(int arg0) {
		// arg0 is the page index 0 to 4, in fragment order. Each case gives the selected tab its
		// skinned _p icon and the others their plain m_icon drawables. Any other index skips the
		// switch and then throws on the array lookups below.
		switch (arg0) {
		case 0: {
			Drawable task = activity.getResources().getDrawable(
					ChartUtils.getSkinDrawableId(activity,
							"_m_icon1_p"));
			// 这一步必须要做,否则不会显示.
			task
					.setBounds(0, 0, task.getMinimumWidth(), task
							.getMinimumHeight());
			activity.tabTextViews[0].setCompoundDrawables(null, task, null, null);
			Drawable task2 = activity.getResources().getDrawable(R.drawable.m_icon2);
			// 这一步必须要做,否则不会显示.
			task2
					.setBounds(0, 0, task2.getMinimumWidth(), task2
							.getMinimumHeight());
			activity.tabTextViews[1].setCompoundDrawables(null, task2, null, null);
			Drawable task3 = activity.getResources().getDrawable(R.drawable.m_icon3);
			// 这一步必须要做,否则不会显示.
			task3
					.setBounds(0, 0, task3.getMinimumWidth(), task3
							.getMinimumHeight());
			activity.tabTextViews[2].setCompoundDrawables(null, task3, null, null);
			Drawable task4 = activity.getResources().getDrawable(R.drawable.m_icon4);
			// 这一步必须要做,否则不会显示.
			task4.setBounds(0, 0, task4.getMinimumWidth(), task4.getMinimumHeight());
			activity.tabTextViews[3].setCompoundDrawables(null, task4, null, null);
			Drawable task5 = activity.getResources().getDrawable(R.drawable.m_icon5);
			// 这一步必须要做,否则不会显示.
			task5.setBounds(0, 0, task5.getMinimumWidth(), task5.getMinimumHeight());
			activity.tabTextViews[4].setCompoundDrawables(null, task5, null, null);
			// Tab 0 requests data only while its load flag is false, and TABLE_ROW_CHANGE in
			// onResume clears that flag. Both charts are refreshed on every selection of tab 0.
			if(activity.valuationView != null  &&  !activity.valuationView.getLoadFlag()) {
				activity.valuationView.requestData(false, true);
			}
			activity.valuationView.refreshPrimaryChart(); // 刷新主图表
			activity.valuationView.refreshSecondaryChart(); // 刷新测图表
			break;
		}
		case 1: {
			Drawable task = activity.getResources().getDrawable(R.drawable.m_icon1);
			// 这一步必须要做,否则不会显示.
			task
					.setBounds(0, 0, task.getMinimumWidth(), task
							.getMinimumHeight());
			activity.tabTextViews[0].setCompoundDrawables(null, task, null, null);
			Drawable task2 = activity.getResources().getDrawable(
					ChartUtils.getSkinDrawableId(activity,
							"_m_icon2_p"));
			// 这一步必须要做,否则不会显示.
			task2
					.setBounds(0, 0, task2.getMinimumWidth(), task2
							.getMinimumHeight());
			activity.tabTextViews[1].setCompoundDrawables(null, task2, null, null);
			Drawable task3 = activity.getResources().getDrawable(R.drawable.m_icon3);
			// 这一步必须要做,否则不会显示.
			task3
					.setBounds(0, 0, task3.getMinimumWidth(), task3
							.getMinimumHeight());
			activity.tabTextViews[2].setCompoundDrawables(null, task3, null, null);
			Drawable task4 = activity.getResources().getDrawable(R.drawable.m_icon4);
			// 这一步必须要做,否则不会显示.
			task4
					.setBounds(0, 0, task4.getMinimumWidth(), task4
							.getMinimumHeight());
			activity.tabTextViews[3].setCompoundDrawables(null, task4, null, null);
			Drawable task5 = activity.getResources().getDrawable(R.drawable.m_icon5);
			// 这一步必须要做,否则不会显示.
			task5.setBounds(0, 0, task5.getMinimumWidth(), task5.getMinimumHeight());
			activity.tabTextViews[4].setCompoundDrawables(null, task5, null, null);
			// This loads only while the page reports not loaded. markLoaded in onCreate makes a
			// direct jump skip this call.
			if (activity.financeView != null && !activity.financeView.isLoaded()) {
				activity.financeView.loadData(false, true);
			}
			// Leaving tab 0 calls showPrimaryChart and showSecondaryChart on the valuation page,
			// as onPause also does.
			activity.valuationView.showPrimaryChart();
			activity.valuationView.showSecondaryChart();
			break;
		}
		case 2: {
			Drawable task = activity.getResources().getDrawable(R.drawable.m_icon1);
			// setBounds is required because setCompoundDrawables draws with the drawable's
			// existing bounds.
			task.setBounds(0, 0, task.getMinimumWidth(), task.getMinimumHeight());
			activity.tabTextViews[0].setCompoundDrawables(null, task, null, null);
			Drawable task2 = activity.getResources().getDrawable(R.drawable.m_icon2);
			task2.setBounds(0, 0, task2.getMinimumWidth(), task2.getMinimumHeight());
			activity.tabTextViews[1].setCompoundDrawables(null, task2, null, null);
			Drawable task3 = activity.getResources().getDrawable(
					ChartUtils.getSkinDrawableId(activity,
							"_m_icon3_p"));
			task3.setBounds(0, 0, task3.getMinimumWidth(), task3.getMinimumHeight());
			activity.tabTextViews[2].setCompoundDrawables(null, task3, null, null);
			Drawable task4 = activity.getResources().getDrawable(R.drawable.m_icon4);
			task4.setBounds(0, 0, task4.getMinimumWidth(), task4
					.getMinimumHeight());
			activity.tabTextViews[3].setCompoundDrawables(null, task4, null, null);
			Drawable task5 = activity.getResources().getDrawable(R.drawable.m_icon5);
			task5.setBounds(0, 0, task5.getMinimumWidth(), task5
					.getMinimumHeight());
			activity.tabTextViews[4].setCompoundDrawables(null, task5, null, null);
			if (activity.newsView != null && !activity.newsView.isLoaded()) {
				activity.newsView.loadData(false, true);
			}
			activity.valuationView.showPrimaryChart();
			activity.valuationView.showSecondaryChart();
			break;
		}
		case 3: {
			Drawable task = activity.getResources().getDrawable(R.drawable.m_icon1);
			task.setBounds(0, 0, task.getMinimumWidth(), task.getMinimumHeight());
			activity.tabTextViews[0].setCompoundDrawables(null, task, null, null);
			Drawable task2 = activity.getResources().getDrawable(R.drawable.m_icon2);
			task2.setBounds(0, 0, task2.getMinimumWidth(), task2.getMinimumHeight());
			activity.tabTextViews[1].setCompoundDrawables(null, task2, null, null);
			Drawable task3 = activity.getResources().getDrawable(R.drawable.m_icon3);
			task3.setBounds(0, 0, task3.getMinimumWidth(), task3.getMinimumHeight());
			activity.tabTextViews[2].setCompoundDrawables(null, task3, null, null);
			Drawable task4 = activity.getResources().getDrawable(
					ChartUtils.getSkinDrawableId(activity,
							"_m_icon4_p"));
			task4.setBounds(0, 0, task4.getMinimumWidth(), task4.getMinimumHeight());
			activity.tabTextViews[3].setCompoundDrawables(null, task4, null, null);
			Drawable task5 = activity.getResources().getDrawable(R.drawable.m_icon5);
			task5.setBounds(0, 0, task5.getMinimumWidth(), task5.getMinimumHeight());
			activity.tabTextViews[4].setCompoundDrawables(null, task5, null, null);
			if (activity.generalView != null && !activity.generalView.isLoaded()) {
				activity.generalView.loadData(false, true);
			}
			activity.valuationView.showPrimaryChart();
			activity.valuationView.showSecondaryChart();
			break;
		}
		case 4: {
			Drawable task = activity.getResources().getDrawable(R.drawable.m_icon1);
			task.setBounds(0, 0, task.getMinimumWidth(), task.getMinimumHeight());
			activity.tabTextViews[0].setCompoundDrawables(null, task, null, null);
			Drawable task2 = activity.getResources().getDrawable(R.drawable.m_icon2);
			task2.setBounds(0, 0, task2.getMinimumWidth(), task2.getMinimumHeight());
			activity.tabTextViews[1].setCompoundDrawables(null, task2, null, null);
			Drawable task3 = activity.getResources().getDrawable(R.drawable.m_icon3);
			task3.setBounds(0, 0, task3.getMinimumWidth(), task3.getMinimumHeight());
			activity.tabTextViews[2].setCompoundDrawables(null, task3, null, null);
			Drawable task4 = activity.getResources().getDrawable(R.drawable.m_icon4);
			task4.setBounds(0, 0, task4.getMinimumWidth(), task4.getMinimumHeight());
			activity.tabTextViews[3].setCompoundDrawables(null, task4, null, null);
			Drawable task5 = activity.getResources().getDrawable(
					ChartUtils.getSkinDrawableId(activity,
							"_m_icon5_p"));
			task5.setBounds(0, 0, task5.getMinimumWidth(), task5.getMinimumHeight());
			activity.tabTextViews[4].setCompoundDrawables(null, task5, null, null);
			// The report page runs the same load-once check through isDataLoaded and loadReport.
			if(activity.studyReportView != null && !activity.studyReportView.isDataLoaded()) {
				activity.studyReportView.loadReport(false, true);
			}
			activity.valuationView.showPrimaryChart();
			activity.valuationView.showSecondaryChart();
			break;
		}
		default:
			break;
		}
		// 设置选中之后字体的颜色
		activity.tabTextViews[arg0].setTextColor(ChartUtils.getSkinColorId(activity, "_ipo_ps_toptc"));
		// 设置前一个字体的颜色为灰色
		activity.tabTextViews[activity.currentPage].setTextColor(activity.getResources().getColor(R.color.gray_txt_home));
		// 从选中的图标改变为初始白色的图标
		activity.tabFlagViews[activity.currentPage].setImageResource(R.drawable.white_indicator);
		// 改变底部图标选中
		activity.tabFlagViews[arg0].setImageResource(ChartUtils.getSkinDrawableId(activity, "_m_flagicon_p"));
		// This must be assigned last, because the lines above use currentPage as the previous tab
		// to grey its text and whiten its indicator. If arg0 equals currentPage, that reset runs
		// after the highlight and wins.
		activity.currentPage = arg0;
	}

}

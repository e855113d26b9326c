/*
 * Reacts to page changes in OptionalView's five-tab pager. On each selection it moves the
 * highlight from the previously selected tab to the new one, starts the new page's first load when
 * that page reports it has nothing yet, and cancels loads or resumes polling on the other pages.
 * Some tabs also post a delayed follow-up task on pageHandler. currentTab is read throughout the
 * switch and only updated at the end, so during styling it names the tab being left.
 */
package com.sy.shiye.st.view.mianview;

import android.support.v4.view.ViewPager;
import com.sy.shiye.st.R;

import com.sy.shiye.st.charview.chart5.ChartUtils;

final class OptionalPageChangeListener implements ViewPager.OnPageChangeListener {

	/**
	 * The owning view; the delayed tasks reach the child pages through this field.
	 */
	final OptionalView outerView;

	private OptionalPageChangeListener(OptionalView view) {
		outerView = view;
	}

	/**
	 * The byte argument is ignored; this only forwards to the private constructor.
	 */
	OptionalPageChangeListener(OptionalView view, byte b) {
		this(view);
	}

	/**
	 * Positions outside 0 to 4 match no case and only update currentTab.
	 */
	@Override
	public final void onPageSelected(int position) {
		switch (position) {
		case 0:
			// The tab being left is reset to the plain colour and background before the new tab is
			// styled, so if both indexes are equal the tab still ends highlighted.
			outerView.tabTexts[outerView.currentTab].setTextColor(outerView.mContext.getResources().getColor(2131427733));
			outerView.tabTexts[0].setTextColor(ChartUtils.getSkinColorId(outerView.mContext, "_ipo_ps_toptc"));
			outerView.tabTexts[outerView.currentTab].setBackgroundResource(R.drawable.maintab_topbg);
			outerView.tabTexts[0].setBackgroundResource(ChartUtils.getSkinDrawableId(outerView.mContext, "_maintab_topbg_p"));
			// A first visit loads companies; when an update is pending the sorted list is reloaded
			// instead, and in either case another sorted reload runs one second later.
			if (!outerView.companyView.isPendingUpdate())
				outerView.companyView.loadCompanies(false, true); // load first time
			else
				outerView.companyView.reloadSorted();
			if (outerView.ideaView != null)
				outerView.ideaView.cancelLoad();
			if (outerView.industryView != null)
				outerView.industryView.resumePolling();
			// The task is not cancelled on a later page change, so it runs after 1000 ms even if
			// another tab is selected by then.
			outerView.pageHandler.postDelayed(new DelayedRefreshTask(this), 1000);
			break;
		case 1:
			outerView.tabTexts[outerView.currentTab].setTextColor(outerView.mContext.getResources().getColor(2131427733));
			outerView.tabTexts[1].setTextColor(ChartUtils.getSkinColorId(outerView.mContext, "_ipo_ps_toptc"));
			outerView.tabTexts[outerView.currentTab].setBackgroundResource(R.drawable.maintab_topbg);
			outerView.tabTexts[1].setBackgroundResource(ChartUtils.getSkinDrawableId(outerView.mContext, "_maintab_topbg_p"));
			// Money data is requested only when the money view is not editable; this tab posts no
			// delayed task.
			if (!outerView.moneyView.isEditable())
				outerView.moneyView.loadMoneyData(false, true);
			if(outerView.companyView != null)
				outerView.companyView.cancelLoad();
			if(outerView.ideaView != null)
				outerView.ideaView.cancelLoad();
			if(outerView.industryView != null)
				outerView.industryView.resumePolling();
			break;
		case 2:
			outerView.tabTexts[outerView.currentTab].setTextColor(outerView.mContext.getResources().getColor(2131427733));
			outerView.tabTexts[2].setTextColor(ChartUtils.getSkinColorId(outerView.mContext, "_ipo_ps_toptc"));
			outerView.tabTexts[outerView.currentTab].setBackgroundResource(R.drawable.maintab_topbg);
			outerView.tabTexts[2].setBackgroundResource(ChartUtils.getSkinDrawableId(outerView.mContext, "_maintab_topbg_p"));
			// Same rule for industry data; one second later DelayedReloadTask resets the industry
			// tab and restarts polling.
			if (!outerView.industryView.isEditable())
				outerView.industryView.loadIndustryData(false, true);
			outerView.companyView.cancelLoad();
			if(outerView.ideaView != null)
				outerView.ideaView.cancelLoad();
			outerView.pageHandler.postDelayed(new DelayedReloadTask(this), 1000);
			break;
		case 3:
			outerView.tabTexts[3].setTextColor(ChartUtils.getSkinColorId(outerView.mContext, "_ipo_ps_toptc"));
			outerView.tabTexts[outerView.currentTab].setTextColor(outerView.mContext.getResources().getColor(2131427733));
			outerView.tabTexts[3].setBackgroundResource(ChartUtils.getSkinDrawableId(outerView.mContext, "_maintab_topbg_p"));
			outerView.tabTexts[outerView.currentTab].setBackgroundResource(R.drawable.maintab_topbg);
			// Ideas load only when not yet loaded; then 513 goes to the shared handler if the idea
			// view already holds at least one idea, 512 if its list is null or empty, checked
			// right after loadIdeas may have been started.
			if (!outerView.ideaView.isLoaded())
				outerView.ideaView.loadIdeas(false, true, false);
			if (outerView.ideaView.getIdeas() != null && outerView.ideaView.getIdeas().size() > 0) {
				OptionalView.handler.sendEmptyMessage(513);
			} else {
				OptionalView.handler.sendEmptyMessage(512);
			}
			outerView.companyView.cancelLoad();
			if(outerView.industryView != null)
				outerView.industryView.resumePolling();
			outerView.pageHandler.postDelayed(new DelayedUpdateTask(this), 1000);
			break;
		case 4:
			outerView.tabTexts[4].setTextColor(ChartUtils.getSkinColorId(outerView.mContext, "_ipo_ps_toptc"));
			outerView.tabTexts[outerView.currentTab].setTextColor(outerView.mContext.getResources().getColor(2131427733));
			outerView.tabTexts[4].setBackgroundResource(ChartUtils.getSkinDrawableId(outerView.mContext, "_maintab_topbg_p"));
			outerView.tabTexts[outerView.currentTab].setBackgroundResource(R.drawable.maintab_topbg);

			// This tab always sends 512 before a news load, which starts only when the news view
			// is not loaded.
			OptionalView.handler.sendEmptyMessage(512);
			if (!outerView.newsView.isLoaded())
				outerView.newsView.loadNews(false, true);
			outerView.companyView.cancelLoad();
			if(outerView.industryView != null)
				outerView.industryView.resumePolling();
			if(outerView.ideaView != null)
				outerView.ideaView.cancelLoad();
			break;
		}
		// Stored last so the next selection resets this tab.
		outerView.currentTab = position;
	}

	@Override
	public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

	@Override
	public final void onPageScrollStateChanged(int state) {}

}

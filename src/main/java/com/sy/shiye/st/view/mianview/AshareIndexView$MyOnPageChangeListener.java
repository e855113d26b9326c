package com.sy.shiye.st.view.mianview;

import android.support.v4.view.ViewPager;

import com.sy.shiye.st.R;
import com.sy.shiye.st.charview.chart5.ChartUtils;

public class AshareIndexView$MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
	final AshareIndexView indexView;

	public AshareIndexView$MyOnPageChangeListener(AshareIndexView view) {
		indexView = view;
	}
			
	public void onPageScrolled(int arg0, float arg1, int arg2) {
		
	}

	public void onPageScrollStateChanged(int arg0) {
		
	}

	/**
	 * Each case highlights the new tab and resets the one at currentIndex, which still holds the
	 * previous page here. It loads the new page only on first visit and stops the auto-refresh of
	 * the other pages.
	 */
	public void onPageSelected(int index)
	{
		switch (index){
		case 0://大盘指数
			indexView.tabButtons[0].setBackgroundResource(ChartUtils.getSkinDrawableId(indexView.mContext, "_maintab_topbg_p"));
			indexView.tabButtons[indexView.currentIndex].setBackgroundResource(R.drawable.shape_middle_tab);
			indexView.tabButtons[indexView.currentIndex].setTextColor(indexView.mContext.getResources().getColor(R.color.ihoma_txt_main));
			indexView.tabButtons[0].setTextColor(ChartUtils.getSkinColorId(indexView.mContext, "_ipo_ps_toptc"));
			if ((indexView.marketView != null) && (!indexView.marketView.isLoaded()))
			{
				indexView.marketView.requestMarketData(false, true);
			}
			if (indexView.rankingView != null)
			{
				indexView.rankingView.stopUpdates();
			}
			if (indexView.globalView != null)
			{
				indexView.globalView.stopTimer();
			}
			// Posted through the static handler shared with chinaEconomyView, and runs one second
			// after the switch.
			AshareIndexView.handler.postDelayed(new MarketTabRunnable(this),1000);
			
			break;
		case 1:
			indexView.tabButtons[1].setBackgroundResource(ChartUtils.getSkinDrawableId(indexView.mContext, "_maintab_topbg_p"));
			indexView.tabButtons[indexView.currentIndex].setBackgroundResource(R.drawable.shape_middle_tab);
			indexView.tabButtons[1].setTextColor(ChartUtils.getSkinColorId(indexView.mContext, "_ipo_ps_toptc"));
			indexView.tabButtons[indexView.currentIndex].setTextColor(indexView.mContext.getResources().getColor(R.color.ihoma_txt_main));
			if (!indexView.rankingView.isLoaded())
			{
				indexView.rankingView.loadData(false, true, false);
			}
			indexView.marketView.stopTimer();
			// Ranking is the only page whose refresh is restarted directly on selection.
			indexView.rankingView.pauseUpdates();
			if(indexView.globalView!=null){
				indexView.globalView.stopTimer();
			}
			AshareIndexView.handler.postDelayed(new RankingTabRunnable(this),1000);
			break;
		case 2://中国经济
			indexView.tabButtons[2].setBackgroundResource(ChartUtils.getSkinDrawableId(indexView.mContext, "_maintab_topbg_p"));
			indexView.tabButtons[indexView.currentIndex].setBackgroundResource(R.drawable.shape_middle_tab);
			
			indexView.tabButtons[2].setTextColor(ChartUtils.getSkinColorId(indexView.mContext, "_ipo_ps_toptc"));
			indexView.tabButtons[indexView.currentIndex].setTextColor(indexView.mContext.getResources().getColor(R.color.ihoma_txt_main));
			if (!indexView.chinaEconomyView.isLoaded()){
				indexView.chinaEconomyView.loadData(false, true);
			}
			indexView.marketView.stopTimer();
			if(indexView.rankingView!=null){
				indexView.rankingView.stopUpdates();
			}
			if(indexView.globalView!=null){
				indexView.globalView.stopTimer();
			}
			
			break;
		case 3://环球市场	
			indexView.tabButtons[3].setBackgroundResource(ChartUtils.getSkinDrawableId(indexView.mContext, "_maintab_topbg_p"));
			indexView.tabButtons[indexView.currentIndex].setBackgroundResource(R.drawable.shape_middle_tab);
			
			indexView.tabButtons[3].setTextColor(ChartUtils.getSkinColorId(indexView.mContext, "_ipo_ps_toptc"));
			indexView.tabButtons[indexView.currentIndex].setTextColor(indexView.mContext.getResources().getColor(R.color.ihoma_txt_main));
			if (!indexView.globalView.isStarted()){
				indexView.globalView.requestNews(false, true);
			}
			
			// Posted before the other pages' refresh is stopped, but it runs a second later
			// anyway.
			AshareIndexView.handler.postDelayed(new GlobalTabRunnable(this),1000);
			
			indexView.marketView.stopTimer();
			if(indexView.rankingView!=null){
				indexView.rankingView.stopUpdates();
			}
			break;
		case 4://消息页面		
			indexView.tabButtons[4].setBackgroundResource(ChartUtils.getSkinDrawableId(indexView.mContext, "_maintab_topbg_p"));
			indexView.tabButtons[indexView.currentIndex].setBackgroundResource(R.drawable.shape_middle_tab);		
			indexView.tabButtons[4].setTextColor(ChartUtils.getSkinColorId(indexView.mContext, "_ipo_ps_toptc"));
			indexView.tabButtons[indexView.currentIndex].setTextColor(indexView.mContext.getResources().getColor(R.color.ihoma_txt_main));
			if (!indexView.messageView.isLoaded()){
				indexView.messageView.loadData(false, true);
			}
			indexView.marketView.stopTimer();
			if(indexView.rankingView!=null){
				indexView.rankingView.stopUpdates();
			}
			if(indexView.globalView!=null){
				indexView.globalView.stopTimer();
			}
			break;
		}
		
		// Must come after the switch, because every case uses currentIndex as the previous tab.
		indexView.currentIndex = index;
	}
}

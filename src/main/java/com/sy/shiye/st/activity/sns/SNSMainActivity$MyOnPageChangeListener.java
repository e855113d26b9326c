package com.sy.shiye.st.activity.sns;

import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.sy.shiye.st.R;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.SharedPrefsUtil;

/**
 * On each new selection, resets the previous tab, styles the new one, then stores the index in
 * currentPage. Selecting the current page again changes nothing.
 */
public class SNSMainActivity$MyOnPageChangeListener
  implements ViewPager.OnPageChangeListener
{
  final SNSMainActivity activity;

  public SNSMainActivity$MyOnPageChangeListener(SNSMainActivity activity)
  {
    this.activity = activity;
  }

  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
  {
  }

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
    		// Page 1 shows its selected background on selectedTabBg rather than on its button, so
    		// leaving page 1 resets selectedTabBg instead.
    		if (this.activity.currentPage == 1)
    		{
    			activity.selectedTabBg.setBackgroundResource(R.drawable.vote_title_tabbg);
    		}
    		else
    		{
    			activity.tabButtons[this.activity.currentPage].setBackgroundResource(R.drawable.vote_title_tabbg);
    		}
    		
    		// Display mode 1 shows the room name; any other mode shows the @-me answers title.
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
    		  
    		this.activity.titleView.setCompoundDrawables(null, null, null, null);
    		this.activity.titleView.setText(this.activity.roomName);
    		  
    		// Loads items only on the first visit; later visits keep the current list.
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
	           
	           this.activity.titleView.setText(this.activity.tabButtons[2].getText().toString());
	           
	           this.activity.actionButton.setVisibility(View.GONE);
	           if ((this.activity.answerView != null) && (!this.activity.answerView.isLoaded())) 
	           {
	        	   this.activity.answerView.loadAnswers(false, true);
	           }
	         }
        
	         break;
      
	       case 3:
	          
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
		          
		          // Unlike pages 1 and 2, the member list reloads on every visit.
		          this.activity.integralView.loadMembers(false, true);
	               }
	           
	            break;
    }
    // Assigned after the switch, because every case reads the old value to reset the previous tab.
    this.activity.currentPage = position;
  }

  public void onPageScrollStateChanged(int state)
  {
  }
}

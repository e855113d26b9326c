/*
 * Consumes the result map whose "list_data1" entry RightMenuDataFilter.transform writes, and in
 * each branch hands one list to RightMenuView.formartRightNextData. Only a "444" errorcode with a
 * non-empty list replaces the list kept in HttpUtil and copies the constructor flag into
 * oneExpand. An empty or missing list gives an empty display. Any other code, or an exception,
 * falls back to the list HttpUtil already holds, or to an empty list if it holds none.
 */
package com.sy.shiye.st.view.company;

import com.sy.shiye.st.util.HttpUtil;
import com.sy.shiye.st.util.MapHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

final class RightMenuDataCallback implements MapHandler {


	private final boolean oneExpandFlag;
	RightMenuDataCallback(RightMenuView rightMenuView, boolean oneExpandFlag2)
	{
		menuView = rightMenuView;
		this.oneExpandFlag = oneExpandFlag2;
	}
	
	@Override
	public final void handle(HashMap map) {
		String s = (String) map.get("errorcode");
		if ("444".equals(s))
		{
			try
            {List list = (List)map.get("list_data1");
		     if(list == null || list.size() == 0)
		     {
		    	menuView.formartRightNextData(new ArrayList());	    	
		     }
		   else
		   {
			   if(HttpUtil.getActivities() != null && HttpUtil.getActivities().size() != 0)
			   {
				   HttpUtil.getActivities().clear();
			   }
			   HttpUtil.setActivities(list);
			   menuView.oneExpand = oneExpandFlag;
			   menuView.formartRightNextData(list);
		   }
            }catch(Exception e)
            {
          	  e.printStackTrace();
          	if(HttpUtil.getActivities() != null && HttpUtil.getActivities().size() != 0)
 		   {
          		menuView.formartRightNextData(HttpUtil.getActivities());
 		   }else
 		   {
 			  menuView.formartRightNextData(new ArrayList());
 		   }
            }
		}
		else
		{
			if(HttpUtil.getActivities() != null && HttpUtil.getActivities().size() != 0)
			   {
				menuView.formartRightNextData(HttpUtil.getActivities());
			   }else
			   {
				   menuView.formartRightNextData(new ArrayList());
			   }
		}
		
	}
	
	final RightMenuView menuView;

}

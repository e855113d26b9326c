/*
 * Handles a parsed comparison-table response on the activity. When errorcode is "444" it updates
 * the title bar, header label and tables; any other code stops the refresh spinner and shows the
 * title bar with a different image.
 */
package com.sy.shiye.st.activity.homepage.us;

import android.view.View;

import com.sy.shiye.st.util.MapHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

final class UsStockThreeTypeCallback implements MapHandler {

	final UsStockThreeTypeActivity activity;
    /**
     * Chosen at construction; picks replaceLists when true and setupTabs when false.
     */
    private final boolean append;

    UsStockThreeTypeCallback(UsStockThreeTypeActivity usstockthreetypeactivity, boolean flag) {
        activity = usstockthreetypeactivity;

       append = flag;
    }

    @Override
    public void handle(HashMap map) {
        String errCode = (String) map.get("errorcode");

        if("444".equals(errCode)) {
        	
        	//长度如果为0时显示失败图标
        	List<List<String>> list3 = (List<List<String>>) map.get("list_data3");
        	// With rows present the title bar is hidden. With an empty row list it is shown again
        	// with a fixed image.
        	if(list3 != null){
		         activity.titleBar.setVisibility(View.GONE);
		    	 if(list3.size() == 0){
		    		  activity.titleBar.setVisibility(View.VISIBLE);
		    		  activity.actionButton.setImageResource(2130838572);
		    	 }
        	}
            // 获取页面栏目名称
		   ArrayList<String> topName= (ArrayList<String>) map.get("topName");
		    // A missing or empty topName stops here, so no table lists are passed to the activity.
		    if(topName == null || topName.size() == 0){
		        return;}
		   // The label is set once per name, so the last name is the one that stays.
		   for(String name: topName){
			    activity.headerLabel.setText(name);
		    }
		    // Both paths get list_data2, list_data3 and list_data4; append selects replaceLists
		    // over setupTabs.
		    if (append) {
				activity.replaceLists((List<String>) map.get("list_data2"),(List<List<String>>) map.get("list_data3"),(List<String>) map.get("list_data4"));
			}else {
				activity.setupTabs((List<String>) map.get("list_data2"),(List<List<String>>) map.get("list_data3"),(List<String>) map.get("list_data4"));
			}
        } else {
            // The failure path stops the swipe spinner here; the success path does not touch it.
            activity.swipeRefresh.setRefreshing(false);
            activity.titleBar.setVisibility(View.VISIBLE);
            activity.actionButton.setImageResource(2130838573);
        }
    }
}

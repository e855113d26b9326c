/*
 * Sorts the activity's table rows by one column off the main thread and keeps the parallel
 * secondary list in step with them. onPreExecute copies the rows and the secondary list.
 * doInBackground flips the sort direction, attaches each secondary value to its row, sorts, then
 * separates the values again. onPostExecute writes the result back, updates the header arrow
 * icons, closes the progress dialog and refreshes the adapter.
 */
package com.sy.shiye.st.activity.homepage.us;

import android.os.AsyncTask;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

final class UsStockSortTask extends AsyncTask {

    final UsStockSortClickListener owner;
    private final int sortIndex;
    private final TextView sortView;
    /**
     * The activity's list as it was at start, used by onPostExecute to check that the list was not
     * replaced during the sort.
     */
    private List<List<String>> source;
    private List<List<String>> snapshot;
    private List<Object> secondarySnapshot;
    private List<String> sortedSecondary;

    UsStockSortTask(UsStockSortClickListener usstocksortclicklistener, int i, TextView textview) {
        owner = usstocksortclicklistener;

        sortIndex = i;

        sortView = textview;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        source = owner.activity.primaryList;
        // Each row is copied into its own list, so the sort and the cell append below never touch
        // the rows the adapter is showing.
        snapshot = new ArrayList<List<String>>();
        for (List<String> row : source) {
            snapshot.add(new ArrayList<String>(row));
        }
        // A shallow copy of the names that pair with the rows; it must be at least as long as the
        // row list.
        secondarySnapshot = new ArrayList<Object>(owner.activity.secondaryList);
    }

    /**
     * Clicking the column that is already sorted descending switches it to ascending. Any other
     * click, including a third click on the same column, sorts descending.
     */
    @Override
    protected Object doInBackground(Object aobj[]) {
        //排序切换
    	if(owner.activity.selectedTab == sortIndex && !owner.activity.loaded) {
    		owner.activity.loaded = true;
    	} else {
    		owner.activity.loaded = false;
    	}
    	
    	//全局变量赋值
    	owner.activity.selectedTab = sortIndex;

    	//排序列合并数据
    	List<List<String>> listdata = snapshot;
    	 int len = listdata.size();
         for(int i = 0; i < len; i++){
        	 // Appending the secondary value to its row makes it move with that row during the
        	 // sort.
        	 listdata.get(i).add((String) secondarySnapshot.get(i));
         }
         
        // The comparator reads selectedTab and loaded, so both must be set before this call.
        Collections.sort(listdata, new UsStockSortComparator(this));
        
        List<String> onelistdata = new ArrayList<String>();
        // The length comes from row 0, so all rows must share
        // one length, or the wrong element is peeled off.
        int lens = len > 0 ? listdata.get(0).size() : 0;
        for(int i = 0; i < len; i++){
       	  // The appended value is removed from each row in its new order, which gives a secondary
       	  // list aligned with the sorted rows.
       	  onelistdata.add(listdata.get(i).get(lens - 1));
          listdata.get(i).remove(lens - 1);
         }
        
        sortedSecondary=onelistdata;
        return null;
    }

    @Override
    protected void onPostExecute(Object result) {

	super.onPostExecute((Void) result);
	// If the activity has swapped in another list during the sort, the sorted result is dropped.
	if (owner.activity.primaryList == source) {
		// Clearing and refilling keeps the same list objects that the activity and adapter hold.
		source.clear();
		source.addAll(snapshot);
		owner.activity.secondaryList.clear();
		owner.activity.secondaryList.addAll(sortedSecondary);
	}
	 //把原来的还原
	if(owner.activity.placeholderView != null){
		// The header sorted before gets the plain arrow back, and this header becomes the one to
		// reset next time.
		owner.activity.placeholderView.setCompoundDrawables(null, null,owner.activity.arrowIcon,null);
    }
	owner.activity.placeholderView=sortView;
	 //排序图标
	if(owner.activity.loaded) {
		 // highIcon marks an ascending sort (loaded true), and lowIcon marks a descending one.
		 sortView.setCompoundDrawables(null, null,owner.activity.highIcon,null);
	} else {
		sortView.setCompoundDrawables(null, null,owner.activity.lowIcon,null);
	}
	 
	//关闭进度条
	owner.activity.dismissProgressDialog();

    //重新加载数据
    if(owner.activity.adapter != null){
    		owner.activity.adapter.notifyDataSetChanged();
    	}
    }
}

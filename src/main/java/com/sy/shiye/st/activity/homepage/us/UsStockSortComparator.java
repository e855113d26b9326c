/*
 * Orders table rows by the numeric value in the activity's selectedTab column. The direction
 * follows the activity's loaded flag, and "--" cells always sort last.
 */
package com.sy.shiye.st.activity.homepage.us;

import java.util.Comparator;
import java.util.List;

final class UsStockSortComparator implements Comparator {

    final UsStockSortTask task;

    UsStockSortComparator(UsStockSortTask usstocksorttask) {
        task = usstocksorttask;
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        return compareColumn((List<String>) lhs, (List<String>) rhs);
    }

    private int compareColumn(List<String> a1, List<String> a2) {
        int i = -1;
        try {
        	double firstDouble = 0d;
        	
        	// A "--" cell gets an extreme value that puts it at the end in either direction:
        	// -99999999 when sorting descending and 99999999 when sorting ascending.
        	if("--".equals(a1.get(task.owner.activity.selectedTab))){
        		if(!task.owner.activity.loaded){
        			firstDouble = -99999999d;
        		} else {
        			firstDouble = 99999999d;
        		}
    		} else {
    			// A percent sign is stripped before parsing, so "3.5%" compares as 3.5.
    			firstDouble = Double.parseDouble(a1.get(task.owner.activity.selectedTab).replaceAll("%", ""));
    		}
            
        	double secondDouble = 0d;
        	if("--".equals(a2.get(task.owner.activity.selectedTab))){
        		if(task.owner.activity.loaded){
        			secondDouble = 99999999d;
    			} else {
    				secondDouble = -99999999d;
    			}
    		} else {
    			secondDouble = Double.parseDouble(a2.get(task.owner.activity.selectedTab).replaceAll("%", ""));
    		}
        	
            // When loaded is false the order is descending, and when it is true it is ascending.
            // For the cells "3.5%", "--" and "-1.2%", the first gives 3.5, -1.2, --, and the
            // second gives -1.2, 3.5, --.
            if(!task.owner.activity.loaded){
            	if(firstDouble < secondDouble){
            		return 1;
            	}
            	
            	if(firstDouble > secondDouble){
            		return -1;
            	}
            	return 0;
    		} else {
        		if(firstDouble > secondDouble){
        			return 1;
        		}

        		if(firstDouble < secondDouble){
        			return -1;
        		}
            	return 0;
    		}
		} catch (Exception e) {
			e.printStackTrace();
		}
        
        // Reached only after an exception, such as a non-numeric cell or a column index past the
        // row end; the comparison then reports -1.
        return i;
    }
}

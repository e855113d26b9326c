/*
 * Builds the right menu's section list from a trade-list result. A trailing "ADDBTN" entry is
 * added to the parsed items, which are then cut into rows of three and placed after the activity
 * and bookmark sections taken from HttpUtil's shared state. The rows are also stored back through
 * HttpUtil.setPendingTasks. If HttpUtil's history list is empty, the view requests more data with
 * the sections; otherwise the history is appended and the view is filled directly. Any failure, or
 * a code other than "444", falls back to formartRightNextData with the shared activities.
 */
package com.sy.shiye.st.view.company;

import com.sy.shiye.st.util.HttpUtil;
import com.sy.shiye.st.util.MapHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class RightMenuResultCallback implements MapHandler {
    final RightMenuView view;

    RightMenuResultCallback(RightMenuView view) {
        this.view = view;
    }

    @SuppressWarnings({ "rawtypes", "unchecked" })
	@Override
    public final void handle(HashMap map) {
        List sections;
        List activities;
        List pages;
    	Map<String, String> item;
        List<Map<String, String>> items = new ArrayList<Map<String, String>>();
        if ("444".equals((String) map.get("errorcode"))) {
            try {
                items = (List<Map<String, String>>)map.get("list_data1");
                if (items == null) {
                	items = new ArrayList<Map<String, String>>();
                }
                // On this path the ADDBTN entry is always last, so the loop below makes at least
                // one row. Example: 5 parsed items plus ADDBTN make 6, giving two full rows. The
                // add goes into the same list object held under list_data1.
                item = new HashMap<String, String>();
                item.put("logoName", "");
                item.put("logoId", "ADDBTN");
                items.add(item);
                sections = new ArrayList();
                activities = new ArrayList();
                List bookmarks = new ArrayList();
                // Each of the first two sections is a list that is either empty or holds the whole
                // shared list as its single element. So index 0, activities, and index 1,
                // bookmarks, are always present, wrapped one level deep.
                if ( (HttpUtil.getActivities() == null) || (HttpUtil.getActivities().size() == 0)) {
                    sections.add(activities);
                } else {
                    activities.add(HttpUtil.getActivities());
                    sections.add(activities);
                }
                if ( (HttpUtil.getBookmarks() == null) || (HttpUtil.getBookmarks().size() == 0)) {
                    sections.add(bookmarks);
                } else {
                    bookmarks.add(HttpUtil.getBookmarks());
                    sections.add(bookmarks);
                }
                // split the items into rows of three
                pages = new ArrayList();
                // This makes (items.size() + 2) / 3 rows, and an index past the end ends a row.
                // Example: 4 items give rows of 3 and 1; 3 items give one full row.
                for (int m = 0; m < (items.size() + 2) / 3; m++) {
                    List<Map<String, String>> row = new ArrayList<Map<String, String>>();
                    for (int i = 0; i < 3; i++) {
                        int j = m * 3 + i;
                        try {
                            item = items.get(j);
                            row.add(item);
                        } catch (Exception e) {
                            break;
                        }
                    }
                    pages.add(row);
                }
               // The rows go in at index 2. History, when present, becomes index 3.
               sections.add(pages);
               HttpUtil.setPendingTasks(pages);
               // A null history list throws here and ends in the catch fallback.
               if (HttpUtil.getHistoryList().size() == 0) {
                    view.requesIdeaData(sections);
                } else {
                    sections.add(HttpUtil.getHistoryList());
                    view.initRightListData2(sections);
                }
            } catch (Exception e) {
            	e.printStackTrace();
                view.formartRightNextData(HttpUtil.getActivities());
            }
        }else{
        	 view.formartRightNextData(HttpUtil.getActivities());
        }
    }
}

/*
 * Handles the room-list response. On errorcode "444" it marks the view as loaded and passes
 * "list_data1" to the list method picked by the constructor flags. On any other code it only stops
 * the swipe-refresh spinner.
 */
package com.sy.shiye.st.view.sns;

import java.util.HashMap;
import java.util.List;

import com.sy.shiye.st.util.MapHandler;

final class GroupRoomDataCallback implements MapHandler {
 GroupRoomDataCallback(SNSGroupRoomView groupRoomView, boolean refresh) {
  this.view = groupRoomView;
  this.refresh = refresh;
  this.flag = false;
 }

 @Override
 public final void handle(HashMap dataMap) {
  if ("444".equals((String) dataMap.get("errorcode"))) {
   this.view.markDataLoaded();
   // refresh selects refreshRoomList, otherwise setRoomList; both read "list_data1".
   if (refresh) {
    this.view.refreshRoomList( (List)dataMap.get("list_data1"));
   } else if (flag) {
    this.view.updateRoomCounts( (List)dataMap.get("list_data1"));
   } else {
    this.view.setRoomList( (List)dataMap.get("list_data1"));
   }
  } else {
   this.view.refreshLayout.setRefreshing(false);
  }
 }

 final SNSGroupRoomView view;
 private final boolean refresh;
 private final boolean flag;
}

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
  // Only errorcode "444" applies the list; any other value only stops the refresh indicator.
  if ("444".equals((String) dataMap.get("errorcode"))) {
   this.view.markDataLoaded();
   // refresh selects access$4200, otherwise access$4100; both read "list_data1".
   if (refresh) {
    SNSGroupRoomView.access$4200(this.view, (List)dataMap.get("list_data1"));
   } else if (flag) {
    SNSGroupRoomView.access$4300(this.view, (List)dataMap.get("list_data1"));
   } else {
    SNSGroupRoomView.access$4100(this.view, (List)dataMap.get("list_data1"));
   }
  } else {
   this.view.refreshLayout.setRefreshing(false);
  }
 }

 final SNSGroupRoomView view;
 private final boolean refresh;
 private final boolean flag;
}

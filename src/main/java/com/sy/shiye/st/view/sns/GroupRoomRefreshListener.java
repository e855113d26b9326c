/*
 * Pull-to-refresh on the room list calls loadRooms(true, false), and no other state is changed
 * here.
 */
package com.sy.shiye.st.view.sns;

import android.support.v4.widget.SwipeRefreshLayout;

final class GroupRoomRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
 GroupRoomRefreshListener(SNSGroupRoomView v) {
  this.view = v;
 }

 @Override
 public final void onRefresh() {
  this.view.loadRooms(true, false);
 }

 final SNSGroupRoomView view;
}

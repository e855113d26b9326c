/*
 * Pull-to-refresh on the points view calls loadMembers(true, false), the same call a successful
 * sign-in makes.
 */
package com.sy.shiye.st.view.sns;

import android.support.v4.widget.SwipeRefreshLayout;

final class IntegralRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
 IntegralRefreshListener(SNSIntegralView v) {
  this.view = v;
 }

 @Override
 public final void onRefresh() {
  this.view.loadMembers(true, false);
 }

 final SNSIntegralView view;
}

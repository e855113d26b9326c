/*
 * Restarts an SNSSpecialView's list from page 1 on a pull-to-refresh.
 */
package com.sy.shiye.st.view.sns;

import android.support.v4.widget.SwipeRefreshLayout;

final class SpecialRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
   final SNSSpecialView specialView;

   SpecialRefreshListener(SNSSpecialView specialView) {
      this.specialView = specialView;
   }

   @Override
   public final void onRefresh() {
      // pageNum is reset before loading so the request asks for the first page. Tab 0 uses
      // loadPage and other tabs use loadPageByUser.
      this.specialView.pageNum = 1;
      if(this.specialView.tabIndex == 0) {
         this.specialView.loadPage(true, false);
      } else {
         this.specialView.loadPageByUser(true, false, false);
      }

   }
}

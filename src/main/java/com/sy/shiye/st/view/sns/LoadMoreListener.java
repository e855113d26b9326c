/*
 * Requests the next page of an SNSSpecialView when a load-more completes.
 */
package com.sy.shiye.st.view.sns;

import com.sy.shiye.st.ui.ActionCallback;

final class LoadMoreListener implements ActionCallback {
   final SNSSpecialView specialView;

   LoadMoreListener(SNSSpecialView specialView) {
      this.specialView = specialView;
   }

   @Override
   public final void onComplete() {
      // pageNum is raised before the request, and the callbacks step it back on failure. Tab 0
      // uses loadPage and any other tab uses loadPageByUser.
      this.specialView.pageNum += 1;
      if(this.specialView.tabIndex == 0) {
         this.specialView.loadPage(false, false);
      } else {
         this.specialView.loadPageByUser(false, false, false);
      }

   }
}

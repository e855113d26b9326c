/*
 * Applies a specials-list response to an SNSSpecialView. On errorcode "444" it may open
 * SpecialListActivity for an empty list, sets hasMore, and routes list_data1 to replace, append or
 * first-page display. On any other code it rolls back a failed later page and stops both spinners.
 */
package com.sy.shiye.st.view.sns;

import android.content.Intent;

import com.sy.shiye.st.activity.leftmenufunction.SpecialListActivity;
import com.sy.shiye.st.util.MapHandler;

import java.util.HashMap;
import java.util.List;

final class SpecialListCallback implements MapHandler {
   final SNSSpecialView specialView;
   /**
    * When true, a null or empty list opens SpecialListActivity with request code 200. The list is
    * still applied below.
    */
   private final boolean launchOnEmpty;
   private final boolean replaceData;

   SpecialListCallback(SNSSpecialView specialView, boolean launchOnEmpty, boolean replaceData) {
      this.specialView = specialView;
      this.launchOnEmpty = launchOnEmpty;
      this.replaceData = replaceData;
   }

   @Override
   public final void handle(HashMap map) {
      if("444".equals((String)map.get("errorcode"))) {
         List list = (List)map.get("list_data1");
         // with nothing subscribed yet, open the list of specials to pick from
         if(this.launchOnEmpty && (list == null || list.size() == 0)) {
            Intent intent = new Intent(this.specialView.mContext, SpecialListActivity.class);
            this.specialView.mContext.startActivityForResult(intent, 200);
         }

         // setHasMore(true) runs on every success, even when the page is empty.
         this.specialView.setHasMore(true);
         if(this.replaceData) {
            SNSSpecialView.replaceData(this.specialView, list);
         } else if(this.specialView.pageNum > 1) {
            SNSSpecialView.appendData(this.specialView, list);
         } else {
            SNSSpecialView.showFirstPage(this.specialView, list);
         }
      } else {
         // For example, a failed load of page 3 resets pageNum to 2, so the next load-more asks
         // for page 3 again.
         if(!this.replaceData && this.specialView.pageNum > 1) {
            --this.specialView.pageNum;
         }
         this.specialView.refreshLayout.setRefreshing(false);
         this.specialView.refreshLayout.setLoading(false);
      }

   }
}

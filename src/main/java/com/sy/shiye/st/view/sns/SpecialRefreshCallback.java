/*
 * Applies a specials-list response to an SNSSpecialView in the same way as SpecialListCallback,
 * but never opens SpecialListActivity when the list is empty.
 */
package com.sy.shiye.st.view.sns;

import java.util.HashMap;
import java.util.List;

import com.sy.shiye.st.util.MapHandler;

final class SpecialRefreshCallback implements MapHandler {
   final SNSSpecialView specialView;
   private final boolean replaceData;

   SpecialRefreshCallback(SNSSpecialView specialView, boolean replaceData) {
      this.specialView = specialView;
      this.replaceData = replaceData;
   }

   @Override
   public final void handle(HashMap map) {
      // Only "444" is handled as data; other codes stop both spinners and roll a failed
      // load-more's pageNum back.
      if("444".equals((String)map.get("errorcode"))) {
         // hasMore is set back to true on each successful response, whatever the list size.
         this.specialView.setHasMore(true);
         // replaceData takes precedence. Otherwise pageNum decides: pageNum 1 shows the first page
         // and pageNum 3 appends.
         if(this.replaceData) {
            SNSSpecialView.replaceData(this.specialView, (List)map.get("list_data1"));
         } else if(this.specialView.pageNum > 1) {
            SNSSpecialView.appendData(this.specialView, (List)map.get("list_data1"));
         } else {
            SNSSpecialView.showFirstPage(this.specialView, (List)map.get("list_data1"));
         }
      } else {
         if(!this.replaceData && this.specialView.pageNum > 1) {
            --this.specialView.pageNum;
         }
         this.specialView.refreshLayout.setRefreshing(false);
         this.specialView.refreshLayout.setLoading(false);
      }

   }
}

/*
 * Applies a completed answer-list load to an SNSAnswerView. On errorcode "444" it marks the view
 * loaded, routes list_data1 into refreshList, appendList or showList, and then hides bottomLayout.
 */
package com.sy.shiye.st.view.sns;

import android.view.View;
import java.util.HashMap;
import java.util.List;

import com.sy.shiye.st.util.MapHandler;

final class AnswerLoadCallback implements MapHandler {
   final SNSAnswerView answerView;
   private final boolean replaceData;

   AnswerLoadCallback(SNSAnswerView answerView, boolean replaceData) {
      this.answerView = answerView;
      this.replaceData = replaceData;
   }

   @Override
   public final void handle(HashMap map) {
      // Other codes stop both spinners and roll a failed load-more's pageNum back.
      if("444".equals((String)map.get("errorcode"))) {
         this.answerView.markLoaded();
         // replaceData is checked first. Without it, pageNum above 1 appends a further page and
         // page 1 gives the first display.
         if(this.replaceData) {
            this.answerView.refreshList((List)map.get("list_data1"));
         } else if(this.answerView.pageNum > 1) {
            this.answerView.appendList((List)map.get("list_data1"));
         } else {
            this.answerView.showList((List)map.get("list_data1"));
         }

         // bottomLayout is hidden only on the success path; the error path leaves it as it was.
         this.answerView.bottomLayout.setVisibility(View.GONE);
      } else {
         if(!this.replaceData && this.answerView.pageNum > 1) {
            --this.answerView.pageNum;
         }
         this.answerView.refreshLayout.setRefreshing(false);
         this.answerView.refreshLayout.setLoading(false);
      }

   }
}

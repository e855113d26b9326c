/*
 * Tracks one touch on a management table cell and tells a tap from a vertical drag. A tap opens
 * GeneralResumeActivity with the row's person ID and the panel's orgId; any move of 10 pixels or
 * more, or a cancel, marks the gesture as a drag so that lifting the finger does nothing. Each
 * handled event also asks the scroll view's parent not to intercept.
 */
package com.sy.shiye.st.charview.company;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.sy.shiye.st.activity.GeneralResumeActivity;
import com.sy.shiye.st.util.ActivityNav;

import java.util.List;

final class ResumeRowTouchListener implements View.OnTouchListener {
   final ManagementTablePanel panel;
   /**
    * 0 while the gesture can still count as a tap, -1 once it has become a drag or was cancelled;
    * reset on each down.
    */
   int touchState;
   float startY;
   private final List rows;
   private final int rowIndex;
   private final List rowValues;

   ResumeRowTouchListener(ManagementTablePanel panel, List rows, int rowIdx, List titles) {
      this.panel = panel;
      this.rows = rows;
      this.rowIndex = rowIdx;
      this.rowValues = titles;
      this.touchState = 0;
   }

   @Override
   public final boolean onTouch(View view, MotionEvent event) {
      boolean tagObj = false;
      // Returning true on down keeps the later move and up events coming to this listener.
      if(event.getAction() == MotionEvent.ACTION_DOWN) {
         this.startY = event.getY();
         this.touchState = 0;
         panel.scrollView.getParent().requestDisallowInterceptTouchEvent(true);
         tagObj = true;
      } else if(event.getAction() == MotionEvent.ACTION_UP) {
         // For example, down at y=100 and up at y=108 with no larger move counts as a tap; a move
         // to y=112 sets -1 first.
         if(this.touchState != -1) {
            Intent intent = new Intent(panel.activity, GeneralResumeActivity.class);
            String[] extraKeys   = new String[]{"personId", "orgid"};
            // rowValues is the header list, so its size minus one is the hidden last column, which
            // holds the person ID for this row.
            String[] extraValues = new String[]{(String)((List)this.rows.get(this.rowIndex)).get(this.rowValues.size() - 1), panel.orgId};
            ActivityNav.startActivityWithExtras(panel.activity, intent, 
                                                extraKeys, extraValues, 
                                                false);
            tagObj = true;
         } else {
            // A drag is not consumed, so the table can scroll.
            panel.scrollView.getParent().requestDisallowInterceptTouchEvent(true);
            tagObj = false;
         }
      } else if(event.getAction() == MotionEvent.ACTION_CANCEL) {
         panel.scrollView.getParent().requestDisallowInterceptTouchEvent(true);
         this.touchState = -1;
         tagObj = false;
      } else if(event.getAction() == MotionEvent.ACTION_MOVE) {
         // 移动超过阈值视为滑动，不触发点击
         if(Math.abs(this.startY - event.getY()) >= 10.0F) {
            panel.scrollView.getParent().requestDisallowInterceptTouchEvent(true);
            this.touchState = -1;
            tagObj = false;
         } else {
            tagObj = true;
         }
      }

      return tagObj;
   }
}

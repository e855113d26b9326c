/*
 * Opens a ShareDialog3 for a ProductInfoCard when its share button is released, passing the card's
 * activity, view and button.
 */
package com.sy.shiye.st.charview.fund;

import android.view.MotionEvent;
import android.view.View;

import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.view.ShareDialog3;

final class InfoCardTouchListener implements View.OnTouchListener {

   InfoCardTouchListener(ProductInfoCard card) {
      this.card = card;
   }

   private final ProductInfoCard card;
   
   @Override
   public boolean onTouch(View v, MotionEvent event) {
      if(event.getAction() == MotionEvent.ACTION_DOWN){
         return true;
      }
      if(event.getAction() == MotionEvent.ACTION_UP){
         // A release that CommonUtils.isFastClick flags returns false without opening a dialog.
         if (CommonUtils.isFastClick()) {
            return false;
         }
         new ShareDialog3(card.activity, 1, "", "", card.view, null, "", card.shareButton);
         return true;
      }
      if(event.getAction() == MotionEvent.ACTION_MOVE){
         return false;
      }
      if(event.getAction() == MotionEvent.ACTION_CANCEL){
         return false;
      }
      return false;
   }

}

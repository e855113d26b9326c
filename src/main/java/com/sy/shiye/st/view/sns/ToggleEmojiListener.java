/*
 * Switches a SNSOfficeGroupChatingView between typing in inputBox and showing emojiPanel in its
 * place, and swaps toggleIcon to match. Showing the input box asks for the soft keyboard. Showing
 * emojiPanel hides the keyboard and closes facePanel and panelContainer if they are open.
 */
package com.sy.shiye.st.view.sns;

import android.view.View;
import com.sy.shiye.st.R;

final class ToggleEmojiListener implements View.OnClickListener {
   final SNSOfficeGroupChatingView chatView;

   ToggleEmojiListener(SNSOfficeGroupChatingView chatView) {
      this.chatView = chatView;
   }

   @Override
   public final void onClick(View view) {
      if(this.chatView.emojiPanel.getVisibility() == View.VISIBLE) {
         this.chatView.emojiPanel.setVisibility(View.GONE);
         this.chatView.inputBox.setVisibility(View.VISIBLE);
         this.chatView.toggleIcon.setImageResource(R.drawable.sns_charting_btbtn1bg);
         // inputBox is made focusable again before the keyboard is requested, because the other
         // branch clears its focus.
         this.chatView.inputBox.setFocusable(true);
         this.chatView.inputBox.setFocusableInTouchMode(true);

         try {
            // Flag 2 is InputMethodManager.SHOW_FORCED. Errors are ignored so the switch still
            // completes.
            this.chatView.inputMethodManager.showSoftInput(this.chatView.inputBox, 2);
         } catch (Exception e) {
            ;
         }
      } else {
         this.chatView.emojiPanel.setVisibility(View.VISIBLE);
         this.chatView.inputBox.setVisibility(View.GONE);
         this.chatView.inputBox.clearFocus();
         this.chatView.toggleIcon.setImageResource(R.drawable.sns_charting_btbtn3bg);

         try {
            if(this.chatView.inputMethodManager.isActive()) {
               this.chatView.inputMethodManager.hideSoftInputFromWindow(this.chatView.inputBox.getApplicationWindowToken(), 0);
            }
         } catch (Exception e) {
            ;
         }

         // Both panels are closed so that emojiPanel is the only input area left open.
         if(this.chatView.facePanel.getVisibility() == View.VISIBLE) {
            this.chatView.facePanel.setVisibility(View.GONE);
         }

         if(this.chatView.panelContainer.getVisibility() == View.VISIBLE) {
            this.chatView.panelContainer.setVisibility(View.GONE);
         }
      }

   }
}

package com.sy.shiye.st.view.sns;

import android.view.View;
import com.sy.shiye.st.R;

/**
 * Toggles the face panel inside panelContainer. In both cases it moves focus to focusHolder and
 * hides the keyboard.
 */
final class ToggleKeyboardListener implements View.OnClickListener {
   final SNSOfficeGroupChatingView chatView;

   ToggleKeyboardListener(SNSOfficeGroupChatingView chatView) {
      this.chatView = chatView;
   }

   @Override
   public final void onClick(View view) {
      this.chatView.focusHolder.setFocusable(true);
      this.chatView.focusHolder.setFocusableInTouchMode(true);
      this.chatView.focusHolder.requestFocus();
      this.chatView.focusHolder.requestFocusFromTouch();
      // 8 and 0 are View.GONE and View.VISIBLE. Opening the face panel hides extraPanel. If
      // emojiPanel is shown, it also switches back to the input box.
      if(this.chatView.facePanel.getVisibility() == 8) {
         this.chatView.panelContainer.setVisibility(0);
         this.chatView.extraPanel.setVisibility(8);
         this.chatView.facePanel.setVisibility(0);
         if(this.chatView.emojiPanel.getVisibility() == 0) {
            this.chatView.emojiPanel.setVisibility(8);
            this.chatView.inputBox.setVisibility(0);
            this.chatView.toggleIcon.setImageResource(R.drawable.sns_charting_btbtn1bg);
         }
      } else {
         this.chatView.panelContainer.setVisibility(8);
         this.chatView.facePanel.setVisibility(8);
      }

      try {
         if(this.chatView.inputMethodManager.isActive()) {
            this.chatView.inputMethodManager.hideSoftInputFromWindow(this.chatView.inputBox.getWindowToken(), 0);
         }
      } catch (Exception e) {
         ;
      }

   }
}

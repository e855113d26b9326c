/*
 * Toggles the emoji area below a SNSOfficeGroupChatingView's input. It hides the soft keyboard,
 * moves focus to focusHolder, and then opens, switches or closes panelContainer depending on what
 * is visible. emojiView is built on first use and added to extraPanel again each time it is shown.
 */
package com.sy.shiye.st.view.sns;

import android.view.View;

final class ShowPanelListener implements View.OnClickListener {
   final SNSOfficeGroupChatingView chatView;

   ShowPanelListener(SNSOfficeGroupChatingView chatView) {
      this.chatView = chatView;
   }

   @Override
   public final void onClick(View view) {
      // Hiding the keyboard is best effort; an exception is ignored so the toggle below still
      // runs.
      try {
         if(this.chatView.inputMethodManager.isActive()) {
            this.chatView.inputMethodManager.hideSoftInputFromWindow(this.chatView.inputBox.getWindowToken(), 0);
         }
      } catch (Exception e) {
         ;
      }

      this.chatView.focusHolder.setFocusable(true);
      this.chatView.focusHolder.setFocusableInTouchMode(true);
      this.chatView.focusHolder.requestFocus();
      this.chatView.focusHolder.requestFocusFromTouch();
      // There are three states. With the container hidden, it opens with emojiView. With it open
      // on facePanel, it switches to emojiView. With it open on extraPanel, it closes.
      if(this.chatView.panelContainer.getVisibility() == View.GONE) {
         if(this.chatView.emojiView == null) {
            this.chatView.initEmojiView();
         }

         this.chatView.panelContainer.setVisibility(View.VISIBLE);
         this.chatView.extraPanel.setVisibility(View.VISIBLE);
         this.chatView.facePanel.setVisibility(View.GONE);
         // Clearing first avoids adding emojiView a second time; addView throws for a child that
         // already has a parent.
         this.chatView.extraPanel.removeAllViews();
         this.chatView.extraPanel.addView(this.chatView.emojiView);
      } else if(this.chatView.facePanel.getVisibility() == View.VISIBLE) {
         this.chatView.facePanel.setVisibility(View.GONE);
         this.chatView.extraPanel.setVisibility(View.VISIBLE);
         if(this.chatView.emojiView == null) {
            this.chatView.initEmojiView();
         }

         this.chatView.extraPanel.removeAllViews();
         this.chatView.extraPanel.addView(this.chatView.emojiView);
      } else {
         this.chatView.panelContainer.setVisibility(View.GONE);
      }

   }
}

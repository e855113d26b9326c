/*
 * Toggles the action panel under the chat input. If that panel is hidden, the bottom and action
 * panels are shown, the face grid is hidden and voice mode switches back to text. If it is shown,
 * both panels are hidden. Every tap also moves focus to a holder view, hides the page dots and the
 * keyboard, restores a hidden chat list and closes the notice panel.
 */
package com.sy.shiye.st.view.sns;

import android.view.View;
import android.widget.ImageView;
import com.sy.shiye.st.R;

final class ShowInputClickListener implements View.OnClickListener {
 @Override
 public final void onClick(View v) {
  this.view.focusHolder.setFocusable(true);
  this.view.focusHolder.setFocusableInTouchMode(true);
  this.view.focusHolder.requestFocus();
  this.view.focusHolder.requestFocusFromTouch();

  if (this.view.actionPanel.getVisibility() == View.GONE) {
   this.view.bottomPanel.setVisibility(View.VISIBLE);
   this.view.faceContainer.setVisibility(View.GONE);
   this.view.actionPanel.setVisibility(View.VISIBLE);
   if (this.view.voiceButton.getVisibility() == View.VISIBLE) {
    this.view.voiceButton.setVisibility(View.GONE);
    this.view.inputEdit.setVisibility(View.VISIBLE);
    this.view.modeSwitchButton.setImageResource(R.drawable.sns_charting_btbtn1bg);
   }

   this.view.extraPanel.setVisibility(View.GONE);
  } else {
   this.view.bottomPanel.setVisibility(View.GONE);
   this.view.actionPanel.setVisibility(View.GONE);
  }

  // Only pageDots[0] is checked, so the array needs at least one element and all dots are treated
  // as sharing its visibility.
  if (this.view.pageDots[0].getVisibility() == View.VISIBLE) {
   ImageView[] dots = this.view.pageDots;
      for (ImageView element : dots) {
       element.setVisibility(View.GONE);
      }
  }

  try {
   // Errors from the input method manager are swallowed, so the panel changes made above still
   // stand.
   if (this.view.inputMethodManager.isActive()) {
    this.view.inputMethodManager.hideSoftInputFromWindow(
      this.view.inputEdit.getWindowToken(), 0);
   }
  } catch (Exception e) {
  }

  if (this.view.chatContentView.getVisibility() == View.GONE) {
   this.view.extraPanel.setVisibility(View.GONE);
   this.view.chatContentView.setVisibility(View.VISIBLE);
   // showChatList runs before uiHandler gets message 1, and both are static members of
   // SNSGroupChatingView.
   SNSGroupChatingView.showChatList(this.view);
   SNSGroupChatingView.uiHandler.sendEmptyMessage(1);
  }

  if (this.view.noticePanel.getVisibility() == View.VISIBLE) {
   this.view.noticePanel.setVisibility(View.GONE);
  }
 }

 ShowInputClickListener(SNSGroupChatingView v) {
  this.view = v;
 }

 final SNSGroupChatingView view;
}

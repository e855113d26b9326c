/*
 * Shows or hides the face panel under the chat input. If the bottom panel is hidden, it opens with
 * the face view. If the action panel is showing, the face view takes its place. Otherwise the
 * bottom panel closes. The listener also hides the keyboard, moves focus to a holder view,
 * restores a hidden chat list, shows the page dots and closes the notice panel.
 */
package com.sy.shiye.st.view.sns;

import android.view.View;
import android.widget.ImageView;

final class ToggleFaceClickListener implements View.OnClickListener {
 ToggleFaceClickListener(SNSGroupChatingView v) {
  this.view = v;
 }

 @Override
 public final void onClick(View v) {
  try {
   if (this.view.inputMethodManager.isActive()) {
    this.view.inputMethodManager.hideSoftInputFromWindow(this.view.inputEdit.getWindowToken(), 0);
   }
  } catch (Exception e) {
  }

  this.view.focusHolder.setFocusable(true);
  this.view.focusHolder.setFocusableInTouchMode(true);
  this.view.focusHolder.requestFocus();
  this.view.focusHolder.requestFocusFromTouch();

  if (this.view.bottomPanel.getVisibility() == View.GONE) {
   // faceView is built on first use and then reused. Calling removeAllViews before addView keeps
   // it attached to faceContainer only once, because a view can have only one parent.
   if (this.view.faceView == null) {
    this.view.initFaceView();
   }
   this.view.bottomPanel.setVisibility(View.VISIBLE);
   this.view.faceContainer.setVisibility(View.VISIBLE);
   this.view.actionPanel.setVisibility(View.GONE);
   this.view.extraPanel.setVisibility(View.GONE);
   this.view.faceContainer.removeAllViews();
   this.view.faceContainer.addView(this.view.faceView);
  } else if (this.view.actionPanel.getVisibility() == View.VISIBLE) {
   this.view.actionPanel.setVisibility(View.GONE);
   this.view.faceContainer.setVisibility(View.VISIBLE);
   if (this.view.faceView == null) {
    this.view.initFaceView();
   }
   this.view.faceContainer.removeAllViews();
   this.view.faceContainer.addView(this.view.faceView);
  } else {
   this.view.bottomPanel.setVisibility(View.GONE);
  }

  if (this.view.chatContentView.getVisibility() == View.GONE) {
   this.view.extraPanel.setVisibility(View.GONE);
   this.view.chatContentView.setVisibility(View.VISIBLE);
   SNSGroupChatingView.showChatList(this.view);
   SNSGroupChatingView.uiHandler.sendEmptyMessage(1);
  }

  // The page dots are shown along with the face panel, while ShowInputClickListener hides them.
  // Again only the first dot is checked, so the array must not be empty.
  if (this.view.pageDots[0].getVisibility() == View.GONE) {
   ImageView[] dots = this.view.pageDots;
      for (ImageView element : dots) {
       element.setVisibility(View.VISIBLE);
      }
  }

  if (this.view.noticePanel.getVisibility() == View.VISIBLE) {
   this.view.noticePanel.setVisibility(View.GONE);
  }
 }

 final SNSGroupChatingView view;
}

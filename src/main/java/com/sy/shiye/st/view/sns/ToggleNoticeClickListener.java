package com.sy.shiye.st.view.sns;

import android.view.View;

final class ToggleNoticeClickListener implements View.OnClickListener {
 ToggleNoticeClickListener(SNSGroupChatingView v) {
  this.view = v;
 }

 @Override
 public final void onClick(View v) {
  // noticeCount must be an integer string; null, empty or non-numeric text makes parseInt throw.
  // With zero or fewer notices, the panel is hidden instead of toggled.
  if (Integer.parseInt(this.view.noticeCount) > 0) {
   if (this.view.noticePanel.getVisibility() == View.GONE) {
    this.view.noticePanel.setVisibility(View.VISIBLE);
   } else {
    this.view.noticePanel.setVisibility(View.GONE);
   }
  } else {
   this.view.noticePanel.setVisibility(View.GONE);
  }
 }

 final SNSGroupChatingView view;
}

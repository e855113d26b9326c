/*
 * Jumps the list to the position mapped to the chosen letter and shows the overlay letter. It then
 * schedules activity.sideAdapter on uiHandler to run after 500 ms. Letters missing from
 * letterIndexMap are ignored.
 */
package com.sy.shiye.st.activity;

import android.view.View;

import com.sy.shiye.st.ui.StringCallback;

final class IndustryLetterSelectListener implements StringCallback {
  final IndustryActivity activity;

  private IndustryLetterSelectListener(IndustryActivity activity) {
    this.activity = activity;
  }

  IndustryLetterSelectListener(IndustryActivity activity, byte unused) {
    this(activity);
  }

  public final void onText(String letter) {
    if (activity.letterIndexMap.get(letter) != null) {
      int i = ((Integer) activity.letterIndexMap.get(letter)).intValue();
      activity.listView.setSelection(i);
      // sectionLetters is indexed by the same list position i that setSelection uses.
      activity.overlayText.setText(activity.sectionLetters[i]);
      activity.overlayText.setVisibility(View.VISIBLE);
      // Removing the pending callback first restarts the delay, so rapid selections keep the
      // overlay visible until 500 ms after the last one.
      activity.uiHandler.removeCallbacks(activity.sideAdapter);
      activity.uiHandler.postDelayed(activity.sideAdapter, 500L);
    }
  }
}

/*
 * Runnable that hides the activity's overlay letter text. The byte-argument constructor only
 * forwards to the private one and ignores its value.
 */
package com.sy.shiye.st.activity;

import android.view.View;

final class IndustryHideOverlayRunnable implements Runnable {
  final IndustryActivity activity;

  private IndustryHideOverlayRunnable(IndustryActivity activity) {
    this.activity = activity;
  }

  IndustryHideOverlayRunnable(IndustryActivity activity, byte unused) {
    this(activity);
  }

  public final void run() {
    this.activity.overlayText.setVisibility(View.GONE);
  }
}

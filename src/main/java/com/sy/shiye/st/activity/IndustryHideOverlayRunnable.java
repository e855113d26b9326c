package com.sy.shiye.st.activity;

import android.view.View;

/**
 * Hides the letter overlay text.
 */
final class IndustryHideOverlayRunnable implements Runnable {
  final IndustryActivity activity;

  private IndustryHideOverlayRunnable(IndustryActivity paramIndustryActivity) {
    this.activity = paramIndustryActivity;
  }

  /**
   * The byte parameter is unused; it only selects this constructor.
   */
  IndustryHideOverlayRunnable(IndustryActivity paramIndustryActivity, byte paramByte) {
    this(paramIndustryActivity);
  }

  public final void run() {
    this.activity.overlayText.setVisibility(View.GONE);
  }
}

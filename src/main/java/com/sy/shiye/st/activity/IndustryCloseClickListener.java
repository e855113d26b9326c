/*
 * Closes the industry screen and sets the transition pair right after finish; it uses the same two
 * resource ids as the history exit handler.
 */
package com.sy.shiye.st.activity;

import android.view.View;

final class IndustryCloseClickListener implements View.OnClickListener {
  final IndustryActivity activity;

  IndustryCloseClickListener(IndustryActivity activity) {
    this.activity = activity;
  }

  public final void onClick(View view) {
    this.activity.finish();
    this.activity.overridePendingTransition(2130968580,
        2130968586);
  }
}

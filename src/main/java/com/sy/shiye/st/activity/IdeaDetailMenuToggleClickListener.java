/*
 * Toggles the activity's sliding menu between its content and the secondary menu, so repeated
 * clicks alternate between the two states.
 */
package com.sy.shiye.st.activity;

import android.view.View;

final class IdeaDetailMenuToggleClickListener implements View.OnClickListener {
  final IdeaDetailActivity activity;

  IdeaDetailMenuToggleClickListener(IdeaDetailActivity activity) {
    this.activity = activity;
  }

  public final void onClick(View view) {
    if (this.activity.slidingMenu.isSecondaryMenuShowing()) {
      this.activity.slidingMenu.showContent();
    } else {
      this.activity.slidingMenu.showSecondaryMenu();
    }
  }
}

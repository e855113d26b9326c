/*
 * Closes the money page when its back control is clicked, then applies a slide-out animation pair
 * that replaces the default exit transition.
 */
package com.sy.shiye.st.activity.homepage.money;

import android.view.View;

import com.sy.shiye.st.R;

final class BackClickListener implements View.OnClickListener {

  final MoneyLCActivity activity;

  BackClickListener(MoneyLCActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    activity.finish();
    activity.overridePendingTransition(R.anim.set_left_to_normal, R.anim.set_normal_to_left);
  }
}

/*
 * Click handler for the announcement card's title: every click opens AttentionCpMoreNoticeActivity
 * through ActivityNav, with no extras and without using the clicked view or the stored panel.
 */
package com.sy.shiye.st.charview.company;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.activity.AttentionCpMoreNoticeActivity;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.ActivityNav;

final class PlacardMoreClickListener implements View.OnClickListener {
   final PlacardPanel panel;
   private final BaseActivity mContext;

   PlacardMoreClickListener(PlacardPanel panel, BaseActivity ctx) {
      this.panel = panel;
      this.mContext = ctx;
   }

   @Override
   public final void onClick(View v) {
      ActivityNav.startActivity(this.mContext, new Intent(this.mContext, AttentionCpMoreNoticeActivity.class), false);
   }
}

/*
 * Click listener that toggles the activity's sliding menu. If the secondary menu is open it shows
 * the content again; otherwise it opens the secondary menu. Clicks that CommonUtils reports as too
 * fast are ignored.
 */
package com.sy.shiye.st.activity.nonmoney;

import android.view.View;

import com.sy.shiye.st.util.CommonUtils;

final class SecondaryMenuClickListener implements View.OnClickListener {
   final NonMoneyCurrencyActivity activity;

   SecondaryMenuClickListener(NonMoneyCurrencyActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      if(!CommonUtils.isFastClick()) {
         if(this.activity.slidingMenu.isSecondaryMenuShowing()) {
            this.activity.slidingMenu.showContent();
         } else {
            this.activity.slidingMenu.showSecondaryMenu();
         }

      }
   }
}

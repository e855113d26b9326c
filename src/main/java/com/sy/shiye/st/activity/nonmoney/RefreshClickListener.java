/*
 * Click listener that reloads the currency page by passing its activity to the static requestData.
 */
package com.sy.shiye.st.activity.nonmoney;

import android.view.View;

final class RefreshClickListener implements View.OnClickListener {
   final NonMoneyCurrencyActivity activity;

   RefreshClickListener(NonMoneyCurrencyActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      NonMoneyCurrencyActivity.requestData(this.activity);
   }
}

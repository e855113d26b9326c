/*
 * Click handler for the company card's more button: every click opens GeneralCompanyInfoActivity
 * through ActivityNav, with no extras and without using the clicked view or the stored panel.
 */
package com.sy.shiye.st.charview.company;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.activity.GeneralCompanyInfoActivity;
import com.sy.shiye.st.util.ActivityNav;

final class CompanyMoreClickListener implements View.OnClickListener {
   final CompanyInfoPanel panel;
   private final BaseActivity mContext;

   CompanyMoreClickListener(CompanyInfoPanel panel, BaseActivity ctx) {
      this.panel = panel;
      this.mContext = ctx;
   }

   @Override
   public final void onClick(View v) {
      ActivityNav.startActivity(this.mContext, new Intent(this.mContext, GeneralCompanyInfoActivity.class), false);
   }
}

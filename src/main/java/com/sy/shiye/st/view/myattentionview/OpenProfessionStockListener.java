/*
 * Opens ProfessionStockActivity from the company view on a tap. No extras are attached, so the
 * activity gets only the bare intent.
 */
package com.sy.shiye.st.view.myattentionview;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.activity.profession.ProfessionStockActivity;
import com.sy.shiye.st.util.ActivityNav;

final class OpenProfessionStockListener implements View.OnClickListener {

    final MyViewCompanyView view;

    OpenProfessionStockListener(MyViewCompanyView view) { this.view = view; }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(view.mContext, ProfessionStockActivity.class);
        ActivityNav.startActivity(view.mContext, intent, false);
    }
}

/*
 * Opens BigDataOwnPolicyActivity through ActivityNav.startActivity with the flag set to false; no
 * extras are added and no result is requested.
 */
package com.sy.shiye.st.activity;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.util.ActivityNav;

final class SelectStockBuildClickListener implements View.OnClickListener {
    final BigDataSelectStockActivity activity;

    SelectStockBuildClickListener(BigDataSelectStockActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ActivityNav.startActivity(activity, new Intent(activity, BigDataOwnPolicyActivity.class), false);
    }
}

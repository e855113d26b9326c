/*
 * Opens ProfessionStockActivity when clicked, starting it from the owner's context through
 * ActivityNav with a false flag; the clicked view itself is not used.
 */
package com.sy.shiye.st.view.sns.roomman;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.activity.profession.ProfessionStockActivity;
import com.sy.shiye.st.util.ActivityNav;

final class OpenStockListener implements View.OnClickListener {

    final MyOptionalView owner;

    OpenStockListener(MyOptionalView view) {
        owner = view;
    }

    public final void onClick(View view) {
        Intent intent = new Intent(owner.mContext, ProfessionStockActivity.class);
        ActivityNav.startActivity(owner.mContext, intent, false);
    }
}

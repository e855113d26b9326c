/*
 * Click handler that moves from RegisterIndustryAndIdeaActivity to MainTabActivity through
 * ActivityNav, passing true as the final flag.
 */
package com.sy.shiye.st.activity;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.activity.myview.MainTabActivity;
import com.sy.shiye.st.util.ActivityNav;

final class IdeaDoneClickListener implements View.OnClickListener {
    final RegisterIndustryAndIdeaActivity activity;

    IdeaDoneClickListener(RegisterIndustryAndIdeaActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ActivityNav.startActivity(activity, new Intent(activity, MainTabActivity.class), true);
    }
}

/*
 * Starts RegisterAllIndustryActivity for a result with request code 200 and the extra "flag" set
 * to "1", so the result returns to the activity's onActivityResult under that code.
 */
package com.sy.shiye.st.activity;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.util.ActivityNav;

final class LogoAddClickListener implements View.OnClickListener {
    final RegisterIndustryAndIdeaActivity activity;

    LogoAddClickListener(RegisterIndustryAndIdeaActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ActivityNav.startActivityForResultWithExtras(activity, new Intent(activity, RegisterAllIndustryActivity.class),
                new String[] {"flag"}, new String[] {"1"}, false, 200);
    }
}

/*
 * Selects skin "skin1" on the registration screen unless it is already current. It stores the
 * choice under SKIN_INDEX in SKIN_FILE and shows only skinOneIcon. Unlike the settings listeners,
 * it sends no title bar change or broadcast.
 */
package com.sy.shiye.st.activity;

import android.view.View;

import com.sy.shiye.st.util.SharedPrefsWriter;

final class Skin1ClickListener implements View.OnClickListener {
    final RegisterIndustryAndIdeaActivity activity;

    Skin1ClickListener(RegisterIndustryAndIdeaActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (!"skin1".equals(activity.skinIndex)) {
            activity.skinIndex = "skin1";
            SharedPrefsWriter.putString(activity.getApplicationContext(), "SKIN_FILE", "SKIN_INDEX", "skin1");
            activity.skinOneIcon.setVisibility(View.VISIBLE);
            activity.skinTwoIcon.setVisibility(View.GONE);
            activity.skinThreeIcon.setVisibility(View.GONE);
        }
    }
}

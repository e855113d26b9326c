/*
 * Selects skin2. Unless it is already current, it records skin2 on the activity and in SKIN_FILE
 * preferences under SKIN_INDEX, then shows only the third skin icon.
 */
package com.sy.shiye.st.activity;

import android.view.View;

import com.sy.shiye.st.util.SharedPrefsWriter;

final class DefaultSkinClickListener implements View.OnClickListener {
    final RegisterIndustryAndIdeaActivity activity;

    DefaultSkinClickListener(RegisterIndustryAndIdeaActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The guard makes repeated clicks do nothing, avoiding redundant preference writes and
        // visibility changes.
        if (!"skin2".equals(activity.skinIndex)) {
            activity.skinIndex = "skin2";
            SharedPrefsWriter.putString(activity.getApplicationContext(), "SKIN_FILE", "SKIN_INDEX", "skin2");
            activity.skinThreeIcon.setVisibility(View.VISIBLE);
            activity.skinOneIcon.setVisibility(View.GONE);
            activity.skinTwoIcon.setVisibility(View.GONE);
        }
    }
}

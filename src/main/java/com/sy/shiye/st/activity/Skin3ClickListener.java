/*
 * Selects skin "skin3" on the registration screen unless it is already current. It stores the
 * choice under SKIN_INDEX in SKIN_FILE. It then shows skinTwoIcon and hides the other two icons,
 * and sends no broadcast.
 */
package com.sy.shiye.st.activity;

import android.view.View;

import com.sy.shiye.st.util.SharedPrefsWriter;

final class Skin3ClickListener implements View.OnClickListener {
    final RegisterIndustryAndIdeaActivity activity;

    Skin3ClickListener(RegisterIndustryAndIdeaActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (!"skin3".equals(activity.skinIndex)) {
            activity.skinIndex = "skin3";
            SharedPrefsWriter.putString(activity.getApplicationContext(), "SKIN_FILE", "SKIN_INDEX", "skin3");
            activity.skinTwoIcon.setVisibility(View.VISIBLE);
            activity.skinOneIcon.setVisibility(View.GONE);
            activity.skinThreeIcon.setVisibility(View.GONE);
        }
    }
}

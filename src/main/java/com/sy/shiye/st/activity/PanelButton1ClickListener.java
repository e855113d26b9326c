/*
 * Click handler for the first skin button on RegisterIndustryActivity: it makes "skin1" the
 * current skin, saves it under SKIN_INDEX in the SKIN_FILE preferences, and shows only
 * skinOneIcon.
 */
package com.sy.shiye.st.activity;

import android.view.View;

import com.sy.shiye.st.util.SharedPrefsWriter;

final class PanelButton1ClickListener implements View.OnClickListener {
    final RegisterIndustryActivity activity;

    PanelButton1ClickListener(RegisterIndustryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Does nothing when "skin1" is already current, so repeat clicks skip the preference write
        // and the icon updates.
        if (!"skin1".equals(activity.skinIndex)) {
            activity.skinIndex = "skin1";
            SharedPrefsWriter.putString(activity.getApplicationContext(), "SKIN_FILE", "SKIN_INDEX", "skin1");
            activity.skinOneIcon.setVisibility(View.VISIBLE);
            activity.skinTwoIcon.setVisibility(View.GONE);
            activity.skinThreeIcon.setVisibility(View.GONE);
        }
    }
}

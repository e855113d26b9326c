/*
 * Switches the settings screen to skin "skin1" on click. It saves the choice under SKIN_INDEX in
 * SKIN_FILE and shows only skin1Check. It then reloads the title bar background and broadcasts the
 * change.
 */
package com.sy.shiye.st.activity;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.SharedPrefsWriter;

final class SettingSkin1ClickListener implements View.OnClickListener {
    final SettingActivity activity;

    SettingSkin1ClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Reselecting the current skin does nothing, so no preference write or broadcast repeats.
        if (!"skin1".equals(activity.skinIndex)) {
            activity.skinIndex = "skin1";
            SharedPrefsWriter.putString(activity.getApplicationContext(), "SKIN_FILE", "SKIN_INDEX", "skin1");
            // Exactly one of the three check marks stays visible after this step.
            activity.skin1Check.setVisibility(View.VISIBLE);
            activity.skin3Check.setVisibility(View.GONE);
            activity.defaultCheck.setVisibility(View.GONE);
            activity.titleBar.setBackgroundResource(ChartUtils.getSkinDrawableId(activity, "_titlebg"));
            Intent intent = new Intent();
            intent.putExtra("skinWay", "skinWay");
            // Receivers must register for this exact action string to hear the "skinWay" extra.
            intent.setAction("com.sy.shiye.st.msgflagreciver");
            activity.sendBroadcast(intent);
        }
    }
}

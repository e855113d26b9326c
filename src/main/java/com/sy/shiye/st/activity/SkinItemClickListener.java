/*
 * Switches between the two entries of skinItems by the index fixed at construction. It restyles
 * both backgrounds and moves the selected text color.
 */
package com.sy.shiye.st.activity;

import android.view.View;

import com.sy.shiye.st.R;
import com.sy.shiye.st.util.HttpUtil;

final class SkinItemClickListener implements View.OnClickListener {
    final SettingActivity activity;
    private final int index;

    SkinItemClickListener(SettingActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        // Index 0 sets HttpUtil's request count to 5000, and any other index sets it to 0.
        HttpUtil.setRequestCount(index == 0 ? 5000 : 0);
        activity.skinItems[0].setBackgroundResource(index == 0 ? R.drawable.st_populartext_bg : R.drawable.st_unselecttext_bg);
        activity.skinItems[1].setBackgroundResource(index == 0 ? R.drawable.st_unselecttext3_bg : R.drawable.st_selecttext3_bg);
        // The old selection takes the clicked item's current color before selectedSkin moves, so
        // the two colors swap. Clicking the already selected item just leaves it with
        // common_text_color.
        activity.skinItems[activity.selectedSkin].setTextColor(activity.skinItems[index].getCurrentTextColor());
        activity.selectedSkin = index;
        activity.skinItems[index].setTextColor(activity.getResources().getColor(R.color.common_text_color));
    }
}

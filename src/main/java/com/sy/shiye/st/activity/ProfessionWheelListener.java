/*
 * Follows the profession wheel as it scrolls, copying the "name" of the professionList entry at
 * the new position into pendingNickname.
 */
package com.sy.shiye.st.activity;

import java.util.HashMap;

import com.sy.shiye.st.ui.OnWheelChangedListener;
import com.sy.shiye.st.ui.WheelDialogView;

final class ProfessionWheelListener implements OnWheelChangedListener {
    final CompleteUserInfoForWxActivity activity;

    ProfessionWheelListener(CompleteUserInfoForWxActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(WheelDialogView wheel, int oldValue, int newValue) {
        // newValue indexes professionList directly, so the wheel must show professions in that
        // list's order.
        activity.pendingNickname = (String) ((HashMap) activity.professionList.get(newValue)).get("name");
    }
}

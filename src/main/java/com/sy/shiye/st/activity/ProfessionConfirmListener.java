/*
 * Confirm button of the profession wheel dialog: it applies the wheel's current entry as the
 * chosen profession on CompleteUserInfoForWxActivity, then closes the dialog.
 */
package com.sy.shiye.st.activity;

import android.view.View;

import java.util.HashMap;
import java.util.List;

import com.sy.shiye.st.ui.WheelDialogView;

final class ProfessionConfirmListener implements View.OnClickListener {
    final CompleteUserInfoForWxActivity activity;
    private final String[] names;
    private final WheelDialogView wheelView;
    private final List list;

    ProfessionConfirmListener(CompleteUserInfoForWxActivity activity, String[] names, WheelDialogView wheelView, List list) {
        this.activity = activity;
        this.names = names;
        this.wheelView = wheelView;
        this.list = list;
    }

    @Override
    public final void onClick(View view) {
        // The same index is used for both list and names, so the two must share order and length;
        // an index past the end of either throws.
        int index = wheelView.getCurrentItem();
        activity.professionCode = (String) ((HashMap) list.get(index)).get("code");
        activity.pendingNickname = names[index];
        // The chosen name becomes skipButton's text, as well as pendingNickname.
        activity.skipButton.setText(names[index]);
        activity.professionDialog.dismiss();
    }
}

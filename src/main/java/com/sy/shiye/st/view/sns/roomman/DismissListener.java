package com.sy.shiye.st.view.sns.roomman;

import android.view.View;

final class DismissListener implements View.OnClickListener {
    final MyOptionalView owner;

    DismissListener(MyOptionalView view) {
        owner = view;
    }

    public final void onClick(View view) {
        // Closes the popup first, then asks the owner to confirm.
        owner.popupWindow.dismiss();
        owner.showConfirmDialog();
    }
}

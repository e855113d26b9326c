/*
 * Closes the note activity when the bound view is clicked, with no custom transition.
 */
package com.sy.shiye.st.activity.profession;

import android.view.View;

final class ProfessionDataDetailNoteBackListener implements View.OnClickListener {
    final ProfessionDataDetailNoteActivity activity;
    ProfessionDataDetailNoteBackListener(ProfessionDataDetailNoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}

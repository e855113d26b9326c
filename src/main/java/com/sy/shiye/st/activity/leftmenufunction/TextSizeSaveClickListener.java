/*
 * Saves the current textSize under NEWS_TXT_SIZE in the NEWS_TXT_FILE preferences, so a size
 * chosen in the radio group outlasts the screen. It then finishes SpecialDetailActivity with the
 * right-out exit animation.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.view.View;

import com.sy.shiye.st.R;
import com.sy.shiye.st.util.SharedPrefsWriter;

final class TextSizeSaveClickListener implements View.OnClickListener {
    final SpecialDetailActivity activity;

    TextSizeSaveClickListener(SpecialDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        SharedPrefsWriter.putString(activity.getApplicationContext(), "NEWS_TXT_FILE", "NEWS_TXT_SIZE", activity.textSize);
        activity.finish();
        activity.overridePendingTransition(R.anim.anim_no_roation, R.anim.anim_right_out);
    }
}

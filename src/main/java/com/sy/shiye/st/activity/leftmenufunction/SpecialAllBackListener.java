/*
 * Closes the special list screen on click.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.view.View;

import com.sy.shiye.st.R;

final class SpecialAllBackListener implements View.OnClickListener {
    final SpecialAllActivity activity;

    SpecialAllBackListener(SpecialAllActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
        // This is called right after finish so that the exit uses these two animations instead of
        // the default transition.
        activity.overridePendingTransition(R.anim.small_enter, R.anim.big_exit);
    }
}

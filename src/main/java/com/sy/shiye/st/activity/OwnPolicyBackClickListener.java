/*
 * Finishes the activity and replaces its closing transition with the backward alpha-in and
 * dilatation alpha-out animations.
 */
package com.sy.shiye.st.activity;

import android.view.View;

import com.sy.shiye.st.R;

final class OwnPolicyBackClickListener implements View.OnClickListener {
    final BigDataOwnPolicyActivity activity;

    OwnPolicyBackClickListener(BigDataOwnPolicyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
        // Must follow finish so that these animations replace the default closing transition.
        activity.overridePendingTransition(R.anim.backward_alpha_in, R.anim.dilatation_alpha_out);
    }
}

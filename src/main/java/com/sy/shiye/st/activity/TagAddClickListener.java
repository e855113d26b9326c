/*
 * On click, calls loadIdeas with the argument "1" on RegisterIndustryAndIdeaActivity and does
 * nothing else.
 */
package com.sy.shiye.st.activity;

import android.view.View;

final class TagAddClickListener implements View.OnClickListener {
    final RegisterIndustryAndIdeaActivity activity;

    TagAddClickListener(RegisterIndustryAndIdeaActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.loadIdeas("1");
    }
}

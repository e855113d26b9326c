/*
 * Click handler for one menu row. The index fixed at construction picks which activity to open,
 * and ActivityNav starts it from the held AboutUsActivity2 with false as the final flag.
 */
package com.sy.shiye.st.activity;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.util.ActivityNav;

final class AboutUsItemClickListener implements View.OnClickListener {
    final AboutUsActivity2 activity;
    /**
     * Row position fixed per listener; onClick maps it to a target screen.
     */
    private final int index;

    AboutUsItemClickListener(AboutUsActivity2 activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        Class target;
        switch (index) {
            case 0:
                target = AboutUsActivity.class;
                break;
            case 1:
                target = FeedBackActivity.class;
                break;
            case 2:
                target = VersionActivity.class;
                break;
            case 3:
                target = RegisterDealActivity.class;
                break;
            // Any index other than 0 to 3, including negatives, falls through to MainzeSMActivity.
            default:
                target = MainzeSMActivity.class;
                break;
        }
        ActivityNav.startActivity(activity, new Intent(activity, target), false);
    }
}

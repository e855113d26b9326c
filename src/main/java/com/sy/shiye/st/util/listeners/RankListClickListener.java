/*
 * Click listener that opens one of nine ranking list screens, selected by the "type" string in
 * params. Each case starts its activity through ActivityNav and then sets the left slide in and
 * out animations. Types outside 1 to 9 do nothing. A missing or non-numeric type makes
 * Integer.parseInt throw NumberFormatException, which is not caught here.
 */
package com.sy.shiye.st.util.listeners;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.activity.leftmenufunction.DZJYMoreActivity;
import com.sy.shiye.st.activity.leftmenufunction.HighPriceActivity;
import com.sy.shiye.st.activity.leftmenufunction.HighZDFActivity;
import com.sy.shiye.st.activity.leftmenufunction.HightRiseActivity;
import com.sy.shiye.st.activity.leftmenufunction.LowPriceActivity;
import com.sy.shiye.st.activity.leftmenufunction.LowRiseActivity;
import com.sy.shiye.st.activity.leftmenufunction.LowZDFActivity;
import com.sy.shiye.st.activity.leftmenufunction.RZRQMoreActivity;
import com.sy.shiye.st.activity.leftmenufunction.TurnoverRateActivity;
import com.sy.shiye.st.util.ActivityNav;

import java.util.HashMap;

final class RankListClickListener implements View.OnClickListener {
    private final HashMap params;
    private final BaseActivity activity;

    RankListClickListener(final HashMap params, final BaseActivity activity) {
        this.params = params;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        // The type is parsed on every click, so each click follows whatever value params holds at
        // that moment.
        switch (Integer.parseInt((String) this.params.get("type"))) {
            // Example: type "3" parses to 3 and opens LowZDFActivity. " 3" with a leading space
            // fails to parse and throws.
            case 1:
                ActivityNav.startActivity(this.activity, new Intent(this.activity,
                    HighZDFActivity.class), false);
                // overridePendingTransition must follow startActivity to affect that transition,
                // so every case keeps this order.
                this.activity.overridePendingTransition(R.anim.left_slide_in,
                    R.anim.left_slide_out);
                break;
            case 2:
                ActivityNav.startActivity(this.activity, new Intent(this.activity,
                    HightRiseActivity.class), false);
                this.activity.overridePendingTransition(R.anim.left_slide_in,
                    R.anim.left_slide_out);
                break;
            case 3:
                ActivityNav.startActivity(this.activity, new Intent(this.activity,
                    LowZDFActivity.class), false);
                this.activity.overridePendingTransition(R.anim.left_slide_in,
                    R.anim.left_slide_out);
                break;
            case 4:
                ActivityNav.startActivity(this.activity, new Intent(this.activity,
                    LowRiseActivity.class), false);
                this.activity.overridePendingTransition(R.anim.left_slide_in,
                    R.anim.left_slide_out);
                break;
            case 5:
                ActivityNav.startActivity(this.activity, new Intent(this.activity,
                    HighPriceActivity.class), false);
                this.activity.overridePendingTransition(R.anim.left_slide_in,
                    R.anim.left_slide_out);
                break;
            case 6:
                ActivityNav.startActivity(this.activity, new Intent(this.activity,
                    LowPriceActivity.class), false);
                this.activity.overridePendingTransition(R.anim.left_slide_in,
                    R.anim.left_slide_out);
                break;
            case 7:
                ActivityNav.startActivity(this.activity, new Intent(this.activity,
                    TurnoverRateActivity.class), false);
                this.activity.overridePendingTransition(R.anim.left_slide_in,
                    R.anim.left_slide_out);
                break;
            case 8:
                ActivityNav.startActivity(this.activity, new Intent(this.activity,
                    DZJYMoreActivity.class), false);
                this.activity.overridePendingTransition(R.anim.left_slide_in,
                    R.anim.left_slide_out);
                break;
            // Type 9 is the highest value handled. "10" parses fine but matches no case, so that
            // click has no effect.
            case 9:
                ActivityNav.startActivity(this.activity, new Intent(this.activity,
                    RZRQMoreActivity.class), false);
                this.activity.overridePendingTransition(R.anim.left_slide_in,
                    R.anim.left_slide_out);
                break;
        }
    }
}

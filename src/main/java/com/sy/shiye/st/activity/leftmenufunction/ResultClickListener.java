/*
 * Closes the detail screen, returning result code 214 with an Intent holding the activity's
 * position, then applies a push-down exit animation.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.R;

/** 结果返回按钮 */
final class ResultClickListener implements View.OnClickListener {
    ResultClickListener(MyNewsDetailActivity activity) {
        this.activity = activity;
    }

    final MyNewsDetailActivity activity;
    @Override
    public void onClick(View v) {
        final Intent result = new Intent();
        result.putExtra("position", activity.position);
        // setResult comes before finish so the result is delivered with the close.
        activity.setResult(214, result);
        activity.finish();
        activity.overridePendingTransition(R.anim.no_animation,
                R.anim.push_down_out);
    }
}

/*
 * Toggles the description between a four-line preview and an expanded view of up to 100 lines. The
 * label text and its up or down icon change to match.
 */
package com.sy.shiye.st.activity.homepage.bigdata;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.view.View;
import com.sy.shiye.st.R;

final class ExpandToggleListener implements View.OnClickListener {
    final BigDataStockDetailActivity activity;

    ExpandToggleListener(BigDataStockDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    @SuppressLint({"NewApi"})
    public final void onClick(View view) {
        // Exactly 4 max lines counts as collapsed. Any other value is treated as expanded, so the
        // next tap collapses it to 4.
        if (activity.descView.getMaxLines() == 4) {
            activity.descView.setMaxLines(100);
            activity.extraTextView.setText("收起");
            Drawable drawable = activity.getResources().getDrawable(R.drawable.vip_detail_history_upicon);
            // The drawable needs bounds before it is passed to setCompoundDrawables, or it would
            // not be drawn. Its minimum width and height are used as its size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            activity.extraTextView.setCompoundDrawables(null, null, drawable, null);
            return;
        }
        activity.descView.setMaxLines(4);
        activity.extraTextView.setText("展开查看更多");
        // The collapse branch uses the down icon and the "show more" label, mirroring the expand
        // branch above.
        Drawable drawable2 = activity.getResources().getDrawable(R.drawable.vip_detail_history_dwonicon);
        drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
        activity.extraTextView.setCompoundDrawables(null, null, drawable2, null);
    }
}

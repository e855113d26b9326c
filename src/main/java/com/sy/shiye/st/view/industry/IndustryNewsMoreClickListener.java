/*
 * Click handler that opens NewsMoreActivity for the industry shown in an IndustryMessageView. It
 * passes "type" "4" and the tradeName as "content".
 */
package com.sy.shiye.st.view.industry;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.activity.NewsMoreActivity;
import com.sy.shiye.st.util.ActivityNav;

final class IndustryNewsMoreClickListener implements View.OnClickListener {
    final IndustryMessageView view;
    
    IndustryNewsMoreClickListener(IndustryMessageView messageView) {
        this.view = messageView;
       
    }

    @Override
    public final void onClick(View v) {
        String[] keys = new String[]{"type", "content"};
        // tradeName is read at click time, so the view's current value is sent.
        String[] values = new String[]{"4", this.view.tradeName};
        ActivityNav.startActivityWithExtras(this.view.mContext, new Intent(this.view.mContext, NewsMoreActivity.class), keys, values, false);
    }
}

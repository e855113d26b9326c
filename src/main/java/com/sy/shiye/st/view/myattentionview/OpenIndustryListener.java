/*
 * Opens IndustryActivity on a tap, through ActivityNav with false as the last argument, as the
 * other navigation listeners here do.
 */
package com.sy.shiye.st.view.myattentionview;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.activity.IndustryActivity;
import com.sy.shiye.st.util.ActivityNav;

/** 打开行业列表监听 */
final class OpenIndustryListener implements View.OnClickListener {

    final MyViewIndustryView view;

    OpenIndustryListener(MyViewIndustryView view) { this.view = view; }

    @Override
    public final void onClick(View v) {
        ActivityNav.startActivity(view.mContext,
                new Intent(view.mContext, IndustryActivity.class), false);
    }
}

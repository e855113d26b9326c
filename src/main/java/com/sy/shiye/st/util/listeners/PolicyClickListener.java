/*
 * Marks a policy row's title gray as soon as it is clicked, then opens PolicyDetailActivity with
 * the item's news_id as the only extra.
 */
package com.sy.shiye.st.util.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.activity.leftmenufunction.PolicyDetailActivity;
import com.sy.shiye.st.util.ActivityNav;

import java.util.HashMap;

final class PolicyClickListener implements View.OnClickListener {
    private final BaseActivity activity;
    private final HashMap data;

    private final TextView titleView;

    PolicyClickListener(TextView textView, BaseActivity activity, HashMap data) {
        this.titleView = textView;
        this.activity = activity;
        this.data = data;
    }

    @Override
    public void onClick(View v) {
        // Graying here updates the visible row at once, without waiting for the list to rebind.
        // bindPolicyItem reapplies gray only for news_ids in HttpUtil.getCachedItems().
        titleView.setTextColor(activity.getResources().getColor(R.color.gray));
        Intent intent = new Intent(activity, PolicyDetailActivity.class);
        String[] keys = {"news_id"};
        String[] values = {(String) data.get("news_id")};
        ActivityNav.startActivityWithExtras(activity, intent, keys, values, false);
    }
}

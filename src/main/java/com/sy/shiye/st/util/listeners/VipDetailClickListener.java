/*
 * On click, opens VipPolicyDetailActivity with a strategy's accuracy, earning rate, name and id
 * from the extras map. When vip_type is "1", the stored USER_ISVIP flag must also be "1".
 * Otherwise a purchase dialog is inflated from vip_buy_dialog and shown instead, with its buy text
 * wired to VipPayClickListener2.
 */
package com.sy.shiye.st.util.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.activity.homepage.vip.VipPolicyDetailActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.ActivityNav;
import com.sy.shiye.st.util.SharedPrefsUtil;

import java.util.HashMap;

final class VipDetailClickListener implements View.OnClickListener {

    private final HashMap extras;
    private final BaseActivity activity;

    VipDetailClickListener(HashMap extras, BaseActivity activity) {
        this.extras = extras;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Only vip_type "1" is gated; any other value, null included, goes straight to the detail
        // page in the else branch.
        if ("1".equals(extras.get("vip_type"))) {
            if ("1".equals(SharedPrefsUtil.getString2(activity.getApplicationContext(), "USER_INFO", "USER_ISVIP"))) {
                // The extras are renamed for the detail page: accuracy becomes
                // latest_1_month_accuracy and earning_rate becomes latest_1_month_earning_rate.
                ActivityNav.startActivityWithExtras(activity, new Intent(activity, VipPolicyDetailActivity.class), new String[]{"latest_1_month_accuracy", "latest_1_month_earning_rate", "strategy_name", "strategy_id"}, new String[]{(String) extras.get("accuracy"), (String) extras.get("earning_rate"), (String) extras.get("strategy_name"), (String) extras.get("strategy_id")}, false);
            } else {
                final BaseActivity context = activity;
                Dialog dialog = new Dialog(context, R.style.dialogStyle);
                LayoutInflater inflater = LayoutInflater.from(context);
                // The layout is inflated without a parent and is attached only by setContentView
                // below.
                View view = inflater.inflate(R.layout.vip_buy_dialog, null);
                LinearLayout popupLayout = (LinearLayout) view.findViewById(R.id.vip_buy_popup);
                TextView titleText = (TextView) view.findViewById(R.id.time_share_info_title);
                TextView tipText1 = (TextView) view.findViewById(R.id.vip_tip1_text);
                TextView tipText2 = (TextView) view.findViewById(R.id.vip_tip2_text);
                TextView buyText = (TextView) view.findViewById(R.id.vip_buy_text);
                // All four texts come from string resources, and the buy button's background comes
                // from ChartUtils.getSkinDrawableId with the "_transaction_buy_bg" suffix.
                titleText.setText(context.getResources().getString(R.string.buy_vip_tip0));
                tipText1.setText(context.getResources().getString(R.string.buy_vip_tip1));
                tipText2.setText(context.getResources().getString(R.string.buy_vip_tip2));
                buyText.setText(context.getResources().getString(R.string.buy_vip_button));
                buyText.setBackgroundResource(ChartUtils.getSkinDrawableId(activity, "_transaction_buy_bg"));
                dialog.setContentView(view);
                dialog.show();
                // The listeners are attached after show(). The root view's touch listener gets
                // popupLayout and the dialog, and the buy text's click listener gets the dialog.
                view.setOnTouchListener(new DialogOutsideTouchListener(popupLayout, dialog));
                buyText.setOnClickListener(new VipPayClickListener2(context, dialog));
            }
        } else {
            // Non-gated strategies open the same page with the same four extras, and USER_ISVIP is
            // not checked.
            ActivityNav.startActivityWithExtras(activity, new Intent(activity, VipPolicyDetailActivity.class), new String[]{"latest_1_month_accuracy", "latest_1_month_earning_rate", "strategy_name", "strategy_id"}, new String[]{(String) extras.get("accuracy"), (String) extras.get("earning_rate"), (String) extras.get("strategy_name"), (String) extras.get("strategy_id")}, false);
        }
    }
}

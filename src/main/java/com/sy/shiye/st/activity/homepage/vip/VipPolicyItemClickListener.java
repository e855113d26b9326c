package com.sy.shiye.st.activity.homepage.vip;

import android.content.Intent;

import com.sy.shiye.st.activity.leftmenufunction.ADDetailActivity;
import com.sy.shiye.st.activity.vip.VipPayActivity;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.ActivityNav;
import com.sy.shiye.st.ui.ItemClickListener;

import java.util.HashMap;
import java.util.List;

final class VipPolicyItemClickListener implements ItemClickListener {
    private final List items;
    final VipPolicyActivity activity;

    VipPolicyItemClickListener(VipPolicyActivity activity, List items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public final void onItemClick(int index) {
        if (((String) ((HashMap) this.items.get(index)).get("url")).startsWith("gotopage://")) {
            if (((String) ((HashMap) this.items.get(index)).get("url")).contains("to_policy_trade")) {
                ActivityNav.startActivityForResultWithExtras(this.activity, new Intent(this.activity, VipPayActivity.class), new String[]{"requetType"}, new String[]{"1"}, false, 224);
            }
        } else {
            // The user id is read from the USER_INFO preferences at click time, e.g. url u and id
            // 42 give u?userId=42.
            ActivityNav.startActivityWithExtras(this.activity, new Intent(this.activity, ADDetailActivity.class), new String[]{"picUrl", "title"}, new String[]{((String) ((HashMap) this.items.get(index)).get("url")) + "?userId=" + SharedPrefsUtil.getString2(this.activity.getApplicationContext(), "USER_INFO", "USER_ID"), (String) ((HashMap) this.items.get(index)).get("title")}, false);
        }
    }
}

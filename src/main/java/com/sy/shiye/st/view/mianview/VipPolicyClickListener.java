/*
 * Opens the target of a tapped VIP page item; each item must carry a url string, and that string
 * decides where the tap leads.
 */
package com.sy.shiye.st.view.mianview;

import android.content.Intent;

import com.sy.shiye.st.activity.leftmenufunction.ADDetailActivity;
import com.sy.shiye.st.activity.vip.VipPayActivity;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.ActivityNav;
import com.sy.shiye.st.ui.ItemClickListener;

import java.util.HashMap;
import java.util.List;

final class VipPolicyClickListener
implements ItemClickListener {
    final VipPageView vipPageView;
    private final List menuItems;

    VipPolicyClickListener(VipPageView view, List list) {
        this.vipPageView = view;
        this.menuItems = list;
    }

    @Override
    public final void onItemClick(int position) {
        if (((String)((HashMap)this.menuItems.get(position)).get("url")).startsWith("gotopage://")) {
            if (((String)((HashMap)this.menuItems.get(position)).get("url")).contains("to_policy_trade")) {
                ActivityNav.startActivityForResultWithExtras(this.vipPageView.mContext, new Intent(this.vipPageView.mContext, VipPayActivity.class), new String[]{"requetType"}, new String[]{"1"}, false, 224);
            }
        } else {
            // Other links open ADDetailActivity with the stored user ID appended, e.g. url "u" and
            // ID "7" give picUrl "u?userId=7", along with the item's title.
            String[] values = new String[]{String.valueOf((String)((HashMap)this.menuItems.get(position)).get("url")) + "?userId=" + SharedPrefsUtil.getString2(this.vipPageView.mContext.getApplicationContext(), "USER_INFO", "USER_ID"), (String)((HashMap)this.menuItems.get(position)).get("title")};
            ActivityNav.startActivityWithExtras(this.vipPageView.mContext, new Intent(this.vipPageView.mContext, ADDetailActivity.class), new String[]{"picUrl", "title"}, values, false);
        }
    }
}

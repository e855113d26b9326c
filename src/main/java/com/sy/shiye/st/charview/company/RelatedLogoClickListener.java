/*
 * Click handler for one related-industry item created by RelatedLogoTask. It writes that item's
 * logo ID, name and flag into the STOCK_INFO preferences, under the same keys
 * MainLogoClickListener uses, and then opens IMainActivity.
 */
package com.sy.shiye.st.charview.company;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.activity.industry.IMainActivity;
import com.sy.shiye.st.util.ActivityNav;
import com.sy.shiye.st.util.SharedPrefsWriter;

import java.util.HashMap;

/**
 * 关联行业项的点击事件监听器，点击后保存该行业信息并跳转到行业主页
 */
final class RelatedLogoClickListener implements View.OnClickListener {
   final RelatedLogoTask panel;
   private final BaseActivity mContext;
   private final HashMap mResultItem;

   RelatedLogoClickListener(RelatedLogoTask logoPanel, BaseActivity ctx, HashMap resultItem) {
      this.panel = logoPanel;
      this.mContext = ctx;
      this.mResultItem = resultItem;
   }

   @Override
   public final void onClick(View v) {
      // 保存行业代码、名称和标志到共享首选项
      SharedPrefsWriter.putString(this.mContext.getApplicationContext(), "STOCK_INFO", "STOCK_TRADE_CODE", (String)this.mResultItem.get("otherLogoId"));
      SharedPrefsWriter.putString(this.mContext.getApplicationContext(), "STOCK_INFO", "STOCK_TRADE", (String)this.mResultItem.get("otherLogoName"));
      SharedPrefsWriter.putString(this.mContext.getApplicationContext(), "STOCK_INFO", "TRADE_LOGO_FLAG", (String)this.mResultItem.get("logoFlag"));
      // Keys and values are parallel arrays, giving the single extra SKIP_FLAG = SKIP_TO_MAIN.
      ActivityNav.startActivityWithExtras(this.mContext, new Intent(this.mContext, IMainActivity.class), 
            new String[]{"SKIP_FLAG"}, new String[]{"SKIP_TO_MAIN"}, false);
      // The transition applies to the screen change just requested, so it follows the launch call.
      this.mContext.overridePendingTransition(2130968585, 2130968581);
   }
}

/*
 * Click handler for the main industry icon that RelatedLogoTask wires up. It copies the main
 * item's code, name and flag, which RelatedLogoTask's parser stored on its card, into the
 * STOCK_INFO preferences and then opens IMainActivity.
 */
package com.sy.shiye.st.charview.company;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.activity.industry.IMainActivity;
import com.sy.shiye.st.util.ActivityNav;
import com.sy.shiye.st.util.SharedPrefsWriter;

/**
 * 主行业图标的点击事件监听器，点击后保存当前行业信息并跳转到行业主页
 */
final class MainLogoClickListener implements View.OnClickListener {
   final RelatedLogoTask panel;
   private final BaseActivity mContext;

   MainLogoClickListener(RelatedLogoTask logoPanel, BaseActivity ctx) {
      this.panel = logoPanel;
      this.mContext = ctx;
   }

   @Override
   public final void onClick(View v) {
      // 保存当前行业代码、名称和标志到共享首选项
      SharedPrefsWriter.putString(this.mContext.getApplicationContext(), "STOCK_INFO", "STOCK_TRADE_CODE", panel.panel.subtitleText);
      // panel.panel is the task's card: subtitleText holds mainLogoId, titleText mainLogoName and
      // valueText logoFlag, so these keys get the same kind of data RelatedLogoClickListener
      // writes for a related item.
      SharedPrefsWriter.putString(this.mContext.getApplicationContext(), "STOCK_INFO", "STOCK_TRADE", panel.panel.titleText);
      SharedPrefsWriter.putString(this.mContext.getApplicationContext(), "STOCK_INFO", "TRADE_LOGO_FLAG", panel.panel.valueText);
      // Keys and values are passed as parallel arrays, giving the single extra SKIP_FLAG =
      // SKIP_TO_MAIN.
      ActivityNav.startActivityWithExtras(this.mContext, new Intent(this.mContext, IMainActivity.class), 
            new String[]{"SKIP_FLAG"}, new String[]{"SKIP_TO_MAIN"}, false);
      // The two animation resources apply to the screen change just requested, so this call
      // follows the launch.
      this.mContext.overridePendingTransition(2130968585, 2130968581);
   }
}

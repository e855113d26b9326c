/*
 * Handles a tap on a category item. On release it either stops a VIP-only item with an upgrade
 * dialog or toggles whether the item is added. Touch-down is consumed so that the release reaches
 * this listener. A toggle is reported to the owning screen as a Message on the supplied Handler
 * that carries the row position, and the icon and background change at once in place. The dialog
 * uses two other listeners from this package: DialogDismissTouchListener closes it on an outside
 * tap, and VipDialogClickListener opens the payment screen.
 */
package com.sy.shiye.st.util.listeners;

import com.sy.shiye.st.charview.chart5.ChartUtils;
import android.app.Dialog;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.SharedPrefsUtil;

import java.util.HashMap;

final class CategoryTouchListener implements View.OnTouchListener {

  /**
   * Row data; only "vip_type" and "isAdd" are read, and each is compared with the string "1".
   */
  private final HashMap itemMap;

  private final BaseActivity activity;

  /**
   * Row index, copied into Message.arg1 so the handler can tell which item changed.
   */
  private final int position;

  /**
   * Receives what=2 when the item is being added and what=3 when it is being removed.
   */
  private final Handler handler;

  private final ImageView icon;

  private final View background;

  CategoryTouchListener(HashMap itemMap, BaseActivity activity, int position, Handler handler,
      ImageView icon, View background) {
    this.itemMap = itemMap;
    this.activity = activity;
    this.position = position;
    this.handler = handler;
    this.icon = icon;
    this.background = background;
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    // Consuming ACTION_DOWN is needed, or the view would not get the matching ACTION_UP.
    if (event.getAction() == MotionEvent.ACTION_DOWN) {

      return true;
    }
    if (event.getAction() == MotionEvent.ACTION_UP) {
      // The gate applies when the item's vip_type is "1" and the stored user flag is anything
      // other than "1", including a missing value; the dialog then shows and no toggle happens.
      if ("1".equals(itemMap.get("vip_type"))
          && !"1".equals(SharedPrefsUtil.getString2(activity.getApplicationContext(),
          "USER_INFO", "USER_ISBIGDATAVIP "))) {
        final Dialog dialog = new Dialog(activity, R.style.Dialog);
        View dialogView = LayoutInflater.from(activity).inflate(
            R.layout.dialog_bigdate_notice_layout, null);
        final LinearLayout layout = (LinearLayout) dialogView
            .findViewById(R.id.dialog_layout);
        TextView title = (TextView) dialogView.findViewById(R.id.titleLabel);
        TextView content = (TextView) dialogView.findViewById(R.id.contentLabel);
        TextView currentPriceLabel = (TextView) dialogView
            .findViewById(R.id.currentPriceLabel);
        TextView currentPriceSaletextView = (TextView) dialogView
            .findViewById(R.id.currentPriceSaletextView);
        title.setText(activity.getResources().getString(R.string.bigdatanotice));
        currentPriceLabel.setText(activity.getResources().getString(
            R.string.bigdatavipmessage));
        // The content label is hidden, so only the title, the message and the action button show.
        content.setVisibility(View.GONE);
        currentPriceSaletextView.setText(activity.getResources().getString(
            R.string.bigdatavipbtnlabel));
        currentPriceSaletextView.setBackgroundResource(ChartUtils.getSkinDrawableId(activity, "_transaction_buy_bg"));
        dialog.setContentView(dialogView);
        dialog.show();
        dialogView.setOnTouchListener(new DialogDismissTouchListener(layout,
            dialog));
        currentPriceSaletextView
            .setOnClickListener(new VipDialogClickListener(activity, dialog));
        return true;
      }
      // A missing or non-"1" isAdd counts as not added, so a null entry also takes this add path
      // and sends what=2.
      if (!"1".equals(itemMap.get("isAdd"))) {
        Message msg = Message.obtain();
        msg.arg1 = position;
        msg.what = 2;
        handler.sendMessage(msg);
        icon.setImageResource(R.drawable.icon_polaris);
        background.setBackgroundColor(activity.getResources().getColor(
            R.color.popupMenuDividerColor));
        return true;
      }
      // isAdd is "1": send what=3 and restore the default icon and background colour.
      Message msg = Message.obtain();
      msg.arg1 = position;
      msg.what = 3;
      handler.sendMessage(msg);
      icon.setImageResource(R.drawable.icon_not_polaris);
      background.setBackgroundColor(activity.getResources().getColor(
          R.color.bgColor));
      return true;
    }
    // MOVE, CANCEL and other actions are not consumed.
    return false;
  }
}

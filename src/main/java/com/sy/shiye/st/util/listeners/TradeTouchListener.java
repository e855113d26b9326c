/*
 * Opens a ShareDialog3 when a touch on the view ends in a release. The down event is consumed so
 * the view keeps receiving the gesture. The up event either opens the dialog or, if isFastClick
 * reports a repeat, returns false, and move, cancel and other actions also return false.
 * actionType "2" builds the dialog with mode 1 and any other value uses mode 2, with identical
 * remaining arguments.
 */
package com.sy.shiye.st.util.listeners;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.view.ShareDialog3;

import java.util.HashMap;

final class TradeTouchListener implements View.OnTouchListener {
  private final String actionType;

  private final BaseActivity activity;

  private final TextView titleText;

  /**
   * Must contain "@": the part before it starts the dialog's comma text and the part after it is
   * passed as its own argument; without "@", the [1] index throws ArrayIndexOutOfBoundsException.
   */
  private final String tradeInfo;

  private final HashMap data;

  private final View containerView;

  private final TextView priceView;

  private final ImageButton leftButton;

  private final ImageButton rightButton;

  TradeTouchListener(String actionType, BaseActivity activity, TextView titleText,
      String tradeInfo, HashMap data, View containerView, TextView priceView,
      ImageButton leftButton, ImageButton rightButton) {
    this.actionType = actionType;
    this.activity = activity;
    this.titleText = titleText;
    this.tradeInfo = tradeInfo;
    this.data = data;
    this.containerView = containerView;
    this.priceView = priceView;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
  }

  @Override
  public final boolean onTouch(View view, MotionEvent event) {
    boolean state = true;

    // a down event is consumed without further action
    if (event.getAction() != MotionEvent.ACTION_DOWN) {
      if (event.getAction() == MotionEvent.ACTION_UP) {
        if (CommonUtils.isFastClick()) {
          state = false;
        } else {
          if ("2".equals(actionType)) {
            // Example: tradeInfo "A@B" with moduleKey m and iconFlag f gives "A,m,f" and "B"; the
            // right button is passed only while VISIBLE, otherwise null.
            new ShareDialog3(activity, 1, titleText.getText().toString(), new StringBuilder(
                String.valueOf(tradeInfo.split("@")[0])).append(",").append((String) data.get("moduleKey"))
                .append(",").append((String) data.get("iconFlag")).toString(), containerView,
                priceView, tradeInfo.split("@")[1], leftButton,
                rightButton.getVisibility() == View.VISIBLE ? rightButton : null);
          } else {
            new ShareDialog3(activity, 2, titleText.getText().toString(), new StringBuilder(
                String.valueOf(tradeInfo.split("@")[0])).append(",").append((String) data.get("moduleKey"))
                .append(",").append((String) data.get("iconFlag")).toString(), containerView,
                priceView, tradeInfo.split("@")[1], leftButton,
                rightButton.getVisibility() == View.VISIBLE ? rightButton : null);
          }
        }
      } else {
        // move, cancel and any other action are not consumed
        state = false;
      }
    }
    return state;
  }

}

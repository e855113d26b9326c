/*
 * Toggles a follow label when tapped and reports the change to a handler. type decides the
 * direction: "0" switches the label to the person_qx_care text with the plain icon and sends what
 * 14, while any other value shows person_care with the selected icon and sends what 15. Both
 * messages carry cuserId in obj and the row position in arg1. type is fixed at construction, so
 * every tap on the same listener takes the same branch.
 */
package com.sy.shiye.st.util.listeners;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.CommonUtils;

import java.util.HashMap;

final class FavoriteToggleListener implements View.OnClickListener {
  private final HashMap data;
  
  private final int position;
  
  private final String type;
  
  private final BaseActivity activity;
  
  private final TextView label;
  
  /** The handler. */
  private final Handler handler;
  
  FavoriteToggleListener(HashMap data, int position, String type,
      BaseActivity activity, TextView label, Handler handler) {
    this.data = data;
    this.position = position;
    this.type = type;
    this.activity = activity;
    this.label = label;
    this.handler = handler;
  }

  @Override
  public final void onClick(View v) {
    if (!CommonUtils.isFastClick()) {
      Message favoriteMsg = Message.obtain();
      favoriteMsg.obj = data.get("cuserId");
      favoriteMsg.arg1 = position;
      
      if ("0".equals(type)) {
        Drawable drawableOff = activity.getResources().getDrawable(R.drawable.erecommend_btn_customization);
        // setCompoundDrawables draws with the drawable's own bounds, so setBounds to the minimum
        // size is needed or the icon has zero size.
        drawableOff.setBounds(0, 0, drawableOff.getMinimumWidth(), drawableOff.getMinimumHeight());
        label.setText(activity.getString(R.string.person_qx_care));
        label.setCompoundDrawables(drawableOff, null, null, null);
        favoriteMsg.what = 14;
      } else {
        Drawable drawableOn = activity.getResources().getDrawable(R.drawable.erecommend_btn_customization_s);
        drawableOn.setBounds(0, 0, drawableOn.getMinimumWidth(), drawableOn.getMinimumHeight());
        label.setText(activity.getString(R.string.person_care));
        label.setCompoundDrawables(drawableOn, null, null, null);
        favoriteMsg.what = 15;
      }
      handler.sendMessage(favoriteMsg);
    }
  }
}

/*
 * Builds a three-button view from a layout and turns each button press into an empty message on
 * the caller's Handler. DialogClickListener chooses the message code by button index. Callers host
 * the view returned by getRootView().
 */
package com.sy.shiye.st.view.dialog;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import com.sy.shiye.st.R;

import com.sy.shiye.st.activity.BaseActivity;

public final class DataDialogView
{
  Handler handler;
  private BaseActivity activity;
  private Button[] buttons;
  private View rootView;

  public DataDialogView(BaseActivity activity, Handler handler)
  {
    this.activity = activity;
    this.handler = handler;
    initViews();
  }

  public final View getRootView()
  {
    return this.rootView;
  }
  private void initViews()
  {
    this.rootView = LayoutInflater.from(this.activity).inflate(R.layout.profession_data_detail_btdialogview05, null);
    this.buttons = new Button[3];

    for (int i = 0; i < this.buttons.length; i++) {
      // Buttons are found by the resource names pfs_data_d_dialogview01_btn01 to _btn03 in the
      // inflated layout. getIdentifier returns 0 for an unknown name, and the button is then null.
      int buttonId = this.activity.getResources().getIdentifier("pfs_data_d_dialogview01_btn0" + (i + 1), "id", this.activity.getPackageName());
      Button button = (Button)this.rootView.findViewById(buttonId);
      this.buttons[i] = button;
      button.setOnClickListener(new DialogClickListener(this, i));
    }
  }
}

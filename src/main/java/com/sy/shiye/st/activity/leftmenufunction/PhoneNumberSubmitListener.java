/*
 * Validates the number typed into emailEdit and, only when it is non-empty and passes
 * AppConfig.isPhone, asks BandPhoneActivity to request a validation code for it.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.view.View;

import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.CommonUtils;

/** Validates phone number and initiates binding. */
final class PhoneNumberSubmitListener implements View.OnClickListener {
  final BandPhoneActivity activity;
  
  PhoneNumberSubmitListener(BandPhoneActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    // The text is not trimmed, so surrounding spaces reach isPhone.
    String phone = activity.emailEdit.getText().toString();
    
    if (CommonUtils.isEmpty(phone)) {
      activity.showShortMsg("请输入手机号");
    } else if (!AppConfig.isPhone(phone)) {
      activity.showShortMsg("请输入正确手机号");
    } else {
      BandPhoneActivity.requestValidateCode(activity, phone);
    }
  }
}

/*
 * Click listener that opens VipPayActivity for a result from groupId.mContext, with request code
 * 224 and the extra "requetType" set to "3", and then dismisses the dialog it was given.
 */
package com.sy.shiye.st.view.sns;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.activity.vip.VipPayActivity;
import com.sy.shiye.st.util.ActivityNav;

final class VipPayClickListener implements View.OnClickListener {	
	private final Dialog paramDialog;
	final SNSGroupChatingView groupId;

	VipPayClickListener(SNSGroupChatingView this$0,Dialog paramDialog) {
		this.groupId = this$0;
		this.paramDialog=paramDialog;
	}	

	   @Override
	   public  void onClick (View paramView){
		    ActivityNav.startActivityForResultWithExtras(
					groupId.mContext,
					new Intent(
							groupId.mContext,
							VipPayActivity.class),
					new String[] { "requetType" },
					new String[] { "3" }, false,
					224);
		   paramDialog.dismiss();
	   }
}

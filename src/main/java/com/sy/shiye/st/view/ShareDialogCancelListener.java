/*
 * Closes the share dialog given at construction when the cancel button is tapped, which also fires
 * that dialog's dismiss listener.
 */
package com.sy.shiye.st.view;

import android.app.Dialog;
import android.view.View;

/**
 * 方法描述: 取消页面监听类
 */
final class ShareDialogCancelListener implements View.OnClickListener
{
	final ShareDialog shareData;
	private final Dialog dialog;

	ShareDialogCancelListener(ShareDialog shareDialog,Dialog dialog) {
		shareData = shareDialog;
		this.dialog=dialog;
	}

	@Override
	public final void onClick(View v)
	{
		dialog.dismiss();
	}
}

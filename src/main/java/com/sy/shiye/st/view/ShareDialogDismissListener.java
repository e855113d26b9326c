/*
 * Dismiss listener that ShareDialog registers on its dialog; onDismiss has an empty body, so
 * closing the share sheet triggers no extra work.
 */
package com.sy.shiye.st.view;

import android.content.DialogInterface;

/**
 * 方法描述:分享弹窗，dismiss监听
 */
final class ShareDialogDismissListener implements DialogInterface.OnDismissListener
{
	final ShareDialog shareDialog ;

	ShareDialogDismissListener(ShareDialog shareData) {
		shareDialog = shareData;
	}

	@Override
	public final void onDismiss(DialogInterface dialog)
	{
		
	}
}

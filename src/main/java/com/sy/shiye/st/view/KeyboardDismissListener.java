/*
 * Dismiss listener for the search dialog that hides the keyboard through
 * KeyBoardForAddStockDialogUtil whenever the dialog closes, whichever way it is closed.
 */
package com.sy.shiye.st.view;

import android.content.DialogInterface;

import com.sy.shiye.st.util.KeyBoardForAddStockDialogUtil;

final class KeyboardDismissListener implements DialogInterface.OnDismissListener {
	KeyboardDismissListener(SearchCompanyDialog dialog) {
		owner = dialog;
	}

	public final void onDismiss(DialogInterface dialog) {
		KeyBoardForAddStockDialogUtil.dismissKeyboard();
	}

	final SearchCompanyDialog owner;
}

/*
 * Sends the company picked in the search dialog to addMyUrl as an add request, and appends the
 * returned row through ListResponseCallback. The table position chosen by TableAddClickListener
 * becomes the request's type code.
 */
package com.sy.shiye.st.charview.stocktable;

import android.os.Bundle;

import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.UrlConstants;
import com.sy.shiye.st.util.PostImgAsyncTasker;
import com.sy.shiye.st.view.BundleCallback;

import java.util.ArrayList;

final class TableAddDialogCallback implements BundleCallback {
	final TableAddClickListener parent;
	private final int position;

	TableAddDialogCallback(TableAddClickListener clListener, int type) {
		this.parent = clListener;
		this.position = type;
	}

	@Override
	public final void onResult(Bundle bundle) {
		String type = "";
		// Position 0 maps to "1", and positions 100 to 106 map to "2" to "8", so 103 sends "5".
		// Any other position sends an empty type.
		switch (this.position) {
		case 0:
			type = "1";
			break;
		case 100:
			type = "2";
			break;
		case 101:
			type = "3";
			break;
		case 102:
			type = "4";
			break;
		case 103:
			type = "5";
			break;
		case 104:
			type = "6";
			break;
		case 105:
			type = "7";
			break;
		case 106:
			type = "8";
			break;
		}
		String code = bundle.getString("code");
		String code2 = bundle.getString("orgid");
		// The raw position, not the mapped type, goes to ListResponseCallback.
		new PostImgAsyncTasker(parent.owner.activity, UrlConstants.addMyUrl,
				new ListResponseCallback(parent.owner, position))
				.execute(new ArrayList[] {
						RequestParamUtil
								.toNameValuePairs(
										new String[] { "userId", "code",
												"orgid", "type", "codeFlag" },
										new String[] {
												SharedPrefsUtil.getString2(
														parent.owner.activity
																.getApplicationContext(),
														"USER_INFO", "USER_ID"),
												code, code2, type,
												parent.owner.codeFlag }) });
	}
}

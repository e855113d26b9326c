/*
 * Builds the stock-add request for one table tab once a dialog hands back a Bundle. It turns the
 * stored tab type into a numeric type code and passes the bundle's stock code and org id to
 * StockTableView2.addStock, together with the owning listener's table, the activity, the inflater
 * and the handler.
 */
package com.sy.shiye.st.charview.stocktable;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.view.BundleCallback;

final class OrderBundleCallback implements BundleCallback {
	 OrderBundleCallback(ShowDialogClickListener owner, int tabType
				, BaseActivity activity, LayoutInflater inflater, Handler handler) {
			this.owner = owner;
			this.tabType = tabType;
			this.activity = activity;
			this.inflater = inflater;
			this.handler = handler;
		}
final ShowDialogClickListener owner;
private final int tabType;
private final BaseActivity activity;
private final LayoutInflater inflater;
private final Handler handler;

@Override
public final void onResult(Bundle bundle) {
	// Maps the tab type to the type code sent with the request
	String typeCode = "";
	// Tab type 0 gives "1" and tab types 100 through 106 give "2" through "8" in order; any other
	// tab type leaves the code as the empty string.
	switch(this.tabType) {
	case 0: {
		typeCode = "1";
		break;
	}
	case 100: {
		typeCode = "2";
		break;
	}
	case 101: {
		typeCode = "3";
		break;
	}
	case 102: {
		typeCode = "4";
		break;
	}
	case 103: {
		typeCode = "5";
		break;
	}
	case 104: {
		typeCode = "6";
		break;
	}
	case 105: {
		typeCode = "7";
		break;
	}
	case 106: {
		typeCode = "8";
		break;
	}
	}

	// The tab type is passed as well as its derived code, so addStock gets both the raw tab number
	// and the request value.
	StockTableView2.addStock(this.owner.table, this.activity, bundle.getString("code"), bundle.getString("orgid"), typeCode
			, this.inflater, this.tabType, this.handler);
}
}

/*
 * Click handler that opens ProfessionDataDetailActivity for one SwipeAdapter record. It passes the
 * title shown in the row as fileName, along with the record's fileCode and createDate.
 */
package com.sy.shiye.st.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.sy.shiye.st.activity.profession.ProfessionDataDetailActivity;
import com.sy.shiye.st.util.ActivityNav;

import java.util.HashMap;

final class SwipeDetailClickListener implements View.OnClickListener {
	final SwipeAdapter adapter;
	private final TextView titleView;
	private final HashMap item;
	
	SwipeDetailClickListener(SwipeAdapter adapter, TextView title, HashMap item){
		super();
		this.adapter = adapter;
		this.titleView = title;
		this.item = item;
	}


public final void onClick(View v) {
	// Keys and values are paired by array index. 114 is the request code that the activity's
	// result comes back with.
	ActivityNav.startActivityForResultWithExtras(adapter.mContext, new Intent(adapter.mContext,ProfessionDataDetailActivity.class), new String[]{"fileName","fileCode","createDate"}, new String[]{titleView.getText().toString(), (String)item.get("fileCode"), (String)item.get("createDate")}, false, 114);
}
}

/*
 * Routes a cancel tap on a stock row. Rows with stockType "10" go to cancelUsStock with only the
 * code; all others go to cancelStock with orgid and code.
 */
package com.sy.shiye.st.adapter.profession;

import android.view.View;

import java.util.HashMap;

final class StockCancelClickListener implements View.OnClickListener {
	final ProfessionRightMenuListviewAdapter adapter;

	private final HashMap map;

	StockCancelClickListener(ProfessionRightMenuListviewAdapter adt, HashMap mp) {
		adapter = adt;
		map = mp;
	}

	@Override
	public void onClick(View v) {
		 if ("10".equals(map.get("stockType"))) {
			 adapter.cancelUsStock( (String) map.get("code"));
		 }else{
		 
			 adapter.cancelStock((String) map.get("orgid"),
				(String) map.get("code"));
		 }

	}

}

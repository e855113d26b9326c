/*
 * Handles a click on one money row. It stores the row's code, title, org id and type under
 * STOCK_INFO in shared preferences, then opens the currency page that matches the type.
 */
package com.sy.shiye.st.view.myattentionview;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.activity.money.MoneyCurrencyActivity;
import com.sy.shiye.st.activity.nonmoney.NonMoneyCurrencyActivity;
import com.sy.shiye.st.util.ActivityNav;
import com.sy.shiye.st.util.SharedPrefsWriter;

final class MoneyRowClickListener implements View.OnClickListener {

	private final MoneyListAdapter adapter;
	private final int position;
	
	MoneyRowClickListener(MoneyListAdapter adapter, int position) {
		this.adapter=adapter;
		this.position=position;
	}
	
	@Override
	public void onClick(View v) {
		//公司id
		String companyId = adapter.datas.get(position).get(
				(adapter.total - 1));
		// The code is the row's last value at index total-1, so this row must have the adapter's
		// width.
		SharedPrefsWriter.putString(adapter.moneyView.mContext.getApplicationContext(),
				"STOCK_INFO", "STOCK_CODE", companyId);
		//公司名称
		String companyName=adapter.oneDatas.get(position);
		// The name comes from oneDatas at the same position, the list that also supplies the row
		// title.
		SharedPrefsWriter.putString(adapter.moneyView.mContext.getApplicationContext(),"STOCK_INFO", "STOCK_NAME", companyName);
		//公司organid
		String companyOrgId = adapter.datas.get(position).get(adapter.total - 3);
		// Org id sits at total-3, the same index the long-click handler reads.
		SharedPrefsWriter.putString(adapter.moneyView.mContext.getApplicationContext(),"STOCK_INFO", "STOCK_ORGID", companyOrgId);
		//公司type
		String companyType = (String) adapter.datas.get(position).get(adapter.total - 2);
		SharedPrefsWriter.putString(
				adapter.moneyView.mContext.getApplicationContext(), "STOCK_INFO",
				"STOCK_TYPE", companyType);
		
		
		
		// 按类型打开货币或非货币页面
		if ("5".equals(companyType)) {
			// Type "5" opens MoneyCurrencyActivity, and any other type, including null, opens
			// NonMoneyCurrencyActivity; all four values are written before either activity starts.
			ActivityNav.startActivity(adapter.moneyView.mContext, new Intent(adapter.moneyView.mContext,
					MoneyCurrencyActivity.class), false);
		} else {
			ActivityNav.startActivity(adapter.moneyView.mContext, new Intent(adapter.moneyView.mContext,
					NonMoneyCurrencyActivity.class), false);
		}
	}

}

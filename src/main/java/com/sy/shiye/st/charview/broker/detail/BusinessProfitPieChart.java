/*
 * Builds its view by handing the data and handler to BrokerIncomeStructureChart, so profit data
 * must use the same "list" of name and value rows and the same "source" field.
 */
package com.sy.shiye.st.charview.broker.detail;

import android.os.Handler;
import android.view.View;

import com.sy.shiye.st.activity.BaseActivity;

/**
 * 最近一期业务利润构成，与收入结构同样画成环形图。
 */
public final class BusinessProfitPieChart {
	private final View view;

	public BusinessProfitPieChart(BaseActivity activity, String data, Handler handler, String code) {
		view = new BrokerIncomeStructureChart(activity, data, handler).getView();
	}

	public final View getView() {
		return view;
	}
}

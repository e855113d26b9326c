/*
 * Runnable that builds one centred 16 dip TextView per header name, each using the money view's
 * shared header layout params, and adds them to the header container. It then skins the header and
 * filter text and makes the filter text and the header scroll visible.
 */
package com.sy.shiye.st.view.myattentionview;

import android.util.TypedValue;
import android.view.View;
import android.view.Gravity;
import android.widget.TextView;

import java.util.List;

import com.sy.shiye.st.charview.chart5.ChartUtils;

/** Adds the header text views and shows the header */
final class TopNameViewsTask implements Runnable {

	final MyViewMoneyView moneyView;
	private final List names;

	TopNameViewsTask(MyViewMoneyView moneyView, List names) {
		this.moneyView = moneyView;
		this.names = names;
	}

	@Override
	public final void run() {
		// The last five names get no view. With 8 names only indexes 0 to 2 are added, and with
		// five or fewer names the loop adds nothing.
		for (int i = 0; i < names.size() - 5; ++i) {
			TextView textView = new TextView(moneyView.mContext, null);
			textView.setTextColor(moneyView.mContext.getResources().getColor(2131427454));
			textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f);
			textView.setGravity(Gravity.CENTER);
			textView.setLayoutParams(moneyView.headerParams);
			textView.setText((CharSequence) names.get(i));
			moneyView.headerContainer.addView(textView);
		}
		moneyView.headerContainer.setBackgroundResource(ChartUtils.getSkinDrawableId(moneyView.mContext, "_myatteniontab_topbg"));
		moneyView.filterText.setBackgroundResource(ChartUtils.getSkinDrawableId(moneyView.mContext, "_myatteniontab_topbg"));
		moneyView.filterText.setVisibility(View.VISIBLE);
		moneyView.headerScroll.setVisibility(View.VISIBLE);
	}
}

/*
 * Holds the views of one money row so MoneyListAdapter can reuse them through the row view's tag.
 */
package com.sy.shiye.st.view.myattentionview;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sy.shiye.st.ui.CHScrollMoneyView;

final class MoneyViewHolder {
		TextView title, summary;
		RelativeLayout rowLayout;
		LinearLayout rowContainer;
		CHScrollMoneyView scrollView;
	}

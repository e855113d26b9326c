/*
 * Builds the profit-ranking page around a horizontally scrolling chart. It inflates the scroll
 * layout, hides the board and the legend, and starts a ProfitListLoader that fills the
 * package-private fields below and reveals the board. stockName is kept for StockClickListener,
 * which opens the detail page when a bar is tapped.
 */
package com.sy.shiye.st.charview.netvalue;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.obbenor.chart.ScrollBaseBoard;
import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;

import java.util.List;

public final class ProfitListView {
	String stockName;
	View rootView;
	ScrollBaseBoard chartBoard;
	private LinearLayout legendLayout;
	int nightMode;

	public ProfitListView(BaseActivity activity, String jsonData, Handler handler,
			String stockName) {
		this.stockName = stockName;
		this.rootView = LayoutInflater.from(activity).inflate(
				R.layout.page_chartviewxscroll, null);
		this.chartBoard = (ScrollBaseBoard) this.rootView
				.findViewById(R.id.chartboard);
		// Shown only after a successful load.
		this.chartBoard.setVisibility(View.INVISIBLE);
		this.legendLayout = (LinearLayout) this.rootView
				.findViewById(R.id.legendLayout);
		this.legendLayout.setVisibility(View.GONE);
		new ProfitListLoader(this, activity, handler).execute(new String[] { jsonData });
	}

	int dataCount = 0;
	double maxValue;
	double minValue;
	String unit;
	List xLabels;
	List valueLabels;
	String source;

	public final View getView() {
		return this.rootView;
	}
}

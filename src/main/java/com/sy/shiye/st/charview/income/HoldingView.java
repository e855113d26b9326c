/*
 * Builds the holdings table: a scrolling list whose first two rows are a header with four column
 * captions and a divider image. It then starts HoldingTask, which fills the rows once the string
 * passed as blank is parsed. getView returns the list itself, so the caller can place it before
 * any data arrives.
 */
package com.sy.shiye.st.charview.income;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.ui.MyScrollListView;
import com.sy.shiye.st.util.AppConfig;

public final class HoldingView {
	MyScrollListView list;
	private LayoutInflater inflater;

	public HoldingView(BaseActivity activity, String blank, Handler handler) {
		inflater = LayoutInflater.from(activity);
		list = new MyScrollListView(activity);
		list.setDivider(null);
		View head = inflater.inflate(R.layout.holding_header, null);
		TextView market = (TextView) head.findViewById(R.id.holding_market_value_id);
		TextView profit = (TextView) head.findViewById(R.id.holding_profit_loss_id);
		TextView stock = (TextView) head.findViewById(R.id.holding_stock_id);
		TextView value = (TextView) head.findViewById(R.id.holding_stock_value_id);
		
		// Sizes are scaled by AppConfig.getThirdScreenWidth, so 35F becomes 35 times that factor
		// in pixels.
		market.setPadding((int)(35F * AppConfig.getThirdScreenWidth()), 0, 0, 0);
		
		market.setText("市值");
		profit.setText("盈亏");
		stock.setText("持仓/可用");
		value.setText("成本/现价");
		head.setPadding(0, (int)(35F * AppConfig.getThirdScreenWidth()), 0, (int)(35F * AppConfig.getThirdScreenWidth()));
		
		head.setBackgroundColor(activity.getResources().getColor(R.color.text_color_light));
		
		// Passing false makes the header row not selectable. Because the list has two header rows,
		// positions the list reports are two higher than the matching adapter rows.
		list.addHeaderView(head, null, false);
		
		ImageView divide = new ImageView(activity);
		divide.setImageResource(R.drawable.divide_line);
		divide.setScaleType(ImageView.ScaleType.FIT_XY);
		// The divider image is stretched to the row's full size by FIT_XY.
		list.addHeaderView(divide, null, false);
		
		HoldingTask asyncLoadData = new HoldingTask(this, activity, handler);
		asyncLoadData.execute(new String[] { blank });
	}

	public View getView() {
		return list;
	}

}

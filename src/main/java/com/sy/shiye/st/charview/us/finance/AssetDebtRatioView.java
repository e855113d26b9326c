/*
 * Shows a debt-to-asset line chart on one page. The constructor inflates the board layout, keeps
 * the chart board invisible and the content layout gone, adds a title bar whose key button toggles
 * value labels, then starts DebtRatioTask on the raw JSON. That task fills count, minValue,
 * maxValue, labels and dataSource here, attaches the LineChart and reveals the board.
 * DebtRatioToggleListener later flips labelState and the chart's labels.
 */
package com.sy.shiye.st.charview.us.finance;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obbenor.chart.BaseBoard;
import com.obbenor.compoments.LineChart;
import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;

import java.util.List;

public final class AssetDebtRatioView
{
	int count = 0;
	BaseBoard chartBoard;
	LineChart lineChart;
	double minValue;
	double maxValue;
	TextView titleView;
	View rootView;
	String dataSource;
	/**
	 * 2 selects the five-year block and year-only labels; any other value selects the quarterly
	 * block.
	 */
	int periodType;
	/**
	 * 1 means value labels hidden and 2 means shown. It starts at 2 to match the initial check_on
	 * image and the labels DebtRatioTask turns on.
	 */
	int labelState = 2;
	List labels;
	int themeMode;
	private LinearLayout contentLayout;

	public AssetDebtRatioView(BaseActivity activity, String data, Handler handler, int type)
	{
		periodType = type;
		LayoutInflater inflater = LayoutInflater.from(activity);
		rootView = inflater.inflate(R.layout.page_one_board, null);
		chartBoard = (BaseBoard)rootView.findViewById(R.id.board);
		chartBoard.setVisibility(View.INVISIBLE);
		contentLayout = (LinearLayout)rootView.findViewById(R.id.board_content);
		contentLayout.setVisibility(View.GONE);
		titleView = (TextView)rootView.findViewById(R.id.page_title);
		if (themeMode == 1)
			titleView.setTextColor(activity.getResources().getColor(R.color.white));
		
		View titleBarView = inflater.inflate(R.layout.widget_title_bar_with_key_b, null);
		
		final ImageView keyButton = (ImageView)titleBarView.findViewById(R.id.key_button);
		TextView captionLabel = (TextView)titleBarView.findViewById(R.id.bar_caption_label);
		captionLabel.setText("资产负债率");
		keyButton.setFocusable(true);
		keyButton.setFocusableInTouchMode(true);
        keyButton.requestFocus();
        keyButton.requestFocusFromTouch();
        keyButton.setImageResource(R.drawable.btn_check_on);
        
        if (themeMode == 1)
			captionLabel.setTextColor(activity.getResources().getColor(R.color.white));
        
        keyButton.setOnTouchListener(new DebtRatioToggleListener(this, keyButton));
        contentLayout.addView(titleBarView);
        new DebtRatioTask(this, activity, handler).execute(new String[] { data });
	}

	public final View getRootView()
	{
		return rootView;
	}
}

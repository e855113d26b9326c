/*
 * Builds the view for a line chart of three expense ratios with a legend beneath it. The
 * constructor first inflates the layout and fills the legend, then starts RiseLineChartTask. That
 * task parses the JSON off the UI thread, writes count, range, labels and source into this object,
 * and then draws and shows the board.
 */
package com.sy.shiye.st.charview.chart2;

import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obbenor.chart.BaseBoard;
import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.AppConfig;

import java.util.List;

/**
 * 解析数据绘制图表 折线图
 */
public final class RiseLineChartLoader {

	/**
	 * Index of the last point in a series, set by the task; the board's x range runs from 0 to
	 * count.
	 */
	int count = 0;
	double minValue;// 数据中的最小值
	double maxValue;// 数据中的最大值
	String source;

	View rootView;
	BaseBoard chart;
	List xLabels;
	private LinearLayout legendLayout;

	public final View getView() {
		return rootView;
	}

	/**
	 * @param activity
	 *            上下文
	 * @param jsonString
	 *            数据源
	 * @param galleryhandler
	 *            绘图完成后通知的handler
	 */
	public RiseLineChartLoader(final BaseActivity activity, String jsonString, Handler galleryhandler) {

		initLegend(activity);

		// 异步解析数据绘图
		RiseLineChartTask task = new RiseLineChartTask(this, activity, galleryhandler);
		task.execute(jsonString);
	}

	// 初始化布局和底部图例
	private void initLegend(BaseActivity macActivity) {
		// Legend order and colours match the first three line colours in RiseLineChartTask, so the
		// legend is right only when series 0, 1 and 2 come in this order.
		LayoutInflater layoutInflater = LayoutInflater.from(macActivity);
		rootView = layoutInflater.inflate(R.layout.load_chart_layout, null);
		chart = (BaseBoard) rootView.findViewById(R.id.scrollBoard);
		legendLayout = (LinearLayout) rootView.findViewById(R.id.linearLayoutLoad);
		// Kept hidden until the task has data to draw.
		chart.setVisibility(View.INVISIBLE);
		LinearLayout.LayoutParams layoutParentParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		// Each swatch is 40 by 10 units scaled by the screen-width factor, while its right margin
		// of 10 is in raw pixels.
		LinearLayout.LayoutParams layoutImageParams = new LinearLayout.LayoutParams((int) (40 * AppConfig.getThirdScreenWidth()), (int) (10 * AppConfig.getThirdScreenWidth()));
		LinearLayout.LayoutParams layoutTextParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		layoutParentParams.setMargins((int) (30 * AppConfig.getThirdScreenWidth()), 0, 0, 0);
		layoutImageParams.gravity = Gravity.CENTER_VERTICAL;
		layoutImageParams.rightMargin = 10;

		View parentView;
		ImageView color_image;
		TextView tv;

		// The three layout params objects are shared by all three rows.
		for (int i = 0; i < 3; i++) {
			parentView = layoutInflater.inflate(R.layout.load_image_text_layout, null);
			color_image = (ImageView) parentView.findViewById(R.id.load_color_image);
			tv = (TextView) parentView.findViewById(R.id.load_textview);
			if (i == 0) {
				color_image.setBackgroundColor(macActivity.getResources().getColor(R.color.goodrzl_greycolor));
				tv.setText("销售费用率");
			} else if (i == 1) {
				color_image.setBackgroundColor(macActivity.getResources().getColor(R.color.goodrzl_red));
				tv.setText("管理费用率");
			} else {
				color_image.setBackgroundColor(macActivity.getResources().getColor(R.color.goodrzl_yellowcolor));
				tv.setText("财务费用率");
			}
			color_image.setLayoutParams(layoutImageParams);
			tv.setLayoutParams(layoutTextParams);
			parentView.setLayoutParams(layoutParentParams);
			legendLayout.addView(parentView);
		}
	}
}

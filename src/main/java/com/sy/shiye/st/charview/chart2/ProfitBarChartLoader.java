/*
 * Builds the view for one bar chart of average profit per trade. The constructor inflates the
 * layout and hides the board and the load layout. It then hands the JSON to ProfitBarChartTask,
 * which parses it off the UI thread, fills this object's package-private fields, and then draws
 * and shows the board.
 */
package com.sy.shiye.st.charview.chart2;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.obbenor.chart.ScrollBaseBoard;
import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;

import java.util.List;

/**
 * 解析数据绘制图表
 */
public final class ProfitBarChartLoader {

	int type;// 为1时使用绿色配色
	/**
	 * Number of bars, set by the task after parsing.
	 */
	int count = 0;
	double minValue;// 服务器传值的最小值 
	double maxValue;// 服务器传值的最大值
	double scaledMin;// 按单位处理过的最小值
	double scaledMax;// 按单位处理过得最大值
	String source;
	String unit;

	View rootView;
	ScrollBaseBoard chart;
	/**
	 * X-axis labels, one per bar, filled by the task.
	 */
	List xLabels;
	private LinearLayout hiddenLayout;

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
	public ProfitBarChartLoader(final BaseActivity activity, String jsonString, Handler galleryhandler) {

		// 初始化rootView
		rootView = LayoutInflater.from(activity).inflate(R.layout.load_scroll_board, null);
		chart = (ScrollBaseBoard) rootView.findViewById(R.id.scrollBoard);
		chart.setVisibility(View.INVISIBLE);
		hiddenLayout = (LinearLayout) rootView.findViewById(R.id.linearLayoutLoad);
		hiddenLayout.setVisibility(View.GONE);

		// 异步解析数据绘图
		ProfitBarChartTask task = new ProfitBarChartTask(this, activity, galleryhandler);
		task.execute(jsonString);
	}
}

/*
 * Builds the view for one bar chart of percentage rises per trade. The constructor inflates the
 * layout, hides the board and the load layout, and starts RiseBarChartTask, which parses the JSON
 * in the background, fills this object's fields, and then draws and shows the board.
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
public final class RiseBarChartLoader {

	int type;// 为1时使用绿色配色
	/**
	 * Number of bars, set by the task.
	 */
	int count = 0;
	double minValue;// 服务器传值的最小值
	double maxValue;// 服务器传值的最大值
	String source;

	View rootView;
	ScrollBaseBoard chart;
	/**
	 * X-axis labels, one per bar.
	 */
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
	public RiseBarChartLoader(final BaseActivity activity, String jsonString, Handler galleryhandler) {
		// 初始化rootView
		rootView = LayoutInflater.from(activity).inflate(R.layout.load_scroll_board, null);
		chart = (ScrollBaseBoard) rootView.findViewById(R.id.scrollBoard);
		chart.setVisibility(View.INVISIBLE);
		legendLayout = (LinearLayout) rootView.findViewById(R.id.linearLayoutLoad);
		legendLayout.setVisibility(View.GONE);

		// 异步解析数据绘图
		RiseBarChartTask task = new RiseBarChartTask(this, activity, galleryhandler);
		task.execute(jsonString);
	}

}

/*
 * Line-chart panel for asset ratios. The constructor inflates the shared base layout, hides the
 * board and the legend container, and hands the data string to RatioLoadTask. That task fills
 * count, dataList, maxValue, minValue, source and chart, then shows the board.
 */
package com.sy.shiye.st.charview.balance.panel;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.obbenor.chart.BaseBoard;
import com.obbenor.compoments.LineChart;
import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;

import java.util.List;

/**
 * 资产比率折线图
 */
public final class RatioChartView2 {
	// 皮肤模式
	int themeMode;
	// 横向坐标轴个数
	int count = 0;
	// 横轴标签
	List dataList;
	// 标题
	private String title = "";
	// 最大值
	double maxValue;
	// 最小值
	double minValue;
	// 数据源
	String source;
	// 布局
	View view;
	// 画图板,可以添加曲线图
	BaseBoard board;
	// 曲线图
	LineChart chart;
	// 标签容器布局
	private LinearLayout legendLayout;

	public RatioChartView2(BaseActivity activity, String data) {
		// 父容器,既基类BaseBoard的父容器
		view = LayoutInflater.from(activity).inflate(R.layout.widget_base_layout, null);
		// 基类图形
		board = (BaseBoard) view.findViewById(R.id.baseboard_in_vBox_root);
		// 不可见
		board.setVisibility(View.INVISIBLE);
		// 标签布局容器
		legendLayout = (LinearLayout) view.findViewById(R.id.label_container);
		// 隐藏不需要的容器
		legendLayout.setVisibility(View.GONE);
		// The task starts last so view and board exist by the time onPostExecute uses them.
		RatioLoadTask task = new RatioLoadTask(this, activity);
		task.execute(new String[] { data });
	}
	
	public final View getView() {
		return view;
	}
}

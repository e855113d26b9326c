/*
 * Builds a panel with two line series, ROA and ROAA, over reporting periods, with a toggle row for
 * each. The constructor inflates the chart layout, hides the board, builds both toggle rows and
 * starts a LineDataLoadTask. That task fills labels, series, bounds, count and source, then
 * creates roaChart and roaaChart and shows the board. RoaToggleTouch and RoaaToggleTouch flip
 * roaState and roaaState and switch each chart's labels.
 */
package com.sy.shiye.st.charview.chartpanel;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obbenor.chart.BaseBoard;
import com.obbenor.chart.CircleView;
import com.obbenor.compoments.LineChart;
import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;

import java.util.List;

public final class LineChartPanel {
	/**
	 * Root of the inflated layout; the toggle listeners repaint it after each flip.
	 */
	View rootView;
	/** 数据来源 **/
	String source;
	/** 横坐标 **/
	List labels;
	/** 数据集 **/
	List series;
	/** 纵坐标--最高值 **/
	double maxValue;
	/** 纵坐标--最低值 **/
	double minValue;
	/** 坐标数量 **/
	int count = 0;
	/**
	 * Never assigned from the data here; the line axis title is a fixed text.
	 */
	private String unit = "";
	/** 主题 **/
	int theme;

	/** 切换标签状态 **/
	int roaState = 2, roaaState = 1;

	/** 标签切换按钮容器 **/
	private LinearLayout toggleContainer;
	/** 图表容器 **/
	BaseBoard board;
	/** 标题 **/
	TextView titleView;

	/** 图表 **/
	LineChart roaChart, roaaChart;

	/**
	 * 数据处理
	 * 
	 * @param activity
	 * @param jsonString
	 *            Json数据
	 */
	public LineChartPanel(BaseActivity activity, String jsonString) {
		// 初始化视图
		this.inflateViews(activity);

		// 数据处理
		LineDataLoadTask dltask = new LineDataLoadTask(this, activity);
		// Unlike the bar panel no handler is passed, so callers get no message when loading ends.
		dltask.execute(new String[] { jsonString });

	}

	/**
	 * 面板根视图
	 * 
	 * @return
	 */
	public final View getRootView() {
		return rootView;
	}

	/**
	 * 初始化视图
	 * 
	 * @param activity
	 */
	private void inflateViews(final BaseActivity activity) {
		LayoutInflater inflater = LayoutInflater.from(activity);
		this.rootView = inflater.inflate(R.layout.chart_layout, null);
		// 图表容器
		this.board = ((BaseBoard) this.rootView.findViewById(R.id.base_board));
		// Kept hidden until the load task has added both charts, so an empty board is never shown.
		this.board.setVisibility(View.INVISIBLE);
		// 指标切换部分
		this.toggleContainer = (LinearLayout) this.rootView
				.findViewById(R.id.toggle_container);
		this.titleView = (TextView) this.rootView.findViewById(R.id.title);
		for (int i = 0; i < 2; i++) {
			// 容器
			View toggleContainerChild = inflater.inflate(
					R.layout.chart_label_container, null);
			ImageButton toggle = (ImageButton) toggleContainerChild
					.findViewById(R.id.toggle);
			// 显示颜色方块
			CircleView colorSquare = (CircleView) toggleContainerChild
					.findViewById(R.id.color_square);
			// Row i gets skin colour key _linec(i + 1), the same keys the load task uses for the
			// ROA and ROAA line colours.
			colorSquare.setColor(ChartUtils.getSkinColorId(activity,
					"_linec" + (i + 1)));
			toggle.setFocusable(true);
			toggle.setFocusableInTouchMode(true);
			toggle.requestFocus();
			toggle.requestFocusFromTouch();
			TextView labelText = (TextView) toggleContainerChild
					.findViewById(R.id.label_text);
			if (theme == 1) {
				labelText.setTextColor(activity.getResources().getColor(
						R.color.two_white_text_color));
			}
			// The ROA row starts active and the ROAA row inactive, in step with roaState = 2,
			// roaaState = 1 and the task showing ROA labels at start.
			if (i == 0) {
				toggle.setImageResource(R.drawable.active);
				labelText.setText("ROA");
				toggle.setOnTouchListener(new RoaToggleTouch(this, toggle));
			} else {
				toggle.setImageResource(R.drawable.inactive);
				labelText.setText("ROAA");
				toggle.setOnTouchListener(new RoaaToggleTouch(this, toggle));
			}
			this.toggleContainer.addView(toggleContainerChild);
		}
		// 注销事件传递
		toggleContainer.setOnTouchListener(new LinePanelTouchConsumer(this));
		// 注销对标题栏的事件传递
		((TextView) this.rootView.findViewById(R.id.title))
				.setOnTouchListener(new LineTitleTouchConsumer(this));
	}
}

/*
 * Builds a panel that shows two bar series per reporting period, with a toggle row for each
 * series. The constructor inflates the chart layout, hides the board, builds both toggle rows,
 * then starts a BarDataLoadTask on the JSON string. That task writes bounds, unit, labels, index
 * and source back into these package-private fields, then creates barChart and reveals the board
 * on the UI thread. The toggle listeners read and flip toggleState0 and toggleState1 and call into
 * barChart, so they only change labels once the task has finished. getRootView can be used right
 * after construction, before any data is drawn.
 */
package com.sy.shiye.st.charview.chartpanel;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obbenor.chart.BaseBoard;
import com.obbenor.chart.CircleView;
import com.obbenor.compoments.BarChart;
import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;

import java.util.List;

/**
 * 总资产－客户贷款资产
 * 
 */
public final class AssetBarPanel {

	/**
	 * Root of the inflated layout; the toggle listeners repaint it after each flip.
	 */
	View rootView;
	/** 主题 **/
	int theme;
	/** 数据来源 **/
	String source;
	/** 横坐标 **/
	List labels;
	/** 纵坐标--最高值 **/
	double maxValue;
	/** 纵坐标--最低值 **/
	double minValue;

	/** 坐标数量 **/
	int index = 0;
	/** 图柱标签单位 **/
	String unit = "";

	/** 切换标签状态 **/
	int toggleState0 = 2, toggleState1 = 1;

	/** 标签切换按钮容器 **/
	private LinearLayout toggleContainer;
	/** 图表容器 **/
	BaseBoard board;
	/** 标题 **/
	TextView titleView;

	/** 图表 **/
	BarChart barChart;

	/**
	 * 数据处理
	 * 
	 * @param activity
	 * @param jsonString
	 *            Json数据
	 * @param handler
	 */
	public AssetBarPanel(BaseActivity activity, String jsonString,
			Handler handler) {
		// 初始化视图
		this.inflateViews(activity);

		// 数据处理
		BarDataLoadTask dltask = new BarDataLoadTask(this, activity, handler);
		// Parsing runs on a worker thread, so the constructor returns at once with the board still
		// invisible.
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
		this.board = (BaseBoard) this.rootView.findViewById(R.id.base_board);
		// Kept hidden until the load task has set the axes and added the chart, so an empty board
		// is never shown.
		this.board.setVisibility(View.INVISIBLE);

		this.titleView = (TextView) this.rootView.findViewById(R.id.title);
		this.toggleContainer = (LinearLayout) this.rootView
				.findViewById(R.id.toggle_container);

		// Row i gets the skin colour key _twobar(i + 1), the same keys the load task gives to the
		// bars of series 0 and 1, so each swatch matches its series.
		for (int i = 0; i < 2; i++) {
			View toggleContainerChild = inflater.inflate(
					R.layout.chart_label_container, null);
			ImageButton toggle = (ImageButton) toggleContainerChild
					.findViewById(R.id.toggle);
			// 显示颜色方块
			CircleView colorSquare = (CircleView) toggleContainerChild
					.findViewById(R.id.color_square);
			colorSquare.setColor(ChartUtils.getSkinColorId(activity,
					"_twobar" + (i + 1)));

			TextView labelText = (TextView) toggleContainerChild
					.findViewById(R.id.label_text);
			toggle.setFocusable(true);
			toggle.setFocusableInTouchMode(true);
			toggle.requestFocus();
			toggle.requestFocusFromTouch();
			if (theme == 1) {
				labelText.setTextColor(activity.getResources().getColor(
						R.color.two_white_text_color));
			}
			// The first row starts active and the second inactive, in step with toggleState0 = 2,
			// toggleState1 = 1 and the task turning on labels for series 0 only.
			if (i == 0) {
				labelText.setText("\u603b\u8d44\u4ea7");
				toggle.setImageResource(R.drawable.active);
				// Each row's listener gets its own button so it can swap that button's image when
				// toggled.
				toggle.setOnTouchListener(new BarTotalToggleTouch(this, toggle));
			} else {
				labelText.setText("\u5ba2\u6237\u8d37\u6b3e\u53ca\u57ab\u8d44");
				toggle.setImageResource(R.drawable.inactive);
				toggle.setOnTouchListener(new BarLoanToggleTouch(this, toggle));
			}
			// The container and title listeners below return true for every touch, so those
			// touches stop there.
			this.toggleContainer.addView(toggleContainerChild);
			// 注销事件传递
			this.toggleContainer.setOnTouchListener(new BarPanelTouchConsumer(
					this));
			// 注销对标题栏的事件传递
			((TextView) this.rootView.findViewById(R.id.title))
					.setOnTouchListener(new BarTitleTouchConsumer(this));
		}
	}
}

/*
 * Builds a two-series bar chart panel with legend toggles. The constructor inflates the layout,
 * hides the board, adds two legend items and then starts a BarDataLoadTask with the raw data
 * string, this instance and the handler. The static drawChart reads count, title, dataList,
 * maxValue and minValue from the owner, so those fields must be filled before it runs. drawChart
 * then builds and styles the BarChart, sets the Y axis, adds the chart to the board and makes the
 * board visible.
 */
package com.sy.shiye.st.charview.balance.panel;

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
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.CommonUtils;

import java.util.List;

/**
 * 柱状图(收入/净利润)<br>
 * 说明:<br>
 * 1)点击标签按钮,隐藏和显示数值标签<br>
 * 2)柱状图颜色,标签容器<br>
 * 3)添加数据集,设置横纵坐标,绑定数据<br>
 * 4)颜色,数字,标签尺寸
 *
 */
public final class BarChartView {
	//皮肤模式
	int themeMode;
	
	// 数据个数
	int count = 0;
	
	/**
	 * Largest data value; drawChart scales it by 1.2 to get the top of the Y axis.
	 */
	double maxValue;
	
	/**
	 * Smallest data value, passed unchanged as the bottom of the Y axis.
	 */
	double minValue;
	
	// 横轴标签
	List dataList;
	
	// 金额单位
	String title = "";
	
	/*1:折叠
	  2:正常显示
	 */
	int selectedMode = SHOWMODE;
	
	int mode = TOWNMODE;
	
	// 标签
	String label;
	
	//布局
	View view;
	
	//画图板
	BaseBoard board;
	/**
	 * Created by drawChart; the first legend button's listener turns this chart's index-0 labels
	 * on and off.
	 */
	BarChart chart;
	
	//标签容器布局
	private LinearLayout legendLayout;

	public BarChartView(BaseActivity activity, String data, Handler handler) {
		// init runs first so view and board exist before the load task can reach them.
		init(activity);
		BarDataLoadTask loadTask = new BarDataLoadTask(this, activity, handler);
		loadTask.execute(new String[] { data });
	}

	public final View getView() {
		return this.view;
	}

	private void init(BaseActivity activity) {
		LayoutInflater inflater = LayoutInflater.from(activity);
		//加载布局
		this.view = inflater.inflate(R.layout.widget_base_layout, null);
		//基类图形
		this.board = (BaseBoard) this.view
				.findViewById(R.id.baseboard_in_vBox_root);
		
		// 加载后默认不显示
		this.board.setVisibility(View.INVISIBLE);
		
		// 标签容器
		this.legendLayout = ((LinearLayout) this.view
				.findViewById(R.id.label_container));
		
		// Two legend items: index 0 is 收入 and index 1 is 净利润, with dot colors from the skin keys
		// "_twobar1" and "_twobar2".
		for (int i = 0; i < 2; ++i) {
			View item = inflater.inflate(R.layout.widget_barlabel, null);
			//开关按钮
			ImageButton button = ((ImageButton) item
					.findViewById(R.id.barlabel_btn));
			//圆
			CircleView place = ((CircleView) item
					.findViewById(R.id.barlabel_cick_img));
			//圆点颜色
			place.setColor(ChartUtils.getSkinColorId(activity, "_twobar"
					+ (i + 1)));
			//标签文本
			TextView text2 = (TextView) item.findViewById(R.id.barlabel_txt);
			button.setFocusable(true);
			button.setFocusableInTouchMode(true);
			button.requestFocus();
			button.requestFocusFromTouch();
			
			//皮肤模式1
			if (this.themeMode == 1)
				text2.setTextColor(activity.getResources().getColor(
						R.color.labelc));
			// The first button starts checked, which matches selectedMode SHOWMODE and the
			// setShowLabelByIndex(0, true) call in drawChart.
			if (i == 0) {
				text2.setText("收入");
				button.setImageResource(R.drawable.free_flow_checked);
				button.setOnTouchListener(new ToggleLabelTouchListener(this, button));
			} else {
				text2.setText("净利润");
				button.setImageResource(R.drawable.free_flow_unchecked);
				button.setOnTouchListener(new BarLabelToggleListener(this, button));
			}
			// on/off 标签按钮
			this.legendLayout.addView(item);
			
			// 标签容器和来源文本的触摸监听
			this.legendLayout.setOnTouchListener(new ConsumeTouchListener(this));
			((TextView) this.view.findViewById(R.id.chart_capinfo_txt))
					.setOnTouchListener(new IgnoreTouchListener(this));
		}
	}

	// 数据加载完成后绘制柱状图
	static void drawChart(BarChartView owner, List list, BaseActivity activity) {
		// A title of "万元" gives "金额(万元)"; an empty title gives just "金额".
		String unit = CommonUtils.isEmpty(owner.title) ? "金额" : "金额(" + owner.title + ")";
		// count + 1 horizontal slots are passed, one more than the number of data items.
		ChartUtils.applyThickBoardStyle(activity, owner.board, owner.count + 1,
				unit, "", "", owner.dataList);
		owner.chart = new BarChart();
		owner.chart.setDatasets(list);
		owner.chart.setShowZeroY(true);
		// Text size, bar padding and zero-line width are multiplied by
		// AppConfig.getThirdScreenWidth() so they scale with the screen.
		owner.chart.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
		owner.chart.setBarMinPadding(50.0F * AppConfig.getThirdScreenWidth());
		// Index-0 labels start visible, in step with the checked first legend button.
		owner.chart.setShowLabelByIndex(0, true);
		owner.chart.getZeroYPaint().setStrokeWidth(5.0F * AppConfig.getThirdScreenWidth());
		if (owner.themeMode == 1) {
			owner.chart.getZeroYPaint().setColor(activity.getResources().getColor(R.color.labelc));
			owner.chart.getLabelPaint().setColor(activity.getResources().getColor(R.color.labelc));
			owner.chart.setLabelColor(activity.getResources().getColor(R.color.labelc));
		} else {
			owner.chart.getZeroYPaint().setColor(activity.getResources().getColor(R.color.chart_labelc));
			owner.chart.getLabelPaint().setColor(activity.getResources().getColor(R.color.chart_labelc));
		}
		// The axis top gets 20% headroom: a maxValue of 500 puts the top at 600.
		ChartUtils.setYAxisLabels(activity, 1.2D * owner.maxValue, owner.minValue,
				owner.count, owner.board, false, false, 0.0D, 0.0D, false, false);
		// The chart is added before the board is made visible and redrawn; postInvalidate requests
		// the redraw.
		owner.board.addChart(owner.chart, 0);
		owner.board.setVisibility(View.VISIBLE);
		owner.board.postInvalidate();
	}
	
	/**
	 * selectedMode value meaning labels are shown; 1 (TOWNMODE) means they are hidden.
	 */
	static final int SHOWMODE = 2;
	static final int TOWNMODE = 1;
}

/*
 * Builds a chart card that draws two percentage lines on one board, for chart types 2, 3 and 4.
 * The constructor inflates the layout with the board hidden and adds two prompt items whose colour
 * dots and captions match the two lines. It then starts RiskRatioLoadTask on the JSON.
 * populateCharts takes the owner and a list of two line data sets; it styles the board, adds both
 * lines, sets the y axis and only then shows the board. chartMode, primaryChart, board and
 * rootView are shared with ToggleTouchListener, which turns the primary line's value labels on and
 * off.
 */
package com.sy.shiye.st.charview.balance.panel;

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
import com.sy.shiye.st.util.AppConfig;

import java.util.List;

/**
 * 风险检测中的双折线图，图表类型为 2、3、4。 <br>
 * 使用方式 new DualRatioChartView(activity, json, type)
 */
public final class DualRatioChartView {

	/**
	 * Holds the two prompt items. It is switched to vertical for type 4; for any other type it
	 * keeps the orientation the layout gives it.
	 */
	private LinearLayout container;

	/**
	 * 根View，方便访问父View。
	 */
	View rootView;

	/**
	 * 折线图的背景面板
	 */
	BaseBoard board;

	/**
	 * 主折线图,primaryChart=null表示还没有加载数据。
	 */
	LineChart primaryChart;
	
	/**
	 * The second line, built in populateCharts from index 1 of lineDatas. Its colour comes from
	 * the same skin key as the second legend dot.
	 */
	LineChart secondaryChart;

	/**
	 * 业务数据行数。
	 */
	int count = 0;

	/**
	 * 折线图为百分比，不需要单位。
	 */
	private String unit = "";

	/**
	 * 为1时使用夜间配色显示文字。
	 */
	int themeMode;

	/**
	 * 数据最大值。
	 */
	double maxValue;

	/**
	 * 数据最小值。
	 */
	double minValue;

	/**
	 * 业务数据年份。
	 */
	List labels;

	/**
	 * 数据来源文本。
	 */
	String sourceText;

	/**
	 * 图表类型： 
	 * 2：净资本/各项风险准备之和 、 净资本/净资产
	 * 3：净资本/负债 、 净资产/负债
	 * 4：自营权益类证券及证券衍生品（包括股指期货）/净资本、自营固定收益类证券/净资本
	 */
	int type;

	/**
	 * 第一个提示按钮的状态，2 表示显示主折线的数值。
	 */
	int chartMode = 2;

	/**
	 * 初始展示类型。
	 */
	int defaultMode = 1;

	/**
	 * 构造函数，创建背景，触发数据加载。
	 * 
	 * @param activity
	 *            父Activity。
	 * @param json
	 *            业务数据。
	 * @param type
	 *            2，3，4
	 */
	public DualRatioChartView(BaseActivity activity, String json, int type) {
		// type must be set before buildLayout runs, because buildLayout uses it to choose the
		// container orientation and both captions.
		this.type = type;

		// 创建背景图和内容加载。
		buildLayout(activity);

		// 触发异步加载。
		new RiskRatioLoadTask(this, activity).execute(new String[] { json });
	}

	/**
	 * 创建背景图和提示按钮。
	 */
	private void buildLayout(BaseActivity activity) {

		LayoutInflater factory = LayoutInflater.from(activity);
		rootView = factory.inflate(R.layout.singlechartlayout, null);

		board = (BaseBoard) rootView.findViewById(R.id.board);
		// The board stays invisible until populateCharts has added the lines and the axis, so an
		// empty frame is not drawn while data loads.
		board.setVisibility(View.INVISIBLE);

		// 提示按钮的容器。
		container = (LinearLayout) rootView.findViewById(R.id.container);
		if(4 == type ) container.setOrientation(LinearLayout.VERTICAL);

		// 添加两个控制按钮。
		for (int i = 0; i < 2; i++) {

			View promptinflator = factory.inflate(R.layout.promptitem2,
					null);

			// 提示按钮，切换折线上数值的显示。
			ImageButton promtButton = (ImageButton) promptinflator
					.findViewById(R.id.pmtbtnid);

			// 折线颜色。
			CircleView tempColor = (CircleView) promptinflator.findViewById(R.id.pmtColo);
			// Dot i uses skin key _linec1 or _linec2. populateCharts gives the same keys to the
			// primary and secondary lines, so each legend colour matches its line.
			tempColor.setColor(ChartUtils.getSkinColorId(activity, "_linec"+(i+1)));
			promtButton.setFocusable(true);
			promtButton.setFocusableInTouchMode(true);
			promtButton.requestFocus();
			promtButton.requestFocusFromTouch();

			// 颜色标题。
			TextView promptLabel = (TextView) promptinflator
					.findViewById(R.id.promptLabel);
			if (themeMode == 1) {
				promptLabel.setTextColor(activity.getResources().getColor(
						R.color.night_textcolor));
			}

			// Item 0 controls the primary line and starts in the on state. This agrees with
			// chartMode 2 and with populateCharts showing the primary labels by default. Item 1
			// starts off.
			if (i == 0) {

				// 第一个提示，默认选中
				promtButton.setImageResource(R.drawable.promptbtnon);
				
				// 第一个提示内容。
				switch (type) {
				case 2:
					promptLabel.setText("净资本/各项风险准备之和（%）");
					break;
				case 3:
					promptLabel.setText("净资本/负债（%）");
					break;
				case 4:
					promptLabel.setText("自营权益类证券及证券衍生品（包括股指期货）/净资本（%）");
					break;

				// For a type other than 2, 3 or 4, the caption keeps whatever text the inflated
				// layout has.
				default:
					break;
				}

				promtButton.setOnTouchListener(new ToggleTouchListener(this,
						promtButton));

			} else {

				promtButton.setImageResource(R.drawable.promptbtnoff);

				// 第二个提示内容。
				switch (type) {
				case 2:
					promptLabel.setText("净资本/净资产（%）");
					break;
				case 3:
					promptLabel.setText("净资产/负债（%）");
					break;
				case 4:
					promptLabel.setText("自营固定收益类证券/净资本（%）");
					break;

				default:
					break;
				}

				promtButton.setOnTouchListener(new ShowLabelToggleListener(
						this, promtButton));

			}
			container.addView(promptinflator);

		}

		container.setOnTouchListener(new ConsumeTouchListener2(this));
		
		TextView sourceText = (TextView) rootView.findViewById(R.id.source);
		sourceText.setOnTouchListener(new SwallowTouchListener(this));
	}

	/**
	 * 供异步加载使用，完成折线图的填充数据等。
	 * 
	 * @param owner
	 *            图表对象
	 * @param lineDatas
	 *            两条折线的数据
	 * @param activity
	 *            父Activity
	 */
	static void populateCharts(DualRatioChartView owner, List lineDatas,
			BaseActivity activity) {

		// 设置背景图。
		ChartUtils.applyThickBoardStyle(activity, owner.board, owner.count,
				"百分比", owner.unit, "", owner.labels);

		// 主折线图表现的数据。
		owner.primaryChart = new LineChart();
		owner.primaryChart.setLineColor(ChartUtils.getSkinColorId(activity, "_linec1"));
		owner.primaryChart.setPointSize((int) (7.0F * AppConfig.getThirdScreenWidth()));
		owner.primaryChart.setLineWidth(5.0F * AppConfig.getThirdScreenWidth());
		owner.primaryChart.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
		owner.primaryChart.setDisPlayGrid(true);
		owner.primaryChart.getGridPaint().setColor(ChartUtils.getSkinColorId(activity, "_one_gridc"));
		// lineDatas must hold at least two entries. Index 0 feeds this line and index 1 feeds the
		// secondary line, and each entry is cast to a List of points.
		owner.primaryChart.setDataSets((List) lineDatas.get(0));
		owner.primaryChart.getGridPaint().setStrokeWidth(2.0F * AppConfig.getThirdScreenWidth());
		owner.primaryChart.setPointInColor(activity.getResources().getColor(R.color.white));
		// Labels start visible to agree with chartMode 2 and the on icon. ToggleTouchListener
		// later hides them and shows them again.
		owner.primaryChart.setShowLabel(true);

		// 次折线图表现的数据。
		owner.secondaryChart = new LineChart();
		owner.secondaryChart
				.setPointSize((int) (7.0F * AppConfig.getThirdScreenWidth()));
		owner.secondaryChart.setLineWidth(5.0F * AppConfig.getThirdScreenWidth());
		owner.secondaryChart.setLineColor(ChartUtils.getSkinColorId(activity, "_linec2"));
		owner.secondaryChart.setPointInColor(activity.getResources().getColor(
				R.color.white));
		owner.secondaryChart.getLabelPaint().setTextSize(
				30.0F * AppConfig.getThirdScreenWidth());
		owner.secondaryChart.setDataSets((List) lineDatas.get(1));

		// In night mode both lines get night_textcolor labels.
		if (owner.themeMode == 1) {
			owner.primaryChart.setLabelColor(activity.getResources().getColor(
					R.color.night_textcolor));
			owner.secondaryChart.setLabelColor(activity.getResources().getColor(
					R.color.night_textcolor));
			// Only the primary grid is dimmed, because only the primary line has
			// setDisPlayGrid(true).
			owner.primaryChart.getGridPaint().setAlpha(30);
		}

		// 填充图表数据。
		owner.board.addChart(owner.primaryChart,0);
		
		// 第二条折线加入表现区域。
		owner.board.addChart(owner.secondaryChart,0);

		// 折线图的y轴的值显示下面的数据
		ChartUtils.setYAxisLabels(activity, owner.maxValue * 1.2D,
				owner.minValue, owner.count, owner.board, true, false, 0.0D,
				0.0D, true, false);
		// The y-axis call above sets the top to maxValue × 1.2, so a peak of 50 gives an axis up
		// to 60. The board is made visible only after both lines and the axis are in place.
		owner.board.setVisibility(View.VISIBLE);

		// 更新父View。
		owner.board.postInvalidate();
	}

	/**
	 * @return the rootView
	 */
	public final View getRootView() {
		return rootView;
	}

}

/*
 * Builds the per-share value chart panel. The constructor inflates the layout with a hidden board
 * and two legend rows, each with a label toggle, then starts a ValuePerShareLoader on url. The
 * loader fills the package-private fields (bounds, source, count, points, label) and then calls
 * updateLineChart on the UI thread. updateLineChart creates both LineCharts from the parsed lists,
 * adds them to the board and makes it visible. The toggle listeners flip primaryToggle and
 * secondaryToggle, which start at 2 and 1, so at first only the first line shows labels.
 */
package com.sy.shiye.st.charview.chart4;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obbenor.chart.BaseBoard;
import com.obbenor.chart.CircleView;
import com.obbenor.compoments.LineChart;
import com.obbenor.datalib.DataPoint;
import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.AppConfig;

import java.util.List;

/**
 * 每股内含价值与每股净资产折线图
 */
public final class ValueChartView {
	
	/** 数值单位 */
	String label = "";
	/** 当前皮肤 */
	int nightMode;
	/** 数据源 */
	String source;
	/** 最大值，最小值 */
	double maxValue, minValue;
	/** 数据个数 */
	int count = 0;
	/** Baseboard */
	BaseBoard board;
	/** 根布局 */
	View rootView;
	/** 折线图 */
	LineChart primaryChart, secondaryChart;
	
	/** 横轴标签 */
	List points;
	/** 标签显示切换 */
	int primaryToggle = 2, secondaryToggle = 1;
	
	private LinearLayout container;
	
	public ValueChartView(BaseActivity context, String url) {
		// The views must exist before the loader starts, because its onPostExecute reads rootView
		// and board.
		initViews(context);
		
		new ValuePerShareLoader(this, context).execute(url);
	}
	
	public View getView() {
		return this.rootView;
	}
	
	/**
     * 初始化视图
     * 
     * @param context 上下文
     */
    private void initViews(final BaseActivity context) {
        LayoutInflater inflater = LayoutInflater.from(context);

        this.rootView = inflater.inflate(R.layout.fund_portfolio, null);
        this.board = (BaseBoard)rootView.findViewById(R.id.fund_portfolio_board);
        // The board stays hidden until updateLineChart runs, so a failed or empty load never shows
        // it.
        this.board.setVisibility(View.INVISIBLE);
        this.container = (LinearLayout)rootView.findViewById(R.id.ll_root);
        
        // Row 0 belongs to the first line and row 1 to the second. The index also picks the legend
        // colour key, "_linec1" or "_linec2", matching the line colours set in updateLineChart.
        for (int i = 0; i < 2; i++) {
            View view = inflater.inflate(R.layout.chartlabel_item, null);

            ImageButton imagebtn = (ImageButton) view.findViewById(R.id.ibtn_label);
            
            CircleView circle = (CircleView) view.findViewById(R.id.cv_shape);
            circle.setColor(ChartUtils.getSkinColorId(context, "_linec" + (i + 1)));

            imagebtn.setFocusable(true);
			imagebtn.setFocusableInTouchMode(true);
			imagebtn.requestFocus();
			imagebtn.requestFocusFromTouch();
            
			TextView text = (TextView) view.findViewById(R.id.tv_title);
			
			// nightMode is read here while the legend is built, so only its value at this point
			// sets the legend text colour.
			if(this.nightMode == 1) {
				text.setTextColor(context.getResources().getColor(R.color.white));
			}
			
            // The starting images match the starting toggles: row 0 shows labels (primaryToggle 2)
            // and row 1 hides them (secondaryToggle 1).
            if (i == 0) {
            	imagebtn.setImageResource(R.drawable.light_displayavi);
                text.setText("每股内含价值");
                imagebtn.setOnTouchListener(new PrimaryLabelToggleListener(this, imagebtn));
            } else {
            	imagebtn.setImageResource(R.drawable.light_holdavi);
                text.setText("每股净资产");
                imagebtn.setOnTouchListener(new SecondaryLabelToggleListener(this, imagebtn));
            }
            this.container.addView(view);
        }
        // Touches on the legend container and the subtitle are consumed there and go no further.
        this.container.setOnTouchListener(new LayoutTouchConsumer(this));
        
        TextView subtitle = (TextView) this.rootView.findViewById(R.id.code_textview);
        subtitle.setOnTouchListener(new TextTouchConsumer(this));
    }

    /**
     * 根据解析后的数据创建两条折线并显示
     *
     * @param owner 图表视图
     * @param list list.get(0)为每股内含价值，list.get(1)为每股净资产
     * @param activity 上下文
     */
    static void updateLineChart(ValueChartView owner, List list, BaseActivity activity) {
    	// The board gets count x slots labelled from points, with "元/股" as the unit.
    	ChartUtils.applyDefaultBoardStyle(activity, owner.board, owner.count, "元/股", "", "", owner.points);
    	
    	owner.primaryChart = new LineChart();
        owner.primaryChart.setLineColor(ChartUtils.getSkinColorId(activity, "_linec1"));
        owner.primaryChart.setPointSize((int)(7 * AppConfig.getThirdScreenWidth()));
        owner.primaryChart.setLineWidth(5 * AppConfig.getThirdScreenWidth());
        owner.primaryChart.getLabelPaint().setTextSize(30 * AppConfig.getThirdScreenWidth());
        owner.primaryChart.setDisPlayGrid(true);
        owner.primaryChart.getGridPaint().setColor(ChartUtils.getSkinColorId(activity, "_one_gridc"));

        // Index 0 feeds the primary line and index 1 the secondary, in the order the loader added
        // them.
        owner.primaryChart.setDataSets((List<DataPoint>) list.get(0));
        owner.primaryChart.getGridPaint().setStrokeWidth(2 * AppConfig.getThirdScreenWidth()); // 网格线宽度
        
        owner.primaryChart.setPointInColor(activity.getResources().getColor(R.color.whites)); // 点内部的颜色
        // Label visibility follows the current toggle, so a tap made before the data arrived is
        // honoured.
        owner.primaryChart.setShowLabel(owner.primaryToggle == 2); // 显示标签
        
        owner.secondaryChart = new LineChart();
        owner.secondaryChart.setPointSize((int)(7 * AppConfig.getThirdScreenWidth()));
        owner.secondaryChart.setLineWidth(5 * AppConfig.getThirdScreenWidth());
        owner.secondaryChart.setLineColor(ChartUtils.getSkinColorId(activity, "_linec2"));
        owner.secondaryChart.setPointInColor(activity.getResources().getColor(R.color.whites)); // 点内部的颜色
        
        owner.secondaryChart.getLabelPaint().setTextSize(30 * AppConfig.getThirdScreenWidth()); // 标签文字大小
        owner.secondaryChart.setDataSets((List<DataPoint>) list.get(1));
        owner.secondaryChart.setShowLabel(owner.secondaryToggle == 2);
        // Only the primary chart draws a grid, so only its grid is dimmed: alpha 0x1E is 30 of
        // 255.
        if(owner.nightMode == 1) {
    		owner.primaryChart.setLabelColor(activity.getResources().getColor(R.color.white));
    		owner.secondaryChart.setLabelColor(activity.getResources().getColor(R.color.white));
    		// 设置透明一点（夜间模式下）
    		owner.primaryChart.getGridPaint().setAlpha(0x1E);
    	}
        
        owner.board.addChart(owner.primaryChart, 0);
        owner.board.addChart(owner.secondaryChart, 0);
        // maxValue and minValue are already the scaled bounds the loader stored after
        // splitAmountWithUnit.
        ChartUtils.setYAxisLabels(activity, owner.maxValue, owner.minValue, owner.count, owner.board, true, false, 0.0, 0.0, false, false);
        
        owner.board.setVisibility(View.VISIBLE);
        owner.board.postInvalidate();
    }
}

/*
 * Builds a chart view with a bar series and a line series on one board, plus a legend of two check
 * buttons that toggle each series' value labels. The constructor builds the layout with the board
 * hidden, then starts a BarLineDataTask that fills the package-private fields and shows the board.
 * The toggle listeners later read barChart, lineChart and the toggle states here, so they need
 * that task to have finished.
 */
package com.sy.shiye.st.charview.company.chart;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obbenor.chart.BaseBoard;
import com.obbenor.chart.CircleView;
import com.obbenor.compoments.BarChart;
import com.obbenor.compoments.LineChart;
import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;

import java.util.List;

public final  class BarLineChartView {
    BaseBoard board;
    int barCount = 0;
    /**
     * Starts at 2 to match the first button's checked image and the bar labels that
     * BarLineDataTask turns on; BarToggleListener swaps it with 1.
     */
    int barToggleState = 2;
    BarChart barChart;
    double barMax;
    double barMin;
    private LinearLayout legendLayout;
    double lineMax;
    double lineMin;
    List linePoints;
    LineChart lineChart;
    int lineToggleState = 1;
    String source;
    int style;
    TextView titleView;
    protected String unit;
    View view;
    List xLabels;
    int type;

    public BarLineChartView(BaseActivity context, String url, Handler mHandler,int type) {
    	// Set before initViews, which picks the legend texts by type; BarLineDataTask also
    	// branches on it.
    	this.type = type;
        initViews(context);
        try {
        	BarLineDataTask chartLoader = new BarLineDataTask(this, context ,mHandler);
        	// The part before the first "@" is parsed as the bar JSON and the next part as the
        	// line JSON; with no "@" this throws, the exception is only printed and the board
        	// stays hidden.
        	chartLoader.execute(new String[]{url.split("@")[0],url.split("@")[1]});
		} catch (Exception e) {
			e.printStackTrace();
		}
        
    }

    public final View getView() {
        return this.view;
    }

    private void initViews(BaseActivity ctx) {
    	LayoutInflater inflater = LayoutInflater.from(ctx);
        this.view = inflater.inflate(R.layout.finance_chartview, null);
        this.board = (BaseBoard) this.view.findViewById(2131165528);
        this.legendLayout = (LinearLayout) this.view.findViewById(2131165527);
        this.board.setVisibility(View.INVISIBLE);
        this.titleView = (TextView) this.view.findViewById(2131165342);
        if (this.style == 1) {
            titleView.setTextColor(ctx.getResources().getColor(2131427330));
        }

        for (int i = 0; i < 2; i++) {
            View legendItem = inflater.inflate(R.layout.unify_legend_item, null);
            ImageButton btn = (ImageButton) legendItem.findViewById(2131165551);
            CircleView circle = (CircleView) legendItem.findViewById(2131165549);
            // Dot colors use the same skin keys as the series, "_onezl_bar1" for the bars and
            // "_onezl_bar2" for the line.
            circle.setColor(ChartUtils.getSkinColorId(ctx, "_onezl_bar"+(i+1)));
            
            TextView text = (TextView) legendItem.findViewById(2131165550);
            text.setTextColor(ctx.getResources().getColor(2131427385));
            if (this.style == 1) {
                text.setTextColor(ctx.getResources().getColor(2131427330));
            }
            btn.setFocusable(true);
            btn.setFocusableInTouchMode(true);
            btn.requestFocus();
            btn.requestFocusFromTouch();
            if (i == 0) {
                btn.setImageResource(R.drawable.duigou_p);
                if(type == 3){
                	text.setText("投资收益(左轴)");
                }else{
                     text.setText("营业外收益/支出(左轴)");
                }
                btn.setOnTouchListener(new BarToggleListener(this, btn));
            } else {
                btn.setImageResource(R.drawable.duigou);
                if(type == 3){
                	text.setText("投资收益/收入(右轴)");
                }else{
                    text.setText("营业外收益(支出)/收入(右轴)");	
                }
                btn.setOnTouchListener(new LineToggleListener(this, btn));
            }
            this.legendLayout.addView(legendItem);
        }
    }
}

/*
 * Builds a two-slice ring chart card with a legend row per slice. The constructor sets the initial
 * label states (slice 0 shown, slice 1 hidden). It then inflates the views, fixes the slice
 * colours and starts PieDataLoadTask. That task reads colors during parsing and configures
 * pieBoard afterwards. Each legend row's button has a toggle listener that flips the matching
 * label state and the board's label for that index.
 */
package com.sy.shiye.st.charview.finance;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obbenor.chart.CircleView;
import com.obbenor.chart.RingBoard;
import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;

public final class PieChartView {
	/**
	 * State 2 means the slice label is shown and 1 means hidden. The toggle listeners flip between
	 * them, and the load task shows label 0 to match the initial 2.
	 */
	int label0Visible, label1Visible;
    
    String source;
    RingBoard pieBoard;
    int theme;
    /**
     * colors[i] colours pie slice i. The task indexes it with the slice position, so its length
     * must match the slice count of two.
     */
    int colors[];
    
    private View rootView;
    
    TextView titleView;
    
    public PieChartView(final BaseActivity baseActivity, final String xmlInfo, final Handler handler) {
    	this.label0Visible = 2;
        this.label1Visible = 1;
        
        // initViews must run before the task starts, because the parse reads colors and
        // onPostExecute uses pieBoard and titleView.
        initViews(baseActivity);
        
        // 执行异步线程数据加载
        final PieDataLoadTask pieDataTask = new PieDataLoadTask(this, baseActivity, handler);
        pieDataTask.execute(xmlInfo);
    }
    
    public final View getRootView() {
        return rootView;
    }
    
    private void initViews(final BaseActivity baseActivity) {
    	LayoutInflater inflater = LayoutInflater.from(baseActivity);
        rootView = inflater.inflate(R.layout.pie_layout, null);
        pieBoard = (RingBoard) rootView.findViewById(R.id.piechart);

        colors = new int[] { ChartUtils.getSkinColorId(baseActivity, "_pie5_tc1"),
                ChartUtils.getSkinColorId(baseActivity, "_pie5_tc2") };
        
        titleView = (TextView) rootView.findViewById(R.id.title);
        if(this.theme == 1){
			titleView.setTextColor(baseActivity.getResources().getColor(R.color.sky_color_night));
		}
        LinearLayout ll = (LinearLayout) rootView.findViewById(R.id.graphic_container);
        
        // One legend row per slice. Row i uses skin key "_pie5_tc" + (i + 1), the same key as
        // colors[i], so each dot matches its slice.
        for(int i = 0; i < 2; i++) {
        	View graphicView = inflater.inflate(R.layout.graphic_pie_layout, null);
        	ImageButton ib = (ImageButton) graphicView.findViewById(R.id.annotation_info);
        	CircleView cv = (CircleView) graphicView.findViewById(R.id.annotation_sign);
        	cv.setColor(ChartUtils.getSkinColorId(baseActivity, "_pie5_tc" + (i + 1)));
        	ib.setFocusable(true);
        	ib.setFocusableInTouchMode(true);
        	ib.requestFocus();
        	ib.requestFocusFromTouch();
			TextView tv = (TextView) graphicView.findViewById(R.id.annotation_value);
			if(this.theme == 1){
				tv.setTextColor(baseActivity.getResources().getColor(R.color.sky_color_night));
			}
			// Row 0 starts with the "off" icon, matching label0Visible = 2 (shown). Row 1 starts
			// with "on", matching label1Visible = 1 (hidden).
			if(i == 0) {
				tv.setText("利息净收入");
				ib.setImageResource(R.drawable.off);
				ib.setOnTouchListener(new Label0ToggleListener(this, ib));
			} else {
				ib.setImageResource(R.drawable.on);
				tv.setText("非利息收入");
				ib.setOnTouchListener(new Label1ToggleListener(this, ib));
			}
			
    		ll.addView(graphicView);
        }
    }
}

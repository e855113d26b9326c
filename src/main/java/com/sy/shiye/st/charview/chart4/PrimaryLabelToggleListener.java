/*
 * Shows or hides value labels on the owner's primary line chart each time its button is released,
 * and swaps the button image to match. owner.primaryToggle holds the state: 2 means labels are
 * shown, 1 means hidden. updateLineChart reads the same field when it builds the chart, so a
 * toggle made before the data arrives still takes effect.
 */
package com.sy.shiye.st.charview.chart4;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import com.sy.shiye.st.R;

/**
 * 每股内含价值标签显示切换按钮触摸监听器（第一个）
 */
/* package */ final class PrimaryLabelToggleListener implements View.OnTouchListener {
	/** 按钮 */
    private final ImageButton button;
    /** 外部类 */
    final ValueChartView owner;
    
    PrimaryLabelToggleListener(ValueChartView parent, ImageButton button) {
        this.owner = parent;
        this.button = button;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Returning true on DOWN is what makes the view deliver the following UP here.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
        	// Any value other than 1 switches back to 1, so the state keeps to 1 or 2.
        	if(owner.primaryToggle == 1) {
        		owner.primaryToggle = 2;
        		this.button.setImageResource(R.drawable.light_displayavi);
        		
        		// primaryChart stays null until the loader has delivered data.
        		if(this.owner.primaryChart != null) {
                	this.owner.primaryChart.setShowLabel(true);
                }
        	} else {
        		owner.primaryToggle = 1;
        		this.button.setImageResource(R.drawable.light_holdavi);
        		
        		if(this.owner.primaryChart != null) {
                	this.owner.primaryChart.setShowLabel(false);
                }
        	}
        	// The board and the root view are both invalidated so the changed labels get redrawn.
        	owner.board.postInvalidate();
            owner.rootView.postInvalidate();
            return true;
        }
        // Other actions, such as move or cancel, are not consumed.
        return false;
    }
}

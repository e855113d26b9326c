/*
 * Shows or hides value labels on the owner's secondary line chart each time its button is
 * released, and swaps the button image to match. owner.secondaryToggle holds the state: 2 means
 * labels are shown, 1 means hidden. updateLineChart reads the field when the chart is built, so a
 * toggle made before the data loads is kept.
 */
package com.sy.shiye.st.charview.chart4;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import com.sy.shiye.st.R;

/**
 * 每股净资产标签显示切换按钮触摸监听器（第二个）
 */
/* package */ final class SecondaryLabelToggleListener implements View.OnTouchListener {
	/** 按钮 */
    private final ImageButton button;
    /** 外部类 */
    final ValueChartView owner;
    
    SecondaryLabelToggleListener(ValueChartView parent, ImageButton button) {
        this.owner = parent;
        this.button = button;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Claiming DOWN is needed for the matching UP to reach this listener.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
        	// Any state other than 1 flips to 1, so only 1 and 2 occur.
        	if(owner.secondaryToggle == 1) {
        		owner.secondaryToggle = 2;
        		this.button.setImageResource(R.drawable.light_displayavi);
        		// secondaryChart is null until updateLineChart has run.
        		if(this.owner.secondaryChart != null) {
        			this.owner.secondaryChart.setShowLabel(true);
        		}
        	} else {
        		owner.secondaryToggle = 1;
        		this.button.setImageResource(R.drawable.light_holdavi);
        		if(this.owner.secondaryChart != null) {
        			this.owner.secondaryChart.setShowLabel(false);
        		}
        	}
            // Both views are invalidated so the label change is redrawn.
            owner.board.postInvalidate();
            owner.rootView.postInvalidate();
            return true;
        }
        // Moves, cancels and other actions are left unconsumed.
        return false;
    }
}

/*
 * Toggles the value labels of the first bar series of a FlowChartView from its legend checkbox. A
 * down event is consumed so that the matching up event also arrives here. On up, the owner's
 * toggleState0 flips between 1 (hidden) and 2 (shown). The checkbox image and the bar chart's
 * label flag for index 0 are updated to match, and the board is asked to redraw.
 */
package com.sy.shiye.st.charview.company;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import com.sy.shiye.st.R;

final class BarLabelToggleListener implements View.OnTouchListener {
    final FlowChartView owner;
    private final ImageButton button;

    BarLabelToggleListener(FlowChartView flowChartView, ImageButton button) {
        owner = flowChartView;
      this.button = button;
    }

    // 监听触摸事件
    public final boolean onTouch(View v, MotionEvent motionevent) {

      // The down is consumed so that the up that toggles arrives here.
      if (motionevent.getAction() == MotionEvent.ACTION_DOWN)
    	 {
    	//返回true，这样FlowChart中的点不会监听到toucth事件
	      return true;
    	 
    	 }
      else if (motionevent.getAction() == MotionEvent.ACTION_UP)
	       {
    		  /*
    		   * MotionEvent.ACTION_DOWN
    		   * MotionEvent.ACTION_MOVE 
    		   * MotionEvent.ACTION_UP 
    		   */
    		//如果toggleState == 1,点击的时候将checkbox设置为选中
	    	  if (owner.toggleState0 == 1)
	    	  {
	    		  // State 2 is the starting value in FlowChartView. It matches the checked image
	    		  // set when the legend is built and the setShowLabelByIndex(0, true) call made
	    		  // when the chart is drawn, so the first tap hides the labels.
	    		  owner.toggleState0 =2;
	    		  button.setImageResource(R.drawable.check_box_checked);
	    		  owner.barChart.setShowLabelByIndex(0, true);
	    	  }
	    	  else
	    	  {
	    		  owner.toggleState0=1;
	    		  button.setImageResource(R.drawable.check_box);
	    		  //barchart不显示label
	    		  owner.barChart.setShowLabelByIndex(0, false);
	    	  }
	    	  
	    	  //点击checkbox后重新绘制图表
	    	  owner.board.postInvalidate();
	    	  
	    	  return true;
	       }
    	  else {
    		  //如果既不是按下也不是抬起，就返回false
    		  return false;
    	  }
      
    }
}

/*
 * Toggles the value labels of FlowChartView's second bar series, the current liabilities, from its
 * legend checkbox. Down is consumed so this listener also receives the up. On up, toggleState1
 * flips between 1 (hidden, the start) and 2 (shown), the image and setShowLabelByIndex(1, ...)
 * follow it, and the board redraws.
 */
package com.sy.shiye.st.charview.company;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import com.sy.shiye.st.R;

final class SecondBarLabelToggleListener implements View.OnTouchListener {
    final FlowChartView owner;
    private final ImageButton button;

    SecondBarLabelToggleListener(FlowChartView flowChartView, ImageButton button) {
        owner = flowChartView;
      this.button = button;
    }

    // 监听触摸事件
    public final boolean onTouch(View v, MotionEvent motionevent) {

      if (motionevent.getAction() == MotionEvent.ACTION_DOWN)
	      {
    	//返回true，这样FlowChart中的点不会监听到toucth事件
  	      return true;	
	      }
      else if (motionevent.getAction() == MotionEvent.ACTION_UP)
	       {
    	  if (owner.toggleState1 == 1)
    	  {
    		  owner.toggleState1 =2;
    		  button.setImageResource(R.drawable.check_box_checked);
    		  owner.barChart.setShowLabelByIndex(1, true);
    	  }
    	  else
    	  {
    		  owner.toggleState1=1;
    		  button.setImageResource(R.drawable.check_box);
    		  //barchart不显示label
    		  owner.barChart.setShowLabelByIndex(1, false);
    	  }
    	  
    	  //点击checkbox后重新绘制图表
    	  owner.board.postInvalidate();
  	      return true;	
	       }
      else{
    	  // Moves and any other actions return false, so this listener does not consume them.
    	  return false;
      }
    	
      
   }
}

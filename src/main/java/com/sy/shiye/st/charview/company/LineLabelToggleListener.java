/*
 * Toggles the value labels of FlowChartView's ratio line from the third legend checkbox. The down
 * event is consumed so the matching up arrives. On up, toggleState2 flips between 1 (hidden, the
 * start) and 2 (shown), the image and lineChart.setShowLabel follow it, and the board redraws.
 */
package com.sy.shiye.st.charview.company;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import com.sy.shiye.st.R;

final class LineLabelToggleListener implements View.OnTouchListener {
    final FlowChartView owner;
  private final ImageButton button;

  LineLabelToggleListener(FlowChartView flowChartView, ImageButton button) {
    owner = flowChartView;
    this.button = button;
  }

  // 监听触摸事件
  public final boolean onTouch(View v, MotionEvent motionevent) {

    if (motionevent.getAction() == MotionEvent.ACTION_DOWN) {
      return true;
    }
    else if (motionevent.getAction() == MotionEvent.ACTION_UP) {
    	/*
		   * MotionEvent.ACTION_DOWN
		   * MotionEvent.ACTION_MOVE 
		   * MotionEvent.ACTION_UP 
		   */
		//如果toggleState == 1,点击的时候将checkbox设置为选中
  	   if (owner.toggleState2 == 1) {
  		 owner.toggleState2=2;
  		 button.setImageResource(R.drawable.check_box_checked);
  		 owner.lineChart.setShowLabel(true);
  	   } else {
  		 owner.toggleState2=1;
  		 button.setImageResource(R.drawable.check_box);
  		 owner.lineChart.setShowLabel(false);
  	   }
  	   //点击checkbox后重新绘制图表
  	   owner.board.postInvalidate();
  	   return true;
    }
    // Moves and any other actions return false, so this listener does not consume them.
    return false;
  }
}

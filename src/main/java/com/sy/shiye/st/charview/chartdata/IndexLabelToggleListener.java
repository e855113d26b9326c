/*
 * Toggles the value labels of an IndexChartView's line when its legend button is released. It
 * updates labelState, the button image and the chart, then redraws both the board and the panel.
 */
package com.sy.shiye.st.charview.chartdata;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import com.sy.shiye.st.R;

//响应克强指数折线数值显示隐藏开关
final class IndexLabelToggleListener implements View.OnTouchListener
{
   final IndexChartView owner;
   private final ImageButton imageButton;

   IndexLabelToggleListener(IndexChartView indexChartView, ImageButton imagebutton)
   {
       super();
       owner =  indexChartView;
       imageButton = imagebutton;
   }

   @Override
   public final boolean onTouch(View view, MotionEvent motionEvent)
    {
        boolean flag = true;
       // Consuming the down event keeps the gesture coming here; actions other than down and up
       // return false.
       if(motionEvent.getAction() == MotionEvent.ACTION_DOWN)
        {
            flag = true;
        } else
       {
           if(motionEvent.getAction() == android.view.MotionEvent.ACTION_UP)
           {
               if(owner.labelState == 1)
               {
                   owner.labelState = 2;
                   imageButton.setImageResource(R.drawable.lable_checkbox);
                   // lineChart stays null until applyData runs, so a tap before then only flips
                   // the state and the image; applyData then shows labels whatever the state is.
                   if(owner.lineChart != null)
                       owner.lineChart.setShowLabel(true);
               } else
               {
                   owner.labelState = 1;
                   imageButton.setImageResource(R.drawable.lable_checkbox_onclick);
                   if(owner.lineChart != null)
                       owner.lineChart.setShowLabel(false);
               }
               owner.board.postInvalidate();
               owner.view.postInvalidate();
           } else
           {
               flag = false;
           }
        }
        return flag;
    }
}

/*
 * Touch handler for one checkbox of the PieChartView legend that flips that slice's label on the
 * pie board. The index fixed at construction picks which legendState field, button and slice
 * change. The five cases differ only in that index. There is no null check because pieBoard is
 * assigned in the PieChartView constructor, before any listener exists.
 */
package com.sy.shiye.st.charview.company.chart;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import com.sy.shiye.st.R;

final class PieLegendToggleListener implements View.OnTouchListener {
    final PieChartView chartView;
    private final int index;
    private final ImageButton[] buttons;

    PieLegendToggleListener(final PieChartView chartView, final int index, final ImageButton[] buttons) {
        this.chartView = chartView;
        this.index = index;
        this.buttons = buttons;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        boolean handled = false;
        // ACTION_DOWN is claimed so the later ACTION_UP reaches this listener; only ACTION_UP
        // toggles anything.
        if(event.getAction() == MotionEvent.ACTION_DOWN){
            handled = true;
        }else if (event.getAction() == MotionEvent.ACTION_UP) {
        	// An index outside 0 to 4 matches no case, yet the board is still redrawn and true is
        	// returned.
        	switch(index){
            case 0:
            	// State 1 becomes 2 (checked, label shown); any other value becomes 1 (unchecked,
            	// label hidden).
            	if(chartView.legendState0 ==1){
            	chartView.legendState0 =2;
            	buttons[0].setImageResource(R.drawable.checkbox_checked_adjust);
            	chartView.pieBoard.setShowLabelByIndex(0, true);
            }else{
            	chartView.legendState0 =1;
            	buttons[0].setImageResource(R.drawable.checkbox_unchecked_adjust);
            	chartView.pieBoard.setShowLabelByIndex(0, false);
          }
            	break;
            case 1:
            	if(chartView.legendState1 ==1){
            	chartView.legendState1 =2;
            	buttons[1].setImageResource(R.drawable.checkbox_checked_adjust);
            	chartView.pieBoard.setShowLabelByIndex(1, true);
            }else{
            	chartView.legendState1 =1;
            	buttons[1].setImageResource(R.drawable.checkbox_unchecked_adjust);
            	chartView.pieBoard.setShowLabelByIndex(1, false);
          }
            	break;
            case 2:
            	if(chartView.legendState2 ==1){
            	chartView.legendState2 =2;
            	buttons[2].setImageResource(R.drawable.checkbox_checked_adjust);
            	chartView.pieBoard.setShowLabelByIndex(2, true);
            }else{
            	chartView.legendState2 =1;
            	buttons[2].setImageResource(R.drawable.checkbox_unchecked_adjust);
            	chartView.pieBoard.setShowLabelByIndex(2, false);
          }
            	break;
            case 3:
            	if(chartView.legendState3 ==1){
            	chartView.legendState3 =2;
            	buttons[3].setImageResource(R.drawable.checkbox_checked_adjust);
            	chartView.pieBoard.setShowLabelByIndex(3, true); 
            }else{
            	chartView.legendState3 =1;
            	buttons[3].setImageResource(R.drawable.checkbox_unchecked_adjust);
            	chartView.pieBoard.setShowLabelByIndex(3, false);  
          }
            	break;
            case 4:
            	if(chartView.legendState4 ==1){
            	chartView.legendState4 =2;
            	buttons[4].setImageResource(R.drawable.checkbox_checked_adjust);
            	chartView.pieBoard.setShowLabelByIndex(4, true);
            }else{
            	chartView.legendState4 =1;
            	buttons[4].setImageResource(R.drawable.checkbox_unchecked_adjust);
            	chartView.pieBoard.setShowLabelByIndex(4, false);
          }
            	break;
        	}
            // One redraw is requested for whichever slice changed.
            chartView.pieBoard.postInvalidate();
            handled = true;
        }
        return handled;
    }
}

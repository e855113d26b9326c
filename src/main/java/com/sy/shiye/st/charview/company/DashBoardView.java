/*
 * Builds a view holding two dial gauges that start hidden, and starts a FundFlowLoader from the
 * constructor with this object, the activity, the handler and the symbol. The static setupBoard
 * styles one gauge as a half dial from 180 to 360 degrees with 36 labels, picks label colors from
 * the shared mode field, sets the needle value and requests a redraw.
 */
package com.sy.shiye.st.charview.company;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;

import com.obbenor.chart.DashBoard;
import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.AppConfig;

import java.util.ArrayList;
import java.util.List;

public final class DashBoardView {
    DashBoard primaryBoard;
    DashBoard secondaryBoard;
    String title;
    int mode;
    List labels;
    String unit;
    View rootView;
    /**
     * Both gauges are set to GONE so neither shows until it is styled and revealed. labels starts
     * as an empty list rather than null, and only then is the loader started.
     */
    public DashBoardView (BaseActivity baseActivity, String symbol, Handler handler){
        LayoutInflater inflater = LayoutInflater.from(baseActivity);
        this.rootView=inflater.inflate(R.layout.c5_dashboard, null);
        this.primaryBoard=(DashBoard)rootView.findViewById(R.id.dash1);
        primaryBoard.setVisibility(View.GONE);
        this.secondaryBoard=(DashBoard)rootView.findViewById(R.id.dash2);
        secondaryBoard.setVisibility(View.GONE);
        this.labels=new ArrayList();
        new FundFlowLoader(this,baseActivity,handler).execute(new String[] { symbol });
    }
    
    public View getRootView(){
        return rootView;
    }

    /**
     * Pixel sizes scale with AppConfig.getThirdScreenWidth(), so a factor of 2 gives a 30-pixel
     * center radius and 60-pixel labels. Mode 1 also sets the background color to 0, while other
     * modes keep the board's own background.
     */
    static void setupBoard(DashBoardView view, BaseActivity baseActivity, DashBoard board, List boardLabels, double value) {
        board.setDivisionColor(-1);
        board.setPointerColor(-1);
        board.setCenterColor(-1);
        board.setCenterRadius((int) (15.0F * AppConfig.getThirdScreenWidth()));
        board.setLabelSize((int) (30.0F * AppConfig.getThirdScreenWidth()));
        if (view.mode == 1) {
            board.setLabelColor(baseActivity.getResources().getColor(R.color.start_page_bg_color));
            board.setBgColor(0);
        } else {
            board.setLabelColor(baseActivity.getResources().getColor(2131427414));
        }
        // a negative value hides the pointer
        if (value < 0.0) {
            board.setShowPoiner(false);
        }
        board.setLabels(boardLabels);
        board.setCustomDiameter(0.85F);
        board.setLabelQuantity(36);
        board.setCurrentValue(value);
        board.setPanOutSideColor(ChartUtils.getSkinColorId(baseActivity, "_ybpan_tc1"));
        board.setPanInSideColor(ChartUtils.getSkinColorId(baseActivity, "_ybpan_tc2"));
        board.setBeginAngle(180.0F);
        board.setEndAngle(360.0F);
        board.postInvalidate();
    }
    
}

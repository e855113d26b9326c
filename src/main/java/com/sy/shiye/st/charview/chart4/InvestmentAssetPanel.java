/*
 * Builds a single-board investment-asset view. It inflates the layout, hides the board and
 * collapses the legend, then starts an InvestmentAssetLoader that fills this object's fields and
 * shows the board.
 */
package com.sy.shiye.st.charview.chart4;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.obbenor.chart.BaseBoard;
import com.obbenor.compoments.BarChart;
import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;

import java.util.List;

public final class InvestmentAssetPanel {
    double maxValue;
    double minValue;
    /**
     * Period count set by the loader, 0 until then.
     */
    int index = 0;
    int theme;
    /**
     * While unit is empty, the axis title is shown without parentheses.
     */
    String unit = "";

    List assetLabels;

    String source;

    BaseBoard board;
    View rootView;
    BarChart chart;

    private LinearLayout legendContainer;

    public InvestmentAssetPanel(BaseActivity aty, String url, Handler handler) {
        this.rootView = LayoutInflater.from(aty).inflate(R.layout.chart3_2_6_4, null);

        this.board = (BaseBoard) this.rootView.findViewById(R.id.chart3_board);
        board.setVisibility(BaseBoard.INVISIBLE);
        legendContainer = (LinearLayout) rootView.findViewById(R.id.IAlegend);
        legendContainer.setVisibility(LinearLayout.GONE);

        InvestmentAssetLoader getContent = new InvestmentAssetLoader(this, aty, handler);
        getContent.execute(new String[]{url});
    }

    public View getRootView() {
        return rootView;
    }

}

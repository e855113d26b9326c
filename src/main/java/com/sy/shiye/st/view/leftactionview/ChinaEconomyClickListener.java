/*
 * Turns each click into loadData(false, true) on the economy chart view given to the constructor;
 * nothing from the clicked view is used.
 */
package com.sy.shiye.st.view.leftactionview;

import android.view.View;

final class ChinaEconomyClickListener implements View.OnClickListener {
    final AshareIndexChinaEconomyChartView chinaEconomyView;

    ChinaEconomyClickListener(AshareIndexChinaEconomyChartView chinaEconomyChartView) {
        this.chinaEconomyView = chinaEconomyChartView;
    }

    @Override
    public final void onClick(View view) {
        this.chinaEconomyView.loadData(false, true);
    }
}

/*
 * Switches the stock chart panel between tabs when one of its condition texts is clicked, using
 * the tab index fixed at construction. Tabs 0 to 2 pick a period: they track owner.periodIndex,
 * set factorFlag and reload through loadStockData. Tabs 3 to 9 pick an indicator: they track
 * owner.tabIndex, set category, relabel and show or hide the three legend label and dot slots,
 * then parse a cached JSON field or call a loader when that field is null. Clicking the tab
 * already selected does nothing. Both groups index the same conditionTexts array.
 */
package com.sy.shiye.st.charview.indicator;

import android.view.View;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;

final class TabClickListener
    implements android.view.View.OnClickListener
{

    /**
     * i is the tab this listener serves and must be a valid index into owner.conditionTexts;
     * values outside 0 to 9 fall to the default case and do nothing.
     */
    TabClickListener(StockChartPanel stockchartpanel, int i, BaseActivity baseactivity)
    {
        owner = stockchartpanel;
        tabIndex = i;
        activity = baseactivity;
    }

    public final void onClick(View view)
    {
        switch(tabIndex)
        {
        case 0:
            // The current period index is compared first, so a repeat click causes no recolor or
            // reload.
            if(owner.periodIndex != 0)
            {
                owner.conditionTexts[0].setTextColor(ChartUtils.getSkinColorId(activity, "_ipo_ps_toptc"));
                // The previously selected text is recolored before periodIndex is overwritten on
                // the next line; reversing the two steps would recolor the newly selected text
                // instead.
                owner.conditionTexts[owner.periodIndex].setTextColor(activity.getResources().getColor(0x7f0b01ab));
                owner.periodIndex = 0;
                // Tabs 0 and 2 both send factorFlag "2" and differ only in periodIndex; tab 1
                // sends "1".
                owner.factorFlag = "2";
                owner.loadStockData(activity);
            }
            break;
        case 1:
            if(owner.periodIndex != 1)
            {
                owner.conditionTexts[1].setTextColor(ChartUtils.getSkinColorId(activity, "_ipo_ps_toptc"));
                owner.conditionTexts[owner.periodIndex].setTextColor(activity.getResources().getColor(0x7f0b01ab));
                owner.periodIndex = 1;
                owner.factorFlag = "1";
                owner.loadStockData(activity);
            }
            break;
        case 2:
            if(owner.periodIndex != 2)
            {
                owner.conditionTexts[2].setTextColor(ChartUtils.getSkinColorId(activity, "_ipo_ps_toptc"));
                owner.conditionTexts[owner.periodIndex].setTextColor(activity.getResources().getColor(0x7f0b01ab));
                owner.periodIndex = 2;
                owner.factorFlag = "2";
                owner.loadStockData(activity);
            }
            break;
        case 3:
            // Indicator tabs use tabIndex, a field separate from periodIndex, so choosing an
            // indicator leaves the chosen period as it was, and the reverse.
            if(owner.tabIndex != 3)
            {
                owner.conditionTexts[3].setTextColor(ChartUtils.getSkinColorId(activity, "_ipo_ps_toptc"));
                owner.conditionTexts[owner.tabIndex].setTextColor(activity.getResources().getColor(0x7f0b01ab));
                owner.tabIndex = 3;
                owner.category = "0";
                // Label texts end in "--", and only the slots shown below get new text; ma30Label
                // keeps its old text while hidden.
                owner.ma5Label.setText("5\u65E5\u5E73\u5747 -- ");
                owner.ma10Label.setText("10\u65E5\u5E73\u5747 -- ");
                // The three label and dot slots are reused
                // for whatever lines the selected indicator has.
                owner.ma5Label.setVisibility(View.VISIBLE);
                owner.ma10Label.setVisibility(View.VISIBLE);
                owner.ma30Label.setVisibility(View.GONE);
                owner.ma5Dot.setVisibility(View.VISIBLE);
                owner.ma10Dot.setVisibility(View.VISIBLE);
                owner.ma30Dot.setVisibility(View.GONE);
                // A null timeJson means no index data is cached yet, so loadIndexData is called
                // and the break skips the parse; otherwise the cached JSON is parsed again without
                // a request.
                if(owner.timeJson == null)
                {
                    owner.loadIndexData(activity);
                    break;
                }
                StockChartPanel.parseIndexDataResult(owner, activity, owner.timeJson);
            }
            break;
        // Tabs 4 to 9 follow the same pattern as tab 3 with their own category code, legend texts
        // and number of visible slots: two lines for 4 and 7, three for 5 and 6, one for 8 and 9.
        case 4:
            if(owner.tabIndex != 4)
            {
                owner.conditionTexts[4].setTextColor(ChartUtils.getSkinColorId(activity, "_ipo_ps_toptc"));
                owner.conditionTexts[owner.tabIndex].setTextColor(activity.getResources().getColor(0x7f0b01ab));
                owner.tabIndex = 4;
                owner.category = "3";
                owner.ma5Label.setText("DIF -- ");
                owner.ma10Label.setText("DEA -- ");
                owner.ma5Label.setVisibility(View.VISIBLE);
                owner.ma10Label.setVisibility(View.VISIBLE);
                owner.ma30Label.setVisibility(View.GONE);
                owner.ma5Dot.setVisibility(View.VISIBLE);
                owner.ma10Dot.setVisibility(View.VISIBLE);
                owner.ma30Dot.setVisibility(View.GONE);
                if(owner.dataJson == null)
                {
                    // Each loader in tabs 4 to 9 is passed "0" as its flag.
                    owner.loadKlineByFlag(activity, "0");
                    break;
                }
                StockChartPanel.parseKlineByFlagResult(owner, activity, owner.dataJson);
            }
            break;
        case 5:
            if(owner.tabIndex != 5)
            {
                owner.conditionTexts[5].setTextColor(ChartUtils.getSkinColorId(activity, "_ipo_ps_toptc"));
                owner.conditionTexts[owner.tabIndex].setTextColor(activity.getResources().getColor(0x7f0b01ab));
                owner.tabIndex = 5;
                owner.category = "2";
                owner.ma5Label.setText("UPPER -- ");
                owner.ma10Label.setText("MID -- ");
                owner.ma30Label.setText("LOWER -- ");
                owner.ma5Label.setVisibility(View.VISIBLE);
                owner.ma10Label.setVisibility(View.VISIBLE);
                owner.ma30Label.setVisibility(View.VISIBLE);
                owner.ma5Dot.setVisibility(View.VISIBLE);
                owner.ma10Dot.setVisibility(View.VISIBLE);
                owner.ma30Dot.setVisibility(View.VISIBLE);
                // Tab 5 checks macdJson; when it is null it requests through loadVolumeByFlag, and
                // once present parseVolumeByFlagResult draws it.
                if(owner.macdJson == null)
                {
                    owner.loadVolumeByFlag(activity, "0");
                    break;
                }
                StockChartPanel.parseVolumeByFlagResult(owner, activity, owner.macdJson);
            }
            break;
        case 6:
            if(owner.tabIndex != 6)
            {
                owner.conditionTexts[6].setTextColor(ChartUtils.getSkinColorId(activity, "_ipo_ps_toptc"));
                owner.conditionTexts[owner.tabIndex].setTextColor(activity.getResources().getColor(0x7f0b01ab));
                owner.tabIndex = 6;
                owner.category = "1";
                owner.ma5Label.setText("K -- ");
                owner.ma10Label.setText("D -- ");
                owner.ma30Label.setText("J -- ");
                owner.ma5Label.setVisibility(View.VISIBLE);
                owner.ma10Label.setVisibility(View.VISIBLE);
                owner.ma30Label.setVisibility(View.VISIBLE);
                owner.ma5Dot.setVisibility(View.VISIBLE);
                owner.ma10Dot.setVisibility(View.VISIBLE);
                owner.ma30Dot.setVisibility(View.VISIBLE);
                // Tab 6 reads bollJson, the same field that MacdErrorListener fills and
                // MacdSuccessListener draws after an errorcode "444" response.
                if(owner.bollJson == null)
                {
                    owner.loadMacdByFlag(activity, "0");
                    break;
                }
                StockChartPanel.parseMacdByFlagResult(owner, activity, owner.bollJson);
            }
            break;
        case 7:
            if(owner.tabIndex != 7)
            {
                owner.conditionTexts[7].setTextColor(ChartUtils.getSkinColorId(activity, "_ipo_ps_toptc"));
                owner.conditionTexts[owner.tabIndex].setTextColor(activity.getResources().getColor(0x7f0b01ab));
                owner.tabIndex = 7;
                owner.category = "4";
                owner.ma5Label.setText("ASI1 -- ");
                owner.ma10Label.setText("ASI2 -- ");
                owner.ma5Label.setVisibility(View.VISIBLE);
                owner.ma10Label.setVisibility(View.VISIBLE);
                owner.ma30Label.setVisibility(View.GONE);
                owner.ma5Dot.setVisibility(View.VISIBLE);
                owner.ma10Dot.setVisibility(View.VISIBLE);
                owner.ma30Dot.setVisibility(View.GONE);
                if(owner.kdjJson == null)
                {
                    owner.loadBollByFlag(activity, "0");
                    break;
                }
                StockChartPanel.parseBollByFlagResult(owner, activity, owner.kdjJson);
            }
            break;
        case 8:
            if(owner.tabIndex != 8)
            {
                owner.conditionTexts[8].setTextColor(ChartUtils.getSkinColorId(activity, "_ipo_ps_toptc"));
                owner.conditionTexts[owner.tabIndex].setTextColor(activity.getResources().getColor(0x7f0b01ab));
                owner.tabIndex = 8;
                owner.category = "5";
                // Single-line tabs hide both the second and third slots, leaving only ma5Label and
                // ma5Dot visible.
                owner.ma5Label.setText("BISA -- ");
                owner.ma5Label.setVisibility(View.VISIBLE);
                owner.ma10Label.setVisibility(View.GONE);
                owner.ma30Label.setVisibility(View.GONE);
                owner.ma5Dot.setVisibility(View.VISIBLE);
                owner.ma10Dot.setVisibility(View.GONE);
                owner.ma30Dot.setVisibility(View.GONE);
                if(owner.asiJson == null)
                {
                    owner.loadKdjByFlag(activity, "0");
                    break;
                }
                StockChartPanel.parseKdjByFlagResult(owner, activity, owner.asiJson);
            }
            break;
        case 9:
            if(owner.tabIndex != 9)
            {
                owner.conditionTexts[9].setTextColor(ChartUtils.getSkinColorId(activity, "_ipo_ps_toptc"));
                owner.conditionTexts[owner.tabIndex].setTextColor(activity.getResources().getColor(0x7f0b01ab));
                owner.tabIndex = 9;
                owner.category = "6";
                owner.ma5Label.setText("WR -- ");
                owner.ma5Label.setVisibility(View.VISIBLE);
                owner.ma10Label.setVisibility(View.GONE);
                owner.ma30Label.setVisibility(View.GONE);
                owner.ma5Dot.setVisibility(View.VISIBLE);
                owner.ma10Dot.setVisibility(View.GONE);
                owner.ma30Dot.setVisibility(View.GONE);
                if(owner.biasJson == null)
                {
                    owner.loadAsiByFlag(activity, "0");
                    break;
                }
                StockChartPanel.parseAsiByFlagResult(owner, activity, owner.biasJson);
            }
            break;
        default:
            break;
        }
    }

    final StockChartPanel owner;
    /**
     * Fixed tab this listener handles; distinct from owner.tabIndex, which holds the tab currently
     * selected.
     */
    private final int tabIndex;
    private final BaseActivity activity;
}

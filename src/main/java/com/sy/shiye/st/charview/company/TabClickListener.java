/*
 * Handles taps on the chart's condition tabs, with each listener bound to one tabIndex. Indexes 0
 * to 2 form a group tracked by owner.unitType: a tap sets factorFlag and reloads through
 * loadKLineByFlag. Indexes 3 to 9 form a group tracked by owner.defaultTab: a tap sets
 * owner.category, relabels and shows or hides the three legend rows, then parses that tab's cached
 * JSON on the owner or loads it when the cache is null. Tapping the tab already selected does
 * nothing. The new selection's text gets the skin color and the previous one gets a fixed resource
 * color.
 */
package com.sy.shiye.st.charview.company;

import android.view.View;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;

final class TabClickListener implements View.OnClickListener
{
    final StockChartView owner;
    /**
     * Index into owner.conditionTextViews. Values outside 0 to 9 fall to default and do nothing.
     */
    private final int tabIndex;
    private final BaseActivity activity;

    TabClickListener( StockChartView owner, int tabIndex, BaseActivity activity)
    {
        super();
        this.owner = owner;
        this.tabIndex = tabIndex;
        this.activity = activity;
    }

    @Override
    public final void onClick( View v)
    {
        // Within each case the old selection is recolored before unitType or defaultTab is
        // overwritten, because the old index is read from that field.
        switch ( tabIndex)
        {
            default:
                break;

            case 0:
                // Example: with unitType 2, a tap on tab 0 gives view 0 the skin color and view 2
                // the plain color, sets unitType to 0 and sets factorFlag to "1".
                if (owner.unitType != 0)
                {
                    owner.conditionTextViews[0].setTextColor(ChartUtils.getSkinColorId(activity, "_ipo_ps_toptc"));
                    owner.conditionTextViews[owner.unitType].setTextColor(activity.getResources().getColor(2131427755));
                    owner.unitType = 0;
                    // factorFlag is "1" for tab 0, "0" for tab 1 and "2" for tab 2, while
                    // loadKLineByFlag receives "1" in all three.
                    owner.factorFlag = "1";
                    owner.loadKLineByFlag(activity, "1");
                }
                break;

            case 1:
                if (owner.unitType != 1)
                {
                    owner.conditionTextViews[1].setTextColor(ChartUtils.getSkinColorId(activity, "_ipo_ps_toptc"));
                    owner.conditionTextViews[owner.unitType].setTextColor(activity.getResources().getColor(2131427755));
                    owner.unitType = 1;
                    owner.factorFlag = "0";
                    owner.loadKLineByFlag(activity, "1");
                }
                break;

            case 2:
                if (owner.unitType != 2)
                {
                    owner.conditionTextViews[2].setTextColor(ChartUtils.getSkinColorId(activity, "_ipo_ps_toptc"));
                    owner.conditionTextViews[owner.unitType].setTextColor(activity.getResources().getColor(2131427755));
                    owner.unitType = 2;
                    owner.factorFlag = "2";
                    owner.loadKLineByFlag(activity, "1");
                }
                break;

            case 3:
                // The two groups keep separate selections, so choosing tab 3 to 9 leaves the
                // highlighted tab 0 to 2 untouched, and the reverse.
                if (owner.defaultTab != 3)
                {
                    owner.conditionTextViews[3].setTextColor(ChartUtils.getSkinColorId(activity, "_ipo_ps_toptc"));
                    owner.conditionTextViews[owner.defaultTab].setTextColor(activity.getResources().getColor(2131427755));
                    owner.defaultTab = 3;
                    // category is "0" for tab 3, "3" for 4, "2" for 5, "1" for 6, "4" for 7, "5"
                    // for 8 and "6" for 9.
                    owner.category = "0";
                    // This tab shows no legend rows.
                    owner.legendValue1.setVisibility(View.GONE);
                    owner.legendValue2.setVisibility(View.GONE);
                    owner.legendValue3.setVisibility(View.GONE);
                    owner.legendDot1.setVisibility(View.GONE);
                    owner.legendDot2.setVisibility(View.GONE);
                    owner.legendDot3.setVisibility(View.GONE);

                    // Only a null cache triggers a load; a non-null cache, even an empty one, is
                    // parsed directly. weeklyData is the field SecondaryResponseParser fills.
                    if (owner.weeklyData == null)
                    {
                        owner.reloadKLine(activity);
                    }
                    else
                    {
                        StockChartView.parseKLine(owner, activity, owner.weeklyData);
                    }
                }

                break;

            case 4:
                if (owner.defaultTab != 4)
                {
                    owner.conditionTextViews[4].setTextColor(ChartUtils.getSkinColorId(activity, "_ipo_ps_toptc"));
                    owner.conditionTextViews[owner.defaultTab].setTextColor(activity.getResources().getColor(2131427755));
                    owner.defaultTab = 4;
                    owner.category = "3";
                    // Two rows are shown and the third row and dot are hidden.
                    owner.legendValue1.setText("DIF -- ");
                    owner.legendValue2.setText("DEA -- ");
                    owner.legendValue1.setVisibility(View.VISIBLE);
                    owner.legendValue2.setVisibility(View.VISIBLE);
                    owner.legendValue3.setVisibility(View.GONE);
                    owner.legendDot1.setVisibility(View.VISIBLE);
                    owner.legendDot2.setVisibility(View.VISIBLE);
                    owner.legendDot3.setVisibility(View.GONE);

                    // Cached as dailyData. loadTechIndex receives "0" like the other loads.
                    if (owner.dailyData == null)
                    {
                        owner.loadTechIndex(activity, "0");
                    }
                    else
                    {
                        StockChartView.parseTechIndex(owner, activity, owner.dailyData);
                    }
                }

                break;

            case 5:
                if (owner.defaultTab != 5)
                {
                    owner.conditionTextViews[5].setTextColor(ChartUtils.getSkinColorId(activity, "_ipo_ps_toptc"));
                    owner.conditionTextViews[owner.defaultTab].setTextColor(activity.getResources().getColor(2131427755));
                    owner.defaultTab = 5;
                    owner.category = "2";
                    // Three rows in the same order as the up, mid and down lists from
                    // BollLoadTask.
                    owner.legendValue1.setText("UPPER -- ");
                    owner.legendValue2.setText("MID -- ");
                    owner.legendValue3.setText("LOWER -- ");
                    owner.legendValue1.setVisibility(View.VISIBLE);
                    owner.legendValue2.setVisibility(View.VISIBLE);
                    owner.legendValue3.setVisibility(View.VISIBLE);
                    owner.legendDot1.setVisibility(View.VISIBLE);
                    owner.legendDot2.setVisibility(View.VISIBLE);
                    owner.legendDot3.setVisibility(View.VISIBLE);

                    if (owner.monthlyData == null)
                    {
                        owner.loadSecondaryIndex(activity, "0");
                    }
                    else
                    {
                        StockChartView.parseSecondaryIndex(owner, activity, owner.monthlyData);
                    }
                }

                break;

            case 6:
                if (owner.defaultTab != 6)
                {
                    owner.conditionTextViews[6].setTextColor(ChartUtils.getSkinColorId(activity, "_ipo_ps_toptc"));
                    owner.conditionTextViews[owner.defaultTab].setTextColor(activity.getResources().getColor(2131427755));
                    owner.defaultTab = 6;
                    owner.category = "1";
                    // K, D and J follow the order of KdjLoadTask's list_data1 to list_data3.
                    owner.legendValue1.setText("K -- ");
                    owner.legendValue2.setText("D -- ");
                    owner.legendValue3.setText("J -- ");
                    owner.legendValue1.setVisibility(View.VISIBLE);
                    owner.legendValue2.setVisibility(View.VISIBLE);
                    owner.legendValue3.setVisibility(View.VISIBLE);
                    owner.legendDot1.setVisibility(View.VISIBLE);
                    owner.legendDot2.setVisibility(View.VISIBLE);
                    owner.legendDot3.setVisibility(View.VISIBLE);

                    // minuteData is the field that KdjResponseParser sets and KdjRetryCallback
                    // redraws from.
                    if (owner.minuteData == null)
                    {
                        owner.loadKdjIndex(activity, "0");
                    }
                    else
                    {
                        StockChartView.parseKdjIndex(owner, activity, owner.minuteData);
                    }
                }

                break;

            case 7:
                if (owner.defaultTab != 7)
                {
                    owner.conditionTextViews[7].setTextColor(ChartUtils.getSkinColorId(activity, "_ipo_ps_toptc"));
                    owner.conditionTextViews[owner.defaultTab].setTextColor(activity.getResources().getColor(2131427755));
                    owner.defaultTab = 7;
                    owner.category = "4";
                    owner.legendValue1.setText("ASI1 -- ");
                    owner.legendValue2.setText("ASI2 -- ");
                    owner.legendValue1.setVisibility(View.VISIBLE);
                    owner.legendValue2.setVisibility(View.VISIBLE);
                    owner.legendValue3.setVisibility(View.GONE);
                    owner.legendDot1.setVisibility(View.VISIBLE);
                    owner.legendDot2.setVisibility(View.VISIBLE);
                    owner.legendDot3.setVisibility(View.GONE);

                    // Tab 7 is backed by the fiveMinuteData cache.
                    if (owner.fiveMinuteData == null)
                    {
                        owner.loadDecodedIndex(activity, "0");
                    }
                    else
                    {
                        StockChartView.parseDecodedIndex(owner, activity, owner.fiveMinuteData);
                    }
                }
                break;
            case 8:
                if (owner.defaultTab != 8)
                {
                    owner.conditionTextViews[8].setTextColor(ChartUtils.getSkinColorId(activity, "_ipo_ps_toptc"));
                    owner.conditionTextViews[owner.defaultTab].setTextColor(activity.getResources().getColor(2131427755));
                    owner.defaultTab = 8;
                    owner.category = "5";
                    owner.legendValue1.setText("BISA -- ");
                    owner.legendValue1.setVisibility(View.VISIBLE);
                    owner.legendValue2.setVisibility(View.GONE);
                    owner.legendValue3.setVisibility(View.GONE);
                    owner.legendDot1.setVisibility(View.VISIBLE);
                    owner.legendDot2.setVisibility(View.GONE);
                    owner.legendDot3.setVisibility(View.GONE);

                    // Single-row legend, backed by the indexData cache.
                    if (owner.indexData == null)
                    {
                        owner.loadCompanyIndex(activity, "0");
                    }
                    else
                    {
                        StockChartView.parseCompanyIndex(owner, activity, owner.indexData);
                    }
                }
                break;

            case 9:
                if (owner.defaultTab != 9)
                {
                    owner.conditionTextViews[9].setTextColor(ChartUtils.getSkinColorId(activity, "_ipo_ps_toptc"));
                    owner.conditionTextViews[owner.defaultTab].setTextColor(activity.getResources().getColor(2131427755));
                    owner.defaultTab = 9;
                    owner.category = "6";
                    owner.legendValue1.setText("WR -- ");
                    owner.legendValue1.setVisibility(View.VISIBLE);
                    owner.legendValue2.setVisibility(View.GONE);
                    owner.legendValue3.setVisibility(View.GONE);
                    owner.legendDot1.setVisibility(View.VISIBLE);
                    owner.legendDot2.setVisibility(View.GONE);
                    owner.legendDot3.setVisibility(View.GONE);

                    // Tab 9 also uses a single-row legend, backed by extraData.
                    if (owner.extraData == null)
                    {
                        owner.loadExtraIndex(activity, "0");
                    }
                    else
                    {
                        StockChartView.parseExtraIndex(owner, activity, owner.extraData);
                    }
                }
                break;
        }
    }
}

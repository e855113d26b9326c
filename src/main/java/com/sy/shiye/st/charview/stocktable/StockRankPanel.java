/*
 * Builds a ranking table panel. The constructor inflates the layout, wires eleven action tabs and
 * starts a LoadTask, whose result fills the table through showRanking. Tab touches go through
 * TabTouchListener, which fetches new data and redraws the same table through ResultHandler and
 * showRanking. The panel object is the shared state: LoadTask writes source and the title,
 * TabTouchListener moves selectedIndex and selectedTab, and showRanking rebuilds the rows.
 * showRanking also reveals the average and total layouts, which stay INVISIBLE until the first
 * data arrives.
 */
package com.sy.shiye.st.charview.stocktable;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.sy.shiye.st.R;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;

import java.util.HashMap;
import java.util.List;

public final class StockRankPanel
{
    View rootView;
    TextView titleView;
    TextView totalNameView;
    TextView totalView;
    TextView totalBox;
    TextView avgNameView;
    TextView avgView;
    BaseActivity activity;
    /**
     * Written by LoadTask from the response and shown in titleView.
     */
    String source;
    TextView[] actionTabs;
    /**
     * Kept in step with selectedIndex by TabTouchListener; starts as tab 0, matching selectedIndex
     * 0.
     */
    TextView selectedTab;
    int selectedIndex;
    LinearLayout avgLayout;
    LinearLayout totalLayout;

    public StockRankPanel(BaseActivity activity, String stockCode, Handler handler)
    {
        selectedIndex = 0;
        this.activity = activity;
        LayoutInflater inflater = LayoutInflater.from(activity);
        // The views must exist before the task starts, because its onPostExecute writes to
        // titleView and actionTabs.
        initViews(inflater, handler);
        (new LoadTask(this,inflater, handler)).execute(new String[] {
            stockCode
        });
    }

    public final View getRootView()
    {
        return rootView;
    }

    private void initViews(LayoutInflater inflater, Handler handler)
    {
        rootView = inflater.inflate(R.layout.industry_cashflow_table, null);
        avgView = (TextView)rootView.findViewById(0x7f0703e7);
        totalView = (TextView)rootView.findViewById(0x7f0703eb);
        totalNameView = (TextView)rootView.findViewById(0x7f0703e9);
        totalBox = (TextView)rootView.findViewById(0x7f0703ea);
        avgNameView = (TextView)rootView.findViewById(0x7f0703e5);
        titleView = (TextView)rootView.findViewById(0x7f07009e);
        avgLayout = (LinearLayout)rootView.findViewById(0x7f0703e4);
        totalLayout = (LinearLayout)rootView.findViewById(0x7f0703e8);
        // Both blocks stay hidden until showRanking fills them from the last list entry and sets
        // them VISIBLE.
        avgLayout.setVisibility(View.INVISIBLE);
        totalLayout.setVisibility(View.INVISIBLE);
        actionTabs = new TextView[11];
        for(int i = 0; i < 11; i++)
        {
            // Each tab is found by name, built as the prefix plus the plain index, so i = 3 gives
            // "i_cf_actiontv03" and i = 10 gives "i_cf_actiontv010".
            actionTabs[i] = (TextView)rootView.findViewById(activity.getResources().getIdentifier((new StringBuilder("i_cf_actiontv0")).append(i).toString(), "id", activity.getPackageName()));
            // Each listener keeps its own index, which selects the flag sent when that tab is
            // tapped.
            actionTabs[i].setOnTouchListener(new TabTouchListener(this, i, inflater, handler));
        }

        // Tab 0 starts with the same pressed drawable and color that TabTouchListener applies, so
        // the look agrees with the initial selectedIndex of 0.
        actionTabs[0].setBackgroundResource(ChartUtils.getSkinDrawableId(activity, "_i_cf_tabbg_p"));
        actionTabs[0].setTextColor(ChartUtils.getSkinColorId(activity, "_ipo_ps_toptc"));
        selectedTab = actionTabs[0];
    }

    /**
     * Rebuilds the table from a list of row maps. Every entry but the last becomes a four-column
     * row showing ranking, company, code and unit, and the last entry fills the average and total
     * summary. For example, 11 entries give rows from indices 0 to 9, and index 10 is the summary.
     * The list must be non-empty.
     */
    static void showRanking(StockRankPanel panel, LayoutInflater layoutinflater, List list_data1)
    {
        LinearLayout ll_tab = (LinearLayout)panel.rootView.findViewById(0x7f0703e3);
        // Clearing first makes a tab refresh replace the rows instead of appending to them.
        ll_tab.removeAllViews();
        for (int i = 0; i < list_data1.size() - 1; i++)
        {
            View view = layoutinflater.inflate(R.layout.id_finance_table_itemlayout, null);
            TextView tv_left = (TextView)view.findViewById(0x7f0703a5);
            TextView tv_middle = (TextView)view.findViewById(0x7f0703a6);
            TextView tv_right1 = (TextView)view.findViewById(0x7f0703a7);
            TextView tv_right2 = (TextView)view.findViewById(0x7f0703a8);
            HashMap hashmap_item = (HashMap)list_data1.get(i);
            if(i != list_data1.size() - 1)
            {
                tv_left.setText((CharSequence)hashmap_item.get("ranking"));
                tv_middle.setText((CharSequence)hashmap_item.get("company"));
                tv_right1.setText((CharSequence)hashmap_item.get("code"));
                tv_right2.setText((CharSequence)hashmap_item.get("unit"));
                // Row 0 gets the itembg01 skin and a fixed text color. After that, odd rows use
                // the fixed itembg02 drawable and even rows the itembg03 skin, so rows 1, 3, 5
                // differ from rows 2, 4, 6.
                if(i == 0)
                {
                    tv_left.setBackgroundResource(ChartUtils.getSkinDrawableId(panel.activity, "_middle_ls_itembg01_id"));
                    tv_middle.setBackgroundResource(ChartUtils.getSkinDrawableId(panel.activity, "_middle_ls_itembg01_id"));
                    tv_right1.setBackgroundResource(ChartUtils.getSkinDrawableId(panel.activity, "_middle_ls_itembg01_id"));
                    tv_right2.setBackgroundResource(ChartUtils.getSkinDrawableId(panel.activity, "_middle_ls_itembg01_id"));
                    tv_left.setTextColor(panel.activity.getResources().getColor(0x7f0b0002));
                    tv_middle.setTextColor(panel.activity.getResources().getColor(0x7f0b0002));
                    tv_right1.setTextColor(panel.activity.getResources().getColor(0x7f0b0002));
                    tv_right2.setTextColor(panel.activity.getResources().getColor(0x7f0b0002));
                } else
                if(i % 2 != 0)
                {
                    tv_left.setBackgroundResource(R.drawable.middle_ls_itembg02_id);
                    tv_middle.setBackgroundResource(R.drawable.middle_ls_itembg02_id);
                    tv_right1.setBackgroundResource(R.drawable.middle_ls_itembg02_id);
                    tv_right2.setBackgroundResource(R.drawable.middle_ls_itembg02_id);
                } else
                {
                    tv_left.setBackgroundResource(ChartUtils.getSkinDrawableId(panel.activity, "_middle_ls_itembg03_id"));
                    tv_middle.setBackgroundResource(ChartUtils.getSkinDrawableId(panel.activity, "_middle_ls_itembg03_id"));
                    tv_right1.setBackgroundResource(ChartUtils.getSkinDrawableId(panel.activity, "_middle_ls_itembg03_id"));
                    tv_right2.setBackgroundResource(ChartUtils.getSkinDrawableId(panel.activity, "_middle_ls_itembg03_id"));
                }
                // Only the company cell is clickable; it opens the stock using the whole row map.
                tv_middle.setOnClickListener(new RowClickListener(panel,hashmap_item));
            }
            ll_tab.addView(view);
        }

        // the last entry holds the average and total summary
        HashMap hashmap_item = (HashMap)list_data1.get(list_data1.size() - 1);
        panel.avgView.setText((CharSequence)hashmap_item.get("avg"));
        panel.totalView.setText((CharSequence)hashmap_item.get("total"));
        panel.avgNameView.setText((CharSequence)hashmap_item.get("avgName"));
        panel.totalNameView.setText((CharSequence)hashmap_item.get("totalName"));
        panel.totalNameView.setBackgroundResource(ChartUtils.getSkinDrawableId(panel.activity, "_middle_ls_itembg03_id"));
        panel.totalBox.setBackgroundResource(ChartUtils.getSkinDrawableId(panel.activity, "_middle_ls_itembg03_id"));
        panel.totalView.setBackgroundResource(ChartUtils.getSkinDrawableId(panel.activity, "_middle_ls_itembg03_id"));
        // The summary appears only once data has been drawn; initViews hides it.
        panel.avgLayout.setVisibility(View.VISIBLE);
        panel.totalLayout.setVisibility(View.VISIBLE);
    }

}

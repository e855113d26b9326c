/*
 * Binds rows for a horizontally scrolling stock table. Each element of datas is a list of strings:
 * its leading cells fill the column TextViews, and its last two cells hold the code and a type
 * value. oneDatas gives the name shown at the same position. getView inflates a row once, builds
 * its column TextViews and caches the views in a UsStockViewHolder. On every bind it refills the
 * texts, hands the row's scroll view to the activity and attaches a UsStockItemClickListener for
 * that position.
 */
package com.sy.shiye.st.activity.homepage.us;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.ui.UsStockScrollView;

import java.util.List;

final class UsStockAdapter extends BaseAdapter {

    final UsStockThreeTypeActivity activity;
    /**
     * Number of leading cells shown as scrolling columns, which is every cell except the trailing
     * code and type cells. It is fixed when the adapter is built.
     */
    private final int COUNT;
    /**
     * Row lists of strings, indexed by list position; read by getView and by
     * UsStockItemClickListener at click time.
     */
    List datas;
    /**
     * Names indexed by list position, parallel to datas, so both lists need matching lengths.
     */
    List oneDatas;
    int total;

    public UsStockAdapter(UsStockThreeTypeActivity activity, Context context, List list,List list1) {

    	this.activity = activity;

        
    	datas = list;
    	oneDatas=list1;
    	
    	// Row 0 fixes the row width, so the list must not be empty. For example, rows of 7 cells
    	// give total 7 and COUNT 5: cells 0 to 4 are columns, cell 5 is the code and cell 6 is the
    	// type.
    	total=((List) list.get(0)).size();
        COUNT = total - 2;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewgroup) {
        UsStockViewHolder holder;
        if (view == null) {
            holder = new UsStockViewHolder(activity);
            
            // 绑定布局
            view = activity.inflater.inflate(R.layout.common_item_hlistview5, null);
            
            holder.columnsLayout = (LinearLayout) view.findViewById(R.id.as_holder_view);
            holder.nameView = (TextView) view.findViewById(R.id.as_coloum_name);
            holder.codeView = (TextView) view.findViewById(R.id.as_coloum_code);

            // 初始化条目布局
            holder.rowLayout = (RelativeLayout) view.findViewById(R.id.rl_container);
            holder.rowLayout.setLayoutParams(activity.tabParams);

            // 初始化滚动对象 并保存
            holder.scrollView = (UsStockScrollView) view.findViewById(R.id.hsv_container);
            
            // The column TextViews are created only when a row is first inflated; a recycled row
            // keeps the ones it already has.
            int l = COUNT;
            for (int i1 = 0; i1 < l; i1++) {
                TextView textview = new TextView(activity);
                textview.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                textview.setGravity(Gravity.CENTER);
                textview.setMaxLines(2);

                holder.columnsLayout.addView(textview);
                textview.setLayoutParams(activity.tabParams);

                // 设置颜色
                textview.setTextColor(activity.getResources().getColor(2131427454));
                textview.setText((CharSequence) ((List) datas.get(i)).get(i1));
            }

            // 保存holder
            view.setTag(holder);
        } else {
            // A recycled row already holds COUNT TextViews in columnsLayout, so getChildAt below
            // matches column j to cell j.
            holder = (UsStockViewHolder) view.getTag();
        }

        // Odd positions get a fixed drawable, and even positions get one looked up through
        // ChartUtils for the current skin.
        if (i % 2 != 0) {
            view.setBackgroundResource(R.drawable.middle_ls_itembg02);
        } else {
            view.setBackgroundResource(ChartUtils.getSkinDrawableId(activity, "_middle_ls_itembg03"));
        }

        // 设置栏目数据
        int i1 = COUNT;
        // Texts are set again on every call because a recycled view may have shown a different
        // row.
        for (int j = 0; j < i1; j++) {
            TextView textview = (TextView) holder.columnsLayout.getChildAt(j);
            textview.setText((CharSequence) ((List) datas.get(i)).get(j));
        }

        // 把滚动条设置到指定对象
        activity.addScrollView(holder.scrollView);
        // 填充名称与代码
        holder.codeView.setText((CharSequence) ((List) datas.get(i)).get(total - 2));
        holder.nameView.setText((CharSequence) oneDatas.get(i));
        // 点击条目触仓
        holder.rowLayout.setOnClickListener(new UsStockItemClickListener(this, i));
        return view;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself as an Integer, not the row data.
        return Integer.valueOf(i);
    }

    @Override
    public long getItemId(int i) {
        return (long) i;
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver dataSetObserver) {
        // A null observer is ignored instead of being passed to BaseAdapter.
        if (dataSetObserver != null) {
            super.unregisterDataSetObserver(dataSetObserver);
        }
    }

    /**
     * 重设主数据
     * 
     * @param list
     */
    public void setDatas(List list) {
        // total and COUNT are not recomputed here, so a new list must keep the same row width as
        // the first one.
        datas = list;
    }

    /**
     * 重设从数据
     * 
     * @param list
     */
    public void setOneDatas(List list) {
    	oneDatas = list;
    }
}

/*
 * List adapter for RZRQMoreActivity's table. Each row shows a name from oneDatas beside a
 * scrollable strip of value cells taken from the matching inner list of datas. The number of cells
 * is fixed at construction as total minus 6, where total is the size of the first inner list; the
 * last six values are not shown, and StockItemClickListener reads some of them to open the stock
 * screen. Each bound row passes its scroll view and position to the activity's addScrollView.
 */
package com.sy.shiye.st.activity.leftmenufunction;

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
import com.sy.shiye.st.ui.RZRQScrollView;

import java.util.List;

final class RzrqStockAdapter extends BaseAdapter {
    final RZRQMoreActivity activity;
    List datas;
    List oneDatas;
    int total;

    private final int COUNT;

    public RzrqStockAdapter(RZRQMoreActivity rZRQMoreActivity, Context context, List list, List list2) {
        this.activity = rZRQMoreActivity;
        this.datas = list;
        this.oneDatas = list2;
        // The list must be non-empty. total comes from the first row only and is not updated by
        // setDatas, so every row needs at least that many values. For example, rows of 10 give
        // total 10 and COUNT 4.
        this.total = ((List) list.get(0)).size();
        this.COUNT = this.total - 6;
    }

    @Override
    public final View getView(int position, View view, ViewGroup viewGroup) {
        RzrqViewHolder viewHolder;
        // Cells are built only when a row view is created; a recycled view keeps its COUNT
        // TextViews, which are only refilled below.
        if (view == null) {
            viewHolder = new RzrqViewHolder(this.activity);
            view = this.activity.inflater.inflate(R.layout.common_item_hlistview4, null);
            viewHolder.cellContainer = (LinearLayout) view.findViewById(2131165370);
            viewHolder.nameText = (TextView) view.findViewById(2131165368);
            viewHolder.hiddenText = (TextView) view.findViewById(2131165369);
            viewHolder.hiddenText.setVisibility(View.GONE);
            viewHolder.rowLayout = (RelativeLayout) view.findViewById(2131165367);
            viewHolder.rowLayout.setLayoutParams(this.activity.tabLayoutParams);
            viewHolder.scrollView = (RZRQScrollView) view.findViewById(2131165365);
            for (int column = 0; column < this.COUNT; column++) {
                TextView textView = new TextView(this.activity);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15.0f);
                textView.setGravity(Gravity.CENTER);
                textView.setMaxLines(2);
                viewHolder.cellContainer.addView(textView);
                textView.setLayoutParams(this.activity.tabLayoutParams);
                textView.setTextColor(this.activity.getResources().getColor(2131427454));
                textView.setText((CharSequence) ((List) this.datas.get(position)).get(column));
            }
            view.setTag(viewHolder);
        } else {
            viewHolder = (RzrqViewHolder) view.getTag();
        }
        // Odd positions get one background and even positions a skin-dependent drawable, which
        // gives alternating stripes.
        if (position % 2 != 0) {
            view.setBackgroundResource(R.drawable.middle_ls_itembg02);
        } else {
            view.setBackgroundResource(ChartUtils.getSkinDrawableId(this.activity, "_middle_ls_itembg03"));
        }
        // Refilled on every bind because a recycled view still holds the previous row's text.
        for (int column = 0; column < this.COUNT; column++) {
            ((TextView) viewHolder.cellContainer.getChildAt(column)).setText((CharSequence) ((List) this.datas.get(position)).get(column));
        }
        this.activity.addScrollView(viewHolder.scrollView, position);
        viewHolder.nameText.setText((CharSequence) this.oneDatas.get(position));
        // A new listener on each bind captures the current position, so a recycled view opens the
        // row it now shows.
        viewHolder.rowLayout.setOnClickListener(new StockItemClickListener(this, position));
        return view;
    }

    @Override
    public final int getCount() {
        return this.datas.size();
    }

    @Override
    public final Object getItem(int position) {
        return position;
    }

    @Override
    public final long getItemId(int position) {
        return (long) position;
    }

    @Override
    public final void unregisterDataSetObserver(DataSetObserver observer) {
        if (observer != null) {
            super.unregisterDataSetObserver(observer);
        }
    }

    public final void setDatas(List list) {
        this.datas = list;
    }

    public final void setOneDatas(List list) {
        this.oneDatas = list;
    }
}

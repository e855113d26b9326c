/*
 * Adapts a table of rows to a list in which each row has a title plus a horizontally scrolling set
 * of cells. Each row of datas holds the visible cells first, followed by six attribute values that
 * StockClickListener reads. Column TextViews are built once per inflated view and cached in a
 * ViewHolder through the view's tag. The ViewHolder is then reused to rebind text, background,
 * scroll registration and the click listener.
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
import com.sy.shiye.st.ui.DZJYScrollView;

import java.util.List;

final class StockListAdapter extends BaseAdapter {
    /**
     * COUNT is the number of visible columns, set once from the first row.
     */
    private final int COUNT;
    final DZJYMoreActivity activity;
    int total;
    /**
     * datas holds one List per row, and oneDatas holds the matching row titles at the same
     * positions.
     */
    List datas;
    List oneDatas;

    public StockListAdapter(DZJYMoreActivity dzjyMoreActivity, Context context, List datas, List oneDatas) {
        this.activity = dzjyMoreActivity;
        this.datas = datas;
        this.oneDatas = oneDatas;
        // datas must be non-empty. total is taken only from row 0, so every row needs that same
        // length.
        this.total = ((List) datas.get(0)).size();
        // the last six entries of a row are stock attributes, not shown columns
        this.COUNT = this.total - 6;
    }

    @Override
    public final int getCount() {
        return this.datas.size();
    }

    @Override
    public final Object getItem(int position) {
        return Integer.valueOf(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
            // A fresh view gets exactly COUNT cell TextViews, which later rebinding expects to
            // find at child indexes 0 to COUNT-1.
            ViewHolder newHolder = new ViewHolder(this.activity);
            view = this.activity.inflater.inflate(R.layout.common_item_hlistview3, null);
            newHolder.itemContainer = (LinearLayout) view.findViewById(2131165370);
            newHolder.titleView = (TextView) view.findViewById(2131165368);
            newHolder.subtitleView = (TextView) view.findViewById(2131165369);
            newHolder.subtitleView.setVisibility(View.GONE);
            newHolder.rowLayout = (RelativeLayout) view.findViewById(2131165367);
            newHolder.rowLayout.setLayoutParams(this.activity.narrowParams);
            newHolder.scrollView = (DZJYScrollView) view.findViewById(2131165365);
            for (int column = 0; column < this.COUNT; column++) {
                TextView textView = new TextView(this.activity);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15.0f);
                textView.setGravity(Gravity.CENTER);
                textView.setMaxLines(2);
                newHolder.itemContainer.addView(textView);
                // The last two columns use wideParams, so with COUNT 4, columns 2 and 3 are wide
                // and columns 0 and 1 are narrow.
                if (column == this.COUNT - 1 || column == this.COUNT - 2) {
                    textView.setLayoutParams(this.activity.wideParams);
                } else {
                    textView.setLayoutParams(this.activity.narrowParams);
                }
                textView.setTextColor(this.activity.getResources().getColor(2131427454));
                textView.setText((CharSequence) ((List) this.datas.get(position)).get(column));
            }
            view.setTag(newHolder);
            viewHolder = newHolder;
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // Background alternates by position: odd rows use the fixed drawable and even rows use the
        // skin-dependent one.
        if (position % 2 != 0) {
            view.setBackgroundResource(R.drawable.middle_ls_itembg02);
        } else {
            view.setBackgroundResource(ChartUtils.getSkinDrawableId(this.activity, "_middle_ls_itembg03"));
        }
        // Text is rebound on every call, because a recycled view still holds the cells of its
        // previous position.
        for (int column = 0; column < this.COUNT; column++) {
            ((TextView) viewHolder.itemContainer.getChildAt(column)).setText((CharSequence) ((List) this.datas.get(position)).get(column));
        }
        // The row's scroll view is handed to the activity with its position each time, so reused
        // views register again.
        this.activity.addScrollView(viewHolder.scrollView, position);
        viewHolder.titleView.setText((CharSequence) this.oneDatas.get(position));
        // A new listener is attached for each bind, so a click uses the position the view
        // currently shows.
        viewHolder.rowLayout.setOnClickListener(new StockClickListener(this, position));
        return view;
    }

    @Override
    public final void unregisterDataSetObserver(DataSetObserver dataSetObserver) {
        // A null observer is ignored instead of being passed to the base class.
        if (dataSetObserver != null) {
            super.unregisterDataSetObserver(dataSetObserver);
        }
    }

    /**
     * Only the list is replaced; total and COUNT are not recomputed, so the new rows must keep the
     * original length.
     */
    public final void setDatas(List list) {
        this.datas = list;
    }

    public final void setOneDatas(List list) {
        this.oneDatas = list;
    }
}

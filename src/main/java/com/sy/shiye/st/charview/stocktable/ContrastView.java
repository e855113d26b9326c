/*
 * Builds a two-part comparison table: a column of row names and a grid of value cells, filled from
 * a list of value rows followed by a final names list. The constructor inflates the layout and
 * prepares the arrow drawables. When a payload string is given, it shows a progress dialog and
 * starts ContrastDataTask, which later calls populate. populate creates the cell views and
 * attaches SortHeaderClickListener to header cells and StockDetailClickListener to name cells. The
 * rows, cells, headerCells, ascending and sortedColumn fields are shared with those listeners,
 * which reorder rows and rewrite cell text in place.
 */
package com.sy.shiye.st.charview.stocktable;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;
import com.sy.shiye.st.R;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.CommonUtils;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;

public final class ContrastView
{

    public ContrastView(BaseActivity baseactivity, String s, Handler handler, int i, String s1)
    {
        // maxLength starts at the same floor of 9 that the task applies; sortedColumn 0 with
        // descending order is the sort state the first header click reads.
        maxLength = 9;
        ascending = false;
        sortedColumn = 0;
        title = s1;
        LayoutInflater layoutinflater = LayoutInflater.from(baseactivity);
        // The dialog is shown only when there is a payload, matching the task started below, whose
        // onPostExecute dismisses it.
        if(!CommonUtils.isEmpty(s))
            baseactivity.showProgressDialog("", "\u52A0\u8F7D\u4E2D...", true);
        view = layoutinflater.inflate(R.layout.middle_lastlayout2, null);
        titleView = (TextView)view.findViewById(0x7f07009e);
        sortArrow = baseactivity.getResources().getDrawable(R.drawable.high_low);
        // Bounds are set to the minimum size because setCompoundDrawables, used to place these
        // arrows on header cells, draws each drawable at its own bounds.
        sortArrow.setBounds(0, 0, sortArrow.getMinimumWidth(), sortArrow.getMinimumHeight());
        highArrow = baseactivity.getResources().getDrawable(ChartUtils.getSkinDrawableId(baseactivity, "_high"));
        highArrow.setBounds(0, 0, highArrow.getMinimumWidth(), highArrow.getMinimumHeight());
        lowArrow = baseactivity.getResources().getDrawable(ChartUtils.getSkinDrawableId(baseactivity, "_low"));
        lowArrow.setBounds(0, 0, lowArrow.getMinimumWidth(), lowArrow.getMinimumHeight());
        if(!CommonUtils.isEmpty(s))
        {
            (new ContrastDataTask(this, baseactivity, layoutinflater, handler, i)).execute(new String[] {
                s
            });
            pendingRows = new ArrayList();
        }
    }

    public final View getView()
    {
        return view;
    }

    // Builds the table: the last entry of list holds the company names, the first entry the column headers.
    final void populate(BaseActivity baseactivity, LayoutInflater layoutinflater, List list, int index)
    {
        // rows keeps this same list object, so the sort listener's in-place reordering and the
        // task's clear on reload both act on it.
        rows = list;
        rowContainer = (LinearLayout)view.findViewById(0x7f07037b);
        headerContainer = (LinearLayout)view.findViewById(0x7f070379);
        addButton = (ImageView)view.findViewById(0x7f07052e);
        addButton.setVisibility(View.GONE);
        addButton.setImageResource(ChartUtils.getSkinDrawableId(baseactivity, "_val_addbtn_bg"));
        Drawable drawable = baseactivity.getResources().getDrawable(R.drawable.val_dbtn_bg);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        LinearLayout.LayoutParams headerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int)(140F * AppConfig.getThirdScreenWidth()));
        // Cell width scales by maxLength / 9 in integer arithmetic, so maxLength 9 to 17 gives
        // factor 1 and 18 to 26 gives factor 2; a maxLength of 20 makes each cell twice as wide as
        // one of 12.
        LinearLayout.LayoutParams cellParams = new LinearLayout.LayoutParams((int)(baseactivity.screenWidth / 13 * 3.5D * (maxLength / 9)), (int)(140F * AppConfig.getThirdScreenWidth()));
        List names = (List)list.get(list.size() - 1);
        int rowCount = names.size();
        // columnCount counts the values in row 0; the last two values of each row are not shown as
        // cells, and StockDetailClickListener reads them at columnCount - 2 and columnCount - 1.
        // Each row therefore needs at least two values, or the arrays below get a negative size.
        int columnCount = ((List)list.get(0)).size();
        // The arrays have 50 spare rows beyond rowCount; only indexes below rowCount are filled
        // here and read by the listeners.
        cells = (TextView[][])Array.newInstance(TextView.class, new int[] {
            rowCount + 50, columnCount - 2
        });
        cellViews = (View[][])Array.newInstance(View.class, new int[] {
            rowCount + 50, columnCount - 2
        });
        headerCells = new TextView[rowCount + 50];
        for(int row = 0; row < rowCount; row++)
        {
            TextView nameView = new TextView(baseactivity);
            headerCells[row] = nameView;
            nameView.setLayoutParams(headerParams);
            nameView.setPadding(20, 0, 0, 0);
            // Row 0 is the header of the name column, so it is centred, given the header
            // background and later disabled; other rows alternate by parity, odd rows taking one
            // colour and even rows the skin colour.
            if(row != 0)
                nameView.setGravity(Gravity.CENTER_VERTICAL);
            else
                nameView.setGravity(Gravity.CENTER);
            nameView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13F);
            nameView.setMaxLines(2);
            nameView.setEllipsize(TextUtils.TruncateAt.END);
            if(row == 0)
            {
                nameView.setBackgroundResource(ChartUtils.getSkinDrawableId(baseactivity, "_middle_ls_itembg01"));
                nameView.setTextColor(baseactivity.getResources().getColor(0x7f0b0002));
            } else
            if(row % 2 != 0)
                nameView.setBackgroundColor(baseactivity.getResources().getColor(0x7f0b0002));
            else
                nameView.setBackgroundColor(ChartUtils.getSkinColorId(baseactivity, "_market_itembg_tv01"));
            nameView.setText((CharSequence)names.get(row));
            headerContainer.addView(nameView);
            LinearLayout rowLayout = new LinearLayout(baseactivity);
            for(int column = 0; column < columnCount - 2; column++)
            {
                View cellView = layoutinflater.inflate(R.layout.valuetiontableitem, null);
                TextView cellText = (TextView)cellView.findViewById(0x7f0700b8);
                cells[row][column] = cellText;
                cellViews[row][column] = cellView;
                if(row == 0)
                {
                    String header = (String)((List)list.get(row)).get(column);
                    // Header text shrinks with length: up to 10 characters stays at 13dip, 11 to
                    // 16 uses 11dip and 17 or more uses 10dip, so a 12-character header is drawn
                    // at 11dip.
                    if(header.length() > 10 && header.length() < 17)
                        cellText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11F);
                    else
                    if(header.length() >= 17)
                        cellText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10F);
                    else
                        cellText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13F);
                    // Every header starts with the neutral sort arrow; SortHeaderClickListener
                    // puts the high or low arrow on the sorted column and restores this one on the
                    // previous column.
                    cellText.setCompoundDrawables(null, null, sortArrow, null);
                    cellText.setText(header);
                    cellText.setTextColor(baseactivity.getResources().getColor(0x7f0b0002));
                    cellView.setBackgroundResource(ChartUtils.getSkinDrawableId(baseactivity, "_middle_ls_itembg01"));
                    nameView.setEnabled(false);
                    // The listener gets this header's TextView so it can set the direction arrow
                    // on the clicked column.
                    cellView.setOnClickListener(new SortHeaderClickListener(this, column, row, rowCount, columnCount, cellText));
                } else
                {
                    // Value cells use the same odd/even striping as the name column, so each row
                    // reads as one band.
                    if(row % 2 != 0)
                        cellView.setBackgroundColor(baseactivity.getResources().getColor(0x7f0b0002));
                    else
                        cellView.setBackgroundColor(ChartUtils.getSkinColorId(baseactivity, "_market_itembg_tv01"));
                    cellText.setTextColor(baseactivity.getResources().getColor(0x7f0b007e));
                    if(row != rowCount)
                        cellText.setText((CharSequence)((List)list.get(row)).get(column));
                    cellText.setEllipsize(TextUtils.TruncateAt.END);
                    cellText.setSingleLine(true);
                }
                cellView.setLayoutParams(cellParams);
                rowLayout.addView(cellView);
            }

            // Every name cell, the header included, gets a detail listener, which receives the
            // names list and the full rows list to look up the row's two trailing values.
            nameView.setOnClickListener(new StockDetailClickListener(this, row, rowCount, index, baseactivity, names, list, columnCount));
            rowContainer.addView(rowLayout, new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
        }

    }

    String source;
    View view;
    TextView titleView;
    private List pendingRows;
    ImageView addButton;
    LinearLayout rowContainer;
    LinearLayout headerContainer;
    private String title;
    int maxLength;
    Drawable highArrow;
    Drawable lowArrow;
    Drawable sortArrow;
    TextView cells[][];
    View cellViews[][];
    TextView headerCells[];
    List rows;
    boolean ascending;
    int sortedColumn;
}

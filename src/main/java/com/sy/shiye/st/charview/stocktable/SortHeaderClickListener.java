/*
 * Sorts the comparison table by one value column when its header is clicked and rewrites the
 * existing cell texts in the new order. onClick sets the direction on the shared ContrastView
 * before sorting, because ValueComparator reads it during the sort. Names travel with their rows
 * during the sort and are rebuilt into a fresh last list afterwards.
 */
package com.sy.shiye.st.charview.stocktable;

import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

final class SortHeaderClickListener
    implements android.view.View.OnClickListener
{

    SortHeaderClickListener(ContrastView contrastview, int i, int j, int k, int l, TextView textview)
    {
        view = contrastview;
        column = i;
        row = j;
        rowCount = k;
        columnCount = l;
        sortHeader = textview;
    }

    public final void onClick(View clickedView)
    {
        // Clicking the column already sorted descending switches to ascending; any other click,
        // including a first click on a new column or a third click on the same one, sorts
        // descending.
        if(view.sortedColumn == column && !view.ascending)
            view.ascending = true;
        else
            view.ascending = false;
        // row is the header row index passed by populate, so this puts the neutral arrow back on
        // the previously sorted header.
        view.cells[row][view.sortedColumn].setCompoundDrawables(null, null, view.sortArrow, null);
        view.sortedColumn = column;
        List headerRow = (List)view.rows.get(0);
        List nameRow = (List)view.rows.get(-1 + view.rows.size());
        view.rows.remove(nameRow);
        view.rows.remove(headerRow);
        // Data row i pairs with name i + 1 because index 0 of the names list labels the name
        // column; with rows [H, A, B, N] and N = [label, x, y], A gets x and B gets y appended as
        // its last value.
        for(int i = 0; i < view.rows.size(); i++)
            ((List)view.rows.get(i)).add((String)nameRow.get(i + 1));

        System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
        Collections.sort(view.rows, new ValueComparator(this, column));
        // The new names list starts with a fixed label, then takes and removes each sorted row's
        // appended last value, which returns every row to its previous length.
        List newNameRow = new ArrayList();
        newNameRow.add("\u516C\u53F8\u540D\u79F0");
        for(int j = 0; j < view.rows.size(); j++)
        {
            newNameRow.add((String)((List)view.rows.get(j)).get(-1 + ((List)view.rows.get(j)).size()));
            ((List)view.rows.get(j)).remove(-1 + ((List)view.rows.get(j)).size());
        }

        // Restores the [header, data rows, names] shape that populate and StockDetailClickListener
        // index into.
        view.rows.add(newNameRow);
        view.rows.add(0, headerRow);
        List lastRow = (List)view.rows.get(-1 + view.rows.size());
        // Only the text changes; the views keep their positions, so the striped backgrounds stay
        // where they were.
        for(int k = 0; k < rowCount; k++)
        {
            view.headerCells[k].setText((CharSequence)lastRow.get(k));
            for(int l = 0; l < columnCount - 2; l++)
                view.cells[k][l].setText((CharSequence)((List)view.rows.get(k)).get(l));

        }

        if(view.ascending)
            sortHeader.setCompoundDrawables(null, null, view.highArrow, null);
        else
            sortHeader.setCompoundDrawables(null, null, view.lowArrow, null);
    }

    final ContrastView view;
    private final int column;
    private final int row;
    private final TextView sortHeader;
    private final int rowCount;
    private final int columnCount;
}

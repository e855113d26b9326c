/*
 * Orders two table rows by the cell at one column, taking the direction from the StockBoardView's
 * loaded flag.
 */
package com.sy.shiye.st.charview.stocktable;

import com.sy.shiye.st.util.HttpUtils;

import java.util.Comparator;
import java.util.List;

final class RowComparator2
    implements Comparator
{
    private final int column;
    final TableSortTask owner;

    RowComparator2(TableSortTask tablesorttask, int i)
    {
        super();
        owner = tablesorttask;
        column = i;
    }

    public final int compare(Object first, Object second)
    {
        return compareRows((List)first, (List)second);
    }

    private int compareRows(List list, List list1)
    {
        int i = 0;
        try {
            String s = (String)list.get(column);
            String s1 = (String)list1.get(column);
            // Non-numeric cells are compared as text, the rest as numbers
            if(HttpUtils.containsChinese(s) || "- -".equals(s) || "--".equals(s) || HttpUtils.containsChinese(s1) || "- -".equals(s1) || "--".equals(s1))
            {
                // With loaded false the text order is reversed, giving descending order; with true
                // it is ascending.
                if(!owner.owner.owner.loaded)
                    i = s1.compareTo(s);
                else
                    i = s.compareTo(s1);
            } else
            {
                // A percent sign is stripped first, so "12.5%" compares as 12.5.
                double d = Double.parseDouble(((String)list.get(column)).replaceAll("%", ""));
                double d1 = Double.parseDouble(((String)list1.get(column)).replaceAll("%", ""));
                // Loaded false sorts numbers high to low: 5 against 3 gives -1, so 5 comes first;
                // loaded true gives 1 for the same pair.
                if(!owner.owner.owner.loaded)
                    if(d < d1)
                        i = 1;
                    else
                    if(d > d1)
                        i = -1;
                    else
                        i = 0;
                else
                if(d > d1)
                    i = 1;
                else
                if(d < d1)
                    i = -1;
                else
                    i = 0;
            }
        } catch (NumberFormatException e) {
            // An unparsable cell leaves the result at 0, so the two rows count as equal.
            e.printStackTrace();
        }
        return i;
    }
}

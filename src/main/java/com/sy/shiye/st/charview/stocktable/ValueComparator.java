/*
 * Orders comparison rows numerically by one column for SortHeaderClickListener, reading the
 * current direction from the shared view on every compare.
 */
package com.sy.shiye.st.charview.stocktable;

import java.util.Comparator;
import java.util.List;

final class ValueComparator
    implements Comparator
{

    ValueComparator(SortHeaderClickListener sortheaderclicklistener, int i)
    {
        clickListener = sortheaderclicklistener;
        column = i;
    }

    public final int compare(Object first, Object second)
    {
        return compareRows((List)first, (List)second);
    }

    // "--" marks a missing value; it is placed at the end in either sort direction.
    private int compareRows(List list, List list1)
    {
        int result = -1;
        try
        {
            // second defaults to the low sentinel, which is already the right value for a "--" in
            // descending order.
            double second = -99999999D;
            double first;
            if("--".equals(list.get(column)))
            {
                if(!clickListener.view.ascending)
                    first = -99999999D;
                else
                    first = 99999999D;
            } else
            {
                // A trailing percent sign is stripped before parsing, so "12.5%" compares as 12.5.
                first = Double.parseDouble(((String)list.get(column)).replaceAll("%", ""));
            }
            if("--".equals(list1.get(column)))
            {
                if(clickListener.view.ascending)
                    second = 99999999D;
            } else
            {
                second = Double.parseDouble(((String)list1.get(column)).replaceAll("%", ""));
            }
            // Descending returns 1 when first is smaller, so 12.5 sorts before 3; ascending
            // reverses this.
            if(!clickListener.view.ascending)
                result = first < second ? 1 : first > second ? -1 : 0;
            else
                result = first > second ? 1 : first < second ? -1 : 0;
        }
        catch(Exception exception) { }
        // Any exception, such as a non-numeric value, leaves result at -1 in either direction.
        return result;
    }

    final SortHeaderClickListener clickListener;
    private final int column;
}

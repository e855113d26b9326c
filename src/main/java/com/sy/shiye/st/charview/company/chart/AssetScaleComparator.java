/*
 * Orders asset entry maps by their "scale" string parsed as a double, so AssetPieTask can rank its
 * slices with the largest share first.
 */
package com.sy.shiye.st.charview.company.chart;

import java.util.Comparator;
import java.util.HashMap;

final class AssetScaleComparator implements Comparator
{
    AssetScaleComparator(AssetPieTask task)
    {
        this.owner = task;
    }

    // Sorts by descending "scale" value.
    public final int compare(Object first, Object second)
    {
        HashMap m1 = (HashMap)first;
        HashMap m2 = (HashMap)second;

        // Both values are parsed again on every comparison; a missing or non-numeric scale throws.
        if(Double.parseDouble((String)m1.get("scale")) > Double.parseDouble((String)m2.get("scale")))
            return -1;
        if(Double.parseDouble((String)m1.get("scale")) < Double.parseDouble((String)m2.get("scale")))
            return 1;
        else
            return 0;
    }

    final AssetPieTask owner;
}

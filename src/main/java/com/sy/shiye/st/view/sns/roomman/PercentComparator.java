/*
 * Compares two table rows by a percent string in column selectedIndex+1 of the parser's view.
 * sortAscending sets the direction, and a "--" cell ends up last in both directions.
 */
package com.sy.shiye.st.view.sns.roomman;

import java.util.Comparator;
import java.util.List;

/**
 * Orders rows, each a List, by the percent text in column selectedIndex+1. owner.view.sortAscending
 * picks ascending when true, descending when false.
 */
final class PercentComparator implements Comparator {

    final CompanyTabParser owner;

    PercentComparator(CompanyTabParser parser){
        owner  = parser;
    }

    public final int compare(Object first, Object second) {
        final List val1 = (List)first;
        final List val2 = (List)second;
        return comparePercent(val1,val2);
    }

    private int comparePercent(List valA,List valB) {
        int result = 0;
        try {
            // A "--" cell keeps -99999999 when descending and becomes 99999999 when ascending, so
            // it is always the extreme that sorts last. For example, ascending "12.5%" against
            // "--" gives a=12.5 and b=99999999, so the result is -1 and the number comes first.
            double a = -99999999;
            double b = -99999999;
            // "--" sorts to the end in either direction
            if ("--".equals(valA.get(owner.view.selectedIndex+1))) {
                if (owner.view.sortAscending){
                    a = 99999999;
                }
            } else {
                // Only "%" is removed before parsing, so "3.2%" becomes 3.2 and "-1.05%" becomes
                // -1.05.
                a = Double.parseDouble(((String) valA.get(owner.view.selectedIndex+1)).replaceAll("%",""));
            }
            if ("--".equals(valB.get(owner.view.selectedIndex+1))) {
                if (owner.view.sortAscending){
                    b = 99999999;
                }
            } else {
                b = Double.parseDouble(((String) valB.get(owner.view.selectedIndex+1)).replaceAll("%",""));
            }
            if (!owner.view.sortAscending) {
                if (a < b) {
                    result = 1;
                } else if (a > b) {
                    result = -1;
                }
            } else {
                if (a > b) {
                    result = 1;
                } else if (a < b) {
                    result = -1;
                }
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return result;
    }

}

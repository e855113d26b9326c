/*
 * Receives the company picked in the search dialog, turns the panel index into a type code and
 * asks the panel to add that stock.
 */
package com.sy.shiye.st.charview.stocktable;

import android.os.Bundle;

import com.sy.shiye.st.view.BundleCallback;

final class DialogResultHandler
    implements BundleCallback
{
    private final int index;
    final AddButtonListener owner;

    DialogResultHandler(AddButtonListener addbuttonlistener, int i)
    {
        super();
        owner = addbuttonlistener;
        index = i;
    }

    @Override
    public final void onResult(Bundle bundle)
    {
        // Indexes 0 and 100 to 106 map to "1" through "8", e.g. 102 gives "4"; any other index
        // sends an empty type.
        String s = "";
        switch(index)
        {
        case 0:
            s = "1";
            break;

        case 100:
            s = "2";
            break;

        case 101:
            s = "3";
            break;

        case 102:
            s = "4";
            break;

        case 103:
            s = "5";
            break;

        case 104:
            s = "6";
            break;

        case 105:
            s = "7";
            break;

        case 106:
            s = "8";
            break;
        }
        StockTablePanel.addStock(owner.owner, bundle.getString("code"), bundle.getString("orgid"), s, index);
    }
}

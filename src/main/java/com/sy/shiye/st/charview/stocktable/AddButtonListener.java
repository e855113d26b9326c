/*
 * Opens a company search dialog on each click; the dialog's result goes to a DialogResultHandler
 * that carries this button's index.
 */
package com.sy.shiye.st.charview.stocktable;

import android.view.View;

import com.sy.shiye.st.view.SearchCompanyDialog;

final class AddButtonListener
    implements android.view.View.OnClickListener
{
    private final int index;
    final StockTablePanel owner;

    AddButtonListener(StockTablePanel stocktablepanel, int i)
    {
        super();
        owner = stocktablepanel;
        index = i;
    }

    public final void onClick(View view)
    {
        new SearchCompanyDialog(owner.activity, new DialogResultHandler(this, index));
    }
}

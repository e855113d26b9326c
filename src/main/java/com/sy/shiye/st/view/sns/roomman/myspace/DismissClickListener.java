/*
 * Click listener that dismisses the dialog passed to its constructor. The owner reference is
 * stored, but onClick does not use it.
 */
package com.sy.shiye.st.view.sns.roomman.myspace;

import android.app.Dialog;
import android.view.View;

/**
 * 买入个股界面dismiss的点击事件监听器
 */
final class DismissClickListener implements View.OnClickListener {
    
    private final Dialog dialog;
    final BuyStockView owner;
    
    DismissClickListener(BuyStockView buyStockView , Dialog dialog) {
        this.owner = buyStockView;
        this.dialog = dialog;
    }
    
    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}

/*
 * On a long press, stores the row's stock code and org id on the owning view, where
 * ConfirmDeleteClickListener later checks the org id. It then shows the owner's popup just above
 * the pressed row.
 */
package com.sy.shiye.st.view.myattentionview;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.Gravity;
import android.view.View;

import com.sy.shiye.st.R;

import java.util.List;

/** 公司项长按监听 */
final class CompanyItemLongClickListener implements View.OnLongClickListener {

    final CompanyListAdapter adapter;
    private final int position;

    CompanyItemLongClickListener(CompanyListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final boolean onLongClick(View v) {
        adapter.owner.stockCode =
                (String) ((List) adapter.datas.get(position)).get(adapter.total - 6);
        adapter.owner.orgId =
                (String) ((List) adapter.datas.get(position)).get(adapter.total - 7);
        int[] location = new int[2];
        v.getLocationInWindow(location);
        // The popup background is decoded only to measure its size and is recycled right after.
        Bitmap bitmap = BitmapFactory.decodeResource(
                adapter.owner.mContext.getResources(), R.drawable.myview_pop_removefoucs_bg);
        int popupWidth = bitmap.getWidth();
        int popupHeight = bitmap.getHeight();
        // x centres the popup on the screen and y puts its bottom edge at the row's top. Example:
        // screen width 1080, bitmap 300 by 120 and row at y 500 give x 390 and y 380.
        adapter.owner.popupWindow.showAtLocation(v, Gravity.NO_GRAVITY,
                (adapter.owner.mContext.screenWidth / 2) - (popupWidth / 2),
                location[1] - popupHeight);
        bitmap.recycle();
        // Returning false leaves the long press unconsumed.
        return false;
    }
}

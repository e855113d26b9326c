/*
 * Long-click handler that records the row's code and org id on the money view and shows the view's
 * popup above the pressed row.
 */
package com.sy.shiye.st.view.myattentionview;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.sy.shiye.st.R;

final class MoneyRowLongClickListener implements View.OnLongClickListener {
	
	private final MoneyListAdapter adapter;
	private final int position;

	MoneyRowLongClickListener(MoneyListAdapter adapter,int position) {
		this.adapter=adapter;
		this.position=position;
	}
	
	
	@Override
	public boolean onLongClick(View v) {
		adapter.moneyView.code = adapter.datas.get(position).get(adapter.total - 1);
		adapter.moneyView.orgId = adapter.datas.get(position).get(adapter.total - 3);
		int popuupHeight;
		final int[] location = new int[2];
		// Window coordinates of the row; the popup's bottom edge is placed at the row's top.
		v.getLocationInWindow(location);
		// 获取弹出框宽高
		Bitmap bmp = BitmapFactory.decodeResource(adapter.moneyView.mContext.getResources(),
				R.drawable.remove);
		// The popup size is taken from the remove drawable, decoded only to be measured and
		// recycled afterwards. The x offset centres it on the screen: a 1080 pixel screen and a
		// 200 pixel popup give 440.
		int popupWidth = bmp.getWidth();
		popuupHeight = bmp.getHeight();
		// 居中显示
		adapter.moneyView.popupWindow
				.showAtLocation(v, 0, adapter.moneyView.mContext.screenWidth / 2 - popupWidth / 2,
						location[1] - popuupHeight);
		bmp.recycle();
		// Returning false leaves the long press unconsumed.
		return false;
	}
}

/*
 * On a long press of a row's columns, shows the owner's popup just above that row. This happens
 * only when the stored USER_ID equals the owner's userId. The row's code and orgId are saved on
 * the owner for the popup's later actions.
 */
package com.sy.shiye.st.view.sns.roomman;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.sy.shiye.st.R;
import com.sy.shiye.st.util.SharedPrefsUtil;

import java.util.List;

final class StockLongClickListener implements View.OnLongClickListener {
	StockLongClickListener(OptionalRecordAdapter optionalRecordAdapter,
						   int i) {
		this.adapter = optionalRecordAdapter;
		this.position = i;
	}

	final OptionalRecordAdapter adapter;
	private final int position;

	@Override
	@SuppressWarnings("rawtypes")
	public final boolean onLongClick(View v) {
		if (SharedPrefsUtil.getString2(this.adapter.owner.mContext,
				"USER_INFO", "USER_ID").equals(this.adapter.owner.userId)) {
			this.adapter.owner.code = ((String) ((List) this.adapter.datas
					.get(this.position)).get(this.adapter.total - 6));
			this.adapter.owner.orgId = ((String) ((List) this.adapter.datas
					.get(this.position)).get(this.adapter.total - 7));
			int[] location = new int[2];
			v.getLocationInWindow(location);
			// The background bitmap is decoded only to measure it. x centers it on the screen
			// width and y puts its bottom at the row's top; for example, width 200 on a 1080
			// screen gives x 440.
			Bitmap bitmap = BitmapFactory.decodeResource(
					this.adapter.owner.mContext.getResources(),
					R.drawable.roomman_look_stock_action_up_bg);
			int w = bitmap.getWidth();
			int h = bitmap.getHeight();

			this.adapter.owner.popupWindow.showAtLocation(v, 0,
					this.adapter.owner.mContext.screenWidth / 2 - w / 2,
					location[1] - h);
			bitmap.recycle();
		}
		// Returning false leaves the long press unconsumed.
		return false;
	}
}

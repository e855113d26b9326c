/*
 * Holds the views of one table row for reuse, together with the panel that owns it.
 */
package com.sy.shiye.st.charview.stocktable;

import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sy.shiye.st.ui.CHMainScrollView;

final class RowViewHolder {
	CHMainScrollView scrollView;// 水平滚动视图
	TextView title;// 标题
	LinearLayout row;// 数据行视图
	ImageButton button;// 图片按钮
	RelativeLayout container;// 父容器
	final StockTablePanel owner;

	RowViewHolder(StockTablePanel panel) {
		this.owner = panel;
	}
}

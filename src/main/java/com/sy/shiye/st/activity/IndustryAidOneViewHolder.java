/*
 * Holds the views of one AidOneAdapter row together with a reference to that adapter. The
 * constructor sets only the adapter, so the view fields stay null until they are assigned.
 */
package com.sy.shiye.st.activity;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/*
* 侧滑菜单行业列表项的视图缓存
* */
final class IndustryAidOneViewHolder {
  TextView nameView;
  ImageView checkView;
  RelativeLayout rowLayout;
  ImageView iconView;
  ImageView arrowView;
  final IndustryActivity.AidOneAdapter adapter;

  IndustryAidOneViewHolder(IndustryActivity.AidOneAdapter adapter) {
    this.adapter = adapter;
  }
}

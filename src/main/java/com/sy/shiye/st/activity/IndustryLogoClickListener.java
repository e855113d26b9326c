/*
 * Handles a click on one row of the side industry list. Position 0 hides the tip and grid and
 * shows the header layout. Any other row loads its "logoList" JSON string into the grid and sets
 * the tip text from its valid flag. It also records the row's logoId and shows the tip and grid in
 * place of the header. In both cases the adapter's current position becomes this row and the list
 * is redrawn.
 */
package com.sy.shiye.st.activity;

import android.view.View;

import com.sy.shiye.st.adapter.AidTwoAdapter;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;

/*
* 侧滑菜单中行业的点击事件
* */
final class IndustryLogoClickListener implements View.OnClickListener {
  final IndustryActivity.AidOneAdapter adapter;
  private final int position;
  private final HashMap item;

  IndustryLogoClickListener(IndustryActivity.AidOneAdapter adapter,
                            int position, HashMap item) {
    this.adapter = adapter;
    this.position = position;
    this.item = item;
  }

  public final void onClick(View view) {
    // Position 0 touches no grid data and leaves activity.logoId unchanged.
    if (this.position == 0) {
      this.adapter.activity.tipLayout.setVisibility(View.GONE);
      this.adapter.activity.gridView.setVisibility(View.GONE);
      this.adapter.activity.headerLayout.setVisibility(View.VISIBLE);//头部相关行业的显示
    } else {
      try {
        // The first non-zero click creates the grid adapter with skipFlag and sets it on the grid.
        // Later clicks only swap its array, so skipFlag is read once.
        if (this.adapter.activity.aidTwoAdapter == null) {
          this.adapter.activity.aidTwoAdapter = new AidTwoAdapter(
              this.adapter.mContext, (String) this.item.get("logoList"),
              this.adapter.activity.messageHandler,
              this.adapter.activity.skipFlag);
          this.adapter.activity.gridView
              .setAdapter(this.adapter.activity.aidTwoAdapter);
        } else {//如果已经有数据源
          this.adapter.activity.aidTwoAdapter.setArray(new JSONArray(
              (String) this.item.get("logoList")));
          this.adapter.activity.aidTwoAdapter.notifyDataSetChanged();
        }
      } catch (JSONException e) {
        e.printStackTrace();
      }
      // For example, logoName "X" with valid "1" shows "已关注X行业" and hides the close button. Any
      // other valid shows "添加整个X行业" with the button visible.
      if ("1".equals(this.item.get("valid"))) {
        this.adapter.activity.tipText.setText("已关注"
            + (String) this.item.get("logoName") + "行业");
        this.adapter.activity.closeButton.setVisibility(View.INVISIBLE);
      } else {
        //如果未关注
        this.adapter.activity.tipText.setText("添加整个"
            + (String) this.item.get("logoName") + "行业");
        this.adapter.activity.closeButton.setVisibility(View.VISIBLE);
      }
      // logoId is read from the adapter's listData at this position rather than from item. Other
      // code can then use it for the whole-industry action.
      this.adapter.activity.logoId = ((String) ((HashMap) this.adapter.listData
          .get(this.position)).get("logoId"));
      this.adapter.activity.tipLayout.setVisibility(View.VISIBLE);
      this.adapter.activity.gridView.setVisibility(View.VISIBLE);
      this.adapter.activity.headerLayout.setVisibility(View.GONE);
      this.adapter.activity.tipLayout.postInvalidate();
      this.adapter.activity.gridView.postInvalidate();
    }
    // Recording the position here lets the attention tasks and follow callback find this row
    // through getCurrentPosition.
    this.adapter.setCurrentPosition(this.position);
    this.adapter.notifyDataSetChanged();//刷新布局
  }
}

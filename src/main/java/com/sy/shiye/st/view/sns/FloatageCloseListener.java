/*
 * Hides view_flotage on a SNSChatingIdeaView, collapses the group last expanded, and selects that
 * group.
 */
package com.sy.shiye.st.view.sns;

import android.view.View;

final class FloatageCloseListener implements View.OnClickListener {
   final SNSChatingIdeaView ideaView;

   FloatageCloseListener(SNSChatingIdeaView ideaView) {
      this.ideaView = ideaView;
   }

   @Override
   public final void onClick(View view) {
      this.ideaView.view_flotage.setVisibility(View.GONE);
      // the_group_expand_position holds the group GroupExpandListener opened most recently.
      this.ideaView.expandableList.collapseGroup(this.ideaView.the_group_expand_position);
      this.ideaView.expandableList.setSelectedGroup(this.ideaView.the_group_expand_position);
   }
}

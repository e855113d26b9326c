/*
 * Keeps a SNSChatingIdeaView's record of expanded groups current when one collapses.
 */
package com.sy.shiye.st.view.sns;

import android.widget.ExpandableListView;

final class GroupCollapseListener implements ExpandableListView.OnGroupCollapseListener {
   final SNSChatingIdeaView ideaView;

   GroupCollapseListener(SNSChatingIdeaView ideaView) {
      this.ideaView = ideaView;
   }

   @Override
   public final void onGroupCollapse(int groupPosition) {
      // Drops the key GroupExpandListener put. For example, with groups 0 and 3 open, collapsing 3
      // leaves count_expand at 1.
      this.ideaView.ids.remove(Integer.valueOf(groupPosition));
      this.ideaView.expandableList.setSelectedGroup(groupPosition);
      this.ideaView.count_expand = this.ideaView.ids.size();
   }
}

/*
 * Records each expanded group of a SNSChatingIdeaView, keyed by its position, and remembers the
 * latest one.
 */
package com.sy.shiye.st.view.sns;

import android.widget.ExpandableListView;

final class GroupExpandListener implements ExpandableListView.OnGroupExpandListener {
   final SNSChatingIdeaView ideaView;

   GroupExpandListener(SNSChatingIdeaView ideaView) {
      this.ideaView = ideaView;
   }

   @Override
   public final void onGroupExpand(int groupPosition) {
      this.ideaView.the_group_expand_position = groupPosition;
      // Keying by position counts a repeated expand once, so count_expand is the number of
      // distinct open groups.
      this.ideaView.ids.put(groupPosition, groupPosition);
      this.ideaView.count_expand = this.ideaView.ids.size();
   }
}

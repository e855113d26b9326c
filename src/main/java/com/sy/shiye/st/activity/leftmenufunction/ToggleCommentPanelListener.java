/*
 * Reloads the comments by calling loadComments(false) on each click; CommentPostCallback makes the
 * same call with true after a successful post.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.view.View;

/** Click listener that triggers a comment load. */
final class ToggleCommentPanelListener implements View.OnClickListener {
  final NewViewDetailActivity activity;
  
  ToggleCommentPanelListener(NewViewDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    activity.loadComments(false);
  }
}

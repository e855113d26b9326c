/*
 * Applies a parsed comment response to NewViewDetailActivity: the post header is filled once, the
 * comment count goes into the comment button, and the comment rows go to showComments. Only a
 * response whose errorcode is 444 is handled; any other code leaves the screen as it was. The keys
 * read here are the ones CommentResponseParser2 writes.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.view.View;

import com.sy.shiye.st.util.MapHandler;

import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;

/** Handles parsed comment list, populating the view header and comment list. */
final class CommentLoadCallback2 implements MapHandler {
  final NewViewDetailActivity activity;
  private final boolean appendMode;
  
  CommentLoadCallback2(NewViewDetailActivity activity, boolean appendMode) {
    this.activity = activity;
    this.appendMode = appendMode;
  }

  @Override
  @SuppressWarnings("unchecked")
  public final void handle(HashMap map) {
    String errorCode = (String) map.get("errorcode");
    
    if ("444".equals(errorCode)) {
      try {
        // Header fields are shown only while contentChanged is false; if showContent throws,
        // markContentChanged is skipped, so a later response tries the header again.
        if (!activity.contentChanged) {
          String nickname = (String) map.get("nickname");
          String createTime = (String) map.get("createTime");
          String content = (String) map.get("content");
          String headPic = (String) map.get("headPic");
          map.get("labelList");
          JSONArray viewPicList = (JSONArray) map.get("viewPicList");
          String goodFlag = (String) map.get("goodFlag");
          String goodTotal = (String) map.get("goodTotal");
          activity.showContent(nickname, createTime, content, headPic, viewPicList, goodFlag, goodTotal);
          activity.markContentChanged();
        }
      } catch (Exception e) {
      }
      
      try {
        activity.commentButton.setText("评论 " + activity.rpCount);
        activity.bottomLayout.setVisibility(View.GONE);
      } catch (Exception e) {
        e.printStackTrace();
        activity.bottomLayout.setVisibility(View.VISIBLE);
        activity.sendButton.setVisibility(View.VISIBLE);
        activity.sendButton.setImageResource(2130838573);
      }
      
      // appendMode comes from the constructor and is passed straight to showComments.
      activity.showComments((List) map.get("list_data1"), appendMode);
    }
  }
}

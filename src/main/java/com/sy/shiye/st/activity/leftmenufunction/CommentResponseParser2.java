/*
 * Turns the raw comment response into flat map entries for CommentLoadCallback2. It copies
 * commentCount into the activity's rpCount, builds the post header from the first viewData entry
 * only while contentChanged is false, and maps commentList into list_data1. The raw data entry is
 * removed before returning, whatever succeeded; a failure anywhere in the outer block leaves
 * list_data1 unset.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.CryptoUtils;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;
import com.sy.shiye.st.util.MapTransformer;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/** Transforms comment API response into header data and comment list. */
final class CommentResponseParser2 implements MapTransformer {
  final NewViewDetailActivity activity;
  
  CommentResponseParser2(NewViewDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public final HashMap transform(HashMap map) {
    try {
      JSONObject data = (JSONObject) map.get("data");
      
      if (data != null) {
        JSONObject commentListInfo = JsonHelper.getJsonObject(data, "commentListInfo");
        activity.rpCount = JsonHelper.getStringOrEmpty(commentListInfo, "commentCount");
        
        try {
          // Header entries are written only while contentChanged is false, so a response after the
          // header is shown carries the list alone. replyToUserId is also set here and is the
          // userId that MentionTextWatcher passes to the mention picker.
          if (!activity.contentChanged) {
            JSONArray viewDataArr = JsonHelper.getJsonArray(commentListInfo, "viewData");
            JSONObject viewData = JsonHelper.getJsonObjectAt(viewDataArr, 0);
            String content = JsonHelper.getStringOrEmpty(viewData, "content");
            activity.replyToUserId = JsonHelper.getStringOrEmpty(viewData, "userId");
            String baseContent = JsonHelper.getStringOrEmpty(viewData, "baseContent");
            String title = JsonHelper.getStringOrEmpty(viewData, "title");
            String baseTitle = JsonHelper.getStringOrEmpty(viewData, "baseTitle");
            
            // A non-empty baseTitle is base64-decoded and replaces title; if decoding throws, the
            // plain title stays.
            try {
              if (!CommonUtils.isEmpty(baseTitle)) {
                title = CryptoUtils.base64DecodeToString(baseTitle);
              }
            } catch (Exception e) {
            }
            
            // With no title, the name comes from baseNickname decoded, else from the plain
            // nickname. For example, title, baseTitle and baseNickname all empty and nickname
            // "abc" give a nickname entry of "abc".
            if (CommonUtils.isEmpty(title)) {
              String baseNickname = JsonHelper.getStringOrEmpty(viewData, "baseNickname");
              
              try {
                if (!CommonUtils.isEmpty(baseNickname)) {
                  title = CryptoUtils.base64DecodeToString(baseNickname);
                } else {
                  title = JsonHelper.getStringOrEmpty(viewData, "nickname");
                }
              } catch (Exception e) {
              }
            }
            
            // A non-empty baseContent that decodes takes priority over the plain content.
            try {
              if (!CommonUtils.isEmpty(baseContent)) {
                content = CryptoUtils.base64DecodeToString(baseContent);
              }
            } catch (Exception e) {
            }
            
            map.put("viewPicList", JsonHelper.getJsonArray(viewData, "viewPicList"));
            map.put("labelList", JsonHelper.getJsonArray(viewData, "labelList"));
            map.put("createTime", JsonHelper.getStringOrEmpty(viewData, "createTime"));
            map.put("nickname", title);
            map.put("goodTotal", JsonHelper.getStringOrEmpty(viewData, "goodTotal"));
            map.put("headPic", JsonHelper.getStringOrEmpty(viewData, "headPic"));
            map.put("goodFlag", JsonHelper.getStringOrEmpty(viewData, "goodFlag"));
            map.put("content", content);
          }
        } catch (Exception e) {
        }
        
        // Both key arrays are identical, so each comment object keeps its own field names in the
        // resulting list.
        JSONArray commentList = JsonHelper.getJsonArray(commentListInfo, "commentList");
        String[] fromKeys = new String[] {
            "comment", "createTime", "headPic", "nickname", "contentId",
            "officialFlag", "userId", "baseContent", "baseNickname"
        };
        String[] toKeys = new String[] {
            "comment", "createTime", "headPic", "nickname", "contentId",
            "officialFlag", "userId", "baseContent", "baseNickname"
        };
        map.put("list_data1", JsonListMapper.toMapList(fromKeys, toKeys, commentList));
      }
    } catch (Exception e) {
    }
    
    map.remove("data");
    return map;
  }
}

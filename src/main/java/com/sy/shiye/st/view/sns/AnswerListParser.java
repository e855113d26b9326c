package com.sy.shiye.st.view.sns;

import java.util.HashMap;

import org.json.JSONObject;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;
import com.sy.shiye.st.util.MapTransformer;
import com.sy.shiye.st.util.ZipFileUtils;

/**
 * Unzips the answer list and maps each entry under "list_data1".
 */
final class AnswerListParser implements MapTransformer{
	final SNSAnswerView answerView;

	AnswerListParser(SNSAnswerView this$0) {
		this.answerView = this$0;
	}

	@Override
	public final HashMap transform(HashMap paramAnonymousHashMap) {
             JSONObject localJSONObject =  null;
             // Decode failures are swallowed; "list_data1" is then left absent.
             try {
                    localJSONObject = new JSONObject(
                      ZipFileUtils.gunzip(JsonHelper.getStringOrEmpty((JSONObject) paramAnonymousHashMap.get("data"),
                              "data")));
                   } catch (Exception localException) {
                     }
             if (localJSONObject != null){
             try{
                  // Each JSON field is copied under the same key. Both arrays must keep the same
                  // length and order.
                  paramAnonymousHashMap.put("list_data1",
                      JsonListMapper.toMapList(new String[] { "answerPic", "askTime", "answerTime",
                          "askPic", "answer", "askerId", "ask",
                          "answererId", "userId", "askbaseNickname",
                          "asknickname", "answernickname",
                          "answerbaseNickname", "baseAsk",
                          "baseAnswer", "askId", "syceeFlag",
                          "syceeNumber","sendFlag" },
                          
                          new String[] { "answerPic", "askTime", "answerTime",
                          "askPic", "answer", "askerId", "ask",
                          "answererId", "userId", "askbaseNickname",
                          "asknickname", "answernickname",
                          "answerbaseNickname", "baseAsk",
                          "baseAnswer", "askId", "syceeFlag",
                          "syceeNumber","sendFlag"}, 
                          
                      JsonHelper.getJsonArray(localJSONObject,
                              "dataList")));
                    }catch (Exception localException2) {
                        }
                }
             // "data" is removed on every path.
             paramAnonymousHashMap.remove("data");
             return paramAnonymousHashMap;
       }
}

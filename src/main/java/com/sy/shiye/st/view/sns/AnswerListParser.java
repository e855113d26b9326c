/*
 * Turns a response map whose "data" entry is a JSONObject with a gzip-compressed JSON string under
 * its own "data" key into a list stored under "list_data1". The list is built by
 * JsonListMapper.toMapList from the "dataList" array, with identical source and target arrays of
 * nineteen keys. The map is changed in place and returned, and "data" is removed on every path.
 */
package com.sy.shiye.st.view.sns;

import java.util.HashMap;

import org.json.JSONObject;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;
import com.sy.shiye.st.util.MapTransformer;
import com.sy.shiye.st.util.ZipFileUtils;

final class AnswerListParser implements MapTransformer{
	final SNSAnswerView answerView;

	AnswerListParser(SNSAnswerView answerView) {
		this.answerView = answerView;
	}

	@Override
	public final HashMap transform(HashMap map) {
             // Any failure to read, gunzip or parse leaves json null, so no "list_data1" is added
             // but "data" is still removed below.
             JSONObject json =  null;
             try {
                    json = new JSONObject(
                      ZipFileUtils.gunzip(JsonHelper.getStringOrEmpty((JSONObject) map.get("data"),
                              "data")));
                   } catch (Exception e) {
                     }
             if (json != null){
             try{
                  // A failure while mapping the list is swallowed, which leaves the map without
                  // "list_data1".
                  map.put("list_data1",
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
                          
                      JsonHelper.getJsonArray(json,
                              "dataList")));
                    }catch (Exception e2) {
                        }
                }
             map.remove("data");
             return map;
       }
}

/*
 * Rewrites the group-list response in place: the myFileList array inside the "data" JSON object
 * becomes a list of fileCode/fileName maps under list_data1, which is the key GroupDataCallback
 * reads.
 */
package com.sy.shiye.st.view;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;
import com.sy.shiye.st.util.MapTransformer;

import java.util.HashMap;

import org.json.JSONObject;

final class GroupDataParser implements MapTransformer {
    final FileGroupPicker owner;

    GroupDataParser(FileGroupPicker owner) {
        this.owner = owner;
    }

    @SuppressWarnings("rawtypes")
    @Override
    public final HashMap transform(final HashMap input) {
        try {
            final JSONObject realObject = (JSONObject) input.get("data");
            if (realObject != null) {
                input.put("list_data1", JsonListMapper.toMapList(
                        new String[] { "fileCode", "fileName" },
                        new String[] { "fileCode", "fileName" },
                        JsonHelper.getJsonArray(realObject, "myFileList")));
            }
        } catch (Exception ignored) {
        }

        // "data" is removed whether or not parsing worked; a missing or non-object value just
        // leaves list_data1 unset.
        input.remove("data");
        return input;
    }
}

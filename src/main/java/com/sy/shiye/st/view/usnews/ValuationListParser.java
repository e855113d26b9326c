/*
 * Parses a page of the valuation company list. The gzip payload under data.data is unpacked and
 * handed to the view's parseCompanyList, whose rows become "list_data1". The raw "data" entry is
 * removed on every path.
 */
package com.sy.shiye.st.view.usnews;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.MapTransformer;
import com.sy.shiye.st.util.ZipFileUtils;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 列表数据解析：解压缩数据并解析为结构化数据
 */
final class ValuationListParser implements MapTransformer {
    final USValuetionView view;

    ValuationListParser(USValuetionView view) {
        this.view = view;
    }

    @Override
    public HashMap transform(HashMap result) {
        JSONObject data = null;
        try {
            String temp = JsonHelper.getStringOrEmpty(
                    (JSONObject) result.get("data"), "data");
            data = new JSONObject(ZipFileUtils.gunzip(temp));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (data != null) {
                result.put("list_data1", view.parseCompanyList(data));
            }
        } catch (Exception e) {
            // Only a parse failure clears canLoadMore on the view. A failed decompression does
            // not, because data then stays null and parseCompanyList is never called.
            view.canLoadMore = false;
        }
        result.remove("data");
        return result;
    }
}

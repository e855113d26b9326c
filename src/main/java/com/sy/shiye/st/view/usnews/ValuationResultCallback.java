/*
 * Delivers parsed valuation rows: only when errorcode is "444" does it pass "list_data1" to
 * USValuetionView.appendExtraData. Any other code returns without touching the view.
 */
package com.sy.shiye.st.view.usnews;

import com.sy.shiye.st.util.MapHandler;

import java.util.HashMap;
import java.util.List;

/**
 * 估值指标数据加载结果处理
 */
final class ValuationResultCallback implements MapHandler {
    final USValuetionView view;

    ValuationResultCallback(USValuetionView view) {
        this.view = view;
    }

    @Override
    public void handle(HashMap result) {
        String errCode = (String) result.get("errorcode");
        if ("444".equals(errCode)) {
            List<HashMap<String, String>> listData1 = (List<HashMap<String, String>>) result.get("list_data1");
            USValuetionView.appendExtraData(view, listData1);
        }
    }
}

/*
 * Handles a WR request error. For errorcode "444" only, it redraws from owner.wrJson through
 * StockIndicatorView.parseWrData and then calls owner.markDataLoaded; an empty cache is skipped.
 */
package com.sy.shiye.st.charview.indicator;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.MapHandler;

import java.util.HashMap;

final class RetryOnErrorWr implements MapHandler {

	final StockIndicatorView owner;
	private final BaseActivity activity;

	RetryOnErrorWr(StockIndicatorView owner, BaseActivity activity) {
		this.owner = owner;
		this.activity = activity;
	}

	@Override
	public void handle(HashMap m) {

		// There is no outer try here, so an errorcode that is not a String makes this cast throw
		// to the caller.
		String errorcode = (String) m.get("errorcode");

		// 错误码444时用已缓存的数据重新加载
		if ("444".equals(errorcode)) {

			try {
				if (owner.wrJson != null && owner.wrJson.length() != 0) {

					StockIndicatorView.parseWrData(owner, activity, owner.wrJson);

					owner.markDataLoaded();

				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}

		}

	}

}

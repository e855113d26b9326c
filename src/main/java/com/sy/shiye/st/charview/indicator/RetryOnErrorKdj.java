/*
 * Handles a KDJ request error. Only for errorcode "444" does it reuse the JSON that
 * ResponseParserKdj cached in owner.kdjJson: it passes that JSON to
 * StockIndicatorView.parseVolumeData and then calls owner.markDataLoaded. Any other code, or an
 * empty cache, does nothing.
 */
package com.sy.shiye.st.charview.indicator;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.MapHandler;

import java.util.HashMap;

final class RetryOnErrorKdj implements MapHandler {

	final StockIndicatorView owner;
	private final BaseActivity activity;

	RetryOnErrorKdj(StockIndicatorView owner, BaseActivity activity) {
		this.owner = owner;
		this.activity = activity;
	}

	@Override
	public void handle(HashMap m) {
		try {

			String errorcode = (String) m.get("errorcode");

			// 错误码444时用已缓存的数据重新加载
			if ("444".equals(errorcode)) {

				try {
					// JSONObject.length() counts keys, so an object parsed from {} does not count
					// as cached, and markDataLoaded runs only after a parse that did not throw.
					if (owner.kdjJson != null && owner.kdjJson.length() != 0) {

						StockIndicatorView.parseVolumeData(owner, activity, owner.kdjJson);

						owner.markDataLoaded();

					}
				} catch (Exception ex) {
					ex.printStackTrace();
				}

			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}

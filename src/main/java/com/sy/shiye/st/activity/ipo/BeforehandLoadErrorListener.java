package com.sy.shiye.st.activity.ipo;

import com.sy.shiye.st.util.MapTransformer;

import java.util.HashMap;

/**
 * Turns the "list" array in "data" into rows under "list_data1".
 */
final class BeforehandLoadErrorListener implements MapTransformer {

	final IPOBeforehandActivity activity;

	BeforehandLoadErrorListener(IPOBeforehandActivity activity) {
		this.activity = activity;
	}

	@Override
	public HashMap transform(HashMap map) {
		IPOListParser.parse(map);
		return map;
	}
}

/*
 * Discards the result map. ShareCallbackReporter passes it so the response to the share report is
 * ignored.
 */
package com.sy.shiye.st.util.share;

import com.sy.shiye.st.util.MapConsumer;

import java.util.HashMap;

final class EmptyResultCallback implements MapConsumer {

	EmptyResultCallback() {
	}

	@Override
	public final void accept(HashMap result) {
	}
}

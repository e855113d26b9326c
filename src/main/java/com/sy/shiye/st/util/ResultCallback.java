/*
 * Callback interface that receives a raw HashMap as its result.
 */
package com.sy.shiye.st.util;

import java.util.HashMap;

public interface ResultCallback {
	void onResult(HashMap result);
}

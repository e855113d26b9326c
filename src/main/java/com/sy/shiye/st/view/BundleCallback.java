/*
 * Callback interface through which a caller receives a result packed in an Android Bundle.
 */
package com.sy.shiye.st.view;

import android.os.Bundle;

public abstract interface BundleCallback {

	public abstract void onResult(Bundle bundle);
}

/*
 * Declares a single no-argument onRefresh callback.
 */
package com.sy.shiye.st.ui;

interface RefreshCallback
{
	public abstract void onRefresh();
}

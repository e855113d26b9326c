/*
 * Callback interface with a single no-argument notification method.
 */
package com.galranex.ogg;

public abstract interface OnFinishListener{
	public abstract void onFinished();
}

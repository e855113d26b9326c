/*
 * Callback for a chart click, with or without the touch coordinates.
 */
package com.obbenor.datalib;

/**
 * 图表点击回调
 */
public interface ClickStuff {
	void dostuff(float x, float y);

	void dostuff();
}

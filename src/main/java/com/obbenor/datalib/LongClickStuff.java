/*
 * Callback for a chart long press, with or without the press coordinates.
 */
package com.obbenor.datalib;

/**
 * 图表长按回调
 */
public interface LongClickStuff {
	void dostuff(float x, float y);

	void dostuff();
}

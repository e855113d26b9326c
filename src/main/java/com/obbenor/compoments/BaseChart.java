/*
 * Subclasses draw into the given rectangle on the canvas, scaling data between the supplied axis
 * bounds.
 */
package com.obbenor.compoments;

import android.graphics.Canvas;

/**
 * 图表基类，由BaseBoard在给定区域内按坐标轴范围绘制
 */
public abstract class BaseChart {

	public abstract void render(float left, float top, float right, float bottom, float yMaxValue,
			float yMinValue, float xMaxValue, float xMinValue, Canvas canvas);
}

/*
 * Singleton that turns a centre, radius and angle into a point on the circle and stores it in
 * shared fields. calcArcEndPointXY must run before getPosX and getPosY, and all callers share one
 * result.
 */
package com.obbenor.utils;

/**
 * 圆弧计算，结果保存在posX、posY中
 */
public class MathHelper {
	private static MathHelper instance = new MathHelper();
	private float posX;
	private float posY;

	private MathHelper() {
	}

	public static MathHelper getInstance() {
		return instance;
	}

	/**
	 * 计算圆心(cx, cy)、半径radius、角度angle(度，顺时针，0为正右方)处圆弧终点的坐标
	 */
	public void calcArcEndPointXY(float cx, float cy, float radius, float angle) {
		double radian = Math.toRadians(angle);
		// Screen y grows downward, so a positive sine moves the point down, which makes angles run
		// clockwise.
		posX = cx + (float) (radius * Math.cos(radian));
		posY = cy + (float) (radius * Math.sin(radian));
	}

	public float getPosX() {
		return posX;
	}

	public float getPosY() {
		return posY;
	}
}

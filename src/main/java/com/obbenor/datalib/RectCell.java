/*
 * Holds a cell's width and height, a start position, a placement type and a draw size. It also
 * keeps whRete, the larger of width and height divided by the smaller. The constructor and both
 * size setters recompute whRete, so it always matches the current width and height.
 */
package com.obbenor.datalib;

public class RectCell {
	/** 单元矩形等宽 **/
	private float width;
	/** 单元矩形等高 **/
	private float height;
	/** 纹理平铺绘制开始x位置 **/
	private float startX;
	/** 纹理平铺绘制开始y位置 **/
	private float startY;
	/**宽高比**/
	private float whRete;
	/**纹理映射类型：0为居上，1为居中，2为居下**/
	private int placeType;
	
	public float getWidth() {
		return width;
	}

	public void setWidth(float width) {
		this.width = width;
		// Width 30 and height 10 give 3. A zero height gives infinity, and both sizes at zero give
		// NaN.
		whRete = (width > height) ? width/height : height/width ;
	}

	public float getHeight() {
		return height;
	}

	public void setHeight(float height) {
		this.height = height;
		whRete = (width > height) ? width/height : height/width ;
	}

	public float getStartX() {
		return startX;
	}

	public void setStartX(float startX) {
		this.startX = startX;
	}

	public float getStartY() {
		return startY;
	}

	public void setStartY(float startY) {
		this.startY = startY;
	}

	/**
	 * The ratio is at least 1 for positive sizes, and it has no setter; it changes only through
	 * recalculation.
	 */
	public float getWhRete() {
		return whRete;
	}

	public int getPlaceType() {
		return placeType;
	}

	public void setPlaceType(int placeType) {
		this.placeType = placeType;
	}
	
	
	public float getSize() {
		return size;
	}

	public void setSize(float size) {
		this.size = size;
	}


	/** 单元矩形绘制大小 **/
	private float size;

	public RectCell(float width,float height,float startX,float startY,int placeType,float size){
		this.width = width;
		this.height = height;
		this.startX = startX;
		this.startY = startY;
		this.placeType = placeType;
		this.size = size;
		whRete = (width > height) ? width/height : height/width;
	}

	@Override
	public String toString() {
		return "width=" + width + ", height=" + height + ", startX="
				+ startX + ", startY=" + startY + ", whRete=" + whRete
				+ ", placeType=" + placeType + ", size=" + size;
	}
	
	
	
}

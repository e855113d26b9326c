/*
 * Draws a gauge dial: a two-tone ring, tick marks, labels around the arc and a triangular pointer
 * that a background thread can ease into place. onDraw takes the measured size, then render runs
 * renderBoard, the pointer, drawLabels and drawScale in that order, each deriving the diameter
 * from customDiameter or the smaller side. Every dial point comes from the shared MathHelper
 * instance: calcArcEndPointXY is given a center, radius and angle, and getPosX/getPosY must be
 * read before the next call overwrites them.
 */
package com.obbenor.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.obbenor.datalib.DataDivision;
import com.obbenor.utils.MathHelper;

import java.util.ArrayList;
import java.util.List;

public class DashBoard extends View {

	/**
	 * width of view
	 */
	private int viewWidth;

	/**
	 * height of view
	 */
	private int viewHeight;

	/**
	 * angle at which the scale start
	 */
	private float beginAngle;

	/**
	 * angle at which the scale ends
	 */
	private float endAngle;

	/**
	 * color of the outside border
	 */
	private int panOutColor;
	
	/**
	 * color of the inside border
	 */
	private int panInColor;

	/**
	 * 中心原点的半径
	 */
	private float centerRadius;

	/**
	 * 刻度数量
	 */
	private int labelQuantity;
	
	/**
	 * 标签文字大小
	 */
	private int labelSize;

	/**
	 * 标签list
	 */
	private List labels;
	
	/**
	 * 刻度颜色
	 */
	private int divisionColor;

	private int pointerColor;
	
	private int centerColor;

	private int bgColor;

	/**
	 * 画笔
	 */
	private Paint paint;

	/**
	 * 是否绘制指针
	 */
	private boolean showPointer;

	/**
	 * 标签颜色
	 */
	private int labelColor;
	
	/**
	 * 当前值
	 */
	private double currentValue;
	
	/**
	 * 下弧度的角度
	 */
	private int lowerAngle;
	
	/**
	 * 圆环的半径
	 */
	private float panRadius;
	
	/**
	 * 内部圆环的大小的比例
	 */
	private float panInCirSize = 1;

	/**
	 * 标签显示类型
	 */
	private int divisionType;
	
	private float animValue;
	int animStep;
	int animMax = 80;
	private boolean animating;
	
	private float customDiameter = -1;
	
	public DashBoard(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public DashBoard(Context context) {
		super(context);
		init();
	}

	/**
	 * Paints the background, then an outer disc and a smaller inner disc over it, leaving a ring
	 * panRadius / panInCirSize wide. Its canvas translation is not undone, so everything render
	 * draws afterwards shares the same shift.
	 */
	public void renderBoard(Canvas canvas) {
		paint.setColor(bgColor);
		canvas.drawRect(0, 0, viewWidth, viewHeight, paint);

		// Diameter is customDiameter * width when set, otherwise min(width, height)
		int diameter = 0;
		if (customDiameter != -1) {
			diameter = (int) (customDiameter * viewWidth);
		} else {
			diameter = viewWidth <= viewHeight ? viewWidth : viewHeight;
		}
		
		MathHelper mHelper = MathHelper.getInstance();
		// Shifts the canvas so the outer circle's point at lowerAngle ends labelSize pixels above
		// the bottom edge; viewHeight 400, a point at y 380 and labelSize 20 give moveY 0.
		mHelper.calcArcEndPointXY(viewWidth / 2, viewHeight / 2, diameter / 2 - labelSize, lowerAngle);
		
		float moveY = viewHeight - mHelper.getPosY() - labelSize;
		canvas.translate(0, moveY);
		
		paint.setColor(panOutColor);
		// Outer radius keeps labelSize pixels of margin for text: 200 - 20 = 180 in a 400x400
		// view.
		canvas.drawCircle(viewWidth / 2, viewHeight / 2, diameter / 2 - labelSize, paint);

		paint.setColor(panInColor);
		canvas.drawCircle(viewWidth / 2, viewHeight / 2, diameter / 2 - labelSize - panRadius
				/ panInCirSize, paint);
	}

	/**
	 * 初始化默认值
	 */
	private void init() {
		// Defaults give a half-circle dial: 36 ticks spread over 180 degrees, 5 degrees apart, on
		// a transparent background; divisionType and currentValue keep Java's zero defaults.
		beginAngle = 0;
		endAngle = -180;
		panOutColor = Color.rgb(59, 190, 242);
		panInColor = Color.rgb(19, 163, 224);
		centerRadius = 18;
		labelQuantity = 36;
		labelSize = 20;
		labels = new ArrayList();
		divisionColor = Color.WHITE;
		centerColor = Color.WHITE;
		pointerColor = Color.WHITE;
		labelColor = Color.WHITE;
		// 画笔
		paint = new Paint();
		paint.setStyle(Paint.Style.FILL);
		paint.setAntiAlias(true);

		showPointer = true;
		bgColor = Color.TRANSPARENT;
		lowerAngle = 180;

	}

	/**
	 * 设置背景颜色
	 * 
	 * @param bgColor
	 */
	public void setBgColor(int bgColor) {
		this.bgColor = bgColor;
	}

	/**
	 * @param divison
	 *            刻度颜色
	 */
	public void setDivisionColor(int divison) {
		this.divisionColor = divison;
	}

	/**
	 * @param pointerColor
	 *            指针的颜色
	 */
	public void setPointerColor(int pointerColor) {
		this.pointerColor = pointerColor;
	}

	/**
	 * 中间原点的颜色
	 * 
	 * @param centerColor
	 */
	public void setCenterColor(int centerColor) {
		this.centerColor = centerColor;
	}

	/**
	 * 中间原点的半径
	 * 
	 * @param radius
	 */
	public void setCenterRadius(float radius) {
		this.centerRadius = radius;
	}

	/**
	 * 标签文字大小
	 * 
	 * @param length
	 */
	public void setLabelSize(int length) {
		this.labelSize = length;
	}

	/**
	 * 标签list
	 * 
	 * @param labels
	 */
	public void setLabels(List labels) {
		this.labels = labels;
	}

	/**
	 * 设置仪表盘刻度数量
	 * 
	 * @param labelQuantity
	 */
	public void setLabelQuantity(int labelQuantity) {
		this.labelQuantity = labelQuantity;
	}

	/**
	 * 设置当前值
	 * 
	 * @param value
	 */
	public void setCurrentValue(double value) {
		// Clamps only from above, to labelQuantity; negative values are kept, and lowering
		// labelQuantity later does not re-clamp, though render limits the drawn value.
		if (value <= labelQuantity) {
			this.currentValue = value;
		} else {
			this.currentValue = labelQuantity;
		}
	}

	/**
	 * 仪表盘外边的颜色
	 * 
	 * @param panOutColor
	 */
	public void setPanOutSideColor(int panOutColor) {
		this.panOutColor = panOutColor;
	}

	/**
	 * 仪表盘内边颜色
	 * 
	 * @param panInColor
	 */
	public void setPanInSideColor(int panInColor) {
		this.panInColor = panInColor;
	}

	/**
	 * 绘制刻度
	 * 
	 * @param canvas
	 */
	private void drawScale(Canvas canvas) {
		// 绘制刻度
		// 用总角度除以刻度数量计算出每相邻刻度间隔的角度
		float divide = Math.abs(endAngle - beginAngle) / labelQuantity;
		// 显示长刻度间隔
		int q = labelQuantity;
		// q becomes the long-tick interval by dividing labelQuantity by 2 or 3 while it stays
		// divisible and above 3: 36 → 18 → 9 → 3, so every third tick is long. For 7 nothing
		// divides, q stays 7 and is reset to 1, as it is for 3 or fewer ticks, so every tick is
		// long.
		if (labelQuantity > 3) {
			while (q > 3) {
				if (q % 2 == 0) {
					q /= 2;
				} else if (q % 3 == 0) {
					q /= 3;
				} else {
					break;
				}
			}
			if (q == labelQuantity) {
				q = 1;
			}
		} else {
			q = 1;
		}

		int diameter;

		if (customDiameter != -1) {
			diameter = (int) (customDiameter * viewWidth);
		} else {
			diameter = viewWidth <= viewHeight ? viewWidth : viewHeight;
		}
		
		MathHelper mHelper = MathHelper.getInstance();
		// The inclusive bound gives labelQuantity + 1 ticks, one at each end of the arc. In a
		// 400x400 view (panRadius 50, labelSize 20) ticks start at radius 170, long ones end at
		// 155 and short ones near 163.3.
		for (int i = 0; i <= labelQuantity; i++) {
			float startAngle = divide * i;
			// 刻度起点
			mHelper.calcArcEndPointXY(viewWidth / 2, viewHeight / 2, diameter
					/ 2 - labelSize - panRadius / 5, startAngle + beginAngle);
			float startX = mHelper.getPosX();
			float startY = mHelper.getPosY();

			// 判断是否绘制长刻度
			if (i % q == 0) {
				// 绘制长刻度
				mHelper.calcArcEndPointXY(viewWidth / 2, viewHeight / 2, diameter
						/ 2 - labelSize - panRadius / 2, startAngle
						+ beginAngle);
				float stopX = mHelper.getPosX();
				float stopY = mHelper.getPosY();
				paint.setColor(divisionColor);
				canvas.drawLine(startX, startY, stopX, stopY, paint);
			} else {
				// 绘制短刻度
				mHelper.calcArcEndPointXY(viewWidth / 2, viewHeight / 2, diameter
						/ 2 - labelSize - panRadius / 3, startAngle
						+ beginAngle);
				float stopX = mHelper.getPosX();
				float stopY = mHelper.getPosY();
				// 刻度颜色
				paint.setColor(divisionColor);
				canvas.drawLine(startX, startY, stopX, stopY, paint);
			}
		}
		// 中间小圆圈
		paint.setColor(centerColor);
		canvas.drawCircle(viewWidth / 2, viewHeight / 2, centerRadius, paint);
	}

	/**
	 * 绘制文字
	 * 
	 * @param canvas
	 */
	private void drawLabels(Canvas canvas) {
		// 每相邻刻度间隔的角度
		float divide = Math.abs(endAngle - beginAngle) / labelQuantity;

		int diameter;
		if (customDiameter != -1) {
			diameter = (int) (customDiameter * viewWidth);
		} else {
			diameter = viewWidth <= viewHeight ? viewWidth : viewHeight;
		}
		
		MathHelper mHelper = MathHelper.getInstance();

		// 标签
		for (int i = 0; i < labels.size(); i++) {
			// Elements of labels must be DataDivision; the value is in tick units, so with the
			// defaults a value of 9 sits at 0 + 9 * 5 = 45 degrees.
			paint.setColor(labelColor);
			paint.setTextSize(labelSize);
			DataDivision div = (DataDivision) labels.get(i);
			// 标签角度
			float labelAngle = (float) (beginAngle + div.getValue() * divide);
			// Moves negative angles into range so the % 360 tests choose the right side.
			// divisionType 1 then puts labels at the inner circle's radius, any other type on the
			// outer circle. The angle picks alignment: 225–315 centered and raised a third of the
			// text size, above 315 through 45 left-aligned and shifted right, 45–135 centered and
			// lowered one text size, else right-aligned and shifted left; horizontal shifts are a
			// third of the text size inside, half outside.
			while (labelAngle < 0) {
				labelAngle += 360f;
			}
			// 按标签角度选择对齐方式
			if (divisionType == 1) {
				if ((labelAngle % 360f >= 225f && labelAngle % 360f <= 315f)) {
					// y轴负方向
					paint.setTextAlign(Align.CENTER);
					mHelper.calcArcEndPointXY(viewWidth / 2, viewHeight / 2, diameter
							/ 2 - labelSize - panRadius / panInCirSize,
							labelAngle);
					float x = mHelper.getPosX();
					float y = mHelper.getPosY();
					canvas.drawText(div.getLabel(), x, y - (paint.getTextSize()
							/ 3), paint);
				} else if (labelAngle % 360f > 315f
						|| labelAngle % 360f <= 45f) {
					// x轴正方向
					paint.setTextAlign(Align.LEFT);
					mHelper.calcArcEndPointXY(viewWidth / 2, viewHeight / 2, diameter
							/ 2 - labelSize - panRadius / panInCirSize,
							labelAngle);
					float x = mHelper.getPosX();
					float y = mHelper.getPosY();
					canvas.drawText(div.getLabel(), x + paint.getTextSize() / 3,
							y, paint);
				} else if (labelAngle % 360f > 45f && labelAngle % 360f <= 135f) {
					// y轴正方向
					paint.setTextAlign(Align.CENTER);
					mHelper.calcArcEndPointXY(viewWidth / 2, viewHeight / 2, diameter
							/ 2 - labelSize - panRadius / panInCirSize,
							labelAngle);
					float x = mHelper.getPosX();
					float y = mHelper.getPosY();
					canvas.drawText(div.getLabel(), x, y + paint.getTextSize(),
							paint);
				} else {
					// x轴负方向
					paint.setTextAlign(Align.RIGHT);
					mHelper.calcArcEndPointXY(viewWidth / 2, viewHeight / 2, diameter
							/ 2 - labelSize - panRadius / panInCirSize,
							labelAngle);
					float x = mHelper.getPosX();
					float y = mHelper.getPosY();
					canvas.drawText(div.getLabel(),
							x - (paint.getTextSize() / 3), y, paint);
				}
			} else {
				if ((labelAngle % 360f >= 225f && labelAngle % 360f <= 315f)) {
					// y轴负方向
					paint.setTextAlign(Align.CENTER);
					mHelper.calcArcEndPointXY(viewWidth / 2, viewHeight / 2, diameter
							/ 2 - labelSize, labelAngle);
					float x = mHelper.getPosX();
					float y = mHelper.getPosY();
					canvas.drawText(div.getLabel(), x, y - (paint.getTextSize()
							/ 3), paint);
				} else if (labelAngle % 360f > 315f
						|| labelAngle % 360f <= 45f) {
					// x轴正方向
					paint.setTextAlign(Align.LEFT);
					mHelper.calcArcEndPointXY(viewWidth / 2, viewHeight / 2, diameter
							/ 2 - labelSize, labelAngle);
					float x = mHelper.getPosX();
					float y = mHelper.getPosY();
					canvas.drawText(div.getLabel(), x + paint.getTextSize() / 2,
							y, paint);
				} else if (labelAngle % 360f > 45f && labelAngle % 360f <= 135f) {
					// y轴正方向
					paint.setTextAlign(Align.CENTER);
					mHelper.calcArcEndPointXY(viewWidth / 2, viewHeight / 2, diameter
							/ 2 - labelSize, labelAngle);
					float x = mHelper.getPosX();
					float y = mHelper.getPosY();
					canvas.drawText(div.getLabel(), x, y + paint.getTextSize(),
							paint);
				} else {
					// x轴负方向
					paint.setTextAlign(Align.RIGHT);
					mHelper.calcArcEndPointXY(viewWidth / 2, viewHeight / 2, diameter
							/ 2 - labelSize, labelAngle);
					float x = mHelper.getPosX();
					float y = mHelper.getPosY();
					canvas.drawText(div.getLabel(),
							x - (paint.getTextSize() / 2), y, paint);
				}
			}
		}

	}

	@Override
	public void postInvalidate() {
		super.postInvalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Size is re-read on every draw and panRadius reset to the smaller side / 8 using integer
		// division (405x600 gives 50), replacing whatever setPanInCirSize computed.
		viewWidth = this.getMeasuredWidth();
		viewHeight = this.getMeasuredHeight();
		// 圆环的半径
		panRadius =  (viewWidth <= viewHeight ? viewWidth : viewHeight) / 8;
		render(canvas);
	}

	/**
	 * 绘制图像
	 * 
	 * @param canvas
	 */
	public void render(Canvas canvas) {
		renderBoard(canvas);

		if (showPointer) {
			
			// Diameter is customDiameter * width when set, otherwise min(width, height)
			int diameter = 0;
			if (customDiameter != -1) {
				diameter = (int) (customDiameter * viewWidth);
			} else {
				diameter = viewWidth <= viewHeight ? viewWidth : viewHeight;
			}
			
			// Ease-out curve: it starts at twice the average speed, slows to zero and reaches
			// currentValue exactly when animStep equals animMax. With currentValue 18 and animMax
			// 80, async is 0.45 and step 40 gives 18 - 4.5 = 13.5.
			if (animating) {
				float async = (float)(currentValue/animMax*2);
				animValue = ((float) async *animStep - 0.5f * async / animMax * animStep * animStep);
			} else {
				animValue = (float) currentValue;
			}
			// Keeps the pointer on the dial if labelQuantity was lowered after setCurrentValue.
			if (animValue>labelQuantity) {
				animValue = labelQuantity;
			}
			
			// 用总角度除以刻度数量计算出每相邻刻度间隔的角度
			float divide = Math.abs(endAngle - beginAngle) / labelQuantity;
			// 指针角度
			float pointerAngel = (float) (animValue * divide + beginAngle);
			// Uses the same angle mapping as the labels, so a value of 9 points at the label drawn
			// at 45 degrees by default; the tip sits at the radius where long ticks end.
			MathHelper mHelper = MathHelper.getInstance();
			// 绘制指针
			// 求指针顶部坐标
			mHelper.calcArcEndPointXY(viewWidth / 2, viewHeight / 2, diameter
					/ 2 - labelSize - panRadius / 2, pointerAngel);
			float topX = mHelper.getPosX();
			float topY = mHelper.getPosY();
			// 求指针右侧点坐标
			mHelper.calcArcEndPointXY(viewWidth / 2, viewHeight / 2, centerRadius / 2,
					pointerAngel + 90);
			// Base corners lie at ±90 degrees from the pointer, half the center radius out, so the
			// base is centerRadius wide (18 by default).
			float bottom_rX = mHelper.getPosX();
			float bottom_rY = mHelper.getPosY();
			// 求指针左侧点坐标
			mHelper.calcArcEndPointXY(viewWidth / 2, viewHeight / 2, centerRadius / 2,
					pointerAngel + (-90));
			float bottom_lX = mHelper.getPosX();
			float bottom_lY = mHelper.getPosY();
			// 绘制指针
			Path pointPathTop = new Path();
			paint.setColor(pointerColor);

			pointPathTop.moveTo(topX, topY);
			pointPathTop.lineTo(bottom_rX, bottom_rY);
			pointPathTop.lineTo(bottom_lX, bottom_lY);
			canvas.drawPath(pointPathTop, paint);
		}
		// Ticks go last, so the center dot drawScale ends with covers the pointer's base.
		drawLabels(canvas);
		drawScale(canvas);
	}

	public boolean isShowPoiner() {
		return showPointer;
	}

	public void setShowPoiner(boolean show) {
		showPointer = show;
	}

	public int getLabelColor() {
		return labelColor;
	}

	public void setLabelColor(int labelColor) {
		this.labelColor = labelColor;
	}

	public int getBgColor() {
		return bgColor;
	}
	
	/**
	 * 
	 * @param view
	 * @param timeInterval
	 */
	public void disPlayAnimation(final View view, final int timeInterval){
		// Resetting animStep restarts the curve from zero. The thread then steps it to animMax,
		// asking the given view to redraw and sleeping timeInterval ms each step, so 10 ms runs
		// about 800 ms. animating stays true afterwards; at animMax the curve equals currentValue,
		// so later draws show the plain value.
		animating = true;
		animStep = 0;
		new Thread(new Runnable() {
			@Override
			public void run() {
				while (animStep < animMax) {
					animStep++;
					view.postInvalidate();
					try {
						Thread.sleep(timeInterval);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}
		}).start();
		
			
		
	}

	public float getBeginAngle() {
		return beginAngle;
	}

	/**
	 * Ticks, labels and the pointer all count upward from beginAngle; endAngle only sets the span
	 * through the absolute difference, so -180 and 180 give the same dial with beginAngle 0.
	 */
	public void setBeginAngle(float beginAngle) {
		this.beginAngle = beginAngle;
	}

	public float getEndAngle() {
		return endAngle;
	}

	public void setEndAngle(float endAngle) {
		this.endAngle = endAngle;
	}

	public int getLowerAngel() {
		return lowerAngle;
	}

	public void setLowerAngel(int lowerAngel) {
		this.lowerAngle = lowerAngel;
	}

	public float getPanInCirSize() {
		return panInCirSize;
	}

	public void setPanInCirSize(float panInCirSize) {
		// Uses the size from the last draw (zero before the first); onDraw later resets panRadius,
		// but panInCirSize still divides the ring thickness in renderBoard and drawLabels.
		this.panInCirSize = panInCirSize;
		// 圆环的半径
		panRadius =  (viewWidth <= viewHeight ? viewWidth : viewHeight) / 8 / panInCirSize;
	}

	public int getDivisionType() {
		return divisionType;
	}

	public void setDivisionType(int divisionType) {

		// Only 1 is treated specially, placing labels inside the ring; every other value uses the
		// outer circle.
		this.divisionType = divisionType;

	}

	public float getCustomDiameter() {
		return customDiameter;
	}

	// Fraction of the view width used as the dial diameter; -1 means min(width, height)
	public void setCustomDiameter(float customDiameter) {
		// Example: 0.8 on a 500-pixel-wide view gives a 400-pixel diameter.
		this.customDiameter = customDiameter;
	}

}

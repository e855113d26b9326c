/*
 * Draws several datasets as concentric ring arcs, one ring per DataPie, each showing its value
 * over its own maxValue as a share of a full turn. All radii are multiples of boardWidth/5, so
 * pieSize 3 means a radius of three fifths of the width. onDraw paints an optional outer disc and
 * divider circle. Then, for each ring, it paints a filled wedge and a disc in cirInColor one
 * ringGap smaller, which hollows the wedge into a band before the next, smaller ring is drawn.
 * Label anchors come from the shared MathHelper, whose position is read back right after each
 * calculation.
 */
package com.obbenor.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.obbenor.datalib.DataPie;
import com.obbenor.utils.MathHelper;

import java.util.ArrayList;
import java.util.List;

public class MutiRingBoard extends View{

	private float pieSize;
	private float cirInSize;
	private int cirInColor;
	
	private float cirOutSize;
	private int cirOutColor;
	
	private float unitAngle;
	private float topAdjustment;
	/**
	 * DataPie items with the outermost ring first; the list index sets both the ring radius and
	 * the label flag used.
	 */
	private List dataSets;
	private Paint labelPaint;
	
	private float annPointSize;
	
	private int boardWidth;
	private int boardHeight;
	
	/**
	 * One flag per dataset, made all false by setDataSets; while it is null, as after the
	 * constructor, no labels are drawn.
	 */
	private boolean[] showLabelFlags;
	private boolean showOutLabel;

	private int middleLineColor;
	private int middleLineWidth;
	
	private boolean showAnimation;//显示动画
	
	private boolean showOutCir;//显示外圆
	private boolean showMiddleLine;//显示几圆之间的分割线
	
	private int bgColor;//图表背景色
	
	private int labelLineColor = Color.GRAY;//标签连接线颜色
	private int labelColor = Color.GRAY;//标签文字颜色
	
	/**
	 * Radius step between rings in boardWidth/5 units; with pieSize 3 and gap 0.2, ring i spans
	 * radii 3 - 0.2(i+1) to 3 - 0.2i.
	 */
	private float ringGap;//环间隔
	
	/**
	 * Degrees; Android measures angles clockwise from three o'clock, so -90 starts every arc at
	 * the top.
	 */
	private float startAngle=-90;
	public MutiRingBoard(Context context, AttributeSet attrs) {
		super(context, attrs);
		pieSize = 3;
		// Computed once from the default pieSize, so a later setPieSize leaves the outer disc at
		// 3.6 units unless setCirOutSize is also called.
		cirOutSize = pieSize*1.2f;
		dataSets = new ArrayList();
		labelPaint = new Paint();
		labelPaint.setAntiAlias(true);
		labelPaint.setColor(Color.WHITE);
		annPointSize = 5;
		
		bgColor = Color.WHITE;
		
		cirInSize = 1.5f;
		cirInColor = Color.WHITE;
		
		// These later assignments are the ones that remain, so cirInSize starts at 1.7.
		cirInSize = 1.7f;
		cirInColor = Color.WHITE;
		
		middleLineColor = Color.WHITE;
		
		ringGap = 0.2f;
	}

	
	public int getBoardWidth() {
		return boardWidth;
	}


	public void setBoardWidth(int boardWidth) {
		this.boardWidth = boardWidth;
	}


	public int getBoardHeight() {
		return boardHeight;
	}


	public void setBoardHeight(int boardHeight) {
		this.boardHeight = boardHeight;
	}


	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		boardWidth = this.getMeasuredWidth();
		boardHeight = this.getMeasuredHeight();
		clear(canvas);
		//绘制外圆
		if(showOutCir){
			Paint outPaint = new Paint();
			outPaint.setAntiAlias(true);
			outPaint.setColor(cirOutColor);
			// Drawn before the rings, so the rings paint over it.
			canvas.drawCircle(boardWidth/2, boardHeight/2, boardWidth/5*cirOutSize, outPaint);
		}
		//绘制分割线
		if(showMiddleLine){
			Paint outPaint = new Paint();
			outPaint.setAntiAlias(true);
			outPaint.setStyle(Paint.Style.STROKE);
			outPaint.setStrokeWidth(middleLineWidth);
			outPaint.setColor(middleLineColor);
			// With cirInSize 1.7 and pieSize 3 the divider sits at 1.7 + 0.65 = 2.35 units,
			// halfway between the two.
			canvas.drawCircle(boardWidth/2, boardHeight/2, boardWidth/5*(cirInSize+(pieSize-cirInSize)/2f), outPaint);
		}
		//绘制产品图
		for(int i=0;i<dataSets.size();i++){
			// Each ring has its own scale: maxValue 200 gives 1.8 degrees per unit, so value 50
			// sweeps 90 degrees from startAngle.
			unitAngle = 360f/((DataPie)dataSets.get(i)).getMaxValue();
    		RectF oval=new RectF(boardWidth/2-boardWidth/5*(pieSize-i*ringGap),boardHeight/2-boardWidth/5*(pieSize-i*ringGap),boardWidth/2+boardWidth/5*(pieSize-i*ringGap),boardHeight/2+boardWidth/5*(pieSize-i*ringGap));
    		
    		DataPie dataPie = (DataPie)dataSets.get(i);
    		Paint paint = new Paint();
    		paint.setColor(dataPie.getColor());
    		paint.setAntiAlias(true);
    		
    		// useCenter true fills a wedge down to the centre; the disc drawn next cuts it back to
    		// a band.
    		canvas.drawArc(oval,startAngle,unitAngle*dataPie.getValue(),true,paint);
    		//绘制中介圆
    		Paint cirInPaint = new Paint();
			cirInPaint.setAntiAlias(true);
			cirInPaint.setColor(cirInColor);
			// This disc has the same radius as the next ring's oval, so ring i+1 paints only
			// inside it and the band of ring i survives; the last disc fills the middle.
			canvas.drawCircle(boardWidth/2, boardHeight/2, boardWidth/5*(pieSize-ringGap*(i+1)), cirInPaint);
    		//绘制数据引导线
			if(showOutLabel && showLabelFlags!=null && dataSets.indexOf(dataPie)<showLabelFlags.length && showLabelFlags[dataSets.indexOf(dataPie)]){
				float startPointX,startPointY,endPointX,endPointY;
				  // The dot sits at the middle of the band and the middle of the arc; the line
				  // then runs out to 1.1 times pieSize.
				  MathHelper.getInstance().calcArcEndPointXY(boardWidth/2, boardHeight/2, boardWidth/5*(pieSize-ringGap*(i+0.5f)), startAngle+unitAngle*dataPie.getValue()/2f);
				  startPointX = MathHelper.getInstance().getPosX();
				  startPointY = MathHelper.getInstance().getPosY();
				
				  MathHelper.getInstance().calcArcEndPointXY(boardWidth/2, boardHeight/2, boardWidth/5*pieSize*1.1f, startAngle+unitAngle*dataPie.getValue()/2f);
				  endPointX = MathHelper.getInstance().getPosX();
				  endPointY = MathHelper.getInstance().getPosY();
				
				labelPaint.setColor(labelLineColor);
				canvas.drawCircle(startPointX, startPointY, annPointSize, labelPaint);
				canvas.drawLine(startPointX, startPointY, endPointX, endPointY, labelPaint);
				// With startAngle -90 and a 90 degree sweep the midpoint is -45, whose size is
				// under 90, so the label goes right with left alignment; otherwise it goes left
				// with right alignment.
				if(Math.abs(startAngle+unitAngle*dataPie.getValue()/2f)<90){
					canvas.drawLine(endPointX, endPointY, endPointX+boardWidth/40, endPointY, labelPaint);
					labelPaint.setColor(labelColor);
					labelPaint.setTextAlign(Align.LEFT);
					canvas.drawText(dataPie.getLabel(), endPointX+boardWidth/40+1, endPointY, labelPaint);
				}else{
					canvas.drawLine(endPointX, endPointY, endPointX-boardWidth/40, endPointY, labelPaint);
					labelPaint.setColor(labelColor);
					labelPaint.setTextAlign(Align.RIGHT);
					canvas.drawText(dataPie.getLabel(), endPointX-boardWidth/40-1, endPointY, labelPaint);
				}
				
				
			}	
			
		}
	}
	
	/**
	 * onDraw calls this before any drawing; its body is empty, so the call draws nothing.
	 */
	public void clear(Canvas canvas){
	}
	
	public float getPieSize() {
		return pieSize;
	}
	public void setPieSize(float pieSize) {
		this.pieSize = pieSize;
	}
	public List getDataSets() {
		return dataSets;
	}
	public void setDataSets(List dataSets) {
		this.dataSets = dataSets;
		// Replacing the list resets every label flag to false, so labels must be switched on again
		// with setShowLabelByIndex.
		showLabelFlags = new boolean[dataSets.size()];
	}
	public Paint getLabelPaint() {
		return labelPaint;
	}
	public void setLabelPaint(Paint labelPaint) {
		this.labelPaint = labelPaint;
	}
	/**
	 * onDraw recomputes unitAngle for each ring, so a value set here lasts only until the next
	 * draw.
	 */
	public void setUnitAngle(float unitAngle) {
		this.unitAngle = unitAngle;
	}
	public float getAnnPointSize() {
		return annPointSize;
	}
	public void setAnnPointSize(float annPointSize) {
		this.annPointSize = annPointSize;
	}
	public float getTopAdjustment() {
		return topAdjustment;
	}
	public void setTopAdjustment(float topAdjustment) {
		this.topAdjustment = topAdjustment;
	}


	public float getCirInSize() {
		return cirInSize;
	}


	public void setCirInSize(float cirInSize) {
		this.cirInSize = cirInSize;
	}


	public int getCirInColor() {
		return cirInColor;
	}


	public void setCirInColor(int cirInColor) {
		this.cirInColor = cirInColor;
	}


	public void setShowOutLabel(boolean showOutLabel) {
		this.showOutLabel = showOutLabel;
	}


	public int getBgColor() {
		return bgColor;
	}


	public void setBgColor(int bgColor) {
		this.bgColor = bgColor;
	}


	public float getCirOutSize() {
		return cirOutSize;
	}


	public void setCirOutSize(float cirOutSize) {
		this.cirOutSize = cirOutSize;
	}


	public int getCirOutColor() {
		return cirOutColor;
	}


	public void setCirOutColor(int cirOutColor) {
		this.cirOutColor = cirOutColor;
	}


	public boolean isShowOutCir() {
		return showOutCir;
	}


	public void setShowOutCir(boolean showOutCir) {
		this.showOutCir = showOutCir;
	}


	public boolean isShowMiddleLine() {
		return showMiddleLine;
	}


	public void setShowMiddleLine(boolean showMiddleLine) {
		this.showMiddleLine = showMiddleLine;
	}


	public int getMiddleLineColor() {
		return middleLineColor;
	}


	public void setMiddleLineColor(int middleLineColor) {
		this.middleLineColor = middleLineColor;
	}


	public int getMiddleLineWidth() {
		return middleLineWidth;
	}


	public void setMiddleLineWidth(int middleLineWidth) {
		this.middleLineWidth = middleLineWidth;
	}


	/**
	 * Index -1 applies isShow to every dataset; any other index outside the array is ignored.
	 */
	public void setShowLabelByIndex(int index,boolean isShow){
		if(index>=0 && index<showLabelFlags.length){
			showLabelFlags[index]=isShow;
		}else if(index==-1){//套用所有
			for(int i=0;i<showLabelFlags.length;i++){
				showLabelFlags[i]=isShow;
			}
		}
	}
	

	/**
	 * Counts from 0 up to animationMax, one step for each redraw that disPlayAnimation posts.
	 */
	int animationProgress;
	int animationMax = 80;
	/**
	 * Runs on its own thread, so it must use postInvalidate, since invalidate is for the UI thread
	 * only. It takes about 80 steps of speed ms. animationProgress starts again from 0, so every
	 * call plays the whole animation.
	 */
	public void disPlayAnimation(final View view,final int speed){
		showAnimation = true;
		animationProgress = 0;
		
		// view is the one redrawn, so passing this board redraws it; the thread never resets
		// showAnimation, so the flag stays true after the last step.
		Thread animationThread = new Thread(new Runnable(){
			@Override
			public void run() {
				while(animationProgress<animationMax){
					animationProgress++;
					view.postInvalidate();
					try {
						Thread.sleep(speed);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}});
		animationThread.start();
		
	}

	public boolean isShowAnimation() {
		return showAnimation;
	}

	public void setShowAnimation(boolean showAnimation) {
		this.showAnimation = showAnimation;
	}


	public int getLabelLineColor() {
		return labelLineColor;
	}


	public void setLabelLineColor(int labelLineColor) {
		this.labelLineColor = labelLineColor;
	}


	public int getLabelColor() {
		return labelColor;
	}


	public void setLabelColor(int labelColor) {
		this.labelColor = labelColor;
	}


	
	
	
	
	public float getStartAngle() {
		return startAngle;
	}


	public void setStartAngle(float startAngle) {
		this.startAngle = startAngle;
	}

}

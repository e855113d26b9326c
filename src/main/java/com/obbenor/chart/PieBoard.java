/*
 * Draws a pie chart whose slices share a full turn in proportion to their values, with optional
 * guide lines, labels and a reveal animation. onDraw sums the values, walks the slices clockwise
 * from startAngle and puts that angle back at the end. disPlayAnimation runs a thread that steps
 * animationProgress and posts redraws. While showAnimation is set, onDraw clips the canvas to a
 * wedge that grows with the progress. Label points come from the shared MathHelper and are read
 * back right after each calculation.
 */
package com.obbenor.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.obbenor.datalib.DataPie;
import com.obbenor.utils.MathHelper;

import java.util.ArrayList;
import java.util.List;

public class PieBoard extends View{

	private float pieSize;
	private float unitAngle;
	private float topAdjustment;
	private List dataSets;
	private Paint labelPaint;
	
	private float annPointSize;
	
	private int boardWidth;
	private int boardHeight;
	
	private boolean[] showLabelFlags;
	/**
	 * When set, a slice with a nonzero radiusRate is drawn in an oval scaled by that rate instead
	 * of the common oval.
	 */
	private boolean differentType;//与常态的狀態顯示
	
	boolean showAnimation;//显示动画
	int animationProgress;
	/**
	 * Thirty steps; the clip formula below reaches exactly 360 degrees at step 30.
	 */
	int animationMax = 30;
	private float clipSweep;
	
	
	private int labelLineColor = Color.GRAY;//标签连接线颜色
	private int labelColor = Color.GRAY;//标签文字颜色
	
	private float startAngle=-90;//起始角度
	
	public PieBoard(Context context, AttributeSet attrs) {
		super(context, attrs);
		pieSize = 3;
		dataSets = new ArrayList();
		labelPaint = new Paint();
		labelPaint.setAntiAlias(true);
		labelPaint.setColor(Color.WHITE);
		annPointSize = 5;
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
		
		float sum = 0;
		// Values 1, 1 and 2 sum to 4, so unitAngle is 90 and the slices sweep 90, 90 and 180
		// degrees.
		for(DataPie dataPie:(List<DataPie>)dataSets){
			sum += dataPie.getValue();
		}
		
		unitAngle = 360f/sum;
		float baseAngle = this.startAngle;
		// Saved so that restore at the end drops the animation clip and it does not carry into
		// later drawing.
		canvas.save();
		
		if(showAnimation){
			clipSweep = (360f/animationMax)*2;
			Path clipPath = new Path();
			// With clipSweep 24 the sweep is 24p - 0.4p², slowing near the end: p 15 gives 270
			// degrees and p 30 gives 360.
			float sweep = clipSweep*animationProgress-0.5f*(clipSweep/animationMax)*animationProgress*animationProgress;
			// The clip oval has twice the pie radius, so labels outside the pie are revealed along
			// with their slices.
			RectF clipOval=new RectF(boardWidth/2-boardWidth/5*pieSize*2,boardHeight/2-boardWidth/5*pieSize*2,boardWidth/2+boardWidth/5*pieSize*2,boardHeight/2+boardWidth/5*pieSize*2);
			// Starting at the centre makes arcTo join the centre to the arc, so the clip is a
			// closed wedge.
			clipPath.moveTo(boardWidth/2, boardHeight/2);
			clipPath.arcTo(clipOval, startAngle, sweep);
			canvas.clipPath(clipPath);
			Paint clipPaint = new Paint();
			clipPaint.setAntiAlias(true);
			clipPaint.setColor(Color.TRANSPARENT);
			canvas.drawRect(new RectF(0,0,boardWidth,boardHeight),clipPaint);
			// Intersects the wedge clip with the view bounds.
			canvas.clipRect(0, 0, boardWidth, boardHeight);			
		}
		
		// Radius is boardWidth/5 times pieSize, so width 500 and pieSize 3 give 300 pixels; the
		// height does not change it.
		RectF oval=new RectF(boardWidth/2-boardWidth/5*pieSize,boardHeight/2-boardWidth/5*pieSize,boardWidth/2+boardWidth/5*pieSize,boardHeight/2+boardWidth/5*pieSize);
		
		
		for(int i=0;i<dataSets.size();i++){
			DataPie dataPie = (DataPie)dataSets.get(i);
			Paint paint = new Paint();
			
			paint.setColor(dataPie.getColor());
			paint.setAntiAlias(true);
				if(differentType && ((DataPie)dataSets.get(i)).getRadiusRate()!=0){
					// A rate of 1.2 draws the slice 20 percent beyond the common radius, starting
					// at the same angle.
					RectF differentTypeOval=new RectF(boardWidth/2-boardWidth/5*pieSize*((DataPie)dataSets.get(i)).getRadiusRate(), boardHeight/2-boardWidth/5*pieSize*((DataPie)dataSets.get(i)).getRadiusRate(), boardWidth/2+boardWidth/5*pieSize*((DataPie)dataSets.get(i)).getRadiusRate(), boardHeight/2+boardWidth/5*pieSize*((DataPie)dataSets.get(i)).getRadiusRate());
					canvas.drawArc(differentTypeOval, this.startAngle, unitAngle*dataPie.getValue(), true, paint);
				}else{
					canvas.drawArc(oval, this.startAngle, unitAngle*dataPie.getValue(), true, paint);
				}
			
			// The field itself advances while the slices are drawn and is put back after the
			// loop, so each redraw starts at the same angle. The label code below subtracts half
			// the sweep to reach the slice middle.
			this.startAngle += unitAngle*dataPie.getValue();
			
			//绘制标签
			if(showLabelFlags==null || showLabelFlags[i]){
				// Reached when the flag array is null, as before setDataSets, or when this slice's
				// flag is set; after setDataSets every flag starts false.
				float startPointX,startPointY,endPointX,endPointY;
				  // radiusRate is used here even when differentType is off: the dot sits at two
				  // thirds of the scaled radius, and a rate of 0 puts it at the centre.
				  MathHelper.getInstance().calcArcEndPointXY(boardWidth/2, boardHeight/2, (boardWidth/5*pieSize*dataPie.getRadiusRate()/3f)*2f, this.startAngle-unitAngle*dataPie.getValue()/2f);
				  startPointX = MathHelper.getInstance().getPosX();
				  startPointY = MathHelper.getInstance().getPosY();
				
				  MathHelper.getInstance().calcArcEndPointXY(boardWidth/2, boardHeight/2, boardWidth/5*pieSize*1.1f, this.startAngle-unitAngle*dataPie.getValue()/2f);
				  endPointX = MathHelper.getInstance().getPosX();
				  endPointY = MathHelper.getInstance().getPosY();
				
				labelPaint.setColor(labelLineColor);
				canvas.drawCircle(startPointX, startPointY, annPointSize, labelPaint);
				canvas.drawLine(startPointX, startPointY, endPointX, endPointY, labelPaint);
				// Uses the size of the mid angle mod 360: -45 gives 45 and 300 stays 300, both
				// right of centre, so the label goes right with left alignment; 135 or -120 go
				// left.
				if(Math.abs(this.startAngle-unitAngle*dataPie.getValue()/2f)%360<90 || Math.abs(this.startAngle-unitAngle*dataPie.getValue()/2f)%360>270){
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
		
		this.startAngle = baseAngle;
		canvas.restore();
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
		// Replacing the list resets every label flag to false, so labels stay hidden until
		// switched on.
		showLabelFlags = new boolean[dataSets.size()];
	}
	public Paint getLabelPaint() {
		return labelPaint;
	}
	public void setLabelPaint(Paint labelPaint) {
		this.labelPaint = labelPaint;
	}
	/**
	 * onDraw recomputes unitAngle from the values, so a value set here is replaced at the next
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

	/**
	 * Index -1 applies isShow to every slice; other indices outside the array are ignored.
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
	 * Any index outside the array, including -1, reads as false.
	 */
	public boolean isShowLabelByIndex(int index){
		if(index>=0 && index<showLabelFlags.length){
			return showLabelFlags[index];
		}else{
			return false;
		}
	}

	public boolean isDifferentType() {
		return differentType;
	}

	public void setDifferentType(boolean differentType) {
		this.differentType = differentType;
	}
	
	
	
	/**
	 * At the end it clears showAnimation and redraws, so the last frame is unclipped. Progress
	 * starts again from 0, so a second call plays the animation again.
	 */
	public void disPlayAnimation(final View view,final int speed){
		showAnimation = true;
		animationProgress = 0;
		
		// view is the one redrawn; each step posts a redraw and then waits speed ms, about 30
		// times speed in all.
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
				
				showAnimation = false;
				view.postInvalidate();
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

/*
 * Draws a 10 by 10 grid of cells, as squares or circles, in which each column lights as many cells
 * from the bottom as its entry in columnValues. setValue spreads a count of lit cells at random
 * over the ten columns. onDraw reads the measured size, fits the cells to the shorter side, makes
 * the paint and then calls drawCells, which reads that paint, the sizes and the column counts.
 */
package com.obbenor.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class EnergyBoard extends View{

	private int boardWidth;
	private int boardHeight;
	private int cellSize;
	private float cellPadding;
	private int cellOnColor;
	private int cellOffColor;
	/**
	 * Lit cells per column, each from 0 to 10; while null, before any setValue, every cell is
	 * drawn in the off colour.
	 */
	private int[] columnValues;
	
	private Paint paint;
	private int offsetX=0;
	
	private int value;
	private int type;//0:rectangle;1:circle;
	
	public EnergyBoard(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	private void drawCells(Canvas canvas){
		for(int x=0;x<10;x++){
			for(int y=0;y<10;y++){
				
				// Row 0 is the bottom row, so a column with count 3 lights rows 0, 1 and 2.
				if(columnValues==null || y>=columnValues[x]){
					paint.setColor(cellOffColor);
				}else{
					paint.setColor(cellOnColor);
				}
				
				switch(type){
				 case 0: //rectangle
					    // With cellSize 30, padding 2 and height 300, cell (0,0) spans x 2 to 28
					    // and y 272 to 298, inset by the padding on every side.
					    canvas.drawRect(offsetX+cellSize*x+cellPadding, boardHeight-(cellSize*y-cellPadding+cellSize),
								offsetX+cellSize*x-cellPadding+cellSize,  boardHeight-(cellSize*y+cellPadding),paint);
					 break;
				 case 1://circle
					 canvas.drawCircle(offsetX+cellSize*x+cellSize/2, boardHeight-(cellSize*y+cellSize/2), cellSize/2-cellPadding, paint);
					 break;	 
				}
				
			}
		}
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
		
		if(boardWidth<boardHeight){
			cellSize = boardWidth/10;
		}else{
			// Width 400 and height 300 give cellSize 30 and offsetX 200 - 150 = 50, which centres
			// the grid sideways; in both branches the grid rests on the bottom edge.
			cellSize = boardHeight/10;
			offsetX = boardWidth/2 - cellSize*10/2;
		}
		
		// The paint must exist before drawCells runs, since drawCells sets its colour for every
		// cell.
		paint = new Paint();
		paint.setAntiAlias(true);
		
		drawCells(canvas);
	}

	public float getCellPadding() {
		return cellPadding;
	}

	public void setCellPadding(float cellPadding) {
		this.cellPadding = cellPadding;
	}

	public int getCellOnColor() {
		return cellOnColor;
	}

	public void setCellOnColor(int cellOnColor) {
		this.cellOnColor = cellOnColor;
	}

	public int getCellOffColor() {
		return cellOffColor;
	}

	public void setCellOffColor(int cellOffColor) {
		this.cellOffColor = cellOffColor;
	}

	public int getValue() {
		return value;
	}

	public void setValue(int value) {
		this.value = value;
		
		
		columnValues = new int[10];
		
		// the board has only 10x10 cells; more could never be placed
		if(this.value>100){
			this.value=100;
		}
		
		int counter = 0;
		
		// randomly spread the value over the columns, at most 10 per column
		while(this.value>0){
			// r is 0 or 1, so each visit to a column adds a cell half the time; a full column is
			// passed over, and a value of 0 or less leaves every column empty.
			int r = (int)(Math.random()*2);
			switch(r){
			case 1:
				if(columnValues[counter%10]<10){
					columnValues[counter%10]=columnValues[counter%10]+1;
					this.value--;
				}
			break;
			}
			counter++;
		}
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}
	
	
	
}

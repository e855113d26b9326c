/*
 * Draws grouped stacked bars: each element of datasets is a DataPileBar[] group, and each bar in a
 * group gets an equal slice of the width available at its x position. render maps each y value to
 * a pixel height, stacks the segments upward, and writes the bar label, optional per-segment
 * values and an optional group top label taken from topLabels. showValues is a flag table per
 * group and per segment that setDatasets rebuilds, so flags must be set after the data.
 */
package com.obbenor.compoments;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.obbenor.datalib.DataPileBar;
import com.obbenor.datalib.DataTxtLabel;

import java.util.ArrayList;
import java.util.List;

public class PileBarChart extends BaseChart {
	private Paint barPaint;//填充色
	private Paint labelPaint;//标签色
	private float barMinPadding;//左右留空宽度
	private List datasets;//数据列表
	private int labelColor;
	/**
	 * Indexed [group][segment] and sized from the first bar of the first group, so render throws
	 * if a later bar has more segments.
	 */
	private boolean [][]showValues;
	private List topLabels;
	
	@Override
	public void render(float left, float top, float chartWidth,
			float chartHeight, float ymax, float ymin, float xmax, float xmin,
			Canvas canvas) {
		// Pixel width of one x unit minus barMinPadding; the bars of a group share it, each being
		// barWidth/dataset.length wide and offset from the group's centre by -barWidth/2 +
		// m*width.
		float barWidth=(chartWidth-left)/(xmax-xmin)-barMinPadding;
		for(int i=0;i<datasets.size();i++){
			DataPileBar[]dataset=(DataPileBar[])datasets.get(i);
			float width=barWidth/dataset.length;
			for(int m=0;m<dataset.length;m++){
				List bottomValue=new ArrayList();
				 for(int n=0;n<dataset[m].getYvalue().length;n++){
					 // Each value becomes its own bar-top pixel, computed as if the segment were
					 // drawn from the baseline.
					 float[] bottom={(dataset[m].getXvalue()-xmin)*(chartWidth-left)/(xmax-xmin)+left,
								(dataset[m].getYvalue()[n]-ymin)*(top-chartHeight)/(ymax-ymin)+chartHeight};
					 bottom[0]=bottom[0]-barWidth/2+(float)m*width;
					 bottomValue.add(n, bottom);
				 }
				 // Pixel height of the segments already drawn; each new segment is lifted by it.
				 // With chartHeight=200, top=0, ymin=0, ymax=100 and values 30 and 20, the tops
				 // are 140 and 160: the first rect spans 140..200, the sum becomes 60, and the
				 // second spans 100..140.
				 float singleHeightSum=0;
				 for(int j=0;j<bottomValue.size();j++){
					 barPaint.setColor(dataset[m].getBarColor()[j]);
					 canvas.drawRect(((float[])bottomValue.get(j))[0],((float[])bottomValue.get(j))[1]-singleHeightSum, ((float[])bottomValue.get(j))[0]+width,chartHeight-singleHeightSum, barPaint);
					 labelPaint.setTextAlign(Paint.Align.CENTER);
					 Paint.FontMetricsInt fm=labelPaint.getFontMetricsInt();
					 if(j==bottomValue.size()-1){
					 canvas.drawText(dataset[m].getLabel(),width/2+((float[])bottomValue.get(0))[0],((float[])bottomValue.get(bottomValue.size()-1))[1]-singleHeightSum-(fm.bottom-fm.top)/2, labelPaint);
					 }
					 
					 if(showValues[i][j]){
					 // Centres the value text vertically within its own segment.
					 canvas.drawText(""+dataset[m].getYvalue()[j],width/2+((float[])bottomValue.get(0))[0],
							 chartHeight-(((chartHeight-((float[])bottomValue.get(j))[1])/2)+singleHeightSum)+ (fm.bottom-fm.top)/2, labelPaint);
					 }
					 labelPaint.setTextAlign(Paint.Align.CENTER);
					 labelPaint.setColor(labelColor);
					 if(j==bottomValue.size()-1){
						 
						 canvas.drawText(((topLabels!=null)&&(i<topLabels.size())&&topLabels.get(i)!=null)?((DataTxtLabel)topLabels.get(i)).getLabel():"",width/2+((float[])bottomValue.get(j))[0],
								 chartHeight-(chartHeight-((float[])bottomValue.get(j))[1]+singleHeightSum)-(fm.bottom-fm.top)/2, labelPaint);
					 }
					 
					 singleHeightSum+=chartHeight-((float[])bottomValue.get(j))[1];
				 }
			}
		}

	}
	public PileBarChart() {
		super();
		barPaint=new Paint();
		barPaint.setAntiAlias(true);
		barPaint.setStyle(Paint.Style.FILL);
		labelPaint=new Paint();
		labelPaint.setAntiAlias(true);
		barMinPadding=10.0f;
		datasets=new ArrayList();
		labelColor=Color.rgb(85, 92, 92);
		topLabels=new ArrayList();
		
	}
	public Paint getBarPaint() {
		return barPaint;
	}
	public void setBarPaint(Paint barPaint) {
		this.barPaint = barPaint;
	}
	
	
	public float getBarMinPadding() {
		return barMinPadding;
	}
	public void setBarMinPadding(float barMinPadding) {
		this.barMinPadding = barMinPadding;
	}
	public Paint getLabelPaint() {
		return labelPaint;
	}
	public void setLabelPaint(Paint labelPaint) {
		this.labelPaint = labelPaint;
	}
	public List getDatasets() {
		return datasets;
	}
	public void setDatasets(List datasets) {
		// Rebuilds showValues as all false for each non-empty list, dropping earlier flags; a null
		// or empty list keeps the old table.
		this.datasets = datasets;
		if((datasets!=null)&&(datasets.size()>0)){
		boolean[][]showVal=new boolean[datasets.size()][((DataPileBar[])datasets.get(0))[0].getYvalue().length];
		this.showValues=showVal;
		}
	
	}
	public int getLabelColor() {
		return labelColor;
	}
	public void setLabelColor(int labelColor) {
		this.labelColor = labelColor;
		labelPaint.setColor(labelColor);
	}
	/**
	 * Out-of-range indexes, or a table that was never built, are ignored silently; getShowValues
	 * returns false for them.
	 */
	public void setShowValues(int i,int j,boolean value){
		try{
			showValues[i][j]=value;
			}catch(Exception eT){}
		}
		public void showAllValues(boolean value){
			try{
				for(int i=0;i<showValues.length;i++)
					for(int j=0;j<showValues[i].length;j++)
				      showValues[i][j]=value;
				}catch(Exception eT){}
			
		}
	public boolean getShowValues(int i,int j){
		boolean result=false;
		try{
			result=showValues[i][j];
			}catch(Exception eT){}
		return result;
		}
	public List getTopLabels() {
		return topLabels;
	}
	public void setTopLabels(List topLabels) {
		this.topLabels = topLabels;
	}
	
}

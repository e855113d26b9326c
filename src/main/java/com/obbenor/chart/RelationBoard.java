/*
 * Draws a relation graph as an Android view from a list of two-element DataRelation arrays, each
 * pair being one link between two named nodes. onDraw counts how many links touch each name, keeps
 * one DataRelation object per name as a node with that count as its power, sorts the nodes and
 * sizes the ring. drawRelations then gives each node an arc proportional to its power, joins
 * linked nodes with curves through the centre, and draws each node as a circle sized from its arc.
 * nodes, angleUnit, ringRadius and maxChord are fields shared between the two steps, so
 * drawRelations relies on onDraw setting them first.
 */
package com.obbenor.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.obbenor.datalib.DataRelation;
import com.obbenor.datalib.DataRelation.ComparatorData;
import com.obbenor.datalib.DataRelation.ComparatorType;
import com.obbenor.utils.MathHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 关系图
 * 
 * 
 */
public class RelationBoard extends View {

	/**
	 * 画板宽度
	 */
	private int boardWidth;
	/**
	 * 画板高度
	 */
	private int boardHeight;
	/**
	 * 元素集合。此图中放的是DataRelation[]2元素集合
	 */
	private List dataSets = new ArrayList();
	/**
	 * 节点集合
	 */
	private List nodes = new ArrayList();
	/**
	 * 关系图项目的画笔
	 */
	private Paint relationItemPaint;
	/**
	 * 关系图链接的画笔
	 */
	private Paint relationLinePaint;
	/**
	 * 关系图的集中圆的半径
	 */
	private float ringRadius;
	/**
	 * 每个元素的弧段所占用的单位角度（在保证每个元素所表示的单位长度相同的前提下）
	 */
	private float angleUnit;
	/**
	 * 当前角度，主要用于计算当前元素应该画在圆周上的哪个位置
	 */
	private float currentAngle = 0;
	/**
	 * 画关系的距离，留边
	 */
	private float padding = 5;
	/**
	 * 最长的弦，即最大值所画的圆弧对应的弦
	 */
	private float maxChord;

	/**
	 * Links get a gray 2-pixel stroke; the node paint's colour is set per node while drawing.
	 */
	public RelationBoard(Context context, AttributeSet attrs) {
		super(context, attrs);
		relationItemPaint = new Paint();
		relationItemPaint.setAntiAlias(true);

		relationLinePaint = new Paint();
		relationLinePaint.setAntiAlias(true);
		relationLinePaint.setColor(Color.GRAY);
		relationLinePaint.setStyle(Style.STROKE);
		relationLinePaint.setStrokeWidth(2);

	}

	/**
	 * 画关系图
	 */
	private void drawRelations(Canvas canvas) {
		// 每次重绘都从0度开始定位
		currentAngle = 0;
		// 存放元素点
		HashMap tempMats = new HashMap();
		// Each node is placed at the middle of its arc: with angleUnit 60, a first node of power 2
		// sits at 60 degrees and the next arc starts at 120. Positions are keyed by name for the
		// link lookups below.
		for (Iterator i = nodes.iterator(); i.hasNext();) {
			DataRelation data = (DataRelation) i.next();
			// 计算中心角对应的弧上的点
			MathHelper.getInstance().calcArcEndPointXY(boardWidth / 2, boardHeight / 2, ringRadius, currentAngle + angleUnit * data.getPower() / 2);
			float posX = MathHelper.getInstance().getPosX();
			float posY = MathHelper.getInstance().getPosY();
			tempMats.put(data.getName(), new float[] { posX, posY });
			// 增加角度定位
			currentAngle += angleUnit * data.getPower();
		}
		// 画各个关系链接

		Path cnvPath = new Path();
		// Links are drawn before the nodes so the node circles cover the line ends; each is a
		// quadratic curve whose control point is the board centre.
		for (Iterator iter = dataSets.iterator(); iter.hasNext();) {
			DataRelation[] item = (DataRelation[]) iter.next();
			cnvPath.reset();// 每创建一条线钱复位
			cnvPath.moveTo(((float[]) tempMats.get(item[0].getName()))[0], ((float[]) tempMats.get(item[0].getName()))[1]);
			// 画Bezier
			cnvPath.quadTo(boardWidth / 2, boardHeight / 2, ((float[]) tempMats.get(item[1].getName()))[0], ((float[]) tempMats.get(item[1].getName()))[1]);
			canvas.drawPath(cnvPath, relationLinePaint);
		}

		// 画各个关系图项目
		for (Iterator i = nodes.iterator(); i.hasNext();) {
			DataRelation data = (DataRelation) i.next();
			relationItemPaint.setColor(data.getColor());
			// A node circle's radius is two thirds of chordLength for its arc, computed with the
			// final, smaller ringRadius.
			canvas.drawCircle(((float[]) tempMats.get(data.getName()))[0], ((float[]) tempMats.get(data.getName()))[1], chordLength(data.getPower() * angleUnit) / 3 * 2, relationItemPaint);
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		boardWidth = this.getMeasuredWidth();
		boardHeight = this.getMeasuredHeight();
		// 统计各个节点元素的power
		try {
			HashMap temp = new HashMap();
			for (Iterator iter = dataSets.iterator(); iter.hasNext();) {
				DataRelation[] item = (DataRelation[]) iter.next();

				// The first DataRelation seen for a name becomes the node and its power restarts
				// at 1 on every draw; later objects with the same name only add 1 to that node, so
				// power counts the links touching the name.
				if (temp.containsKey(item[0].getName())) {
					// true if this map contains a mapping for the specified key
					int newPower = ((DataRelation) temp.get(item[0].getName())).getPower() + 1;
					((DataRelation) temp.get(item[0].getName())).setPower(newPower);
				} else {
					// false if this map does not contain a mapping for the specified key
					item[0].setPower(1);
					temp.put(item[0].getName(), item[0]);
				}

				if (temp.containsKey(item[1].getName())) {
					// true if this map contains a mapping for the specified key
					int newPower = ((DataRelation) temp.get(item[1].getName())).getPower() + 1;
					((DataRelation) temp.get(item[1].getName())).setPower(newPower);
				} else {
					// false if this map does not contain a mapping for the specified key
					item[1].setPower(1);
					temp.put(item[1].getName(), item[1]);
				}
			}

			nodes.clear();
			// Nodes are rebuilt from the map on every draw, one per distinct name.
			for (Iterator iter = temp.entrySet().iterator(); iter.hasNext();) {
				Map.Entry element = (Map.Entry) iter.next();
				DataRelation newNode = (DataRelation) element.getValue();
				nodes.add(newNode);
			}

			// Calculate the angle step. Every relation adds two to the total power.
			angleUnit = 360f / (dataSets.size() * 2);
			// 按数据排序，取第一个元素计算最长弦
			Comparator comp = new ComparatorData();
			Collections.sort(nodes, comp);
			// chordLength reads ringRadius, so it is first set to the outer radius of the board.
			// The final radius is set after this block.
			ringRadius = (boardHeight < boardWidth ? boardHeight : boardWidth) / 2 - padding;
			// On a board whose short side is 600, the outer radius is 300 - 5 = 295, and with
			// angleUnit 60 a node of power 2 gives 295 * sin(60°) ≈ 255.
			maxChord = chordLength(((DataRelation) nodes.get(0)).getPower() * angleUnit);

			// 再按类型排序
			comp = new ComparatorType();
			// This later order is the one drawRelations uses to lay nodes around the ring.
			Collections.sort(nodes, comp);
		} catch (Exception ex) {
		}

		// 关系图半径的确定
		ringRadius = (boardHeight < boardWidth ? boardHeight : boardWidth) / 2 - padding - maxChord;
		// An empty list makes nodes.get(0) throw inside the try; the catch swallows it, maxChord
		// keeps its previous value, and with no nodes nothing is drawn. Shrinking the ring by
		// maxChord leaves that margin plus padding between the ring and the board edge, where the
		// node circles extend.
		drawRelations(canvas);
	}

	/**
	 * 计算弦长，根据圆弧
	 * 
	 * @param curAngle
	 *            圆弧
	 */
	private float chordLength(float curAngle) {
		// Returns ringRadius * sin(curAngle / 2) with the angle in degrees: radius 100 and 60
		// degrees give 100 * sin(30°) = 50. The result depends on whatever ringRadius holds at the
		// call.
		return (float) (ringRadius * StrictMath.sin(curAngle / 2 * StrictMath.PI / 180));
	}

	public List getDataSets() {
		return dataSets;
	}

	public void setDataSets(List dataSets) {
		this.dataSets = dataSets;
	}

	public float getPadding() {
		return padding;
	}

	/**
	 * Read on each draw when the ring is sized.
	 */
	public void setPadding(float padding) {
		this.padding = padding;
	}

	public Paint getRelationItemPaint() {
		return relationItemPaint;
	}

	public void setRelationItemPaint(Paint relationItemPaint) {
		this.relationItemPaint = relationItemPaint;
	}

	public Paint getRelationLinePaint() {
		return relationLinePaint;
	}

	public void setRelationLinePaint(Paint relationLinePaint) {
		this.relationLinePaint = relationLinePaint;
	}

}

/*
 * Holds a named, coloured item with an integer power and an integer type. Two comparators sort
 * items by power or by type.
 */
package com.obbenor.datalib;

public class DataRelation {

	private String name;
	private int color;
	/**
	 * The constructor does not set power, so it stays 0 until setPower is called.
	 */
	private int power;
	private int type;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getColor() {
		return color;
	}

	public void setColor(int color) {
		this.color = color;
	}

	public int getPower() {
		return power;
	}

	public void setPower(int power) {
		this.power = power;
	}
	
	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public DataRelation(String name, int color, int type){
		this.name = name;
		this.color = color;
		this.type = type;
	}

	public static class ComparatorData implements java.util.Comparator {

		@Override
		public int compare(Object lvalue, Object rvalue) {
			DataRelation left = (DataRelation) lvalue;
			DataRelation right = (DataRelation) rvalue;
			
			float value = left.getPower() - right.getPower();
			// Sorts descending by power. Powers 7 and 3 give 4, which returns -1, so 7 sorts
			// first.
			return (value == 0) ? 0 : (value > 0) ? -1 : 1; 
		}

	}
	
	public static class ComparatorType implements java.util.Comparator {

		@Override
		public int compare(Object lvalue, Object rvalue) {
			DataRelation left = (DataRelation) lvalue;
			DataRelation right = (DataRelation) rvalue;
			
			float value = left.getType() - right.getType();
			// Sorts ascending by type, so type 1 comes before type 2.
			return (value == 0) ? 0 : (value < 0) ? -1 : 1; 
		}

	}
}

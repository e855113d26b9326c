/*
 * Pairs a float value with a text label; the fields are package-private, so classes in this
 * package can read them directly.
 */
package com.obbenor.datalib;

public class DataTxtLabel {
	//value
	float value;
	/** tag **/
	String label;
	
	public DataTxtLabel(float value, String label){
		this.value = value;
		this.label = label;
	}
	
	public float getValue() {
		return value;
	}
	public void setValue(float value) {
		this.value = value;
	}
	public String getLabel() {
		return label;
	}
	public void setLabel(String label) {
		this.label = label;
	}
}

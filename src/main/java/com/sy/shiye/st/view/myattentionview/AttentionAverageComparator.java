package com.sy.shiye.st.view.myattentionview;

import java.util.Comparator;
import java.util.HashMap;

final class AttentionAverageComparator implements Comparator<HashMap> {
	
	AttentionAverageComparator(AttentionIdeaView view) {
	}

	@Override
	public int compare(HashMap left, HashMap right) {
		// Orders ascending by numeric avg, with missing or unparsable values first.
		int result=-1;
		try{
			String leftAvg=(String) left.get("avg");
			String rightAvg=(String) right.get("avg");
			// The percent sign is stripped from both values when either has one, e.g.
			// "3.5%" vs "2%" compares 3.5 with 2.
			if(leftAvg.contains("%") || rightAvg.contains("%")){
				leftAvg =leftAvg.replace("%", "");
				rightAvg = rightAvg.replace("%", "");
				result=Double.parseDouble(leftAvg)>Double.parseDouble(rightAvg)?1:(Double.parseDouble(leftAvg)<Double.parseDouble(rightAvg)?-1:0);
				
			}else{
				result=Double.parseDouble(leftAvg)>Double.parseDouble(rightAvg)?1:(Double.parseDouble(leftAvg)<Double.parseDouble(rightAvg)?-1:0);
			}
		}catch(Exception e){
			// missing or unparsable values order before parsable ones
			result=Boolean.compare(AvgComparator.isParsable(left), AvgComparator.isParsable(right));
		}
			return result;
	}
	
}

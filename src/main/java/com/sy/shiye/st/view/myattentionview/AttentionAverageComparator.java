package com.sy.shiye.st.view.myattentionview;

import java.util.Comparator;
import java.util.HashMap;

final class AttentionAverageComparator implements Comparator<HashMap> {
	
	AttentionAverageComparator(AttentionIdeaView view) {
	}

	@Override
	public int compare(HashMap obj1, HashMap obj2) {
		// Orders ascending by numeric avg, with missing or unparsable values first.
		int result=-1;
		try{
			String str1=(String) obj1.get("avg");
			String str2=(String) obj2.get("avg");
			// The percent sign is stripped from both values when either has one, e.g.
			// "3.5%" vs "2%" compares 3.5 with 2.
			if(str1.contains("%") || str2.contains("%")){
				str1 =str1.replace("%", "");
				str2 = str2.replace("%", "");
				result=Double.parseDouble(str1)>Double.parseDouble(str2)?1:(Double.parseDouble(str1)<Double.parseDouble(str2)?-1:0);
				
			}else{
				result=Double.parseDouble(str1)>Double.parseDouble(str2)?1:(Double.parseDouble(str1)<Double.parseDouble(str2)?-1:0);
			}
		}catch(Exception e){
			// missing or unparsable values order before parsable ones
			result=Boolean.compare(AvgComparator.isParsable(obj1), AvgComparator.isParsable(obj2));
		}
			return result;
	}
	
}

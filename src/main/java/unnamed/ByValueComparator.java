/*
 * Orders Tag objects by ascending getId, using explicit comparisons instead of subtracting ids.
 */
package unnamed;

import java.util.Comparator;

public class ByValueComparator implements Comparator<Tag>{
		
	public final DirectoryBuilder builder;
	
	public ByValueComparator(final DirectoryBuilder b){
		
		builder=b;
	}

	@Override
	public int compare(final Tag value1,final Tag value2){
		
		if(value1.getId()<value2.getId()) return-1;
		if(value1.getId()==value2.getId()) return 0;
		
		return 1;
	}
}

/*
 * Copies a List of ListedBlock into an array and installs it with setChunks.
 */
package unnamed;

import java.util.List;

public class SegmentList extends BlockList {

	public SegmentList(List segments) {
		super();
		
		setChunks((ListedBlock[])segments.toArray(new ListedBlock[segments.size()]));
	}
}

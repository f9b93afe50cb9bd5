package unnamed;

import java.util.List;

public class SegmentList extends SegmentContainer {

	public SegmentList(List segments) {
		super();
		
		setSegments((Segment[])segments.toArray(new Segment[segments.size()]));
	}
}

package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The implementation of scale operator.
 */
public class ScaleOperator extends ScalableFloat {

	public ScaleOperator(float r) {
		super(r);
	}
	
	@Override
	public List<Point3D> apply(EdgeLink pointEdge) {

		Point3D a = pointEdge.getStart();
		Point3D b = pointEdge.links.get(0).point;
		if (pointEdge.links.size() > 1) b.add(pointEdge.links.get(1).point);
		b.scaleBy(value * pointEdge.getLength());
		List<Point3D> arc = new ArrayList<>(3);
		arc.add(a.add(b));
		return arc;
	}
}

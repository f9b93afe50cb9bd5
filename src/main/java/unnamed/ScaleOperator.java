/*
 * Returns one split point for an edge: its midpoint offset along the summed normals of up to two
 * triples, scaled by value times the edge length.
 */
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
	public List<Point3D> getSplitPoints(EdgeLink pointEdge) {

		Point3D a = pointEdge.getMidpoint();
		// triples must hold at least one entry; the normals of a third or later triple are
		// ignored.
		Point3D b = pointEdge.triples.get(0).normal.copy();
		if (pointEdge.triples.size() > 1) b.add(pointEdge.triples.get(1).normal);
		b.scaleBy(value * pointEdge.length());
		List<Point3D> arc = new ArrayList<>(3);
		arc.add(a.add(b));
		return arc;
	}
}

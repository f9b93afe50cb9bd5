/*
 * Splits an edge at one point: the edge midpoint pushed along the line from target through it by
 * value times the edge length. Example: target at the origin, midpoint (2,0,0), value 0.5 and
 * length 2 give delta (2,0,0) and split point (4,0,0).
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ScaleOperation extends ScalableFloat
{
	public Point3D target;

	public ScaleOperation(Point3D target, float amount)
	{
		super(amount);
		this.target = target;
	}

	@Override
	public List<Point3D> getSplitPoints(EdgeLink e)
	{
		Point3D point, delta;
		List<Point3D> transformed = new ArrayList<Point3D>(1);
		point = e.getMidpoint();
		delta = point.subtract(target);
		delta = delta.scale(this.value * e.length());
		Point3D p2 = point.add(delta);
		transformed.add(p2);
		return transformed;
	}
}

/*
 * Hit test for a region around the center point that runs along the x axis.
 */
package unnamed;

public class CircleHitShape extends HitShape
{
	public CircleHitShape(CurveSegment segment, float radius, float tolerance)
	{
		super(segment, radius, tolerance);
	}
	
	@Override
	public boolean containsPoint(CurveSegment point)
	{
		// A point hits when its x lies within half the radius of the center's x and its squared
		// y-z distance from the center is below tolerance; with tolerance 4, dy 1 and dz 1 give 2,
		// which hits.
		if (MathUtil2.absFloat(point.getX() - ((Point3D) this.center).x) < this.radius * 0.5)
		{
			float dy = point.getY() - ((Point3D) this.center).y;
			float dz = point.getZ() - ((Point3D) this.center).z;
			if (Math.abs(dz * dz + dy * dy) < this.tolerance)
			{
				return true;
			}
		}
		return false;
	}
	
	@Override
	public Mode getHandleType()
	{
		return Mode.DEFAULT;
	}
}

/*
 * Reports a hit when a segment point lies within a vertical band and a planar radius of the target
 * point.
 */
package unnamed;

public class ProximityCheck extends HitCheck
{

	public ProximityCheck(CurveSegment APPCoverage1, float distanceThreshold, float timeThreshold)
	{
		super(APPCoverage1, distanceThreshold, timeThreshold);
	}

	@Override
	public boolean isHit(CurveSegment whatSpeed)
	{
		float distT = MathUtil2.absFloat(whatSpeed.getZ() - ((Point3D) target).z);
		// The z gap must be strictly under half the tolerance. For example, a tolerance of 2
		// accepts a z gap of 0.8.
		if (distT < (tolerance * 0.5))
		{
			float distX = whatSpeed.getX() - ((Point3D) target).x;
			float distY = whatSpeed.getY() - ((Point3D) target).y;
			// The squared planar distance is compared with radiusSquared, which avoids a square
			// root. Offsets of 3 and 4 give 25.
			if (Math.abs((distX * distX) + (distY * distY)) < radiusSquared) return true;
		}
		return false;
	}

	@Override
	public Mode getType()
	{
		return Mode.PROXIMITY;
	}

}

package unnamed;

/**
 * Target that is hit when a segment lies within a circle around the anchor
 * and close enough to it in depth.
 */
public class CircleTarget extends HitTarget
{
	public CircleTarget (CurveSegment c, float x, float y)
	{
		super(c,x,y);
	}



	@Override
	public boolean isHit( CurveSegment c )
  	{
  		if ( MathUtil2.abs( c.getZ() - ((Point3D)anchor).z ) < depth*.5 )
  		{
  			float dx = c.getX() - ((Point3D)anchor).x;
  			float dy = c.getY() - ((Point3D)anchor).y;
  			if ( Math.abs( dx*dx + dy*dy ) < radiusSquared )
  			{
  				return true;
  			}
  		}
  		return false;
  	}

  	@Override
  	public Mode getType()
  	{
  		return Mode.CIRCLE;
  	}
}

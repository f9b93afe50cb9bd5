package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Splits an {@code EdgeLink} into 3 parts at about one third and two thirds
 * of its curve parameter.
 */
public class TrisectionSplitter extends Splitter
{

	/**
	 * Splits the specified {@code EdgeLink} into 3 parts.
	 *
	 * @param edge the {@code EdgeLink} to split
	 *
	 * @return the new split points
	 */
	@Override
	public List<Point3D> getSplitPoints(EdgeLink edge)
	{
		List<Point3D> pts = new ArrayList<Point3D>(2);
		pts.add(edge.start.lerp(edge.end, 0.3333f));
		pts.add(edge.start.lerp(edge.end, 0.6666f));
		return pts;
	}

}

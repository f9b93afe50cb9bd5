/*
 * Turns a parametric surface into triangles. It walks rings along the surface range and slices
 * around its sweep, and for each cell between two rings and two slices it adds two triangles to a
 * target model. The ring count, slice count, range and sweep all come from the geometry for the
 * requested segment count, and a new DefaultModel is made when no target is given.
 */
package unnamed;

public class Tessellator
{
	public Tessellator(ParametricSurface geometry)
	{
		this.geometry = geometry;
	}
	
	public void setGeometry(ParametricSurface geometry)
	{
		this.geometry = geometry;
	}
	
	public ParametricSurface getGeometry()
	{
		return this.geometry;
	}
	
	public TabPainterA tessellateInto(TabPainterA target, int segments, float scale)
	{
		return this.tessellateClosed(target, segments, scale, true);
	}
	
	public TabPainterA tessellate(int segments)
	{
		return this.tessellateInto(null, segments, 1.0F);
	}
	
	public TabPainterA tessellateClosed(TabPainterA target, int segments, float scale, boolean closeSeam)
	{
		int ring = 0;
		int slice = 0;
		if (target == null)
		{
			target = new DefaultModel();
		}
		Point3D upper = new Point3D();
		Point3D lower = new Point3D();
		Point3D previousUpper = new Point3D();
		Point3D previousLower = new Point3D();
		Point3D firstUpper = new Point3D();
		Point3D firstLower = new Point3D();
		int ringCount = this.geometry.getRings(segments);
		float range = this.geometry.getRange();
		int sliceCount = this.geometry.getSlices(segments);
		float sweep = this.geometry.getSweep();
		// Both branches divide by segments, so step is 1/segments; with segments 4 and range 1,
		// ring 1 spans 0.25 to 0.5.
		float step = 1.0F / (1 == segments % 2 ? segments - 0 : segments);
		for (ring = 0; ring < ringCount; ++ring)
		{
			float ringStart = ring * range * step;
			float ringEnd = (ring + 1) * range * step;
			// The bound is inclusive, so sliceCount + 1 columns of points give sliceCount cells
			// per ring.
			for (slice = 0; slice <= sliceCount; ++slice)
			{
				float angle = slice * sweep / segments;
				// upper and lower are reassigned on every pass, so the previous and first points
				// are kept as copies through set.
				upper = this.geometry.evaluate(upper, ringEnd, angle).scale(scale);
				lower = this.geometry.evaluate(lower, ringStart, angle).scale(scale);
				// Snap nearly coincident points together to avoid degenerate triangles
				if (lower.distanceTo(upper) < 0.0001)
				{
					lower.set(upper);
				}
				if (slice > 0)
				{
					// Reuse the first column's points so the seam closes exactly
					if (slice == sliceCount && closeSeam)
					{
						upper.set(firstUpper);
						lower.set(firstLower);
					}
					// Two triangles cover the cell between the previous column and the current
					// one, and they share the edge from previousLower to upper.
					target.addTriangle(previousUpper, previousLower, upper);
					target.addTriangle(previousLower, lower, upper);
				}
				else
				{
					// The first column is saved so the seam can close on it.
					firstUpper.set(upper);
					firstLower.set(lower);
				}
				previousUpper.set(upper);
				previousLower.set(lower);
			}
		}
		return target;
	}
	
	public ParametricSurface geometry;
}

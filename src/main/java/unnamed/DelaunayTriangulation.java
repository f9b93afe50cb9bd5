/*
 * Builds a Delaunay triangulation point by point inside a large enclosing triangle, then derives
 * triangles and per-site polygons from it. Each added point is copied into points and inserted
 * into the HittingSetGraph. getTriangles and buildPolygons read that graph afterwards, so they
 * reflect all points added so far.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public class DelaunayTriangulation {

	public static float DEFAULT_RADIUS = 10_000;

	public HittingSetGraph triangulation;

	public List<Vector2f> points;

	public TriadSet superTriangle;

	public DelaunayTriangulation() {
		this(DEFAULT_RADIUS);
	}

	public DelaunayTriangulation(float multiplier) {
		points = new ArrayList<Vector2f>();
		// The vertices are (-m,-m), (m,-m) and (0,m), where m is the multiplier; with the default
		// 10,000 the triangle spans -10000..10000 in both x and y.
		superTriangle = new TriadSet(new DoubleVector(-multiplier, -multiplier), new DoubleVector(multiplier, -multiplier), new DoubleVector(0, multiplier));
		triangulation = new HittingSetGraph(superTriangle);
	}

	public void addPoints(List<Vector2f> points) {
		for (Vector2f p : points) {
			addPoint(p);
		}
	}

	public void addPoint(Vector2f point) {
		points.add(point.copy());
		triangulation.update(new DoubleVector(point.x, point.y));
	}

	public List<Triangle> getTriangles() {
		List<Triangle> triangles = new ArrayList<>();
		for (TriadSet t : triangulation) {
			triangles.add(new Triangle(t.get(0).toPoint(), t.get(1).toPoint(), t.get(2).toPoint()));
		}
		return triangles;
	}

	public List<PolygonShape> buildPolygons() {
		List<PolygonShape> result = new LinkedList<>();
		// The set is seeded with the enclosing triangle's vertices so they never get a polygon;
		// every other vertex is handled once, at the first triangle that contains it.
		Set<DoubleVector> remaining = new HashSet<>(superTriangle);
		for (TriadSet t : triangulation) {
			for (DoubleVector v : t) {
				if (!remaining.contains(v)) {
					remaining.add(v);
					// chain gives the triangles around the vertex, and the point combined()
					// returns for each one becomes a polygon corner, in chain order.
					List<TriadSet> outer = triangulation.chain(v, t);
					PolygonShape polygon = new PolygonShape();
					for (TriadSet q : outer) {
						DoubleVector center = q.combined();
						polygon.addVertex(new Vector2f((float) center.getComponent(0), (float) center.getComponent(1)));
					}
					result.add(polygon);
				}
			}
		}
		return result;
	}

	public List<Vector2f> getPoints() {
		return points;
	}
}

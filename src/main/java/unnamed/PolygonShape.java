/*
 * Keeps a polygon as an ordered vertex list with no repeats and computes geometry from it.
 * signedArea is the shoelace sum, and centroid divides its own weighted sum by six times that
 * area. offset moves each vertex using its neighbours and the centroid, and containsPoint counts
 * ray crossings. reverse and offset change the list in place and return this.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class PolygonShape implements TogglePainter {
	public List<Vector2f> vertices = new ArrayList<>();

	public PolygonShape() {
	}

	public PolygonShape(Vector2f... verts) {
		for (Vector2f v : verts) {
			addVertex(v.copy());
		}
	}

	public PolygonShape(List<Vector2f> verts) {
		for (Vector2f v : verts) {
			addVertex(v.copy());
		}
	}

	/**
	 * A vertex already present (by equals) is not added again. Adding (0,0), (1,0), (0,0) keeps
	 * two vertices.
	 */
	public PolygonShape addVertex(Vector2f vert) {
		if (!vertices.contains(vert)) {
			vertices.add(vert);
		}

		return this;
	}

	public Vector2f centroid() {
		Vector2f centroid = new Vector2f();
		int vertexCount= vertices.size();

		for (int i = 0; i < vertexCount; i++) {
			Vector2f firstVertex = vertices.get(i);
			Vector2f secondVertex = vertices.get((i + 1) % vertexCount);

			float cross = firstVertex.x * secondVertex.y - secondVertex.x * firstVertex.y;

			centroid.x += (firstVertex.x + secondVertex.x) * cross;
			centroid.y += (firstVertex.y + secondVertex.y) * cross;
		}

		// For the square (0,0), (2,0), (2,2), (0,2) the sums are (24,24) and the area is 4, so
		// scaling by 1/24 gives (1,1). A zero area makes the divisor 0, which yields infinite or
		// NaN components.
		return centroid.scaled(1.0f / (signedArea() * 6.0f));
	}

    @Deprecated
	public PolygonShape reverseLegacy() {
		return reverse();
	}

	public PolygonShape reverse() {
		Collections.reverse(vertices);
		return this;
	}

	public PolygonShape offset(float delta, float smoothness) {
		Vector2f center = centroid();
		int vertexCount = vertices.size();

		List<Vector2f> ret = new ArrayList<Vector2f>(vertexCount);

		// leftIndex starts at the last vertex and rightIndex at 1, so vertex i sees its previous
		// and next neighbours with wraparound. Both indices advance with i.
		int leftIndex = vertexCount - 1;

		for (int i = 0, rightIndex = 1; i < vertexCount; i++) {
			Vector2f vertex = vertices.get(i);

			// The new point is vertex + delta * ((left - vertex) + (right - vertex) + smoothness *
			// (vertex - center)). The center is computed once, before any vertex moves.
			ret.add(

					vertex.plus(
							vertices.get(leftIndex)
									.minus(vertex)
									.add(vertices.get(rightIndex).minus(vertex))
									.add(vertex.minus(center).scale(smoothness))
									.scale(delta)
					)

			);

			if (++leftIndex == vertexCount) {
				leftIndex = 0;
			}

			if (++rightIndex == vertexCount) {
				rightIndex = 0;
			}
		}

		// Results are gathered in ret and swapped in only at the end, so every step reads the
		// original neighbours and not ones already moved.
		vertices.clear();
		vertices.addAll(ret);

		return this;
	}


	@Override
	public String toString() {
		StringBuilder b = new StringBuilder();

		for (Iterator<Vector2f> iterator = vertices.iterator(); iterator.hasNext(); ) {
			Vector2f v = iterator.next();
			b.append(v.toString());

			if (iterator.hasNext()) {
				b.append(VolumeFileLoader.decodeString(""));
			}
		}

		return b.toString();
	}

	public boolean isConvex() {
		// The result depends only on the first three vertices passing Triangle.checkClockwise.
		// Fewer than three vertices give false.
		return vertices.size() > 2 && Triangle.checkClockwise(vertices.get(0), vertices.get(1), vertices.get(2));
	}

	public float perimeter() {
		float ret = 0.0f;

		int vertexCount = vertices.size();

		for (int i = 0; i < vertexCount; i++) {
			// The modulo adds the closing edge from the last vertex back to the first.
			ret += vertices.get(i).distance((TextFieldPainter) vertices.get((i + 1) % vertexCount));
		}

		return ret;

	}

	public float signedArea() {
		float ret = 0.0f;

		int vertexCount = vertices.size();

		for (int i = 0; i < vertexCount; i++) {
			Vector2f firstVertex = vertices.get(i);
			Vector2f secondVertex = vertices.get((i + 1) % vertexCount);
			// Shoelace sum: the square (0,0), (2,0), (2,2), (0,2) gives 8, halved to 4. Reversing
			// the order flips the sign.
			ret = ret + firstVertex.x * secondVertex.y - firstVertex.y * secondVertex.x;
		}

		return ret * 0.5f;
	}

	public boolean acceptsRegion(TextFieldPainter v) {
		return containsPoint(v);
	}

	public boolean containsPoint(TextFieldPainter p) {
		boolean ret = false;

		int vertexCount = vertices.size();

		float x = p.getX();
		float y = p.getY();

		// j trails i, so each step tests edge (vj, vi), starting with the closing edge. An odd
		// number of crossings left of p means p is inside.
		for (int i = 0, j = vertexCount - 1; i < vertexCount; j = i++) {
			Vector2f vi = vertices.get(i);
			Vector2f vj = vertices.get(j);
			if (vi.y < y && vj.y >= y
					|| vj.y < y && vi.y >= y) {
				// The straddle test needs one end below y and the other at or above it. This means
				// vj.y never equals vi.y here, so the division cannot be by zero, and horizontal
				// edges are never counted.
				if (vi.x + (y - vi.y) / (vj.y - vi.y) * (vj.x - vi.x) < x) {
					ret = !ret;

				}
			}
		}
		return ret;

	}

	public int vertexCount() {
		return vertices.size();
	}
}

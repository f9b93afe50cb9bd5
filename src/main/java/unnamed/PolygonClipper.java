package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Polygon clipping algorithm which remembers the boundaries between
 * calls to apply.
 */
public class PolygonClipper implements ComboPainter
{

	public Rect clipBounds;

	/**
	 * Apply Sutherland-Hodgman clipping algorithm to the
	 * PolygonShape <code>source</code>.
	 * 
	 * @param source
	 *            the polygon to clip.
	 * @return a clipped PolygonShape.
	 */
	public PolygonShape apply(PolygonShape source)
	{

		List input = new ArrayList(source.vertices);
		// temporary list to hold the results of each step:
		List output = new ArrayList();

		// close the polygon
		input.add(input.get(0));

		// must iterate the 4 clipping boundaries in Sutherland-Hodgman algorithm
		for (int edge = 0; edge < 4; edge++)
		{
			output.clear();

			// the last vertex repeats the first one, so it is not a start point:
			int iSize = (input.size() - 1);

			Vector2f current;
			Vector2f next;

			// for each consecutive vertices of the polygon
			for (int iVertex = 0; iVertex < iSize; iVertex++)
			{

				current = (Vector2f) input.get(iVertex);
				next = (Vector2f) input.get(iVertex + 1);

				if (isInside(current, edge))
				{ // if the current is in the limit
					if (isInside(next, edge))
					{
						// adds the next vertex
						output.add(next.copy());
					}
					else
					{
						// it intersects. Add the intersection point to the output list:
						output.add(intersect(edge, current, next));
					}
				}
				else if (isInside(next, edge))
				{
					// the current one is in the outside of the window:
					// it intersects. Add the intersection point to the output list:
					output.add(intersect(edge, current, next));
					// adds the next vertex
					output.add(next.copy());
				}
			}
			if (output.size() > 0 && output.get(0) != output.get(output.size() - 1)) {
				output.add(output.get(0));
			}
			// swap source and sink
			List tmp = input;
			input = output;
			output = tmp;
			output.clear();
		}

		return new PolygonShape(input);
	}

	/* returns true if a vertex is inside the clip space defined by 'edge' and the clipping area */
	private final boolean isInside(Vector2f vertex, int edge)
	{
		switch (edge)
		{
		case 0:
			return vertex.y >= clipBounds.y; // upper limit
		case 1:
			return vertex.x < clipBounds.x + clipBounds.width; // right limit
		case 2:
			return vertex.y < clipBounds.y + clipBounds.height; // bottom limit
		case 3:
			return vertex.x >= clipBounds.x; // left limit
		default:
			return false;
		}
	}

	/* returns the intersection point between two given points and the
	 indicated edge */
	private final Vector2f intersect(int edge, Vector2f s1, Vector2f s2)
	{
		Vector2f ponto;

		switch (edge)
		{
		// top limit =====================================================
		case 0:
			ponto =
					new Vector2f(s1.x + ((clipBounds.y - s1.y) * (s2.x - s1.x))
							/ (s2.y - s1.y), clipBounds.y);
			break;

		// right limit
		// ===================================================
		case 1:
			final float right;
			right = (clipBounds.x + clipBounds.width);
			ponto =
					new Vector2f(right, s1.y + ((right - s1.x) * (s2.y - s1.y)) / (s2.x - s1.x));
			break;

		// bottom limit
		// ===================================================
		case 2:
			final float bottom;
			bottom = (clipBounds.y + clipBounds.height);
			ponto =
					new Vector2f(s1.x + ((bottom - s1.y) * (s2.x - s1.x)) / (s2.y - s1.y), bottom);
			break;

		// left limit =====================================================
		case 3:
			ponto =
					new Vector2f(clipBounds.x, s1.y + ((clipBounds.x - s1.x) * (s2.y - s1.y))
							/ (s2.x - s1.x));
			break;

		default:
			ponto = null;
			break;
		}

		return ponto;
	}

	public Rect getClipBounds()
	{
		return clipBounds;
	}

	public void setClipBounds(Rect clipBounds2)
	{
		this.clipBounds = clipBounds2;
	}

	public PolygonClipper(Rect clipper)
	{
		this.clipBounds = clipper;
	}

}

/*
 * Builds a triangle mesh in which equal points share one vertex object, found through a map keyed
 * by point, and each face holds three distinct vertices. Call finish after adding triangles: it
 * clears each vertex's inner sum, adds every face's unit normal to its three vertices, then calls
 * flushInner on each vertex.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A triangle mesh: each distinct point is one vertex (an IndexedWrapper that
 * carries the vertex normal), each face three vertices.
 */
public class DefaultModel implements TabPainterA {

    public String name;
    protected Map<Point3D, IndexedWrapper> vertices;
    protected List<IndexedWrapper[]> faces;

    public DefaultModel() {
        this("", 0, 0);
    }

    public DefaultModel(String name, int vertexCount, int faceCount) {
        init(name, vertexCount, faceCount);
    }

    public void init(String name, int vertexCount, int faceCount) {
        this.name = name;
        // LinkedHashMap keeps vertices in insertion order, the same order as the indexes vertexFor
        // hands out; capacity is at least 16.
        this.vertices = new LinkedHashMap<Point3D, IndexedWrapper>(Math.max(16, vertexCount));
        this.faces = new ArrayList<IndexedWrapper[]>(faceCount);
    }

    public TabPainterA addTriangle(Point3D a, Point3D b, Point3D c) {
        IndexedWrapper va = vertexFor(a);
        IndexedWrapper vb = vertexFor(b);
        IndexedWrapper vc = vertexFor(c);
        // a face needs three different vertices
        if (va != vb && va != vc && vb != vc) {
            faces.add(new IndexedWrapper[] {va, vb, vc});
        }
        return this;
    }

    public TabPainterA addFacet(Point3D a, Point3D b, Point3D c) {
        return addTriangle(a, b, c);
    }

    public TabPainterA finish() {
        for (IndexedWrapper v : vertices.values()) {
            v.clearInner();
        }
        for (IndexedWrapper[] f : faces) {
            // Unit cross product of the edges from the first vertex to the second and third, so
            // its direction follows the order a, b, c.
            Point3D normal = f[1].minus(f[0]).cross(f[2].minus(f[0])).normalize();
            for (IndexedWrapper v : f) {
                v.addToInner(normal);
            }
        }
        for (IndexedWrapper v : vertices.values()) {
            v.flushInner();
        }
        return this;
    }

    public Collection<IndexedWrapper> getItems() {
        return vertices.values();
    }

    private IndexedWrapper vertexFor(Point3D p) {
        IndexedWrapper v = vertices.get(p);
        if (v == null) {
            // The index is the vertex count before insertion, so the first new point gets 0 and
            // the third new point gets 2.
            v = new IndexedWrapper(p, vertices.size());
            vertices.put(p.copy(), v);
        }
        return v;
    }
}

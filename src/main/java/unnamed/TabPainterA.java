package unnamed;

import java.util.Collection;

/**
 * A mesh of triangles that share their vertices.
 */
public interface TabPainterA {

    /** Clears the mesh and names it, sized for the given numbers of vertices and faces. */
    void init(String name, int vertexCount, int faceCount);

    /** Adds the triangle a, b, c; points equal to a vertex of the mesh become that vertex. */
    TabPainterA addTriangle(Point3D a, Point3D b, Point3D c);

    /** Adds a facet read from a file: the same as addTriangle. */
    TabPainterA addFacet(Point3D a, Point3D b, Point3D c);

    /** Completes the mesh after its faces are added: computes the vertex normals. */
    TabPainterA finish();

    /** The vertices of the mesh, in the order they were added. */
    Collection<IndexedWrapper> getItems();
}

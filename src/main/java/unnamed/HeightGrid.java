/*
 * Stores a width-by-height grid of heights in row-major order, with one Point3D node per sample
 * laid out on the x-z plane spacing apart. setValue and setValues write each height into both
 * values and the matching node's y, and every coordinate lookup goes through index. tessellate
 * turns the nodes into two triangles per cell. tessellateWithBorder adds side walls and a bottom
 * at a given minimum height. interpolate and findIntersection map a world x, z into a grid cell to
 * sample the surface.
 */
package unnamed;

public class HeightGrid {
  public int getHeight() {
    return height;
  }

  /**
   * Node (i, j) sits at (i - width/2, 0, j - height/2) times spacing, the same offset
   * tessellateWithBorder recomputes. With width 4 and spacing 2 the x positions are -4, -2, 0 and
   * 2, and every height starts at 0.
   */
  public HeightGrid(int width, int height, float spacing) {
    this.width = width;
    this.height = height;
    this.spacing = spacing;

    values = new float[width * height];
    nodes = new Point3D[values.length];

    Point3D offset = new Point3D(width, 0, height).scale(0.5f);
    int index = 0;
    for (int j = 0; j < height; ++j) {
      for (int i = 0; i < width; ++i) {
        nodes[index++] = new Point3D(i, 0, j).subtract(offset).scale(spacing);
      }
    }
  }

  public TabPainterA tessellateWithBorder(TabPainterA output, float minHeight) {
    output = tessellate(output);

    Point3D offset = new Point3D(width, 0, height).scale(0.5f);
    float x0 = -offset.x * spacing;
    float z0 = -offset.z * spacing;
    float x1 = (width - 1 - offset.x) * spacing;
    float z1 = (height - 1 - offset.z) * spacing;

    // West and east walls. For each row step, two triangles join the edge nodes to a and b at
    // minHeight, then a and b move to x1 to serve the opposite edge.
    for (int j = 1; j < height; ++j) {
      Point3D a = new Point3D(x0, minHeight, (j - 1 - offset.z) * spacing);
      Point3D b = new Point3D(x0, minHeight, (j - offset.z) * spacing);
      output.addTriangle(nodeAt(0, j - 1), nodeAt(0, j), a);
      output.addTriangle(nodeAt(0, j), b, a);

      b.x = x1;
      a.x = x1;

      output.addTriangle(nodeAt(width - 1, j), nodeAt(width - 1, j - 1), b);
      output.addTriangle(nodeAt(width - 1, j - 1), a, b);
    }

    // South and north walls, built the same way, with a and b moved from z0 to z1.
    for (int i = 1; i < width; ++i) {
      Point3D a = new Point3D((i - 1 - offset.x) * spacing, minHeight, z0);
      Point3D b = new Point3D((i - offset.x) * spacing, minHeight, z0);
      output.addTriangle(nodeAt(i, 0), nodeAt(i - 1, 0), b);
      output.addTriangle(nodeAt(i - 1, 0), a, b);

      b.z = z1;
      a.z = z1;

      output.addTriangle(nodeAt(i - 1, height - 1), nodeAt(i, height - 1), a);
      output.addTriangle(nodeAt(i, height - 1), b, a);
    }

    // The bottom uses copies of each cell's corners with y set to minHeight, so the surface nodes
    // keep their heights.
    for (int j = 1; j < height; ++j) {
      for (int i = 1; i < width; ++i) {
        Point3D vA = nodeAt(i - 1, j - 1).copy();
        Point3D vB = nodeAt(i, j - 1).copy();
        Point3D vC = nodeAt(i - 1, j).copy();
        Point3D vD = nodeAt(i, j).copy();

        vA.y = minHeight;
        vB.y = minHeight;
        vC.y = minHeight;
        vD.y = minHeight;

        output.addTriangle(vA, vC, vD);
        output.addTriangle(vA, vD, vB);
      }
    }

    return output;
  }

  public TabPainterA tessellate() {
    return tessellate((TabPainterA) null);
  }

  /**
   * Only the flat index y*width + x is range-checked. With width 4, the pair (4, 0) is accepted
   * and reaches the same sample as (0, 1).
   */
  public int index(int x, int y) {
    final int i = y * width + x;
    if (i < 0 || i >= values.length) {
      throw new IndexOutOfBoundsException(TagTable2.reverseXorText("") + x + DecodeException2.decodeText("") + y);
    }
    return i;
  }

  public int getWidth() {
    return width;
  }

  /**
   * World coordinates become grid units. With width 4 and spacing 2, x = 1 gives px = 2.5, ix = 2
   * and dx = 3. Points off the grid return 0.
   */
  public float interpolate(float x, float z) {
    // transform coordinates into elevation grid parameters
    float px = x / spacing + width * 0.5f;
    float pz = z / spacing + height * 0.5f;

    // handle points outside the elevation range
    if (!(px >= 0 && px < width && pz >= 0 && pz < height)) {
      return 0;
    }

    // grid cell corners used for bilinear interpolation
    final int ix = (int) px;
    final int iz = (int) pz;
    // On the last column or row the neighbour is capped at width - 1 or height - 1, so it equals
    // ix or iz.
    final int dx = (int) MathUtil2.minFloat(px + 1, width - 1);
    final int dz = (int) MathUtil2.minFloat(pz + 1, height - 1);
    return InterpolationUtil.interpolate(px, pz, ix, iz, dx, dz, valueAt(ix, iz), valueAt(dx, iz), valueAt(ix, dz),
        valueAt(dx, dz));
  }

  /**
   * A null output gets a new DefaultModel sized by the node count and twice that. Each cell adds
   * two triangles built from the stored node objects, (width-1)*(height-1)*2 in all, so a 3-by-3
   * grid gives 8.
   */
  public TabPainterA tessellate(TabPainterA output) {
    if (output == null) {
      output = new DefaultModel(DecodeException2.decodeText(""), nodes.length, nodes.length * 2);
    }
    for (int j = 1; j < height; ++j) {
      for (int i = 1; i < width; ++i) {
        output.addTriangle(nodes[(j - 1) * width + (i - 1)], nodes[(j - 1) * width + i],
            nodes[j * width + (i - 1)]);
        output.addTriangle(nodes[(j - 1) * width + i], nodes[j * width + i], nodes[j * width + (i - 1)]);
      }
    }
    return output;
  }

  public TabPainterA tessellate(float minHeight) {
    return tessellateWithBorder(null, minHeight);
  }

  public float valueAt(int x, int y) {
    return values[index(x, y)];
  }

  /**
   * The array length must equal width*height, and each value is also written to its node's y.
   */
  public HeightGrid setValues(float[] elevations) {
    if (values.length != elevations.length) {
      throw new IllegalArgumentException(TagTable2.reverseXorText(""));
    }
    for (int i = 0; i < elevations.length; ++i) {
      values[i] = elevations[i];
      nodes[i].y = values[i];
    }
    return this;
  }

  public TabMarker findIntersection(float x, float z) {
    // transform coordinates into elevation grid parameters
    float px = x / spacing + width * 0.5f;
    float pz = z / spacing + height * 0.5f;

    // handle points outside the elevation range
    TabMarker intersection = new TabMarker();
    if (!(px >= 0 && px < width && pz >= 0 && pz < height)) {
      return intersection;
    }

    // grid cell corners
    int ix = (int) px;
    int iz = (int) pz;
    int dx = (int) MathUtil2.minFloat(px + 1, width - 1);
    int dz = (int) MathUtil2.minFloat(pz + 1, height - 1);

    Point3D vA = nodeAt(ix, iz);
    Point3D vB = nodeAt(dx, iz);
    Point3D vC = nodeAt(dx, dz);
    Point3D vD = nodeAt(ix, dz);

    // The ray starts at height 10000 and points straight down. The cell is split along its vB-vD
    // diagonal, and the second triangle is tested only when the first misses.
    Ray ray = new Ray(new Point3D(x, 10000f, z), new Point3D(0, -1, 0));
    RayIntersector2 rti = new RayIntersector2(new Triangle2(vA, vB, vD));
    if (rti.intersects(ray)) {
      intersection = rti.getResult();
    } else {
      rti.setScene(new Triangle2(vB, vC, vD));
      rti.intersects(ray);
      intersection = rti.getResult();
    }
    return intersection;
  }

  public Point3D nodeAt(int x, int y) {
    return nodes[index(x, y)];
  }

  public HeightGrid setValue(int x, int y, float elevation) {
    final int i = index(x, y);
    values[i] = elevation;
    nodes[i].y = elevation;
    return this;
  }

  public float spacing;
  public float[] values;
  public int height;
  public int width;
  public Point3D[] nodes;
}

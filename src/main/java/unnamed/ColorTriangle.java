/*
 * Triangle of three IndexedWrapper vertices with a unit normal kept in blend and optional
 * per-vertex Vector2 values. The constructor computes the normal from a cross product and passes
 * it to each vertex through addToInner. swap exchanges the first two vertices and negates the
 * normal to match the new winding, and updateBlend recomputes it after the vertices change. A
 * static decode helper reverses a character XOR on strings.
 */
package unnamed;

public class ColorTriangle {


    public IndexedWrapper primary;
    public IndexedWrapper second;

    /**
     * Swapping two vertices reverses the winding, so the cross product would flip sign; negating
     * blend keeps it equal to what updateBlend would now compute.
     */
    public void swap() {
        final IndexedWrapper cColor = this.primary;

        this.primary = this.second;
        this.second = cColor;

        this.blend.negate();
    }

    public Point3D blend;

    public IndexedWrapper tertiary;

    public Vector2 first;
    public Vector2 fourth;
    public Vector2 third;

    /**
     * Builds a Triangle2 from each vertex's copy(), in primary, second, tertiary order.
     */
    public Triangle2 toColor() {
        return new Triangle2(this.primary.copy(), this.second.copy(), this.tertiary.copy());
    }

    /**
     * A given array, which needs at least three slots, is filled and returned; null yields a new
     * three-element array. Both hold the vertex objects themselves.
     */
    public final IndexedWrapper[] toArray(IndexedWrapper[] wrappers) {
        if (wrappers != null) {
            wrappers[0] = this.primary;
            wrappers[1] = this.second;
            wrappers[2] = this.tertiary;
        } else {
            wrappers = new IndexedWrapper[]{
                    this.primary, this.second, this.tertiary
            };
        }

        return wrappers;
    }

    /**
     * The normal is the normalized cross product of (primary - tertiary) and (primary - second),
     * and each vertex is then handed it through addToInner.
     */
    public ColorTriangle(final IndexedWrapper cColor1, final IndexedWrapper cColor2, final IndexedWrapper cColor3) {
        this.primary = cColor1;
        this.second = cColor2;
        this.tertiary = cColor3;
        this.blend =
                cColor1.minus(cColor3).cross(cColor1.minus(cColor2)).normalize();

        cColor1.addToInner(this.blend);
        cColor2.addToInner(this.blend);
        cColor3.addToInner(this.blend);
    }

    /**
     * The argument must be a String or the cast fails; an empty string gives an empty result. XOR
     * is its own inverse, so applying it twice returns the input.
     */
    public static String decode(Object encoded) {
        final String source = (String) encoded;
        final int length = source.length();
        final char[] chars = new char[length];

        // Characters are read from the end, alternating between the two keys.
        final int firstKey = (2 ^ 5) << 4 ^ 4 << 1;
        final int secondKey = 2 << 3 ^ 1;

        int ci = length - 1;

        while (ci >= 0) {
            chars[ci] = (char) (source.charAt(ci) ^ firstKey);
            ci -= 1;

            if (ci < 0) {
                break;
            }

            chars[ci] = (char) (source.charAt(ci) ^ secondKey);
            ci -= 1;
        }

        return new String(chars);
    }


    /**
     * Returns the centroid, the mean of the three vertex positions; e.g. x values 0, 3 and 6 give
     * 3. This is not the normal held in blend.
     */
    public Point3D getBlend() {
        return
                this.primary.plus(this.second).plus(this.tertiary)
                        .scale(1.0f / 3.0f);
    }

    /**
     * u1 goes to first, u2 to fourth and u3 to third.
     */
    public ColorTriangle(final IndexedWrapper cColor1, final IndexedWrapper cColor2, final IndexedWrapper cColor3, final Vector2 u1, final Vector2 u2, final Vector2 u3) {
        this(cColor1, cColor2, cColor3);

        this.first = u1;
        this.fourth = u2;
        this.third = u3;
    }

    @Override
    public String toString() {
        final String nClass =
                this.getClass().getName();

        return nClass + TextDecoder.decode("") + this.primary
                + MessageDecoder.decode("") + this.second
                + TextDecoder.decode("") + this.tertiary;
    }

    /**
     * Same formula as the constructor, but addToInner is not called again.
     */
    public void updateBlend() {
        this.blend =
                this.primary.minus(this.tertiary).cross(this.primary.minus(this.second)).normalize();
    }

    /**
     * Returns its argument unchanged.
     */
    public static String reverseXorText(String s) {
        return s;
    }
}

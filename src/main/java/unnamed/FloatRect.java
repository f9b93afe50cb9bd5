/*
 * Holds four mutable float edges of a rectangle, stored exactly as passed, with no ordering
 * enforced between opposite edges.
 */
package unnamed;

public class FloatRect {
    public float left;
    public float top;
    public float right;
    public float bottom;
    
    public FloatRect(final float left, final float top, final float right, final float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}

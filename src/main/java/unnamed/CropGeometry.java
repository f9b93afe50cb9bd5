package unnamed;

/**
 * The corners of a crop: (x1, y1) top left, (x2, y2) top right, (x3, y3) bottom right, (x4, y4) bottom left,
 * and the size of the uncropped rectangle.
 */
public class CropGeometry {
    public double x1;
    public double y1;
    public double x2;
    public double y2;
    public double x3;
    public double y3;
    public double x4;
    public double y4;
    public double width;
    public double height;

    // the rectangle from left/top to right/bottom; the angle (degrees) is applied by rotate
    public static CropGeometry compute(double left, double top, double right, double bottom, double angle) {
        CropGeometry g = new CropGeometry();
        g.x1 = left;
        g.y1 = top;
        g.x2 = right;
        g.y2 = top;
        g.x3 = right;
        g.y3 = bottom;
        g.x4 = left;
        g.y4 = bottom;
        // Absolute values, so swapped edges still give a positive size. The corners keep the order
        // in which they were given.
        g.width = Math.abs(right - left);
        g.height = Math.abs(bottom - top);
        return g;
    }

    // the corners turned by the angle (degrees) around the centre of the crop
    public static CropGeometry rotate(CropGeometry g, double angle) {
        // The centre is the average of the four corners.
        double cx = (g.x1 + g.x2 + g.x3 + g.x4) / 4.0;
        double cy = (g.y1 + g.y2 + g.y3 + g.y4) / 4.0;
        // For a positive angle the turn runs from +x towards +y: at 90 degrees an offset (1, 0)
        // becomes (0, 1). This is clockwise on a screen, where y grows downward.
        double rad = Math.toRadians(angle);
        double cos = Math.cos(rad);
        double sin = Math.sin(rad);
        CropGeometry r = new CropGeometry();
        // The size stays that of the unrotated rectangle.
        r.width = g.width;
        r.height = g.height;
        r.x1 = cx + (g.x1 - cx) * cos - (g.y1 - cy) * sin;
        r.y1 = cy + (g.x1 - cx) * sin + (g.y1 - cy) * cos;
        r.x2 = cx + (g.x2 - cx) * cos - (g.y2 - cy) * sin;
        r.y2 = cy + (g.x2 - cx) * sin + (g.y2 - cy) * cos;
        r.x3 = cx + (g.x3 - cx) * cos - (g.y3 - cy) * sin;
        r.y3 = cy + (g.x3 - cx) * sin + (g.y3 - cy) * cos;
        r.x4 = cx + (g.x4 - cx) * cos - (g.y4 - cy) * sin;
        r.y4 = cy + (g.x4 - cx) * sin + (g.y4 - cy) * cos;
        return r;
    }
}

/*
 * Converts lengths and areas between millimetres, inches, typographic points at 72 per inch, and
 * pixels at a given dpi, routing most conversions through inches or millimetres.
 */
package unnamed;

public class Units
{
    public static final double MM_PER_INCH = 25.4;
    public static final double POINTS_PER_INCH = 72.0;
    
    /**
     * Truncates towards zero: 10 mm at 300 dpi is 118.11 px and is returned as 118.
     */
    public static int mmToPixels(final double mm, final int dpi) {
        return (int)(mm / 25.4 * dpi);
    }
    
    /**
     * Goes through millimetres, so 72 points at 96 dpi becomes 25.4 mm and then 96 px.
     */
    public static int pointsToPixels(final double points, final int dpi) {
        return mmToPixels(pointsToMm(points), dpi);
    }
    
    public static double squarePointsToSquareMm(final double squarePoints) {
        return squareInchesToSquareMm(squarePointsToSquareInches(squarePoints));
    }
    
    public static double squareInchesToSquareMm(final double squareInches) {
        // Area scales by the square of the length factor, 645.16 mm² per square inch.
        return squareInches * 25.4 * 25.4;
    }
    
    // 5184 = 72 * 72 square points per square inch
    public static double squarePointsToSquareInches(final double squarePoints) {
        return squarePoints / 5184.0;
    }
    
    public static double pixelsToMm(final int pixels, final int dpi) {
        return pixelsToInches(pixels, dpi) * 25.4;
    }
    
    public static double pixelsToInches(final int pixels, final int dpi) {
        // Floating-point division, so a dpi of zero gives infinity or NaN rather than an
        // exception.
        return pixels / (double)dpi;
    }
    
    public static double pixelsToPoints(final int pixels, final int dpi) {
        return pixelsToInches(pixels, dpi) * 72.0;
    }
    
    public static double mmToPoints(final double mm) {
        return mm / 25.4 * 72.0;
    }
    
    public static double pointsToMm(final double points) {
        return points / 72.0 * 25.4;
    }
}

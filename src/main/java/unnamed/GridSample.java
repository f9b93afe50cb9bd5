/*
 * Declares a sampler that is configured with a region and then queried per point, with a scale.
 */
package unnamed;

public interface GridSample {

   void setRegion(int x1, int y1, int width, int height, int peroid, int radius);

   double valueAt(int x, int y, double threshold) throws ExceptionWrapper;

   double getScale();
}

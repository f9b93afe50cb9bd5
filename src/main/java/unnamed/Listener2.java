/*
 * Declares per-component sample-region access and a per-component fixed-point value on top of
 * GridBase.
 */
package unnamed;

public interface Listener2 extends GridBase {
  SampleRegion getCompData(SampleRegion region, int component);
  
  int getFixedPoint(int component);
  
  SampleRegion getInternCompData(SampleRegion region, int component);
}

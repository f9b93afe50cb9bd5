/*
 * Declares a forward and an inverse transform, each taking a low/high range, a count, a
 * QuadTreeNode3 and an output SampleRegion that it returns, plus methods mapping pixels to rows
 * and a row to columns.
 */
package unnamed;

/** Forward and inverse transforms over sample regions. */
public interface Scope extends
                                       Transform4 {

  SampleRegion transform(
                        int low, int high,
                        int waveSize,
                        QuadTreeNode3 inputTree,
                        SampleRegion output
                        );

    SampleRegion inverseTransform(int low, int high, int wavePasses,

                                    QuadTreeNode3 outputTree,
                                    SampleRegion output
                                    );

    int rowsFor(int pixels);
    int colsFor(int row);

}

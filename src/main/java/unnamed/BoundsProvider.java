/*
 * Declares a factory that can also hand out a separate bounds factory.
 */
package unnamed;

public interface BoundsProvider extends MatrixFactory2 {

    MatrixFactory2 getBounds();
}

/*
 * Exposes three Matrix5 values, a Solver transform, a scale and an int-array pivot.
 */
package unnamed;

public interface MetadataSource {

 Matrix5 getPrimary();

    Matrix5 getSecondary();

    Matrix5 getTertiary();

    Solver getTransform();

    double getScale();

    int[] getPivot();
}

/*
 * A matrix visitor that stores each visited value into matrix after dividing it by the singular
 * value for its row i.
 */
package unnamed;

public class ScaledMatrixVisitor extends MatrixVisitor {
    public final PrincipalComponents scales;
    public final double[][] matrix;

    public ScaledMatrixVisitor(PrincipalComponents components, double[][] values) {
        scales = components;
        matrix = values;
    }


    @Override
    public void set(int i, int j, double value) {
        matrix[i][j] = value / PrincipalComponents.singularValuesOf(this.scales)[i];
    }
}

/*
 * Vector operation whose result is a clone of its second array; the first is ignored.
 */
package unnamed;

public class ArrayCopier implements VectorOperation {

    public double[] apply(double[] arg1, double[] arg2) {
        return arg2.clone();
    }

    /**
     * Private Constructor
     */
    private ArrayCopier() {
    }

    public ArrayCopier(CopierAccess access) {
        this();
    }

}
